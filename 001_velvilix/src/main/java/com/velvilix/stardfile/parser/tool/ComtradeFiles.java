/*
 * Reads COMTRADE recordings, each a cfg/dat pair addressed by its path without extension, through
 * DatFile. From them it draws waveform PNGs, builds per-channel display data and cursor times,
 * loads or updates dmf and scd XML models, and writes a thinned copy of a binary dat with a
 * matching cfg. Channels are chosen from comma-separated 1-based lists, passed in or read from a
 * LineFaultReport XML. Digital numbers are shifted past the cfg's A, so one number range covers
 * both kinds. Every method that opens a DatFile releases it in finally, and most failures are
 * printed and swallowed, so callers get null, empty or default objects instead of exceptions.
 */
package com.velvilix.stardfile.parser.tool;

import com.alibaba.fastjson.JSONArray;
import com.velvilix.common.tool.FileOpt;
import com.velvilix.stardfile.parser.exception.CfgFileParseException;
import com.velvilix.stardfile.parser.exception.DatFileParseException;
import com.velvilix.stardfile.parser.model.ChnInfo;
import com.velvilix.stardfile.parser.model.ChnSelectInfo;
import com.velvilix.stardfile.parser.model.DataInfo;
import com.velvilix.stardfile.parser.model.cfg.CfgAnalogChn;
import com.velvilix.stardfile.parser.model.cfg.CfgColumnNumException;
import com.velvilix.stardfile.parser.model.cfg.CfgFile;
import com.velvilix.stardfile.parser.model.cfg.CfgSampleInfo;
import com.velvilix.stardfile.parser.model.cfg.CfgTimeFormatException;
import com.velvilix.stardfile.parser.model.dat.DatFile;
import com.velvilix.stardfile.parser.model.dmf.DmfFile;
import com.velvilix.stardfile.parser.model.report.LineFaultReport;
import com.velvilix.stardfile.parser.model.scd.ScdFile;
import com.velvilix.stardfile.parser.test.tool.CreateImage;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.dom4j.DocumentException;

/**
 * comtrade 文件操作：生成波形图、读取通道数据、读写 dmf 文件及压缩 dat 文件
 */
public class ComtradeFiles {
	/**
	 * The single argument is split on commas into the cfg/dat base path and the report XML path.
	 * With no argument the method only prints the built-in path and returns without drawing. An
	 * argument that splits to nothing, such as a lone comma, prints the format hint but still
	 * draws with the built-in paths.
	 */
	public static void main(String[] args) {
		String fileName = "J:\\12_12024_12046_1460602797500_comtrade";
		String xmlFilePath = "J:\\12_12024_12046_1460602797500_6X100000.xml";

		if (args.length > 0) {
			String[] strs = args[0].split(",");
			int length = strs.length;
			if (length >= 2) {
				fileName = strs[0];
				xmlFilePath = strs[1];
			} else if (length == 1) {
				fileName = strs[0];
				// An empty XML path makes readXmlFile return an empty report, which sends
				// makeWaveImage to its cfg-based channel fallback.
				xmlFilePath = "";
			} else {
				System.out.println("传入参数错误，正确格式：cfg、dat文件的全路径去掉后缀,xml文件的全路");
			}
		} else {
			System.out.println("没有传入要处理的文件名,测试文件:" + fileName);
			return;
		}

		ComtradeFiles CF = new ComtradeFiles();
		System.out.println("为文件:" + fileName + "生成缩略图...");

		CF.makeWaveImage(fileName, xmlFilePath);

	}// end method main

