/*
 * Runs FJFuzzyEqual.compare on a DmfBus and a DeviceOne with unrelated names and only prints the
 * result, asserting nothing.
 */
package com.velvilix.stardfile.parser.test.tool;

import com.velvilix.stardfile.parser.model.DeviceOne;
import com.velvilix.stardfile.parser.model.dmf.DmfBus;
import com.velvilix.stardfile.parser.tool.FJFuzzyEqual;

import junit.framework.TestCase;

import org.junit.Test;

public class FJFuzzyEqualTest extends TestCase {
	
	@Test
	public void testNameEqual(){
		FJFuzzyEqual fuzzyEqual =new FJFuzzyEqual();
		DmfBus DeviceA = new DmfBus(1,"中宁Ⅰ路电压");
		DeviceOne dm = new DeviceOne(1,"宁德/380V.备用段母线");
		System.out.println(fuzzyEqual.compare(DeviceA,  dm));
		
	}

}
