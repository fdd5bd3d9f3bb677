/*
 * Holds the settings of one analog channel and converts them to and from one comma-separated text
 * line. fill splits a line into 41 positions and assigns them to fields in a fixed order, putting
 * a default in place of each empty position. getString writes the same fields back in the same
 * order under an "[ANA<number>]" header line. wVsVoltage, fRmsValueR, fRmsValueI and isDiff are
 * neither read by fill nor written by getString, so they keep whatever the caller sets.
 */
package com.velvilix.stardfile.parser.model.par;

public class ParAnalogChn {
	public int wNo;
	public String chName = "";
	public int byType;
	public int byVolType;
	public int byBaseFreq;
	public double fLimitHigh;
	public double fLimitLow;
	public double fChange;
	public double fLimitHigh2;
	public double fLimitHigh3;
	public double fLimitHigh5;
	public double fLimitHigh7;
	public double fLimitHighD;
	public double fGDSampleRate2;
	public double fGDSampleRatio;
	public double fKC1;
	public double fX01;
	public double fKA1;
	public double fKC2;
	public double fX02;
	public double fKA2;
	public double fDX0;
	public int nZeroValue;
	public double fPCTK;
	public double fRate2;
	public double fPCTB;
	public double fOneRatio;
	public double fRMSKC;
	public int wVsVoltage;
	public String unit1 = "";
	public String unit2 = "";
	/**
	 * These flag fields start at 1 and fill overwrites them. For an empty position fill also uses
	 * 1, except LIMITHIGH2PB, which gets 0.
	 */
	public int NORMALREC1 = 1;
	public int LIMITHIGHPB = 1;
	public int LIMITLOWPB = 1;
	public int CHANGEPB = 1;
	public int LIMITHIGH2PB = 1;
	public int LIMITHIGH3PB = 1;
	public int LIMITHIGH5PB = 1;
	public int LIMITHIGH7PB = 1;
	public int LIMITHIGHDPB = 1;
	public int GDCT = 1;
	public int GDSAMPLETYPE = 1;
	
	/**
	 * These two values and isDiff have no position in the text line.
	 */
	public double fRmsValueR;
	public double fRmsValueI;
	public boolean isDiff = false;
	
