/*
 * Holds one line of a DmfFile and converts it to and from XML elements, JSON objects, grouped CFG
 * analog channels and a ParLineParameter record. The readers create a DmfLine and fill its scalar
 * attributes, falling back to defaults on missing or unparsable input. They then hand nested parts
 * to the DmfRX, DmfCG, DmfMR, branch and channel helpers, and class2xml writes the same attribute
 * names back. The CFG builders group analog channels into one branch by phase letter. The database
 * variant also links breakers, protections and a bus by id or name, and changes the shared channel
 * and bus objects it is given. checkConfig and checkPtCt validate a built line against its DmfFile
 * and may, after a confirm dialog, rewrite channel ratings.
 */
package com.velvilix.stardfile.parser.model.dmf;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.velvilix.stardfile.parser.menum.DeviceOneTypeEnum;
import com.velvilix.stardfile.parser.menum.cfg.CfgPhaseEnum;
import com.velvilix.stardfile.parser.model.IDeviceOne;
import com.velvilix.stardfile.parser.model.IDeviceOneNw;
import com.velvilix.stardfile.parser.model.ILineNw;
import com.velvilix.stardfile.parser.model.cfg.CfgAnalogChn;
import com.velvilix.stardfile.parser.model.cfg.CfgDigitalChn;
import com.velvilix.stardfile.parser.model.cfg.CfgFile;
import com.velvilix.stardfile.parser.model.par.ParLineParameter;
import com.velvilix.stardfile.parser.tool.IEquival;
import com.velvilix.stardfile.parser.tool.NameExactEqual;
import com.velvilix.stardfile.parser.tool.NameTool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.JOptionPane;

import org.dom4j.Element;
import org.dom4j.QName;

/**
 * Extends DmfDeviceOne, whose inherited idx, name, oldName, channel lists, index lists and
 * schedule-device link are filled and read throughout this class.
 */
public class DmfLine extends DmfDeviceOne {

	private static final long serialVersionUID = -3128972552842044120L;

	/**
	 * checkConfig looks this value up with getBusByIdx and reports a message when no bus is found.
	 */
	public int bus_ID = 0;// 无效的n_ID
	public String srcRef = "1";
	public float VRtg = 0;// 线路线电压基准值kV
	public float ARtg = 0;// 电流基准值
	public float ARtgSnd = 0;// 电流二次基准值
	public float LinLen = 0;// 线路长度，km
	/**
	 * Starts at 1 here, but the XML and JSON readers store 0 when the key is absent; class2xml
	 * writes the value as stored and does not recount accBrans.
	 */
	public int bran_num = 1;// 分支个数。对应accBrans的元素个数
	public DmfRX rx;
	public DmfCG cg;
	public DmfMR mr;
	public List<DmfAccBran> accBrans;

	public int showBranNum = 1;// 已显示的分支个数
	public List<DmfAccBran> oldAccBrans;
	public List<DmfSdlCircuitBreaker> breakers;
	public List<DmfSdlProtection> protecotors;

	/**
	 * Read by checkPtCt as the TA and TV primary/secondary ratings, which must reach 10/1 and
	 * 100/10 before any channel is compared.
	 */
	public float ta_p;
	public float ta_s;
	public float tv_p;
	public float tv_s;

	/**
	 * Leaves rx, cg, mr, accBrans and the breaker and protection parts null; xml2class and
	 * JSON2class assign them afterwards.
	 */
	public DmfLine() {
	}

	/**
	 * Creates every nested part empty, so the builders below can add to accBrans and set rx fields
	 * at once.
	 */
	public DmfLine(int idx_, String name_) {
		super(idx_, name_, DeviceOneTypeEnum.LINE);
		this.rx = new DmfRX();
		this.cg = new DmfCG();
		this.mr = new DmfMR();
		this.accBrans = new ArrayList<>();
		this.sdlBreaker = new DmfSDLBreaker();
		this.sdlProtect = new DmfSDLProtect();
		this.breakers=new ArrayList<>();
		this.protecotors=new ArrayList<>();
	}
	
	/**
	 * Returns a new empty list on each call; no CFG data is read.
	 */
	public static ArrayList<DmfLine> cfgAnalog2list(){
		ArrayList<DmfLine> cfgAnalogGroupM = new ArrayList<DmfLine>();
		return cfgAnalogGroupM;
	}

