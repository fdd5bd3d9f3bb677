/*
 * Holds one system configuration record as public fields and converts it to and from a single
 * comma-separated line. fill splits a line and assigns each field by its fixed position, putting a
 * default in place of a blank field and clamping two sizes. getString writes the same fields in
 * the same order under a section header, so its line, without the header, can be read back by
 * fill. The field order in the two methods must stay in step: adding, removing or moving a field
 * in one but not the other shifts every later field. fill changes the instance in place, so any
 * field it does not assign keeps its previous value.
 */
package com.velvilix.stardfile.parser.model.par;

public class ParSysconfig {
	/**
	 * fill copies the string fields exactly as written, with no trimming and no default. The one
	 * exception is chID, which becomes "0" when it is absent.
	 */
	public String chCompany = "";
	public String chStation = "";
	public String chName = "";
	public String chID = "";
	public int byAddr;
	public int byAddr1;
	public int dwSample;
	public int dwSteadySample;
	public int wADBoardNum;
	public int wDigBoardNum;
	public int wAnalogChnNum;
	public int wDigitalChnNum;
	public int wTotalAnalogChnNum;
	public int wTotalDigitalChnNum;
	public int wASegLength;
	public int wBSegLength;
	public int wCSegLength;
	public int wDSegLength;
	public int wCSegInterval;
	public int wDSegInterval;
	public int wLineNum;
	public int wIntelligentFileNum;
	public double fVoltageLevel;
	public double fFrequencyHigh;
	public double fFrequencyLow;
	public double fCurrentChange;
	public int wCurrentChgTime;
	public double fFrequencyChange;
	public int wFrequencyChgTime;
	public double fOverMagnetism;
	public double fCounterPower;
	public double fNegSequence;
	public double fOverCurrentLowF;
	public double fLowVoltageLimit;
	public int wFrequencyOverCounter;
	public int wCurrentChgCounter;
	public int wAnalogOverCounter;
	public int wAnalogChgCounter;
	public int byAD1GDNetNum;
	public int byAD2GDNetNum;
	public int byAD3GDNetNum;
	public int byAD4GDNetNum;
	public int byAD5GDNetNum;
	public int byAD6GDNetNum;
	public int byGDSampleRcv;
	public int byAD1TDMNum;
	public int byAD2TDMNum;
	public int byAD3TDMNum;
	public int byAD4TDMNum;
	public int byAD5TDMNum;
	public int byAD6TDMNum;
	public int wMaxFaultFile;
	public int wSelfFrame;
	public int byHandleInstant;
	public int byLocationPos;
	public double fxd;
	public double fxq;
	public double fLoseMagnetism;
	public String chSNTPServerIP = "";
	public String chNASIP = "";
	public String chNASMount = "";
	public double fNASCapacity;
	public int wNormalRecInterval;

	/**
	 * fill assigns every int field from here to FPRT except AUTOBUS. It sets MANUALLINECHNNO and
	 * lineChnNoIntStatus only when index 115 holds a value, so until then they keep these initial
	 * values.
	 */
	public int NORMALREC = 1;

	public int byVerifyTime = 1;

	public int byGPSMode = 2;

	public int SNTP = 0;

	public int USENAS = 1;

	public int FQHIGHPB = 1;

	public int FQLOWPB = 1;

	public int CTCHGPB = 1;

	public int FQCHGPB = 1;

	public int LOSEMAGNETISMPB = 1;

	public int OVERMAGNETISMPB = 1;

	public int COUNTERPOWERPB = 1;

	public int NEGSEQUENCEPB = 1;

	public int OVERCURRENTLOWFPB = 1;

	public int GMRP = 1;

	public int GMODE = 1;

	public int TMODE = 1;

	public int AUTOBUS = 1;

	public int STARTPREHANDLE = 1;

	public int MANUALLINECHNNO = 0;

	/**
	 * Mirrors MANUALLINECHNNO: fill sets both together, but getString writes only MANUALLINECHNNO.
	 */
	public int lineChnNoIntStatus = 0;

	public int ANALOGPRT = 1;

	public int DIGITALPRT = 1;

	public int ANALYSEPRT = 1;

	public int PPRT = 1;

	public int QPRT = 1;

	public int FPRT = 1;

	public double fDelta;

