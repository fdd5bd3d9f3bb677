/*
 * Models one analog channel of a dmf XML description and converts it between dom4j elements, cfg
 * analog channels and par analog channels. xml2class reads a single AnalogChannel element. The
 * cfg-aware xml2list then matches each parsed channel to the cfg channel whose An equals its
 * idx_cfg, copies that channel's name and phase, and appends any cfg channel that has no dmf
 * entry. Writing goes through list2xml, which orders the channels by idx_cfg before class2xml
 * emits each one. ratioStr and ratioValue are derived from primary and secondary when xml2class,
 * cfgAnalog2class or setPS sets them; parAnalog2class leaves both empty.
 */
package com.velvilix.stardfile.parser.model.dmf;

import com.velvilix.stardfile.parser.menum.dmf.DmfAnalogFlagEnum;
import com.velvilix.stardfile.parser.menum.dmf.DmfAnalogMultiplierEnum;
import com.velvilix.stardfile.parser.menum.dmf.DmfAnalogTypeEnum;
import com.velvilix.stardfile.parser.model.cfg.CfgAnalogChn;
import com.velvilix.stardfile.parser.model.par.ParAnalogChn;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.dom4j.Element;
import org.dom4j.QName;

public class DmfAnalogChannel  implements Serializable{
	

	private static final long serialVersionUID = 5230741724514506767L;

	/****************dmf 相关****************/
	
	public int idx_cfg = 0;
	/**
	 * idx_org is written back to XML unchanged. The cfg and par conversions give it the same
	 * number as idx_cfg.
	 */
	public int idx_org = 0;
	/**
	 * Taken from the matching cfg channel's ch_id. It stays empty for channels built by the
	 * cfg-less xml2list or by parAnalog2class, and toString returns it.
	 */
	public String name = "";
	
	//对应的cfg属性
	public CfgAnalogChn cfgAnalog;
	
	//通道类型 AnalogType
	public String type = "";
	
	//AnalogType 值
	public String typeValue = "";
	
	//标志
	public String flag = "";
	
	//flag 值
	public String flagValue = "";
	
	//最小幅值
	public float p_min = 0.0f;
	
	//最大幅值
	public float p_max = 0.0f;
	
	//最小二次值
	public float s_min = 0.0f;
	
	//最大二次值
	public float s_max = 0.0f;
	
	//频率
	public float freq = 50.0f;
	//模拟量到定值单位变换系数a
	public float  au = 0.0f;
	//模拟量到定值单位变换系数b
	public float  bu = 0.0f;
	//模拟量到录像波形单位系数(SI)
	public String sIUnit = "";
	//模拟量到录像波形单位系数(k)
	public String multiplier = "";
	
	//一次值
	public float primary = 1.0f;
	
	//二次值
	public float secondary = 1.0f;
	
	//一次/二次值标识（P或S）
	public String ps = "S";
	
	//相位标志
	public String ph = "";
	
	
	/*******************辅助属性*************************/
	//是否选中
	public Boolean selected = false;
	
	/**
	 * primary divided by secondary as text; for example, 110 and 57.7 give 1.9064. xml2class and
	 * cfgAnalog2class leave it empty when secondary is 0.
	 */
	public String ratioValue = "";//变比值

	/**
	 * Joins the two floats with a slash, so 110 and 57.7 read as 110.0/57.7.
	 */
	public String ratioStr = ""; //初始为一次值/二次值
	
	public DmfDeviceOne dmfDeviceOne;
	
	public List<DmfDeviceOne> dmfDeviceOnes = new ArrayList<DmfDeviceOne>(4);
	
	public DmfAnalogChannel(){
		
	}
	
	/**
	 * Sets only the cfg index and the name; every other field keeps its declared default.
	 */
	public DmfAnalogChannel(int idx_cfg,String name){
		this.idx_cfg = idx_cfg;
		this.name = name;
	}
	
