package com.velvilix.stardfile.parser.model.dmf;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.velvilix.stardfile.parser.menum.DeviceOneTypeEnum;
import com.velvilix.stardfile.parser.menum.cfg.CfgPhaseEnum;
import com.velvilix.stardfile.parser.menum.dmf.DmfTransformerWindingLocationEnum;
import com.velvilix.stardfile.parser.model.ITranformerNw;
import com.velvilix.stardfile.parser.model.cfg.CfgAnalogChn;
import com.velvilix.stardfile.parser.model.par.ParDifferential;
import com.velvilix.stardfile.parser.model.par.ParWdgl5;
import com.velvilix.stardfile.parser.tool.NameTool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * 表征一个变压器的数据结构
 */
public class DmfTransformer extends DmfDeviceOne {

	public String srcRef = "1";
	public float pwrRtg = 0;

	public List<DmfTransformerWinding> transformerWindings;

	/**
	 * 一次配置文件中的模拟量通道组转为二次户的变压器通道数据记录
	 * @param dbTransformer
	 *            二次库对应的变压器
	 * @param analogGroup 要筛选的模拟量组
	 * @param dmfTransformers
	 *            要加入的dmfTransformer集合
	 * @param breakers
	 *            断路器集合
	 * @param dmfProtections
	 * 			  保护集合
	 * @param transformerIdx
	 *            对应dmftransformer的序号
	 * 
	 * @return 返回是否关联要素
	 * 
	 */
	public static boolean cfgAnalog2list(ITranformerNw dbTransformer, HashMap<String, Object> analogGroup,
			List<DmfTransformer> dmfTransformers, List<DmfSdlCircuitBreaker> breakers,
			List<DmfSdlProtection> dmfProtections, Integer transformerIdx) {
		// Returns true only when a transformer group is attached to a winding; bus groups never
		// set this, even when their channels are recorded.
		boolean used = false;
		boolean isBus = false;
		boolean isTransformer = false;
		String dbTransName = dbTransformer.getName();
		String groupTransName = (String) analogGroup.get("name");

		float voltageLevel = NameTool.getFloatVoltageOfNw(groupTransName);
		// A zero or negative voltage becomes the smallest positive float, so the winding
		// comparisons below only match windings rated at or below it.
		if (voltageLevel < 0.00001) {
			voltageLevel = Float.MIN_VALUE;
		}
		// NameTool hands back the name unchanged when it finds no transformer part, so a changed
		// result marks a transformer group.
		isTransformer = !NameTool.getTransformerNameOfNw(groupTransName).equals(groupTransName);
		if (!isTransformer) {
			isBus = !NameTool.getBusNameOfNw(groupTransName).equals(groupTransName);
		}
		if ((isTransformer && NameTool.getTransformerNameOfNw(dbTransName)
				.equals(NameTool.getTransformerNameOfNw(groupTransName))) || isBus) {
			// 取到分组绕组名称
			DmfTransformerWindingLocationEnum locationEnum = null;
			// Windings are tried from high to low and the first match wins. A group at or above
			// the high-winding voltage is HIGH even if it also reaches the middle voltage.
			if (NameTool.isHighWinding(groupTransName)
					|| (dbTransformer.getHighWinding() != null
							&& voltageLevel >= dbTransformer.getHighWinding().getVoltage())) {
				locationEnum = DmfTransformerWindingLocationEnum.HIGH;
			} else if (NameTool.isMiddleWinding(groupTransName)
					|| (dbTransformer.getMiddleWinding() != null
							&& voltageLevel >= dbTransformer.getMiddleWinding().getVoltage())) {
				locationEnum = DmfTransformerWindingLocationEnum.MEDIUM;
			} else if (NameTool.isLowWinding(groupTransName) || (dbTransformer.getLowWinding() != null
					&& voltageLevel >= dbTransformer.getLowWinding().getVoltage())) {
				locationEnum = DmfTransformerWindingLocationEnum.LOW;
			} else if (NameTool.isCommonWinding(groupTransName)) {
				locationEnum = DmfTransformerWindingLocationEnum.COMMON;
			} else {
				return false;
			}
			// Bus groups are not counted as used because they only add channels to a transformer
			// that already exists.
			if (!isBus) {
				used = true;
			}
			DmfTransformer findTransformer = null;
			// Names are matched exactly; if several entries share a name, the last one wins.
			for (DmfTransformer tempTransformer : dmfTransformers) {
				if (tempTransformer.name.equals(dbTransformer.getName())) {
					findTransformer = tempTransformer;
				}
			}
			// A bus group never creates a transformer; it is dropped unless an earlier group
			// already made one.
			if (isBus && findTransformer == null) {
				return false;
			}

			if (findTransformer == null) {
				// The increment only changes this method's copy of the index, so the caller's
				// counter does not move.
				findTransformer = new DmfTransformer(transformerIdx++, dbTransformer.getName());
				findTransformer.setScheduleDeviceOne(dbTransformer);
				dmfTransformers.add(findTransformer);
			}

			DmfTransformerWinding findTransformerWinding = null;
			// Each location key is held by one winding; an existing winding is reused, so later
			// groups add to or overwrite its channels.
			for (DmfTransformerWinding tempTransformerWinding : findTransformer.transformerWindings) {
				if (tempTransformerWinding.location.equals(locationEnum.key)) {
					findTransformerWinding = tempTransformerWinding;
				}
			}
			if (findTransformerWinding == null) {
				findTransformerWinding = new DmfTransformerWinding();
				findTransformerWinding.location = locationEnum.key;
				findTransformer.transformerWindings.add(findTransformerWinding);
			}
			@SuppressWarnings("unchecked")
			// 分组下的模拟量通道
			ArrayList<CfgAnalogChn> childrenAnalog = (ArrayList<CfgAnalogChn>) analogGroup.get("children");
			// The winding and transformer are kept even when the group has no channels.
			if (childrenAnalog == null || childrenAnalog.isEmpty()) {
				return used;
			}

			// Only the first channel's unit decides whether the whole group is voltage or current;
			// a unit containing "V" or "v" means voltage.
			if (childrenAnalog.get(0).uu.indexOf("V") != -1 || childrenAnalog.get(0).uu.indexOf("v") != -1) {
				for (CfgAnalogChn cfgAnalog : childrenAnalog) {
					// Phases are matched by substring in the order A, B, C, N, so a phase such as
					// "AB" counts as A. A later channel with the same phase overwrites the earlier
					// index.
					if (cfgAnalog.ph.toUpperCase().indexOf("A") != -1) {
						findTransformerWinding.acvChn.ua_idx = cfgAnalog.An;
					} else if (cfgAnalog.ph.toUpperCase().indexOf("B") != -1) {
						findTransformerWinding.acvChn.ub_idx = cfgAnalog.An;
					} else if (cfgAnalog.ph.toUpperCase().indexOf("C") != -1) {
						findTransformerWinding.acvChn.uc_idx = cfgAnalog.An;
					} else if (cfgAnalog.ph.toUpperCase().indexOf("N") != -1) {
						findTransformerWinding.acvChn.un_idx = cfgAnalog.An;
					}
				}
			} else {
				// All current channels go to the first branch; one is created if the winding has
				// none.
				if (findTransformerWinding.accBran.size() == 0) {
					findTransformerWinding.accBran.add(new DmfAccBran());
				}
				for (CfgAnalogChn cfgAnalog : childrenAnalog) {
					if (cfgAnalog.ph.toUpperCase().indexOf("A") != -1) {
						findTransformerWinding.accBran.get(0).ia_idx = cfgAnalog.An;
					} else if (cfgAnalog.ph.toUpperCase().indexOf("B") != -1) {
						findTransformerWinding.accBran.get(0).ib_idx = cfgAnalog.An;
					} else if (cfgAnalog.ph.toUpperCase().indexOf("C") != -1) {
						findTransformerWinding.accBran.get(0).ic_idx = cfgAnalog.An;
					} else if (cfgAnalog.ph.toUpperCase().indexOf("N") != -1) {
						findTransformerWinding.accBran.get(0).in_idx = cfgAnalog.An;
					}
				}
			}
		}
		return used;

	}