	public double fFrequency;

	/**
	 * Parses by position: index 0 is chCompany, 3 is byAddr, 30 is fLoseMagnetism, 34 is
	 * wNormalRecInterval, 88 is byLocationPos, 89 is chID and 115 is MANUALLINECHNNO. Only the
	 * ends of the whole line are trimmed, so a number with spaces around it throws
	 * NumberFormatException, as does any non-numeric text. An array with fewer than 89 entries
	 * throws ArrayIndexOutOfBoundsException. It returns true whenever it finishes.
	 */
	public boolean fill(String title) {
		// String.split drops trailing empty strings, so a line ending in blank fields gives a
		// shorter array. For example, a line ending ",7," stops at the 7, which is why chID is
		// guarded by a length check below.
		String f[] = title.trim().split(",");
		// num is the running field index; each assignment must advance it exactly once, or every
		// later field shifts.
		int num = 0;
		chCompany = f[num++];
		chStation = f[num++];
		chName = f[num++];
		// A blank field is replaced with a default string before parsing; for this and most counts
		// the default is 0.
		byAddr = Integer.parseInt("".equals(f[num]) ? "0" : f[num]);
		num++;
		// A blank sample field defaults to 50, not 0.
		dwSample = Integer.parseInt("".equals(f[num]) ? "50" : f[num]);
		num++;
		wADBoardNum = Integer.parseInt("".equals(f[num]) ? "0" : f[num]);
		num++;
		wDigBoardNum = Integer.parseInt("".equals(f[num]) ? "0" : f[num]);
		num++;
		wAnalogChnNum = Integer.parseInt("".equals(f[num]) ? "0" : f[num]);
		num++;
		wDigitalChnNum = Integer.parseInt("".equals(f[num]) ? "0" : f[num]);
		num++;
		wTotalAnalogChnNum = Integer.parseInt("".equals(f[num]) ? "0" : f[num]);
		num++;
		wTotalDigitalChnNum = Integer.parseInt("".equals(f[num]) ? "0" : f[num]);
		num++;
		wASegLength = Integer.parseInt("".equals(f[num]) ? "0" : f[num]);
		num++;
		wBSegLength = Integer.parseInt("".equals(f[num]) ? "0" : f[num]);
		num++;
		wCSegLength = Integer.parseInt("".equals(f[num]) ? "0" : f[num]);
		num++;
		wDSegLength = Integer.parseInt("".equals(f[num]) ? "0" : f[num]);
		num++;
		wCSegInterval = Integer.parseInt("".equals(f[num]) ? "0" : f[num]);
		num++;
		wDSegInterval = Integer.parseInt("".equals(f[num]) ? "0" : f[num]);
		num++;
		wLineNum = Integer.parseInt("".equals(f[num]) ? "0" : f[num]);
		num++;
		// getString writes doubles in forms such as "50.0", which Double.parseDouble reads back.
		fVoltageLevel = Double.parseDouble("".equals(f[num]) ? "0" : f[num]);
		num++;
		fFrequencyHigh = Double.parseDouble("".equals(f[num]) ? "0" : f[num]);
		num++;
		fFrequencyLow = Double.parseDouble("".equals(f[num]) ? "0" : f[num]);
		num++;
		fCurrentChange = Double.parseDouble("".equals(f[num]) ? "0" : f[num]);
		num++;
		wCurrentChgTime = Integer.parseInt("".equals(f[num]) ? "0" : f[num]);
		num++;
		fLowVoltageLimit = Double.parseDouble("".equals(f[num]) ? "0" : f[num]);
		num++;
		wFrequencyOverCounter = Integer.parseInt("".equals(f[num]) ? "0" : f[num]);
		num++;
		wCurrentChgCounter = Integer.parseInt("".equals(f[num]) ? "0" : f[num]);
		num++;
		wAnalogOverCounter = Integer.parseInt("".equals(f[num]) ? "0" : f[num]);
		num++;
		wAnalogChgCounter = Integer.parseInt("".equals(f[num]) ? "0" : f[num]);
		num++;
		fxd = Double.parseDouble("".equals(f[num]) ? "0" : f[num]);
		num++;
		fxq = Double.parseDouble("".equals(f[num]) ? "0" : f[num]);
		num++;
		fLoseMagnetism = Double.parseDouble("".equals(f[num]) ? "0" : f[num]);
		// Indices 31 to 33 are skipped without being read. getString writes them as three empty
		// fields, so wNormalRecInterval stays at index 34.
		num++;
		num++;
		num++;
		num++;
		wNormalRecInterval = Integer.parseInt("".equals(f[num]) ? "0" : f[num]);
		num++;
		// Flag fields default to 1 when blank, matching their initializers, except where noted
		// below.
		FQHIGHPB = Integer.parseInt("".equals(f[num]) ? "1" : f[num]);
		num++;
		FQLOWPB = Integer.parseInt("".equals(f[num]) ? "1" : f[num]);
		num++;
		CTCHGPB = Integer.parseInt("".equals(f[num]) ? "1" : f[num]);
		num++;
		COUNTERPOWERPB = Integer.parseInt("".equals(f[num]) ? "1" : f[num]);
		num++;
		LOSEMAGNETISMPB = Integer.parseInt("".equals(f[num]) ? "1" : f[num]);
		num++;
		byVerifyTime = Integer.parseInt("".equals(f[num]) ? "1" : f[num]);
		num++;
		// byGPSMode defaults to 2 when blank.
		byGPSMode = Integer.parseInt("".equals(f[num]) ? "2" : f[num]);
		num++;
		// GMODE and TMODE default to 0 when blank, although their initializers are 1.
		GMODE = Integer.parseInt("".equals(f[num]) ? "0" : f[num]);
		num++;
		TMODE = Integer.parseInt("".equals(f[num]) ? "0" : f[num]);
		num++;
		NORMALREC = Integer.parseInt("".equals(f[num]) ? "1" : f[num]);
		num++;
		ANALOGPRT = Integer.parseInt("".equals(f[num]) ? "1" : f[num]);
		num++;
		DIGITALPRT = Integer.parseInt("".equals(f[num]) ? "1" : f[num]);
		num++;
		ANALYSEPRT = Integer.parseInt("".equals(f[num]) ? "1" : f[num]);
		num++;
		PPRT = Integer.parseInt("".equals(f[num]) ? "1" : f[num]);
		num++;
		QPRT = Integer.parseInt("".equals(f[num]) ? "1" : f[num]);
		num++;
		FPRT = Integer.parseInt("".equals(f[num]) ? "1" : f[num]);
		num++;
		fOverMagnetism = Double.parseDouble("".equals(f[num]) ? "0" : f[num]);
		num++;
		OVERMAGNETISMPB = Integer.parseInt("".equals(f[num]) ? "1" : f[num]);
		num++;
		fCounterPower = Double.parseDouble("".equals(f[num]) ? "0" : f[num]);
		num++;
		fNegSequence = Double.parseDouble("".equals(f[num]) ? "0" : f[num]);
		num++;
		NEGSEQUENCEPB = Integer.parseInt("".equals(f[num]) ? "1" : f[num]);
		num++;
		fOverCurrentLowF = Double.parseDouble("".equals(f[num]) ? "0" : f[num]);
		num++;
		OVERCURRENTLOWFPB = Integer.parseInt("".equals(f[num]) ? "1" : f[num]);
		num++;
		byAD1GDNetNum = Integer.parseInt("".equals(f[num]) ? "0" : f[num]);
		num++;
		byAD2GDNetNum = Integer.parseInt("".equals(f[num]) ? "0" : f[num]);
		num++;
		byAD3GDNetNum = Integer.parseInt("".equals(f[num]) ? "0" : f[num]);
		num++;
		byAD4GDNetNum = Integer.parseInt("".equals(f[num]) ? "0" : f[num]);
		num++;
		byAD5GDNetNum = Integer.parseInt("".equals(f[num]) ? "0" : f[num]);
		num++;
		byAD6GDNetNum = Integer.parseInt("".equals(f[num]) ? "0" : f[num]);
		num++;
		byGDSampleRcv = Integer.parseInt("".equals(f[num]) ? "0" : f[num]);
		num++;
		STARTPREHANDLE = Integer.parseInt("".equals(f[num]) ? "1" : f[num]);
		num++;
		wIntelligentFileNum = Integer.parseInt("".equals(f[num]) ? "0" : f[num]);
		num++;
		byAddr1 = Integer.parseInt("".equals(f[num]) ? "0" : f[num]);
		num++;
		wFrequencyChgTime = Integer.parseInt("".equals(f[num]) ? "0" : f[num]);
		num++;
		fFrequencyChange = Double.parseDouble("".equals(f[num]) ? "0" : f[num]);
		num++;
		// FQCHGPB also defaults to 0 when blank, while its initializer is 1.
		FQCHGPB = Integer.parseInt("".equals(f[num]) ? "0" : f[num]);
		num++;
		SNTP = Integer.parseInt("".equals(f[num]) ? "0" : f[num]);
		num++;
		// String fields are taken as written, including an empty string, and advance num inline.
		chSNTPServerIP = f[num++];
		USENAS = Integer.parseInt("".equals(f[num]) ? "1" : f[num]);
		num++;
		chNASIP = f[num++];
		chNASMount = f[num++];
		dwSteadySample = Integer.parseInt("".equals(f[num]) ? "0" : f[num]);
		num++;
		fNASCapacity = Double.parseDouble("".equals(f[num]) ? "0" : f[num]);
		num++;
		wMaxFaultFile = Integer.parseInt("".equals(f[num]) ? "0" : f[num]);
		num++;
		// Out-of-range values fall back to 10, including a blank field read as 0. For example, 3
		// becomes 10, 500 stays 500 and 501 becomes 10.
		if (wMaxFaultFile < 5 || wMaxFaultFile > 500) {
			wMaxFaultFile = 10;
		}
		wSelfFrame = Integer.parseInt("".equals(f[num]) ? "0" : f[num]);
		num++;
		// Same clamp with bounds 100 and 8192 and fallback 4096; for example, a blank field gives
		// 0 and then 4096.
		if (wSelfFrame < 100 || wSelfFrame > 8192) {
			wSelfFrame = 4096;
		}
		GMRP = Integer.parseInt("".equals(f[num]) ? "1" : f[num]);
		num++;
		byAD1TDMNum = Integer.parseInt("".equals(f[num]) ? "0" : f[num]);
		num++;
		byAD2TDMNum = Integer.parseInt("".equals(f[num]) ? "0" : f[num]);
		num++;
		byAD3TDMNum = Integer.parseInt("".equals(f[num]) ? "0" : f[num]);
		num++;
		byAD4TDMNum = Integer.parseInt("".equals(f[num]) ? "0" : f[num]);
		num++;
		byAD5TDMNum = Integer.parseInt("".equals(f[num]) ? "0" : f[num]);
		num++;
		byAD6TDMNum = Integer.parseInt("".equals(f[num]) ? "0" : f[num]);
		num++;
		byHandleInstant = Integer.parseInt("".equals(f[num]) ? "0" : f[num]);
		num++;
		byLocationPos = Integer.parseInt("".equals(f[num]) ? "0" : f[num]);
		num++;
		// num is 89 here. chID becomes "0" when the array ends before that index, including when
		// split dropped chID as a trailing blank.
		if (num >= f.length) {
			chID = "0";
		} else {
			chID = f[num++];
		}

		// MANUALLINECHNNO is read by the fixed index 115, not through num, and only when that
		// field exists and is not blank after trimming. The untrimmed text is what gets parsed, so
		// " 3" throws. Otherwise both fields keep what they held before, including values from an
		// earlier fill on this instance.
		if (f.length > 115 && !f[115].trim().equals("")) {
			MANUALLINECHNNO = Integer.parseInt(f[115]);
			lineChnNoIntStatus = MANUALLINECHNNO;
		}
		return true;
	}

