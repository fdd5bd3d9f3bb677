/*
 * Holds the parameters of one line and converts them to and from one comma-separated text row.
 * fill splits a row and pads a short one. It then reads cells into the public fields by a running
 * index and finally builds display strings from the complex impedance and admittance pairs.
 * getOneLine writes the same fields back in the same positional order, and getString puts that row
 * under a header that carries wNo. getDigitalNos gathers the nonzero protection, reclose and
 * breaker numbers, while the two static methods build instances from fastjson objects instead of
 * text.
 */
package com.velvilix.stardfile.parser.model.par;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.velvilix.stardfile.parser.model.IDeviceOne;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Every field is public, so code can change a value without going through its setter. The derived
 * strings fZxzk to fDczk are recomputed from their real and imaginary parts only inside fill.
 */
public class ParLineParameter {
	/**
	 * Not part of the comma row. fill takes it as a separate argument, and getString writes it
	 * into the "[LN" header line instead of the row.
	 */
	public int wNo;
	public String chName = "";
	public int chPhaseNum;
	/**
	 * This and the other Re/Im pairs are written as separate cells. At the end of fill they are
	 * joined into the text fields fZxzk, fLxzk, fZxdn, fLxdn, fBczk and fDczk.
	 */
	public double fReZ1;
	public double fImZ1;
	public double fReZ0;
	public double fImZ0;
	public double fReY1;
	public double fImY1;
	public double fReY0;
	public double fImY0;
	public double fReNearZ1;
	public double fImNearZ1;
	public double fReRemoteZ1;
	public double fImRemoteZ1;
	public double fLineLength;
	/**
	 * Written at row position 63, near the end, not next to the other type fields.
	 */
	public int byObjType;
	/**
	 * getByIsLocationStr treats only 0 as the ranging case. fill sets 1 both for a blank cell and
	 * for an unparsable one.
	 */
	public int byIsLocation;
	/**
	 * In fill a blank cell gives 0 but an unparsable cell gives -1, so -1 marks a bad cell rather
	 * than a missing one.
	 */
	public int byType;
	public int wParallelNo;
	/**
	 * Its imaginary partner fImParallelZ1 sits at position 18, while this real part sits at
	 * position 58. The two halves of the pair are far apart in the row.
	 */
	public double fReParallelZ1;
	public double fImParallelZ1;
	public double fReShuntReactor1;
	public double fImShuntReactor1;
	public double fReShuntReactor0;
	public double fImShuntReactor0;
	public int wVsBus;
	public int wMergeLineNo;
	public int byMergeMethod;
	/**
	 * The six unit strings are copied into and out of the row unchanged. A comma or full-width
	 * comma inside one would shift every later cell on read-back.
	 */
	public String punit1 = "";
	public String punit2 = "";
	public String qunit1 = "";
	public String qunit2 = "";
	public String sunit1 = "";
	public String sunit2 = "";
	public double fPositiveHigh;
	public double fPositiveLow;
	public double fPositiveChg;
	public double fNegativeHigh;
	public double fNegativeChg;
	public double fZeroHigh;
	public double fZeroChg;
	public int byFaultActModeM;
	public int wProtectNoM;
	public int wProtectANoM;
	public int wProtectBNoM;
	public int wProtectCNoM;
	public int wRecloseNoM;// 重合闸
	public int byFaultActModeB;
	public int wProtectNoB;
	public int wProtectANoB;
	public int wProtectBNoB;
	public int wProtectCNoB;
	public int wRecloseNoB;// 重合闸
	public int wBreakerNo;// 开关
	public int wBreakerANo;// A相开关
	public int wBreakerBNo;// B相开关
	public int wBreakerCNo;// C相开关
	/**
	 * Row position 51. A new object starts at 1. fill gives 1 for a blank cell and 0 for a cell
	 * that cannot be parsed.
	 */
	public int NORMALREC = 1;

	public int getNORMALREC() {
		return NORMALREC;
	}

	public void setNORMALREC(int nORMALREC) {
		NORMALREC = nORMALREC;
	}

	/**
	 * This flag and the seven flags declared further down, POSITIVELOWPB through AUTOBUS, occupy
	 * row positions 43 to 50. They follow the same blank-to-1, bad-to-0 rule as NORMALREC.
	 */
	public int POSITIVEHIGHPB = 1;// * 故障测距正序过电流拒动闭锁 */

	public int getPOSITIVEHIGHPB() {
		return POSITIVEHIGHPB;
	}

	public void setPOSITIVEHIGHPB(int pOSITIVEHIGHPB) {
		POSITIVEHIGHPB = pOSITIVEHIGHPB;
	}

	public int getPOSITIVELOWPB() {
		return POSITIVELOWPB;
	}

	public void setPOSITIVELOWPB(int pOSITIVELOWPB) {
		POSITIVELOWPB = pOSITIVELOWPB;
	}

	public int getPOSITIVECHGPB() {
		return POSITIVECHGPB;
	}

	public void setPOSITIVECHGPB(int pOSITIVECHGPB) {
		POSITIVECHGPB = pOSITIVECHGPB;
	}

	public int getNEGATIVEHIGHPB() {
		return NEGATIVEHIGHPB;
	}

	public void setNEGATIVEHIGHPB(int nEGATIVEHIGHPB) {
		NEGATIVEHIGHPB = nEGATIVEHIGHPB;
	}

	public int getNEGATIVECHGPB() {
		return NEGATIVECHGPB;
	}

