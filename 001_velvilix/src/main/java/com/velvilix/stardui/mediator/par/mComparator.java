/*
 * Orders ParAnalogChn objects by wNo in ascending order, returning 1, 0 or -1 from a direct
 * comparison.
 */
package com.velvilix.stardui.mediator.par;

import com.velvilix.stardfile.parser.model.par.ParAnalogChn;

import java.util.Comparator;

class mComparator implements Comparator<ParAnalogChn>{

	@Override
	public int compare(ParAnalogChn o1, ParAnalogChn o2) {
		if(o1.wNo>o2.wNo){
			return 1;
		}else if(o1.wNo==o2.wNo){
			return 0;
		}else{
			return -1;
		}
		
	}
	
}
