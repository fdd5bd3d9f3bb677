/*
 * Splits a channel array into groups of consecutive channels whose phases follow the sequence A,
 * B, C, N, with each group named and typed after its first channel.
 */
package com.velvilix.stardfile.parser.model.cfg;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CfgAnalogGroup implements Serializable {
	
	private static final long serialVersionUID = 3914554506849116967L;
	public String name;
	public String type;
	public List<CfgAnalogChn> cfgAnalogChns;
	
	public static List<CfgAnalogGroup> cfgAnalog2ListByName(CfgAnalogChn[] cfgAnalogChns){
		List<CfgAnalogGroup> cfgAnalogGroups = new ArrayList<CfgAnalogGroup>();
		return cfgAnalogGroups;
	}
	
	public static List<CfgAnalogGroup> cfgAnalog2ListByPhase(CfgAnalogChn[] cfgAnalogChns){
		List<CfgAnalogGroup> cfgAnalogGroups = new ArrayList<CfgAnalogGroup>();
		CfgAnalogGroup group = null;
		String[] phase = {"A","B","C","N"};
		int i=0;
		for(CfgAnalogChn cfgAnalogChn : cfgAnalogChns){
			// i is the position expected next in the sequence. A new group starts at the first
			// channel, after four channels, or when a phase breaks the sequence. So phases A, B,
			// C, N, A, B give groups ABCN and AB, and A, B, A gives AB and A.
			if( i == 0 || i > 3 || cfgAnalogChn.ph.toUpperCase().equals(phase[i]) == false ){
				//创建群组
				if(group != null){
					cfgAnalogGroups.add(group);
				}
				group = new CfgAnalogGroup();
				String temp = cfgAnalogChn.ch_id;
				// Name is ch_id with ASCII letters, digits and the A-phase, voltage and current
				// words removed.
				group.name = temp.replaceAll("(a相|A相|电压|电流|[A-Z]|[a-z]|[0-9])","").trim();
				// type stays null unless the unit contains U in either case.
				if(cfgAnalogChn.uu.toUpperCase().indexOf("U") != -1){
					group.type = "U";
				}
				group.cfgAnalogChns = new ArrayList<CfgAnalogChn>();
				group.cfgAnalogChns.add(cfgAnalogChn);
				i=1;
			} else {
				group.cfgAnalogChns.add(cfgAnalogChn);
				i++;
			}
		}
		// Adds the last open group, and an empty array gives an empty list.
		if(group != null){
			cfgAnalogGroups.add(group);
		}
		return cfgAnalogGroups;
	}
}
