/*
 * Static helpers that read or write a whole file, copy a file through channels, delete files by
 * extension, and take apart path strings on either '/' or '\' as the separator.
 */
package com.velvilix.common.tool;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.nio.charset.StandardCharsets;

/**
 * 文件读写工具
 */
public class FileOpt {

	public static String readToString(String fileName, String charset) throws IOException {
		return new String(readToByte(fileName), charset);
	}

	public static String readToString(String fileName) throws IOException {
		return new String(readToByte(fileName), StandardCharsets.UTF_8);
	}

	public static byte[] readToByte(String fileName) throws IOException {
		try (FileInputStream in = new FileInputStream(fileName)) {
			return in.readAllBytes();
		}
	}

	public static void writeToFile(String fileName, String content, String charset) throws IOException {
		File file = new File(fileName);
		// A bare file name has no parent, so no directory is created; an existing file is
		// overwritten.
		if (file.getParentFile() != null) {
			file.getParentFile().mkdirs();
		}
		try (FileOutputStream out = new FileOutputStream(file)) {
			out.write(content.getBytes(charset));
		}
	}

	public static void fileChannelCopy(File src, File dst) {
		try (FileChannel in = new FileInputStream(src).getChannel();
				FileChannel out = new FileOutputStream(dst).getChannel()) {
			in.transferTo(0, in.size(), out);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 删除目录下扩展名匹配的文件，extAlternation 如 "cfg|CFG|DAT|dat"
	 */
	public static void deleteAllFiles(String dir, String extAlternation) {
		File[] files = new File(dir).listFiles();
		if (files == null)
			return;
		for (File file : files) {
			// The pattern must match the whole name, so with "cfg|dat" the name "a.cfg" matches
			// but "a.cfg.bak" does not.
			if (file.isFile() && file.getName().matches(".*\\.(" + extAlternation + ")")) {
				file.delete();
			}
		}
	}

	public static String getFileNameFromDir(String path) {
		// lastIndexOf gives -1 when there is no separator, so adding 1 keeps the whole string;
		// "a/b\c.txt" gives "c.txt".
		return path.substring(Math.max(path.lastIndexOf('/'), path.lastIndexOf('\\')) + 1);
	}

	/**
	 * 文件所在目录，带结尾分隔符
	 */
	public static String getDirFromFileName(String fileName) {
		// With no separator the result is empty.
		return fileName.substring(0, Math.max(fileName.lastIndexOf('/'), fileName.lastIndexOf('\\')) + 1);
	}

	public static String getFileNameNoExtension(String fileName) {
		String name = getFileNameFromDir(fileName);
		int dot = name.lastIndexOf('.');
		// Only the last dot counts: "a.tar.gz" gives "a.tar".
		return dot < 0 ? name : name.substring(0, dot);
	}

	public static String getLastPath(String path) {
		String[] parts = path.split("[/\\\\]+");
		// A run of separators counts as one and trailing empty parts are dropped, so "a//b/" gives
		// "b".
		return parts.length == 0 ? "" : parts[parts.length - 1];
	}
}
