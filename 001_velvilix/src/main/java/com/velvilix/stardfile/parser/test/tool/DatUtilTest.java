/*
 * JUnit 3 tests that run DatUtil on cfg/dat file pairs under TestGlobal.TEST_PATH and on packaged
 * resources. The cut-out and compression tests write new file pairs beside their inputs. The
 * compression tests then compress that output a second time and read the first result back through
 * H5ComtradeUtil. Only the byte helpers and getCompressRatio have assertions; the other tests pass
 * as long as no exception leaves the method.
 */
package com.velvilix.stardfile.parser.test.tool;

import com.velvilix.stardfile.parser.exception.CfgFileParseException;
import com.velvilix.stardfile.parser.exception.ChannelCutOutException;
import com.velvilix.stardfile.parser.exception.CompressDatException;
import com.velvilix.stardfile.parser.model.cfg.CfgSampleInfo;
import com.velvilix.stardfile.parser.model.dat.DatFile;
import com.velvilix.stardfile.parser.model.h5Comtrade.H5DataInfo;
import com.velvilix.stardfile.parser.test.TestGlobal;
import com.velvilix.stardfile.parser.util.DatUtil;
import com.velvilix.stardfile.parser.util.H5ComtradeUtil;

import java.io.File;

import junit.framework.TestCase;

public class DatUtilTest extends TestCase {

	/**
	 * Keeps analog channels 1 to 4 and digital channels 1 and 345 and writes them to a new
	 * _cutout.cfg/_cutout.dat pair; nothing is asserted, so only an exception from channelCutOut
	 * fails the test.
	 */
	public void testChannelCutOut1() throws ChannelCutOutException, CfgFileParseException{
		int[] analog = new int[] {1,2,3,4};
		int[] digital = new int[] {1,345};
		DatUtil.channelCutOut(TestGlobal.TEST_PATH + "2017-09-26@22-15-34.#222A.cfg", TestGlobal.TEST_PATH + "2017-09-26@22-15-34.#222A.dat",
				TestGlobal.TEST_PATH + "2017-09-26@22-15-34.#222A_cutout.cfg", TestGlobal.TEST_PATH + "2017-09-26@22-15-34.#222A_cutout.dat",
				analog, digital);
	}
			
	public void testChannelCutOut2() throws ChannelCutOutException, CfgFileParseException{
		int[] analog = new int[] {1,2,3,4};
		int[] digital = new int[] {1,345};
		DatUtil.channelCutOut(TestGlobal.TEST_PATH + "180103183723605.cfg", TestGlobal.TEST_PATH + "180103183723605.dat",
				TestGlobal.TEST_PATH + "180103183723605_cutout.cfg", TestGlobal.TEST_PATH + "180103183723605_cutout.dat",
				analog, digital);
	}
	
	public void testCompressDatFile() throws CompressDatException, CfgFileParseException{
		//测试压缩数据文件
		String filename=TestGlobal.TEST_PATH+"/19602_37006_comtrade";
		// 压缩后再对压缩结果压缩一次
		DatUtil.compressDatFile(filename+".cfg",  filename+".dat",
				2*1024*1024, filename+"_zip.cfg", filename+"_zip.dat");
		// This call reads the _zip pair that the call above has just written, so the two calls
		// must stay in this order; the third argument is 2 * 1024 * 1024 = 2,097,152 in both.
		DatUtil.compressDatFile(filename+"_zip.cfg",  filename+"_zip.dat",
				2*1024*1024, filename+"_zip2.cfg", filename+"_zip2.dat");
		
		// Reads back the first compression output, the _zip pair rather than _zip2, by its base
		// path without extension.
		H5DataInfo model=H5ComtradeUtil.getComtradeData(filename+"_zip",null);
		System.out.println(model.timeStamp[0]);
		System.out.println(model.getFaultPoint());
		System.out.println(model.timeStamp[model.timeStamp.length-1]);
		System.out.println(model.timeStamp.length);
	}
	
	/**
	 * Runs the same two-step compression on another recording; the read-back result is discarded,
	 * so only exceptions can fail this test.
	 */
	public void testCompressDatFile1() throws CompressDatException, CfgFileParseException{
		//测试压缩数据文件
		String filename=TestGlobal.TEST_PATH+"/19484_36885_comtrade";
		DatUtil.compressDatFile(filename+".cfg",  filename+".dat",
				2*1024*1024, filename+"_zip.cfg", filename+"_zip.dat");
		DatUtil.compressDatFile(filename+"_zip.cfg",  filename+"_zip.dat",
				2*1024*1024, filename+"_zip2.cfg", filename+"_zip2.dat");
		
		H5ComtradeUtil.getComtradeData(filename+"_zip",null);
	}
	
