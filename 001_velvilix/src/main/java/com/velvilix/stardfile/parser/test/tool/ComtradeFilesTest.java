/*
 * Exercises ComtradeFiles against recordings at fixed local paths. One test reads channel data
 * through getDataInfo and prints every sample of every returned channel, and another calls
 * compressFile on a single file. Results are printed, not asserted, so these tests pass unless a
 * call throws.
 */
package com.velvilix.stardfile.parser.test.tool;

import com.velvilix.stardfile.parser.model.ChnInfo;
import com.velvilix.stardfile.parser.model.DataInfo;
import com.velvilix.stardfile.parser.tool.ComtradeFiles;

import junit.framework.TestCase;

import org.junit.Test;

public class ComtradeFilesTest extends TestCase {
    
    @Override
    protected void setUp() throws Exception {
    }
    
    @Test
    public void testGetCyzInfo(){
        
    }
    
    @Test
    public void testGetDataInfo(){
        ComtradeFiles comtradeFile = new ComtradeFiles();
        
        int[] groupno = new int[0];
        DataInfo dataInfo = comtradeFile.getDataInfo(
                "C:/Users/user01/Desktop/示例单位_220kV示例站_110kV故障录波器II_20180531_233642_930(1)/1673907_comtrade",        groupno,0,1,50,300,"57,58,59,60","17,18,19,20","74,49,47,48");
        // Numbering is 1-based in the output: channel i+1, sample j+1, each value taken from that
        // channel's chn_pos array.
        for (int i = 0; i < dataInfo.chnInfo.size(); i++) {
            ChnInfo chnInfo = dataInfo.chnInfo.get(i);
            for (int j = 0; j < chnInfo.chn_pos.length; j++) {
                System.out.println("第 "+(i+1)+"个通道，第"+(j+1)+"个采样点的值"+chnInfo.chn_pos[j]);
            }
        }
    }
    
    @Test
    public void testCompressFile(){
        ComtradeFiles comtradeFile = new ComtradeFiles();
        comtradeFile.compressFile("C:/Users/user01/Desktop/482/482/62977/2017-09-26@22-15-34.#222A1");
    }
    
    @Override
    protected void tearDown() throws Exception {
        super.tearDown();
    	
    }
    
}
