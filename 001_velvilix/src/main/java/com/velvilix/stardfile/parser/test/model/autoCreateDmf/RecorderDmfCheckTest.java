/*
 * Declares a JUnit test whose single method is empty and asserts nothing.
 */
package com.velvilix.stardfile.parser.test.model.autoCreateDmf;

import junit.framework.TestCase;

import org.junit.Test;

public class RecorderDmfCheckTest extends TestCase {
	
	@Test
	public void testRecorderDmfCheck() {
	}

}
