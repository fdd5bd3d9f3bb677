/*
 * Directory that tests read their sample cfg and par files from.
 */
package com.velvilix.stardfile.parser.test;

public class TestGlobal {

	public static String TEST_PATH = "F:/release/standardfileparsertest/";
}
