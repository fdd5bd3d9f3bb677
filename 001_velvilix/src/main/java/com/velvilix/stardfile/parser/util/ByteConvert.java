/*
 * Reads two or four bytes as an unsigned big- or little-endian number. The byte order comes from
 * comparing the endian argument with the two string constants. Any other endian value, or an array
 * of the wrong length, throws IllegalArgumentException.
 */
package com.velvilix.stardfile.parser.util;

public class ByteConvert {

	public static String BIG_ENDIAN = "big_edian";
	public static String LITTLE_ENDIAN = "little_edian";

	public static void main(String[] args) {
		byte[] bs = new byte[4];
		bs[0] = -11;
		bs[1] = 4;
		bs[0] = 0;
		bs[0] = 0;
		toUnInt(bs,BIG_ENDIAN);
		
	}

	public static int toUnShort(byte[] bytes,String endian) {
		if(bytes.length!=2){
			throw new IllegalArgumentException("传入字节数需要为2");
		}else{
			if(endian.equals(BIG_ENDIAN)){
				// Masking with 0xFF drops sign extension, so {0x01, 0xF5} gives 256 + 245 = 501.
				return ((bytes[0]&0xFF)<<8)+(bytes[1]&0xFF);
			}else if(endian.equals(LITTLE_ENDIAN)){
				return ((bytes[1]&0xFF)<<8)+(bytes[0]&0xFF);
			}else{
				throw new IllegalArgumentException("不合法的大小端值");
			}
		}
	}
	
	
	public static long toUnInt(byte[] bytes,String endian){
		long tmp = 0;
		if(bytes.length!=4){
			throw new IllegalArgumentException("传入字节数需要为4");
		}else{
			if(endian.equals(BIG_ENDIAN)){
				// The top byte is widened to long before the 24-bit shift so that values of 128 or
				// more stay positive; {0xFF, 0, 0, 0} yields 4278190080.
				tmp = ((long)(bytes[0]&0xFF)<<24)+((bytes[1]&0xFF)<<16)+((bytes[2]&0xFF)<<8)+(bytes[3]&0xFF);
			}else if(endian.equals(LITTLE_ENDIAN)){
				tmp = ((long)(bytes[3]&0xFF)<<24)+((bytes[2]&0xFF)<<16)+((bytes[1]&0xFF)<<8)+(bytes[0]&0xFF);
			}else{
				throw new IllegalArgumentException("不合法的大小端值");
			}
		}
		return tmp;
	}
	

}
