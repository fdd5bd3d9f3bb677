/*
 * Defines the file operations that FileServiceProxy hands out, each reporting failure as
 * AccessFileException; LocalFileService implements them on local disk.
 */
package com.velvilix.stardui.proxy.dmf;

import com.velvilix.stardui.exception.AccessFileException;

import java.io.File;

public interface IFileService {

	public String getTextFile(String fileName) throws AccessFileException;

	public int saveFile(String fileName, File file) throws AccessFileException;

	public int deleteFile(String fileName) throws AccessFileException;

	public int createFile(String fileName, File file) throws AccessFileException;

	/**
	 * The local target arrives as a separate path and file name.
	 */
	public boolean downloadFile(String remoteFileName, String localPath, String localFileName)
			throws AccessFileException;

	public byte[] getByteFile(String fileName) throws AccessFileException;

	public String[] listDirFileNames(String fileName) throws AccessFileException;

}
