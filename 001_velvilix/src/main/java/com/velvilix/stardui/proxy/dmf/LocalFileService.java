/*
 * Implements the file service on the local file system with java.io streams and the FileOpt
 * helper. Reads delegate to FileOpt, while writes copy an input file into a target path in
 * 1024-byte chunks. Every method except listDirFileNames turns any failure into
 * AccessFileException, with a Chinese message plus the cause's message. saveFile and createFile
 * run the same steps and create the target's directory first; downloadFile writes to a path joined
 * from two strings without creating directories.
 */
package com.velvilix.stardui.proxy.dmf;

import com.velvilix.common.tool.FileOpt;
import com.velvilix.stardui.exception.AccessFileException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 *
 * 本地文件服务
 *
 */
public class LocalFileService implements IFileService {

	@Override
	public String getTextFile(String fileName) throws AccessFileException {

		try {
			return FileOpt.readToString(fileName);
		} catch (Exception e) {
			// Any exception from FileOpt, a missing file included, is wrapped with the
			// read-failure message and kept as the cause.
			throw new AccessFileException(new StringBuilder("读取文件失败！").append(e.getMessage()).toString(), e);
		}
	}

	@Override
	public int saveFile(String fileName, File file) throws AccessFileException {
		// 输入校验
		if (fileName == null) {
			throw new AccessFileException("保存文件名为空");
		}
		if (file == null) {
			throw new AccessFileException("保存文件    输入文件为空!");
		}
		// The directory part of the target name is created with all missing ancestors, so saving
		// into a new folder can succeed.
		File dstFile = new File(FileOpt.getDirFromFileName(fileName));
		if (!dstFile.exists()) {
			dstFile.mkdirs();
		}
		FileInputStream inputStream = null;
		FileOutputStream outPutStream = null;
		// 保存文件
		try {
			inputStream = new FileInputStream(file);
			outPutStream = new FileOutputStream(fileName);
			byte[] b = new byte[1024];
			int len = 0;
			// Each read fills at most 1024 bytes: a 2500-byte file is written as 1024, 1024 and
			// 452 bytes, then read returns -1 and the loop ends. An empty file gives -1 at once
			// and leaves an empty target.
			len = inputStream.read(b);
			while (len != -1) {
				outPutStream.write(b, 0, len);
				len = inputStream.read(b);
			}
			return 1;
		} catch (Exception e) {
			throw new AccessFileException(new StringBuilder("保存文件失败！").append(e.getMessage()).toString(), e);
		} finally {
			// 关闭文件流
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (IOException e) {
					throw new AccessFileException(new StringBuilder("保存文件失败！").append(e.getMessage()).toString(), e);
				}
			}
			if (outPutStream != null) {
				try {
					outPutStream.close();
				} catch (IOException e) {
					throw new AccessFileException(new StringBuilder("保存文件失败！ ").append(e.getMessage()).toString(), e);
				}
			}

		}

	}

	@Override
	public int deleteFile(String finleName) throws AccessFileException {
		try {
			File file = new File(finleName);
			// File.delete returns false for a missing file or a non-empty directory, which maps to
			// 0 rather than an exception; a null name throws NullPointerException in the File
			// constructor and is wrapped.
			boolean flag = file.delete();
			if (flag == false) {
				return 0;
			}
			return 1;
		} catch (Exception e) {
			throw new AccessFileException(new StringBuilder("删除文件失败！").append(e.getMessage()).toString(), e);
		}

	}

	@Override
	public int createFile(String fileName, File file) throws AccessFileException {
		// 输入校验
		if (fileName == null) {
			throw new AccessFileException("保存文件名为空");
		}
		if (file == null) {
			throw new AccessFileException("保存文件    输入文件为空!");
		}
		// Same steps as saveFile: directories first, then an overwriting chunked copy that returns
		// 1.
		File dstFile = new File(FileOpt.getDirFromFileName(fileName));
		if (!dstFile.exists()) {
			dstFile.mkdirs();
		}
		FileInputStream inputStream = null;
		FileOutputStream outPutStream = null;
		// 保存文件
		try {
			inputStream = new FileInputStream(file);
			outPutStream = new FileOutputStream(fileName);
			byte[] b = new byte[1024];
			int len = 0;
			len = inputStream.read(b);
			while (len != -1) {
				outPutStream.write(b, 0, len);
				len = inputStream.read(b);
			}
			return 1;
		} catch (Exception e) {
			throw new AccessFileException(new StringBuilder("保存文件失败！").append(e.getMessage()).toString(), e);
		} finally {
			// 关闭文件流
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (IOException e) {
					throw new AccessFileException(new StringBuilder("保存文件关闭 流错误 ").append(e.getMessage()).toString(),
							e);
				}
			}
			if (outPutStream != null) {
				try {
					outPutStream.close();
				} catch (IOException e) {
					throw new AccessFileException(new StringBuilder("保存文件关闭 流错误 ").append(e.getMessage()).toString(),
							e);
				}
			}

		}

	}

	@Override
	public boolean downloadFile(String remoteFileName, String localPath, String localFileName)
			throws AccessFileException {

		// 输入校验
		if (remoteFileName == null) {
			throw new AccessFileException("下载文件名为空");
		}
		if (localPath == null) {
			throw new AccessFileException("下载文件路径为空    请输入本地文件路径!");
		}
		if (localFileName == null) {
			throw new AccessFileException("下载文件本地文件名为空，请输入本地文件名！");
		}
		FileInputStream inputStream = null;
		FileOutputStream outPutStream = null;
		// 保存文件
		try {
			inputStream = new FileInputStream(remoteFileName);
			// The target is plain string concatenation with no separator added: path /tmp/ and
			// name a.dat give /tmp/a.dat, but /tmp gives /tmpa.dat.
			outPutStream = new FileOutputStream(localPath + localFileName);
			byte[] b = new byte[1024];
			int len = 0;
			len = inputStream.read(b);
			while (len != -1) {
				outPutStream.write(b, 0, len);
				len = inputStream.read(b);
			}
			return true;

		} catch (Exception e) {
			throw new AccessFileException(new StringBuilder("保存文件失败！").append(e.getMessage()).toString(), e);
		} finally {
			// 关闭文件流
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (IOException e) {
					throw new AccessFileException(new StringBuilder("保存文件关闭输入流错误！").append(e.getMessage()).toString(),
							e);
				}
			}
			if (outPutStream != null) {
				try {
					outPutStream.close();
				} catch (IOException e) {
					throw new AccessFileException(new StringBuilder("保存文件关闭输出流错误！").append(e.getMessage()).toString(),
							e);
				}
			}

		}

	}

	@Override
	public byte[] getByteFile(String fileName) throws AccessFileException {
		try {
			return FileOpt.readToByte(fileName);
		} catch (Exception e) {
			throw new AccessFileException(new StringBuilder("读取二进制文件失败！").append(e.getMessage()).toString(), e);
		}
	}

	@Override
	public String[] listDirFileNames(String fileName) throws AccessFileException {
		// File.list returns null when the path is not a readable directory; a null name throws
		// NullPointerException unwrapped, because this method has no try block.
		File file = new File(fileName);
		return file.list();
	}

}
