/*
 * Converts a transformer winding between dom4j XML, fastjson JSON and this object, and builds
 * high, medium and low windings from differential-protection parameters. xml2list picks the
 * TransformerWinding children and hands each to xml2class, which reads scalar attributes with
 * fallbacks and passes the ACVChn, AccBran and Igap children to their own classes. class2xml and
 * list2xml write the same attributes and children back under a parent element.
 * parDifferential2windingList calls parDifferential2winding once per side, turning 1-based line
 * numbers into channel indices. JSON2class and JSONArray2list mirror the XML readers for JSON
 * input.
 */
package com.velvilix.stardfile.parser.model.dmf;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.velvilix.stardfile.parser.menum.dmf.DmfTransformerWindingLocationEnum;
import com.velvilix.stardfile.parser.model.par.ParAnalogChn;
import com.velvilix.stardfile.parser.model.par.ParDifferential;
import com.velvilix.stardfile.parser.model.par.ParWdgl5;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.dom4j.Element;
import org.dom4j.Node;
import org.dom4j.QName;

public class DmfTransformerWinding implements Serializable {
	private static final long serialVersionUID = 5197285059637018735L;
	public String location = "";// attribute:绕组位置
	public String srcRef = "";// attribute:设备对象引用
	public float VRtg = 0;// attribute:额定电压
	public float ARtg = 0;// attribute:额定电流
	/**
	 * The default of 1 holds only for objects built directly; both xml2class and JSON2class store
	 * 0 when the attribute is absent.
	 */
	public int bran_num = 1;// attribute:支路数，默认为1
	public String wG = "";// attribute:绕线组

	/**
	 * Child objects start non-null, so class2xml passes them on even when the source had no
	 * matching child.
	 */
	public DmfACVChn acvChn = new DmfACVChn();// element
	public List<DmfAccBran> accBran = new ArrayList<>();// element
	public DmfIgap igap = new DmfIgap();// 回路电流

	/**
	 * 把Element转换为一个class
	 * 
	 * @param element
	 * @return
	 */
	public static DmfTransformerWinding xml2class(Element element) {
		// A null element gives null, not an empty winding.
		if (element == null)
			return null;
		DmfTransformerWinding transformerWinding = new DmfTransformerWinding();
		transformerWinding.location = element.attributeValue("location") == null ? ""
				: element.attributeValue("location");
		transformerWinding.srcRef = element.attributeValue("srcRef") == null ? "" : element.attributeValue("srcRef");

		try {
			// A missing attribute is parsed as "0". Text that is not a number, including an empty
			// string, throws and is caught, so both paths leave VRtg at 0.
			transformerWinding.VRtg = Float
					.parseFloat(element.attributeValue("VRtg") == null || element.attributeValue("VRtg") == ""
							? "0"
							: element.attributeValue("VRtg"));
		} catch (NumberFormatException e) {
			transformerWinding.VRtg = 0;
			e.printStackTrace();
		}

		try {
			transformerWinding.ARtg = Float
					.parseFloat(element.attributeValue("ARtg") == null || element.attributeValue("ARtg") == ""
							? "0"
							: element.attributeValue("ARtg"));
		} catch (NumberFormatException e) {
			transformerWinding.ARtg = 0;
			e.printStackTrace();
		}

		try {
			// Unlike the field default, a missing or bad bran_num becomes 0 here, not 1.
			transformerWinding.bran_num = Integer
					.parseInt(element.attributeValue("bran_num") == null || element.attributeValue("bran_num") == ""
							? "0"
							: element.attributeValue("bran_num"));
		} catch (NumberFormatException e) {
			transformerWinding.bran_num = 0;
			e.printStackTrace();
		}

		transformerWinding.wG = element.attributeValue("wG") == null ? "" : element.attributeValue("wG");
		// element() takes only the first ACVChn child. Without one, the default empty DmfACVChn is
		// kept.
		Node acvChnNode = element.element("ACVChn");
		if (acvChnNode != null && acvChnNode instanceof Element)
			transformerWinding.acvChn = DmfACVChn.xml2class((Element) acvChnNode);

		// The winding element itself is passed as the parent, so its AccBran children become the
		// branch list in place of the default empty one.
		transformerWinding.accBran = DmfAccBran.xml2list(element);

		Node igapNode = element.element("Igap");
		if (igapNode != null && igapNode instanceof Element)
			transformerWinding.igap = DmfIgap.xml2class((Element) igapNode);

		return transformerWinding;
	}

