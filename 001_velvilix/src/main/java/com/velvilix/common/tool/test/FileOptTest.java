/*
 * JUnit 3 tests for FileOpt: deleteAllFiles and fileChannelCopy run against fixed local paths
 * without assertions, while getFileNameFromDir and getLastPath are checked with assertEquals.
 */
package com.velvilix.common.tool.test;

import com.velvilix.common.tool.FileOpt;

import java.io.File;

import junit.framework.TestCase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class FileOptTest extends TestCase{
	
	@Override
	@Before
	public void setUp() throws Exception {
	}

	@Override
	@After
	public void tearDown() throws Exception {
	}
	
	public void testFileOptDeleteAllFiles(){
		// The filter is a pipe-separated extension list, each extension given in lower and upper
		// case.
		FileOpt.deleteAllFiles("D:/webroot/fdrfile",
				"cfg|CFG|DAT|dat|xml|XML|dmf|DMF|fdr|FDR|inf|INF|par|PAR");
		
	}
	@Test
	public void testFileCopy(){
		FileOpt.fileChannelCopy(new File("D:/fdrfile-zhejiang/1051260.cfg"), new File("D:/fdrfile-zhejiang/10512650.cfg"));
	}
	@Test
	public void testGetFileNameFromDir(){
		assertEquals("1051260.cfg", FileOpt.getFileNameFromDir("D:/fdrfile-zhejiang/1051260.cfg"));
	}
	@Test
	public void testGetLastPath(){
		// getLastPath must return the last directory name with a trailing backslash, a mixed
		// ending or a forward slash, and for a bare name.
		assertEquals("安峰站", FileOpt.getLastPath("F:\\安峰站\\"));
	}
	@Test
	public void testGetLastPath2(){
		assertEquals("安峰站", FileOpt.getLastPath("F:/安峰站\\"));
	}
	@Test
	public void testGetLastPath3(){
		assertEquals("安峰站", FileOpt.getLastPath("F:/安峰站/"));
	}
	@Test
	public void testGetLastPath4(){
		assertEquals("安峰站", FileOpt.getLastPath("安峰站"));
	}
}