	public void setNEGATIVECHGPB(int nEGATIVECHGPB) {
		NEGATIVECHGPB = nEGATIVECHGPB;
	}

	public int getZEROHIGHPB() {
		return ZEROHIGHPB;
	}

	public void setZEROHIGHPB(int zEROHIGHPB) {
		ZEROHIGHPB = zEROHIGHPB;
	}

	public int getZEROCHGPB() {
		return ZEROCHGPB;
	}

	public void setZEROCHGPB(int zEROCHGPB) {
		ZEROCHGPB = zEROCHGPB;
	}

	public int getAUTOBUS() {
		return AUTOBUS;
	}

	public void setAUTOBUS(int aUTOBUS) {
		AUTOBUS = aUTOBUS;
	}

	public int POSITIVELOWPB = 1;// * 正序低电压失电闭锁 */
	public int POSITIVECHGPB = 1;// * 正序突变量失电闭锁 */
	public int NEGATIVEHIGHPB = 1;// * 负序过电压失电闭锁 */
	public int NEGATIVECHGPB = 1;// * 负序突变量失电闭锁 */
	public int ZEROHIGHPB = 1;// * 零序过电压失电闭锁 */
	public int ZEROCHGPB = 1;// * 零序突变量失电闭锁 */
	public int AUTOBUS = 1;// * 自适应选择母线 */

	/**
	 * A new object starts at 1, which getNEGPTStr and getNEGCTStr show as reversed. After fill
	 * reads a blank cell the value is 0, which shows as normal.
	 */
	public int NEGPT = 1;// * PT是否反相 */
	public int NEGCT = 1;// * CT是否反相 */

	/**
	 * Not read by fill and not written by getOneLine, so they survive only through the setters or
	 * JSON conversion.
	 */
	public double fP;
	public double fQ;

	/**
	 * Built by fill in the form re + "+j" + im using Java's double-to-string rules. For example,
	 * fReZ1 = 0.5 and fImZ1 = -3.2 give "0.5+j-3.2".
	 */
	public String fZxzk = "";
	public String fLxzk = "";
	public String fZxdn = "";
	public String fLxdn = "";
	public String fBczk = "";
	public String fDczk = "";
	/**
	 * Four channel numbers, written at row positions 74 to 77. They stay at 0 until a row long
	 * enough to carry them is read.
	 */
	public int[] wChnNo = new int[4];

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

	public int getchPhaseNum() {
		return chPhaseNum;
	}

	public void setchPhaseNum(int chPhaseNum) {
		this.chPhaseNum = chPhaseNum;
	}

	public double getfReZ1() {
		return fReZ1;
	}

	public void setfReZ1(double fReZ1) {
		this.fReZ1 = fReZ1;
	}

	public double getfImZ1() {
		return fImZ1;
	}

	public void setfImZ1(double fImZ1) {
		this.fImZ1 = fImZ1;
	}

	public double getfReZ0() {
		return fReZ0;
	}

	public void setfReZ0(double fReZ0) {
		this.fReZ0 = fReZ0;
	}

	public double getfImZ0() {
		return fImZ0;
	}

	public void setfImZ0(double fImZ0) {
		this.fImZ0 = fImZ0;
	}

	public double getfReY1() {
		return fReY1;
	}

	public void setfReY1(double fReY1) {
		this.fReY1 = fReY1;
	}

	public double getfImY1() {
		return fImY1;
	}

	public void setfImY1(double fImY1) {
		this.fImY1 = fImY1;
	}

	public double getfReY0() {
		return fReY0;
	}

	public void setfReY0(double fReY0) {
		this.fReY0 = fReY0;
	}

	public double getfImY0() {
		return fImY0;
	}

	public void setfImY0(double fImY0) {
		this.fImY0 = fImY0;
	}

	public double getfReNearZ1() {
		return fReNearZ1;
	}

	public void setfReNearZ1(double fReNearZ1) {
		this.fReNearZ1 = fReNearZ1;
	}

	public double getfImNearZ1() {
		return fImNearZ1;
	}

	public void setfImNearZ1(double fImNearZ1) {
		this.fImNearZ1 = fImNearZ1;
	}

	public double getfReRemoteZ1() {
		return fReRemoteZ1;
	}

	public void setfReRemoteZ1(double fReRemoteZ1) {
		this.fReRemoteZ1 = fReRemoteZ1;
	}

	public double getfImRemoteZ1() {
		return fImRemoteZ1;
	}

	public void setfImRemoteZ1(double fImRemoteZ1) {
		this.fImRemoteZ1 = fImRemoteZ1;
	}

	public double getfLineLength() {
		return fLineLength;
	}

	public void setfLineLength(double fLineLength) {
		this.fLineLength = fLineLength;
	}

	public int getbyObjType() {
		return byObjType;
	}

	public void setbyObjType(int byObjType) {
		this.byObjType = byObjType;
	}

	public int getbyIsLocation() {
		return byIsLocation;
	}

	/**
	 * Any value other than 0 yields the non-ranging text. The default of 1 that fill gives a blank
	 * cell therefore shows as "不测距".
	 */
	public String getByIsLocationStr() {
		if (this.byIsLocation == 0) {
			return "测距";
		} else {
			return "不测距";
		}
	}

	public void setbyIsLocation(int byIsLocation) {
		this.byIsLocation = byIsLocation;
	}

	public int getbyType() {
		return byType;
	}

	public void setbyType(int byType) {
		this.byType = byType;
	}

	public int getwParallelNo() {
		return wParallelNo;
	}