	/**
	 * 把Element中的TransformerWinding子节点转换为list
	 * 
	 * @param element
	 * @return
	 */
	public static List<DmfTransformerWinding> xml2list(Element element) {
		if (element == null)
			return null;
		// Only direct children named TransformerWinding are collected, in document order.
		List<?> transformerWindingList = element.elements("TransformerWinding");
		if (transformerWindingList == null)
			return null;

		List<DmfTransformerWinding> transFormerWindings = new ArrayList<>();
		Iterator<?> transformerListIterator = transformerWindingList.iterator();
		while (transformerListIterator.hasNext()) {
			Object transformerObject = (Object) transformerListIterator.next();
			// Entries that are not Elements are skipped, so the result can be shorter than the
			// child list.
			if (transformerObject instanceof Element) {
				transFormerWindings.add(xml2class((Element) transformerObject));
			}
		}

		return transFormerWindings;
	}

	/**
	 * 将list转换为Node
	 * 
	 * @param dmfTransformerWindings
	 * @param parent
	 */
	public static void list2xml(List<DmfTransformerWinding> dmfTransformerWindings, Element parent) {
		// A null list or parent writes nothing.
		if (dmfTransformerWindings == null || parent == null)
			return;

		for (DmfTransformerWinding dmfTransformerWinding : dmfTransformerWindings) {
			dmfTransformerWinding.class2xml(parent);// 将一个TransformerWinding元素添加到父节点
		}
	}

	/**
	 * 将当前对象转换为Node并添加到父节点
	 * 
	 * @param parent
	 */
	public void class2xml(Element parent) {
		if (parent == null)
			return;
		// 添加TransformerWinding节点
		org.dom4j.Element winding = parent.addElement(new QName("TransformerWinding", parent.getNamespace()));
		winding.addAttribute("location", this.location);
		winding.addAttribute("srcRef", this.srcRef);
		// Floats are written by string concatenation, so 110 becomes "110.0", which xml2class
		// parses back to the same value.
		winding.addAttribute("VRtg", "" + this.VRtg);
		winding.addAttribute("ARtg", "" + this.ARtg);
		winding.addAttribute("bran_num", "" + this.bran_num);
		winding.addAttribute("wG", this.wG);

		// 添加ACvchn节点
		if (this.acvChn != null)
			this.acvChn.class2xml(winding);

		// 添加accBran节点
		if (this.accBran != null)
			DmfAccBran.list2xml(this.accBran, winding);

		// 添加igap节点
		if (this.igap != null)
			this.igap.class2xml(winding);
	}

	/**
	 * 将parDifferential转换为transformerWindingList
	 * 
	 * @param parWdgl5
	 * @param parDifferential
	 * @return
	 */
	public static List<DmfTransformerWinding> parDifferential2windingList(ParWdgl5 parWdgl5,
			ParDifferential parDifferential) {
		// parDifferential must be non-null. The result always holds three windings in high,
		// medium, low order.
		List<DmfTransformerWinding> windings = new ArrayList<>();
		DmfTransformerWinding windingHigh = parDifferential2winding(parWdgl5, parDifferential.byVolHighNo,
				parDifferential.byHighNo);
		// Location is set after the build because parDifferential2winding leaves it empty.
		windingHigh.location = DmfTransformerWindingLocationEnum.HIGH.key;
		DmfTransformerWinding windingMidieum = parDifferential2winding(parWdgl5, parDifferential.byVolMidNo,
				parDifferential.byMidNo);
		windingMidieum.location = DmfTransformerWindingLocationEnum.MEDIUM.key;
		DmfTransformerWinding windingLow = parDifferential2winding(parWdgl5, parDifferential.byVolLowNo,
				parDifferential.byLowNo);
		windingLow.location = DmfTransformerWindingLocationEnum.LOW.key;

		windings.add(windingHigh);
		windings.add(windingMidieum);
		windings.add(windingLow);

		return windings;
	}

