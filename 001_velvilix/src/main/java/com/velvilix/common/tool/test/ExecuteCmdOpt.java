/*
 * JUnit 3 test that only runs ExecuteCmdOpt.executeWaitForCmd with a recursive scp command,
 * asserting nothing.
 */
package com.velvilix.common.tool.test;

import java.io.IOException;

import junit.framework.TestCase;

public class ExecuteCmdOpt extends TestCase {

	public void testExecuteWaitForCmd() throws IOException {
		com.velvilix.common.tool.ExecuteCmdOpt.executeWaitForCmd("scp -r /home/d5000/gpdc/var/relay/dmf/外海站 /123");
	}

}