	public void setwParallelNo(int wParallelNo) {
		this.wParallelNo = wParallelNo;
	}

	public double getfReParallelZ1() {
		return fReParallelZ1;
	}

	public void setfReParallelZ1(double fReParallelZ1) {
		this.fReParallelZ1 = fReParallelZ1;
	}

	public double getfImParallelZ1() {
		return fImParallelZ1;
	}

	public void setfImParallelZ1(double fImParallelZ1) {
		this.fImParallelZ1 = fImParallelZ1;
	}

	public double getfReShuntReactor1() {
		return fReShuntReactor1;
	}

	public void setfReShuntReactor1(double fReShuntReactor1) {
		this.fReShuntReactor1 = fReShuntReactor1;
	}

	public double getfImShuntReactor1() {
		return fImShuntReactor1;
	}

	public void setfImShuntReactor1(double fImShuntReactor1) {
		this.fImShuntReactor1 = fImShuntReactor1;
	}

	public double getfReShuntReactor0() {
		return fReShuntReactor0;
	}

	public void setfReShuntReactor0(double fReShuntReactor0) {
		this.fReShuntReactor0 = fReShuntReactor0;
	}

	public double getfImShuntReactor0() {
		return fImShuntReactor0;
	}

	public void setfImShuntReactor0(double fImShuntReactor0) {
		this.fImShuntReactor0 = fImShuntReactor0;
	}

	public int getwVsBus() {
		return wVsBus;
	}

	public void setwVsBus(int wVsBus) {
		this.wVsBus = wVsBus;
	}

	public int getwMergeLineNo() {
		return wMergeLineNo;
	}

	public void setwMergeLineNo(int wMergeLineNo) {
		this.wMergeLineNo = wMergeLineNo;
	}

	public int getbyMergeMethod() {
		return byMergeMethod;
	}

	public void setbyMergeMethod(int byMergeMethod) {
		this.byMergeMethod = byMergeMethod;
	}

	public String getpunit1() {
		return punit1;
	}

	public void setpunit1(String punit1) {
		this.punit1 = punit1;
	}

	public String getpunit2() {
		return punit2;
	}

	public void setpunit2(String punit2) {
		this.punit2 = punit2;
	}

	public String getqunit1() {
		return qunit1;
	}

	public void setqunit1(String qunit1) {
		this.qunit1 = qunit1;
	}

	public String getqunit2() {
		return qunit2;
	}

	public void setqunit2(String qunit2) {
		this.qunit2 = qunit2;
	}

	public String getsunit1() {
		return sunit1;
	}

	public void setsunit1(String sunit1) {
		this.sunit1 = sunit1;
	}

	public String getsunit2() {
		return sunit2;
	}

	public void setsunit2(String sunit2) {
		this.sunit2 = sunit2;
	}

	public double getfPositiveHigh() {
		return fPositiveHigh;
	}

	public void setfPositiveHigh(double fPositiveHigh) {
		this.fPositiveHigh = fPositiveHigh;
	}

	public double getfPositiveLow() {
		return fPositiveLow;
	}

	public void setfPositiveLow(double fPositiveLow) {
		this.fPositiveLow = fPositiveLow;
	}

	public double getfPositiveChg() {
		return fPositiveChg;
	}

	public void setfPositiveChg(double fPositiveChg) {
		this.fPositiveChg = fPositiveChg;
	}

	public double getfNegativeHigh() {
		return fNegativeHigh;
	}

	public void setfNegativeHigh(double fNegativeHigh) {
		this.fNegativeHigh = fNegativeHigh;
	}

	public double getfNegativeChg() {
		return fNegativeChg;
	}

	public void setfNegativeChg(double fNegativeChg) {
		this.fNegativeChg = fNegativeChg;
	}

	public double getfZeroHigh() {
		return fZeroHigh;
	}

	public void setfZeroHigh(double fZeroHigh) {
		this.fZeroHigh = fZeroHigh;
	}

	public double getfZeroChg() {
		return fZeroChg;
	}

	public void setfZeroChg(double fZeroChg) {
		this.fZeroChg = fZeroChg;
	}

	public int getbyFaultActModeM() {
		return byFaultActModeM;
	}

	public void setbyFaultActModeM(int byFaultActModeM) {
		this.byFaultActModeM = byFaultActModeM;
	}

	public int getwProtectNoM() {
		return wProtectNoM;
	}

	public void setwProtectNoM(int wProtectNoM) {
		this.wProtectNoM = wProtectNoM;
	}

	public int getwProtectANoM() {
		return wProtectANoM;
	}

	public void setwProtectANoM(int wProtectANoM) {
		this.wProtectANoM = wProtectANoM;
	}

	public int getwProtectBNoM() {
		return wProtectBNoM;
	}

	public void setwProtectBNoM(int wProtectBNoM) {
		this.wProtectBNoM = wProtectBNoM;
	}

	public int getwProtectCNoM() {
		return wProtectCNoM;
	}

	public void setwProtectCNoM(int wProtectCNoM) {
		this.wProtectCNoM = wProtectCNoM;
	}

	public int getwRecloseNoM() {
		return wRecloseNoM;
	}

	public void setwRecloseNoM(int wRecloseNoM) {
		this.wRecloseNoM = wRecloseNoM;
	}

	public int getbyFaultActModeB() {
		return byFaultActModeB;
	}

	public void setbyFaultActModeB(int byFaultActModeB) {
		this.byFaultActModeB = byFaultActModeB;
	}

	public int getwProtectNoB() {
		return wProtectNoB;
	}