	/**
	 * Unpacks the report into the positional overload. breakerJumpAgainPos is passed before chzPos
	 * to match that overload's parameter order, which differs from the order the values are
	 * printed in.
	 */
	public void makeWaveImage(String fileName, String xmlFilePath) {
		LineFaultReport analysisReport = readXmlFile(xmlFilePath);
		
		System.out.println("故障零时刻采样点位置： " + analysisReport.faultPos);
		System.out.println("断路器分时刻采样点位置：  " + analysisReport.breakerJumpPos);
		System.out.println("重合闸时刻采样点位置： " + analysisReport.chzPos);
		System.out.println("断路器再次分时刻采样位置：  " + analysisReport.breakerJumpAgainPos);
		makeWaveImage(fileName, analysisReport.faultPos, analysisReport.faultUNo, analysisReport.faultINo, analysisReport.faultDNo,
				analysisReport.breakerJumpPos, analysisReport.breakerJumpAgainPos, analysisReport.chzPos);
	}

	/***
	 * 该方法负责根据传入的 dat 文件名称，生成 png 图片文件
	 * fileName: cfg、dat 文件名称（去掉后缀）
	 * faultPos: 故障零时刻采样点位置
	 * breakerJumpPos: 断路器跳闸
	 * breakerActAgainPos:断路器再次跳闸
	 */
	public void makeWaveImage(String fileName, int faultPos, String faultUNo, String faultINo, String faultDNo,
			int breakerJumpPos, int breakerActAgainPos,int chzPos) {
		// Declared outside the try so the finally block can release whatever DatFile.initialize
		// managed to open.
		DatFile df = null;
		try {
			df = DatFile.initialize(fileName);
			String cfgFile = fileName + ".cfg";
			@SuppressWarnings("unused")
			String cfgStr = FileOpt.readToString(cfgFile, "gbk");

			// An empty or missing current list means no usable report, for example when the XML
			// path is empty or the file is missing. In that case the first voltage and current
			// channels from the cfg are drawn from sample 0.
			if (faultINo == null || faultINo.isEmpty()) {
				faultPos = 0;
				faultUNo = df.getCfgFile().getFirstChns("V");
				faultINo = df.getCfgFile().getFirstChns("A");
				faultDNo = "";
			}
			// chnNos collects every channel to draw, in the order voltages, currents, digitals.
			// chnUNos and chnINos keep the voltage and current groups apart for the group scaling
			// below. Empty segments, as in "1,,2", are skipped.
			int i = 0;
			List<Integer> chnNos = new ArrayList<>();
			List<Integer> chnINos = new ArrayList<>();
			List<Integer> chnUNos = new ArrayList<>();
			String[] chns = (faultUNo != null && !faultUNo.equals("")) ? faultUNo.split(",") : null;
			for (i = 0; chns != null && i < chns.length; i++) {
				if (chns[i].length() > 0) {
					chnNos.add(Integer.parseInt(chns[i]));
					chnUNos.add(Integer.parseInt(chns[i]));
				}
			}
			chns = (faultINo != null && !faultINo.equals("")) ? faultINo.split(",") : null;
			for (i = 0; chns != null && i < chns.length; i++) {
				if (chns[i].length() > 0) {
					chnNos.add(Integer.parseInt(chns[i]));
					chnINos.add(Integer.parseInt(chns[i]));
				}
			}
			chns = (faultDNo != null && !faultDNo.equals("")) ? faultDNo.split(",") : null;
			for (i = 0; chns != null && i < chns.length; i++) {
				if (chns[i].length() > 0) {
					// Digital numbers are offset by A to share the analog numbering, so with A = 8
					// the digital list "1,3" becomes 9 and 11.
					chnNos.add(Integer.parseInt(chns[i]) + df.getCfgFile().A);
				}
			}
			// All selected channels are fetched around the fault, trip, reclose and second-trip
			// positions. getGroupMaxValue is then applied once per group, voltages first and
			// currents second, so the two groups are handled separately.
			List<ChnInfo> chnInfos = df.getValueArray(chnNos, faultPos, breakerJumpPos,chzPos, breakerActAgainPos, 500);
			df.getGroupMaxValue(chnInfos, chnUNos);
			df.getGroupMaxValue(chnInfos, chnINos);
			CreateImage.drawFaultImage(df.getCfgFile().A, fileName + ".png", chnInfos);
			
			// A second, current-only list is fetched fresh and rescaled on its own before being
			// drawn with drawMerger into the "_short.png" image beside the full one.
			List<ChnInfo> chnInfoIons = df.getValueArray(chnINos, faultPos, breakerJumpPos,chzPos, breakerActAgainPos, 500);
			df.getGroupMaxValue(chnInfoIons, chnINos);
			CreateImage.drawMerger(df.getCfgFile().A, fileName + "_short.png", chnInfoIons);
			System.out.println("comtrade draw wave image OK");
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (DatFileParseException e) {
			e.printStackTrace();
		} catch (CfgFileParseException e) {
			e.printStackTrace();
		} finally {
			if (df != null)
				df.release();
		}
	}

	/**
	 * group_no: 组号 begin_pos：开始点浏览下标 x_step:留空 left_value,right_value：
	 * 时间选点左右值 voltage_chns:电压chns current_chr:电流chns digital_chns:开关量chns
	 * 如果电压chns或电流chns传空，从分析报告XML中读取通道
	 */
	public DataInfo getDataInfo(String fileName, int[] groupNo, int beginPos, int xStep, int leftPos, int rightPos,
			String volChns, String curChns, String digChns) {
		DatFile df = null;
		DataInfo dataInfo = null;
		try {
			df = DatFile.initialize(fileName);
			// gn is the number of analog groups of four, rounded up: A = 10 gives 3 groups, the
			// last holding only two channels.
			int gn = df.getCfgFile().A % 4 == 0 ? df.getCfgFile().A / 4 : df.getCfgFile().A / 4 + 1;
			LineFaultReport autoAnalysisReport = new LineFaultReport();
			// volChns and curChns must be non-null. If either is empty, both lists come from the
			// report XML, and explicit digChns are then ignored.
			if (volChns.equals("") || curChns.equals("")) {
				// The report path is the data path with every "comtrade" replaced by "6X100000",
				// the same naming used by the sample paths in main.
				String xmlFile = fileName.replace("comtrade", "6X100000");
				try {
					String txt = FileOpt.readToString(xmlFile + ".xml", "utf-8");
					if (txt.isEmpty()) {

						autoAnalysisReport.faultDNo = "";
						// An empty report file, or any failure to read or parse it, falls back to
						// voltages 1–4, currents 5–8 and no digital channels.
						autoAnalysisReport.faultINo = "5,6,7,8";
						autoAnalysisReport.faultUNo = "1,2,3,4";
						System.out.println("分析报告XML文件没有生成！");
					} else {
						autoAnalysisReport = LineFaultReport.xml2class(txt);
					}
				} catch (Exception e) {
					autoAnalysisReport.faultDNo = "";
					autoAnalysisReport.faultINo = "5,6,7,8";
					autoAnalysisReport.faultUNo = "1,2,3,4";
				}

			} else {
				autoAnalysisReport.faultDNo = digChns;
				autoAnalysisReport.faultINo = curChns;
				autoAnalysisReport.faultUNo = volChns;
			}
			int i = 0;
			List<Integer> chnNos = new ArrayList<>();
			// Each groupNo entry equal to 1 selects one selector slot. A full analog group i adds
			// channels 4i+1 to 4i+4. Slot A/4 adds the leftover channels when A is not a multiple
			// of four, so A = 10 at i = 2 adds 9 and 10. Later slots map to one digital channel
			// each, A + i − gn + 1: with A = 10 and gn = 3, slot 3 gives 11, the first number past
			// A. When A divides evenly, slot A/4 equals gn and takes the same digital formula.
			if (groupNo != null && groupNo.length != 0) {
				for (i = 0; i < groupNo.length; i++) {
					if (groupNo[i] == 1) {
						if (i < df.getCfgFile().A / 4) {
							chnNos.add(i * 4 + 1);
							chnNos.add(i * 4 + 2);
							chnNos.add(i * 4 + 3);
							chnNos.add(i * 4 + 4);
						} else {
							if (i == df.getCfgFile().A / 4) {
								if (df.getCfgFile().A % 4 != 0) {
									for (int j = 0; j < df.getCfgFile().A % 4; j++) {
										chnNos.add(i * 4 + j + 1);
									}
								} else {
									chnNos.add(df.getCfgFile().A + i - gn + 1);
								}
							} else {
								chnNos.add(df.getCfgFile().A + i - gn + 1);
							}
						}
					}
				}
			} else {
				// Without a selection, groupNo is rebuilt with gn + D slots. Only the groups
				// holding the first voltage and the first current channel are marked, with channel
				// n falling in group (n − 1) / 4, so channel 5 marks group 1.
				groupNo = new int[gn + df.getCfgFile().D];

				String[] chns = autoAnalysisReport.faultUNo.split(",");
				if (chns.length > 0) {
					for (i = 0; i < chns.length; i++) {
						if (chns[i].length() > 0) {
							chnNos.add(Integer.parseInt(chns[i]));
						}
					}
					groupNo[(Integer.parseInt(chns[0]) - 1) / 4] = 1;
				}

				chns = autoAnalysisReport.faultINo.split(",");
				if (chns.length > 0) {
					for (i = 0; i < chns.length; i++) {
						if (chns[i].length() > 0) {
							chnNos.add(Integer.parseInt(chns[i]));
						}
					}
					groupNo[(Integer.parseInt(chns[0]) - 1) / 4] = 1;
				}
			}

			// Digital channels from the report or from digChns are appended on both paths, after
			// any channels chosen by groupNo.
			if (autoAnalysisReport.faultDNo != null && autoAnalysisReport.faultDNo.length() > 0) {
				String[] chns = autoAnalysisReport.faultDNo.split(",");
				for (i = 0; i < chns.length; i++) {
					if (chns[i].length() > 0) {
						chnNos.add(Integer.parseInt(chns[i]) + df.getCfgFile().A);
					}
				}
			}

			int n = chnNos.size();
			List<ChnInfo> list = new ArrayList<>();
			for (int j = 0; j < n; j++) {
				ChnInfo chn = new ChnInfo(df.getTotalSampleNums());
				chn.chn_no = chnNos.get(j);
				// Numbers up to A index analogChns at n − 1 for scaling coefficients, skew and the
				// primary/secondary ratio. Higher numbers get identity scaling, with a = 1, b = 0,
				// ratio 1 and analyse 0.
				if (chn.chn_no <= df.getCfgFile().A) {
					CfgAnalogChn analog = df.getCfgFile().analogChns[chn.chn_no - 1];
					chn.uu = analog.uu;
					chn.ps = analog.PS;
					chn.analyse = 1;
					chn.a = analog.a;
					chn.b = analog.b;
					chn.skew = analog.skew;
					chn.ptct = analog.primary / analog.secondary;
				} else {
					chn.uu = "";
					chn.ps = "";
					chn.analyse = 0;
					chn.a = 1;
					chn.b = 0;
					chn.skew = 0;
					chn.ptct = 1;
				}
				chn.chn_max = 10000;
				chn.chn_name = df.getCfgFile().getChnName(chn.chn_no - 1);
				// Each channel carries values for every sample, from index 0 in steps of 1. Its
				// left, right and time_diff come from the same two cursor positions, so they are
				// identical across channels.
				chn.chn_pos = df.getCyzValueArray(chn.chn_no - 1, 0, df.getTotalSampleNums(), 1);
				chn.left_value = df.getMicroTime(leftPos);
				chn.right_value = df.getMicroTime(rightPos);
				chn.time_diff = (int) chn.right_value - (int) chn.left_value;

				list.add(chn);
			}
			int[] times = df.getTimeArray(0, df.getTotalSampleNums(), 1);
			// The selector has gn analog entries, each labelled with its group's first channel
			// name at index 4i, followed by D digital entries named from index A + j. A
			// caller-supplied groupNo shorter than gn + D makes this loop fail.
			ChnSelectInfo[] chnSelectInfos = new ChnSelectInfo[gn + df.getCfgFile().D];
			for (i = 0; i < gn; i++) {
				chnSelectInfos[i] = new ChnSelectInfo();
				chnSelectInfos[i].setText(df.getCfgFile().getChnName(i * 4));
				chnSelectInfos[i].setStatus("normal");
				if (groupNo[i] == 1) {
					chnSelectInfos[i].setStatus("selected");
				}
			}
			for (int j = 0; j < df.getCfgFile().D; j++) {
				chnSelectInfos[gn + j] = new ChnSelectInfo();
				chnSelectInfos[gn + j].setText(df.getCfgFile().getChnName(df.getCfgFile().A + j));
				chnSelectInfos[gn + j].setStatus("normal");
				if (groupNo[gn + j] == 1) {
					chnSelectInfos[gn + j].setStatus("selected");
				}
			}
			dataInfo = new DataInfo(list, chnSelectInfos, times, df.getCfgFile().timeInfos[0].getString(),
					df.getCfgFile().sampInfos);
			return dataInfo;
		} catch (Exception e) {
			e.printStackTrace();
			// Any failure, including a null channel list or an out-of-range index, is rethrown
			// unchecked with only the original message.
			throw new RuntimeException(e.getMessage());
		} finally {
			if (df != null)
				df.release();
		}
	}

	/**
	 * group_no: 组号 begin_pos：开始点浏览下标 x_step:留空 left_value,right_value：
	 * 时间选点左右值 voltage_chns:电压chns current_chr:电流chns digital_chns:开关量chns
	 */
	public DataInfo getDataInfoNoDefault(String fileName, int[] groupNo, int beginPos, int xStep, int leftPos,
			int rightPos, String volChns, String curChns, String digChns) {
		DataInfo dataInfo = null;
		DatFile df = null;
		try {
			df = DatFile.initialize(fileName);
			LineFaultReport autoAnalysisReport = new LineFaultReport();
			// Null lists become empty, so unlike getDataInfo no report XML is consulted: only
			// explicit channels or explicit groups are drawn.
			if (volChns == null)
				volChns = "";
			if (curChns == null)
				curChns = "";
			if (digChns == null)
				digChns = "";
			autoAnalysisReport.faultDNo = digChns;
			autoAnalysisReport.faultINo = curChns;
			autoAnalysisReport.faultUNo = volChns;
			int i = 0;
			List<Integer> chnNos = new ArrayList<>();

			// groupNo must be non-null. Each marked slot always adds four consecutive analog
			// numbers, with none of getDataInfo's partial-group or digital-slot handling.
			if (groupNo.length != 0) {
				for (i = 0; i < groupNo.length; i++) {
					if (groupNo[i] == 1) {
						int beginChn = i * 4 + 1;
						chnNos.add(beginChn);
						chnNos.add(beginChn + 1);
						chnNos.add(beginChn + 2);
						chnNos.add(beginChn + 3);
					}
				}
			} else {
				// With an empty groupNo, an array of gn slots is built only to mark the groups of
				// the first voltage and first current channels for the selector.
				int gn = df.getCfgFile().A % 4 == 0 ? df.getCfgFile().A / 4 : df.getCfgFile().A / 4 + 1;
				groupNo = new int[gn];
				if (autoAnalysisReport.faultUNo != null && autoAnalysisReport.faultUNo.length() > 0) {
					String[] chns = autoAnalysisReport.faultUNo.split(",");
					if (chns.length > 0) {
						for (i = 0; i < chns.length; i++) {
							if (chns[i].length() > 0) {
								chnNos.add(Integer.parseInt(chns[i]));
							}
						}
						groupNo[(Integer.parseInt(chns[0]) - 1) / 4] = 1;
					}
				}
				if (autoAnalysisReport.faultINo != null && autoAnalysisReport.faultINo.length() > 0) {
					String[] chns = autoAnalysisReport.faultINo.split(",");
					if (chns.length > 0) {
						for (i = 0; i < chns.length; i++) {
							if (chns[i].length() > 0) {
								chnNos.add(Integer.parseInt(chns[i]));
							}
						}
						groupNo[(Integer.parseInt(chns[0]) - 1) / 4] = 1;
					}
				}
			}

			if (autoAnalysisReport.faultDNo != null && autoAnalysisReport.faultDNo.length() > 0) {
				String[] chns = autoAnalysisReport.faultDNo.split(",");
				for (i = 0; i < chns.length; i++) {
					if (chns[i].length() > 0) {
						chnNos.add(Integer.parseInt(chns[i]) + df.getCfgFile().A);
					}
				}
			}
			int n = chnNos.size();
			List<ChnInfo> list = new ArrayList<>();

			for (int j = 0; j < n; j++) {
				ChnInfo chn = new ChnInfo(df.getTotalSampleNums());
				chn.chn_no = chnNos.get(j);
				if (chn.chn_no <= df.getCfgFile().A) {
					CfgAnalogChn analog = df.getCfgFile().analogChns[chn.chn_no - 1];
					chn.uu = analog.uu;
					chn.ps = analog.PS;
					// Unlike getDataInfo, this path also copies the analog channel's ph field.
					chn.ph = analog.ph;
					chn.analyse = 1;
					chn.a = analog.a;
					chn.b = analog.b;
					chn.skew = analog.skew;
					chn.ptct = analog.primary / analog.secondary;
				} else {
					chn.uu = "";
					chn.ps = "";
					chn.analyse = 0;
					chn.a = 1;
					chn.b = 0;
					chn.skew = 0;
					chn.ptct = 1;
				}
				chn.chn_max = 10000;
				chn.chn_name = df.getCfgFile().getChnName(chn.chn_no - 1);
				chn.chn_pos = df.getCyzValueArray(chn.chn_no - 1, 0, df.getTotalSampleNums(), 1);
				chn.left_value = df.getMicroTime(leftPos);
				chn.right_value = df.getMicroTime(rightPos);
				chn.time_diff = (int) chn.right_value - (int) chn.left_value;

				list.add(chn);
			}
			int[] times = df.getTimeArray(0, df.getTotalSampleNums(), 1);
			// Only A/4 selector entries are built, rounded down, so a trailing partial group and
			// the digital channels get no entry.
			ChnSelectInfo[] chnSelectInfos = new ChnSelectInfo[df.getCfgFile().A / 4];
			for (i = 0; i < df.getCfgFile().A / 4; i++) {
				chnSelectInfos[i] = new ChnSelectInfo();
				chnSelectInfos[i].setText(df.getCfgFile().getChnName(i * 4));
				chnSelectInfos[i].setStatus("normal");
				if (groupNo[i] == 1) {
					chnSelectInfos[i].setStatus("selected");
				}
			}
			dataInfo = new DataInfo(list, chnSelectInfos, times, df.getCfgFile().timeInfos[0].getString(),
					df.getCfgFile().sampInfos);
			return dataInfo;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (df != null)
				df.release();
		}
		// Reached only after a caught failure, so the result is then null.
		return dataInfo;
	}

	/**
	 * 获取光标位置对应的时间值，每个通道一个
	 * 
	 * @param fileName
	 * @param cursorPos
	 * @return
	 */
	public List<Integer> getCursorValue(String fileName, int cursorPos) {
		List<Integer> values = new ArrayList<>();
		DatFile df = null;
		try {
			df = DatFile.initialize(fileName);

			// One entry is added per TT, and each holds the same microsecond time for cursorPos.
			// On failure the list is returned empty or partly filled.
			int chnNum = df.getCfgFile().TT;
			int value = 0;
			for (int j = 0; j < chnNum; j++) {
				value = df.getMicroTime(cursorPos);
				values.add(value);
			}
			System.out.println("comtrade get cursor value");
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (df != null)
				df.release();
		}
		return values;

	}

	/**
	 * The SCD text is read as UTF-8 and parsed into a new ScdFile. A read or parse failure returns
	 * that object with whatever it held before parsing.
	 */
	public ScdFile readNSScdFile(String fileName) {
		String xmlStr = "";
		ScdFile st = new ScdFile();
		try {
			xmlStr = FileOpt.readToString(fileName, "utf8");
			st.xml2class(xmlStr);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (DocumentException e) {
			e.printStackTrace();
		}
		return st;
	}

	/**
	 * 保存文件
	 * 
	 * @param path
	 *            :存放路径，去掉扩展名
	 * @param lineJsonObject
	 * @param busJsonObject
	 * @param transJsonObject
	 */
	public boolean saveDmfFile(String path, JSONArray lineJsonObject, JSONArray busJsonObject,
			JSONArray transJsonObject) {
		try {
			// readDmfFile either loads the existing dmf or creates one from the cfg. The JSON
			// arrays are merged in bus, line, transformer order, which differs from the parameter
			// order.
			DmfFile dmfFile = readDmfFile(path);
			dmfFile.fitJson(busJsonObject, lineJsonObject, transJsonObject);
			String dmfStr = dmfFile.class2xml();
			path = path + ".dmf";
			// The result overwrites path.dmf. false is returned only for I/O failures surfacing
			// here, because readDmfFile swallows its own.
			FileOpt.writeToFile(path, dmfStr, "utf8");
		} catch (FileNotFoundException e) {
			System.out.println(e.getMessage());
			return false;
		} catch (UnsupportedEncodingException e) {
			System.out.println(e.getMessage());
			return false;
		} catch (IOException e) {
			System.out.println(e.getMessage());
			return false;
		}
		return true;
	}

	public DmfFile readDmfFile(String path) {
		String cfgStr = "";
		String dmfStr = "";
		DmfFile dmfFile = new DmfFile();
		CfgFile cfg = new CfgFile();
		try {
			// The cfg is read as GBK and the dmf as UTF-8. If the cfg cannot be read or parsed,
			// the blank DmfFile built above is returned.
			cfgStr = FileOpt.readToString(path + ".cfg", "gbk");
			cfg.ReadCfgFile(cfgStr);
			File file = new File(path + ".dmf");
			if (file.exists()) {
				dmfStr = FileOpt.readToString(path + ".dmf", "utf8");
				try {
					dmfFile.xml2class(dmfStr, cfg);
				} catch (DocumentException e) {
					e.printStackTrace();
				}
			} else {
				// A missing dmf is built from the cfg and written to disk at once, so even a plain
				// read can create path.dmf.
				dmfFile = new DmfFile(cfg);
				FileOpt.writeToFile(path + ".dmf", dmfFile.class2xml(), "utf8");
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (CfgColumnNumException e) {
			e.printStackTrace();
		} catch (CfgTimeFormatException e) {
			e.printStackTrace();
		}
		return dmfFile;
	}

	public LineFaultReport readXmlFile(String xmlFile) {
		String xmlStr = "";
		LineFaultReport ar = new LineFaultReport();
		try {
			// An empty path yields a report with position 0 and empty channel lists, which
			// makeWaveImage treats as "no report". An I/O failure returns the freshly constructed
			// report instead.
			if (xmlFile.isEmpty()) {
				ar.faultPos = 0;
				ar.faultUNo = "";
				ar.faultINo = "";
				ar.faultDNo = "";
			} else {
				xmlStr = FileOpt.readToString(xmlFile, "utf-8");
				ar = LineFaultReport.xml2class(xmlStr);
			}

		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return ar;
	}

	/**
	 * 压缩二进制 dat 文件：采样率保持不变，按比例抽取采样点，使文件约为2M
	 */
	public void compressFile(String filePath) {
		DatFile df = null;
		File oldFile = null, newFile = null;
		FileInputStream fin = null;
		FileOutputStream fout = null;
		try {
			df = DatFile.initialize(filePath);
			// Only binary dat files are handled. Output goes to the base path with "new.dat" and
			// "new.cfg" appended, leaving the originals untouched.
			if (df.datFileIsBinary()) {
				oldFile = new File(filePath + ".dat");
				newFile = new File(filePath + "new.dat");
				fin = new FileInputStream(oldFile);
				fout = new FileOutputStream(newFile);// 输出流
				int judgeW = 0;
				// The size in whole megabytes uses long division before the conversion to double,
				// so 5.9 MB counts as 5. Only sizes above 2 are thinned, with judgeW = 7 / 2 = 3
				// for a 7 MB file.
				double fileSize = oldFile.length() / (1024 * 1024);
				// 1MB=1048576byte
				if (fileSize > 2) {
					judgeW = (int) (fileSize / 2);
					CfgSampleInfo[] sampInfos = df.getCfgFile().sampInfos;
					CfgSampleInfo spInfoToCreate[] = new CfgSampleInfo[sampInfos.length];
					for (int k = 0; k < sampInfos.length; k++) {
						// Every record is thinned alike, whatever its rate: the records kept are
						// every judgeW-th of the whole file, so a cumulative end of 6000 with
						// judgeW = 3 becomes 2000.
						CfgSampleInfo addInfo = new CfgSampleInfo();
						addInfo.samp = sampInfos[k].samp;
						addInfo.endsamp = sampInfos[k].endsamp / judgeW;
						spInfoToCreate[k] = addInfo;
					}
					// The reduced sample table overwrites the parsed cfg in place, so the cfg
					// written next, beside the new dat, matches the thinned data.
					System.arraycopy(spInfoToCreate, 0, df.getCfgFile().sampInfos, 0, spInfoToCreate.length);
					String newCfgStr = df.getCfgFile().FormString();
					// 保存修改后的cfg文件
					FileOpt.writeToFile(filePath + "new.cfg", newCfgStr, "gbk");
					// Each read takes one sample record of getBytesPerSamp bytes. Records judgeW,
					// 2·judgeW and so on are kept.
					byte[] tempbytes = new byte[df.getBytesPerSamp()];
					int byteread = 0;
					byte[] bytes = new byte[df.getBytesPerSamp() - 4];
					int i = 0, j = 0;
					while ((byteread = fin.read(tempbytes)) != -1) {
						i++;
						if (i % judgeW == 0) {
							// The first four bytes of a binary COMTRADE record hold its sample
							// number. They are dropped, and a new sequential number starting at 1
							// is written in their place, so the thinned file stays consecutively
							// numbered.
							System.arraycopy(tempbytes, 4, bytes, 0, df.getBytesPerSamp() - 4);
							j++;
							byte[] by = intToBytes2(j);
							fout.write(by);
							fout.write(bytes);
							System.out.println(bytes);
						}
					}
				}
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (DatFileParseException e) {
			e.printStackTrace();
		} catch (CfgFileParseException e) {
			e.printStackTrace();
		} finally {
			try {
				if (df != null)
					df.release();
				if (fin != null)
					fin.close();
				if (fout != null)
					fout.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Little-endian 4-byte encoding, as DatFile reads it: 258 becomes 02 01 00 00.
	 */
	private byte[] intToBytes2(int n) {
		byte[] b = new byte[4];
		for (int i = 0; i < 4; i++) {
			// Shifting by 0, 8, 16 and 24 bits and casting to byte keeps only the low eight bits
			// each time.
			b[i] = (byte) (n >> (i * 8));
		}
		return b;
	}
}
