/*
 * Runs the COMTRADE parsers on recordings at fixed local paths and prints results instead of
 * asserting. testParseComtrade serializes a getDataInfo result to JSON with fastjson. The DatFile
 * tests call DatFile.initialize on a path without extension, read one channel with
 * getCyzValueArray and print each value. testParserCfg prints the raw lines of a .cfg file. Parse
 * exceptions are caught and printed, so a test fails only on an unchecked exception.
 */
package com.velvilix.stardfile.parser.test.tool;

import com.alibaba.fastjson.JSON;
import com.velvilix.stardfile.parser.exception.CfgFileParseException;
import com.velvilix.stardfile.parser.exception.DatFileParseException;
import com.velvilix.stardfile.parser.model.dat.DatFile;
import com.velvilix.stardfile.parser.tool.ComtradeFiles;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

import junit.framework.TestCase;

import org.junit.Test;

public class DatFileTest extends TestCase {
	
	@Override
	protected void setUp() throws Exception {
	}
	
	@Test
	public void testParseComtrade(){
		ComtradeFiles comtradeFile = new ComtradeFiles();
		try {
			// Passes a null groupno and zeros for the four numeric arguments, plus three
			// comma-separated index strings, then prints the whole returned DataInfo as JSON.
			System.out.println(JSON.toJSONString(comtradeFile.getDataInfo("D:/fileservice-zhejiang/dezhoubh1-liangxibh1051261-27751_53763_comtrade/27751_53763_comtrade",null,0,0,0,0,"6,7,8,2","3,4,5,1","35,1,5,6,8,31,34,4")));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Test
	public void testParseAscIIDat(){
		
		try {
			DatFile datFile = DatFile.initialize("D:/fileservice-zhejiangfdile-zhejiang/dezhoubh1-liangxibh1051261-27751_53763_comtrade/27751_53763_comtrade");
			// Passes 8, 0, the file's total sample count and 1 to getCyzValueArray, then prints
			// each value with a 1-based row number.
			int[] valueArray = datFile.getCyzValueArray(8, 0, datFile.getTotalSampleNums(), 1);
			for (int i = 0; i < valueArray.length; i++) {
				System.out.println("行数  "+(i+1)+" 值 "+valueArray[i]);	
			}
		} catch (DatFileParseException e) {
			e.printStackTrace();
		} catch (CfgFileParseException e) {
			e.printStackTrace();
		}
	}

    @Test
	public void testParseAscIIDat2(){
		try {
			DatFile datFile = DatFile.initialize("D:/fileservice-zhejiang/30969_60563_comtrade");
			int[] valueArray = datFile.getCyzValueArray(8, 0, datFile.getTotalSampleNums(), 1);
			for (int i = 0; i < valueArray.length; i++) {
				System.out.println("行数  "+(i+1)+" 值 "+valueArray[i]);	
			}
		} catch (CfgFileParseException e) {
			e.printStackTrace();
		} catch (DatFileParseException e) {
			e.printStackTrace();
		}
	}
    
    @Test
	public void testParserAscIIDat3(){
		try {
			DatFile  datFile = DatFile.initialize("G:/程序数据备份/20140929--福建故障数据备份/故障录波数据_fdrfile/3628_comtrade");
			int[] valueArray = datFile.getCyzValueArray(8, 0, datFile.getTotalSampleNums(), 1);
			for (int i = 0; i < valueArray.length; i++) {
				System.out.println("行数  "+(i+1)+" 值 "+valueArray[i]);	
			}
		} catch (DatFileParseException e) {
			e.printStackTrace();
		} catch (CfgFileParseException e) {
			e.printStackTrace();
		}
	}
	
    @Test
	public void testParserCfg(){ 
		RandomAccessFile datStream = null;
		try {
			datStream = new RandomAccessFile("D:/fileservice-zhejiang/30969_60563_comtrade.cfg", "r");
		} catch (FileNotFoundException e1) {
			e1.printStackTrace();
		}
		String line = null;
		try {
			// RandomAccessFile.readLine turns each byte into one character, so multibyte text in
			// the file prints as separate single-byte characters.
			while ((line = datStream.readLine()) != null){
				 System.out.println(line);
			}
		} catch (IOException e) {
			 e.printStackTrace();
		}
	}

	@Test
	public void testParseAscIIDat3(){
		try {
			// Only checks that initialization completes, since nothing is read afterward.
			DatFile.initialize("D:/fileservice-zhejiang/30969_60563_comtrade");
		} catch (DatFileParseException e) {
			e.printStackTrace();
		} catch (CfgFileParseException e) {
			e.printStackTrace();
		}
		
	}
	
	@Test
	public void testParseBinaryDat(){
		
		try {
			DatFile datFile = DatFile.initialize("D:/fdrfile-zhejiang/dezhoulbq-liangxilbq1051468-27751_53765_comtrade/27751_53765_comtrade");
			int[] valueArray = datFile.getCyzValueArray(0, 0, datFile.getTotalSampleNums(), 1);
			for (int i = 0; i < valueArray.length; i++) {
				 System.out.println("行数  "+(i+1)+" 值 "+valueArray[i]);	
			}
		} catch (DatFileParseException e) {
			e.printStackTrace();
		} catch (CfgFileParseException e) {
			e.printStackTrace();
		}
		
	}
	
	@Test
	public void testParseBinaryDat1(){
		
		try {
			DatFile datFile = DatFile.initialize("C:/Users/user01/Desktop/20180527111441/4_4045_4076_20180527111441000_comtrade");
			// Counts values v for which 0.00884*v - 1.118953 is negative, that is, raw values
			// below about 126.58.
			int[] valueArray = datFile.getCyzValueArray(39, 0, datFile.getTotalSampleNums(), 1);
			
			int bs =0;		
			for (int i = 0; i < valueArray.length; i++) {
				System.out.println(valueArray[i]);
			if((0.00884*valueArray[i]-1.118953)<0)
			{
			bs++;
			}
			}
			// The expression reduces to bs/length, so 30 matches out of 1000 values prints 0.03.
			System.out.println(bs*0.1/valueArray.length*0.1*100);
		} catch (DatFileParseException e) {
			e.printStackTrace();
		} catch (CfgFileParseException e) {
			e.printStackTrace();
		}
		
	}
}
