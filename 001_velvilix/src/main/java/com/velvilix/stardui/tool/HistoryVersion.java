/*
 * Builds and parses the file names that separate main, "_new" and history versions of a file. A
 * history name has the form base-yyyyMMddHHmmssSSS_h, so the millisecond timestamp sits between
 * the last "-" and the last "_". The classifiers rely only on whether "_new" or "-" appears in the
 * name. getVersionName and getVersionMsecs recover the timestamp, and the sort methods use it to
 * order history names in either direction.
 */
package com.velvilix.stardui.tool;

import com.velvilix.common.tool.FileOpt;
import com.velvilix.common.tool.MDateFormat;
import com.velvilix.common.tool.StringOpt;

import java.text.ParseException;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 历史存档文件名工具类
 */
public class HistoryVersion {
	
	public static String DESC="desc";
	
	public static String ASC="asc";

	/***
	 * 获取历史文件名，加时间戳yyyyMMddHHmmssSSS，以-跟在bid之后，增加_h后缀<br>
	 * 
	 * @param bid
	 * @return	jtm-20191204101212354_h
	 */
	public static String getHistoryVersionFileName(String bid) {
		// The 17-digit timestamp gives one history name per millisecond, so two calls for the same
		// bid within one millisecond return the same name.
		String dateStr=MDateFormat.date2String(new Date(), "yyyyMMddHHmmssSSS");
		return bid+"-"+dateStr+"_h";
	}
	
	/**
	 * 从filename中获取显示的别名,取"-"与"."之间的部分<br>
	 * 利用StringOpt工具类，寻找这两处字符的位置<br>
	 * @param fileName	fileName集合
	 * @return
	 */
	public static String[] getShowFileName(String[] fileName){
		return StringOpt.betweenCharacter(fileName, "-", ".");
	}
	
	/**
	 * 从filename中获取显示的别名,取"-"与"."之间的部分
	 * @param fileName
	 * @return
	 */
	public static String getShowFileName(String fileName){
		return StringOpt.betweenCharacter(fileName, "-", ".");
	}
	
	/**
	 * 通过原始的文件名与showName配置出历史文件名
	 * @param originalName
	 * @param showName
	 * @return
	 */
	public static String getHisNameByShowName(String originalName,String showName) {
		return originalName+"-"+showName;
	}
	
	/**
	 * 判断fileName是否是历史文件名
	 * @param fileName
	 * @return
	 */
	public static boolean isHistoryVersionFileName(String fileName) {
		// find() matches anywhere in the name, so "jtm-20191204101212354_h.xml" counts as a
		// history name, and so does any name containing "-", digits and "_h" in a row.
		Pattern pattern = Pattern.compile("-\\d+_h");
        Matcher matcher = pattern.matcher(fileName);
        if(matcher.find()){
        	return true;
	    }
		return false;
	}
	
	/**
	 * 判断filename是否是正式版本
	 * @param fileName
	 * @return
	 */
	public static boolean isMainStationVersionFileName(String fileName) {
		// A main version has neither "_new" nor "-". Any history name contains "-", so a history
		// name is never a main version.
		if(fileName.indexOf("_new")!=-1) {
			return false;
		}else {
			if(fileName.indexOf("-")!=-1) {
				return false;
			}else {
				return true;
			}
		}
	}
	
	/**
	 * 判断filename是否是临时版本
	 * @param fileName
	 * @return
	 */
	public static boolean isStationVersionFileName(String fileName) {
		// A temporary version contains "_new" but no "-". A name with both markers is neither main
		// nor temporary.
		if(fileName.indexOf("_new")!=-1) {
			if(fileName.indexOf("-")!=-1) {
				return false;
			}else {
				return true;
			}
		}else {
			return false;
		}
	}
	
