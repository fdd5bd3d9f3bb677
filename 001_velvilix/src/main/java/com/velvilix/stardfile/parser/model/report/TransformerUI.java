/*
 * Converts the cycle elements of a fault record into CommonUI readings, one per transformer side.
 * xml2class reads one cycle element, builds up to three side readings and labels each with the
 * cycle's desc plus a side suffix. The three static list methods look for numbered cycle children
 * under a parent, convert each one found with xml2class and append its non-null sides through
 * getCommonUIs. The result is a flat list in cycle order.
 */
package com.velvilix.stardfile.parser.model.report;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.Element;

public class TransformerUI {

	private CommonUI hCommonUI;

	private CommonUI mCommonUI;

	private CommonUI lCommonUI;

	private String name = "";

	private String desc = "";

	/**
	 * Returns null for a null element. The name is the element's tag name, and desc is read first
	 * so that each side label can be built from it.
	 */
	public static TransformerUI xml2class(Element element) {
		if (element == null) {
			return null;
		}
		TransformerUI transformerUI = new TransformerUI();
		transformerUI.setName(element.getName());
		transformerUI.setDesc(element.attributeValue("desc"));

		// A side whose child element is absent gives null here, is left unlabelled and is later
		// skipped by getCommonUIs.
		CommonUI hCommonUI = CommonUI.xml2class(element.element("HI"));
		if (hCommonUI != null) {
			hCommonUI.setDesc(transformerUI.getDesc() + " 高压侧");
		}
		transformerUI.sethCommonUI(hCommonUI);

		CommonUI mCommonUI = CommonUI.xml2class(element.element("MID"));
		if (mCommonUI != null) {
			mCommonUI.setDesc(transformerUI.getDesc() + " 中压侧");
		}
		transformerUI.setmCommonUI(mCommonUI);

		CommonUI lCommonUI = CommonUI.xml2class(element.element("LOW"));
		if (lCommonUI != null) {
			lCommonUI.setDesc(transformerUI.getDesc() + " 低压侧");
		}
		transformerUI.setlCommonUI(lCommonUI);
		return transformerUI;
	}

	/**
	 * 将高、中、低压侧的3组UI取出
	 *
	 * @return
	 */
	public List<CommonUI> getCommonUIs() {
		// Order is always high, middle, low, and missing sides are skipped, so the list holds zero
		// to three entries.
		List<CommonUI> tempList = new ArrayList<CommonUI>();
		if (hCommonUI != null) {
			tempList.add(hCommonUI);
		}
		if (mCommonUI != null) {
			tempList.add(mCommonUI);
		}
		if (lCommonUI != null) {
			tempList.add(lCommonUI);
		}
		return tempList;
	}

	/**
	 * 转换故障前各份UI电压
	 *
	 * @param element
	 * @return
	 */
	public static List<CommonUI> xml2cycBefortList(Element element) {
		// This is a local count of 3, separate from TransformerFaultReport.BEFORE. The loop counts
		// down, so entries from Cyc3Befort come first and Cyc1Befort last. The tag spelling must
		// match the XML exactly.
		int before = 3;
		List<CommonUI> commonUiList = new ArrayList<CommonUI>();
		if (element == null) {
			return commonUiList;
		}
		for (int i = before; i > 0; i--) {
			Element tempElement = element.element("Cyc" + i + "Befort");
			// A missing cycle element is skipped without a placeholder, so list positions do not
			// map to fixed cycle numbers.
			if (tempElement != null) {
				TransformerUI tranformerUI = TransformerUI.xml2class(tempElement);
				commonUiList.addAll(tranformerUI.getCommonUIs());
			}
		}
		return commonUiList;
	}

	/**
	 * 转换故障后各周波UI电压
	 *
	 * @param element
	 * @return
	 */
	public static List<CommonUI> xml2cyc1AfterList(Element element) {
		// Counts up from Cyc1After to Cyc8After. This uses a local 8 rather than
		// TransformerFaultReport.AFTER.
		int after = 8;
		List<CommonUI> commonUiList = new ArrayList<CommonUI>();
		if (element == null) {
			return commonUiList;
		}
		for (int i = 1; i <= after; i++) {
			Element tempElement = element.element("Cyc" + i + "After");
			if (tempElement != null) {
				TransformerUI tranformerUI = TransformerUI.xml2class(tempElement);
				commonUiList.addAll(tranformerUI.getCommonUIs());
			}
		}
		return commonUiList;
	}

	/**
	 * 转换再故障后各周波UI电压
	 *
	 * @param element
	 * @return
	 */
	public static List<CommonUI> xml2againCyc1After(Element element) {
		// Reads AgainCyc1After through AgainCyc5After. No class constant holds this count.
		int againAfter = 5;
		List<CommonUI> commonUiList = new ArrayList<CommonUI>();
		if (element == null) {
			return commonUiList;
		}
		for (int i = 1; i <= againAfter; i++) {
			Element tempElement = element.element("AgainCyc" + i + "After");
			if (tempElement != null) {
				TransformerUI tranformerUI = TransformerUI.xml2class(tempElement);
				commonUiList.addAll(tranformerUI.getCommonUIs());
			}
		}
		return commonUiList;
	}

	public CommonUI gethCommonUI() {
		return hCommonUI;
	}

	public void sethCommonUI(CommonUI hCommonUI) {
		this.hCommonUI = hCommonUI;
	}

	public CommonUI getmCommonUI() {
		return mCommonUI;
	}

	public void setmCommonUI(CommonUI mCommonUI) {
		this.mCommonUI = mCommonUI;
	}

	public CommonUI getlCommonUI() {
		return lCommonUI;
	}

	public void setlCommonUI(CommonUI lCommonUI) {
		this.lCommonUI = lCommonUI;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}
}
