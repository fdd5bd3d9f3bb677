/*
 * Parses a whole configuration text into fields and channel arrays, then answers queries on them.
 * ReadCfgFile drops empty lines and reads in a fixed order: header, channel counts, A analog
 * lines, D digital lines, line frequency, the rate count and that many rate lines, two time lines,
 * the data file type and, for 1997/1999 layouts, an optional time multiplier. Each block starts
 * where the previous one ended. The b1999 flag set from the header selects the layout of every
 * later line, and toStandard must be set before parsing. FormString writes the fields back as
 * text, and the query methods read the arrays filled by parsing.
 */
package com.velvilix.stardfile.parser.model.cfg;

import com.velvilix.common.tool.StringOpt;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CfgFile implements Serializable, Cloneable {
	private static final long serialVersionUID = -8552648943621637650L;

	public String station_name;
	public String rec_dev_id;
	public String rev_year;
	public boolean b1999;
	/**
	 * TT is the total and A and D the analog and digital channel counts from the second line.
	 * After parsing, the channel arrays hold A and D entries.
	 */
	public int TT = 0;
	public int A = 0;
	public int D = 0;
	public CfgAnalogChn[] analogChns;
	public CfgDigitalChn[] digitalChns;
	public double lf;
	public int nrates;
	public CfgSampleInfo[] sampInfos;
	public CfgTimeInfo[] timeInfos;
	public String ft;
	public double timemult;

	/**
	 * Splits on an ASCII or full-width comma into at most three parts. The revision defaults to
	 * "1991" with b1999 false. With a third part, "1999" or "1997" anywhere in it sets the year
	 * and b1999; otherwise a line ending in either year does. Example: "Sub,Dev,1999" gives
	 * rev_year "1999".
	 */
	public void readFileBaseInfo(String line) {
		String[] splitStr = line.split(",|，", 3);
		if (splitStr.length >= 1) {
			station_name = splitStr[0];
		}
		if (splitStr.length >= 2) {
			rec_dev_id = splitStr[1];
		}
		rev_year = "1991";
		b1999 = false;
		if (splitStr.length == 3) {
			if (splitStr[2].indexOf("1999") >= 0) {
				rev_year = "1999";
				b1999 = true;
			} else if (splitStr[2].indexOf("1997") >= 0) {
				rev_year = "1997";
				b1999 = true;
			}
		} else {
			if (line.trim().endsWith("1999")) {
				rev_year = "1999";
				b1999 = true;
			} else if (line.trim().endsWith("1997")) {
				rev_year = "1997";
				b1999 = true;
			}
		}
	}

	/**
	 * TT is parsed directly, while the analog and digital parts go through
	 * StringOpt.getDigitFromCharacter before parseInt. Missing parts leave the current counts, and
	 * a non-numeric TT throws NumberFormatException.
	 */
	public void readChannelNum(String line) {
		String split[] = line.split(",|，");
		if (split.length >= 1) {
			TT = Integer.parseInt(split[0]);
		}
		if (split.length >= 2) {
			A = Integer.parseInt(StringOpt.getDigitFromCharacter(split[1]));
		}
		if (split.length >= 3) {
			D = Integer.parseInt(StringOpt.getDigitFromCharacter(split[2]));
		}
	}

	// 读取cfg文件
	public boolean ReadCfgFile(String strDatas) throws NumberFormatException, IndexOutOfBoundsException,
			CfgColumnNumException, CfgTimeFormatException {
		// Empty input is rejected before it is stored in dataString. A text with too few lines
		// surfaces as ArrayIndexOutOfBoundsException from the line array, and a non-numeric
		// frequency or rate count surfaces as NumberFormatException.
		if (strDatas.equals(""))
			throw new IllegalArgumentException("文件内容为空");
		dataString = strDatas;

		String strLines[];
		// Mixed line endings are accepted. Empty lines are removed below so that every block
		// offset counts only lines with content.
		strLines = strDatas.split("(\r\r\n)|(\r\n)|(\n)|(\r)");
		List<String> stringList = new ArrayList<String>(strLines.length);
		for (int i = 0; i < strLines.length; i++) {
			if (!"".equals(strLines[i])) {
				stringList.add(strLines[i]);
			}
		}
		strLines = new String[stringList.size()];
		stringList.toArray(strLines);
		int curIndex = 0;

		// 第一行：站点名、记录设备信息、comtrade年份
		readFileBaseInfo(strLines[curIndex]);
		curIndex++;

		// 第二行 通道数量信息
		readChannelNum(strLines[curIndex]);
		curIndex++;

		// 模拟量部分
		analogChns = CfgAnalogChn.toArray(strLines, curIndex, A, b1999, toStandard);

		curIndex += A;
		// 开关量
		digitalChns = CfgDigitalChn.toArray(strLines, curIndex, D, b1999, toStandard);

		// 读频率
		curIndex += D;
		String str;
		str = strLines[curIndex];
		lf = Double.parseDouble(str);
		curIndex++;

		// 读采样率
		str = strLines[curIndex];
		nrates = Integer.parseInt(str);
		curIndex++;

		sampInfos = CfgSampleInfo.toArray(strLines, curIndex, nrates, b1999);
		// nrates is reset to the number of rate entries toArray returned, so the next offset and
		// later loops over nrates match the array.
		nrates = sampInfos.length;
		curIndex += nrates;

		// Exactly two time lines follow; getFaultPoint converts the gap between them into a sample
		// number.
		timeInfos = CfgTimeInfo.toArray(strLines, curIndex, 2, b1999);
		curIndex += 2;

		// 读dat数据文件类型
		str = strLines[curIndex];
		ft = str;
		curIndex++;

		// The multiplier defaults to 1 and is read only for 1997/1999 layouts. A non-numeric line
		// is ignored, and zero or negative values fall back to 1.
		timemult = 1;
		if (b1999 && strLines.length > curIndex) {
			str = strLines[curIndex];
			if (str.length() >= 0) {
				try {
					timemult = Double.parseDouble(str);
				} catch (NumberFormatException ex) {
				}
			}
		}
		if (timemult <= 0)
			timemult = 1;
		return true;
	}

	/**
	 * Writes the header, the counts with A/D suffixes, each channel's toString, the frequency,
	 * rate count, rate pairs, time lines, file type and multiplier, one per line. Doubles print in
	 * Java's default form, so an lf of 50 appears as "50.0".
	 */
	public String FormString() {
		String str = "";
		// 第一行
		String str1 = "";
		str1 = station_name + "," + rec_dev_id + "," + rev_year;
		str += str1 + "\n";

		str1 = TT + "," + A + "A," + D + "D";
		str += str1 + "\n";

		for (CfgAnalogChn analogChn : analogChns) {
			str += analogChn.toString();
		}

		for (CfgDigitalChn digitalChn : digitalChns) {
			str += digitalChn.toString();
		}

		str += lf + "\n";

		str += nrates + "\n";

		for (CfgSampleInfo sampInfo : sampInfos) {
			str += sampInfo.samp + "," + sampInfo.endsamp + "\n";
		}

		for (CfgTimeInfo timeInfo : timeInfos) {
			str += timeInfo.getString() + "\n";
		}
		str += ft + "\n";
		str += timemult + "\n";
		return str;

	}

	public CfgAnalogChn GetAnalogChn(int chnNo) {
		return analogChns[chnNo];
	}

	/**
	 * chnNo is a combined number in which digital channels follow the A analog ones, so with A
	 * equal to 8, number 8 maps to digital slot 0.
	 */
	public CfgDigitalChn GetDigitalChn(int chnNo) throws IndexOutOfBoundsException {
		return digitalChns[chnNo - A];
	}

	/**
	 * Collects the 1-based numbers of up to four analog channels whose upper-cased unit contains
	 * u, joined by commas. For example, matches at slots 0 and 2 give "1,3". u is compared as
	 * given against the upper-cased unit.
	 */
	public String getFirstChns(String u) {
		String chns = "";
		String uu = "";
		int i = 0, nums = 0;
		for (i = 0; i < A; i++) {
			uu = analogChns[i].uu.toUpperCase();
			if (uu.indexOf(u) >= 0) {
				chns += (i + 1) + ",";
				nums++;
			}
			if (nums >= 4)
				break;
		}
		if (chns.length() > 1)
			chns = chns.substring(0, chns.length() - 1);
		return chns;

	}

	public Date getBeginTime() {
		return new Date();
	}

	public Date getTrigTime() {
		return new Date();
	}

	public int getAnalogChnNum() {
		return A;
	}

	public int getDigitalChnNum() {
		return D;
	}

	public String getChnName(int chnNo) {
		String name = "未知通道";
		// Combined 0-based numbering: below A is analog, and A to TT-1 is digital. Anything else
		// keeps the fallback name. When the name equals the fixed label checked below, chnNo is
		// appended so that repeated labels stay distinct.
		if (chnNo < A && chnNo >= 0) {
			name = analogChns[chnNo].ch_id;
		} else if (chnNo < TT) {
			name = digitalChns[chnNo - A].ch_id;
		}
		if (name.equals("备用")) {
			name += chnNo;
		}
		return name;
	}

	public String[] getChnNames() {
		String[] names = new String[A + D];
		int i = 0;
		for (i = 0; i < A; i++) {
			names[i] = analogChns[i].ch_id;
		}
		for (i = 0; i < D; i++) {
			names[A + i] = digitalChns[i].ch_id;
		}
		return names;
	}

	/**
	 * 根据一次线名称得到通道号
	 */
	public int getChnNoFromLineName(String name) {

		// Returns the 0-based slot of the first analog channel whose name contains name, or -1 if
		// none does. An empty name matches slot 0 whenever A is positive.
		int index = -1, i = 0;
		boolean bOk = false;
		for (i = 0; i < A; i++) {
			index = analogChns[i].ch_id.indexOf(name);

			if (index != -1) {
				bOk = true;
				break;
			}
		}

		if (bOk) {
			return i;
		} else {
			return -1;
		}
	}

	// 获得第chnNo个通道的相别，0：A相，1：B相，2：C相 ，3：N相
	// 通道从0开始
	public int getChnPh(int chnNo) {
		// Out-of-range numbers and unrecognised phase letters all yield 0, the same value as phase
		// A.
		if (chnNo < 0)
			return 0;
		if (chnNo >= A)
			return 0;
		String ph = "";
		int num = 0;
		ph = analogChns[chnNo].ph;
		if (ph.toUpperCase().equals("A")) {
			num = 0;
		} else if (ph.toUpperCase().equals("B")) {
			num = 1;
		} else if (ph.toUpperCase().equals("C")) {
			num = 2;
		} else if (ph.toUpperCase().equals("N") || ph.toUpperCase().equals("L") || ph.toUpperCase().equals("0")) {
			num = 3;
		}
		return num;
	}

	// 通道从0开始
	// 0：不是交流通道
	// 1：电压通道
	// 2：电流通道
	public int getChnType(int chnNo) {
		// The unit is upper-cased before comparison, so "v" and "V" give 1 and "a" and "A" give 2.
		// Other units and digital numbers give 0.
		if (chnNo >= A)
			return 0;

		String ph = "";
		int num = 0;
		ph = analogChns[chnNo].uu;
		if (ph.toUpperCase().equals("v") || ph.toUpperCase().equals("V")) {
			num = 1;
		} else if (ph.toUpperCase().equals("a") || ph.toUpperCase().equals("A")) {
			num = 2;
		}
		return num;
	}

	// 获取第一个交流电压通道的序号
	// 通道从0开始
	public int getFirstUChnNo() {
		for (int i = 0; i < A; i++) {
			if (getChnType(i) == 1) {
				return i;
			}
		}
		return -1;
	}

	// 获取第sampleNo个采样点所对应的采样率
	public int getSampRate(int sampleNo) {
		// The loop relies on endsamp ascending as cumulative end numbers, so the first entry with
		// endsamp at least sampleNo covers it. For example, end samples 1000 and 3000 put sample
		// 1500 in the second entry. Beyond the last entry, 50 is returned.
		for (CfgSampleInfo sampInfo : sampInfos) {
			if (sampleNo <= sampInfo.endsamp)
				return sampInfo.samp;
		}
		return 50; // 默认采样率
	}

	public int getSampRateBefore50Hz() {
		// Scans backward for the last entry whose rate is 50 and returns the end sample of the
		// entry before it. If no entry has rate 50, or only the first one does, the last entry's
		// end sample is returned.
		for (int i = sampInfos.length - 1; i >= 0; i--) {
			if (sampInfos[i].samp == 50 && i - 1 >= 0) {
				return sampInfos[i - 1].endsamp;
			}
		}
		return sampInfos[sampInfos.length - 1].endsamp;
	}

	public boolean IsFrom1Lbq(CfgFile cfg) {
		boolean ret = true;
		int i = 0;
		// Compares channel names position by position over this file's arrays. cfg must have at
		// least as many channels, and any extra channels in cfg are not compared.
		for (i = 0; i < analogChns.length; i++) {
			if (!Objects.equals(analogChns[i].ch_id, cfg.analogChns[i].ch_id)) {
				ret = false;
				break;
			}
		}
		if (ret) {
			for (i = 0; i < digitalChns.length; i++) {
				if (!Objects.equals(digitalChns[i].ch_id, cfg.digitalChns[i].ch_id)) {
					ret = false;
					break;
				}
			}
		}
		return ret;
	}

	public boolean IsSameAs(CfgFile cfg) {
		// 1．cfg信息一样；
		if (!this.IsFrom1Lbq(cfg))
			return false;
		// 2．起始时间一样；
		if (timeInfos[0].Compare(cfg.timeInfos[0]) == 0) {
			return true;
		}
		return false;
	}

	/**
	 * 按照相别分组,树形结构 1YX1,自定义名称1 1YX2,自定义名称1 1YX3,自定义名称1 1YX4,自定义名称1 1YX5,自定义名称2
	 * 1YX6,自定义名称2 1YX7,自定义名称2 1YX8,自定义名称2 自定义名称1 1YX1 1YX2 1YX3 1YX4 自定义名称2 1YX5 1YX6 1YX7 1YX8
	 */
	public ArrayList<HashMap<String, Object>> groupByPhase(String type) {
		// Any type other than A or V, in any case, becomes empty, which indexOf matches in every
		// unit, so all analog channels are grouped. The stripped name from getName is the key, and
		// channels sharing a key are appended to that group's children in channel order. Groups
		// appear in order of first occurrence, and channels with an empty key are skipped.
		if (!type.toUpperCase().equals("A") && !type.toUpperCase().equals("V")) {
			type = "";
		}

		ArrayList<HashMap<String, Object>> list = new ArrayList<HashMap<String, Object>>();
		if (this.analogChns == null) {
			return null;
		}

		for (int i = 0; i < this.analogChns.length; i++) {
			String name = "";
			CfgAnalogChn analogChn = this.analogChns[i];
			if (analogChn.uu.toUpperCase().indexOf(type) != -1) {
				name = getName(analogChn);
				if (name.equals("")) {
					continue;
				}
				if (list.size() != 0) {
					boolean find = false;
					for (HashMap<String, Object> tempHash : list) {
						if (tempHash.get("name").equals(name)) {
							find = true;
							if (tempHash.get("children") == null) {
								ArrayList<CfgAnalogChn> tempList = new ArrayList<CfgAnalogChn>();
								tempList.add(analogChn);
								tempHash.put("children", tempList);
							} else {
								@SuppressWarnings("unchecked")
								ArrayList<CfgAnalogChn> tempList = (ArrayList<CfgAnalogChn>) tempHash
										.get("children");
								tempList.add(analogChn);
							}
							break;
						}
					}
					if (!find) {
						HashMap<String, Object> tempHash = new HashMap<String, Object>();
						tempHash.put("name", name);
						ArrayList<CfgAnalogChn> tempList = new ArrayList<CfgAnalogChn>();
						tempList.add(analogChn);
						tempHash.put("children", tempList);
						list.add(tempHash);
					}
				} else {
					HashMap<String, Object> tempHash = new HashMap<String, Object>();
					tempHash.put("name", name);
					ArrayList<CfgAnalogChn> arrayList = new ArrayList<CfgAnalogChn>();
					arrayList.add(analogChn);
					tempHash.put("children", arrayList);
					list.add(tempHash);
				}
			}
		}
		return list;
	}

	public ArrayList<CfgDigitalChn> getDigitalChnIncludeName(String name) {
		if (this.digitalChns == null || name == null || name.equals("")) {
			return null;
		}
		ArrayList<CfgDigitalChn> list = new ArrayList<CfgDigitalChn>();
		for (CfgDigitalChn cfgDigitalChn : this.digitalChns) {
			if (cfgDigitalChn.ch_id.indexOf(name) != -1) {
				list.add(cfgDigitalChn);
			}
		}
		return list;
	}

	/**
	 * 去除通道名称中的相别、电压电流等字样及分隔符，得到分组用的名称
	 */
	public String getName(CfgAnalogChn analogChn) {
		if (analogChn == null) {
			return "";
		}
		return getName(analogChn.ch_id);
	}

	/**
	 * Works in three passes. The first removes voltage, current, phase and zero-sequence markers
	 * and whitespace. The second removes a leading run of word characters ending in - or _, and
	 * the third removes any remaining - or _. Example: "Bay1-Feed Ia" becomes "Bay1-Feed", then
	 * "Feed".
	 */
	public String getName(String name) {
		Pattern pattern = null;
		pattern = Pattern.compile("电压|电流|(u|U)(L|l)?(A|a)|A相|(I|i)(L|l)?(A|a)|A相|(u|U)(L|l)?(B|b)|B相|(I|i)(L|l)?(B|b)|B相"
				+ "|(u|U)(L|l)?(C|c)|C相|(I|i)(L|l)?(C|c)|C相|3?(U|u)(L|l)?(0|o|O|N|n)|N相|零序|" + "3?(I|i)(L|l)?(0|o|O|N|n)|N相|零序|\\s");
		Matcher matcher1 = pattern.matcher(name);
		String replacedName = matcher1.replaceAll("");
		pattern = Pattern.compile("^\\w+(-|_){1,}");
		Matcher matcher2 = pattern.matcher(replacedName);
		replacedName = matcher2.replaceAll("");
		pattern = Pattern.compile("-|_");
		Matcher matcher3 = pattern.matcher(replacedName);
		replacedName = matcher3.replaceAll("");
		return replacedName;
	}

	/**
	 * Raw text last passed to ReadCfgFile.
	 */
	public String dataString;
	/**
	 * Passed to both channel parsers. For digital channels, true numbers them 1..D by position
	 * instead of reading the first field.
	 */
	public boolean toStandard = true;

	public void recorrectSample() {
		// Turns per-entry sample counts into cumulative end numbers: counts 1000 and 2000 become
		// 1000 and 3000. Calling it again adds once more, so it suits only per-entry counts.
		for (int i = 0; i < sampInfos.length; i++) {
			if (i > 0) {
				this.sampInfos[i].endsamp = this.sampInfos[i].endsamp + this.sampInfos[i - 1].endsamp;
			}
		}
	}

	public boolean isBinaryDatFile() {
		// True when the type text contains BINARY in any case. ft is set by parsing.
		String binary = this.ft.toUpperCase();
		if (binary.indexOf("BINARY") >= 0) {
			return true;
		} else {
			return false;
		}
	}

	public int getFaultPoint() {
		// The difference between the two formatted times is taken in milliseconds and multiplied
		// by 1000. The ssssss difference is then added as microseconds. A parse failure or a
		// non-positive gap yields 0.
		SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy,HH:mm:ss");
		long us = 0;
		try {
			Date date1 = sdf.parse(this.timeInfos[0].getString());
			Date date2 = sdf.parse(this.timeInfos[1].getString());
			us = (date2.getTime() - date1.getTime()) * 1000 + (this.timeInfos[1].ssssss - this.timeInfos[0].ssssss);

		} catch (Exception e) {
			e.printStackTrace();
		}
		if (us <= 0) {
			return 0;
		}
		long sumUs = 0;
		long time = 0;
		int lastsamp = 0;
		int sumNum = 0;
		int gzsamp = 0;
		// Sums each segment's duration, (endsamp minus the previous endsamp) / samp seconds, in
		// microseconds. In the segment where the sum passes the gap, the remaining time times that
		// rate is added to the samples of earlier segments. Example: 1000 samples at 1000/s, then
		// cumulative 3000 at 2000/s, with a gap of 1.5 s. The sum reaches 2,000,000 in the second
		// segment, leaving 500,000 us times 2000, which gives 1000 + 1000 = 2000. If the gap
		// exceeds every segment, the last end sample is returned.
		for (int i = 0; i < this.nrates; i++) {
			int samp = this.sampInfos[i].samp;
			int endsamp = this.sampInfos[i].endsamp;
			long temp = (long) ((((endsamp - lastsamp) * 0.1) / samp) * 1000 * 1000 / 0.1);
			lastsamp = endsamp;
			sumUs += temp;
			if (sumUs > us) {
				time = us - (sumUs - temp);
				gzsamp = samp;
				break;
			} else {
				sumNum = lastsamp;
			}
		}
		return (int) (sumNum + (time * 0.1 / 0.1 / 1000 / 1000 * gzsamp));
	}
}