	public static List<DmfTransformer> JSONArray2list(JSONArray jsonArray) {
		// A null array gives null, while an empty array gives an empty list.
		if (jsonArray == null) {
			return null;
		}
		List<DmfTransformer> transFormers = new ArrayList<>();
		for (int i = 0; i < jsonArray.size(); i++) {
			JSONObject jo = jsonArray.getJSONObject(i);
			DmfTransformer transfotmer = JSON2class(jo);
			if (transFormers != null) {
				transFormers.add(transfotmer);
			}
		}
		return transFormers;

	}
	public static DmfTransformer parDifferential2transformer(ParWdgl5 parWdgl5,ParDifferential parDifferential) {
		
		DmfTransformer dmfTansformer=new DmfTransformer(parDifferential.byNo,parDifferential.chName);
		// The constructor may already fill windings, so they are cleared to keep only those built
		// from the differential parameters.
		dmfTansformer.transformerWindings.clear();
		dmfTansformer.transformerWindings.addAll(DmfTransformerWinding.parDifferential2windingList(parWdgl5,parDifferential));
		
		 // The order of this array sets the order of the resulting status channels: M1 to M6, B1
		 // to B6, then the breaker for each side (H, M, L) followed by its A, B and C phases.
		 int []staChns=	{parDifferential.wProtectNoM1, parDifferential.wProtectNoM2, parDifferential.wProtectNoM3, parDifferential.wProtectNoM4, parDifferential.wProtectNoM5, parDifferential.wProtectNoM6,
					parDifferential.wProtectNoB1, parDifferential.wProtectNoB2, parDifferential.wProtectNoB3, parDifferential.wProtectNoB4, parDifferential.wProtectNoB5, parDifferential.wProtectNoB6,
					parDifferential.wBreakerNoH,parDifferential.wBreakerANoH, parDifferential.wBreakerBNoH, parDifferential.wBreakerCNoH,
					parDifferential.wBreakerNoM,parDifferential.wBreakerANoM, parDifferential.wBreakerBNoM, parDifferential.wBreakerCNoM,
					parDifferential.wBreakerNoL,parDifferential.wBreakerANoL, parDifferential.wBreakerBNoL, parDifferential.wBreakerCNoL};
		List<DmfStaChn> dmfStaChns=DmfStaChn.array2list(staChns);
		dmfTansformer.staChns.addAll(dmfStaChns);
		
		return dmfTansformer;
		
	}