	/**
	 * Parses one channel line into this object, with the channel number given separately. It
	 * returns false without changing any field when the line has fewer than 41 parts. A
	 * non-numeric value in a numeric position throws NumberFormatException, and every field
	 * assigned before that position keeps its new value.
	 */
	public boolean fill(int wno, String str) {
		// Splits on either an ASCII comma or a full-width comma, and trim also removes a trailing
		// \r\n. String.split drops trailing empty strings, so a line whose last positions are
		// empty can fall below 41 parts and be rejected. Parts are not trimmed: Integer.parseInt
		// throws on " 5", while Double.parseDouble accepts it.
		String[] temp = str.trim().split(",|，");
		// Positions 0 to 40 are all read, and any parts after position 40 are ignored.
		if (temp.length < 41) {
			return false;
		}
		// Each step reads temp[index] and then advances index. The order here must stay in step
		// with getString, or a written line would read back into the wrong fields.
		int index = 0;
		this.wNo = wno;
		chName = temp[index++];
		// byType is read early because the sample-rate default further down depends on it.
		byType = Integer.parseInt("".equals(temp[index])?"0":temp[index]);
		index++;
		// byVolType is not next to byType in the line; it sits at position 31.
		byBaseFreq = Integer.parseInt("".equals(temp[index])?"0":temp[index]);
		index++;
		fLimitHigh = Double.parseDouble("".equals(temp[index])?"0":temp[index]);
		index++;
		fLimitLow = Double.parseDouble("".equals(temp[index])?"0":temp[index]);
		index++;
		fChange = Double.parseDouble("".equals(temp[index])?"0":temp[index]);
		index++;
		this.fLimitHigh3 = Double.parseDouble("".equals(temp[index])?"0":temp[index]);
		index++;
		this.fLimitHigh5 = Double.parseDouble("".equals(temp[index])?"0":temp[index]);
		index++;
		this.fLimitHigh7 = Double.parseDouble("".equals(temp[index])?"0":temp[index]);
		index++;
		this.fKC1 = Double.parseDouble("".equals(temp[index])?"0":temp[index]);
		index++;
		this.fX01 = Double.parseDouble("".equals(temp[index])?"0":temp[index]);
		index++;
		this.fKA1 = Double.parseDouble("".equals(temp[index])?"0":temp[index]);
		index++;
		this.fKC2 = Double.parseDouble("".equals(temp[index])?"0":temp[index]);
		index++;
		this.fX02 = Double.parseDouble("".equals(temp[index])?"0":temp[index]);
		index++;
		this.fKA2 = Double.parseDouble("".equals(temp[index])?"0":temp[index]);
		index++;
		this.fDX0 = Double.parseDouble("".equals(temp[index])?"0":temp[index]);
		index++;
		this.nZeroValue = Integer.parseInt("".equals(temp[index])?"0":temp[index]);
		index++;
		// Unlike the positions around it, an empty fPCTK becomes 1, not 0.
		this.fPCTK = Double.parseDouble("".equals(temp[index])?"1":temp[index]);
		index++;
		this.fRate2 = Double.parseDouble("".equals(temp[index])?"0":temp[index]);
		index++;
		this.fPCTB = Double.parseDouble("".equals(temp[index])?"0":temp[index]);
		index++;
		// Both units are taken as they are, with no default, so they can be empty strings.
		this.unit1 = temp[index++];
		this.unit2 = temp[index++];
		this.fOneRatio = Double.parseDouble("".equals(temp[index])?"0":temp[index]);
		index++;
		this.fRMSKC = Double.parseDouble("".equals(temp[index])?"0":temp[index]);
		index++;
		// An empty flag position yields 1, the same value as the field initializer.
		this.NORMALREC1 = Integer.parseInt("".equals(temp[index])?"1":temp[index]);
		index++;
		this.LIMITHIGHPB = Integer.parseInt("".equals(temp[index])?"1":temp[index]);
		index++;
		this.LIMITLOWPB = Integer.parseInt("".equals(temp[index])?"1":temp[index]);
		index++;
		this.CHANGEPB = Integer.parseInt("".equals(temp[index])?"1":temp[index]);
		index++;
		this.LIMITHIGH3PB = Integer.parseInt("".equals(temp[index])?"1":temp[index]);
		index++;
		this.LIMITHIGH5PB = Integer.parseInt("".equals(temp[index])?"1":temp[index]);
		index++;
		this.LIMITHIGH7PB = Integer.parseInt("".equals(temp[index])?"1":temp[index]);
		index++;
		this.byVolType = Integer.parseInt("".equals(temp[index])?"0":temp[index]);
		index++;
		// this field is not stored
		index++;
		this.GDCT = Integer.parseInt("".equals(temp[index])?"1":temp[index]);
		index++;
		this.fLimitHigh2 = Double.parseDouble("".equals(temp[index])?"0":temp[index]);
		index++;
		// An empty position here gives 0, even though the field starts at 1.
		this.LIMITHIGH2PB = Integer.parseInt("".equals(temp[index])?"0":temp[index]);
		index++;
		this.fLimitHighD = Double.parseDouble("".equals(temp[index])?"0":temp[index]);
		index++;
		this.LIMITHIGHDPB = Integer.parseInt("".equals(temp[index])?"1":temp[index]);
		index++;
		this.fGDSampleRate2 = Double.parseDouble("".equals(temp[index])?"0":temp[index]);
		index++;
		// A rate of zero, whether the part was empty or an explicit "0", is replaced according to
		// byType. For example, byType "1" with an empty part 38 gives 463, while byType "0" gives
		// 11585. A nonzero value is kept as read.
		if(fGDSampleRate2 == 0) {
			if(this.byType == 0) {
				fGDSampleRate2 = 11585;
			} else {
				fGDSampleRate2 = 463;
			}
		}
		this.fGDSampleRatio = Double.parseDouble("".equals(temp[index])?"0":temp[index]);
		index++;
		// After a successful fill the ratio is never zero: an empty part or "0" becomes 1.
		if(this.fGDSampleRatio == 0) {
			this.fGDSampleRatio = 1;
		}
		this.GDSAMPLETYPE = Integer.parseInt("".equals(temp[index])?"1":temp[index]);
		index++;
		// All 41 positions parsed, so every field that fill covers now holds data from this line.
		return true;
	}

