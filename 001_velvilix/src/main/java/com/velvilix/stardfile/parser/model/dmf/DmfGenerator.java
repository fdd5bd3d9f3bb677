/*
 * Serializable holder of generator data as public fields with no behavior. Nothing in this class
 * fills or reads them, and each starts at Java's default.
 */
package com.velvilix.stardfile.parser.model.dmf;

import java.io.Serializable;

public class DmfGenerator  implements Serializable {
	
	private static final long serialVersionUID = -481974298425875745L;
	public int idx;
	public String gen_name;
	public String srcRef;
	public String trm_SID;
	public String type;
	public float freq;
	
	public float capacity;
	public float factor;
	public float VRtg;//额定电压
	public float rotor_I;
	public float rotor_V2;
	public int neut_group_num; //中性点接地分组数
	public int exciter_Mode;
	public int igt_Dir; //igt导通方向

}
