/*
 * A single JUnit 4 test that always fails through Assert.fail.
 */
package com.velvilix.common.tool.test;

import org.junit.Assert;
import org.junit.Test;

public class IniOptTest {

	@Test
	public void test() {
		Assert.fail("Not yet implemented");
	}

}
