/*
 * Compares the cfg files under a folder's "old" and "new" subtrees and reports, for each file
 * pair, which analog and digital channels changed, were added or were removed. cfgCheckForCfgPath
 * walks both subtrees with the two getCfgPath overloads. These use swapTree to map each file path
 * into the other tree and sort the files into old-only, new-only and present-in-both lists. Each
 * pair present in both is parsed and diffed by cfgCheck, which appends one CfgChange to a shared
 * list. The returned model holds the names of the one-sided files plus these change records, and
 * all lists are created fresh on each run.
 */
package com.velvilix.stardfile.parser.cfgcheck;

import com.velvilix.common.tool.FileOpt;
import com.velvilix.stardfile.parser.model.cfg.CfgAnalogChn;
import com.velvilix.stardfile.parser.model.cfg.CfgColumnNumException;
import com.velvilix.stardfile.parser.model.cfg.CfgDigitalChn;
import com.velvilix.stardfile.parser.model.cfg.CfgFile;
import com.velvilix.stardfile.parser.model.cfg.CfgTimeFormatException;
import com.velvilix.stardfile.parser.model.cfgcheckmodel.CfgCheckModel;
import com.velvilix.stardfile.parser.model.cfgcheckmodel.CfgCheckModel.CfgChange;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CfgCheck {
	/**
	 * Expects cfgPath to hold "old" and "new" subfolders; a missing or empty side adds no entries.
	 * Only bare file names of one-sided files reach the model, so same-named files from different
	 * station folders show up as repeated names.
	 */
	public static CfgCheckModel cfgCheckForCfgPath(String cfgPath)
			throws NumberFormatException, IndexOutOfBoundsException,
			FileNotFoundException, UnsupportedEncodingException,
			CfgColumnNumException, CfgTimeFormatException, IOException {
		CfgCheckModel cfgCheckModel = new CfgCheckModel();
		List<CfgChange> cfgChanges = new ArrayList<CfgChange>();
		List<String> oldOnlyHaveList = new ArrayList<String>();
		List<String> newOnlyHaveList = new ArrayList<String>();
		List<String> oldCfgOnlyList = new ArrayList<String>();
		List<String> newCfgOnlyList = new ArrayList<String>();
		List<String> doubleExistList = new ArrayList<String>();
		File oldFile = new File(cfgPath + "/old");
		File newFile = new File(cfgPath + "/new");
		// The old walk fills both the old-only and the paired lists. The new walk only has to find
		// files with no old counterpart, because the pairs were already collected.
		getCfgPath(oldFile, oldCfgOnlyList, doubleExistList);
		getCfgPath(newFile, newCfgOnlyList);
		for (String string : oldCfgOnlyList) {
			oldOnlyHaveList.add(new File(string).getName());
		}
		for (String string : newCfgOnlyList) {
			newOnlyHaveList.add(new File(string).getName());
		}
		for (String string : doubleExistList) {
			try {
				// The new path is made by replacing the first whole "old" folder in the absolute
				// path. The same first-match rule is used during the walk, so pairs stay
				// consistent.
				cfgCheck(string, swapTree(string, "old", "new"), cfgChanges);
			} catch (Exception e) {
				CfgChange cfgChange = new CfgChange();
				cfgChange.setPath(string);
				cfgChange.setDis("文件解析错误");
				cfgChanges.add(cfgChange);
			}
		}
		cfgCheckModel.setOldCfgOnly(oldOnlyHaveList);
		cfgCheckModel.setNewCfgOnly(newOnlyHaveList);
		cfgCheckModel.setCfgChanges(cfgChanges);
		return cfgCheckModel;
	}

	/**
	 * Visits every file under f recursively. The "cfg" test is a plain, case-sensitive suffix
	 * check on the full path, and files that fail it are ignored. A cfg file whose counterpart
	 * under the new tree exists is a pair; otherwise it is old-only.
	 */
	public static void getCfgPath(File f, List<String> oldCfgOnlyList,
			List<String> doubleExistList) {
		File[] allfiles = f.listFiles();
		// listFiles returns null when f is not a readable directory, so a missing tree simply ends
		// this branch of the walk.
		if (allfiles == null || allfiles.length == 0)
			return;
		for (File file : allfiles) {
			if (file.isDirectory())
				getCfgPath(file, oldCfgOnlyList, doubleExistList);
			else {
				String newFilePath = swapTree(file.getAbsolutePath(), "old",
						"new");
				File newFile = new File(newFilePath);
				if (newFilePath.endsWith("cfg")) {
					if (newFile.exists()) {
						doubleExistList.add(file.getAbsolutePath());
					} else {
						oldCfgOnlyList.add(file.getAbsolutePath());
					}
				}
			}
		}
	}

	/**
	 * Mirror walk over the new tree, mapping each path back by swapping "new" for "old". Files
	 * that do have an old counterpart are skipped, since the old walk already recorded them as
	 * pairs.
	 */
	public static void getCfgPath(File f, List<String> newCfgOnlyList) {
		File[] allfiles = f.listFiles();
		if (allfiles == null || allfiles.length == 0)
			return;
		for (File file : allfiles) {
			if (file.isDirectory())
				getCfgPath(file, newCfgOnlyList);
			else {
				String oldFilePath = swapTree(file.getAbsolutePath(), "new",
						"old");
				File oldFile = new File(oldFilePath);
				if (oldFilePath.endsWith("cfg") && oldFile.exists() == false) {
					newCfgOnlyList.add(file.getAbsolutePath());
				}
			}

		}
	}

	/**
	 * Reads both files as GBK text and parses them, keys the channels by number, and compares
	 * numbers 1 up to the larger channel count. Each number lands in the changed, added (new only)
	 * or removed (old only) text, one line per channel with fields joined by two spaces.
	 */
	public static void cfgCheck(String oldCfgFilepPath, String newCfgFilePath,
			List<CfgChange> cfgChanges) {
		System.out.println(oldCfgFilepPath + "-------" + newCfgFilePath);

		CfgChange cfgChange = new CfgChange();

		StringBuilder analogChnResultlStrings = new StringBuilder();
		StringBuilder analogAddChnResultlStrings = new StringBuilder();
		StringBuilder analogReduceChnResultlStrings = new StringBuilder();
		StringBuilder digitalChnResultlStrings = new StringBuilder();
		StringBuilder digitalAddChnResultlStrings = new StringBuilder();
		StringBuilder digitalReduceChnResultlStrings = new StringBuilder();

		analogChnResultlStrings.append("");
		analogAddChnResultlStrings.append("");
		analogReduceChnResultlStrings.append("");
		digitalChnResultlStrings.append("");
		digitalAddChnResultlStrings.append("");
		digitalReduceChnResultlStrings.append("");
		CfgFile oldCfgFile = new CfgFile();
		CfgFile newCfgFile = new CfgFile();
		// If reading or parsing fails, the record gets the parse-error text and the method still
		// goes on with whatever the CfgFile objects hold.
		try {
			oldCfgFile.ReadCfgFile(FileOpt.readToString(oldCfgFilepPath,
					"gbk"));
			newCfgFile.ReadCfgFile(FileOpt.readToString(newCfgFilePath,
					"gbk"));
		} catch (Exception e) {
			cfgChange.setPath(oldCfgFilepPath);
			cfgChange.setDis("文件解析错误");
		}
		CfgAnalogChn[] oldCfgAnalogChns = oldCfgFile.analogChns;
		CfgAnalogChn[] newCfgAnalogChns = newCfgFile.analogChns;
		CfgDigitalChn[] oldCfgDigitalChns = oldCfgFile.digitalChns;
		CfgDigitalChn[] newCfgDigitalChns = newCfgFile.digitalChns;
		HashMap<Integer, CfgAnalogChn> oldCfgAnalogChnsHashMap = new HashMap<Integer, CfgAnalogChn>();
		HashMap<Integer, CfgAnalogChn> newCfgAnalogChnsHashMap = new HashMap<Integer, CfgAnalogChn>();
		HashMap<Integer, CfgDigitalChn> oldCfgDigitalChnsHashMap = new HashMap<Integer, CfgDigitalChn>();
		HashMap<Integer, CfgDigitalChn> newCfgDigitalChnsHashMap = new HashMap<Integer, CfgDigitalChn>();
		// Keying by An (and by Dn below) makes the diff follow channel numbers, not file order; a
		// repeated number keeps the last channel read.
		for (CfgAnalogChn cfgAnalogChn : oldCfgAnalogChns) {
			oldCfgAnalogChnsHashMap.put(cfgAnalogChn.An, cfgAnalogChn);
		}
		for (CfgAnalogChn cfgAnalogChn : newCfgAnalogChns) {
			newCfgAnalogChnsHashMap.put(cfgAnalogChn.An, cfgAnalogChn);
		}
		for (CfgDigitalChn cfgDigitalChn : oldCfgDigitalChns) {
			oldCfgDigitalChnsHashMap.put(cfgDigitalChn.Dn, cfgDigitalChn);
		}
		for (CfgDigitalChn cfgDigitalChn : newCfgDigitalChns) {
			newCfgDigitalChnsHashMap.put(cfgDigitalChn.Dn, cfgDigitalChn);
		}

		// Only numbers 1..max(count) are visited. Example: old has channels 1, 2, 3 and new has 1,
		// 2, so analogNum is 3 and channel 3 goes to the removed text. A channel numbered above
		// the count, such as 5 in a two-channel file, is never compared.
		int analogNum = oldCfgAnalogChns.length >= newCfgAnalogChns.length ? oldCfgAnalogChns.length
				: newCfgAnalogChns.length;
		int digitalNum = oldCfgDigitalChns.length >= newCfgDigitalChns.length ? oldCfgDigitalChns.length
				: newCfgDigitalChns.length;
		for (int i = 0; i < analogNum; i++) {
			CfgAnalogChn oldCfgAnalogChn = oldCfgAnalogChnsHashMap.get(i + 1);
			CfgAnalogChn newCfgAnalogChn = newCfgAnalogChnsHashMap.get(i + 1);
			if (oldCfgAnalogChn != null && newCfgAnalogChn != null) {
				// A pair counts as changed when the number, primary, secondary (compared with ==)
				// or ch_id differ. The changed text then gets an "old" line followed by a "new"
				// line.
				if (!(oldCfgAnalogChn.An == newCfgAnalogChn.An
						&& oldCfgAnalogChn.primary == newCfgAnalogChn.primary
						&& oldCfgAnalogChn.secondary == newCfgAnalogChn.secondary && oldCfgAnalogChn.ch_id
							.equals(newCfgAnalogChn.ch_id))) {
					analogChnResultlStrings.append("old：" + oldCfgAnalogChn.An
							+ "  " + oldCfgAnalogChn.ch_id + "  "
							+ oldCfgAnalogChn.primary + "  "
							+ oldCfgAnalogChn.secondary + "\n");
					analogChnResultlStrings.append("new：" + newCfgAnalogChn.An
							+ "  " + newCfgAnalogChn.ch_id + "  "
							+ newCfgAnalogChn.primary + "  "
							+ newCfgAnalogChn.secondary + "\n");
				}
			} else if (oldCfgAnalogChn != null && newCfgAnalogChn == null) {
				analogReduceChnResultlStrings.append(oldCfgAnalogChn.An + "  "
						+ oldCfgAnalogChn.ch_id + "  "
						+ oldCfgAnalogChn.primary + "  "
						+ oldCfgAnalogChn.secondary + "\n");
			} else if (oldCfgAnalogChn == null && newCfgAnalogChn != null) {
				analogAddChnResultlStrings.append(newCfgAnalogChn.An + "  "
						+ newCfgAnalogChn.ch_id + "  "
						+ newCfgAnalogChn.primary + "  "
						+ newCfgAnalogChn.secondary + "\n");
			}
		}

		for (int i = 0; i < digitalNum; i++) {
			CfgDigitalChn oldCfgDigitalChn = oldCfgDigitalChnsHashMap
					.get(i + 1);
			CfgDigitalChn newCfgDigitalChn = newCfgDigitalChnsHashMap
					.get(i + 1);
			if (oldCfgDigitalChn != null && newCfgDigitalChn != null) {
				// Digital channels are compared only on number and ch_id.
				if (!(oldCfgDigitalChn.Dn == newCfgDigitalChn.Dn && oldCfgDigitalChn.ch_id
						.equals(newCfgDigitalChn.ch_id))) {
					digitalChnResultlStrings.append("old：" + oldCfgDigitalChn.Dn
							+ "  " + oldCfgDigitalChn.ch_id + "\n");
					digitalChnResultlStrings.append("new：" + newCfgDigitalChn.Dn
							+ "  " + newCfgDigitalChn.ch_id + "\n");
				}
			} else if (oldCfgDigitalChn != null && newCfgDigitalChn == null) {
				digitalReduceChnResultlStrings.append(oldCfgDigitalChn.Dn + "  "
						+ oldCfgDigitalChn.ch_id + "\n");
			} else if (oldCfgDigitalChn == null && newCfgDigitalChn != null) {
				digitalAddChnResultlStrings.append(newCfgDigitalChn.Dn + "  "
						+ newCfgDigitalChn.ch_id + "\n");
			}
		}
		// The station name is the text between the "old" folder and the last separator. For
		// example, ".../old/StationA/dev1.cfg" gives "StationA". The platform separator is used.
		cfgChange
				.setStationName(oldCfgFilepPath.substring(
						oldCfgFilepPath.indexOf(File.separator + "old" + File.separator) + 5,
						oldCfgFilepPath.lastIndexOf(File.separator)));
		// The equipment id is the file name minus its last four characters; for example,
		// "dev1.cfg" gives "dev1".
		cfgChange.setEquipmentId(new File(oldCfgFilepPath).getName().substring(
				0,
				new File(oldCfgFilepPath).getName().length() - 4));
		cfgChange.setCfgName(new File(oldCfgFilepPath).getName());
		cfgChange.setAnalogChnChange(analogChnResultlStrings.toString());
		cfgChange.setAnalogChnAdd(analogAddChnResultlStrings.toString());
		cfgChange.setAnalogChnReduce(analogReduceChnResultlStrings.toString());
		cfgChange.setDigitalChnChange(digitalChnResultlStrings.toString());
		cfgChange.setDigitalAdd(digitalAddChnResultlStrings.toString());
		cfgChange.setDigitalReduce(digitalReduceChnResultlStrings.toString());
		// The record is added only here, at the end, which is what lets the caller's handler add
		// its own error record when anything above throws.
		cfgChanges.add(cfgChange);
	}

	/**
	 * Replaces only the first separator-wrapped folder, so a folder like "golden" is left alone.
	 * Example with "/": "/data/old/A/x.cfg" becomes "/data/new/A/x.cfg", and a path without the
	 * segment is returned unchanged.
	 */
	private static String swapTree(String path, String from, String to) {
		String segment = File.separator + from + File.separator;
		int index = path.indexOf(segment);
		if (index < 0)
			return path;
		return path.substring(0, index) + File.separator + to + File.separator
				+ path.substring(index + segment.length());
	}

}