	public static DmfTransformer JSON2class(JSONObject jsonObject) {
		if (jsonObject == null) {
			return null;
		}
		DmfTransformer transformer = new DmfTransformer();
		// Type is always TRANSFORMER, whatever the JSON holds.
		transformer.typeEnum = DeviceOneTypeEnum.TRANSFORMER;
		transformer.type = transformer.typeEnum.value;
		try {
			// A missing or unparsable idx becomes 0.
			transformer.idx = jsonObject.getInteger("idx") == null ? 0 : jsonObject.getInteger("idx");
		} catch (NumberFormatException e) {
			transformer.idx = 0;
			e.printStackTrace();
		}
		transformer.name = jsonObject.getString("name") == null ? "" : jsonObject.getString("name");
		// oldName starts equal to the parsed name.
		transformer.oldName = transformer.name;

		// A missing srcRef keeps the field default "1".
		transformer.srcRef = jsonObject.getString("srcRef") == null ? "1" : jsonObject.getString("srcRef");
		try {
			transformer.pwrRtg = jsonObject.getFloat("pwrRtg") == null ? 0 : jsonObject.getFloat("pwrRtg");
		} catch (NumberFormatException e) {
			transformer.pwrRtg = 0;
			e.printStackTrace();
		}
		
		transformer.transformerWindings = DmfTransformerWinding
				.JSONArray2list(jsonObject.getJSONArray("transformerWindings"));
		transformer.anaChns = DmfAnaChn.JSONArray2list(jsonObject.getJSONArray("anachns"));
		transformer.staChns = DmfStaChn.JSONArray2list(jsonObject.getJSONArray("staChns"));

		return transformer;
	}

