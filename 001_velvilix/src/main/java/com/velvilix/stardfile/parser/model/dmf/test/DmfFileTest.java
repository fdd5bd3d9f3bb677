/*
 * Runs two manual JUnit 4 checks against files at fixed local paths and prints results instead of
 * asserting. test hands one cfg path to DmfFile.cfg2dmf. testBhCfg parses numbered cfg files with
 * CfgFile and prints each file's time multiplier and first two time entries.
 */
package com.velvilix.stardfile.parser.model.dmf.test;

import com.velvilix.common.tool.FileOpt;
import com.velvilix.stardfile.parser.model.cfg.CfgColumnNumException;
import com.velvilix.stardfile.parser.model.cfg.CfgFile;
import com.velvilix.stardfile.parser.model.cfg.CfgTimeFormatException;
import com.velvilix.stardfile.parser.model.cfg.CfgTimeInfo;
import com.velvilix.stardfile.parser.model.dmf.DmfFile;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class DmfFileTest {

	@Before
	public void setUp() throws Exception {
	}

	@After
	public void tearDown() throws Exception {
	}

	@Test
	public void test() {
		String cgfPath = "D:/webroot/fdrfile/79-66392-00216_02016_20160204_101006_860/00216_02016_20160204_101006_860.cfg";
		DmfFile.cfg2dmf(cgfPath);
		
	}
	
	@Test
	public void testBhCfg(){
		try {
			// 测试协议cfg文件
			for(int i=1;i<11;i++){
				String content = FileOpt.readToString("e:/aaatmp/cfg/"+i+".cfg");
				
				CfgFile cf = new CfgFile();
				// ReadCfgFile fills the public fields timemult and timeInfos that are printed
				// next, so it must run before they are read.
				cf.ReadCfgFile(content);

				System.out.println("e:/aaatmp/cfg/"+i+".cfg");
				System.out.println(cf.timemult);
				CfgTimeInfo[] cfg = cf.timeInfos;
				// Reads indexes 0 and 1, so each file needs at least two time entries. With fewer,
				// IndexOutOfBoundsException is thrown and caught below.
				System.out.println(cfg[0].getString());
				System.out.println(cfg[1].getString());
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch(NumberFormatException e){
			e.printStackTrace();
		} catch(IndexOutOfBoundsException e){
			e.printStackTrace();
		} catch (CfgColumnNumException e) {
			e.printStackTrace();
		} catch (CfgTimeFormatException e) {
			e.printStackTrace();
		}
	}

}