	/**
	 * 由电压、电流线路序号(从1开始，0表示无)生成一个transformerWinding
	 * 
	 * @param parWdgl5
	 * @param byVolHighNo
	 * @param byHighNo
	 * @return
	 */
	private static DmfTransformerWinding parDifferential2winding(ParWdgl5 parWdgl5, int byVolHighNo, int byHighNo) {
		DmfTransformerWinding winding = new DmfTransformerWinding();
		winding.bran_num = 1;
		// Line numbers start at 1 and 0 means none, so byVolHighNo 3 looks up index 2. The
		// channels fill a, b, c and n in list order, so three channels set ua, ub and uc and leave
		// un_idx at its default.
		List<ParAnalogChn> analogChns = byVolHighNo > 0 ? parWdgl5.getAnalogChnByLineIdx(byVolHighNo - 1) : null;
		if (analogChns != null && analogChns.size() > 0) {
			winding.acvChn.ua_idx = analogChns.get(0).wNo;
			if (analogChns.size() > 1)
				winding.acvChn.ub_idx = analogChns.get(1).wNo;
			if (analogChns.size() > 2)
				winding.acvChn.uc_idx = analogChns.get(2).wNo;
			if (analogChns.size() > 3)
				winding.acvChn.un_idx = analogChns.get(3).wNo;
		}

		// A current line gives exactly one branch, with bran_idx 1 to match bran_num 1. With no
		// current line, or an empty channel list, accBran stays empty.
		analogChns = byHighNo > 0 ? parWdgl5.getAnalogChnByLineIdx(byHighNo - 1) : null;
		if (analogChns != null && analogChns.size() > 0) {
			DmfAccBran dmfAccBran = new DmfAccBran();
			dmfAccBran.bran_idx = 1;
			dmfAccBran.ia_idx = analogChns.get(0).wNo;
			if (analogChns.size() > 1)
				dmfAccBran.ib_idx = analogChns.get(1).wNo;
			if (analogChns.size() > 2)
				dmfAccBran.ic_idx = analogChns.get(2).wNo;
			if (analogChns.size() > 3)
				dmfAccBran.in_idx = analogChns.get(3).wNo;
			winding.accBran.add(dmfAccBran);
		}

		return winding;
	}

	/**
	 * The JSON keys are the field names, so children are read from acvChn, accBran and igap rather
	 * than the XML element names.
	 */
	public static DmfTransformerWinding JSON2class(JSONObject jsonObject) {
		if (jsonObject == null)
			return null;
		DmfTransformerWinding transformerWinding = new DmfTransformerWinding();
		transformerWinding.location = jsonObject.getString("location") == null ? ""
				: jsonObject.getString("location");
		transformerWinding.srcRef = jsonObject.getString("srcRef") == null ? "" : jsonObject.getString("srcRef");

		try {
			// A missing key gives 0 through the null check. A caught NumberFormatException also
			// resets the value to 0.
			transformerWinding.VRtg = jsonObject.getFloat("VRtg") == null ? 0 : jsonObject.getFloat("VRtg");
		} catch (NumberFormatException e) {
			transformerWinding.VRtg = 0;
			e.printStackTrace();
		}

		try {
			transformerWinding.ARtg = jsonObject.getFloat("ARtg") == null ? 0 : jsonObject.getFloat("ARtg");
		} catch (NumberFormatException e) {
			transformerWinding.ARtg = 0;
			e.printStackTrace();
		}

		try {
			// As in xml2class, a missing bran_num gives 0 rather than the field default 1.
			transformerWinding.bran_num = jsonObject.getInteger("bran_num") == null ? 0
					: jsonObject.getInteger("bran_num");
		} catch (NumberFormatException e) {
			transformerWinding.bran_num = 0;
			e.printStackTrace();
		}

		transformerWinding.wG = jsonObject.getString("wG") == null ? "" : jsonObject.getString("wG");
		JSONObject jsonAcvChn = jsonObject.getJSONObject("acvChn");
		if (jsonAcvChn != null)
			transformerWinding.acvChn = DmfACVChn.JSON2class(jsonAcvChn);
		// This replaces the default list unconditionally, even when the accBran key is absent.
		transformerWinding.accBran = DmfAccBran.JSONArray2list(jsonObject.getJSONArray("accBran"));

		// Bound by fastjson's generic mapping, not by a JSON2class method.
		JSONObject jsonIgap=jsonObject.getJSONObject("igap");
		// Without an igap object the default DmfIgap is kept.
		if(jsonIgap!=null)
			transformerWinding.igap =JSON.parseObject( jsonIgap.toString(), DmfIgap.class) ;

		return transformerWinding;
	}

	public static List<DmfTransformerWinding> JSONArray2list(JSONArray jsonArray) {
		if (jsonArray == null)
			return null;
		List<DmfTransformerWinding> transFormerWindings = new ArrayList<>();
		for (int i = 0; i < jsonArray.size(); i++) {
			// A null array entry gives a null JSONObject, which JSON2class turns into a null
			// element in the list.
			JSONObject jo = jsonArray.getJSONObject(i);
			transFormerWindings.add(JSON2class(jo));
		}
		return transFormerWindings;
	}

	@Override
	public String toString() {
		// Only the location is returned, so a printed list of windings shows just their location
		// keys.
		return location;
	}

}
