/*
 * Builds DMF configuration files from cfg files. Each test makes a one-line device list and hands
 * it, with a config template and a cfg path, to FinalCreateDmf. It then prints the check result
 * and writes the DMF as XML next to the cfg. The batch route finds cfg files under a root folder
 * with listCfg and copies each to a flattened name from newName. mv then runs the same build,
 * check and write steps on each copy. Output goes wherever the cfg path points, so every test
 * needs those files to exist on disk.
 */
package com.velvilix.stardfile.parser.test.model.autoCreateDmf;

import com.velvilix.common.tool.FileOpt;
import com.velvilix.stardfile.parser.model.IDeviceOne;
import com.velvilix.stardfile.parser.model.Line;
import com.velvilix.stardfile.parser.model.autoCreateDmf.FinalCreateDmf;
import com.velvilix.stardfile.parser.model.autoCreateDmf.impl.protector.LineProtectorCommonDmfConfig;
import com.velvilix.stardfile.parser.model.autoCreateDmf.impl.recorder.RecorderCommonDmfConfig;
import com.velvilix.stardfile.parser.model.dmf.DmfFile;
import com.velvilix.stardfile.parser.test.TestGlobal;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class FinalCreateDmfTest {

	@Test
	public void testCreateDmf2() {
		// deviceOnes holds the devices the DMF is built for; here it is a single line.
		List<IDeviceOne> deviceOnes = new ArrayList<IDeviceOne>();

		Line line = new Line();
		line.setId(123);
		line.setName("茂蝶甲线");
		// new BigDecimal(double) keeps the exact binary value of the double, so these fields carry
		// many more digits than the literals show.
		line.setRez1(new BigDecimal(0.11111111111));
		line.setRez0(new BigDecimal(0.22222222222));
		line.setImz1(new BigDecimal(0.33333333333));
		line.setImz0(new BigDecimal(0.44444444444));
		line.setLength(new BigDecimal(0.555555555));
		line.setTvP(new BigDecimal(500));
		line.setTvS(new BigDecimal(1));
		line.setTaP(new BigDecimal(4000));
		line.setTaS(new BigDecimal(0));

		deviceOnes.add(line);

		String cfgFileName = TestGlobal.TEST_PATH + "500kV第二串故障录波器ZH-3.cfg";
		// RecorderCommonDmfConfig selects the recorder template; the other tests pass
		// LineProtectorCommonDmfConfig and follow the same steps: finalCreateDmf builds the file,
		// then finalCheckDmf is printed.
		FinalCreateDmf finalCreateDmf = new FinalCreateDmf(new RecorderCommonDmfConfig(), deviceOnes, cfgFileName);
		DmfFile dmfFile = finalCreateDmf.finalCreateDmf();
		System.out.println(finalCreateDmf.finalCheckDmf());
		try {
			// replaceAll swaps every "cfg" in the path for "dmf", so the .cfg extension becomes
			// .dmf. A write failure is only printed, so the test still passes.
			FileOpt.writeToFile(cfgFileName.replaceAll("cfg", "dmf"), dmfFile.class2xml(), "utf-8");
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	@Test
	public void testCreateDmf() {
		List<IDeviceOne> deviceOnes = new ArrayList<IDeviceOne>();
		Line line = new Line();
		line.setName("xxx");
		// All impedance and length values are zero here; only tvP, tvS and taP get nonzero values.
		line.setRez1(new BigDecimal(0));
		line.setRez0(new BigDecimal(0));
		line.setImz1(new BigDecimal(0));
		line.setImz0(new BigDecimal(0));
		line.setLength(new BigDecimal(0));
		line.setTvP(new BigDecimal(500));
		line.setTvS(new BigDecimal(1));
		line.setTaP(new BigDecimal(4000));
		line.setTaS(new BigDecimal(0));

		deviceOnes.add(line);

		String cfgFileName = "D:/500kV罗北乙线主一保护RCS931DMMV.cfg";
		FinalCreateDmf finalCreateDmf = new FinalCreateDmf(new LineProtectorCommonDmfConfig(), deviceOnes, cfgFileName);
		DmfFile dmfFile = finalCreateDmf.finalCreateDmf();
		System.out.println(finalCreateDmf.finalCheckDmf());
		try {
			FileOpt.writeToFile(cfgFileName.replaceAll("cfg", "dmf"), dmfFile.class2xml(), "utf-8");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Test
	public void testCreateDmf1() {
		List<IDeviceOne> deviceOnes = new ArrayList<IDeviceOne>();
		Line line = new Line();
		line.setName("xxx");
		line.setRez1(new BigDecimal(0));
		line.setRez0(new BigDecimal(0));
		line.setImz1(new BigDecimal(0));
		line.setImz0(new BigDecimal(0));
		line.setLength(new BigDecimal(0));
		line.setTvP(new BigDecimal(500));
		line.setTvS(new BigDecimal(1));
		line.setTaP(new BigDecimal(4000));
		line.setTaS(new BigDecimal(0));
		deviceOnes.add(line);
		String cfgFileName = "D:/500kV罗北乙线主一保护RCS931DMMV.cfg";
		FinalCreateDmf finalCreateDmf = new FinalCreateDmf(new LineProtectorCommonDmfConfig(), deviceOnes, cfgFileName);
		DmfFile dmfFile = finalCreateDmf.finalCreateDmf();
		System.out.println(finalCreateDmf.finalCheckDmf());

		try {
			FileOpt.writeToFile(cfgFileName.replaceAll("cfg", "dmf"), dmfFile.class2xml(), "utf-8");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Test
	public void testBatchCreateDmf() {
		String filePath = "F:/sdbakCopy/sdbakCopy/sdbakCopy/";
		File file = new File(filePath);
		List<IDeviceOne> deviceOnes = new ArrayList<IDeviceOne>();
		Line line = new Line();
		line.setName("xxx");
		line.setRez1(new BigDecimal(0));
		line.setRez0(new BigDecimal(0));
		line.setImz1(new BigDecimal(0));
		line.setImz0(new BigDecimal(0));
		line.setLength(new BigDecimal(0));
		line.setTvP(new BigDecimal(500));
		line.setTvS(new BigDecimal(1));
		line.setTaP(new BigDecimal(4000));
		line.setTaS(new BigDecimal(0));

		deviceOnes.add(line);

		String cfgFileName = "D:/500kV罗北乙线主一保护RCS931DMMV.cfg";
		FinalCreateDmf finalCreateDmf = new FinalCreateDmf(new LineProtectorCommonDmfConfig(), deviceOnes, cfgFileName);
		DmfFile dmfFile = finalCreateDmf.finalCreateDmf();
		System.out.println(finalCreateDmf.finalCheckDmf());

		try {
			FileOpt.writeToFile(cfgFileName.replaceAll("cfg", "dmf"), dmfFile.class2xml(), "utf-8");
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	@Test
	public void testAbsolutePath() {
		String absolutePath = "F:/sdbakCopy/sdbakCopy/sdbakCopy/";
		File absolutePathFile = new File(absolutePath);
		List<File> fileList = new ArrayList<File>();
		// listCfg fills fileList with every cfg file found in the root and all its subfolders.
		listCfg(absolutePathFile, fileList);

		for (@SuppressWarnings("unused")
		File file : fileList) {
			mv(fileList);
		}
	}

	/**
	 * For each cfg file, copies it to the name from newName and builds a DMF for the copy from a
	 * default line with zero impedances and the line protector template. It prints the new name
	 * followed by the check result and writes the DMF beside the copy.
	 */
	public void mv(List<File> files) {

		for (File file : files) {
			String newFileName = newName(file.getAbsolutePath());
			// The copy, not the original file, is the cfg the DMF is built from. The DMF is
			// therefore written under the flattened name.
			FileOpt.fileChannelCopy(file, new File(newFileName));

			List<IDeviceOne> deviceOnes = new ArrayList<IDeviceOne>();
			Line line = new Line();
			line.setName("xxx");
			line.setRez1(new BigDecimal(0));
			line.setRez0(new BigDecimal(0));
			line.setImz1(new BigDecimal(0));
			line.setImz0(new BigDecimal(0));
			line.setLength(new BigDecimal(0));
			line.setTvP(new BigDecimal(500));
			line.setTvS(new BigDecimal(1));
			line.setTaP(new BigDecimal(4000));
			line.setTaS(new BigDecimal(0));
			deviceOnes.add(line);

			String cfgFileName = newFileName;
			FinalCreateDmf finalCreateDmf = new FinalCreateDmf(new LineProtectorCommonDmfConfig(), deviceOnes, cfgFileName);
			DmfFile dmfFile = finalCreateDmf.finalCreateDmf();
			System.out.println(newFileName + finalCreateDmf.finalCheckDmf());

			try {
				FileOpt.writeToFile(cfgFileName.replaceAll("cfg", "dmf"), dmfFile.class2xml(), "utf-8");
			} catch (IOException e) {
				e.printStackTrace();
			}

		}
	}

	@Test
	public void testNewName() {
		String line = "F:\\sdbakCopy\\sdbakCopy\\sdbakCopy\\百合站\\#2变主一保护WBH801AG2\\201605\\10\\2016-05-10-05_26_01-420-00001-01717.cfg";
		System.out.println(newName(line));
	}

	/**
	 * Replaces the last five backslashes with %, one per pass, each pass finding the current last
	 * backslash. For example, a\b\c\d\e\f\g.cfg becomes a\b%c%d%e%f%g.cfg, folding five folder
	 * levels into the file name. With fewer than five backslashes, lastIndexOf returns -1 and
	 * substring throws.
	 */
	public String newName(String fileName) {
		for (int i = 0; i <= 4; i++) {
			int index = fileName.lastIndexOf("\\");
			fileName = fileName.substring(0, index) + "%" + fileName.substring(index + 1, fileName.length());
		}
		return fileName;
	}

	/**
	 * 递归遍历文件夹以及子文件夹，寻找cfg文件
	 * 
	 * @param path
	 * @param fileList
	 */
	public void listCfg(File path, List<File> fileList) {
		// listFiles returns null when path is not a readable directory, and files.length then
		// throws.
		File files[] = path.listFiles();
		for (int i = 0; i < files.length; i++) {
			if (files[i].isDirectory()) {
				listCfg(files[i], fileList);
			} else {
				// Matches ".cfg" anywhere in the name, not only at the end, so a name such as
				// x.cfg.bak is included too.
				if (files[i].getName().indexOf(".cfg") != -1) {
					fileList.add(files[i]);
				}
			}
		}
	}

}