	public void setwProtectNoB(int wProtectNoB) {
		this.wProtectNoB = wProtectNoB;
	}

	public int getwProtectANoB() {
		return wProtectANoB;
	}

	public void setwProtectANoB(int wProtectANoB) {
		this.wProtectANoB = wProtectANoB;
	}

	public int getwProtectBNoB() {
		return wProtectBNoB;
	}

	public void setwProtectBNoB(int wProtectBNoB) {
		this.wProtectBNoB = wProtectBNoB;
	}

	public int getwProtectCNoB() {
		return wProtectCNoB;
	}

	public void setwProtectCNoB(int wProtectCNoB) {
		this.wProtectCNoB = wProtectCNoB;
	}

	public int getwRecloseNoB() {
		return wRecloseNoB;
	}

	public void setwRecloseNoB(int wRecloseNoB) {
		this.wRecloseNoB = wRecloseNoB;
	}

	public int getwBreakerNo() {
		return wBreakerNo;
	}

	public void setwBreakerNo(int wBreakerNo) {
		this.wBreakerNo = wBreakerNo;
	}

	public int getwBreakerANo() {
		return wBreakerANo;
	}

	public void setwBreakerANo(int wBreakerANo) {
		this.wBreakerANo = wBreakerANo;
	}

	public int getwBreakerBNo() {
		return wBreakerBNo;
	}

	public void setwBreakerBNo(int wBreakerBNo) {
		this.wBreakerBNo = wBreakerBNo;
	}

	public int getwBreakerCNo() {
		return wBreakerCNo;
	}

	public void setwBreakerCNo(int wBreakerCNo) {
		this.wBreakerCNo = wBreakerCNo;
	}

	public int getNEGPT() {
		return NEGPT;
	}

	/**
	 * Only 0 is reported as normal. Every other value, including negatives, is reported as
	 * reversed.
	 */
	public String getNEGPTStr() {
		if (this.NEGPT == 0) {
			return "正常";
		} else {
			return "反向";
		}
	}

	public void setNEGPT(int nEGPT) {
		NEGPT = nEGPT;
	}

	public int getNEGCT() {
		return NEGCT;
	}

	/**
	 * Same rule as getNEGPTStr: 0 maps to normal and any other value maps to reversed.
	 */
	public String getNEGCTStr() {
		if (this.NEGCT == 0) {
			return "正常";
		} else {
			return "反向";
		}
	}

	public void setNEGCT(int nEGCT) {
		NEGCT = nEGCT;
	}

	public double getfP() {
		return fP;
	}

	public void setfP(double fP) {
		this.fP = fP;
	}

	public double getfQ() {
		return fQ;
	}

	public void setfQ(double fQ) {
		this.fQ = fQ;
	}

	public String getfZxzk() {
		return fZxzk;
	}

	public void setfZxzk(String fZxzk) {
		this.fZxzk = fZxzk;
	}

	public String getfLxzk() {
		return fLxzk;
	}

	public void setfLxzk(String fLxzk) {
		this.fLxzk = fLxzk;
	}

	public String getfZxdn() {
		return fZxdn;
	}

	public void setfZxdn(String fZxdn) {
		this.fZxdn = fZxdn;
	}

	public String getfLxdn() {
		return fLxdn;
	}

	public void setfLxdn(String fLxdn) {
		this.fLxdn = fLxdn;
	}

	public String getfBczk() {
		return fBczk;
	}

	public void setfBczk(String fBczk) {
		this.fBczk = fBczk;
	}

	public String getfDczk() {
		return fDczk;
	}

	public void setfDczk(String fDczk) {
		this.fDczk = fDczk;
	}

	/**
	 * Neither this flag nor iDeviceOne is written by getOneLine or set by fill. A text round trip
	 * drops them.
	 */
	public boolean isDiff = false;
	public IDeviceOne iDeviceOne;

	public boolean getisDiff() {
		return isDiff;
	}

	public void setisDiff(boolean isDiff) {
		this.isDiff = isDiff;
	}

	/**
	 * Returns the raw name, so a fresh object prints as an empty string.
	 */
	@Override
	public String toString() {
		return chName;
	}

	/**
	 * Returns the protection, reclose and breaker numbers in a fixed order: the M group (main, A,
	 * B, C, reclose), then the B group, then the four breakers. Zero means unassigned and is
	 * skipped. Duplicates are kept, so wProtectNoM = 3, wRecloseNoM = 7 and wBreakerNo = 3 give
	 * [3, 7, 3].
	 */
	public List<Integer> getDigitalNos() {
		List<Integer> digitalNos = new ArrayList<>();
		if (wProtectNoM != 0) {
			digitalNos.add(wProtectNoM);
		}
		if (wProtectANoM != 0) {
			digitalNos.add(wProtectANoM);
		}
		if (wProtectBNoM != 0) {
			digitalNos.add(wProtectBNoM);
		}
		if (wProtectCNoM != 0) {
			digitalNos.add(wProtectCNoM);
		}
		if (wRecloseNoM != 0) {
			digitalNos.add(wRecloseNoM);
		}
		if (wProtectNoB != 0) {
			digitalNos.add(wProtectNoB);
		}
		if (wProtectANoB != 0) {
			digitalNos.add(wProtectANoB);
		}
		if (wProtectBNoB != 0) {
			digitalNos.add(wProtectBNoB);
		}
		if (wProtectCNoB != 0) {
			digitalNos.add(wProtectCNoB);
		}
		if (wRecloseNoB != 0) {
			digitalNos.add(wRecloseNoB);
		}
		if (wBreakerNo != 0) {
			digitalNos.add(wBreakerNo);
		}
		if (wBreakerANo != 0) {
			digitalNos.add(wBreakerANo);
		}
		if (wBreakerBNo != 0) {
			digitalNos.add(wBreakerBNo);
		}
		if (wBreakerCNo != 0) {
			digitalNos.add(wBreakerCNo);
		}
		return digitalNos;
	}

