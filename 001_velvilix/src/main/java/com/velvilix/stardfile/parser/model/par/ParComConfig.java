/*
 * Holds one communication settings record and converts it to and from one comma-separated text
 * line. fill reads the values by position, turning blank or non-numeric text into 0 and resetting
 * out-of-range frame sizes to defaults. getString writes the same values in the same order, so its
 * output can be passed back into fill.
 */
package com.velvilix.stardfile.parser.model.par;

public class ParComConfig {
	public int bySIONo;//串口端号
	public int dwSIOBaudrate;//串口波特率
	public int byModemNo;//猫端号
	public int dwModemBaudrate;//猫端波特率
	public String chThisIP = "";//本机IP
	public int dwThisPort;//本机IP端口
	public int wSIOBytesPerFrame;//串口每帧最大字节数(默认500)
	public int wMDMBytesPerFrame;//猫每帧最大字节数(默认500)
	public int wNetBytesPerFrame;//网络每帧最大字节数(默认2048)
	public int byFilter;//滤波点数
	public int byDigital;//传数字
	public int byProtect;//传保护信息
	public int byBreaker;//传断路器位置信息
	public int byCurrent;//传电流信息
	public double fCurValue;//电流变化越限百分比
	public int byTransIn;//传遥入信息
	public int byTransOut;//传遥出信息
	public int byProtocol;// 1=103、2=104、0=交互
	/**
	 * Neither fill nor getString reads or writes this field, so it keeps whatever a caller
	 * assigns.
	 */
	public int Version;
	public int byProtocol61850;// 1=61850、0=不支持
	
	

	/**
	 * Returns false, with no field changed, when the split gives fewer than 18 pieces.
	 * String.split drops trailing empty strings, so a line whose last values are blank can fail
	 * this test. Pieces 0 to 17 are required and piece 18 is optional. The text order differs from
	 * the declaration order: byFilter is followed by byCurrent and fCurValue, then byDigital,
	 * byProtect and byBreaker.
	 */
	public boolean fill(String line){
		String[] fields = line.split(",");
		if (fields.length < 18)
			return false;
		int num = 0;
		try {
			// Index 0 is read without incrementing. Each later read increments num inside the
			// blank test, and left-to-right evaluation makes the following fields[num] use that
			// same new index. Text is not trimmed, so " 9600" fails Integer.parseInt and becomes
			// 0.
			bySIONo = Integer.parseInt("".equals(fields[num])? "0" :fields[num]);
		} catch (NumberFormatException e) {
			bySIONo = 0;
		}
		try {
			dwSIOBaudrate = Integer.parseInt("".equals(fields[++num])? "0" :fields[num]);
		} catch (NumberFormatException e) {
			dwSIOBaudrate = 0;
		}
		try {
			byModemNo = Integer.parseInt("".equals(fields[++num])? "0" :fields[num]);
		} catch (NumberFormatException e) {
			byModemNo = 0;
		}
		try {
			dwModemBaudrate = Integer.parseInt("".equals(fields[++num])? "0" :fields[num]);
		} catch (NumberFormatException e) {
			dwModemBaudrate = 0;
		}
		// The address text is stored exactly as split, blank or not, with no format check.
		chThisIP = fields[++num];
		try {
			dwThisPort = Integer.parseInt("".equals(fields[++num])? "0" :fields[num]);
		} catch (NumberFormatException e) {
			dwThisPort = 0;
		}
		try {
			wSIOBytesPerFrame = Integer.parseInt("".equals(fields[++num])? "0" :fields[num]);
		} catch (NumberFormatException e) {
			wSIOBytesPerFrame = 0;
		}
		// Blank or bad input has already become 0, which fails this range test and also ends up as
		// 500. For example, "50" and "" both give 500, while "1024" is kept.
		if (wSIOBytesPerFrame < 100 || wSIOBytesPerFrame > 4000)
			wSIOBytesPerFrame = 500;
		try {
			wMDMBytesPerFrame = Integer.parseInt("".equals(fields[++num])? "0" :fields[num]);
		} catch (NumberFormatException e) {
			wMDMBytesPerFrame = 0;
		}
		if (wMDMBytesPerFrame < 100 || wMDMBytesPerFrame > 4000)
			wMDMBytesPerFrame = 500;
		try {
			wNetBytesPerFrame = Integer.parseInt("".equals(fields[++num])? "0" :fields[num]);
		} catch (NumberFormatException e) {
			wNetBytesPerFrame = 0;
		}
		// The network limit has a wider upper bound (4096) and its own default: "5000" becomes
		// 2048.
		if (wNetBytesPerFrame < 100 || wNetBytesPerFrame > 4096)
			wNetBytesPerFrame = 2048;
		try {
			byFilter = Integer.parseInt("".equals(fields[++num])? "0" :fields[num]);
		} catch (NumberFormatException e) {
			byFilter = 0;
		}
		try {
			byCurrent = Integer.parseInt("".equals(fields[++num])? "0" :fields[num]);
		} catch (NumberFormatException e) {
			byCurrent = 0;
		}
		try {
			fCurValue = Double.parseDouble("".equals(fields[++num])? "0" :fields[num]);
		} catch (NumberFormatException e) {
			fCurValue = 0;
		}
		try {
			byDigital = Integer.parseInt("".equals(fields[++num])? "0" :fields[num]);
		} catch (NumberFormatException e) {
			byDigital = 0;
		}
		try {
			byProtect = Integer.parseInt("".equals(fields[++num])? "0" :fields[num]);
		} catch (NumberFormatException e) {
			byProtect = 0;
		}
		try {
			byBreaker = Integer.parseInt("".equals(fields[++num])? "0" :fields[num]);
		} catch (NumberFormatException e) {
			byBreaker = 0;
		}
		try {
			byTransIn = Integer.parseInt("".equals(fields[++num])? "0" :fields[num]);
		} catch (NumberFormatException e) {
			byTransIn = 0;
		}
		try {
			byTransOut = Integer.parseInt("".equals(fields[++num])? "0" :fields[num]);
		} catch (NumberFormatException e) {
			byTransOut = 0;
		}
		try {
			byProtocol = Integer.parseInt("".equals(fields[++num])? "0" :fields[num]);
		} catch (NumberFormatException e) {
			byProtocol = 0;
		}
		try {
			// With exactly 18 pieces, ++num reaches 18 and the length test is true. It
			// short-circuits before fields[18] is read, so the value defaults to 0 instead of
			// throwing.
			byProtocol61850 = Integer.parseInt(fields.length <= ++num || "".equals(fields[num])? "0" :fields[num]);
		} catch (NumberFormatException e) {
			byProtocol61850 = 0;
		}
		return true;
	}
	/**
	 * Writes the 19 values in fill's reading order and ends with CRLF instead of a comma. Doubles
	 * print through Double.toString, so an fCurValue of 5 becomes "5.0", which fill parses back to
	 * the same value.
	 */
	public String getString() {
		String result = "";
		result += bySIONo + ",";
		result += dwSIOBaudrate + ",";
		result += byModemNo + ",";
		result += dwModemBaudrate + ",";
		result += chThisIP + ",";
		result += dwThisPort + ",";
		result += wSIOBytesPerFrame + ",";
		result += wMDMBytesPerFrame + ",";
		result += wNetBytesPerFrame + ",";
		result += byFilter + ",";
		result += byCurrent + ",";
		result += fCurValue + ",";
		result += byDigital +",";
		result += byProtect +",";
		result += byBreaker+",";
		result += byTransIn+",";
		result += byTransOut+",";
		result += byProtocol+",";
		result += byProtocol61850+"\r\n";
		return result;
	}

}
