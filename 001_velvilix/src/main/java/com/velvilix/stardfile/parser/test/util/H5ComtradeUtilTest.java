/*
 * Tests for H5ComtradeUtil that load waveform recordings from TestGlobal.TEST_PATH by their base
 * path without extension. Most tests call getComtradeData in its two-argument or seven-argument
 * form. They then print the result as JSON, write it to a file, or assert the fault point, the
 * timestamps and which channels carry sample data. Several tests check that the selector array
 * lists every analog channel first and then every digital channel at offset A.size(). Feeding that
 * array back into getComtradeData changes which channels are loaded.
 */
package com.velvilix.stardfile.parser.test.util;

import com.alibaba.fastjson.JSON;
import com.velvilix.common.tool.FileOpt;
import com.velvilix.stardfile.parser.model.h5Comtrade.H5DataInfo;
import com.velvilix.stardfile.parser.test.TestGlobal;
import com.velvilix.stardfile.parser.util.H5ComtradeUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import junit.framework.TestCase;

import org.junit.Test;

/**
 * Extends the JUnit 3 TestCase, so assertEquals is inherited rather than statically imported.
 */
public class H5ComtradeUtilTest extends TestCase{
	//PAR
	@Test
	public void testListChnSelectInfoByParAuto(){	
			// The integer 7699 is appended as text, so the stem is TEST_PATH + "7699", and the
			// .cfg, .par and .xml names all share that stem.
			String bxDir = TestGlobal.TEST_PATH + 7699;
			String comtradePath = bxDir + "_comtrade.cfg";
			String baxiaoParPath = bxDir + "_6X100000.par";
			String shensunParPath = bxDir + "_6X100000.xml";
			
	}
	
	@Test
	public void testListChnSelectInfoByPar2Auto(){
		// Same layout as the test above, using the stem 7696.
		String bxDir = TestGlobal.TEST_PATH + 7696;
		String comtradePath = bxDir + "_comtrade.cfg";
		String baxiaoParPath = bxDir + "_6X100000.par";
		String shensunParPath = bxDir + "_6X100000.xml";
		
	}
	
	@Test
	public void testListChnSelectInfoByPar3Manual(){
		// Same stem pattern with 7695, building only the .cfg and .par names.
		String bxDir = TestGlobal.TEST_PATH + 7695;
		String comtradePath = bxDir + "_comtrade.cfg";
		String baxiaoParPath = bxDir + "_6X100000.par";
	}
	
	//DMF
	@Test
	public void testListChnSelectInfoByDmf(){
		// The stem is the text "27751_53763", and the .dmf file sits beside the _comtrade.cfg file
		// with the same prefix.
		String bxDir = TestGlobal.TEST_PATH + "27751_53763";
		String comtradePath = bxDir + "_comtrade.cfg";
		String baxiaoParPath = bxDir + "_comtrade.dmf";
	}
	
	@Test
	public void testListChnSelectInfoByDmf2(){
		// Unlike the other DMF case, the extensions go straight onto the stem with no "_comtrade"
		// suffix.
		String bxDir = TestGlobal.TEST_PATH + "安电-500kV线路故障录波器(安电BH307)";
		String comtradePath = bxDir + ".cfg";
		String baxiaoParPath = bxDir + ".dmf";
	}
	
	@Test
	public void testListChnSelectInfoGroupByPhase41(){
		// Only the .cfg path is built from the same 7699 stem.
		String bxDir = TestGlobal.TEST_PATH + "7699";
		String comtradePath = bxDir + "_comtrade.cfg";
	}
	@Test
	public void testListChnSelectInfoGroupByPhase42(){
		// Same as the previous test, using the 27751_53763 stem.
		String bxDir = TestGlobal.TEST_PATH + "27751_53763";
		String comtradePath = bxDir + "_comtrade.cfg";
	}
	@Test
	public void testGetComtradeData(){
		String tablePath = TestGlobal.TEST_PATH + "7699_comtrade";
		// The two-argument form takes the base path without ".cfg" and a null second argument; the
		// result is serialised with fastjson and printed.
		System.out.println(JSON.toJSONString(H5ComtradeUtil.getComtradeData(tablePath, null)));
	}
	@Test
	public void testGetComtradeData1(){
		// Same two-argument read on a numeric-named recording.
		String tablePath = TestGlobal.TEST_PATH + "190312215806050";
		System.out.println(JSON.toJSONString(H5ComtradeUtil.getComtradeData(tablePath, null)));
	}	
	