	/**
	 * Maps JSON keys onto this class through fastjson. The result depends on fastjson's property
	 * matching for the accessor names used here, not on the row layout in fill.
	 */
	public static ParLineParameter JSON2class(JSONObject json) {
		return JSONObject.toJavaObject(json, ParLineParameter.class);
	}

	/**
	 * Converts the array element by element in index order. An empty array gives an empty list,
	 * and a null array fails at the size call.
	 */
	public static List<ParLineParameter> JSONArray2list(JSONArray jsonArray) {
		List<ParLineParameter> list = new ArrayList<ParLineParameter>();
		for (int i = 0; i < jsonArray.size(); i++) {
			list.add(JSON2class(jsonArray.getJSONObject(i)));
		}
		return list;
	}

	/**
	 * Parses one comma-separated parameter line into this object and stores wno as the line
	 * number. Fields are consumed strictly in order through a running index, so the sequence of
	 * reads here must stay in step with the write order in getOneLine, or a written line will not
	 * read back into the same fields. A line shorter than 53 fields is rejected with false before
	 * any field is touched. A longer line fills positions 0 to 67 in order, as listed in
	 * getOneLine, with missing trailing positions read as empty cells. Most numeric fields treat
	 * an empty value as a default and fall back to a value
	 * when parsing fails. Only the name, the phase count and the last four integers escape that
	 * rule.
	 */
	public boolean fill(int wno, String line) {
		// The pattern matches either separator on its own, so a row may mix ASCII and full-width
		// commas. String.split also drops trailing empty cells, so a row ending in commas reports
		// fewer cells than it has separators.
		String[] fields = line.split(",|，");// 逗号可能是中文
		// The check runs before any assignment, so a short row leaves every field of this object
		// unchanged.
		if (fields.length < 53) {
			return false;
		}
		// The reads below go up to index 67. Padding a row of 53 to 67 cells to 68 avoids an index
		// error; a 60-cell row, for example, gets cells 60 to 67 read as their blank defaults.
		if (fields.length < 68) {
			int given = fields.length;
			fields = Arrays.copyOf(fields, 68);
			// Arrays.copyOf pads with null. Replacing those nulls with "" makes the blank checks
			// match and keeps the unit strings non-null.
			Arrays.fill(fields, given, 68, "");
		}
		// Set only after the length check passes, so a rejected row does not change the line
		// number either.
		this.wNo = wno;
		int index = 0;
		int spare = 0;
		// Post-increment reads cell 0 and leaves index at 1. The phase count then reads cell 1
		// without moving, and every later read uses pre-increment. A new cell added anywhere must
		// follow this pattern and must be mirrored in getOneLine.
		this.chName = fields[index++];
		this.chPhaseNum = Integer.parseInt("".equals(fields[index]) ? "0" : fields[index]);// 相数？
		try {
			// The blank test advances index once, and the parse branch rereads that same cell.
			// Each statement therefore consumes exactly one cell, here cell 2.
			this.fReZ1 = Double.parseDouble("".equals(fields[++index]) ? "0" : fields[index]);// 正序阻抗实部
		} catch (NumberFormatException e) {
			this.fReZ1 = 0.0;
		}
		try {
			this.fImZ1 = Double.parseDouble("".equals(fields[++index]) ? "0" : fields[index]);// 虚部
		} catch (NumberFormatException e) {
			this.fImZ1 = 0.0;
		}
		try {
			this.fReZ0 = Double.parseDouble("".equals(fields[++index]) ? "0" : fields[index]);
		} catch (NumberFormatException e) {
			this.fReZ0 = 0.0;
		}
		try {
			this.fImZ0 = Double.parseDouble("".equals(fields[++index]) ? "0" : fields[index]);
		} catch (NumberFormatException e) {
			this.fImZ0 = 0.0;
		}
		try {
			this.fReY1 = Double.parseDouble("".equals(fields[++index]) ? "0" : fields[index]);// 线路正序导纳实部
		} catch (NumberFormatException e) {
			this.fReY1 = 0.0;
		}
		try {
			this.fImY1 = Double.parseDouble("".equals(fields[++index]) ? "0" : fields[index]);
		} catch (NumberFormatException e) {
			this.fImY1 = 0.0;
		}
		try {
			this.fReY0 = Double.parseDouble("".equals(fields[++index]) ? "0" : fields[index]);
		} catch (NumberFormatException e) {
			this.fReY0 = 0.0;
		}
		try {
			this.fImY0 = Double.parseDouble("".equals(fields[++index]) ? "0" : fields[index]);
		} catch (NumberFormatException e) {
			this.fImY0 = 0.0;
		}
		try {
			this.fReNearZ1 = Double.parseDouble("".equals(fields[++index]) ? "0" : fields[index]);// 补偿正序阻抗实部-近端？
		} catch (NumberFormatException e) {
			this.fReNearZ1 = 0.0;
		}
		try {
			this.fImNearZ1 = Double.parseDouble("".equals(fields[++index]) ? "0" : fields[index]);
		} catch (NumberFormatException e) {
			this.fImNearZ1 = 0.0;
		}
		try {
			this.fReRemoteZ1 = Double.parseDouble("".equals(fields[++index]) ? "0" : fields[index]);// 正序阻抗
		} catch (NumberFormatException e) {
			this.fReRemoteZ1 = 0.0;
		}
		try {
			this.fImRemoteZ1 = Double.parseDouble("".equals(fields[++index]) ? "0" : fields[index]);
		} catch (NumberFormatException e) {
			this.fImRemoteZ1 = 0.0;
		}
		try {
			this.fLineLength = Double.parseDouble("".equals(fields[++index]) ? "0" : fields[index]);// 线路长度
		} catch (NumberFormatException e) {
			this.fLineLength = 0.0;
		}
		try {
			// Cell 15. Blank and unparsable both give 1, unlike most integer cells, which default
			// to 0.
			this.byIsLocation = Integer.parseInt("".equals(fields[++index]) ? "1" : fields[index]);// 是否测距
		} catch (NumberFormatException e) {
			this.byIsLocation = 1;
		}
		try {
			this.byType = Integer.parseInt("".equals(fields[++index]) ? "0" : fields[index]);// 线路类型（架空，电缆）
		} catch (NumberFormatException e) {
			this.byType = -1;
		}
		try {
			this.wParallelNo = Integer.parseInt("".equals(fields[++index]) ? "0" : fields[index]);// 平行线路编号
		} catch (NumberFormatException e) {
			this.wParallelNo = 0;
		}
		try {
			// Cell 18 holds only the imaginary part. The real part is read much later, at cell 58.
			this.fImParallelZ1 = Double.parseDouble("".equals(fields[++index]) ? "0" : fields[index]);// 平行线路正序阻抗？
		} catch (NumberFormatException e) {
			this.fImParallelZ1 = 0.0;
		}
		try {
			this.wVsBus = Integer.parseInt("".equals(fields[++index]) ? "0" : fields[index]);// 所属母线
		} catch (NumberFormatException e) {
			this.wVsBus = 0;
		}
		// Cells 20 to 25 are taken as plain strings with no parsing. A padded short row gives ""
		// here only if it had fewer than 26 cells, which cannot happen once the 53-cell check has
		// passed.
		this.punit1 = fields[++index];// P
		this.punit2 = fields[++index];
		this.qunit1 = fields[++index];// Q
		this.qunit2 = fields[++index];
		this.sunit1 = fields[++index];// S
		this.sunit2 = fields[++index];
		try {
			this.fPositiveHigh = Double.parseDouble("".equals(fields[++index]) ? "0" : fields[index]);
		} catch (NumberFormatException e) {
			this.fPositiveHigh = 0.0;
		}
		try {
			this.fPositiveLow = Double.parseDouble("".equals(fields[++index]) ? "0" : fields[index]);
		} catch (NumberFormatException e) {
			this.fPositiveLow = 0.0;
		}
		try {
			this.fPositiveChg = Double.parseDouble("".equals(fields[++index]) ? "0" : fields[index]);
		} catch (NumberFormatException e) {
			this.fPositiveChg = 0.0;
		}
		try {
			this.fNegativeHigh = Double.parseDouble("".equals(fields[++index]) ? "0" : fields[index]);
		} catch (NumberFormatException e) {
			this.fNegativeHigh = 0.0;
		}
		try {
			this.fNegativeChg = Double.parseDouble("".equals(fields[++index]) ? "0" : fields[index]);
		} catch (NumberFormatException e) {
			this.fNegativeChg = 0.0;
		}
		try {
			this.fZeroHigh = Double.parseDouble("".equals(fields[++index]) ? "0" : fields[index]);
		} catch (NumberFormatException e) {
			this.fZeroHigh = 0.0;
		}
		try {
			this.fZeroChg = Double.parseDouble("".equals(fields[++index]) ? "0" : fields[index]);
		} catch (NumberFormatException e) {
			this.fZeroChg = 0.0;
		}
		try {
			this.byFaultActModeM = Integer.parseInt("".equals(fields[++index]) ? "0" : fields[index]);
		} catch (NumberFormatException e) {
			this.byFaultActModeM = 0;
		}
		try {
			this.wProtectNoM = Integer.parseInt("".equals(fields[++index]) ? "0" : fields[index]);
		} catch (NumberFormatException e) {
			this.wProtectNoM = 0;
		}
		try {
			this.wProtectANoM = Integer.parseInt("".equals(fields[++index]) ? "0" : fields[index]);
		} catch (NumberFormatException e) {
			this.wProtectANoM = 0;
		}
		try {
			this.wProtectBNoM = Integer.parseInt("".equals(fields[++index]) ? "0" : fields[index]);
		} catch (NumberFormatException e) {
			this.wProtectBNoM = 0;
		}
		try {
			this.wProtectCNoM = Integer.parseInt("".equals(fields[++index]) ? "0" : fields[index]);
		} catch (NumberFormatException e) {
			this.wProtectCNoM = 0;
		}
		try {
			this.byFaultActModeB = Integer.parseInt("".equals(fields[++index]) ? "0" : fields[index]);
		} catch (NumberFormatException e) {
			this.byFaultActModeB = 0;
		}
		try {
			this.wProtectNoB = Integer.parseInt("".equals(fields[++index]) ? "0" : fields[index]);
		} catch (NumberFormatException e) {
			this.wProtectNoB = 0;
		}
		try {
			this.wProtectANoB = Integer.parseInt("".equals(fields[++index]) ? "0" : fields[index]);
		} catch (NumberFormatException e) {
			this.wProtectANoB = 0;
		}
		try {
			this.wProtectBNoB = Integer.parseInt("".equals(fields[++index]) ? "0" : fields[index]);
		} catch (NumberFormatException e) {
			this.wProtectBNoB = 0;
		}
		try {
			this.wProtectCNoB = Integer.parseInt("".equals(fields[++index]) ? "0" : fields[index]);
		} catch (NumberFormatException e) {
			this.wProtectCNoB = 0;
		}
		// Cells 43 to 51 use a wider catch and a split default: a blank cell gives 1 and a bad
		// value such as "x" gives 0.
		try {
			this.POSITIVEHIGHPB = Integer.parseInt("".equals(fields[++index]) ? "1" : fields[index]);
		} catch (Exception e) {
			this.POSITIVEHIGHPB = 0;
		}
		try {
			this.POSITIVELOWPB = Integer.parseInt("".equals(fields[++index]) ? "1" : fields[index]);
		} catch (Exception e) {
			this.POSITIVELOWPB = 0;
		}
		try {
			this.POSITIVECHGPB = Integer.parseInt("".equals(fields[++index]) ? "1" : fields[index]);
		} catch (Exception e) {
			this.POSITIVECHGPB = 0;
		}
		try {
			this.NEGATIVEHIGHPB = Integer.parseInt("".equals(fields[++index]) ? "1" : fields[index]);
		} catch (Exception e) {
			this.NEGATIVEHIGHPB = 0;
		}
		try {
			this.NEGATIVECHGPB = Integer.parseInt("".equals(fields[++index]) ? "1" : fields[index]);
		} catch (Exception e) {
			this.NEGATIVECHGPB = 0;
		}
		try {
			this.ZEROHIGHPB = Integer.parseInt("".equals(fields[++index]) ? "1" : fields[index]);
		} catch (Exception e) {
			this.ZEROHIGHPB = 0;
		}
		try {
			this.ZEROCHGPB = Integer.parseInt("".equals(fields[++index]) ? "1" : fields[index]);
		} catch (Exception e) {
			this.ZEROCHGPB = 0;
		}
		try {
			this.AUTOBUS = Integer.parseInt("".equals(fields[++index]) ? "1" : fields[index]);
		} catch (Exception e) {
			this.AUTOBUS = 0;
		}
		try {
			this.NORMALREC = Integer.parseInt("".equals(fields[++index]) ? "1" : fields[index]);
		} catch (Exception e) {
			this.NORMALREC = 0;
		}
		// The two reclose numbers sit at cells 52 and 53, after the flags, not next to their
		// protection groups. getDigitalNos lists them in a different order.
		try {
			this.wRecloseNoM = Integer.parseInt("".equals(fields[++index]) ? "0" : fields[index]);
		} catch (NumberFormatException e) {
			this.wRecloseNoM = 0;
		}
		try {
			this.wRecloseNoB = Integer.parseInt("".equals(fields[++index]) ? "0" : fields[index]);
		} catch (NumberFormatException e) {
			this.wRecloseNoB = 0;
		}
		try {
			this.wBreakerNo = Integer.parseInt("".equals(fields[++index]) ? "0" : fields[index]);
		} catch (NumberFormatException e) {
			this.wBreakerNo = 0;
		}
		try {
			this.wBreakerANo = Integer.parseInt("".equals(fields[++index]) ? "0" : fields[index]);
		} catch (NumberFormatException e) {
			this.wBreakerANo = 0;
		}
		try {
			this.wBreakerBNo = Integer.parseInt("".equals(fields[++index]) ? "0" : fields[index]);
		} catch (NumberFormatException e) {
			this.wBreakerBNo = 0;
		}
		try {
			this.wBreakerCNo = Integer.parseInt("".equals(fields[++index]) ? "0" : fields[index]);
		} catch (NumberFormatException e) {
			this.wBreakerCNo = 0;
		}
		// Cell 58. This completes the parallel-line pair whose imaginary part came from cell 18.
		try {
			this.fReParallelZ1 = Double.parseDouble("".equals(fields[++index]) ? "0" : fields[index]);// 平行线路正序阻抗实部
		} catch (NumberFormatException e) {
			this.fReParallelZ1 = 0.0;
		}
		try {
			this.fReShuntReactor1 = Double.parseDouble("".equals(fields[++index]) ? "0" : fields[index]);// 正序电抗器阻抗实部
		} catch (NumberFormatException e) {
			this.fReShuntReactor1 = 0.0;
		}
		try {
			this.fImShuntReactor1 = Double.parseDouble("".equals(fields[++index]) ? "0" : fields[index]);
		} catch (NumberFormatException e) {
			this.fImShuntReactor1 = 0.0;
		}
		try {
			this.fReShuntReactor0 = Double.parseDouble("".equals(fields[++index]) ? "0" : fields[index]);
		} catch (NumberFormatException e) {
			this.fReShuntReactor0 = 0.0;
		}
		try {
			this.fImShuntReactor0 = Double.parseDouble("".equals(fields[++index]) ? "0" : fields[index]);
		} catch (NumberFormatException e) {
			this.fImShuntReactor0 = 0.0;
		}
		try {
			this.byObjType = Integer.parseInt("".equals(fields[++index]) ? "0" : fields[index]);
		} catch (NumberFormatException e) {
			this.byObjType = 0;
		}
		// Cells 64 to 67 have no catch. A non-numeric value here throws NumberFormatException out
		// of fill after all the earlier fields have already been overwritten.
		this.NEGPT = Integer.parseInt("".equals(fields[++index]) ? "0" : fields[index]);
		this.NEGCT = Integer.parseInt("".equals(fields[++index]) ? "0" : fields[index]);
		this.wMergeLineNo = Integer.parseInt("".equals(fields[++index]) ? "0" : fields[index]);
		this.byMergeMethod = Integer.parseInt("".equals(fields[++index]) ? "0" : fields[index]);
		// Uses the values parsed above, including any fallback zeros. A row with blank Z1 cells,
		// for example, yields "0.0+j0.0".
		fZxzk = fReZ1 + "+j" + fImZ1;
		fLxzk = fReZ0 + "+j" + fImZ0;
		fZxdn = fReY1 + "+j" + fImY1;
		fLxdn = fReY0 + "+j" + fImY0;
		fBczk = fReNearZ1 + "+j" + fImNearZ1;
		fDczk = fReRemoteZ1 + "+j" + fImRemoteZ1;
		// Cells 68 to 73 are skipped. Channels are read only when the split left at least 78 cells
		// and cell 74 is not blank. A padded row has 68 cells, so this block is skipped and wChnNo
		// keeps whatever it held before.
		if (fields.length > 77 && !fields[74].trim().equals("")) {
			// Only cell 74 is tested for blank. A blank or non-numeric cell at 75, 76 or 77 makes
			// Integer.valueOf throw out of fill.
			this.wChnNo[0] = Integer.valueOf(fields[74]);// 75
			this.wChnNo[1] = Integer.valueOf(fields[75]);
			this.wChnNo[2] = Integer.valueOf(fields[76]);
			this.wChnNo[3] = Integer.valueOf(fields[77]);
		}

		return true;
	}

