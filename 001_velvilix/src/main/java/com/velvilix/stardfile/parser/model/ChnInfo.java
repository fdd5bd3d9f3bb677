/*
 * Mutable record for one waveform channel: its number, name, maximum, a per-point position array
 * and display values. It also holds selection settings with defaults: types V and P, phase A,
 * analyse 1, a=1, b=0, skew 0 and ptct 1.
 */
package com.velvilix.stardfile.parser.model;

public class ChnInfo {
	public int		chn_no;	 		// 通道编号
	public String	chn_name;	 	// 通道名称
	public int		chn_max;	 	// 最大值
	public int		chn_pos[];	 	// 点数
	public int		pos_span;		// 显示竖线宽度
	public int		chz_pos[];		// 图波位置
	public float	left_value;	 	// 左边的值
	public float	right_value; 	// 右边的值
	public int		time_diff;	 	// 矢量图中默认为0
	
	//以下为选择的信息
	public String	uu="V"; 		//模拟量类型
	public String	ps="P";			//开关量类型
	public String	ph="A"; 		//表示相位
	public int  	analyse=1;      //是否有选择：1是、0否
	public float	a=1;
	public float	b=0;
	public float	skew=0;
	public float	ptct=1;
	
	/**
	 * Only sizes chn_pos to num entries, all zero; a negative num throws
	 * NegativeArraySizeException.
	 */
	public ChnInfo(int num) {
		super();
		this.chn_pos = new int[num];
	}
	
	/**
	 * The short arguments widen to int. ph keeps its default "A", and chz_pos stays null because
	 * only chn_pos is allocated.
	 */
	public ChnInfo(int chnNo, String chnName, short chnMax, short posNum, String uu, String ps, int analyse,
			float a, float b, float skew, float ptct) {
		super();
		this.chn_no = chnNo;
		this.chn_name = chnName;
		this.chn_max = chnMax;
		this.chn_pos = new int[posNum];
		this.uu = uu;
		this.ps = ps;
		
		this.a = a;
		this.b = b;
		this.skew = skew;
		this.ptct = ptct;
		
		this.analyse = analyse;
	}

	public void setUu(String uu) {
		this.uu = uu;
	}

	public void setPs(String ps) {
		this.ps = ps;
	}

	public void setPh(String ph) {
		this.ph = ph;
	}

	public void setA(float a) {
		this.a = a;
	}

	public void setB(float b) {
		this.b = b;
	}

	public void setSkew(float skew) {
		this.skew = skew;
	}

	public void setPtct(float ptct) {
		this.ptct = ptct;
	}

	public void setAnalyse(int analyse) {
		this.analyse = analyse;
	}
	
}