	/**
	 * 从xml文件Element映射到dmf模拟量通道类
	 * @param element
	 * @return
	 */
	public static DmfAnalogChannel xml2class(Element element){
		DmfAnalogChannel analog = new DmfAnalogChannel();
		
		// A null element yields a channel with all declared defaults rather than null.
		if (element != null) {
			try {
				// A missing or empty attribute is parsed as 0. A malformed one throws, is printed
				// and leaves the field at its default. The same pattern covers every numeric
				// attribute below.
				analog.idx_cfg = Integer.parseInt(element.attributeValue("idx_cfg") != null && !element.attributeValue("idx_cfg").equals("") ? element.attributeValue("idx_cfg") : "0");
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				analog.idx_org = Integer.parseInt(element.attributeValue("idx_org") != null && !element.attributeValue("idx_org").equals("") ? element.attributeValue("idx_org") : "0");
			} catch (Exception e) {
				e.printStackTrace();
			}
			analog.type = (element.attributeValue("type") == null)?"":element.attributeValue("type");
			// Looked up from the enum by the raw type text. It is not refreshed if type is changed
			// later.
			analog.typeValue = DmfAnalogTypeEnum.getValue(analog.type);
			analog.flag = (element.attributeValue("flag") == null)?"":element.attributeValue("flag");
			analog.flagValue = DmfAnalogFlagEnum.getValue(analog.flag);
			try {
				// A missing freq becomes 0 here rather than the declared 50, while a malformed one
				// keeps 50.
				analog.freq = Float.parseFloat(element.attributeValue("freq") != null && !element.attributeValue("freq").equals("") ? element.attributeValue("freq") : "0");
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				analog.au = Float.parseFloat(element.attributeValue("au") != null && !element.attributeValue("au").equals("") ? element.attributeValue("au") : "0");
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				analog.bu = Float.parseFloat(element.attributeValue("bu") != null && !element.attributeValue("bu").equals("") ? element.attributeValue("bu") : "0");
			} catch (Exception e) {
				e.printStackTrace();
			}
			analog.sIUnit = (element.attributeValue("sIUnit") == null)?"":element.attributeValue("sIUnit");
			analog.ph = (element.attributeValue("ph") == null)?"":element.attributeValue("ph");
			
			analog.multiplier = (element.attributeValue("multiplier") == null)?"":element.attributeValue("multiplier");
			
			try {
				// primary and secondary likewise drop to 0 when missing, although their declared
				// default is 1.
				analog.primary = Float.parseFloat(element.attributeValue("primary") != null && !element.attributeValue("primary").equals("") ? element.attributeValue("primary") : "0");
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				analog.secondary = Float.parseFloat(element.attributeValue("secondary") != null && !element.attributeValue("secondary").equals("") ? element.attributeValue("secondary") : "0");
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			analog.ratioStr = analog.primary + "/" + analog.secondary;
			// A missing ps gives an empty string, not the declared default S.
			analog.ps = (element.attributeValue("ps") == null)?"":element.attributeValue("ps");
			
			// The zero check keeps ratioValue empty instead of formatting an infinite or NaN
			// quotient. With primary 220000 and secondary 100 it becomes 2200.
			if (analog.secondary != 0) {
				// Uses the default locale's decimal mark, at most four fraction digits and no
				// grouping.
				NumberFormat format = NumberFormat.getInstance();
				format.setGroupingUsed(false);
				format.setMaximumFractionDigits(4);
				analog.ratioValue = format.format(analog.primary / analog.secondary);
			}

		}
		return analog;
	}
	
	/**
	 * 从xml文件Element映射到dmf模拟量通道类列表
	 * @param element
	 * @param analogs
	 * @return
	 */
	public static List<DmfAnalogChannel> xml2list(Element element,CfgAnalogChn[] analogs){
		List<DmfAnalogChannel> dmfAnalogChannels = new ArrayList<DmfAnalogChannel>();
		// A null element gives an empty list.
		if (element == null) {
			return dmfAnalogChannels;
		}
		List list = element.elements("AnalogChannel");
		if (list != null) {
			Iterator iter = list.iterator();
			Object tempObj;
			while (iter.hasNext()) {
				tempObj = iter.next();
				if (tempObj instanceof Element) {
					DmfAnalogChannel dmfAnalogChannel = DmfAnalogChannel
							.xml2class((Element) tempObj);
					// With no cfg array, every parsed channel is skipped, so the result is empty;
					// a negative idx_cfg is also skipped.
					if (analogs == null || dmfAnalogChannel.idx_cfg < 0) {
						continue;
					}
					else {
						// A channel is kept only if its idx_cfg equals some cfg An, and the first
						// such cfg wins. The channel takes that cfg's ch_id as its name, and its
						// phase only when the dmf ph was empty. Channels with no match are
						// dropped, while two elements with the same idx_cfg are both kept.
						for (CfgAnalogChn cfg : analogs) {
							if (cfg.An == dmfAnalogChannel.idx_cfg) {
								if ("".equals(dmfAnalogChannel.ph)) {
									dmfAnalogChannel.ph = cfg.ph;
								}
								dmfAnalogChannel.name = cfg.ch_id;
								dmfAnalogChannel.cfgAnalog = cfg;
								dmfAnalogChannels.add(dmfAnalogChannel);
								break;
							}
						}
					}

				}
			}
			// Each cfg channel whose An is not yet in the list is converted with defaults and
			// appended. The result therefore holds the matched dmf channels in element order, then
			// the leftover cfg channels in array order. For example, dmf entries 2 and 7 against
			// cfg An 1 and 2 give 2, then 1.
			if (analogs != null) {
				//补充dmf中未配置的cfg模拟量通道
				for (CfgAnalogChn analog : analogs) {
					boolean bFind = false;
					for (DmfAnalogChannel dmfChn : dmfAnalogChannels) {
						if (analog.An == dmfChn.idx_cfg) {
							bFind = true;
							break;
						}
					}
					if (!bFind) {
						dmfAnalogChannels.add(DmfAnalogChannel
								.cfgAnalog2class(analog));
					}
				}
			}
		}
		return dmfAnalogChannels;
	}
	
	/**
	 * 从xml文件Element映射到dmf模拟通道类列表
	 * 该函数不进行cfg的对比，解析多个dmf文件时，使用该函数不会破环原来的模拟量对应关系
	 * @param element
	 * @return
	 */
	public static List<DmfAnalogChannel> xml2list(Element element){
		List<DmfAnalogChannel> dmfAnalogChannels = new ArrayList<DmfAnalogChannel>();
		// Each AnalogChannel child is mapped as is, so name stays empty and cfgAnalog stays null.
		List list = element.elements("AnalogChannel");
		if (list != null) {
			Iterator iter = list.iterator();
			Object tempObj;
			while (iter.hasNext()) {
				tempObj = (Object) iter.next();
				if (tempObj instanceof Element) {
					dmfAnalogChannels.add(DmfAnalogChannel
							.xml2class((Element) tempObj));
				}
			}
		}
		return dmfAnalogChannels;
	}
	
	/**
	 * 根据模拟量通道索引号查找通道信息
	 * @param dmfAnalogChannels
	 * @param index
	 * @return
	 */
	public static DmfAnalogChannel indexByIdx(List<DmfAnalogChannel> dmfAnalogChannels, int index) {
		if (dmfAnalogChannels == null) {
			return null;
		}

		// Returns the first channel whose idx_cfg equals index. It returns null when the list is
		// null or nothing matches.
		for (DmfAnalogChannel dmfAnalogChannel : dmfAnalogChannels) {
			if (dmfAnalogChannel.idx_cfg == index) {
				return dmfAnalogChannel;
			}
		}
		return null;
	}
	
	
	/**
	 * 将模拟量通道类列表转换为Element写入xml文件
	 * @param dmfAnalogChannels
	 * @param parent
	 */
	public static void list2xml(List<DmfAnalogChannel> dmfAnalogChannels,
			Element parent) {
		if (dmfAnalogChannels == null || parent == null) {
			return;
		}

		// Sorts the caller's list in place by ascending idx_cfg, so the list keeps this order
		// after the call. Collections.sort is stable, so equal indexes keep their relative order.
		Collections.sort(dmfAnalogChannels, new Comparator<DmfAnalogChannel>() {
			@Override
			public int compare(DmfAnalogChannel o1, DmfAnalogChannel o2) {
				if (o1.idx_cfg < o2.idx_cfg) {
					return -1;
				} else if (o1.idx_cfg > o2.idx_cfg) {
					return 1;
				} else {
					return 0;
				}
			}
		});

		for (DmfAnalogChannel dmfAnalogChannel : dmfAnalogChannels) {
			dmfAnalogChannel.class2xml(parent);
		}
	}
	
	/**
	 * 将模拟量通道类转换为Element写入xml文件
	 * @param parent
	 */
	public void class2xml(Element parent) {
		if (parent == null) {
			return;
		}
		// Same four-decimal, no-grouping format as used when reading ratios, with a point as the
		// decimal mark in every locale, so written numbers stay parseable.
		NumberFormat numberFormat = NumberFormat.getInstance(Locale.ROOT);
		numberFormat.setGroupingUsed(false);
		numberFormat.setMaximumFractionDigits(4);

		Element item = parent.addElement(new QName("AnalogChannel", parent
				.getNamespace()));
		item.addAttribute("idx_cfg", idx_cfg + "");
		item.addAttribute("idx_org", idx_org + "");
		item.addAttribute("type", type + "");
		item.addAttribute("flag", flag + "");
		item.addAttribute("freq", numberFormat.format(freq));
		// The conversion coefficients keep every digit, since a small au rounded to four decimals
		// would change the scaling.
		item.addAttribute("au", new BigDecimal(Float.toString(au)).stripTrailingZeros().toPlainString());
		item.addAttribute("bu", new BigDecimal(Float.toString(bu)).stripTrailingZeros().toPlainString());
		item.addAttribute("sIUnit", sIUnit);
		item.addAttribute("multiplier", multiplier);
		// primary and secondary use the four-decimal format, so 57.7 is written as 57.7 and 110.0
		// as 110.
		item.addAttribute("primary", numberFormat.format(primary));
		item.addAttribute("secondary", numberFormat.format(secondary));
		item.addAttribute("ps", ps);
		item.addAttribute("ph", ph);
	}

	/**
	 * cfg模拟量转换为dmf模拟量列表
	 * @param analogs
	 * @return
	 */
	public static List<DmfAnalogChannel> cfgAnalog2list(CfgAnalogChn[] analogs){
		// A null array gives null, unlike parAnalog2list, which returns an empty list.
		if (analogs == null) {
			return null;
		}
		List<DmfAnalogChannel> dmfAnalogs = new ArrayList<DmfAnalogChannel>();
		for (CfgAnalogChn cfgAnalogChn : analogs) {
			dmfAnalogs.add(cfgAnalog2class(cfgAnalogChn));
		}
		return dmfAnalogs;
	}

	/**
	 * cfg模拟量转换为dmf模拟量
	 * @param cfgAnalogChn
	 * @param temp 为null时新建
	 * @return
	 */
	public static DmfAnalogChannel cfgAnalog2class(CfgAnalogChn cfgAnalogChn, DmfAnalogChannel temp) {
		// When temp is given, it is updated in place and returned, so fields not assigned below
		// keep temp's earlier values.
		DmfAnalogChannel dmfAnalogChannel = temp;
		if (temp == null) {
			dmfAnalogChannel = new DmfAnalogChannel();
		}

		dmfAnalogChannel.idx_cfg = cfgAnalogChn.An;
		dmfAnalogChannel.name = cfgAnalogChn.ch_id;
		dmfAnalogChannel.cfgAnalog = cfgAnalogChn;

		dmfAnalogChannel.idx_org = cfgAnalogChn.An;

		dmfAnalogChannel.ph = cfgAnalogChn.ph;

		// freq is always reset to 50 here, whatever temp held.
		dmfAnalogChannel.freq = 50.0f;
		// An A in the unit, in either case, gives unit A and flag ACC; a V gives unit V and flag
		// ACV. The V test runs second, so a unit containing both ends as V. A unit with neither
		// leaves sIUnit and flag unchanged, which means empty for a new channel.
		if (cfgAnalogChn.uu.toUpperCase().indexOf("A") != -1) {
			dmfAnalogChannel.sIUnit = "A";
			dmfAnalogChannel.flag = DmfAnalogFlagEnum.ACC.key;
		}
		if (cfgAnalogChn.uu.toUpperCase().indexOf("V") != -1) {
			dmfAnalogChannel.sIUnit = "V";
			dmfAnalogChannel.flag = DmfAnalogFlagEnum.ACV.key;
		}
		
		// Either case of k selects the k multiplier, so kV gives unit V, flag ACV and multiplier
		// k. Anything else selects NONE.
		if (cfgAnalogChn.uu.indexOf("k") != -1 || cfgAnalogChn.uu.indexOf("K") != -1) {
			dmfAnalogChannel.multiplier = DmfAnalogMultiplierEnum.k.key;
		}
		else{
			dmfAnalogChannel.multiplier = DmfAnalogMultiplierEnum.NONE.key;
		}

		dmfAnalogChannel.flagValue = DmfAnalogFlagEnum
				.getValue(dmfAnalogChannel.flag);
		// type is always the A enum key here, whatever the cfg unit.
		dmfAnalogChannel.type = DmfAnalogTypeEnum.A.key;

		dmfAnalogChannel.au = cfgAnalogChn.a;
		dmfAnalogChannel.bu = cfgAnalogChn.b;
		dmfAnalogChannel.primary = cfgAnalogChn.primary;
		dmfAnalogChannel.secondary = cfgAnalogChn.secondary;
		dmfAnalogChannel.ratioStr = cfgAnalogChn.primary + "/" + cfgAnalogChn.secondary;

		// Same zero guard and four-digit, no-grouping format as xml2class.
		if (dmfAnalogChannel.secondary != 0) {
			NumberFormat format = NumberFormat.getInstance();
			format.setGroupingUsed(false);
			format.setMaximumFractionDigits(4);
			dmfAnalogChannel.ratioValue = format
					.format(dmfAnalogChannel.primary
							/ dmfAnalogChannel.secondary);
		}

		dmfAnalogChannel.ps = cfgAnalogChn.PS;
		return dmfAnalogChannel;
	}
	
	/**
	 * cfg模拟量转换为dmf模拟量
	 * @param cfgAnalogChn
	 * @return
	 */
	public static DmfAnalogChannel cfgAnalog2class(CfgAnalogChn cfgAnalogChn){
		return cfgAnalog2class(cfgAnalogChn, null);
	}

	/**
	 * par模拟量转换为dmf模拟量
	 * @param parAnalogChn
	 * @return
	 */
	public static DmfAnalogChannel parAnalog2class(ParAnalogChn parAnalogChn)
	{
		// Fields not set below, namely name, ph, ratioStr, ratioValue, typeValue and flagValue,
		// stay empty, and freq stays 50.
		DmfAnalogChannel analog = new DmfAnalogChannel();
		analog.idx_cfg = parAnalogChn.wNo;
		analog.idx_org = parAnalogChn.wNo;
		
		// byType 0 gives flag ACV and any other value ACC; byVolType 2 gives type D and any other
		// value A.
		if (parAnalogChn.byType == 0) {
			analog.flag = "ACV";
		} else {
			analog.flag = "ACC";
		}
		if (parAnalogChn.byVolType == 2) {
			analog.type = "D";
		} else {
			analog.type = "A";
		}
		analog.au = (float) parAnalogChn.fOneRatio;
		analog.bu = (float) parAnalogChn.fPCTB;
		// GDSAMPLETYPE 2 takes unit2 and anything else takes unit1. Only the value 1 sets
		// multiplier k and ps P; all other values give an empty multiplier and ps S.
		analog.sIUnit = (parAnalogChn.GDSAMPLETYPE == 2) ? parAnalogChn.unit2
				: parAnalogChn.unit1;
		analog.multiplier = (parAnalogChn.GDSAMPLETYPE == 1) ? "k" : "";
		
		// primary is fPCTK scaled by fRate2, so primary divided by secondary recovers fPCTK up to
		// float rounding. For example, fPCTK 2200 and fRate2 100 give 220000 and 100.
		analog.primary = (float) (parAnalogChn.fPCTK * parAnalogChn.fRate2);
		analog.secondary = (float) parAnalogChn.fRate2;
		analog.ps = (parAnalogChn.GDSAMPLETYPE == 1) ? "P" : "S";

		return analog;
	}
	
	/**
	 * par模拟量列表转换为dmf模拟量列表
	 * @param parAnalogChns
	 * @return
	 */
	public static List<DmfAnalogChannel> parAnalog2list(List<ParAnalogChn> parAnalogChns){
		// Null or empty input gives a new empty list, never null.
		if (parAnalogChns == null || parAnalogChns.size() == 0) {
			return new ArrayList<DmfAnalogChannel>(0);
		}
		List<DmfAnalogChannel> analogs = new ArrayList<DmfAnalogChannel>(
				parAnalogChns.size());
		for (ParAnalogChn analog : parAnalogChns) {
			analogs.add(parAnalog2class(analog));
		}
		return analogs;
	}
	
	@Override
	public String toString() {
		return this.name;
	}
	
	/**
	 * 重置primary和secondary
	 * @param primary
	 * @param secondary
	 */
	public void setPS(float primary, float secondary) {
		this.primary = primary;
		this.secondary = secondary;
		this.ratioStr = primary + "/" + secondary;
		// This format keeps NumberFormat's defaults, grouping on and at most three fraction
		// digits, unlike the readers. So 220000 over 100 can show as 2,200 in a locale that groups
		// with commas.
		NumberFormat format = NumberFormat.getInstance();
		this.ratioValue = format.format(primary / secondary);
	}
}