	/**
	 * Writes the fields in the exact cell order that fill reads them, doubles via Java's default
	 * formatting such as "0.0". Reading the row back with fill restores the same values, apart
	 * from any strings that contain a comma.
	 */
	public String getOneLine() {
		String text = "";
		// chName, like the unit strings, is written raw. A comma or full-width comma inside it
		// would shift every following cell.
		text += chName + ",";
		text += chPhaseNum + ",";
		text += fReZ1 + ",";
		text += fImZ1 + ",";
		text += fReZ0 + ",";
		text += fImZ0 + ",";
		text += fReY1 + ",";
		text += fImY1 + ",";
		text += fReY0 + ",";
		text += fImY0 + ",";
		text += fReNearZ1 + ",";
		text += fImNearZ1 + ",";
		text += fReRemoteZ1 + ",";
		text += fImRemoteZ1 + ",";
		text += fLineLength + ",";
		text += byIsLocation + ",";
		text += byType + ",";
		text += wParallelNo + ",";
		text += fImParallelZ1 + ",";
		text += wVsBus + ",";
		text += punit1 + ",";
		text += punit2 + ",";
		text += qunit1 + ",";
		text += qunit2 + ",";
		text += sunit1 + ",";
		text += sunit2 + ",";
		text += fPositiveHigh + ",";
		text += fPositiveLow + ",";
		text += fPositiveChg + ",";
		text += fNegativeHigh + ",";
		text += fNegativeChg + ",";
		text += fZeroHigh + ",";
		text += fZeroChg + ",";
		text += byFaultActModeM + ",";
		text += wProtectNoM + ",";
		text += wProtectANoM + ",";
		text += wProtectBNoM + ",";
		text += wProtectCNoM + ",";
		text += byFaultActModeB + ",";
		text += wProtectNoB + ",";
		text += wProtectANoB + ",";
		text += wProtectBNoB + ",";
		text += wProtectCNoB + ",";
		text += POSITIVEHIGHPB + ",";
		text += POSITIVELOWPB + ",";
		text += POSITIVECHGPB + ",";
		text += NEGATIVEHIGHPB + ",";
		text += NEGATIVECHGPB + ",";
		text += ZEROHIGHPB + ",";
		text += ZEROCHGPB + ",";
		text += AUTOBUS + ",";
		text += NORMALREC + ",";
		text += wRecloseNoM + ",";
		text += wRecloseNoB + ",";
		text += wBreakerNo + ",";
		text += wBreakerANo + ",";
		text += wBreakerBNo + ",";
		text += wBreakerCNo + ",";
		text += fReParallelZ1 + ",";
		text += fReShuntReactor1 + ",";
		text += fImShuntReactor1 + ",";
		text += fReShuntReactor0 + ",";
		text += fImShuntReactor0 + ",";
		text += byObjType + ",";
		text += NEGPT + ",";
		text += NEGCT + ",";
		text += wMergeLineNo + ",";
		// No separator follows byMergeMethod. The next seven commas create six empty cells, 68 to
		// 73, and put the first channel number at cell 74.
		text += byMergeMethod;
		text += ",,,,,,,";
		// The six trailing commas add only empty cells, which split discards. A written row
		// therefore reads back as 78 cells, enough to pass the channel check in fill.
		text += wChnNo[0] + "," + wChnNo[1] + "," + wChnNo[2] + "," + wChnNo[3] + ",,,,,,";
		return text;
	}

	/**
	 * Puts the line number in a header and ends each line with CRLF. For example, wNo = 2 gives
	 * "[LN2]", CRLF, the row, CRLF.
	 */
	public String getString() {
		String text = "[LN" + wNo + "]\r\n";
		text += getOneLine();
		text += "\r\n";
		return text;
	}
}
