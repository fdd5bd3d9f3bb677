/*
 * Checks that file2list returns no entries for an empty string and one entry for "1/200".
 */
package com.velvilix.stardfile.parser.test.model.autoCreateDmf;

import com.velvilix.stardfile.parser.model.autoCreateDmf.PtCtMappingRule;

import junit.framework.TestCase;

public class PtCtMappingRuleTest extends TestCase {
	public void testFile2list1() {
		assertEquals(0, PtCtMappingRule.file2list("").size());
	}

	public void testFile2list2() {
		assertEquals(1, PtCtMappingRule.file2list("1/200").size());
	}
}
