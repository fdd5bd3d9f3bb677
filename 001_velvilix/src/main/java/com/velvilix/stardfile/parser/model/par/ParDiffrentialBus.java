/*
 * Holds one busbar differential setting: fill parses a comma-separated line, and getString
 * rebuilds it under a "[DIFF<n>]" header.
 */
package com.velvilix.stardfile.parser.model.par;

import java.text.DecimalFormat;

public class ParDiffrentialBus {
	
	//母线编号
	public int byNo; 
	
	
	//母线名称
	public String chName="";
	
	//差动电流动作门槛
	public double Iset=0.5;  //默认0.5
	
	//Ires/Idif 默认0.6
	public double Kres=0.6;
	
	//母线差动支路数
	public int byCurrentNum=0;
	
	//电流通道号
	public int byCurrentNos[]=new int[20];
	
	//电流通道反向标志
	public int byNegCTs[]=new int[20];

	
	public boolean fill(int wno,String nstr) 
	{
		String s[]=nstr.split(",");
		
		// Fewer than 20 fields returns false with every field unchanged.
		if(s.length<20)
			return false;
		
		int no=0;
		
		byNo=wno;
		chName=s[no++];
		
		// Blank fields fall back to 0.5, 0.6 and 0 branches.
		Iset=Double.parseDouble("".equals(s[no])?"0.5":s[no]);no++;
		Kres=Double.parseDouble("".equals(s[no])?"0.6":s[no]);no++;
		byCurrentNum=Integer.parseInt("".equals(s[no])?"0":s[no]);no++;
		

		for(int i=0;i<byCurrentNum;i++)
		{
			// Each branch takes two fields: the channel number, then the reverse flag. For
			// example, count 2 with "3,0,4,1" gives nos {3,4} and flags {0,1}.
			byCurrentNos[i]=Integer.parseInt("".equals(s[no])?"0":s[no]);no++;
			byNegCTs[i]=Integer.parseInt("".equals(s[no])?"0":s[no]);no++;
		}
			
		
		return true;
	}
	
	
	
	public String getString() 
	{
		
		String et="";
		
		et="[DIFF"+byNo+"]\r\n";
		et+=chName+",";
		
		// Uses two decimals, so 0.5 is written "0.50"; every value, the last included, is followed
		// by a comma.
		DecimalFormat df=new DecimalFormat("0.00");
		
		
		et+=df.format(Iset)+",";
		
		et+=df.format(Kres)+",";
		
		et+=byCurrentNum+",";
		
		for(int i=0;i<byCurrentNum;i++)
		{
			et+=byCurrentNos[i]+",";
			et+=byNegCTs[i]+",";
		}
		
		
		et+="\r\n";
		
		return et;
	}

}