	@Test
	public void testListChnSelectInfoByParAuto1(){	
			String bxDir = TestGlobal.TEST_PATH + 7699;
			String comtradePath = bxDir + "_comtrade.cfg";
			String baxiaoParPath = bxDir + "_6X100000.par";
			String shensunParPath = bxDir + "_6X100000.xml";
			// Only the call built from bxDir + "_comtrade" reads anything; it matches the
			// comtradePath stem minus ".cfg".
			System.out.println(JSON.toJSONString(H5ComtradeUtil.getComtradeData(bxDir + "_comtrade", null)));
			
	}
	
	@Test
	public void testRecorrectSample5(){
		try {
			
			String comtradePath = TestGlobal.TEST_PATH + "19602_37006_comtrade.cfg";
			// replaceAll takes a regex, so ".cfg" matches any character followed by "cfg"; for
			// "19602_37006_comtrade.cfg" only the trailing ".cfg" matches, leaving
			// "19602_37006_comtrade".
			String tablePath = comtradePath.replaceAll(".cfg", "");
			// Seven-argument form: path, selector array, analog picks, digital picks, a null fifth
			// argument, a flag and a size; 2*1024*1024 is 2097152. The JSON string is discarded,
			// so the test only checks that the call completes.
			JSON.toJSONString(H5ComtradeUtil.getComtradeData(tablePath, null, null, null, null, true, 2*1024*1024));

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	@Test
	public void testRecorrectSample7(){
		try {
			
			String comtradePath = TestGlobal.TEST_PATH + "19602_37006_comtrade.cfg";
			String tablePath = comtradePath.replaceAll(".cfg", "");
			// Same file and size as testRecorrectSample5; only the flag differs, false instead of
			// true.
			JSON.toJSONString(H5ComtradeUtil.getComtradeData(tablePath, null, null, null, null, false, 2*1024*1024));

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Test
	public void testRecorrectSample6(){
		try {
			
			String comtradePath = TestGlobal.TEST_PATH + "19602_37006_comtrade_zip.cfg";
			String tablePath = comtradePath.replaceAll(".cfg", "");
			// A "_zip" recording read with the size argument set to 0 instead of a byte count.
			JSON.toJSONString(H5ComtradeUtil.getComtradeData(tablePath, null, null, null, null, false, 0));

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Test
	public void testRecorrectSample8(){
		try {
			
			String comtradePath = TestGlobal.TEST_PATH + "19602_37007_comtrade_zip.cfg";
			String tablePath = comtradePath.replaceAll(".cfg", "");
			// Same call shape as testRecorrectSample6, on the 37007 recording.
			JSON.toJSONString(H5ComtradeUtil.getComtradeData(tablePath, null, null, null, null, false, 0));

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Test
	public void testRecorrectSample9(){
		try {
			
			String comtradePath = TestGlobal.TEST_PATH + "2018-08-27-09_42_40-933-00050-00000.cfg";
			String tablePath = comtradePath.replaceAll(".cfg", "");
			// The same zero-size read on a recording named by timestamp; here the JSON is printed.
			System.out.println(JSON.toJSONString(H5ComtradeUtil.getComtradeData(tablePath, null, null, null, null, false, 0)));

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
	
	@Test
	public void testComtrade(){
		try {
			// The stem starts with "/", so the path gets a separator even if TEST_PATH lacks one.
			String comtradePath = TestGlobal.TEST_PATH + "/4038_comtrade";
			long startTime = System.currentTimeMillis();
			// Uses a 6*1024*1024 = 6291456 size and writes the whole JSON as UTF-8 to a fixed
			// absolute file, so timing covers both reading and serialising.
			FileOpt.writeToFile("F:/json11.json",JSON.toJSONString(H5ComtradeUtil.getComtradeData(comtradePath, null, null, null, null, false, 6*1024*1024)), "utf-8");
			
			// Prints the elapsed wall-clock milliseconds since startTime.
			System.out.println("耗时   "+(System.currentTimeMillis()-startTime));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Test
	public void testComtrade11(){
		try {
			String comtradePath = TestGlobal.TEST_PATH + "/w0825054649477";
			long startTime = System.currentTimeMillis();
			// Same timed read-and-write as testComtrade, on another recording and output file.
			FileOpt.writeToFile("F:/w0825054649477.json",JSON.toJSONString(H5ComtradeUtil.getComtradeData(comtradePath, null, null, null, null, false, 6*1024*1024)), "utf-8");
			
			System.out.println("耗时   "+(System.currentTimeMillis()-startTime));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Test
	public void testReadDatFile(){
		try {
			String comtradePath = TestGlobal.TEST_PATH + "2017-09-26@22-15-34.#222A_cutout";
			// The digital picks are 1-based channel numbers, as testReadDatFile9 shows by
			// comparing i+1, so {1} asks for the first digital channel.
			int[] initSelectDigital = {1};
			System.out.println(JSON.toJSONString(H5ComtradeUtil.getComtradeData(comtradePath, null, null, initSelectDigital, null, false, 0)));

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Test
	public void testReadDatFile2(){
		try {
			String comtradePath = TestGlobal.TEST_PATH + "CPU01_180815110418628";
			int[] initSelectDigital = {1};
			// Same single-digital read on the CPU01 recording.
			System.out.println(JSON.toJSONString(H5ComtradeUtil.getComtradeData(comtradePath, null, null, initSelectDigital, null, false, 0)));

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Test
	public void testReadDatFile3(){
		try {
			// Reads from an absolute desktop folder rather than TEST_PATH.
			String comtradePath = "C:/Users/tester/Desktop/"+"新能源变电站_国华乌兰风电场_220kV线路录波器PCS996_20181023_155934_685/514384_comtrade";
			System.out.println(JSON.toJSONString(H5ComtradeUtil.getComtradeData(comtradePath, null, null, null, null, false, 0)));

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Test
	public void testHasContains(){
		List<String> groupList = new ArrayList<String>();
		groupList.add("220kVA段母线I母电压");
		// Passes the exact single list entry as the search string, with 2 and true as the
		// remaining arguments, and prints the boolean.
		System.out.println(H5ComtradeUtil.hasContains(groupList, "220kVA段母线I母电压", 2, true));
	}
	
	//CFG DAT
	@Test
	public void testReadDatFile4(){
		// The plain recording expects fault point 1249, while the "-1" and copy variants below
		// expect 0 from the same two-argument call.
		assertEquals(1249, H5ComtradeUtil.getComtradeData(TestGlobal.TEST_PATH + "2019年01月20日18时07分21秒", null).getFaultPoint().intValue());
	}
	
	@Test
	public void testReadDatFile5(){
		assertEquals(0, H5ComtradeUtil.getComtradeData(TestGlobal.TEST_PATH + "2019年01月20日18时07分21秒-1", null).getFaultPoint().intValue());
	}
	@Test
	public void testReadDatFile6(){
		assertEquals(0, H5ComtradeUtil.getComtradeData(TestGlobal.TEST_PATH + "2019年01月20日18时07分21秒 - 副本 (2)", null).getFaultPoint().intValue());
	}
	@Test
	public void testReadDatFile7(){
		int[] initSelectAnalogs = {1,2,3};
		int[] initSelectDigitals = {1,2,3};
		// The "-xml" variant of this recording expects fault point 13743, but the "-cfg" variant
		// in the next test expects 1249.
		assertEquals(13743, H5ComtradeUtil.getComtradeData(TestGlobal.TEST_PATH + "2019年01月20日18时07分21秒-xml", null,initSelectAnalogs,initSelectDigitals, null, true, 2*1024*1024).getFaultPoint().intValue());
	}
	@Test
	public void testReadDatFile8(){
		int[] initSelectAnalogs = {1,2,3};
		int[] initSelectDigitals = {1,2,3};
		assertEquals(1249, H5ComtradeUtil.getComtradeData(TestGlobal.TEST_PATH + "2019年01月20日18时07分21秒-cfg", null,initSelectAnalogs,initSelectDigitals, null, true, 2*1024*1024).getFaultPoint().intValue());
	}
	@Test
	public void testReadDatFile9(){
		int[] initSelectAnalogs = {1,2,3,4};
		int[] initSelectDigitals = {1,2,3,4};
		// Picks analog and digital channels 1 to 4 on first load with no selector array.
		H5DataInfo h5DataInfo = H5ComtradeUtil.getComtradeData(TestGlobal.TEST_PATH + "2019年01月20日18时07分21秒-cfg", null,initSelectAnalogs,initSelectDigitals, null, true, 2*1024*1024);
		assertEquals(1249, h5DataInfo.getFaultPoint().intValue());
		if(h5DataInfo.A != null && h5DataInfo.A.size() > 0) {
			// The list index i is 0-based but picks are 1-based, so i+1 is matched; with
			// {1,2,3,4}, indices 0 to 3 must hold samples and every later one must be empty.
			for(int i = 0;i<h5DataInfo.A.size();i++) {
				boolean finded = false;
				for(int initSelectAnalog : initSelectAnalogs) {
					if(i+1 == initSelectAnalog) {
						finded = true;
						break;
					}
				}
				if(finded) {
					assertEquals(true,h5DataInfo.A.get(i).getY().length > 0);
				}else {
					assertEquals(true,h5DataInfo.A.get(i).getY().length == 0);
				}
			}
		}
		// The same rule is checked for digital channels, and each check is skipped when its list
		// is null or empty.
		if(h5DataInfo.D != null && h5DataInfo.D.size() > 0) {
			for(int i = 0;i<h5DataInfo.D.size();i++) {
				boolean finded = false;
				for(int initSelectDigital : initSelectDigitals) {
					if(i+1 == initSelectDigital) {
						finded = true;
						break;
					}
				}
				if(finded) {
					assertEquals(true,h5DataInfo.D.get(i).getY().length > 0);
				}else {
					assertEquals(true,h5DataInfo.D.get(i).getY().length == 0);
				}
			}
		}
	}
	
	@Test
	public void testReadDatFile10(){
		int[] initSelectAnalogs = {1,2,3,4};
		int[] initSelectDigitals = {1,2,3,4};
		H5DataInfo h5DataInfo = H5ComtradeUtil.getComtradeData(TestGlobal.TEST_PATH + "2019年01月20日18时07分21秒-cfg", null,initSelectAnalogs,initSelectDigitals, null, true, 2*1024*1024);
		assertEquals(1249, h5DataInfo.getFaultPoint().intValue());
		// The last analog pick is 4, so for i=1..4 index 4+i-1 gives selectors 4 to 7, which are
		// analog channels 5 to 8.
		for(int i = 1;i<=4;i++) {
			h5DataInfo.getAllSelector()[initSelectAnalogs[initSelectAnalogs.length-1]+i-1].setStatus("selected");
			// Digital selectors follow the analogs, hence the A.size() offset.
			// initSelectDigitals[initSelectAnalogs.length-1] is also 4, so this marks digital
			// channels 5 to 8.
			h5DataInfo.getAllSelector()[h5DataInfo.A.size()+initSelectDigitals[initSelectAnalogs.length-1]+i-1].setStatus("selected");
		}
		// The edited selector array goes back in as the second argument, so the expected result is
		// channels 1 to 4 plus 5 to 8, which is eight per kind.
		h5DataInfo = H5ComtradeUtil.getComtradeData(TestGlobal.TEST_PATH + "2019年01月20日18时07分21秒-cfg", h5DataInfo.getAllSelector(),initSelectAnalogs,initSelectDigitals, null, true, 2*1024*1024);
		for(int i = 0;i<h5DataInfo.A.size();i++) {
			if(i < 8) {
				assertEquals(true,h5DataInfo.A.get(i).getY().length > 0);
			}else {
				assertEquals(true,h5DataInfo.A.get(i).getY().length == 0);
			}
		}
		for(int i = 0;i<h5DataInfo.D.size();i++) {
			if(i < 8) {
				assertEquals(true,h5DataInfo.D.get(i).getY().length > 0);
			}else {
				assertEquals(true,h5DataInfo.D.get(i).getY().length == 0);
			}
		}
		
	}
	@Test
	public void testReadDatFile11(){
		// With no selectors and no picks, the assertions expect the first eight analog channels to
		// carry samples and the rest to be empty.
		H5DataInfo h5DataInfo = H5ComtradeUtil.getComtradeData(TestGlobal.TEST_PATH + "2019年01月20日18时07分21秒-cfg",null,null,null, null, true, 2*1024*1024);
		for(int i = 0;i<h5DataInfo.A.size();i++) {
			if(i < 8) {
				assertEquals(true,h5DataInfo.A.get(i).getY().length > 0);
			}else {
				assertEquals(true,h5DataInfo.A.get(i).getY().length == 0);
			}
		}
	}
	
	@Test
	public void testReadDatFile12(){
		H5DataInfo h5DataInfo = H5ComtradeUtil.getComtradeData(TestGlobal.TEST_PATH + "2018081217132531815040105",null,null,null, null, true, 2*1024*1024);
		// Counts the analog selectors in each groupName.
		Map<String,Integer> valueSelector = new HashMap<String, Integer>();
		String groupName = "";
		for(int i = 0; i < h5DataInfo.getAllSelector().length; i++){
			// Analog selectors come before digital ones, so the first non-analog entry ends the
			// count. Reaching a digital selector leaves the loop and goes on to the assertions
			// below.
			if(!h5DataInfo.getAllSelector()[i].isAnalog())break;
			groupName = h5DataInfo.getAllSelector()[i].groupName;
			// A group seen for the first time gets 1; later sightings increment its count.
			valueSelector.put(groupName, valueSelector.get(groupName) == null ? 1 : valueSelector.get(groupName)+1);
        }
		// Each of the two named groups is expected to hold exactly four analog channels.
		assertEquals(4, valueSelector.get("施铜一线电压").intValue());
		assertEquals(4, valueSelector.get("施铜一线").intValue());
	}
	
	//BINARY DAT 合并时间测试
	@Test
	public void testReadBinaryDatFileTime1(){
			// Binary DAT file: timestamps start at 0, and fixed indices are checked against known
			// values.
			H5DataInfo h5DataInfo = H5ComtradeUtil.getComtradeData(TestGlobal.TEST_PATH + "2017-09-26@22-15-34.#222A",null,null,null, null, false, 2*1024*1024);
			int timeStampLength = h5DataInfo.getTimeStamp().length;
			System.out.println("timeStampLength  "+timeStampLength);
			assertEquals(0, h5DataInfo.getTimeStamp()[0]);
			assertEquals(5768100, h5DataInfo.getTimeStamp()[28840]);
			assertEquals(8822100, h5DataInfo.getTimeStamp()[timeStampLength-1]);

	}
	
	@Test
	public void testReadBinaryDatFileTime2(){
			H5DataInfo h5DataInfo = H5ComtradeUtil.getComtradeData(TestGlobal.TEST_PATH + "2019年01月20日18时07分21秒-1",null,null,null, null, false, 2*1024*1024);
			int timeStampLength = h5DataInfo.getTimeStamp().length;
			System.out.println("timeStampLength  "+timeStampLength);
			assertEquals(0, h5DataInfo.getTimeStamp()[0]);
			// The last timestamp is expected to be 65005*200 = 13001000.
			assertEquals(65005*200, h5DataInfo.getTimeStamp()[timeStampLength-1]);

	}
	
	@Test
	public void testReadASCDatFileTime1(){
			// ASCII DAT file: the timestamps at indices 235 and 1063 are checked.
			H5DataInfo h5DataInfo = H5ComtradeUtil.getComtradeData(TestGlobal.TEST_PATH + "CPU01_180815110418628",null,null,null, null, false, 2*1024*1024);
			int timeStampLength = h5DataInfo.getTimeStamp().length;
			assertEquals(0, h5DataInfo.getTimeStamp()[0]);
			assertEquals(195755, h5DataInfo.getTimeStamp()[235]);
			assertEquals(1351087, h5DataInfo.getTimeStamp()[1063]);

	}
	
	@Test
	public void testReadASCDatFileTime2(){
			H5DataInfo h5DataInfo = H5ComtradeUtil.getComtradeData(TestGlobal.TEST_PATH + "CPU01_180815110418628-timeNegtive",null,null,null, null, false, 2*1024*1024);
			int timeStampLength = h5DataInfo.getTimeStamp().length;
			assertEquals(0, h5DataInfo.getTimeStamp()[0]);
			// The "-timeNegtive" file expects both values 100 higher than the base file (195755
			// becomes 195855), while index 0 stays 0.
			assertEquals(195855, h5DataInfo.getTimeStamp()[235]);
			assertEquals(1351187, h5DataInfo.getTimeStamp()[1063]);

	}
	
	@Test
	public void testReadASCDatFileTime3(){
			H5DataInfo h5DataInfo = H5ComtradeUtil.getComtradeData(TestGlobal.TEST_PATH + "CPU01_180815110418628-timePositive",null,null,null, null, false, 2*1024*1024);
			int timeStampLength = h5DataInfo.getTimeStamp().length;
			assertEquals(0, h5DataInfo.getTimeStamp()[0]);
			// The "-timePositive" file expects both values 100 lower (1351087 becomes 1350987),
			// again with index 0 at 0.
			assertEquals(195655, h5DataInfo.getTimeStamp()[235]);
			assertEquals(1350987, h5DataInfo.getTimeStamp()[1063]);

	}
	
	
	
	
	@Test
	public void testXmlNotContainsAnalog(){
		// The leading "/" and subfolder point at a recording kept in its own directory under
		// TEST_PATH.
		H5DataInfo h5DataInfo = H5ComtradeUtil.getComtradeData(TestGlobal.TEST_PATH + "/海口_110kV桂林洋变_110kV录波器_20180506_153117_320/71168_comtrade",null,null,null, null, false, 2*1024*1024);
		int count = 0;
		
		for(int i=0;i<8;i++){
			if(h5DataInfo.getAllSelector()[i].status.equals("selected")){
				count++;
			}
		}

		// Each of the first eight analog channels must carry samples; the name of any empty one is
		// printed before its assertion fails.
		for(int i = 0;i<8;i++){
			if(h5DataInfo.A.get(i).getY().length == 0){
				System.out.println(i +"  "+h5DataInfo.A.get(i).getName());
			}
			assertEquals(true,h5DataInfo.A.get(i).getY().length > 0);
		}
	}
	
	@Test
	public void testSelectByIntArray(){
		int[] initSelectAnalogs = {1,2,3,4};
		int[] initSelectDigitals = {1,2,3,4};
		int[] selectChns = {6,7,8};
		H5DataInfo h5DataInfo = H5ComtradeUtil.getComtradeData(TestGlobal.TEST_PATH + "2019年01月20日18时07分21秒-cfg", null);
		System.out.println(JSON.toJSONString(h5DataInfo));
		// An int[] of channel numbers {6,7,8} goes in as the second argument where the first call
		// passed null.
		h5DataInfo = H5ComtradeUtil.getComtradeData(TestGlobal.TEST_PATH + "2019年01月20日18时07分21秒-cfg", selectChns);
		int count = 0;
		
		for(int i=0;i<h5DataInfo.getAllSelector().length-1;i++){
			if(h5DataInfo.getAllSelector()[i].status.equals("selected")){
				count++;
			}
		}
		System.out.println("===="+count);

		// After that call, analog indices 4 to 11 must hold samples and all the others must be
		// empty.
		for(int i = 0;i<h5DataInfo.A.size();i++){
			if(i >= 4 && i <= 11){
				assertEquals(true,h5DataInfo.A.get(i).getY().length > 0);
			}else{
				assertEquals(true,h5DataInfo.A.get(i).getY().length == 0);
			}
		}
		// No digital channel may carry samples; any non-zero length is printed before the
		// assertion.
		for(int i = 0;i<h5DataInfo.D.size();i++){
			if(h5DataInfo.D.get(i).getY().length != 0)
				System.out.println(h5DataInfo.D.get(i).getY().length);
			assertEquals(false,h5DataInfo.D.get(i).getY().length > 0);
		}
		
	}
	
}