	@Override
	public List<DmfAnaChnAndPhase> getAnaChnAndPhases() {
		List<DmfAnaChnAndPhase> anaChnAnaPhases = new ArrayList<>(8);
		if (this.transformerWindings == null || this.transformerWindings.size() == 0) {
			return anaChnAnaPhases;
		}
		List<String> groupList = new ArrayList<>();
		for (int i = 0; i < this.transformerWindings.size(); i++) {
			DmfTransformerWinding transformerWinding = transformerWindings.get(i);
			// A winding whose location is NONE gets no suffix, so its group name is the
			// transformer name alone.
			String groupName = this.name
					+ (DmfTransformerWindingLocationEnum.getEnum(transformerWinding.location)
							.equals(DmfTransformerWindingLocationEnum.NONE) ? ""
									: DmfTransformerWindingLocationEnum.getValue(transformerWinding.location));
			String tempGroupName = "";
			if (transformerWinding.acvChn != null) {
				tempGroupName = groupName + "电压";
				// Group names are made unique across windings. A second winding producing the same
				// "...电压" name gets the suffix "-2".
				tempGroupName = hasContains(groupList, tempGroupName, 2, true);	
				// Indices below 1 are treated as unassigned and produce no entry.
				if (transformerWinding.acvChn.ua_idx >=1) {
					anaChnAnaPhases
							.add(new DmfAnaChnAndPhase(transformerWinding.acvChn.ua_idx, CfgPhaseEnum.A.key, tempGroupName));
				}
				if (transformerWinding.acvChn.ub_idx >=1) {
					anaChnAnaPhases
							.add(new DmfAnaChnAndPhase(transformerWinding.acvChn.ub_idx, CfgPhaseEnum.B.key, tempGroupName));
				}
				if (transformerWinding.acvChn.uc_idx >=1) {
					anaChnAnaPhases
							.add(new DmfAnaChnAndPhase(transformerWinding.acvChn.uc_idx, CfgPhaseEnum.C.key, tempGroupName));
				}
				if (transformerWinding.acvChn.un_idx >=1) {
					anaChnAnaPhases
							.add(new DmfAnaChnAndPhase(transformerWinding.acvChn.un_idx, CfgPhaseEnum.N.key, tempGroupName));
				}
			}

			if (transformerWinding.accBran != null && transformerWinding.accBran.size() > 0) {
				tempGroupName = groupName + "电流";
				tempGroupName = hasContains(groupList, tempGroupName, 2, true);	
				for (int j = 0; j < transformerWinding.accBran.size(); j++) {
					DmfAccBran accBran = transformerWinding.accBran.get(j);
					if (accBran.ia_idx >=1) {
						// The branch suffix is added only when the winding has more than one
						// branch, e.g. "...电流分支1" and "...电流分支2".
						anaChnAnaPhases.add(new DmfAnaChnAndPhase(accBran.ia_idx, CfgPhaseEnum.A.key,
								transformerWinding.accBran.size() == 1 ? tempGroupName
										: tempGroupName + "分支" + (j + 1)));
					}
					if (accBran.ib_idx >=1) {
						anaChnAnaPhases.add(new DmfAnaChnAndPhase(accBran.ib_idx, CfgPhaseEnum.B.key,
								transformerWinding.accBran.size() == 1 ? tempGroupName
										: tempGroupName + "分支" + (j + 1)));
					}
					if (accBran.ic_idx >=1) {
						anaChnAnaPhases.add(new DmfAnaChnAndPhase(accBran.ic_idx, CfgPhaseEnum.C.key,
								transformerWinding.accBran.size() == 1 ? tempGroupName
										: tempGroupName + "分支" + (j + 1)));
					}
					if (accBran.in_idx >=1) {
						anaChnAnaPhases.add(new DmfAnaChnAndPhase(accBran.in_idx, CfgPhaseEnum.N.key,
								transformerWinding.accBran.size() == 1 ? tempGroupName
										: tempGroupName + "分支" + (j + 1)));
					}
				}
			}
		}
		return super.getAnaChnAndPhases();
	}
	
	// 生成不重复的分组名：已存在时依次追加 -i 后缀，并记入 groupList
	private String hasContains(List<String> groupList,String groupName,int i,boolean initial) {
		String tempGroupName = "";
		if(initial) {
			tempGroupName = groupName;
		}else {
			tempGroupName = groupName + "-" +(i++);
		}
		if(groupList.contains(tempGroupName)) {
			tempGroupName= hasContains(groupList, groupName, i,false);
		}
		groupList.add(tempGroupName);
		return tempGroupName;
	}
	


}