	/**
	 * Builds the section header and one line holding the fields in the order fill reads them, each
	 * followed by a comma, ending in CRLF. Nothing is escaped, so a comma inside a string field
	 * would shift every field after it when fill reads the line back.
	 */
	public String getString() {
		String strRet = "";
		strRet += "[SYSCONFIG]\r\n";
		strRet += chCompany + ",";
		strRet += chStation + ",";
		strRet += chName + ",";
		strRet += byAddr + ",";
		strRet += dwSample + ",";
		strRet += wADBoardNum + ",";
		strRet += wDigBoardNum + ",";
		strRet += wAnalogChnNum + ",";
		strRet += wDigitalChnNum + ",";
		strRet += wTotalAnalogChnNum + ",";
		strRet += wTotalDigitalChnNum + ",";
		strRet += wASegLength + ",";
		strRet += wBSegLength + ",";
		strRet += wCSegLength + ",";
		strRet += wDSegLength + ",";
		strRet += wCSegInterval + ",";
		strRet += wDSegInterval + ",";
		strRet += wLineNum + ",";
		strRet += fVoltageLevel + ",";
		strRet += fFrequencyHigh + ",";
		strRet += fFrequencyLow + ",";
		strRet += fCurrentChange + ",";
		strRet += wCurrentChgTime + ",";
		strRet += fLowVoltageLimit + ",";
		strRet += wFrequencyOverCounter + ",";
		strRet += wCurrentChgCounter + ",";
		strRet += wAnalogOverCounter + ",";
		strRet += wAnalogChgCounter + ",";
		strRet += fxd + ",";
		strRet += fxq + ",";
		strRet += fLoseMagnetism + ",";
		// Three empty fields fill indices 31 to 33, which fill skips.
		strRet += ",";
		strRet += ",";
		strRet += ",";
		strRet += wNormalRecInterval + ",";
		strRet += FQHIGHPB + ",";
		strRet += FQLOWPB + ",";
		strRet += CTCHGPB + ",";
		strRet += COUNTERPOWERPB + ",";
		strRet += LOSEMAGNETISMPB + ",";
		strRet += byVerifyTime + ",";
		strRet += byGPSMode + ",";
		strRet += GMODE + ",";
		strRet += TMODE + ",";
		strRet += NORMALREC + ",";
		strRet += ANALOGPRT + ",";
		strRet += DIGITALPRT + ",";
		strRet += ANALYSEPRT + ",";
		strRet += PPRT + ",";
		strRet += QPRT + ",";
		strRet += FPRT + ",";
		strRet += fOverMagnetism + ",";
		strRet += OVERMAGNETISMPB + ",";
		strRet += fCounterPower + ",";
		strRet += fNegSequence + ",";
		strRet += NEGSEQUENCEPB + ",";
		strRet += fOverCurrentLowF + ",";
		strRet += OVERCURRENTLOWFPB + ",";
		strRet += byAD1GDNetNum + ",";
		strRet += byAD2GDNetNum + ",";
		strRet += byAD3GDNetNum + ",";
		strRet += byAD4GDNetNum + ",";
		strRet += byAD5GDNetNum + ",";
		strRet += byAD6GDNetNum + ",";
		strRet += byGDSampleRcv + ",";
		strRet += STARTPREHANDLE + ",";
		strRet += wIntelligentFileNum + ",";
		strRet += byAddr1 + ",";
		strRet += wFrequencyChgTime + ",";
		strRet += fFrequencyChange + ",";
		strRet += FQCHGPB + ",";
		strRet += SNTP + ",";
		strRet += chSNTPServerIP + ",";
		strRet += USENAS + ",";
		strRet += chNASIP + ",";
		strRet += chNASMount + ",";
		strRet += dwSteadySample + ",";
		strRet += fNASCapacity + ",";
		strRet += wMaxFaultFile + ",";
		strRet += wSelfFrame + ",";
		strRet += GMRP + ",";
		strRet += byAD1TDMNum + ",";
		strRet += byAD2TDMNum + ",";
		strRet += byAD3TDMNum + ",";
		strRet += byAD4TDMNum + ",";
		strRet += byAD5TDMNum + ",";
		strRet += byAD6TDMNum + ",";
		strRet += byHandleInstant + ",";
		strRet += byLocationPos + ",";
		// chID lands at index 89, the position fill reads it from.
		strRet += chID + ",";
		// Space-only padding fields follow chID, and fill never parses them. fill reads
		// MANUALLINECHNNO only from index 115, so the number of padded fields before it must keep
		// it at that index.
		strRet += " , , , , , , , , , , , , , , , , , , , , , , , , ,";
		strRet += MANUALLINECHNNO + ", , , , ,";
		strRet += " , , , , , , , , , ,";
		// The line ends with CRLF, which the trim in fill removes before splitting.
		strRet += " , , , , , ,\r\n";
		return strRet;
	}
}
