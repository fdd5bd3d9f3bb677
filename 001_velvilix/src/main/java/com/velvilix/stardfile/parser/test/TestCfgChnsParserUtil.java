/*
 * Runs BUSBAR_NAME_PATTERN1 on a sample name and prints the first match if there is one; nothing
 * is asserted.
 */
package com.velvilix.stardfile.parser.test;

import com.velvilix.stardfile.parser.util.CfgChnsParserUtil;

import java.util.regex.Matcher;

import org.junit.Test;

public class TestCfgChnsParserUtil {
	
	@Test
	public void testBusbarNamePattern1(){
		Matcher matcher = CfgChnsParserUtil.BUSBAR_NAME_PATTERN1.matcher("220kV母差保护屏I失灵跳I母");
		if (matcher.find()){
			System.out.println(matcher.group(0));
		}
	}
	
}
