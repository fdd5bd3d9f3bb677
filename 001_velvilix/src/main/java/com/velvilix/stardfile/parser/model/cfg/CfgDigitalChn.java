/*
 * Represents one digital channel line of a configuration text. toClass splits a comma-separated
 * line into the fields, and toArray runs it over a block of consecutive lines, giving each line a
 * 1-based position. The toString forms write the fields back in the 1999 order. indexByIdx then
 * looks channels up by their Dn number.
 */
package com.velvilix.stardfile.parser.model.cfg;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CfgDigitalChn implements Serializable {

	private static final long serialVersionUID = -3685872115100465747L;
	public int Dn = 0;
	public String ch_id = "";
	public String ph = "A";
	public String ccbm = "";
	public int y = 1;

	public CfgDigitalChn() {

	}

	public List<Integer> changedPoints = new ArrayList<Integer>();
	public List<Boolean> changedActs = new ArrayList<Boolean>();

	@Override
	public String toString() {
		String str = "";
		str += Dn + ",";
		str += ch_id + ",";
		str += ph + ",";
		str += ccbm + ",";
		str += y + "\n";
		return str;
	}

	/**
	 * Each field is parsed in its own try block, so a missing or bad field only prints a message
	 * and keeps its default. With b1999 the order is Dn,ch_id,ph,ccbm,y; otherwise it is
	 * Dn,ch_id,y. Because split drops trailing empty strings, "3,K1,,," yields only two fields and
	 * ph stays "A".
	 */
	public static CfgDigitalChn toClass(String content, boolean b1999, int i, boolean toStandard) {
		String[] str = content.split(",");
		String info = "开关量错误:" + content;
		CfgDigitalChn digitalChn = new CfgDigitalChn();

		// 设置通道编号
		if (toStandard) {
			digitalChn.Dn = i;
		} else {
			try {
				digitalChn.Dn = Integer.parseInt(str[0].trim());
			} catch (Exception e) {
				System.out.println(info + "，编号解析错误");
			}
		}
		try {
			digitalChn.ch_id = str[1];
		} catch (Exception e) {
			System.out.println(info + "，名称解析错误");
		}
		if (b1999) {
			try {
				digitalChn.ph = str[2];
			} catch (Exception e) {
				System.out.println(info + "，相别解析错误");
			}
			try {
				digitalChn.ccbm = str[3];
			} catch (Exception e) {
				System.out.println(info + "，ccbm解析错误");
			}
			try {
				digitalChn.y = "".equals(str[4].trim()) ? 0 : Integer.parseInt(str[4]);
			} catch (Exception e) {
				System.out.println(info + "，y解析错误");
			}
		} else {
			try {
				if (str[2] != null && str[2].trim().length() > 0)
					digitalChn.y = Integer.parseInt(str[2].trim());
			} catch (Exception e) {
				System.out.println(info + "-y");
			}
		}
		return digitalChn;
	}

	public static CfgDigitalChn[] toArray(String[] contents, int start, int length, boolean b1999, boolean toStandard) {
		CfgDigitalChn[] digitalChs = new CfgDigitalChn[length];
		for (int i = 0; i < length; i++) {
			digitalChs[i] = CfgDigitalChn.toClass(contents[i + start], b1999, i + 1, toStandard);
		}
		return digitalChs;
	}

	/**
	 * With staName "S1", Dn 5 and ch_id "K1", the name field becomes "S1_5 K1". A null staName
	 * gives the same text as toString().
	 */
	public String toString(String staName) {
		String str = "";
		str = Dn + ",";
		if (staName == null)
			str += ch_id + ",";
		else
			str += staName + "_" + Dn + " " + ch_id + ",";
		str += ph + ",";
		str += ccbm + ",";
		str += y + "\n";
		return str;
	}

	public static CfgDigitalChn indexByIdx(CfgDigitalChn[] cfgDigitalChns, int index) {
		if (cfgDigitalChns == null || index < 1)
			return null;
		// Fast path: when channels are stored in Dn order, the channel for Dn n sits at slot n-1.
		// Otherwise the loop below scans every entry, and null means no entry has that Dn.
		if (cfgDigitalChns.length >= index) {
			CfgDigitalChn cfgDigitalChn = cfgDigitalChns[index - 1];
			if (cfgDigitalChn.Dn == index)
				return cfgDigitalChn;
		}
		// 若边界测试失败
		for (CfgDigitalChn cfgDigitalChn : cfgDigitalChns) {
			if (cfgDigitalChn.Dn == index)
				return cfgDigitalChn;
		}
		return null;
	}

	public String getProtectorName() {
		Pattern pu = Pattern.compile("(.*)保护");
		Matcher mu = pu.matcher(ch_id);
		if (mu.find()) {
			return mu.group(1);
		} else {
			return null;
		}
	}

	public String getBreakerName() {
		Pattern pu = Pattern.compile("(.*)断路器");
		Matcher mu = pu.matcher(ch_id);
		if (mu.find()) {
			return mu.group(1);
		} else {
			return null;
		}
	}
}