	/**
	 * Always returns a DmfLine; for a null element it has no type set and its nested parts stay
	 * null.
	 */
	public static DmfLine xml2class(Element element) {
		DmfLine dmfLine = new DmfLine();
		if (element != null) {
			dmfLine.typeEnum=DeviceOneTypeEnum.LINE;
			dmfLine.type=dmfLine.typeEnum.value;
			try {
				// Each numeric attribute follows this pattern: an absent attribute gives 0, and a
				// value that fails to parse prints a stack trace and leaves the field at its
				// initial value, so one bad attribute does not stop the rest.
				dmfLine.idx = Integer.parseInt((element.attributeValue("idx") == null || element.attributeValue("idx") == "")
						? "0" : element.attributeValue("idx"));
			} catch (Exception e) {
				e.printStackTrace();
			}
			// The name is read from line_name; a missing attribute gives an empty name.
			dmfLine.name = (element.attributeValue("line_name") == null) ? "" : element.attributeValue("line_name");
			dmfLine.oldName=dmfLine.name;
			try {
				dmfLine.bus_ID = Integer
						.parseInt((element.attributeValue("bus_ID") == null || element.attributeValue("bus_ID") == "")
								? "0" : element.attributeValue("bus_ID"));
			} catch (Exception e) {
				e.printStackTrace();
			}
			// srcRef keeps its "1" default only when the attribute is absent.
			dmfLine.srcRef = (element.attributeValue("srcRef") == null) ? "1" : element.attributeValue("srcRef");
			try {
				dmfLine.VRtg = Float.parseFloat(
						(element.attributeValue("VRtg") == null || element.attributeValue("VRtg") == "") ? "0"
								: element.attributeValue("VRtg"));
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				dmfLine.ARtg = Float.parseFloat(
						(element.attributeValue("ARtg") == null || element.attributeValue("ARtg") == "") ? "0"
								: element.attributeValue("ARtg"));
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				dmfLine.ARtgSnd = Float
						.parseFloat((element.attributeValue("ARtgSnd") == null || element.attributeValue("ARtgSnd") == "")
								? "0" : element.attributeValue("ARtgSnd"));
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				dmfLine.LinLen = Float.parseFloat((element.attributeValue("LinLen") == null || element.attributeValue("LinLen") == "")
						? "0" : element.attributeValue("LinLen"));
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				// An absent bran_num becomes 0 here, not the field's initial 1.
				dmfLine.bran_num = Integer
						.parseInt((element.attributeValue("bran_num") == null || element.attributeValue("bran_num") == "")
								? "0" : element.attributeValue("bran_num"));
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Nested parts are read from child elements of this Line element; each helper receives
			// null when its child is missing.
			dmfLine.rx = DmfRX.xml2class(element.element("RX"));
			dmfLine.cg = DmfCG.xml2class(element.element("CG"));
			dmfLine.mr = DmfMR.xml2class(element.element("MR"));
			dmfLine.accBrans = DmfAccBran.xml2list(element);
			dmfLine.anaChns = DmfAnaChn.xml2list(element);
			dmfLine.staChns = DmfStaChn.xml2list(element);
			dmfLine.sdBreakerIdxes = DmfSdlCircuitBreakerIdx.xml2list(element);
			dmfLine.sdProtectionIdxes = DmfSdlProtectionIdx.xml2list(element);

			dmfLine.sdlBreaker = DmfSDLBreaker.xml2class(element.element("SDL_Breaker"));
			dmfLine.sdlProtect = DmfSDLProtect.xml2class(element.element("SDL_Protect"));
		}
		return dmfLine;
	}

	/**
	 * Collects every direct Line child; non-Element entries are skipped, and a null element or
	 * list gives an empty list, never null.
	 */
	public static List<DmfLine> xml2list(Element element) {
		List<DmfLine> dmfLines = new ArrayList<>();
		if (element == null) {
			return dmfLines;
		}

		List linesList = element.elements("Line");
		if (linesList != null) {
			Iterator linesListIterator = linesList.iterator();
			while (linesListIterator.hasNext()) {
				Object obj = linesListIterator.next();
				if (obj instanceof Element) {
					dmfLines.add(DmfLine.xml2class((Element) obj));
				}
			}
		} else {
			return dmfLines;
		}

		return dmfLines;
	}

	/**
	 * Reads keys named like the fields, so the name comes from "name" here, whereas the XML reader
	 * uses line_name.
	 */
	public static DmfLine JSON2class(JSONObject jLine) {
		DmfLine dmfLine = new DmfLine();
		if (jLine != null) {
			dmfLine.typeEnum=DeviceOneTypeEnum.LINE;
			dmfLine.type=dmfLine.typeEnum.value;

			try {
				// fastjson converts the value; a failure is printed and idx stays 0.
				dmfLine.idx = jLine.getInteger("idx") == null ? 0 : jLine.getInteger("idx");
			} catch (Exception e) {
				e.printStackTrace();
			}
			dmfLine.name = jLine.getString("name") == null ? "" : jLine.getString("name");
			dmfLine.oldName=dmfLine.name;
			try {
				dmfLine.bus_ID = jLine.getInteger("bus_ID") == null ? 0 : jLine.getInteger("bus_ID");
			} catch (Exception e) {
				e.printStackTrace();
			}
			dmfLine.srcRef = (jLine.getString("srcRef") == null) ? "1" : jLine.getString("srcRef");
			try {
				dmfLine.VRtg = jLine.getFloat("VRtg") == null ? 0 : jLine.getFloat("VRtg");
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				dmfLine.ARtg = jLine.getFloat("ARtg") == null ? 0 : jLine.getFloat("ARtg");
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				dmfLine.ARtgSnd = jLine.getFloat("ARtgSnd") == null ? 0 : jLine.getFloat("ARtgSnd");
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				dmfLine.LinLen = jLine.getFloat("LinLen") == null ? 0 : jLine.getFloat("LinLen");
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				dmfLine.bran_num = jLine.getInteger("bran_num") == null ? 0 : jLine.getInteger("bran_num");
			} catch (Exception e) {
				e.printStackTrace();
			}
			// rx, cg and mr are nested objects, turned back into typed objects through their JSON
			// text.
			dmfLine.rx = JSON.parseObject(jLine.getString("rx"),DmfRX.class);
			dmfLine.cg = JSON.parseObject(jLine.getString("cg"),DmfCG.class);
			dmfLine.mr = JSON.parseObject(jLine.getString("mr"),DmfMR.class);
			dmfLine.accBrans = DmfAccBran.JSONArray2list(jLine.getJSONArray("accBrans"));
			dmfLine.staChns = DmfStaChn.JSONArray2list(jLine.getJSONArray("staChns"));
			dmfLine.anaChns = DmfAnaChn.JSONArray2list(jLine.getJSONArray("anaChns"));
			
			//读取完毕staChns后,再获取staChnos组装到staChns中
			dmfLine.staChns=new ArrayList<>();
			// Only the numbers in staChnos survive: the list parsed from staChns above has just
			// been replaced, and each number becomes a fresh DmfStaChn; a missing staChnos array
			// leaves the list empty, not null.
			JSONArray staArr=jLine.getJSONArray("staChnos");
			for (int i = 0; staArr != null && i < staArr.size(); i++) {
				DmfStaChn sta=new DmfStaChn(staArr.getInteger(i));
				dmfLine.staChns.add(sta);
			}
		}

		return dmfLine;

	}

	/**
	 * Unlike xml2list, this returns null rather than an empty list for null input; each entry is
	 * read with JSON2class.
	 */
	public static List<DmfLine> JSONArray2list(JSONArray linesArray) {
		if (linesArray == null) {
			return null;
		}
		List<DmfLine> dmfLines = new ArrayList<>();
		for (int i = 0; i < linesArray.size(); i++) {
			JSONObject jo = linesArray.getJSONObject(i);
			DmfLine dl = DmfLine.JSON2class(jo);
			dmfLines.add(dl);
		}
		return dmfLines;
	}

	/**
	 * Delegates with isCorrespondStatus true, so digital channels are matched by line name as
	 * well.
	 */
	public static List<DmfLine> cfgAnalog2list(CfgFile cfgFile) {
		return cfgAnalog2list(cfgFile, true);
	}
	/**
	 * 根据名称与DB中Line对象对应；设置对应的断路器、保护和母线
	 * 
	 * @param analogHashList
	 * @param dbLines
	 * @param dmfBreakers
	 * @param dmfProtections
	 * @param dmfBuses
	 * @param dmfAnalogs
	 * @return
	 */
	public static List<DmfLine> cfgAnalog2list(List<HashMap<String, Object>> analogHashList, ILineNw[] dbLines, List<DmfSdlCircuitBreaker> dmfBreakers,
			List<DmfSdlProtection> dmfProtections,  List<DmfBus> dmfBuses, List<DmfAnalogChannel> dmfAnalogs ) {
		// Null input gives null. analogHashList is changed in place: each group that matches a
		// database line is removed, so only unmatched groups remain for the caller.
		if (analogHashList == null || dbLines == null) {
			return null;
		}
		List<DmfLine> dmfLines = new ArrayList<>();
		// Numbers go only to matched lines, from 1 upward in match order.
		int idx = 1;
		for (Iterator iterator = analogHashList.iterator(); iterator.hasNext();) {
			HashMap<String, Object> analogHash = (HashMap<String, Object>) iterator.next();

			// The first database line whose name matches is used; the break at the end stops the
			// scan for this group.
			for (ILineNw dbLine:dbLines) {
				// 根据name进行对应
				if (NameTool.isLineNameEquals((String) analogHash.get("name"), dbLine.getName())) {
					DmfLine dmfLine = new DmfLine(idx++, dbLine.getName());// idx和name都相同
					DmfAccBran dmfaccBran = new DmfAccBran();
					dmfaccBran.bran_idx = 1;// 只有一个分支
					// Only the children list is read; unlike the CFG builder below, children are
					// not added to anaChns.
					ArrayList<CfgAnalogChn> childAnas = (ArrayList<CfgAnalogChn>) analogHash.get("children");
					for (CfgAnalogChn c : childAnas) {
						if (dmfAnalogs != null) {
							DmfAnalogChannel tempAnalog=ChannelUtil.getAnalogChannelByIdx(dmfAnalogs, c.An);
							// A ratio of exactly one between primary and secondary is treated as
							// an unset ratio, so it is replaced with the database TA values, or 1
							// where the database gives none. The secondary!=0 test keeps the
							// division from running with a zero divisor. This changes the shared
							// channel object in dmfAnalogs, not a copy.
							if(tempAnalog.secondary!=0&&tempAnalog.primary/tempAnalog.secondary==1){	//如果一次是二次的一倍 则认为是变比为1 需要修改
								tempAnalog.primary=(dbLine.getTaP()==null)?1:dbLine.getTaP().floatValue();
								tempAnalog.secondary=(dbLine.getTaS()==null)?1:dbLine.getTaS().floatValue();
							}							
						}
						
						// The phase text is tested for A, then B, C and N, and the first letter
						// found decides the slot, so "AB" fills ia_idx. A later channel of the
						// same phase overwrites the earlier index, and a phase with none of these
						// letters is ignored.
						if (c.ph.toUpperCase().indexOf("A") != -1) {
							dmfaccBran.ia_idx = c.An;
							continue;
						}
						if (c.ph.toUpperCase().indexOf("B") != -1) {
							dmfaccBran.ib_idx = c.An;
							continue;
						}
						if (c.ph.toUpperCase().indexOf("C") != -1) {
							dmfaccBran.ic_idx = c.An;
							continue;
						}
						if (c.ph.toUpperCase().indexOf("N") != -1) {
							dmfaccBran.in_idx = c.An;
							continue;
						}
					}

					// One branch per line; bran_num keeps its initial 1 from the field.
					dmfLine.accBrans.add(dmfaccBran);
					// Missing database values become 0, which checkConfig later reports as a wrong
					// length or impedance.
					dmfLine.LinLen=(dbLine.getLength()==null)?0:dbLine.getLength().floatValue();
					dmfLine.rx.r1=(dbLine.getRez1()==null)?0:dbLine.getRez1().floatValue();
					dmfLine.rx.r0=(dbLine.getRez0()==null)?0:dbLine.getRez0().floatValue();
					dmfLine.rx.x1=(dbLine.getImz1()==null)?0:dbLine.getImz1().floatValue();
					dmfLine.rx.x0=(dbLine.getImz0()==null)?0:dbLine.getImz0().floatValue();
					//首先关联IDBObject
					dmfLine.scheduleDeviceOne=dbLine;

					//设置断路器idx
					if (dmfBreakers!=null&&dmfBreakers.size()>0&&dbLine.getBreakers()!=null&&dbLine.getBreakers().size()>0) {

						// Every database breaker of this line is paired with every DMF breaker. A
						// match is a DMF breaker whose linked schedule device has the same id, and
						// its idx is added once, since contains skips an equal index already
						// listed.
						for (IDeviceOneNw dbBreaker:dbLine.getBreakers()) {
							for (DmfSdlCircuitBreaker dmfBreaker:dmfBreakers) {


								DmfSdlCircuitBreakerIdx dmfSdlCircuitBreakerIdx=new DmfSdlCircuitBreakerIdx(dmfBreaker.idx);

								if (dmfBreaker.getScheduleDeviceOne()!=null&&dbBreaker.getId().equals(dmfBreaker.getScheduleDeviceOne().getId()) && !dmfLine.sdBreakerIdxes.contains(dmfSdlCircuitBreakerIdx)) {
									dmfLine.sdBreakerIdxes.add(dmfSdlCircuitBreakerIdx);
								}
							}
						}

					}
					//设置保护idx
					if (dmfProtections!=null&&dmfProtections.size()>0&&dbLine.getProtectors()!=null&&dbLine.getProtectors().size()>0) {
						for (IDeviceOneNw dbProtector:dbLine.getProtectors()) {
							for (DmfSdlProtection dmfProtection:dmfProtections) {
								// Same id matching as for breakers, applied to protections.
								DmfSdlProtectionIdx dmfSdlProtectionIdx=new DmfSdlProtectionIdx(dmfProtection.idx);
								if (dmfProtection.getScheduleDeviceOne()!=null&&dbProtector.getId().equals(dmfProtection.getScheduleDeviceOne().getId()) && !dmfLine.sdProtectionIdxes.contains(dmfSdlProtectionIdx)) {
									dmfLine.sdProtectionIdxes.add(dmfSdlProtectionIdx);
								}
							}						
						}
					}	

					//根据名称比较，设置当前线路所属母线
					if (dmfBuses!=null&&dmfBuses.size()>0) {
						// The first bus with a matching name supplies bus_ID, and that shared
						// DmfBus object is marked with LINE_POS.
						for (DmfBus dmfBus:dmfBuses) {
							if (NameTool.isLineNameEquals(dmfBus.name, dbLine.getName())) {
								dmfLine.bus_ID=dmfBus.idx;
								dmfBus.VRtgSnd_Pos=DmfBus.LINE_POS;
								break;
							}
						}
					}		

					dmfLines.add(dmfLine);
					// Removing through the iterator is what shrinks the caller's list; removing
					// through the list itself during this loop would throw
					// ConcurrentModificationException.
					iterator.remove();
					break;//第一个i层循环,匹配内层中的一个变量后,后续不进行循环
				}
			}
		}
		return dmfLines;
	}

	/**
	 * 根据cfg文件生成间隔
	 * 
	 * @param cfgFile
	 * @param isCorrespondStatus
	 * @return
	 */
	public static List<DmfLine> cfgAnalog2list(CfgFile cfgFile, boolean isCorrespondStatus) {
		if (cfgFile == null) {
			return null;
		}
		// Each group map is read for its name and, when present, its children list of
		// CfgAnalogChn.
		ArrayList<HashMap<String, Object>> resultHashs = cfgFile.groupByPhase("A");
		List<DmfLine> dmfLines = new ArrayList<>();
		int idx = 0;
		for (Iterator iterator = resultHashs.iterator(); iterator.hasNext();) {
			HashMap<String, Object> tempHash = (HashMap<String, Object>) iterator.next();
			// idx rises before the skip test, so skipped groups still use a number: if group 1 is
			// skipped and group 2 is kept, that line gets idx 2.
			idx++;
			String chnName = tempHash.get("name").toString();
			// Empty names and names containing either of the two listed markers produce no line.
			if (chnName.length() <= 0 || chnName.indexOf("备用") >= 0 || chnName.indexOf("高频") >= 0) {
				continue;
			}
			DmfLine dmfLine = new DmfLine(idx, tempHash.get("name").toString());
			dmfLine.oldName=tempHash.get("name").toString();
			// A group with no children still yields a line, with no branch and no channels.
			if (tempHash.get("children") == null) {
				dmfLines.add(dmfLine);
				continue;
			}

			if (dmfLine.accBrans == null) {
				dmfLine.accBrans = new ArrayList<DmfAccBran>();
			}
			DmfAccBran dmfaccBran = new DmfAccBran();

			if (dmfLine.anaChns == null) {
				dmfLine.anaChns = new ArrayList<DmfAnaChn>();
			}

			ArrayList<CfgAnalogChn> childAnas = (ArrayList<CfgAnalogChn>) tempHash.get("children");
			// A channel whose phase has none of A, B, C or N lands in in_idx here, and every child
			// is also listed in anaChns, so anaChns holds one entry per child.
			for (CfgAnalogChn c : childAnas) {
				if (c.ph.toUpperCase().indexOf("A") != -1) {
					dmfaccBran.ia_idx = c.An;
					dmfLine.anaChns.add(new DmfAnaChn(c.An));
					continue;
				}
				if (c.ph.toUpperCase().indexOf("B") != -1) {
					dmfaccBran.ib_idx = c.An;
					dmfLine.anaChns.add(new DmfAnaChn(c.An));
					continue;
				}
				if (c.ph.toUpperCase().indexOf("C") != -1) {
					dmfaccBran.ic_idx = c.An;
					dmfLine.anaChns.add(new DmfAnaChn(c.An));
					continue;
				}
				if (c.ph.toUpperCase().indexOf("N") != -1) {
					dmfaccBran.in_idx = c.An;
					dmfLine.anaChns.add(new DmfAnaChn(c.An));
					continue;
				}
				dmfaccBran.in_idx = c.An;
				dmfLine.anaChns.add(new DmfAnaChn(c.An));
			}

			dmfLine.accBrans.add(dmfaccBran);

			// Digital channels are found by the line name, and those with Dn of 0 are skipped.
			if (isCorrespondStatus) {

				ArrayList<CfgDigitalChn> cfgDigitalChns = cfgFile.getDigitalChnIncludeName(dmfLine.name);
				if (cfgDigitalChns != null) {

					if (dmfLine.staChns == null) {
						dmfLine.staChns = new ArrayList<DmfStaChn>();
					}
					for (CfgDigitalChn cfgDigitalChn : cfgDigitalChns) {
						if (cfgDigitalChn.Dn == 0) {
							continue;
						}
						DmfStaChn dmfStaChn = new DmfStaChn(cfgDigitalChn.Dn);
						dmfLine.staChns.add(dmfStaChn);
					}
				}
			}

			dmfLines.add(dmfLine);
		}
		return dmfLines;
	}

	/**
	 * wChnNo must hold at least four entries, read as phases A, B, C and N; rx takes all four
	 * impedances, cg only its g values, and the rest keep defaults.
	 */
	public static DmfLine parLine2Class(ParLineParameter parLine) {
		DmfLine dmfLine = new DmfLine(parLine.wNo, parLine.chName);
		dmfLine.bus_ID = parLine.wVsBus;
		dmfLine.LinLen = (float) parLine.fLineLength;
		dmfLine.bran_num = 1;
		dmfLine.rx.r1 = (float) parLine.fReZ1;
		dmfLine.rx.x1 = (float) parLine.fImZ1;
		dmfLine.rx.r0 = (float) parLine.fReZ0;
		dmfLine.rx.x0 = (float) parLine.fImZ0;
		dmfLine.cg.g1 = (float) parLine.fReY1;
		dmfLine.cg.g0 = (float) parLine.fReY0;
		DmfAccBran dmfAccBran = new DmfAccBran();
		dmfAccBran.bran_idx = 1;
		dmfAccBran.ia_idx = parLine.wChnNo[0];
		dmfAccBran.ib_idx = parLine.wChnNo[1];
		dmfAccBran.ic_idx = parLine.wChnNo[2];
		dmfAccBran.in_idx = parLine.wChnNo[3];
		dmfLine.accBrans.add(dmfAccBran);

		// The fourteen numbers become status channels in this fixed order: the ...M protection,
		// per-phase protection and reclose numbers, the same five ...B numbers, then the four
		// breaker numbers.
		int[] protectNos = new int[] { parLine.wProtectNoM, parLine.wProtectANoM, parLine.wProtectBNoM,
				parLine.wProtectCNoM, parLine.wRecloseNoM, parLine.wProtectNoB, parLine.wProtectANoB,
				parLine.wProtectBNoB, parLine.wProtectCNoB, parLine.wRecloseNoB, parLine.wBreakerNo,
				parLine.wBreakerANo, parLine.wBreakerBNo, parLine.wBreakerCNo };
		dmfLine.staChns = DmfStaChn.array2list(protectNos);

		return dmfLine;
	}

	/**
	 * Uses exact name comparison by default.
	 */
	public static List<DmfLine> xml2list(Element element, IDeviceOne[] schedule) {
		return xml2list(element, schedule, new NameExactEqual());
	}

	/**
	 * Links each line to the first schedule device that equiva.compare accepts; with a null
	 * schedule or no match the line has no link but is still returned.
	 */
	public static List<DmfLine> xml2list(Element element, IDeviceOne[] schedule, IEquival equiva) {
		List<DmfLine> dmfLines = new ArrayList<>();
		if (element == null) {
			return dmfLines;
		}

		List linesList = element.elements("Line");
		if (linesList != null) {
			Iterator linesListIterator = linesList.iterator();
			while (linesListIterator.hasNext()) {
				Object obj = linesListIterator.next();
				if (obj instanceof Element) {

					DmfLine dmfLine = DmfLine.xml2class((Element) obj);
					// 对应关系
					if (schedule != null) {
						for (IDeviceOne iDeviceOne : schedule) {
							if (equiva.compare(dmfLine, iDeviceOne)) {
								dmfLine.setScheduleDeviceOne(iDeviceOne);
								break;
							}
						}

					}
					dmfLines.add(dmfLine);
					
				}
			}
		} else {
			return dmfLines;
		}

		return dmfLines;

	}

	/**
	 * Tries position line_idx - 1 first, which succeeds when idx values run 1, 2, 3 in list order,
	 * and scans otherwise. For idx values [2, 5], asking for 2 checks position 1, finds 5, then
	 * the scan returns the first entry. A value below 1 or a null list gives null.
	 */
	public static DmfLine indexByIdx(List<DmfLine> dmfLines, int line_idx) {

		if (dmfLines == null || line_idx < 1) {
			return null;
		}
		if (dmfLines.size() >= line_idx) {
			DmfLine dmfLine = dmfLines.get(line_idx - 1);
			if (dmfLine.idx == line_idx) {
				return dmfLine;
			}
		}

		for (DmfLine dmfLine : dmfLines) {
			if (dmfLine.idx == line_idx) {
				return dmfLine;
			}
		}

		return null;
	}

	/**
	 * Writes each line in list order, passing the same channel, breaker and protection lists to
	 * every line.
	 */
	public static void list2xml(List<DmfLine> dmfLines, Element dsn_file, List<DmfStatusChannel> staChns,List<DmfSdlCircuitBreaker> sdlBreakers,List<DmfSdlProtection> sdlProtections) {
		if (dmfLines == null || dsn_file == null) {
			return;
		}
		for (DmfLine dmfLine : dmfLines) {
			dmfLine.class2xml(dsn_file,staChns,sdlBreakers,sdlProtections);
		}

		return;
	}

	public void class2xml(Element dsn_file,List<DmfStatusChannel> staChns,List<DmfSdlCircuitBreaker> sdlBreakers,List<DmfSdlProtection> sdlProtections) {
		if (dsn_file == null) {
			return;
		}
		// The new Line element takes the parent's namespace rather than the empty one.
		Element data_el = dsn_file.addElement(new QName("Line", dsn_file.getNamespace()));
		// Attribute names match those xml2class reads, so a written line can be read back.
		data_el.addAttribute("idx", this.idx + "");
		data_el.addAttribute("line_name", this.name);
		data_el.addAttribute("bus_ID", this.bus_ID + "");
		data_el.addAttribute("srcRef", this.srcRef);
		data_el.addAttribute("VRtg", this.VRtg + "");
		data_el.addAttribute("ARtg", this.ARtg + "");
		data_el.addAttribute("ARtgSnd", this.ARtgSnd + "");
		data_el.addAttribute("LinLen", this.LinLen + "");
		data_el.addAttribute("bran_num", this.bran_num + "");

		if (this.rx != null) {
			this.rx.class2xml(data_el);
		}
		if (this.cg != null) {
			this.cg.class2xml(data_el);
		}
		if (this.mr != null) {
			this.mr.class2xml(data_el);
		}
		// line_uuid is always written, and left empty when there is no linked schedule device or
		// it has no id.
		String id="";
		if (getScheduleDeviceOne()!=null&&getScheduleDeviceOne().getId()!=null) {
			id=getScheduleDeviceOne().getId().toString();
		}
		//增加该属性,用于唯一标识出线路
		data_el.addAttribute("line_uuid", id);
		
		// Index lists are written before branches and channels, and the SDL sections come last.
		DmfSdlCircuitBreakerIdx.list2xml(data_el, this.sdBreakerIdxes);
		DmfSdlProtectionIdx.list2xml(data_el, this.sdProtectionIdxes);
		
		DmfAccBran.list2xml(this.accBrans, data_el);
		DmfAnaChn.list2xml(this.anaChns, data_el);
		DmfStaChn.list2xml(this.staChns, data_el);
		
	
		// Selects every protection whose idx matches, in the order of sdProtectionIdxes; a fresh
		// DmfSDLProtect replaces the field on each call before writing.
		if (sdProtectionIdxes!=null&&sdlProtections!=null) {
			List<DmfSdlProtection> temp=new ArrayList<>();
			for (DmfSdlProtectionIdx d:sdProtectionIdxes) {
				for (DmfSdlProtection d0:sdlProtections) {
					if (d0.idx==d.idx) {
						temp.add(d0);
					}
				}
			}
			this.sdlProtect = new DmfSDLProtect();
			this.sdlProtect.sdlProtections2xml(data_el, staChns,temp,DeviceOneTypeEnum.LINE);
		}
		// Same selection for breakers, with a fresh DmfSDLBreaker replacing the field.
		if (sdBreakerIdxes!=null&&sdlBreakers!=null) {
			List<DmfSdlCircuitBreaker> temp=new ArrayList<>();
			for (DmfSdlCircuitBreakerIdx d:sdBreakerIdxes) {
				for (DmfSdlCircuitBreaker d0:sdlBreakers) {
					if (d0.idx==d.idx) {
						temp.add(d0);
					}
				}
			}
			this.sdlBreaker = new DmfSDLBreaker();
			this.sdlBreaker.sdlBreakers2xml(data_el, staChns,temp);
		}
		
		return;
	}
	
	/**
	 * Returns an empty string when every check passes, and otherwise one newline-terminated
	 * message per failed check. checkPtCt runs first and may change channel ratings, so the checks
	 * see the changed values.
	 */
	public String checkConfig(DmfFile dmf){
		String info="";
		
		checkPtCt(dmf);
		
		DmfBus bus=dmf.getBusByIdx(bus_ID);
		if(bus==null){
			info+="没有对应母线\n";
		}
		
		// Only the first failing branch is reported; the break stops after one message.
		for(DmfAccBran bran:accBrans){
			if(bran.ia_idx<=0||bran.ib_idx<=0||bran.ic_idx<=0){
				info+="电流通道相配置不全\n";
				break;
			}
			
			DmfAnalogChannel acA=dmf.getAnalogChannelByIdx(bran.ia_idx);
			DmfAnalogChannel acB=dmf.getAnalogChannelByIdx(bran.ib_idx);
			DmfAnalogChannel acC=dmf.getAnalogChannelByIdx(bran.ic_idx);
			
			// Each of the three CT phases must be in the file, have a primary of at least 10 and a
			// secondary of at least 1, and all three must share the same primary and secondary. For
			// example, 600/5 on every phase passes, but 600/1 on one phase fails.
			if(acA==null||acB==null||acC==null||acA.primary<10||acA.secondary<1||
					acB.primary<10||acB.secondary<1||
					acC.primary<10||acC.secondary<1
					||acA.primary!=acB.primary||acA.secondary!=acC.secondary||acA.primary!=acC.primary
					||acB.primary!=acC.primary||acB.secondary!=acC.secondary){
				info+="电流通道三相的一次二次额定设置不正确或不一致\n";
				break;
			}
		
		}
	
		// Values up to 0.000001 count as unset, so exactly 0 fails.
		if(LinLen<=0.000001){
			info+="线路长度不正确\n";
		}
		
		if(rx.r0<=0.000001||rx.x0<=0.000001){
			info+="零序阻抗不正确\n";
		}
		
		if(rx.r1<=0.000001||rx.x1<=0.000001){
			info+="正序阻抗不正确\n";
		}
		
		if(sdBreakerIdxes==null||sdBreakerIdxes.size()<=0){
			info+="没有配置断路器\n";
		}
		
		if(sdProtectionIdxes==null||sdProtectionIdxes.size()<=0){
			info+="没有配置保护\n";
		}
		
		return info;
	}
	
	/**
	 * Compares only the A-phase channel of the first branch with the TA ratings; accBrans must
	 * hold at least one branch.
	 */
	public void checkPtCt(DmfFile dmf){
		//从数据库读出线路TV,TA数值
		if(tv_p<100||tv_s<10||ta_p<10||ta_s<1){	
			System.out.println("从数据库获得线路一次二次额定值不正确(tv_p<100||tv_s<10||ta_p<10||ta_s<1):"+name);
			return;
		}
		
		DmfAnalogChannel acA=dmf.getAnalogChannelByIdx(accBrans.get(0).ia_idx);
		
		if(acA!=null){		
				// The float values are compared exactly: a channel at 600/5 matches ta_p 600 and
				// ta_s 5, but 600/1 does not.
				if(acA.primary != ta_p || acA.secondary != ta_s){	
					String info="数据库TV:"+tv_p+"/"+tv_s+";TA:"+ta_p+"/"+ta_s+"\n";
					info+="是否按照数据库中线路配置的一次二次额定修改模拟量通道的额定值？";
					// Answering no or closing the dialog leaves every channel unchanged.
					int userChoice=JOptionPane.showConfirmDialog(null, info, "标题", JOptionPane.YES_NO_OPTION);
					if(userChoice!=JOptionPane.YES_OPTION)return;
			
					//根据数据库设置新值
					{
						// On confirmation, all four current channels of the first branch take the
						// TA ratings, whether or not each one differed.
						acA.setPS(ta_p, ta_s);
						DmfAnalogChannel acB=dmf.getAnalogChannelByIdx(accBrans.get(0).ib_idx);
						if(acB!=null)
							acB.setPS(ta_p, ta_s);
						DmfAnalogChannel acC=dmf.getAnalogChannelByIdx(accBrans.get(0).ic_idx);
						if(acC!=null)
							acC.setPS(ta_p, ta_s);
						DmfAnalogChannel acN=dmf.getAnalogChannelByIdx(accBrans.get(0).in_idx);
						if(acN!=null)
							acN.setPS(ta_p, ta_s);					
					}
					
					acA=dmf.getAnalogChannelByIdx(accBrans.get(0).ia_idx);	
					acA=dmf.getAnalogChannelByIdx(accBrans.get(0).ia_idx);
					DmfBus bus=dmf.getBusByIdx(bus_ID);
					
					// The bus voltage channels take the TV ratings; a bus_ID with no bus leaves
					// the voltages untouched.
					if(bus!=null){	//关联母线也要更新
						DmfAnalogChannel acuA=dmf.getAnalogChannelByIdx(bus.acvChn.ua_idx);
						DmfAnalogChannel acuB=dmf.getAnalogChannelByIdx(bus.acvChn.ub_idx);
						DmfAnalogChannel acuC=dmf.getAnalogChannelByIdx(bus.acvChn.uc_idx);
						DmfAnalogChannel acuN=dmf.getAnalogChannelByIdx(bus.acvChn.un_idx);
						if(acuA!=null)acuA.setPS(tv_p, tv_s);
						if(acuB!=null)acuB.setPS(tv_p, tv_s);
						if(acuC!=null)acuC.setPS(tv_p, tv_s);
						if(acuN!=null)acuN.setPS(tv_p, tv_s);		
					}
				}
			
			}
		
	}
	
	
	@Override
	public List<DmfAnaChnAndPhase> getAnaChnAndPhases() {
		// Each channel index of 1 or more gets an entry with its phase key. The label is the line
		// name alone for a single branch, or else the name plus the branch marker and the 1-based
		// branch number.
		List<DmfAnaChnAndPhase> dmfAnaChnAndPhases = new ArrayList<>(4);
		if (this.accBrans == null || this.accBrans.size() <= 0) {
			return dmfAnaChnAndPhases;
		}

		for (int i=0;i<this.accBrans.size();i++) {
			DmfAccBran accBran=this.accBrans.get(i);
			if (accBran.ia_idx >= 1) {
				dmfAnaChnAndPhases.add(new DmfAnaChnAndPhase(accBran.ia_idx, CfgPhaseEnum.A.key,accBrans.size()==1?this.name:this.name+"分支"+(i+1)));// 存在ia通道
			}
			if (accBran.ib_idx >= 1) {
				dmfAnaChnAndPhases.add(new DmfAnaChnAndPhase(accBran.ib_idx, CfgPhaseEnum.B.key,accBrans.size()==1?this.name:this.name+"分支"+(i+1)));// 存在ib通道
			}
			if (accBran.ic_idx >= 1) {
				dmfAnaChnAndPhases.add(new DmfAnaChnAndPhase(accBran.ic_idx, CfgPhaseEnum.C.key,accBrans.size()==1?this.name:this.name+"分支"+(i+1)));// 存在ic通道
			}
			if (accBran.in_idx >= 1) {
				dmfAnaChnAndPhases.add(new DmfAnaChnAndPhase(accBran.in_idx, CfgPhaseEnum.N.key,accBrans.size()==1?this.name:this.name+"分支"+(i+1)));// 存在in通道
			}
		}
		return dmfAnaChnAndPhases;
	}
	
	@Override
	public Vector<Integer> getAnaChnos() {
		// Branch chnNos are added as stored, then each nonzero idx_cfg of anaChns, so a number
		// found in both appears twice.
		Vector<Integer> tempAnaChnos=new Vector<>();
		if(accBrans!=null)
			for (DmfAccBran dmfAccBran:accBrans) {
				tempAnaChnos.addAll(dmfAccBran.chnNos);
			}
		
		if(anaChns!=null){
			for (DmfAnaChn dmfAnaChn:anaChns) {
				if(dmfAnaChn.idx_cfg!=0)
					tempAnaChnos.add(dmfAnaChn.idx_cfg);
			}
		}
				
		return tempAnaChnos;
	}

	@Override
	public Vector<Integer> getStaChnos() {
		// Status numbers of 0 are left out, and a null list gives an empty vector.
		Vector<Integer> tempStaChnos=new Vector<>();
		if (staChns!=null) {
			for (DmfStaChn dmfStaChn:staChns) {
				if (dmfStaChn.idx_cfg!=0) {
					tempStaChnos.add(dmfStaChn.idx_cfg);
				}
			}
		
		}
		return tempStaChnos;

	}

	/**
	 * Parses the sample text, reads its lines array and converts it with JSONArray2list,
	 * discarding the result.
	 */
	public static void main(String[] args) {
		String json="[{\"VRtgSnd_Pos\":\"BUS\",\"scheduleId\":0,\"staChnos\":[],\"idx\":1,\"VRtgSnd\":0,\"srcRef\":\"1\",\"typeEnum\":{\"value\":\"母线\",\"key\":0},\"type\":\"母线\",\"oldName\":\"220kV岱李Ⅰ线_ULa1中文\",\"staChns\":[],\"VRtg\":0,\"scheduleName\":\"\",\"anaChns\":[],\"acvChn\":{\"ub_idx\":0,\"ul_idx\":0,\"chnNos\":[1],\"ua_idx\":1,\"uc_idx\":0,\"un_idx\":0},\"name\":\"220kV岱李Ⅰ线_ULa1中文\",\"anaChnos\":[1]},{\"VRtgSnd_Pos\":\"BUS\",\"scheduleId\":0,\"staChnos\":[],\"idx\":2,\"VRtgSnd\":0,\"srcRef\":\"1\",\"typeEnum\":{\"value\":\"母线\",\"key\":0},\"type\":\"母线\",\"oldName\":\"220kV岱李Ⅰ线_ULb1\",\"staChns\":[],\"VRtg\":0,\"scheduleName\":\"\",\"anaChns\":[],\"acvChn\":{\"ub_idx\":2,\"ul_idx\":0,\"chnNos\":[2],\"ua_idx\":0,\"uc_idx\":0,\"un_idx\":0},\"name\":\"220kV岱李Ⅰ线_ULb1\",\"anaChnos\":[2]},{\"VRtgSnd_Pos\":\"BUS\",\"scheduleId\":0,\"staChnos\":[],\"idx\":3,\"VRtgSnd\":0,\"srcRef\":\"1\",\"typeEnum\":{\"value\":\"母线\",\"key\":0},\"type\":\"母线\",\"oldName\":\"220kV岱李Ⅰ线_ULc1\",\"staChns\":[],\"VRtg\":0,\"scheduleName\":\"\",\"anaChns\":[],\"acvChn\":{\"ub_idx\":0,\"ul_idx\":0,\"chnNos\":[3],\"ua_idx\":0,\"uc_idx\":3,\"un_idx\":0},\"name\":\"220kV岱李Ⅰ线_ULc1\",\"anaChnos\":[3]},{\"VRtgSnd_Pos\":\"BUS\",\"scheduleId\":0,\"staChnos\":[],\"idx\":4,\"VRtgSnd\":0,\"srcRef\":\"1\",\"typeEnum\":{\"value\":\"母线\",\"key\":0},\"type\":\"母线\",\"oldName\":\"220kV岱李Ⅰ线_3UL01\",\"staChns\":[],\"VRtg\":0,\"scheduleName\":\"\",\"anaChns\":[],\"acvChn\":{\"ub_idx\":0,\"ul_idx\":0,\"chnNos\":[4],\"ua_idx\":0,\"uc_idx\":0,\"un_idx\":4},\"name\":\"220kV岱李Ⅰ线_3UL01\",\"anaChnos\":[4]},{\"VRtgSnd_Pos\":\"BUS\",\"scheduleId\":0,\"staChnos\":[],\"idx\":5,\"VRtgSnd\":0,\"srcRef\":\"1\",\"typeEnum\":{\"value\":\"母线\",\"key\":0},\"type\":\"母线\",\"oldName\":\"220kV岱李Ⅰ线_215开关_1\",\"staChns\":[],\"VRtg\":0,\"scheduleName\":\"\",\"anaChns\":[],\"acvChn\":{\"ub_idx\":6,\"ul_idx\":0,\"chnNos\":[5,6,7,8],\"ua_idx\":5,\"uc_idx\":7,\"un_idx\":8},\"name\":\"220kV岱李Ⅰ线_215开关_1\",\"anaChnos\":[5,6,7,8]}]";
		JSONObject jo=(JSONObject) JSONObject.parse(json);
		JSONArray jsonBus =jo.getJSONArray("lines");
		JSONArray2list(jsonBus);
	}
}