	public void testRecorrectSample1(){
		//测试重建后的采样率点数：正常
		
		DatFile df;
		try {
			// String.replaceAll takes a regular expression, so the dot in ".cfg" matches any
			// character; a missing resource makes getResource return null, and that exception
			// lands in the catch below.
			df = DatFile.initialize(this.getClass().getResource("/resource/errorsample/33410_comtrade.cfg").getPath().replaceAll(".cfg", ""));
			// Each CfgSampleInfo is one sampling segment, printed below with its rate samp and its
			// end sample endsamp.
			CfgSampleInfo[] info=df.getCfgFile().sampInfos;
			System.out.println("采样频率分段数    "+info.length);
			for(int i=0;i<info.length;i++){
				System.out.println("采样频率   "+info[i].samp+" 采样结束点   "+info[i].endsamp);
			}
			String datFile = this.getClass().getResource("/resource/errorsample/33410_comtrade.cfg").getPath().replaceAll(".cfg", "")+".dat";
			File dat=new File(datFile);
			// Counts sample records by integer division of the dat file size by the record size;
			// for example, a 4000-byte file with 20 bytes per record gives 200.
			System.out.println("dat采样点数   "+dat.length()/df.getBytesPerSamp());
			System.out.println("每个点的大小   "+df.getBytesPerSamp());
		}catch(Exception e){
			// Any failure, including a missing resource, is printed and swallowed, so this test
			// cannot fail.
			e.printStackTrace();
		}
		
	}
	
	public void testRecorrectSample2(){
		//测试重建后的采样率点数
		
		DatFile df;
		try {
			df = DatFile.initialize(this.getClass().getResource("/resource/errorsample/34489_comtrade.cfg").getPath().replaceAll(".cfg", ""));
			CfgSampleInfo[] info=df.getCfgFile().sampInfos;
			System.out.println("采样频率分段数    "+info.length);
			for(int i=0;i<info.length;i++){
				System.out.println("采样频率   "+info[i].samp+" 采样结束点   "+info[i].endsamp);
			}
			String datFile = this.getClass().getResource("/resource/errorsample/34489_comtrade.cfg").getPath().replaceAll(".cfg", "")+".dat";
			File dat=new File(datFile);
		}catch(Exception e){
			e.printStackTrace();
		}
		
	}
	
	public void testRecorrectSample3(){
//		异常文件	30969_60563_comtrade.dat
		
		DatFile df;
		try {
			df = DatFile.initialize(this.getClass().getResource("/resource/errorsample/30969_60563_comtrade.cfg").getPath().replaceAll(".cfg", ""));
			CfgSampleInfo[] info=df.getCfgFile().sampInfos;
			System.out.println("采样频率分段数    "+info.length);
			for(int i=0;i<info.length;i++){
				System.out.println("采样频率   "+info[i].samp+" 采样结束点   "+info[i].endsamp);
			}
			String datFile = this.getClass().getResource("/resource/errorsample/30969_60563_comtrade.cfg").getPath().replaceAll(".cfg", "")+".dat";
			File dat=new File(datFile);
			
		}catch(Exception e){
			e.printStackTrace();
		}
		
	}
	
	public void testRecorrectSample4(){
//		异常文件	19484_36885_comtrade.dat
		
		DatFile df;
		try {
			// Only loads the file; exceptions are printed, not rethrown.
			df = DatFile.initialize(this.getClass().getResource("/resource/errorsample/19484_36885_comtrade.cfg").getPath().replaceAll(".cfg", ""));
		}catch(Exception e){
			e.printStackTrace();
		}
		
	}
	
	public void testIntToBytes2() {
		int v = 0xff;
		// Encodes 255 into two bytes and prints what byte2Int decodes from them, so the round trip
		// is checked by eye only.
		byte[] bs = DatUtil.intToBytes2(v, 2);
		System.out.println(DatUtil.byte2Int(bs));
	}
	
	public void testByte2String() {
		int i = 0xff;
		// Integer.toBinaryString(255) prints 11111111.
		System.out.println(Integer.toBinaryString(i));
	}
	