	/**
	 * Builds the "[ANA<wNo>]" header line, then the 41 values joined by commas in fill's order,
	 * ending with \r\n. fill takes only the second line, with the channel number passed
	 * separately. Doubles print in Java's form, so a "5" read in comes back as "5.0", and
	 * parseDouble reads it again. A name or unit that contains a comma would shift every later
	 * position when the line is read back.
	 */
	public String getString() {
		String rtnStr = "";
		rtnStr += "[ANA" + wNo + "]\r\n";
		rtnStr += chName + ",";
		rtnStr += byType + ",";
		rtnStr += byBaseFreq + ",";
		rtnStr += fLimitHigh + ",";
		rtnStr += fLimitLow + ",";
		rtnStr += fChange + ",";
		rtnStr += fLimitHigh3 + ",";
		rtnStr += fLimitHigh5 + ",";
		rtnStr += fLimitHigh7 + ",";
		rtnStr += fKC1 + ",";
		rtnStr += fX01 + ",";
		rtnStr += fKA1 + ",";
		rtnStr += fKC2 + ",";
		rtnStr += fX02 + ",";
		rtnStr += fKA2 + ",";
		rtnStr += fDX0 + ",";
		rtnStr += nZeroValue + ",";
		rtnStr += fPCTK + ",";
		rtnStr += fRate2 + ",";
		rtnStr += fPCTB + ",";
		rtnStr += unit1 + ",";
		rtnStr += unit2 + ",";
		rtnStr += fOneRatio + ",";
		rtnStr += fRMSKC + ",";
		rtnStr += NORMALREC1 + ",";
		rtnStr += LIMITHIGHPB + ",";
		rtnStr += LIMITLOWPB + ",";
		rtnStr += CHANGEPB + ",";
		rtnStr += LIMITHIGH3PB + ",";
		rtnStr += LIMITHIGH5PB + ",";
		rtnStr += LIMITHIGH7PB + ",";
		rtnStr += byVolType + ",";
		// Position 32, which fill skips, is always written as 0.0 so the later positions keep
		// their indexes.
		rtnStr += "0.0" + ",";
		rtnStr += GDCT + ",";
		rtnStr += fLimitHigh2 + ",";
		rtnStr += LIMITHIGH2PB + ",";
		rtnStr += fLimitHighD + ",";
		rtnStr += LIMITHIGHDPB + ",";
		// Writes the value left after fill's zero handling, so a line read with an empty rate and
		// byType 1 comes back as 463.0.
		rtnStr += fGDSampleRate2 + ",";
		rtnStr += fGDSampleRatio + ",";
		// The last value has no trailing comma, so a re-read still splits into exactly 41 parts.
		rtnStr += GDSAMPLETYPE;
		rtnStr += "\r\n";
		return rtnStr;
	}

	/**
	 * These accessors read and write the public fields directly, with no checks. A value set
	 * through them skips fill's defaults, so setfGDSampleRatio(0) keeps 0.
	 */
	public int getwNo() {
		return wNo;
	}

	public void setwNo(int wNo) {
		this.wNo = wNo;
	}

	public String getchName() {
		return chName;
	}

	public void setchName(String chName) {
		this.chName = chName;
	}

	public int getbyType() {
		return byType;
	}

