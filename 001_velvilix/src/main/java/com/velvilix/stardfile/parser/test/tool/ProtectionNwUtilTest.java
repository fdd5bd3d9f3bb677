/*
 * Checks that getProtectionType maps a stub protection name ending in 保护一动作 to STUB_PROTECTION_1.
 */
package com.velvilix.stardfile.parser.test.tool;

import com.velvilix.stardfile.parser.model.ProtectionNwUtil;

import junit.framework.TestCase;

public class ProtectionNwUtilTest extends TestCase {
	
	public void testStubProtection1() {
		String protection = "500kV阿梨线短引线保护一动作";
		assertEquals("STUB_PROTECTION_1", ProtectionNwUtil.getProtectionType(protection));
	}

}
