/*
 * Checks that CfgFile.getName on a fresh CfgFile drops the leading "500kV" and everything from the
 * first underscore on, leaving "上嘉Ⅱ线".
 */
package com.velvilix.stardfile.parser.test.tool;

import com.velvilix.stardfile.parser.model.cfg.CfgFile;

import junit.framework.TestCase;

public class CfgFileTest extends TestCase {

	@Override
	protected void setUp() throws Exception {
		super.setUp();
	}
	
	public void testGetName(){
		CfgFile cfgFile = new CfgFile();
		String name = cfgFile.getName("500kV上嘉Ⅱ线_5051开关_Ic");
		assertEquals("上嘉Ⅱ线", name);
	}

}