	/**
	 * Every getCompressRatio test uses midPoint 1000 and endPoint 2, and every expected ratio is a
	 * power of two. The second assertion checks the points left after integer division by the
	 * ratio. Here 3200 points with maxPoint 4 are expected to halve to 1600.
	 */
	public void testGetCompressRatio() {
		int length = 1600 * 2;
		int maxPoint = 4;
		int midPoint = 1000;
		int endPoint = 2;
		assertEquals(2,DatUtil.getCompressRatio(length, maxPoint, midPoint, endPoint));
		assertEquals(1600, length / DatUtil.getCompressRatio(length, maxPoint, midPoint, endPoint));
	}
	
	public void testGetCompressRatio2() {
		int length = 1000;
		int maxPoint = 4;
		int midPoint = 1000;
		int endPoint = 2;
		assertEquals(1,DatUtil.getCompressRatio(length, maxPoint, midPoint, endPoint));
		assertEquals(1000, length / DatUtil.getCompressRatio(length, maxPoint, midPoint, endPoint));
	}
	
	/**
	 * Fewer points than midPoint still give ratio 1, not 0, so 100 points stay 100.
	 */
	public void testGetCompressRatio3() {
		int length = 100;
		int maxPoint = 4;
		int midPoint = 1000;
		int endPoint = 2;
		assertEquals(1,DatUtil.getCompressRatio(length, maxPoint, midPoint, endPoint));
		assertEquals(100, length / DatUtil.getCompressRatio(length, maxPoint, midPoint, endPoint));
	}
	
	/**
	 * Raising maxPoint to 32 leaves the result for 3200 points at 2, giving 1600.
	 */
	public void testGetCompressRatio4() {
		int length = 3200;
		int maxPoint = 32;
		int midPoint = 1000;
		int endPoint = 2;
		assertEquals(2,DatUtil.getCompressRatio(length, maxPoint, midPoint, endPoint));
		assertEquals(1600, length / DatUtil.getCompressRatio(length, maxPoint, midPoint, endPoint));
	}
	
	/**
	 * Here maxPoint caps the ratio: 32000 points shrink only by 4, leaving 8000, well above
	 * midPoint.
	 */
	public void testGetCompressRatio5() {
		int length = 32000;
		int maxPoint = 4;
		int midPoint = 1000;
		int endPoint = 2;
		assertEquals(4,DatUtil.getCompressRatio(length, maxPoint, midPoint, endPoint));
		assertEquals(8000, length / DatUtil.getCompressRatio(length, maxPoint, midPoint, endPoint));
	}
	
	/**
	 * With maxPoint 4096 the cap no longer applies, and 32000 points shrink by 32 to exactly
	 * midPoint, 1000.
	 */
	public void testGetCompressRatio6() {
		int length = 32000;
		int maxPoint = 4096;
		int midPoint = 1000;
		int endPoint = 2;
		assertEquals(32,DatUtil.getCompressRatio(length, maxPoint, midPoint, endPoint));
		assertEquals(1000, length / DatUtil.getCompressRatio(length, maxPoint, midPoint, endPoint));
	}
	
	/**
	 * 10001 points with maxPoint 4 give ratio 4, and 10001 / 4 truncates to 2500.
	 */
	public void testGetCompressRatio7() {
		int length = 1000 * 10 + 1;
		int maxPoint = 4;
		int midPoint = 1000;
		int endPoint = 2;
		assertEquals(4,DatUtil.getCompressRatio(length, maxPoint, midPoint, endPoint));
		assertEquals(2500, length / DatUtil.getCompressRatio(length, maxPoint, midPoint, endPoint));
	}
	
	/**
	 * Two slightly different double values are compared within a small tolerance, since exact
	 * equality would not hold.
	 */
	public void testGetCompressRatio8() {
		// The two values differ by about 1.4e-15, far inside the 1e-10 tolerance.
		assertEquals(0.1, 0.10000000000000142, 1e-10);
	}
	
	/**
	 * 2001 points, just over twice midPoint, give ratio 2, and 2001 / 2 truncates to 1000.
	 */
	public void testGetCompressRatio9() {
		int length = 2 * 1000 + 1;
		int maxPoint = 4;
		int midPoint = 1000;
		int endPoint = 2;
		assertEquals(2,DatUtil.getCompressRatio(length, maxPoint, midPoint, endPoint));
		assertEquals(1000, length / DatUtil.getCompressRatio(length, maxPoint, midPoint, endPoint));
	}
}
