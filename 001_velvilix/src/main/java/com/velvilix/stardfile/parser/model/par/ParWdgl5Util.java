/*
 * Wraps one parsed ParWdgl5 configuration and answers lookups over its line parameter and
 * differential sets. The static factory useCfgFile rejects null and stores the instance, so
 * instance methods read par without checking it again. Names of lines with byIsLocation 0 are
 * joined with commas. Two overloads resolve digital channel numbers, one from analog channel
 * numbers and one from a device name, and both return an empty list when nothing matches. The
 * static isBus works on a ParWdgl5 passed in directly, not on the wrapped one.
 */
package com.velvilix.stardfile.parser.model.par;

import java.util.ArrayList;
import java.util.List;

public class ParWdgl5Util {
	
	/**
	 * Assigned only in useCfgFile, which is how an instance with par set is obtained.
	 */
	private ParWdgl5 par;
	
	public static ParWdgl5Util useCfgFile(ParWdgl5 par){
		if(par == null){
			throw new NullPointerException("par不允许为空");
		}
		ParWdgl5Util parUtil = new ParWdgl5Util();
		parUtil.par = par;
		return parUtil;
	}
	
	/**
     * 获得试验线路名称
     * 
     * @return String 试验线路名称，以逗号分隔
     */
    public String getLocationLineNames() {
    	// A null or empty line set gives an empty string, never null.
    	if(par.m_lineparameterSets == null || par.m_lineparameterSets.size() == 0){
    		return "";
    	}
        String lineName = "";
        for (ParLineParameter parLine : par.m_lineparameterSets) {
            // The else pairs with the inner if, so only lines with byIsLocation 0 are added, and
            // the first one has no comma before it; for example, located lines A and C with B
            // skipped give "A,C".
            if (parLine.byIsLocation == 0) if (lineName.equals("")) lineName += parLine.chName;
            else lineName += "," + parLine.chName;
        }
        return lineName;
    }
    
    
    /**
     * 根据模拟量序号取数字量数组
     * 
     * @param analogNos 模拟量序号
     * @return 对应线路的数字量序号，未找到时为空列表
     */
    public List<Integer> getDigitalNosByDeviceOneName(int[] analogNos) {
    	if(analogNos == null){
    		throw new NullPointerException("analogNos 参数为空");
    	}
        List<Integer> digitalNos = new ArrayList<>();
        if (par.m_lineparameterSets != null && par.m_lineparameterSets.size() > 0) {
            if (par.m_sysconfig.MANUALLINECHNNO == 1) { // 是否在线路参数界面设置模拟量与数字量的关系
                // A line matches only if its wChnNo has the same length and the same values in the
                // same order as analogNos. The labelled continue skips to the next line at the
                // first mismatch, and the first full match is returned.
                lines:
                for (int i = 0; i < par.m_lineparameterSets.size(); i++) {
                    int[] wChnNos = par.m_lineparameterSets.get(i).wChnNo;
                    if (wChnNos != null && analogNos.length == wChnNos.length) {
                        for (int j = 0; j < analogNos.length; j++) {
                            if (analogNos[j] != wChnNos[j]) {
                                continue lines;
                            }
                        }
                        return par.m_lineparameterSets.get(i).getDigitalNos();
                    }
                }
            } else {
                // 每条线路占4个模拟量通道
                int analogNo = analogNos[0];
                // Only analogNos[0] is used here: analog number 9 gives 9 / 4 = 2, the third line,
                // provided at least three lines exist; otherwise the empty list is returned.
                if (par.m_lineparameterSets.size() > (analogNo / 4)) {
                    ParLineParameter parLine = par.m_lineparameterSets.get(analogNo / 4);
                    return parLine.getDigitalNos();
                }
            }
        }
        return digitalNos;
    }
    
    
    /**
     * 根据模拟量一次名-取数字量
     * 
     * @param deviceOneName 一次设备名称
     * @return 对应线路或差动的数字量序号，未找到时为空列表
     */
    public List<Integer> getDigitalNosByDeviceOneName(String deviceOneName) {
    	
    	if(deviceOneName == null){
    		throw new NullPointerException("一次设备名称为空");
    	}
    	
        List<Integer> digitalNos = new ArrayList<Integer>();
    	
        // An empty name returns the empty list at once, without scanning either set.
        if("".equals(deviceOneName)){
            return digitalNos;
        }
        if (par.m_lineparameterSets != null && par.m_lineparameterSets.size() > 0) {
            for (int i = 0; i < par.m_lineparameterSets.size(); i++) {
                ParLineParameter parLine = par.m_lineparameterSets.get(i);
                if (deviceOneName.equals(parLine.getchName())) {
                    return parLine.getDigitalNos();
                }
            }
        }
        // Lines are searched before differentials, so a name present in both resolves to the
        // line's digital numbers.
        if (par.m_differntialSets != null && par.m_differntialSets.size() > 0) {
            for (int i = 0; i < par.m_differntialSets.size(); i++) {
                ParDifferential parDifferential = par.m_differntialSets.get(i);
                if (deviceOneName.equals(parDifferential.chName)) {
                    return parDifferential.getDigitalNos();
                }
            }
        }
        return digitalNos;
    }
    
    /**
     * 判断该线路是否是母线
     * @param par 参数文件
     * @param num 线路序号
     * @return 线路的模拟量通道类型全为0时为true
     */
    public static boolean isBus(ParWdgl5 par,int num){
    	// Starts true, so a line with no analog channels counts as a bus. Any channel with a
    	// nonzero byType clears it, and the loop checks every channel without stopping early.
    	boolean isbus = true;
    	List<ParAnalogChn> parAnalogChns =  par.getAnalogChnByLineIdx(num);
    	for(ParAnalogChn parAnalogChn : parAnalogChns){
    		if(parAnalogChn.byType!=0){
    			isbus = false;
    		}
    	}
    	return isbus;
    }
}
