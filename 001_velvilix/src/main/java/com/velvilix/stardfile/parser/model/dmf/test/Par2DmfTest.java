/*
 * Converts one par file before each test. The GBK text is loaded into ParWdgl5, converted with
 * DmfFile.par2class, and written out as UTF-8 XML. The tests then compare channel counts between
 * the two models.
 */
package com.velvilix.stardfile.parser.model.dmf.test;

import com.velvilix.common.tool.FileOpt;
import com.velvilix.stardfile.parser.model.dmf.DmfFile;
import com.velvilix.stardfile.parser.model.par.ParWdgl5;

import junit.framework.TestCase;

public class Par2DmfTest extends TestCase {
	DmfFile dmfFile = new DmfFile();
	ParWdgl5 parFile = new ParWdgl5();

	@Override
	protected void setUp() throws Exception {
		String parContent = FileOpt.readToString(
				"J:/17.par", "gbk");
		parFile.setString(parContent);
		dmfFile.par2class(parContent);
		FileOpt.writeToFile("J:/17.dmf", dmfFile.class2xml(), "utf-8");
	}

	public void testAnalogSize() {
		// Compares the par file's m_digitalSets count with the dmf's statusChannels count.
		assertEquals(parFile.m_digitalSets.size(), dmfFile.statusChannels.size());
	}

	public void testDigitalSize() {
		// Compares the par file's m_analogSets count with the dmf's analogChannels count.
		assertEquals(parFile.m_analogSets.size(), dmfFile.analogChannels.size());
	}

	@Override
	protected void tearDown() throws Exception {
		super.tearDown();
	}

}