	/**
	 * 获取基础名字：取"_new"、"-"或"."之前的部分
	 * 
	 * @param fileName
	 * @param isNeededPath	是否需要路径
	 * @return
	 */
	public static String getBaseFileName(String fileName,boolean isNeededPath) {
		String pathFileName="";
		// The cut point is chosen by priority: "_new" first, then the first "-", then the first
		// ".". A name with none of the three makes indexOf return -1, and substring then throws
		// StringIndexOutOfBoundsException.
		if(fileName.indexOf("_new")!=-1) {
			pathFileName=fileName.substring(0,fileName.indexOf("_new"));
		}else {
			if(fileName.indexOf("-")!=-1) {
				pathFileName=fileName.substring(0, fileName.indexOf("-"));
			}else {
				pathFileName=fileName.substring(0, fileName.indexOf("."));
			}
		}
		if(isNeededPath) {
			return pathFileName;
		}else {
			return FileOpt.getFileNameFromDir(pathFileName);
		}
	}
	
	/***
	 * 获取文件名
	 * 
	 * @param hisMTMFileName
	 * @return
	 */
	public static String getOriginalFileName(String hisMTMFileName) {
		// The name is cut at the first "-", so for "jtm-20191204103218439_h" the result is "jtm".
		// A name without "-" is returned whole.
		int index=hisMTMFileName.indexOf("-");
		if(index!=-1) {
			return hisMTMFileName.substring(0,index);
		}else {
			return hisMTMFileName;
		}
	}

	/**
	 * 从版本中获取时间戳
	 * 
	 * @param historyVersionName
	 * @return
	 * @throws ParseException
	 */
	public static long getVersionMsecs(String historyVersionName) throws ParseException {
		return MDateFormat.string2msecs(getVersionName(historyVersionName), "yyyyMMddHHmmssSSS");
	}
	
	/**
	 * 从历史版本名称 jtm-20191204103218439_h 获取版本
	 * 
	 * @param historyVersionName
	 * @return
	 */
	public static String getVersionName(String historyVersionName) {
		// For "jtm-20191204103218439_h", beginIndex is 3 and endIndex is 21, so substring(4, 21)
		// gives "20191204103218439". A name with no "_", or one whose last "_" comes before its
		// last "-", throws StringIndexOutOfBoundsException.
		int beginIndex= historyVersionName.lastIndexOf("-");
		int endIndex= historyVersionName.lastIndexOf("_");
		return historyVersionName.substring(beginIndex+1, endIndex);
	}
	
	/**
	 * 根据版本时间排序，默认按照降序排序
	 * 
	 * @param fileNameArray
	 * @param sortMethod
	 */
	public static String[] sortByVersionMsecs(String[] fileNameArray,String sortMethod) {
		if(fileNameArray==null) {
			return null;
		}
		// Arrays.asList is backed by the array, so the sort reorders fileNameArray in place.
		// toArray then copies the same order back into that array, which is returned.
		List<String> fileNameList=Arrays.asList(fileNameArray);
		sortByVersionMsecs(fileNameList,sortMethod);
		fileNameList.toArray(fileNameArray);
		return fileNameArray;
	}
	
	/**
	 * 根据版本时间排序，默认按照降序排序
	 * 
	 * @param fileNameList
	 * @param sortMethod
	 */
	public static void sortByVersionMsecs(List<String> fileNameList,final String sortMethod) {
		Collections.sort(fileNameList, new Comparator<String>() {
			@Override
			public int compare(String arg0, String arg1) {
				long mSecs1=0;
				long mSecs2=0;
				// If a name's timestamp fails to parse, its value stays 0. Such names sort as the
				// oldest: last in descending order, first in ascending order.
				try {
					mSecs1=getVersionMsecs(arg0);
				} catch (ParseException e) {
				}
				try {
					mSecs2=getVersionMsecs(arg1);
				} catch (ParseException e) {
				}
				// Only the exact string "asc" gives ascending order. Every other value, including
				// null, falls through to descending.
				if(ASC.equals(sortMethod)) {
					if(mSecs1>mSecs2) {
						return 1;
					}else if(mSecs1<mSecs2) {
						return -1;
					}else {
						return 0;
					}
				}else {
					if(mSecs1<mSecs2) {
						return 1;
					}else if(mSecs1>mSecs2) {
						return -1;
					}else {
						return 0;
					}
				}
				
			}
		});
	}
}