	public void setbyType(int byType) {
		this.byType = byType;
	}

	public int getbyVolType() {
		return byVolType;
	}

	public void setbyVolType(int byVolType) {
		this.byVolType = byVolType;
	}

	public int getbyBaseFreq() {
		return byBaseFreq;
	}

	public void setbyBaseFreq(int byBaseFreq) {
		this.byBaseFreq = byBaseFreq;
	}

	public double getfLimitHigh() {
		return fLimitHigh;
	}

	public void setfLimitHigh(double fLimitHigh) {
		this.fLimitHigh = fLimitHigh;
	}

	public double getfLimitLow() {
		return fLimitLow;
	}

	public void setfLimitLow(double fLimitLow) {
		this.fLimitLow = fLimitLow;
	}

	public double getfChange() {
		return fChange;
	}

	public void setfChange(double fChange) {
		this.fChange = fChange;
	}

	public double getfLimitHigh2() {
		return fLimitHigh2;
	}

	public void setfLimitHigh2(double fLimitHigh2) {
		this.fLimitHigh2 = fLimitHigh2;
	}

	public double getfLimitHigh3() {
		return fLimitHigh3;
	}

	public void setfLimitHigh3(double fLimitHigh3) {
		this.fLimitHigh3 = fLimitHigh3;
	}

	public double getfLimitHigh5() {
		return fLimitHigh5;
	}

	public void setfLimitHigh5(double fLimitHigh5) {
		this.fLimitHigh5 = fLimitHigh5;
	}

	public double getfLimitHigh7() {
		return fLimitHigh7;
	}

	public void setfLimitHigh7(double fLimitHigh7) {
		this.fLimitHigh7 = fLimitHigh7;
	}

	public double getfLimitHighD() {
		return fLimitHighD;
	}

	public void setfLimitHighD(double fLimitHighD) {
		this.fLimitHighD = fLimitHighD;
	}

	public double getfGDSampleRate2() {
		return fGDSampleRate2;
	}

	public void setfGDSampleRate2(double fGDSampleRate2) {
		this.fGDSampleRate2 = fGDSampleRate2;
	}

	public double getfGDSampleRatio() {
		return fGDSampleRatio;
	}

	public void setfGDSampleRatio(double fGDSampleRatio) {
		this.fGDSampleRatio = fGDSampleRatio;
	}

	public double getfKC1() {
		return fKC1;
	}

	public void setfKC1(double fKC1) {
		this.fKC1 = fKC1;
	}

	public double getfX01() {
		return fX01;
	}

	public void setfX01(double fX01) {
		this.fX01 = fX01;
	}

	public double getfKA1() {
		return fKA1;
	}

	public void setfKA1(double fKA1) {
		this.fKA1 = fKA1;
	}

	public double getfKC2() {
		return fKC2;
	}

	public void setfKC2(double fKC2) {
		this.fKC2 = fKC2;
	}

	public double getfX02() {
		return fX02;
	}

	public void setfX02(double fX02) {
		this.fX02 = fX02;
	}

	public double getfKA2() {
		return fKA2;
	}

	public void setfKA2(double fKA2) {
		this.fKA2 = fKA2;
	}

	public double getfDX0() {
		return fDX0;
	}

	public void setfDX0(double fDX0) {
		this.fDX0 = fDX0;
	}

	public int getnZeroValue() {
		return nZeroValue;
	}

	public void setnZeroValue(int nZeroValue) {
		this.nZeroValue = nZeroValue;
	}

	public double getfPCTK() {
		return fPCTK;
	}

	public void setfPCTK(double fPCTK) {
		this.fPCTK = fPCTK;
	}

	public double getfRate2() {
		return fRate2;
	}

	public void setfRate2(double fRate2) {
		this.fRate2 = fRate2;
	}

	public double getfPCTB() {
		return fPCTB;
	}

	public void setfPCTB(double fPCTB) {
		this.fPCTB = fPCTB;
	}

