/*
 * Packs several files into one zip archive, each entry named by its bare file name and encoded in
 * the given charset. An existing target file is deleted first; otherwise its parent directories
 * are created. Each source is then streamed through a 1024-byte buffer. A source that cannot be
 * opened or read is reported on standard error and skipped, so entries can be missing or partial.
 */
package com.velvilix.common.tool;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import org.apache.tools.zip.ZipEntry;
import org.apache.tools.zip.ZipOutputStream;

/**
 * 压缩相关操作
 */
public class ZipOpt {
    /**
     * 对多个文件进行压缩
     * 
     * @param targetZipFile
     *        生成的压缩文件
     * @param srcFiles
     *        源文件
     * @param encoding
     *        编码格式 gbk utf-8 GB2312
     * 
     */
    public static void toZip(String targetZipFile, String encoding, String... srcFiles) {
        FileOutputStream fileOut;
        if (srcFiles == null || srcFiles.length == 0) {
            throw new RuntimeException("传入需压缩文件数量为0");
        }
        try {
            File file = new File(targetZipFile);
            // Only an existing regular file is deleted. If the path is a directory,
            // FileOutputStream fails and the FileNotFoundException is rethrown unchecked.
            if (file.isFile() && file.exists()) {
                file.delete();
            } else {
                File tempFile = new File(FileOpt.getDirFromFileName(targetZipFile));
                if (!tempFile.exists()) {
                    tempFile.mkdirs();
                }
            }
            fileOut = new FileOutputStream(file);
        } catch (FileNotFoundException e) {
            throw new RuntimeException("生成压缩文件目标文件不存在", e);
        }
        ZipOutputStream zipOutPut = new ZipOutputStream(fileOut);
        zipOutPut.setEncoding(encoding);
        int count;
        int BUFFER_SIZE = 1024;
        byte[] buff = new byte[BUFFER_SIZE];
        for (String srcFile : srcFiles) {
            FileInputStream fileInput = null;
            try {
                fileInput = new FileInputStream(new File(srcFile));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                continue;
            }
            BufferedInputStream bufferFileInput = new BufferedInputStream(fileInput);
            count = 0;
            // Only the last path part is kept, so sources with the same file name in different
            // folders give entries with the same name.
            ZipEntry zipEntry = new ZipEntry(FileOpt.getFileNameFromDir(srcFile));
            try {
                zipOutPut.putNextEntry(zipEntry);
                while ((count = bufferFileInput.read(buff)) != -1) {
                    zipOutPut.write(buff, 0, count);
                }
                bufferFileInput.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        try {
            // Closing the zip stream writes the archive's central directory and also closes the
            // underlying file stream.
            zipOutPut.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sample run that compresses one file with GBK entry names.
     */
    public static void main(String[] args) {
        toZip("D:/webroot/fdrfile/text.zip", "gbk", "D:/webroot/fdrfile/天空_6X100000.dat");

    }

}
