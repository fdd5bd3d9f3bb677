/*
 * Holds one digital input channel definition. fill parses a comma-separated line into the fields,
 * and getString writes them back in the same nine-field order under a "[DIG<n>]" header line
 * ending in CRLF. Getters and setters expose every field, and three helpers turn the type codes
 * into display names through enum lookups. STATE, ACKNOWLEDGE, INIT and isDiff are never touched
 * by fill or getString.
 */
package com.velvilix.stardfile.parser.model.par;

import com.velvilix.stardfile.parser.menum.par.ParByDetailTypeEnum;
import com.velvilix.stardfile.parser.menum.par.ParByTypeEnum;

public class ParDigitalChn {
	
	//通道编号
	public int wNo;
	
	//通道名称
	public String chName="";
	
	//逻辑节点
	public String chLocation="";
	
	//开入类型
	public int byType;
	
	//详细类型
	public int byDetailType;
	
	//对象号
	public String chObjNo="";
	
	//状态0描述
	public String chDescr0="";
	
	//状态1描述
	public String chDescr1="";
	
	
	//正常状态
	public int NORMALSTATE=1;
	
	
	//启动录波
	public int TRIGPB=1;
	
	
	//状态设置
	public int STATE=1;
	
	//置位确认
	public int ACKNOWLEDGE=1;
	
	
	public int INIT=1;
	
	/**
	 * Set only through setDiff; neither parsing nor serialization reads it.
	 */
	public boolean isDiff=false;
	
	/**
	 * Field order is: name, input type, TRIGPB, location, state-0 text, state-1 text, NORMALSTATE,
	 * object number, detail type. Returns false and leaves fields unchanged when fewer than 9
	 * fields are present.
	 */
	public boolean fill(int wno,String nstr) 
	{
		String s[]=nstr.split(",");
		
		if(s.length<9)
			return false;
		
		int no=0;
		
		wNo=wno;
		chName=s[no++];
		// A blank numeric field parses as 0, so a blank TRIGPB or NORMALSTATE replaces the field
		// default of 1 with 0. Non-numeric text throws NumberFormatException.
		byType=Integer.parseInt("".equals(s[no])?"0":s[no]);no++;
		TRIGPB=Integer.parseInt("".equals(s[no])?"0":s[no]);no++;
		
		chLocation=s[no++];
		chDescr0=s[no++];
		chDescr1=s[no++];
		
		NORMALSTATE=Integer.parseInt("".equals(s[no])?"0":s[no]);no++;
		
		
		chObjNo=s[no++];
		// Emptiness is tested after trim, so a whitespace-only last field, such as a lone trailing
		// space, counts as blank and gives 0.
		byDetailType=Integer.parseInt("".equals(s[no].trim())?"0":s[no]);no++;
		
		
		
		return true;
	}
	
	
	
	public String getString() 
	{
		
		String et="";
		
		
		
		// Output keeps fill's field order, so passing the second line to fill restores the same
		// values. For example, wNo 3 gives the header "[DIG3]".
		et="[DIG"+wNo+"]\r\n";
		et+=chName+",";
		
		et+=byType+",";
		et+=TRIGPB+",";
		et+=chLocation+",";
		et+=chDescr0+",";
		et+=chDescr1+",";
		et+=NORMALSTATE+",";
		et+=chObjNo+",";
		// The last field gets no trailing comma, unlike ParDiffrentialBus output.
		et+=byDetailType+"";
		
		
		et+="\r\n";
		
		return et;
	}
	
	
	public int getwNo() {
		return wNo;
	}



	public void setwNo(int wNo) {
		this.wNo = wNo;
	}



	public String getchName() {
		return chName;
	}



	public void setchName(String chName) {
		this.chName = chName;
	}



	public String getchLocation() {
		return chLocation;
	}



	public void setchLocation(String chLocation) {
		this.chLocation = chLocation;
	}



	public int getbyType() {
		return byType;
	}



	public void setbyType(int byType) {
		this.byType = byType;
	}



	public int getbyDetailType() {
		return byDetailType;
	}



	public void setbyDetailType(int byDetailType) {
		this.byDetailType = byDetailType;
	}



	public String getchObjNo() {
		return chObjNo;
	}



	public void setchObjNo(String chObjNo) {
		this.chObjNo = chObjNo;
	}



	public String getchDescr0() {
		return chDescr0;
	}



	public void setchDescr0(String chDescr0) {
		this.chDescr0 = chDescr0;
	}



	public String getchDescr1() {
		return chDescr1;
	}



	public void setchDescr1(String chDescr1) {
		this.chDescr1 = chDescr1;
	}



	public int getNORMALSTATE() {
		return NORMALSTATE;
	}



	public void setNORMALSTATE(int nORMALSTATE) {
		NORMALSTATE = nORMALSTATE;
	}



	public int getTRIGPB() {
		return TRIGPB;
	}



	public void setTRIGPB(int tRIGPB) {
		TRIGPB = tRIGPB;
	}



	public int getSTATE() {
		return STATE;
	}



	public void setSTATE(int sTATE) {
		STATE = sTATE;
	}



	public int getACKNOWLEDGE() {
		return ACKNOWLEDGE;
	}



	public void setACKNOWLEDGE(int aCKNOWLEDGE) {
		ACKNOWLEDGE = aCKNOWLEDGE;
	}



	public int getINIT() {
		return INIT;
	}



	public void setINIT(int iNIT) {
		INIT = iNIT;
	}

	public boolean getDiff() {
		return isDiff;
	}



	public void setDiff(boolean isDiff) {
		this.isDiff = isDiff;
	}



	public ParDigitalChn() 
	{
		
	}


	@Override
	public String toString() {
		return chName;
	}
	
	/**
	 * Detail names are looked up with both byType and byDetailType, since the detail key is read
	 * together with the input type.
	 */
	public String getByDetailTypeName(){
		return ParByDetailTypeEnum.getNameByTypeAndKey(byType, byDetailType);
	}
	
	public String getByTyeName(){
		
		return ParByTypeEnum.getValue(byType);
	}
	
	public String getTrigPbName(){
		// Only a value of exactly 1 reads as masked; 0 or any other value reads as unmasked.
		if(TRIGPB==1)
			return "屏蔽";
		return "不屏蔽";
	}
}
