/*
 * Walks a directory tree, parses each kept file as a configuration with analog and digital
 * channels, and writes what it gathers into five CSV files in the root. traverseFolder first
 * collects files through the recursive traverseFolder2, then parses them one by one into separate
 * sets, and finally writes each set out through TextToFile. Because these are hash sets, each
 * value appears once and line order follows hash iteration, not input order.
 */
package com.velvilix.stardfile.parser.util;

import com.velvilix.common.tool.FileOpt;
import com.velvilix.stardfile.parser.model.cfg.CfgAnalogChn;
import com.velvilix.stardfile.parser.model.cfg.CfgDigitalChn;
import com.velvilix.stardfile.parser.model.cfg.CfgFile;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * 获取资料中所有 通道、通道类型、变比等
 * 
 * 
 */
public class TraverseCfg {
	/**
	 * 
	 * @param path
	 *            待遍历的根目录，结果csv文件也写入该目录
	 */
	public static void traverseFolder(String path) {
		// Sets collapse repeats across all files, so a channel id seen in 50 files is written
		// once; a null id or phase is kept once and printed as the text null.
		Set<String> analognameSet = new HashSet<>();
		Set<String> analogptSet = new HashSet<>();
		Set<String> analogphaseSet = new HashSet<>();
		Set<String> digitalnameSet = new HashSet<>();
		Set<String> parseerrorSet = new HashSet<>();
		List<File> list = new ArrayList<File>();
		// 遍历path路径下的文件
		list = traverseFolder2(path, list);

		for (File file : list) {
			CfgFile cfgFile = new CfgFile();
			try {
				// Every listed file is read as GBK text whatever its extension, so CSV files
				// written here by an earlier run over the same root are read on the next run.
				cfgFile.ReadCfgFile(FileOpt.readToString(file.getAbsolutePath(), "gbk"));
				CfgAnalogChn[] cfgAnalogChns = cfgFile.analogChns;
				CfgDigitalChn[] cfgDigitalChns = cfgFile.digitalChns;
				// 模拟量
				
				for (CfgAnalogChn cfgAnalogChn : cfgAnalogChns) {
					analognameSet.add(cfgAnalogChn.ch_id);
					analogphaseSet.add(cfgAnalogChn.ph);
					// A file path is recorded when any analog channel's primary over secondary
					// equals one, for example primary 100 and secondary 100; a file with several
					// such channels still appears once.
					if ((cfgAnalogChn.primary / cfgAnalogChn.secondary) == 1) {
						analogptSet.add(file.getAbsolutePath());
					}
				}
				// 开关量
				for (CfgDigitalChn cfgDigitalChn : cfgDigitalChns) {
					digitalnameSet.add(cfgDigitalChn.ch_id);
				}
			} catch (Exception e) {
				// Any exception from reading or parsing one file is caught here, so a bad file
				// becomes a path----message line and the loop goes on to the next file.
				parseerrorSet.add(file.getAbsolutePath() + "----" + e.getMessage());
			}

		}
		StringBuilder analognameStringBuilder = new StringBuilder();
		StringBuilder analogptStringBuilder = new StringBuilder();
		StringBuilder analogphaseStringBuilder = new StringBuilder();
		StringBuilder digitalnameStringBuilder = new StringBuilder();
		StringBuilder parseerrorStringBuilder = new StringBuilder();
		Iterator<String> analognameIt = analognameSet.iterator();
		while (analognameIt.hasNext()) {
			String str = analognameIt.next();
			analognameStringBuilder.append(str + "\r\n");
		}
		Iterator<String> analogptIt = analogptSet.iterator();
		while (analogptIt.hasNext()) {
			String str = analogptIt.next();
			analogptStringBuilder.append(str + "\r\n");
		}
		Iterator<String> analogphaseIt = analogphaseSet.iterator();
		while (analogphaseIt.hasNext()) {
			String str = analogphaseIt.next();
			analogphaseStringBuilder.append(str + "\r\n");
		}
		Iterator<String> digitalnameIt = digitalnameSet.iterator();
		while (digitalnameIt.hasNext()) {
			String str = digitalnameIt.next();
			digitalnameStringBuilder.append(str + "\r\n");
		}
		Iterator<String> parseerrorIt = parseerrorSet.iterator();
		while (parseerrorIt.hasNext()) {
			String str = parseerrorIt.next();
			parseerrorStringBuilder.append(str + "\r\n");
		}

		// All five files are written even when a set is empty, so each run replaces the earlier
		// outputs.
		TextToFile(path + "/analogname.csv", analognameStringBuilder);
		TextToFile(path + "/analogpt.csv", analogptStringBuilder);
		TextToFile(path + "/analogphase.csv", analogphaseStringBuilder);
		TextToFile(path + "/digitalname.csv", digitalnameStringBuilder);
		TextToFile(path + "/parseerror.csv", parseerrorStringBuilder);

	}
	/**
	 * Save SB to txt file
	 * @param strFilename
	 * @param stringBuilder for all names
	 */
	public static void TextToFile(String strFilename, StringBuilder stringBuilder) {
		try {
			File fileText = new File(strFilename);
			// FileWriter without a charset uses the platform default encoding and truncates an
			// existing file; an IOException is printed and not passed to the caller.
			FileWriter fileWriter = new FileWriter(fileText);
			fileWriter.write(stringBuilder.toString());
			fileWriter.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 
	 * @param path
	 * @param fileLists
	 * @return 去掉路径中包含"录波器","主变","母线","断路器","发变组"的文件
	 */
	public static List<File> traverseFolder2(String path, List<File> fileLists) {
		File file = new File(path);
		if (file.exists()) {
			File[] files = file.listFiles();
			if (files == null || files.length == 0) {
				return fileLists;
			} else {
				for (File entry : files) {
					if (entry.isDirectory()) {
						// 如果为文件夹，则递归遍历
						traverseFolder2(entry.getAbsolutePath(), fileLists);
					} else {
						// 排除路径中包含：录波器、主变、母线、断路器、发变组 的文件
						if (entry.getAbsolutePath().indexOf("录波器") != -1
								|| entry.getAbsolutePath().indexOf("主变") != -1
								|| entry.getAbsolutePath().indexOf("母线") != -1
								|| entry.getAbsolutePath().indexOf("断路器") != -1
								|| entry.getAbsolutePath().indexOf("发变组") != -1) {
							// The match runs on the absolute path, so ancestor folder names count
							// too: under a root such as /data/主变 every file is skipped.
							continue;
						}
						fileLists.add(entry);
					}
				}
			}
		} else {
			// For a missing root the list comes back unchanged, and the later CSV writes into that
			// path fail and are printed by TextToFile.
			System.out.println("文件不存在!");
		}
		return fileLists;
	}

}
