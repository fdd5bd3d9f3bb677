/*
 * Rewrites a cfg/dat waveform recording pair, either keeping only chosen channels or thinning the
 * samples of binary dat data to fit a size limit. Each operation exists as a file version that
 * reads the cfg text as GBK and the dat as raw bytes, then hands both to an in-memory version
 * returning a CompressContent. The in-memory versions parse the cfg into a CfgFile and call
 * recorrectSample so its sampling segments match the number of records the dat actually holds.
 * They then rebuild the dat bytes and regenerate the cfg text from the edited CfgFile.
 */
package com.velvilix.stardfile.parser.util;

import com.velvilix.common.tool.FileOpt;
import com.velvilix.stardfile.parser.exception.CfgFileParseException;
import com.velvilix.stardfile.parser.exception.ChannelCutOutException;
import com.velvilix.stardfile.parser.exception.CompressDatException;
import com.velvilix.stardfile.parser.model.cfg.CfgAnalogChn;
import com.velvilix.stardfile.parser.model.cfg.CfgDigitalChn;
import com.velvilix.stardfile.parser.model.cfg.CfgFile;
import com.velvilix.stardfile.parser.model.cfg.CfgSampleInfo;
import com.velvilix.stardfile.parser.model.dat.SeekDataInputStream;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DatUtil {

	/**
	 * 该方法以dat点号为标准修复cfg一些错误的配置
	 * @param cfgFile
	 * @param datSampleNum
	 */
	public static void recorrectSample(CfgFile cfgFile, int datSampleNum) {
		// cfg和dat的采样点完全匹配，直接返回
		if (datSampleNum == cfgFile.sampInfos[cfgFile.sampInfos.length - 1].endsamp) {
			return;
		} else {
			// Nothing needs changing when the last segment's endsamp already equals the dat count,
			// because endsamp is treated as a running total. Otherwise, if the endsamps add up to
			// the dat count, they were per-segment counts and are made cumulative. For example,
			// 100 and 200 with a dat count of 300 become 100 and 300.
			int totalSampNum = 0;
			// 第一遍扫描，可能是cfg中的录波点数没有累加
			for (int i = 0; i < cfgFile.sampInfos.length; i++) {
				totalSampNum += cfgFile.sampInfos[i].endsamp;
			}
			if (datSampleNum == totalSampNum) {
				// 进行点数累加，保证cfg的录波点数和dat的录波点数对应
				for (int i = 0; i < cfgFile.sampInfos.length; i++) {
					if (i != 0) {
						cfgFile.sampInfos[i].endsamp += cfgFile.sampInfos[i - 1].endsamp;
					}
				}
			}
			// 第二遍扫描，有些录波点数不是正序的，但是点数应该是正序的
			for (int i = 1; i < cfgFile.sampInfos.length; i++) {
				// A later segment ending before an earlier one means the counts are not
				// cumulative, so the running-total pass is applied again.
				for (int j = 0; j < i; j++) {
					if (cfgFile.sampInfos[i].endsamp < cfgFile.sampInfos[j].endsamp) {
						// 进行点数累加，保证cfg的录波点数和dat的录波点数对应
						for (int k = 0; k < cfgFile.sampInfos.length; k++) {
							if (k != 0) {
								cfgFile.sampInfos[k].endsamp += cfgFile.sampInfos[k - 1].endsamp;
							}
						}
					}
				}
			}
			// 数据源点数小于录波点数，截断采样段
			if (datSampleNum < cfgFile.sampInfos[cfgFile.sampInfos.length - 1].endsamp) {
				// 找到相对应的采样段
				for (int k = 0; k < cfgFile.sampInfos.length; k++) {
					// The first segment ending past the dat count becomes the last one kept, and
					// it is cut to that count. For example, ends 100, 300, 500 with 250 records
					// give 100 and 250. The loop then stops, because the array now has k+1
					// entries.
					if (cfgFile.sampInfos[k].endsamp > datSampleNum) {
						CfgSampleInfo[] newSampleInfos = new CfgSampleInfo[k + 1];
						for (int j = 0; j < k + 1; j++) {
							newSampleInfos[j] = new CfgSampleInfo();
							newSampleInfos[j].endsamp = (j == k ? datSampleNum : cfgFile.sampInfos[j].endsamp);
							newSampleInfos[j].samp = cfgFile.sampInfos[j].samp;
						}
						cfgFile.sampInfos = newSampleInfos;
					}
				}
			}
		}
	}
	
	/**
	 * 通道裁剪生成文件
	 * @param cfgFileName
	 * @param datFileName
	 * @param newCfgFileName
	 * @param newDatFileName
	 * @param analogChns
	 * @param digitalChns
	 * @throws ChannelCutOutException 
	 */
	public static void channelCutOut(String cfgFileName, String datFileName, String newCfgFileName,
			String newDatFileName, int[] analogChns, int[] digitalChns) throws ChannelCutOutException, CfgFileParseException {
		// 读取配置
		String cfgContent;
		try {
			cfgContent = FileOpt.readToString(cfgFileName, "gbk");
		} catch (Exception e1) {
			throw new ChannelCutOutException("cfg文件读取错误");
		}
		// 读取dat内容
		File tempFile = new File(datFileName);
		// The buffer is sized to the whole dat file and filled by a single read call.
		byte[] bytes = new byte[(int) tempFile.length()];
		FileInputStream fileInputStream = null;
		try {
			fileInputStream = new FileInputStream(tempFile);
			fileInputStream.read(bytes);
		} catch (IOException e) {
			throw new ChannelCutOutException("dat文件读取错误", e);
		} finally {
			if (fileInputStream != null) {
				try {
					fileInputStream.close();
				} catch (IOException e) {
				}
			}
		}
		// The output files are written only after the in-memory cut has succeeded, so a parse or
		// read failure leaves them untouched. Each target is deleted before it is written.
		CompressContent compressContent = channelCutOut(cfgContent, bytes, analogChns, digitalChns);
		// 写cfg文件
		new File(newCfgFileName).delete();
		try {
			FileOpt.writeToFile(newCfgFileName, compressContent.cfgFileContent, "gbk");
		} catch (IOException e) {
			throw new ChannelCutOutException("文件裁剪后写入错误", e);
		}
		// 写dat文件
		new File(newDatFileName).delete();
		FileOutputStream fileOutPutStream = null;
		try {
			fileOutPutStream = new FileOutputStream(newDatFileName);
			fileOutPutStream.write(compressContent.bytes);
		} catch (IOException e) {
			throw new ChannelCutOutException("文件裁剪后dat文件写入错误", e);
		} finally {
			if (fileOutPutStream != null) {
				try {
					fileOutPutStream.close();
				} catch (IOException e) {
				}
			}
		}
	}
	
	/**
	 * 裁剪波形文件
	 * @param cfgContent
	 * @param bytes
	 * @param analogChns
	 * @param digitalChns
	 * @return
	 * @throws CfgFileParseException
	 * @throws ChannelCutOutException
	 */
	public static CompressContent channelCutOut(String cfgContent, byte[] bytes, int[] analogChns, int[] digitalChns) throws CfgFileParseException, ChannelCutOutException {
		// 解析CFG
		CfgFile cfgFile = new CfgFile();
		CfgSampleInfo[] newSampleInfos = null;
		try {
			cfgFile.ReadCfgFile(cfgContent);
		} catch (Exception e) {
			throw new CfgFileParseException("cfg解析错误", e);
		}
		// 获取一个数据点，有几个有效数据所占的字节
		int digitalWordsPerSamp = cfgFile.D / 16 + (cfgFile.D % 16 == 0 ? 0 : 1);
		// A binary record holds an 8-byte header, two bytes per analog channel and one 16-bit word
		// per 16 digital channels. For example, A=3 and D=20 give 2 words and 8+6+4 = 18 bytes.
		int bytesPerSamp = 8 + cfgFile.A * 2 + digitalWordsPerSamp * 2;

		// The records are counted as binary even here; for ASCII data the segments are corrected
		// again below, using the line count.
		recorrectSample(cfgFile, bytes.length / bytesPerSamp);

		// 去掉超出范围的通道，并排序
		List<Integer> effectiveAnalogChns = new ArrayList<Integer>(analogChns == null ? 0 : analogChns.length);
		if (analogChns != null) {
			for (int i = 0; i < analogChns.length; i++) {
				int analogChn = analogChns[i];
				// Channel numbers are 1-based, and numbers outside the cfg's channel count are
				// silently dropped. Duplicates are kept.
				if (analogChn < 1 || analogChn > cfgFile.analogChns.length) {
					continue;
				}
				effectiveAnalogChns.add(analogChns[i]);
			}
		}
		// Ascending order keeps the skip distances computed in the binary loop non-negative, and
		// it fixes the order of channels in the new cfg.
		Collections.sort(effectiveAnalogChns);

		List<Integer> effectiveDigitalChns = new ArrayList<Integer>(digitalChns == null ? 0 : digitalChns.length);
		if (digitalChns != null) {
			for (int i = 0; i < digitalChns.length; i++) {
				int  digitalChn = digitalChns[i];
				if (digitalChn < 1 || digitalChn>cfgFile.digitalChns.length) {
					continue;
				}
				effectiveDigitalChns.add(digitalChns[i]);
			}
		}
		Collections.sort(effectiveDigitalChns);

		// 挑选出保留的通道
		List<CfgAnalogChn> newCfgAnalogsList = new ArrayList<CfgAnalogChn>(effectiveAnalogChns.size());
		for (int i = 0; i < effectiveAnalogChns.size(); i++) {
			newCfgAnalogsList.add(cfgFile.analogChns[effectiveAnalogChns.get(i) - 1]);
		}

		List<CfgDigitalChn> newCfgDigitalList = new ArrayList<CfgDigitalChn>(effectiveDigitalChns.size());
		for (int i = 0; i < effectiveDigitalChns.size(); i++) {
			newCfgDigitalList.add(cfgFile.digitalChns[effectiveDigitalChns.get(i) - 1]);
		}

		CfgAnalogChn[] newCfgAnalogs = new CfgAnalogChn[newCfgAnalogsList.size()];
		newCfgAnalogsList.toArray(newCfgAnalogs);

		CfgDigitalChn[] newCfgDigitals = new CfgDigitalChn[newCfgDigitalList.size()];
		newCfgDigitalList.toArray(newCfgDigitals);

		// 剪切出新的文件
		if (!cfgFile.isBinaryDatFile()) {
			StringBuilder datContent = new StringBuilder();
			String[] stringList = new String[] {};
			// Lines are split on CRLF if any is present, else on CR, else on LF. The bytes are
			// decoded with the platform default charset.
			String datStr = new String(bytes);
			if (datStr.indexOf("\r\n") != -1) {
				stringList = datStr.split("\r\n");
			} else if (datStr.indexOf("\r") != -1) {
				stringList = datStr.split("\r");
			} else {
				stringList = datStr.split("\n");
			}

			recorrectSample(cfgFile, stringList.length);
			for (int i = 0; i < cfgFile.sampInfos[cfgFile.sampInfos.length - 1].endsamp; i++) {
				// Each line keeps its first two fields, then the selected channels. Analog channel
				// n is field n+1 and digital channel n is field A+n+1, counting from 0. For
				// example, with A=3, digital channel 2 is field 5.
				String[] line_split = stringList[i].split(",");
				datContent.append(line_split[0] + ",");
				datContent.append(line_split[1] + ",");
				for (int j = 0; j < effectiveAnalogChns.size(); j++) {
					datContent.append(line_split[effectiveAnalogChns.get(j) - 1 + 2] + ",");
				}
				for (int k = 0; k < effectiveDigitalChns.size(); k++) {
					datContent.append(line_split[effectiveDigitalChns.get(k) - 1 + cfgFile.A + 2] + ",");
				}
				// This drops the trailing comma added after the last field.
				datContent.deleteCharAt(datContent.length() - 1);
				datContent.append("\r\n");
			}

			// Only the channel counts and lists change; the segments already corrected by
			// recorrectSample are written out as they stand.
			cfgFile.A = newCfgAnalogs.length;
			cfgFile.D = newCfgDigitals.length;
			cfgFile.TT = cfgFile.A + cfgFile.D;
			cfgFile.analogChns = newCfgAnalogs;
			cfgFile.digitalChns = newCfgDigitals;
			return new CompressContent(cfgFile.FormString(), datContent.toString().getBytes());
		}
		// 新的文件
		int newDigitalWordsPerSamp = newCfgAnalogsList.size() / 16
				+ (newCfgAnalogsList.size() % 16 == 0 ? 0 : 1);
		int newBytesPerSamp = 8 + newCfgAnalogsList.size() * 2 + newDigitalWordsPerSamp * 2;

		// 原来的采样点
		int endSamp = cfgFile.sampInfos[cfgFile.sampInfos.length - 1].endsamp;

		int newDatSize = cfgFile.sampInfos[cfgFile.sampInfos.length - 1].endsamp * newBytesPerSamp;
		ByteArrayOutputStream transfromeredOutputStream = new ByteArrayOutputStream(newDatSize);
		// 生成一个分段的数据结构有利于跳跃读取 ，有利于快速读取
		SeekDataInputStream seekDataInputStream = new SeekDataInputStream(new ByteArrayInputStream(bytes));

		byte[] byte2 = new byte[2];
		byte[] byte8 = new byte[8];
		byte[] byteDig = new byte[cfgFile.D];
		int skipStep = 0;
		// Each record is read in file order, skipping the bytes of unselected analog channels so
		// only the chosen 2-byte values are copied. For example, with selected channels 2 and 5 of
		// A=6, the loop skips 2 bytes, reads, skips 4, reads, then skips 2 at the end.
		for (int i = 0; i < endSamp; i++) {
			try {
				// 采样时间戳标 8
				seekDataInputStream.read(byte8);
				transfromeredOutputStream.write(byte8);
				// 模拟量
				for (int j = 0; j < effectiveAnalogChns.size(); j++) {
					if (j == 0) {
						skipStep = (effectiveAnalogChns.get(j) - 1) * 2;
					} else {
						skipStep = (effectiveAnalogChns.get(j) - effectiveAnalogChns.get(j - 1) - 1) * 2;
					}
					if (skipStep > 0) {						
						seekDataInputStream.skip(skipStep);
					}
					seekDataInputStream.read(byte2);
					transfromeredOutputStream.write(byte2);
				}
				// With no analog channel selected this skips all 2*A analog bytes.
				skipStep = (cfgFile.A - (effectiveAnalogChns.size() > 0 ? effectiveAnalogChns.get(effectiveAnalogChns.size() - 1) : 0)) * 2;
				if (skipStep > 0) {					
					seekDataInputStream.skip(skipStep);
				}
				// 数字量
				int tempDigitalStatus;
				int digitalNoninus = 0;
				// Status words are little-endian, and bit l of word k is digital channel 16k+l+1.
				// Bits past D in the last word are ignored.
				for (int k = 0; k < digitalWordsPerSamp; k++) {
					seekDataInputStream.read(byte2);
					tempDigitalStatus = byte2Int(byte2);
					for (int l = 0; l < 16 && digitalNoninus < cfgFile.D; l++) {
						byteDig[digitalNoninus++] = (byte) ((tempDigitalStatus >> l) & 1);
					}
				}
				int digitalValue = 0;
				for (int j = 0; j < effectiveDigitalChns.size(); j++) {
					// Selected bits are repacked from bit 0 upward, and a new word starts after
					// every 16 channels. For example, selected channels 3 and 17 become bits 0 and
					// 1 of one word.
					if (j > 0 && j % 16 == 0) {
						transfromeredOutputStream.write(intToBytes2(digitalValue, 2));
						digitalValue = 0;
					}
					digitalValue |= byteDig[effectiveDigitalChns.get(j) - 1] << (j % 16);
				}
				// No digital word is written when no digital channel is kept.
				if (effectiveDigitalChns.size() > 0) {
					transfromeredOutputStream.write(intToBytes2(digitalValue, 2));
				}
			} catch (IOException e) {
				throw new ChannelCutOutException("波形截取出错", e);
			}
		}

		cfgFile.A = newCfgAnalogs.length;
		cfgFile.D = newCfgDigitals.length;
		cfgFile.TT = cfgFile.A + cfgFile.D;
		cfgFile.analogChns = newCfgAnalogs;
		cfgFile.digitalChns = newCfgDigitals;
		return new CompressContent(cfgFile.FormString(), transfromeredOutputStream.toByteArray());
	}

	/**
	 * Gives the 1-based index of the 16-bit word holding a 1-based digital channel. For example,
	 * 16 gives 1 and 17 gives 2.
	 */
	private static int getDigitalChnByteLoc(int digitalChn) {
		return digitalChn / 16 + (digitalChn % 16 == 0 ? 0 : 1);
	}

	/**
	 * 压缩并保存文件
	 */
	public static void compressDatFile(String cfgFileName, String datFileName, 
			int limitSize, String zipCfgFileName,
			String zipDatFileName) throws CompressDatException, CfgFileParseException {
		// 读取配置
		String cfgContent;
		try {
			cfgContent = FileOpt.readToString(cfgFileName, "gbk");
		} catch (Exception e1) {
			throw new CompressDatException("cfg文件读取错误");
		}
		// 读取dat内容
		File tempFile = new File(datFileName);
		byte[] bytes = new byte[(int) tempFile.length()];
		FileInputStream fileInputStream = null;
		try {
			fileInputStream = new FileInputStream(tempFile);
			fileInputStream.read(bytes);
		} catch (IOException e) {
			throw new CompressDatException("dat文件读取错误", e);
		} finally {
			if (fileInputStream != null) {
				try {
					fileInputStream.close();
				} catch (IOException e) {
				}
			}
		}
		//压缩
		CompressContent compressContent = compressDatFile(cfgContent, bytes, limitSize);
		// 写cfg文件
		new File(zipCfgFileName).delete();
		try {
			FileOpt.writeToFile(zipCfgFileName, compressContent.cfgFileContent, "gbk");
		} catch (IOException e) {
			throw new CompressDatException("压缩后cfg文件写入错误", e);
		}
		// 写dat文件
		new File(zipDatFileName).delete();
		FileOutputStream fileOutPutStream = null;
		try {
			fileOutPutStream = new FileOutputStream(zipDatFileName);
			fileOutPutStream.write(compressContent.bytes);
		} catch (IOException e) {
			throw new CompressDatException("压缩后dat文件写入错误", e);
		} finally {
			if (fileOutPutStream != null) {
				try {
					fileOutPutStream.close();
				} catch (IOException e) {
				}
			}
		}
	}
	
	/**
	 * 压缩文件，如果不需要压缩直接返回
	 * 
	 * @param cfgFileContent
	 * @param bytes
	 * @param limitSize
	 * @return
	 * @throws CompressDatException
	 * @throws CfgFileParseException
	 */
	public static CompressContent compressDatFile(String cfgFileContent, byte[] bytes, int limitSize)
			throws CompressDatException, CfgFileParseException {
		// Data smaller than twice limitSize is returned unchanged; a limitSize of 0 throws
		// ArithmeticException here.
		if (bytes.length / limitSize <= 1) {
			return new CompressContent(cfgFileContent, bytes);
		}
		int compressionRatio = 1;
		int temp = bytes.length;
		// The ratio is the smallest power of two that brings the size to at most limitSize. For
		// example, 10 MB with a 3 MB limit halves to 2.5 MB, giving 4.
		while (temp > limitSize) {
			temp = temp / 2;
			compressionRatio = compressionRatio * 2;
		}
		int digitalWordsPerSamp = 0;
		int bytesPerSamp = 0;
		// 解析CFG
		CfgFile cfgFile = new CfgFile();
		CfgSampleInfo[] newSampleInfos = null;
		try {
			cfgFile.ReadCfgFile(cfgFileContent.toString());
		} catch (Exception e) {
			throw new CfgFileParseException("cfg解析错误", e);
		}
		int[] compressRatios = new int[cfgFile.sampInfos.length];
		for (int i = 0; i < compressRatios.length; i++) {
			// Each segment gets its own ratio, so segments at or below 1000 Hz keep every sample.
			compressRatios[i] = getCompressRatio(cfgFile.sampInfos[i].samp, compressionRatio, 1000, 2);
		}
		// 非二进制文件不压缩
		if (!cfgFile.isBinaryDatFile()) {
			return new CompressContent(cfgFileContent, bytes);
		}
		// ASCII dat files are returned unchanged before any size arithmetic. This check runs after
		// the cfg is parsed, so a bad cfg still throws.
		digitalWordsPerSamp = cfgFile.D / 16 + (cfgFile.D % 16 == 0 ? 0 : 1);
		bytesPerSamp = 8 + cfgFile.A * 2 + digitalWordsPerSamp * 2;

		recorrectSample(cfgFile, bytes.length / bytesPerSamp);
		// Sized after recorrectSample, which may drop the segments the dat does not reach.
		newSampleInfos = new CfgSampleInfo[cfgFile.sampInfos.length];

		// 计算新的采样点
		for (int i = 0; i < cfgFile.sampInfos.length; i++) {
			CfgSampleInfo sampleInfo = cfgFile.sampInfos[i];
			newSampleInfos[i] = new CfgSampleInfo();
			// Segments at or below 50 Hz keep their length and rate; only their end is shifted by
			// the shortening of earlier segments.
			if (sampleInfo.samp <= 50) {
				if (i == 0) {
					newSampleInfos[i].samp = sampleInfo.samp;
					newSampleInfos[i].endsamp = sampleInfo.endsamp;
				} else {
					newSampleInfos[i].samp = sampleInfo.samp;
					newSampleInfos[i].endsamp = newSampleInfos[i - 1].endsamp
							+ (sampleInfo.endsamp - cfgFile.sampInfos[i - 1].endsamp);
				}
				continue;
			}
			if (i == 0) {
				newSampleInfos[i].samp = sampleInfo.samp / compressRatios[i];
				newSampleInfos[i].endsamp = sampleInfo.endsamp / compressRatios[i];
			} else {
				newSampleInfos[i].samp = sampleInfo.samp / compressRatios[i];
				// A segment's new end is the previous new end plus its own length divided by its
				// ratio. For example, 2000 samples at ratio 4 add 500.
				newSampleInfos[i].endsamp = newSampleInfos[i - 1].endsamp
						+ (sampleInfo.endsamp - cfgFile.sampInfos[i - 1].endsamp) / compressRatios[i];
			}
		}
		// 原始文件
		ByteArrayInputStream notransformeredInputStream = new ByteArrayInputStream(bytes);
		// 新的文件
		ByteArrayOutputStream transfromeredOutputStream = new ByteArrayOutputStream(
				newSampleInfos[newSampleInfos.length - 1].endsamp * bytesPerSamp);

		int count = 0;
		// One full record is read per sample. The first 4 bytes are dropped and the remaining
		// header and channel data are copied through unchanged.
		byte[] tempBytes = new byte[bytesPerSamp];
		byte[] tempBytes1 = new byte[bytesPerSamp - 4];
		for (int i = 0; i < cfgFile.sampInfos.length; i++) {
			int sampNum = (i == 0 ? cfgFile.sampInfos[i].endsamp
					: (cfgFile.sampInfos[i].endsamp - cfgFile.sampInfos[i - 1].endsamp));
			// 按压缩比抽取采样点，低采样率段全部保留
			for (int j = 1; j <= sampNum; j++) {
				try {
					notransformeredInputStream.read(tempBytes);
					// The ratio-th, 2·ratio-th, … samples of each segment are kept, so a partial
					// group at the end of a segment is lost. This matches the integer division
					// used for the new endsamp.
					if (j%compressRatios[i] == 0 || cfgFile.sampInfos[i].samp <= 50) {
						count++;
						System.arraycopy(tempBytes, 4, tempBytes1, 0, bytesPerSamp - 4);
						// Kept records are renumbered 1, 2, 3 … as a 4-byte little-endian count
						// across all segments.
						transfromeredOutputStream.write(intToBytes2(count, 4));
						transfromeredOutputStream.write(tempBytes1);
					}
				} catch (IOException e) {
					throw new CompressDatException("压缩文件出错", e);
				}
			}
		}
		cfgFile.sampInfos = newSampleInfos;
		return new CompressContent(cfgFile.FormString(), transfromeredOutputStream.toByteArray());
	}

	/**
	 * 获取压缩比例
	 * 
	 * @param sample
	 * @param compressRatio
	 * @param minSample
	 * @param baseRatio
	 * @return
	 */
	public static int getCompressRatio(int sample, int compressRatio, int minSample,
			int baseRatio) {
		int tempCompressRatio = 0;
		// A result of 1 means no thinning for that segment.
		if (sample <= minSample || compressRatio == 1) {
			return 1;
		}
		tempCompressRatio = baseRatio;
		// The divisor keeps doubling while it stays within compressRatio and the reduced rate
		// stays at least minSample. If the rate is a multiple of 50, the reduced rate must also be
		// one. For example, 4000 Hz with ratio 4, minimum 1000 and base 2 tries 2 and 4, stops at
		// 8, and returns 4.
		while (compressRatio >= tempCompressRatio && (sample / tempCompressRatio) >= minSample
				&& (sample % 50 != 0
						|| ((sample % 50 == 0 && sample * 0.1 / 0.1 / tempCompressRatio % 50 == 0)))) {
			tempCompressRatio = tempCompressRatio * baseRatio;
		}
		return tempCompressRatio / baseRatio;
	}

	/**
	 * Holds the result pair, the regenerated cfg text and the new dat bytes. DatUtil reads the
	 * fields directly.
	 */
	public static class CompressContent {
		private String cfgFileContent;
		private byte[] bytes;

		public CompressContent(String cfgFileContent, byte[] bytes) {
			this.cfgFileContent = cfgFileContent;
			this.bytes = bytes;
		}

		public String getCfgFileContent() {
			return cfgFileContent;
		}

		public void setCfgFileContent(String cfgFileContent) {
			this.cfgFileContent = cfgFileContent;
		}

		public byte[] getBytes() {
			return bytes;
		}

		public void setBytes(byte[] bytes) {
			this.bytes = bytes;
		}

	}

	/**
	 * Writes the low byteSize bytes of n least-significant first; higher bits are dropped. For
	 * example, 258 with size 2 gives {2, 1}.
	 */
	public static byte[] intToBytes2(int n, int byteSize) {
		byte[] b = new byte[byteSize];
		for (int i = 0; i < byteSize; i++) {
			b[i] = (byte) (n >> (i * 8));
		}
		return b;
	}

	/**
	 * Reads the bytes as an unsigned little-endian number, the inverse of intToBytes2. For
	 * example, {2, 1} gives 258.
	 */
	public static int byte2Int(byte[] bytes) {
		int value = 0;
		for (int i = bytes.length - 1; i >= 0; i--) {
			value = (value << 8) + (bytes[i] < 0 ? bytes[i] + 256 : bytes[i]);

		}
		return value;
	}
}
