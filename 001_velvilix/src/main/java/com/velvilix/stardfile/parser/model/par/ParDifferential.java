/*
 * Holds one differential record, numbered by the caller, and converts it to and from a 53-field
 * comma-separated line. fill reads the pieces in a fixed positional order and getOneDifferential
 * writes them back in that same order. getString puts that line under a [DIFFn] header built from
 * byNo. getDigitalNos collects the non-zero protect and breaker numbers.
 */
package com.velvilix.stardfile.parser.model.par;

import java.util.ArrayList;
import java.util.List;

public class ParDifferential implements Cloneable{
	public int byNo;
	public String chName="";
	public double fLimit;
	public int byPB;
	public int byHighNo;
	public double fHighVol;
	public int byHighMode;
	public int byMidNo;
	public double fMidVol;
	public int byMidMode;
	public int byLowNo;
	public double fLowVol;
	public int byLowMode;
	public int byBackNo;
	public double fBackVol;
	public int byBackMode;
	
	public int byHighNegCT;
	public int byMidNegCT;
	public int byLowNegCT;
	public int byBackNegCT;
	public int byType;
	
	public int byVolHighNo;
	public int byVolMidNo;
	public int byVolLowNo;
	public int byVolBackNo;
	
	public int wProtectNoM1;
	public int wProtectNoM2;
	public int wProtectNoM3;
	public int wProtectNoM4;
	public int wProtectNoM5;
	public int wProtectNoM6;
	public int wProtectNoB1;
	public int wProtectNoB2;
	public int wProtectNoB3;
	public int wProtectNoB4;
	public int wProtectNoB5;
	public int wProtectNoB6;
	public int wBreakerNoH;
	public int wBreakerANoH;
	public int wBreakerBNoH;
	public int wBreakerCNoH;
	public int wBreakerNoM;
	public int wBreakerANoM;
	public int wBreakerBNoM;
	public int wBreakerCNoM;
	public int wBreakerNoL;
	public int wBreakerANoL;
	public int wBreakerBNoL;
	public int wBreakerCNoL;
	
	public double fBreakLimit;
	public int byDiffType;//差动类型
	public int byObjType;//设备类型
	public double fCapacity;
	public int byWindingNum;
	
