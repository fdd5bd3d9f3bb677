/*
 * Parses and rebuilds a sectioned, line-oriented parameter text. The text holds a system
 * configuration, analog and digital channels, lines, differential groups and a communication
 * config. The class also offers lookups that tie lines to their analog and digital channels.
 * setString reads the system configuration first, because its channel and line counts fix the
 * position of every later section, and then derives line channel numbers. getString writes the
 * lists back under the same headers, plus a DIFFERENTIALBUS section that only fillDifferentBus
 * fills. lineCorrespond and breakerCorrespond store digital channel numbers on a line, and
 * correctDigitalType later rewrites those channels' type codes.
 */
package com.velvilix.stardfile.parser.model.par;

import com.velvilix.common.tool.StringOpt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ParWdgl5{
	public ParSysconfig m_sysconfig = new ParSysconfig();//存放“SYSCONFIG”内容
	public ArrayList<ParAnalogChn> m_analogSets = new ArrayList<ParAnalogChn>();//存放“ANALOG”内容
	public ArrayList<ParDigitalChn> m_digitalSets = new ArrayList<ParDigitalChn>();//存放“DIGITAL”内容
	public ArrayList<ParDifferential> m_differntialSets = new ArrayList<ParDifferential>();//存放“DIFFERENTIAL”内容
	public ArrayList<ParDiffrentialBus> m_differntialSetsBus = new ArrayList<ParDiffrentialBus>();//存放“DIFFERENTIALBUS”内容
	public ArrayList<ParLineParameter> m_lineparameterSets = new ArrayList<ParLineParameter>();//存放“LINE”内容
    public ParComConfig m_comconfig = new ParComConfig();//存放“COMCONFIG”内容
	/**
	 * Holds either the last text passed to setString or the last text built by getString.
	 */
	private String _par;
	/**
	 * Entries are appended to the existing lists and nothing clears them, so parsing a second text
	 * adds to the first one's channels.
	 */
	public void setString(String par){
		_par=par;
		int i=0;
		int num = 0;
		String[] ar=null;
		// The first separator found wins, so "\r\n" is tested before the lone "\r" and "\n" it
		// contains.
		if(par.indexOf("\r\n")!=-1)
			ar=_par.split("\r\n");
		else if(par.indexOf("\r")!=-1)
			ar=_par.split("\r");
		else if(par.indexOf("\n")!=-1)
			ar=_par.split("\n");
		if(ar==null){
			System.out.println("===============");
		}
		String str=ar[0];
		if(str.indexOf("[SYSCONFIG]")>=0){
			m_sysconfig.fill(ar[1]);
		}
		// Positions are absolute and computed from the counts, not found by searching; a header
		// that does not match only skips that section's records.
		num = 3;//下一个“[ANALOG]
	    str = ar[num];
	    // An early return here or below skips the remaining sections and the final channel-number
	    // conversion.
	    if((str==null) || (str=="")) return;
		if(str.indexOf("[ANALOG]")>=0){
			num = num + 2;
			for(i=0;i<m_sysconfig.wTotalAnalogChnNum;i++){
				ParAnalogChn analog=new ParAnalogChn();
				// Channel numbers passed to fill are 1-based.
				analog.fill(i+1,ar[num+2*i]);
				m_analogSets.add(analog);
			}
		}	 
	    //开关量 
	    num = 5+2*m_sysconfig.wTotalAnalogChnNum;//下一个“[DIGITAL]
	    str = ar[num];
	    if((str==null) || (str=="")) return;
	    if(str.indexOf("[DIGITAL]")>=0){
	    	num = num + 2;
			for(i=0;i<m_sysconfig.wTotalDigitalChnNum;i++){
				ParDigitalChn digital=new ParDigitalChn();
				digital.fill(i+1,ar[num+2*i]);
				m_digitalSets.add(digital);
			}  
	    }    
	    //线路
	    num = 5+2*m_sysconfig.wTotalAnalogChnNum+2*m_sysconfig.wTotalDigitalChnNum+2;//下一个“[LINE]
	    str = ar[num];
	    if((str==null) || (str=="")) return;
	    if(str.indexOf("[LINE]")>=0){
	    	num = num + 2;//下一个
			for(i=0;i<m_sysconfig.wLineNum;i++){
				ParLineParameter line=new ParLineParameter();
				// If the text ends early, only the lines read so far are kept and the method
				// returns without converting channel numbers.
				if(ar.length<=num+2*i){
					return;
				}
				line.fill(i+1,ar[num+2*i]);
				m_lineparameterSets.add(line);
			}	
	    }
	    //差动
	    num = 5+2*m_sysconfig.wTotalAnalogChnNum+2*m_sysconfig.wTotalDigitalChnNum
	                +2+2*m_sysconfig.wLineNum+2;//下一个“[DIFFERENTIAL]
	    str = ar[num];
	    if((str==null) || (str=="")) return;
	    if(str.indexOf("[DIFFERENTIAL]")>=0){
	    	num = num + 2;//下一个
			// The differential section always holds three records, whatever the system
			// configuration says.
			for(i=0; i < 3; i++){
				ParDifferential diff=new ParDifferential();
				diff.fill(i+1,ar[num+2*i]);
				m_differntialSets.add(diff);
			}
	    }
		//COM
	    num = 5+2*m_sysconfig.wTotalAnalogChnNum+2*m_sysconfig.wTotalDigitalChnNum
             +2+2*m_sysconfig.wLineNum+2+6+2;//下一个“COMCONFIG 
	    str = ar[num];
	    if(str.indexOf("[COMCONFIG]")>=0){
	    	// Unlike the other sections, the COMCONFIG content is on the very next line.
	    	num++;//下一个为每个内容
			m_comconfig.fill(ar[num]);
	    }
	    // Runs last because it needs both the line list and the analog list to be filled.
	    changeToManualLineChnNo();
	}
	
	/**
	 * Each section writes at most its configured count, and fewer if the list is shorter, so the
	 * counts and the lists need not match.
	 */
	public String getString(){
		String str=m_sysconfig.getString();
		int i=0;
		// Sections are joined with "\r\n", which is one of the separators setString accepts.
		str+="\r\n[ANALOG]\r\n";
		for(i=0;i<m_sysconfig.wTotalAnalogChnNum;i++){
			if(m_analogSets!=null&&m_analogSets.size()>i){
				ParAnalogChn analog=m_analogSets.get(i);
				str+=analog.getString();
			}
		}
		str+="\r\n[DIGITAL]\r\n";
		for(i=0;i<m_sysconfig.wTotalDigitalChnNum;i++){
			if(m_digitalSets!=null&&m_digitalSets.size()>i){
				ParDigitalChn digital=m_digitalSets.get(i);
				str+=digital.getString();
			}
		}
		str+="\r\n[LINE]\r\n";
		for(i=0;i<m_sysconfig.wLineNum;i++){
			if(m_lineparameterSets!=null&&m_lineparameterSets.size()>i){
				ParLineParameter line=m_lineparameterSets.get(i);
				str+=line.getString();
			}
		}
		str+="\r\n[DIFFERENTIAL]\r\n";
		for(i=0; i < 3; i++){
			if(m_differntialSets!=null&&m_differntialSets.size()>i){
				ParDifferential diff=m_differntialSets.get(i);
				str+=diff.getString();
			}
		}
		str+="\r\n[COMCONFIG]\r\n";
		str+=m_comconfig.getString();
		str+="\r\n[DIFFERENTIALBUS]\r\n";
		// This section is written after COMCONFIG and holds up to five entries, but setString
		// never reads it back.
		for(i=0; i < 5; i++){
			if(m_differntialSetsBus!=null&&m_differntialSetsBus.size()>i){
				ParDiffrentialBus diffBus=m_differntialSetsBus.get(i);
				str+=diffBus.getString();
			}
		}	
		_par=str;
		return _par;
	}
	//[DIFFERENTIALBUS]
	public void fillDifferentBus(String str) {
		String[] arr = str.split("\n");
		int i=3;
		for(int wno=1;wno<=Integer.parseInt(arr[1]);wno++){
			ParDiffrentialBus diff=new ParDiffrentialBus();
			diff.fill(wno,arr[i]);
			m_differntialSetsBus.add(diff);
			i=i+2;
		}
	}
	
	//通过ParLine中的AnaologNo来选择ParAnaolog
	public List<ParAnalogChn> getAnalogChnByLineIdx(int index){	
		List<ParAnalogChn> parAnalogChns= new ArrayList<>();
		// An index past the end gives an empty list rather than an error.
		if(index>=m_lineparameterSets.size()){
			return parAnalogChns;
		}
		ParLineParameter selectedLineParam = m_lineparameterSets.get(index);
		// In manual mode each nonzero wChnNo is a 1-based position in the analog list; zero or
		// out-of-range numbers are skipped.
		if(m_sysconfig.MANUALLINECHNNO!=0){
			for(int i =0;i<selectedLineParam.wChnNo.length;i++){
				if(selectedLineParam.wChnNo[i]>0&&selectedLineParam.wChnNo[i]<=m_analogSets.size()){
					ParAnalogChn parAnalogChn =  m_analogSets.get(selectedLineParam.wChnNo[i]-1);
					parAnalogChns.add(parAnalogChn);
				}
			}
			return parAnalogChns;
		}
		// Otherwise the channels are taken in order. With lines of 4 and 3 phases, index 1 starts
		// after 4 channels and returns positions 4 to 6.
		int analogNum=0;
		for(int i=0;i<index;i++){
			ParLineParameter parLineParameter = m_lineparameterSets.get(i);
			analogNum+=parLineParameter.chPhaseNum;
		}
		ParLineParameter parLineParameter = m_lineparameterSets.get(index);
		for(int i =0;i<parLineParameter.chPhaseNum;i++){
			if(analogNum+i<m_analogSets.size()){
				ParAnalogChn parAnalogChn = m_analogSets.get(analogNum+i);
				parAnalogChns.add(parAnalogChn);
			}
		}
		return parAnalogChns;
	}
	//取第0至index条线路的模拟量通道之后的phaseNum个模拟量通道
	public List<ParAnalogChn> getAnalogChnByLineBeforeIdx(int index,int phaseNum){
		List<ParAnalogChn> parAnalogChns= new ArrayList<>();
		if(index>=m_lineparameterSets.size()){
			return parAnalogChns;
		}
		// The sum includes line index itself. With phases 4 and 3 and index 1, the offset is 7,
		// and a phaseNum of 2 gives positions 7 and 8.
		int analogNum=0;
		for(int i=0;i<=index;i++){
			ParLineParameter parLineParameter = m_lineparameterSets.get(i);
			analogNum+=parLineParameter.chPhaseNum;
		}
		for(int i =0;i<phaseNum;i++){
			if(analogNum+i<m_analogSets.size()){
				ParAnalogChn parAnalogChn = m_analogSets.get(analogNum+i);
				parAnalogChns.add(parAnalogChn);
			}
		}
		return parAnalogChns;
	}	
	
	//获取未分组的模拟量通道
	public List<ParAnalogChn> getUnGroupedAnalogChn(){
		// Collects every nonzero channel number referenced by any line.
		List<Integer> groupedAnalogchns = new ArrayList<>();
		for(int i =0;i <m_lineparameterSets.size();i++){
			ParLineParameter parLine= m_lineparameterSets.get(i);
			for( int wno:parLine.wChnNo){
				if(wno==0){
					continue;
				}
				groupedAnalogchns.add(wno);
			}		
		}
		List<Integer> unGroupedWnos =new ArrayList<>();
		for( ParAnalogChn parAnalogChn:m_analogSets){
			unGroupedWnos.add(parAnalogChn.wNo);
		}
		for( Integer wno:groupedAnalogchns){
			// wno is an Integer, so remove drops the first equal value rather than an element at
			// that index; a number listed twice removes one entry only.
			unGroupedWnos.remove(wno);
		}
		List<ParAnalogChn> unGroupedParAnalogChns = new ArrayList<>();
		for( Integer wno:unGroupedWnos){
			// The remaining numbers are mapped back by position wno-1, so this assumes wNo matches
			// the 1-based list position, and numbers outside the list are dropped.
			if(wno-1 <0||wno>m_analogSets.size()){
				continue;
			}
			unGroupedParAnalogChns.add(m_analogSets.get(wno-1));
		}
		return unGroupedParAnalogChns;
	}
	public ParAnalogChn getParAnalogChnByWno(int wno){
		// Fast path: tries the 1-based position first and accepts it only if its wNo matches,
		// otherwise it falls back to a linear scan and returns null when nothing matches.
		if(wno>0&&wno<=m_analogSets.size()){
			ParAnalogChn tempAnalogChn  = m_analogSets.get(wno-1);
			if(wno==tempAnalogChn.wNo){
				return tempAnalogChn;
			}
		}
		for(ParAnalogChn temp :m_analogSets){
			if(temp.wNo==wno){
				return temp;
			}
		}
		return null;
	}
	//线通道号转化成默认方式
	public void changeToManualLineChnNo(){
		// Only a zero lineChnNoIntStatus triggers the rewrite. Lines get consecutive 1-based
		// numbers: with phases 4 and 3 and 6 analog channels, the first line gets 1–4, the second
		// gets 5 and 6, and its third slot keeps its old value.
		if(m_sysconfig.lineChnNoIntStatus!=0){
			return;
		}
		int analogNum=0;
		for(ParLineParameter parLineParameter:m_lineparameterSets){
			for(int i =1;i<=parLineParameter.chPhaseNum;i++){
				if(analogNum+i<=m_analogSets.size()){
					parLineParameter.wChnNo[i-1]=analogNum+i;
				}
			}
			analogNum+=parLineParameter.chPhaseNum;
		}
	}
	/**
	 * Clears the three phase breaker numbers, then takes them from digital channels whose name
	 * contains a breaker or position keyword and also contains name or its getRomanOverTurnString
	 * form. A later match for the same phase overwrites an earlier one, and the scan stops once
	 * all three phases are set.
	 */
	public void breakerCorrespond(String name,ParLineParameter parLine){
		parLine.wBreakerANo=0;
		parLine.wBreakerBNo=0;
		parLine.wBreakerCNo=0;
		
		for(ParDigitalChn parDigitalChn:m_digitalSets){
			if(parDigitalChn.getchName().indexOf("断路器")!=-1||parDigitalChn.getchName().indexOf("合位")!=-1||parDigitalChn.getchName().indexOf("分位")!=-1){
				if((parDigitalChn.getchName().indexOf(name) ==-1 )&&(parDigitalChn.getchName().indexOf(StringOpt.getRomanOverTurnString(name)) ==-1)){
					continue ;
				}
			}else{
				continue ;
			}
			
			if(parDigitalChn.getchName().indexOf("A相")!=-1||parDigitalChn.getchName().indexOf("a相")!=-1){
				parLine.wBreakerANo=parDigitalChn.getwNo();
			}
			
			if(parDigitalChn.getchName().indexOf("B相")!=-1||parDigitalChn.getchName().indexOf("b相")!=-1){
				parLine.wBreakerBNo=parDigitalChn.getwNo();
			}
			
			if(parDigitalChn.getchName().indexOf("C相")!=-1||parDigitalChn.getchName().indexOf("c相")!=-1){
				parLine.wBreakerCNo=parDigitalChn.getwNo();
			}
			
			if(parLine.wBreakerANo!=0&&parLine.wBreakerBNo!=0&&parLine.wBreakerCNo!=0){
				break ;
			}
		}
		
	}
	
	//获取最后一条线路的编号
	public int getMaxWno(){
		// Needs at least one line; the result is the wNo of the last list entry, not the largest
		// wNo.
		ParLineParameter parLine= m_lineparameterSets.get(m_lineparameterSets.size()-1);
		return parLine.wNo;
	}
	/*******************
	 * 修改开关量的定义，包括bytype 和 bydetailtype
	 */
	public void correctDigitalType() {
		// Type 1 marks protection channels, with detail 4 for three-phase, 1 to 3 for phases A to
		// C, and 5 for reclose. Type 0 marks breakers, with detail 0 for three-phase and 4 to 6
		// for A to C. Differential groups are handled after the lines, so their codes win when a
		// channel is referenced by both.
		if(m_lineparameterSets==null||m_lineparameterSets.size()==0){
			return;
		}
		for(ParLineParameter parLine: m_lineparameterSets){	
			//三跳
			ParDigitalChn parDigitalChn = getDigitalByNo(parLine.wProtectNoM);
			if(parDigitalChn!=null){
				parDigitalChn.byType=1;
				parDigitalChn.byDetailType=4;			
			}
			//A跳
			 parDigitalChn = getDigitalByNo(parLine.wProtectANoM);
			if(parDigitalChn!=null){
				parDigitalChn.byType=1;
				parDigitalChn.byDetailType=1;			
			}
			//B跳
			 parDigitalChn = getDigitalByNo(parLine.wProtectBNoM);
			if(parDigitalChn!=null){
				parDigitalChn.byType=1;
				parDigitalChn.byDetailType=2;			
			}
			//C跳
			 parDigitalChn = getDigitalByNo(parLine.wProtectCNoM);
			if(parDigitalChn!=null){
				parDigitalChn.byType=1;
				parDigitalChn.byDetailType=3;			
			}
			//重合闸
			 parDigitalChn = getDigitalByNo(parLine.wRecloseNoM);
			if(parDigitalChn!=null){
				parDigitalChn.byType=1;
				parDigitalChn.byDetailType=5;			
			}
			//三跳	
			 parDigitalChn = getDigitalByNo(parLine.wProtectNoB);
			if(parDigitalChn!=null){
				parDigitalChn.byType=1;
				parDigitalChn.byDetailType=4;			
			}
			//A跳
			 parDigitalChn = getDigitalByNo(parLine.wProtectANoB);
			if(parDigitalChn!=null){
				parDigitalChn.byType=1;
				parDigitalChn.byDetailType=1;			
			}
			//B跳
			 parDigitalChn = getDigitalByNo(parLine.wProtectBNoB);
			if(parDigitalChn!=null){
				parDigitalChn.byType=1;
				parDigitalChn.byDetailType=2;			
			}
			//C跳
			 parDigitalChn = getDigitalByNo(parLine.wProtectCNoB);
			if(parDigitalChn!=null){
				parDigitalChn.byType=1;
				parDigitalChn.byDetailType=3;			
			}
			//重合闸
			 parDigitalChn = getDigitalByNo(parLine.wRecloseNoB);
			if(parDigitalChn!=null){
				parDigitalChn.byType=1;
				parDigitalChn.byDetailType=5;			
			}
			//三相断路器
			 parDigitalChn = getDigitalByNo(parLine.wBreakerNo );
			if(parDigitalChn!=null){
				parDigitalChn.byType=0;
				parDigitalChn.byDetailType=0;			
			}
			//A相断路器
			 parDigitalChn = getDigitalByNo(parLine.wBreakerANo );
			if(parDigitalChn!=null){
				parDigitalChn.byType=0;
				parDigitalChn.byDetailType=4;			
			}
			//B相断路器
			 parDigitalChn = getDigitalByNo(parLine.wBreakerBNo);
			if(parDigitalChn!=null){
				parDigitalChn.byType=0;
				parDigitalChn.byDetailType=5;			
			}
			//C相断路器
			 parDigitalChn = getDigitalByNo(parLine.wBreakerCNo );
			if(parDigitalChn!=null){
				parDigitalChn.byType=0;
				parDigitalChn.byDetailType=6;			
			}
			
		}
		for( ParDifferential parDifferential:m_differntialSets){
			//差动动作
			int[] protectNoArr={parDifferential.wProtectNoM1,parDifferential.wProtectNoM2,parDifferential.wProtectNoM3,parDifferential.wProtectNoM4,parDifferential.wProtectNoM5,parDifferential.wProtectNoM6,
					parDifferential.wProtectNoB1,parDifferential.wProtectNoB2,parDifferential.wProtectNoB3,parDifferential.wProtectNoB4,parDifferential.wProtectNoB5,parDifferential.wProtectNoB6};
			for(int no :protectNoArr){
				ParDigitalChn parDigitalChn = getDigitalByNo(no);
				if(parDigitalChn!=null){
					parDigitalChn.byType=1;
					parDigitalChn.byDetailType=4;			
				}
			}
			int[] breakerANoArr={parDifferential.wBreakerANoH,parDifferential.wBreakerANoM,parDifferential.wBreakerANoL};
			for(int no :breakerANoArr){
				ParDigitalChn parDigitalChn = getDigitalByNo(no);
				if(parDigitalChn!=null){
					parDigitalChn.byType=0;
					parDigitalChn.byDetailType=4;			
				}
			}
			int[] breakerBNoArr={parDifferential.wBreakerBNoH,parDifferential.wBreakerBNoM,parDifferential.wBreakerBNoL};
			for(int no :breakerBNoArr){
				ParDigitalChn parDigitalChn = getDigitalByNo(no);
				if(parDigitalChn!=null){
					parDigitalChn.byType=0;
					parDigitalChn.byDetailType=5;			
				}
			}
			int[] breakerCNoArr={parDifferential.wBreakerCNoH,parDifferential.wBreakerCNoM,parDifferential.wBreakerCNoL};
			for(int no :breakerCNoArr){
				ParDigitalChn parDigitalChn = getDigitalByNo(no);
				if(parDigitalChn!=null){
					parDigitalChn.byType=0;
					parDigitalChn.byDetailType=6;			
				}
			}
			//三相断路器
			int[] breakerNNoArr={parDifferential.wBreakerNoH,parDifferential.wBreakerNoM,parDifferential.wBreakerNoL};
			for(int no :breakerNNoArr){
				ParDigitalChn parDigitalChn = getDigitalByNo(no);
				if(parDigitalChn!=null){
					parDigitalChn.byType=0;
					parDigitalChn.byDetailType=0;			
				}
			}
		}
		
	}
	/********************
	 * 修改开关量与线路的对应的关联
	 * @param name
	 * @param parLine
	 */
	public void lineCorrespond(String name,ParLineParameter parLine){
	
		// Clears all ten protection and reclose numbers, then rebuilds them from digital channels
		// whose name contains name or its roman form. The first match of each kind fills the M
		// slot and any later match overwrites the B slot. The three-phase keyword is tested before
		// reclose, and reclose before trip, so a name matches at most one kind. Trip or operate
		// names without a phase marker are the only ones that reach the final all-set check.
		parLine.wProtectNoM=0;
		parLine.wProtectANoM=0;
		parLine.wProtectBNoM=0;
		parLine.wProtectCNoM=0;
		parLine.wRecloseNoM=0;
		parLine.wProtectNoB=0;
		parLine.wProtectANoB=0;
		parLine.wProtectBNoB=0;
		parLine.wProtectCNoB=0;
		parLine.wRecloseNoB=0;
		
		for(ParDigitalChn parDigitalChn:m_digitalSets){
			if((parDigitalChn.getchName().indexOf(name)==-1)&&(parDigitalChn.getchName().indexOf(StringOpt.getRomanOverTurnString(name)) ==-1)){
				continue;
			}
			if(parDigitalChn.getchName().indexOf("三相")!=-1){
				if(parLine.wProtectNoM==0){
					parLine.wProtectNoM=parDigitalChn.getwNo();
				}else{
					parLine.wProtectNoB=parDigitalChn.getwNo();
				}
				continue;
			}
			if(parDigitalChn.getchName().indexOf("重合")!=-1){
				if(parLine.wRecloseNoM==0){
					parLine.wRecloseNoM=parDigitalChn.getwNo();
				}else{
					parLine.wRecloseNoB=parDigitalChn.getwNo();
				}
				continue;
			}
			if(parDigitalChn.getchName().indexOf("跳闸")!=-1||parDigitalChn.getchName().indexOf("动作")!=-1){
				if(parDigitalChn.getchName().indexOf("A相")!=-1||parDigitalChn.getchName().indexOf("a相")!=-1){
					if(parLine.wProtectANoM==0){
						parLine.wProtectANoM=parDigitalChn.getwNo();
					}else{
						parLine.wProtectANoB=parDigitalChn.getwNo();
					}
					continue;
				}
				
				if(parDigitalChn.getchName().indexOf("B相")!=-1||parDigitalChn.getchName().indexOf("b相")!=-1){
					if(parLine.wProtectBNoM==0){
						parLine.wProtectBNoM=parDigitalChn.getwNo();
					}else{
						parLine.wProtectBNoB=parDigitalChn.getwNo();
					}
					continue;
				}
				
				if(parDigitalChn.getchName().indexOf("C相")!=-1||parDigitalChn.getchName().indexOf("c相")!=-1){
					if(parLine.wProtectCNoM==0){
						parLine.wProtectCNoM=parDigitalChn.getwNo();
					}else{
						parLine.wProtectCNoB=parDigitalChn.getwNo();
					}
					continue;
				}
			}else{
				continue;
			}
			if(parLine.wProtectNoM!=0&&parLine.wProtectANoM!=0&&parLine.wProtectBNoM!=0&&parLine.wProtectCNoM!=0&&parLine.wRecloseNoM!=0
					&&parLine.wProtectNoB!=0&&parLine.wProtectANoB!=0&&parLine.wProtectBNoB!=0&&parLine.wProtectCNoB!=0&&parLine.wRecloseNoB!=0){
				break ;
			}
		}
	}
	
	/**
	 * Unlike the analog lookup, the fast path treats no as a 0-based position. It accepts that
	 * entry only if its wNo equals no, otherwise it scans, and it returns null for an empty list
	 * or no match.
	 */
	public ParDigitalChn getDigitalByNo(int no){
		if(m_digitalSets==null||m_digitalSets.size()==0){
			return null;
		}
		if(no<m_digitalSets.size()&&no>=0){
			ParDigitalChn digitalChn  = m_digitalSets.get(no);
			if(digitalChn.wNo==no){
				return digitalChn;
			}
		}
        for (ParDigitalChn digitalChn:m_digitalSets){
        	if(digitalChn.wNo==no){
        		return digitalChn;
        	}
        }
	    return null;
	}
	
	
}