	public double getfOneRatio() {
		return fOneRatio;
	}

	public void setfOneRatio(double fOneRatio) {
		this.fOneRatio = fOneRatio;
	}

	public double getfRMSKC() {
		return fRMSKC;
	}

	public void setfRMSKC(double fRMSKC) {
		this.fRMSKC = fRMSKC;
	}

	/**
	 * wVsVoltage is not part of the text line, so it stays 0 unless it is set here.
	 */
	public int getwVsVoltage() {
		return wVsVoltage;
	}

	public void setwVsVoltage(int wVsVoltage) {
		this.wVsVoltage = wVsVoltage;
	}

	public String getunit1() {
		return unit1;
	}

	public void setunit1(String unit1) {
		this.unit1 = unit1;
	}

	public String getunit2() {
		return unit2;
	}

	public void setunit2(String unit2) {
		this.unit2 = unit2;
	}

	public int getNORMALREC1() {
		return NORMALREC1;
	}

	public void setNORMALREC1(int nORMALREC1) {
		NORMALREC1 = nORMALREC1;
	}

	public int getLIMITHIGHPB() {
		return LIMITHIGHPB;
	}

	public void setLIMITHIGHPB(int lIMITHIGHPB) {
		LIMITHIGHPB = lIMITHIGHPB;
	}

	public int getLIMITLOWPB() {
		return LIMITLOWPB;
	}

	public void setLIMITLOWPB(int lIMITLOWPB) {
		LIMITLOWPB = lIMITLOWPB;
	}

	public int getCHANGEPB() {
		return CHANGEPB;
	}

	public void setCHANGEPB(int cHANGEPB) {
		CHANGEPB = cHANGEPB;
	}

	public int getLIMITHIGH2PB() {
		return LIMITHIGH2PB;
	}

	public void setLIMITHIGH2PB(int lIMITHIGH2PB) {
		LIMITHIGH2PB = lIMITHIGH2PB;
	}

	public int getLIMITHIGH3PB() {
		return LIMITHIGH3PB;
	}

	public void setLIMITHIGH3PB(int lIMITHIGH3PB) {
		LIMITHIGH3PB = lIMITHIGH3PB;
	}

	public int getLIMITHIGH5PB() {
		return LIMITHIGH5PB;
	}

	public void setLIMITHIGH5PB(int lIMITHIGH5PB) {
		LIMITHIGH5PB = lIMITHIGH5PB;
	}

	public int getLIMITHIGH7PB() {
		return LIMITHIGH7PB;
	}

	public void setLIMITHIGH7PB(int lIMITHIGH7PB) {
		LIMITHIGH7PB = lIMITHIGH7PB;
	}

	public int getLIMITHIGHDPB() {
		return LIMITHIGHDPB;
	}

	public void setLIMITHIGHDPB(int lIMITHIGHDPB) {
		LIMITHIGHDPB = lIMITHIGHDPB;
	}

	public int getGDCT() {
		return GDCT;
	}

	public void setGDCT(int gDCT) {
		GDCT = gDCT;
	}

	public int getGDSAMPLETYPE() {
		return GDSAMPLETYPE;
	}

	public void setGDSAMPLETYPE(int gDSAMPLETYPE) {
		GDSAMPLETYPE = gDSAMPLETYPE;
	}

	public double getfRmsValueR() {
		return fRmsValueR;
	}

	public void setfRmsValueR(double fRmsValueR) {
		this.fRmsValueR = fRmsValueR;
	}

	public double getfRmsValueI() {
		return fRmsValueI;
	}

	public void setfRmsValueI(double fRmsValueI) {
		this.fRmsValueI = fRmsValueI;
	}

	/**
	 * Returns isDiff, which starts false and changes only through setDiff or a direct field write.
	 */
	public boolean getDiff() {
		return isDiff;
	}

	public void setDiff(boolean isDiff) {
		this.isDiff = isDiff;
	}

	@Override
	public String toString() {
		return chName;
	}
}
