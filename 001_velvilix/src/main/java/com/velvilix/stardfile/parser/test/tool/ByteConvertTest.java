/*
 * Runs ByteConvert.toUnInt on a four-byte array with the BIG_ENDIAN flag; the test fails only if
 * the call throws.
 */
package com.velvilix.stardfile.parser.test.tool;

import com.velvilix.stardfile.parser.util.ByteConvert;

import junit.framework.TestCase;

public class ByteConvertTest extends TestCase {
	
	public void testToUnInt(){
		byte[] dat = new byte[4];
		dat[0] = (byte)0xf5;
		dat[1] = (byte)0x04;
		dat[0] = 0;
		dat[0] = 0;
		
		ByteConvert.toUnInt(dat, ByteConvert.BIG_ENDIAN);
	}
	
}