	/**
	 * Needs at least 53 pieces after the split, else it returns false with no field changed;
	 * pieces after index 52 are ignored. byNo comes from wno, not from the line. Parsing is not
	 * uniform. chName is kept raw. Every double, and each integer up to byVolBackNo, goes straight
	 * to Integer.parseInt or Double.parseDouble, so non-numeric text there throws
	 * NumberFormatException out of fill after the earlier fields are already overwritten. The
	 * later integers are trimmed and fall back to 0 through the private parseInt.
	 */
	public boolean fill(int wno,String line){
		// 字段分隔符可以是半角或全角逗号
		String[] fields = line.split(",|，");
		if (fields.length < 53)
			return false;
		int num = 0;
		byNo = wno;
		chName = fields[num++];
		// fLimit reads index 1 using the num left by the post-increment above. From here on, each
		// ++num inside the blank test moves to the next piece, and the following fields[num]
		// reuses that index.
		fLimit = Double.parseDouble("".equals(fields[num])? "0" :fields[num]);
		byPB = Integer.parseInt("".equals(fields[++num])? "0" :fields[num]);
		byHighNo = Integer.parseInt("".equals(fields[++num])? "0" :fields[num]);
		fHighVol = Double.parseDouble("".equals(fields[++num])? "0" :fields[num]);
		byHighMode = Integer.parseInt("".equals(fields[++num])? "0" :fields[num]);
		byMidNo = Integer.parseInt("".equals(fields[++num])? "0" :fields[num]);
		fMidVol = Double.parseDouble("".equals(fields[++num])? "0" :fields[num]);
		byMidMode = Integer.parseInt("".equals(fields[++num])? "0" :fields[num]);
		byLowNo = Integer.parseInt("".equals(fields[++num])? "0" :fields[num]);
		fLowVol = Double.parseDouble("".equals(fields[++num])? "0" :fields[num]);
		byLowMode = Integer.parseInt("".equals(fields[++num])? "0" :fields[num]);
		byBackNo = Integer.parseInt("".equals(fields[++num])? "0" :fields[num]);
		fBackVol = Double.parseDouble("".equals(fields[++num])? "0" :fields[num]);
		byBackMode = Integer.parseInt("".equals(fields[++num])? "0" :fields[num]);
		byHighNegCT = Integer.parseInt("".equals(fields[++num])? "0" :fields[num]);
		byMidNegCT = Integer.parseInt("".equals(fields[++num])? "0" :fields[num]);
		byLowNegCT = Integer.parseInt("".equals(fields[++num])? "0" :fields[num]);
		byBackNegCT = Integer.parseInt("".equals(fields[++num])? "0" :fields[num]);
		byType = Integer.parseInt("".equals(fields[++num])? "0" :fields[num]);
		
		byVolHighNo = Integer.parseInt("".equals(fields[++num])? "0" :fields[num]);
		byVolMidNo = Integer.parseInt("".equals(fields[++num])? "0" :fields[num]);
		byVolLowNo = Integer.parseInt("".equals(fields[++num])? "0" :fields[num]);
		byVolBackNo = Integer.parseInt("".equals(fields[++num])? "0" :fields[num]);
		
		// The blank test runs before trim. A piece holding only spaces therefore becomes "" after
		// trim and reaches parseInt, which catches the failure and returns 0.
		wProtectNoM1 = parseInt(("".equals(fields[++num])? "0" :fields[num].trim()),0);
		wProtectNoM2 = parseInt(("".equals(fields[++num])? "0" :fields[num].trim()),0);
		wProtectNoM3 = parseInt(("".equals(fields[++num])? "0" :fields[num].trim()),0);
		wProtectNoM4 = parseInt(("".equals(fields[++num])? "0" :fields[num].trim()),0);
		wProtectNoM5 = parseInt(("".equals(fields[++num])? "0" :fields[num].trim()),0);
		wProtectNoM6 = parseInt(("".equals(fields[++num])? "0" :fields[num].trim()),0);
		wProtectNoB1 = parseInt(("".equals(fields[++num])? "0" :fields[num].trim()),0);
		wProtectNoB2 = parseInt(("".equals(fields[++num])? "0" :fields[num].trim()),0);
		wProtectNoB3 = parseInt(("".equals(fields[++num])? "0" :fields[num].trim()),0);
		wProtectNoB4 = parseInt(("".equals(fields[++num])? "0" :fields[num].trim()),0);
		wProtectNoB5 = parseInt(("".equals(fields[++num])? "0" :fields[num].trim()),0);
		wProtectNoB6 = parseInt(("".equals(fields[++num])? "0" :fields[num].trim()),0);
		
		// Within each prefix the text groups breaker numbers by side (NoH, NoM, NoL, then ANoH,
		// ANoM, ANoL, and so on), not in declaration order. getOneDifferential writes them in this
		// same order.
		wBreakerNoH = parseInt(("".equals(fields[++num])? "0" :fields[num].trim()),0);
		wBreakerNoM = parseInt(("".equals(fields[++num])? "0" :fields[num].trim()),0);
		wBreakerNoL = parseInt(("".equals(fields[++num])? "0" :fields[num].trim()),0);
		wBreakerANoH = parseInt(("".equals(fields[++num])? "0" :fields[num].trim()),0);
		wBreakerANoM = parseInt(("".equals(fields[++num])? "0" :fields[num].trim()),0);
		wBreakerANoL = parseInt(("".equals(fields[++num])? "0" :fields[num].trim()),0);
		wBreakerBNoH = parseInt(("".equals(fields[++num])? "0" :fields[num].trim()),0);
		wBreakerBNoM = parseInt(("".equals(fields[++num])? "0" :fields[num].trim()),0);
		wBreakerBNoL = parseInt(("".equals(fields[++num])? "0" :fields[num].trim()),0);
		wBreakerCNoH = parseInt(("".equals(fields[++num])? "0" :fields[num].trim()),0);
		wBreakerCNoM = parseInt(("".equals(fields[++num])? "0" :fields[num].trim()),0);
		wBreakerCNoL = parseInt(("".equals(fields[++num])? "0" :fields[num].trim()),0);
		
		fBreakLimit = Double.parseDouble("".equals(fields[++num])? "0" :fields[num]);
		byDiffType = parseInt(("".equals(fields[++num])? "0" :fields[num].trim()),0);
		byObjType = parseInt(("".equals(fields[++num])? "0" :fields[num].trim()),0);
		fCapacity = Double.parseDouble("".equals(fields[++num])? "0" :fields[num]);
		byWindingNum = parseInt(("".equals(fields[++num])? "0" :fields[num].trim()),0);
		return true;
	}
	/**
	 * For a byNo of 3 the first line is "[DIFF3]", followed by the record line. getOneDifferential
	 * adds no line ending, so exactly one CRLF follows the record.
	 */
	public String getString() {
		String result = "[DIFF" + byNo + "]" + "\r\n";
		result += getOneDifferential() + "\r\n";
		return result;
	}
	/**
	 * Joins the 53 values with commas and no trailing separator, so the result splits back into 53
	 * pieces as long as chName contains no comma of either width. Doubles print through
	 * Double.toString, so 110 appears as "110.0".
	 */
	public String getOneDifferential(){
		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append(chName + ",");
		stringBuilder.append(fLimit + ",");
		stringBuilder.append(byPB + ",");
		stringBuilder.append(byHighNo + ",");
		stringBuilder.append(fHighVol + ",");
		stringBuilder.append(byHighMode + ",");
		stringBuilder.append(byMidNo + ",");
		stringBuilder.append(fMidVol + ",");
		stringBuilder.append(byMidMode + ",");
		stringBuilder.append(byLowNo + ",");
		stringBuilder.append(fLowVol + ",");
		stringBuilder.append(byLowMode + ",");
		stringBuilder.append(byBackNo + ",");
		stringBuilder.append(fBackVol + ",");
		stringBuilder.append(byBackMode + ",");
//		电流方向
		stringBuilder.append(byHighNegCT + ",");
		stringBuilder.append(byMidNegCT + ",");
		stringBuilder.append(byLowNegCT + ",");
		stringBuilder.append(byBackNegCT + ",");
		stringBuilder.append(byType +",");
//		电压侧编号
		stringBuilder.append(byVolHighNo +",");
		stringBuilder.append(byVolMidNo +",");
		stringBuilder.append(byVolLowNo +",");
		stringBuilder.append(byVolBackNo +",");
//		m1连接片
		stringBuilder.append(wProtectNoM1 +",");
		stringBuilder.append(wProtectNoM2 +",");
		stringBuilder.append(wProtectNoM3 +",");
		stringBuilder.append(wProtectNoM4 +",");
		stringBuilder.append(wProtectNoM5 +",");
		stringBuilder.append(wProtectNoM6 +",");
//		b1连接片
		stringBuilder.append(wProtectNoB1 +",");
		stringBuilder.append(wProtectNoB2 +",");
		stringBuilder.append(wProtectNoB3 +",");
		stringBuilder.append(wProtectNoB4 +",");
		stringBuilder.append(wProtectNoB5 +",");
		stringBuilder.append(wProtectNoB6 +",");
//		高中低断路
		stringBuilder.append(wBreakerNoH +",");
		stringBuilder.append(wBreakerNoM +",");
		stringBuilder.append(wBreakerNoL +",");
		
		stringBuilder.append(wBreakerANoH +",");
		stringBuilder.append(wBreakerANoM +",");
		stringBuilder.append(wBreakerANoL +",");
		stringBuilder.append(wBreakerBNoH +",");
		stringBuilder.append(wBreakerBNoM +",");
		stringBuilder.append(wBreakerBNoL +",");
		stringBuilder.append(wBreakerCNoH +",");
		stringBuilder.append(wBreakerCNoM +",");
		stringBuilder.append(wBreakerCNoL +",");
		stringBuilder.append(fBreakLimit +",");
		stringBuilder.append(byDiffType + ",");
		stringBuilder.append(byObjType + ",");
		stringBuilder.append(fCapacity + ",");
		stringBuilder.append(byWindingNum);
		
		return stringBuilder.toString();
		
	}
	/**
	 * A zero value means an empty slot and is skipped. The other values come out in text order,
	 * protect numbers M1 to M6 and B1 to B6 first, then the breakers, and duplicates are kept.
	 * Example: wProtectNoM1=5, wProtectNoB2=7, wBreakerNoH=5 and all the rest 0 give [5, 7, 5].
	 * Each call builds a new list.
	 */
	public List<Integer> getDigitalNos(){
		List<Integer> digitalNos = new ArrayList<Integer>();
		if(wProtectNoM1!=0) digitalNos.add(wProtectNoM1);
		if(wProtectNoM2!=0) digitalNos.add(wProtectNoM2);
		if(wProtectNoM3!=0) digitalNos.add(wProtectNoM3);
		if(wProtectNoM4!=0) digitalNos.add(wProtectNoM4);
		if(wProtectNoM5!=0) digitalNos.add(wProtectNoM5);
		if(wProtectNoM6!=0) digitalNos.add(wProtectNoM6);
		if(wProtectNoB1!=0) digitalNos.add(wProtectNoB1);
		if(wProtectNoB2!=0) digitalNos.add(wProtectNoB2);
		if(wProtectNoB3!=0) digitalNos.add(wProtectNoB3);
		if(wProtectNoB4!=0) digitalNos.add(wProtectNoB4);
		if(wProtectNoB5!=0) digitalNos.add(wProtectNoB5);
		if(wProtectNoB6!=0) digitalNos.add(wProtectNoB6);
		if(wBreakerNoH!=0) digitalNos.add(wBreakerNoH);
		if(wBreakerNoM!=0) digitalNos.add(wBreakerNoM);
		if(wBreakerNoL!=0) digitalNos.add(wBreakerNoL);
		if(wBreakerANoH!=0) digitalNos.add(wBreakerANoH);
		if(wBreakerANoM!=0) digitalNos.add(wBreakerANoM);
		if(wBreakerANoL!=0) digitalNos.add(wBreakerANoL);
		if(wBreakerBNoH!=0) digitalNos.add(wBreakerBNoH);
		if(wBreakerBNoM!=0) digitalNos.add(wBreakerBNoM);
		if(wBreakerBNoL!=0) digitalNos.add(wBreakerBNoL);
		if(wBreakerCNoH!=0) digitalNos.add(wBreakerCNoH);
		if(wBreakerCNoM!=0) digitalNos.add(wBreakerCNoM);
		if(wBreakerCNoL!=0) digitalNos.add(wBreakerCNoL);
		return digitalNos;
	}
	
	/**
	 * The class implements Cloneable, so Object.clone copies every field instead of throwing. The
	 * copy shares the chName String, which is immutable, so the copy can be changed without
	 * affecting the source.
	 */
	@Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
	
	/**
	 * Returns defaultValue for any text Integer.parseInt rejects, including "" and numbers outside
	 * the int range.
	 */
	private int parseInt(String num, int defaultValue) {
	    try {
	        return Integer.parseInt(num);
	    } catch (NumberFormatException e) {
	        return defaultValue;
	    }
	}
}
