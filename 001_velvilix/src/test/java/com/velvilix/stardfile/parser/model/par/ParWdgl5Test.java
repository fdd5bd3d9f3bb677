/*
 * Reads the station.par fixture with ParWdgl5.setString and checks fields from its system, analog,
 * digital, line, differential and communication sections; getString must then return the exact
 * text. The second test cuts one status record down to seven fields. It expects setString not to
 * throw, the digital set count to stay at 3 and the later sections still to be read.
 */
package com.velvilix.stardfile.parser.model.par;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.velvilix.stardfile.parser.RecorderFixtures;

import java.util.Arrays;

import org.junit.Test;

public class ParWdgl5Test {

	@Test
	public void parReadAndWrittenBackIsTheSameText() throws Exception {
		String text = RecorderFixtures.text("station.par", "gbk");
		ParWdgl5 par = new ParWdgl5();
		par.setString(text);
		assertEquals("测试站", par.m_sysconfig.chStation);
		assertEquals(1000, par.m_sysconfig.dwSample);
		assertEquals(9, par.m_analogSets.size());
		assertEquals("甲线Ia", par.m_analogSets.get(3).chName);
		assertEquals(1, par.m_analogSets.get(3).byType);
		assertEquals(240.0, par.m_analogSets.get(3).fPCTK, 0);
		assertEquals(3, par.m_digitalSets.size());
		assertEquals("甲线开关合位", par.m_digitalSets.get(2).chName);
		ParLineParameter line = par.m_lineparameterSets.get(1);
		assertEquals("甲线", line.chName);
		assertEquals(0, line.byIsLocation);
		assertEquals(30.0, line.fLineLength, 0);
		// wChnNo holds the line's channel numbers 4, 5 and 6, with 0 in the fourth slot.
		assertArrayEquals(new int[] { 4, 5, 6, 0 }, line.wChnNo);
		assertEquals(3, par.m_differntialSets.size());
		assertEquals("1号主变", par.m_differntialSets.get(0).chName);
		assertEquals(3, par.m_differntialSets.get(0).byHighNo);
		assertEquals(2048, par.m_comconfig.wNetBytesPerFrame);

		assertEquals(text, par.getString());
	}

	@Test
	public void shortStatusRecordIsSkippedNotThrown() throws Exception {
		String text = RecorderFixtures.text("station.par", "gbk");
		// The record runs from the channel name to its CRLF, and Arrays.copyOf then keeps only its
		// first seven comma fields.
		String record = text.substring(text.indexOf("甲线开关合位"));
		record = record.substring(0, record.indexOf("\r\n"));
		String[] fields = record.split(",");
		ParWdgl5 par = new ParWdgl5();
		par.setString(text.replace(record, String.join(",", Arrays.copyOf(fields, 7))));
		assertEquals(3, par.m_digitalSets.size());
		// the sections after it are still read
		assertEquals("甲线", par.m_lineparameterSets.get(1).chName);
	}
}
