/*
 * Loads a recording made of a text configuration plus a sample data file, given as paths or as
 * content and bytes, and answers per-channel sample, time and extreme-value queries against it.
 * The static initialize overloads all end in the content-and-bytes overload, which parses the
 * configuration, derives the record layout and then reads the data. Binary data stays as a
 * seekable stream read on demand, while text data is parsed once into two in-memory tables, and
 * every later query branches on datFileIsBinary to pick one of these stores. computeMaxValue scans
 * every sample, fills the shared maximum and zero arrays and appends change points to the
 * configuration's digital channel objects, so it should run once per instance before those results
 * are relied on.
 */
package com.velvilix.stardfile.parser.model.dat;

import com.velvilix.common.tool.FileOpt;
import com.velvilix.stardfile.parser.exception.CfgFileParseException;
import com.velvilix.stardfile.parser.exception.CompressDatException;
import com.velvilix.stardfile.parser.exception.DatFileParseException;
import com.velvilix.stardfile.parser.model.ChnInfo;
import com.velvilix.stardfile.parser.model.cfg.CfgDigitalChn;
import com.velvilix.stardfile.parser.model.cfg.CfgFile;
import com.velvilix.stardfile.parser.model.cfg.CfgFileUtil;
import com.velvilix.stardfile.parser.model.cfg.CfgTimeInfo;
import com.velvilix.stardfile.parser.util.DatUtil;

import java.io.ByteArrayInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

/**
 * DatFile   dat文件解析入口
 */
public class DatFile {
    
    /**
     * Parsed configuration; computeMaxValue appends change points and states to its digital
     * channel objects, so those objects carry results tied to this instance.
     */
    private CfgFile cfgFile;
    
    /**
     * Set only for binary data and left null for text data; every binary reader seeks in it by
     * absolute byte offset.
     */
    private SeekDataInputStream datStream;//二进制格式
    
    private double PI = 3.1415926;
    
    private String fileName = "";	//文件名
    
    /**
     * One slot per cfgFile.TT entry. computeMaxValue fills the first cfgFile.A slots with the
     * largest absolute distance from zeroValueArray. The single-channel readers later raise those
     * slots by raw magnitude or set the later slots to 10.
     */
    private int maxValueArray[];		//最大幅值数组
    private int changeDigitalChns[];
    private int maxGroupValueArray[];		//分组最大幅值数组
    /**
     * Lazy cache for getChangeStatusChannel; it stays null until the first call.
     */
    private boolean[] changedStatusChannel;
    private int maxValue = 0;
    /**
     * Each entry is the integer midpoint (max+min)/2 of the channel's configured range; for
     * example, max 32767 and min -32768 give -1/2, which is 0.
     */
    private int[] zeroValueArray;		//零点数组
    private List<Integer> faultChns = new ArrayList<Integer>();
    /**
     * Dn values of channels whose change list holds more than two entries after computeMaxValue.
     */
    private List<Integer> digitalChns = new ArrayList<Integer>();
    /**
     * The record holds 8 bytes for sample number and time, then two bytes per cfgFile.A and two
     * per status word; for example, cfgFile.A = 8 and cfgFile.D = 20 give 8 + 16 + 4 = 28.
     */
    private int bytesPerSamp;			//每次采样点字节数
    /**
     * Status bits are packed 16 to a word, so this is cfgFile.D divided by 16, rounded up.
     */
    private int digitalWordsPerSamp;	//每次采样点的开关量字长度
    
    /**
     * Taken first from the configuration and replaced by readDatFile once the sample ranges are
     * corrected against the data length; all readers clamp their windows to it.
     */
    private int totalSampleNums = 0;					//采样点数
    private long tripPoint = 0;				//跳闸点
    /**
     * Span between the configuration's first two time entries, set by readDatFile.
     */
    private long tripTime = 0;				//跳闸时间
    /**
     * One row per sample, holding cfgFile.A values followed by cfgFile.D status values; null for
     * binary data.
     */
    private int[][] ascDatSampleValues=null;		//ASCII格式dat文件的值
    /**
     * Column 0 holds the sample number and column 1 the raw time stamp; null for binary data.
     */
    private int[][] ascDatNumAndTime=null;		//ASCII格式dat文件的采样号和时间
    
    
    
    //定义构造函数为私有，只能通过步骤创建
    //构造函数
    private DatFile()
    {
    }
    
    /**
     * When zip is set, both files are read and passed through DatUtil.compressDatFile with
     * limitSize, and the returned configuration text and bytes are parsed instead. Otherwise it
     * behaves like the two-path overload. Read failures of either file surface as
     * DatFileParseException on this path.
     */
    public static DatFile initialize(String cfgFileName,String datFileName,boolean zip,int limitSize) throws DatFileParseException, CompressDatException, CfgFileParseException {
    	if(zip) {
    		DatFile datFile = null;
    		String cfgContent = null;
    	    try {
				cfgContent = FileOpt.readToString(cfgFileName,"gbk");
			} catch (FileNotFoundException e) {
				throw new DatFileParseException("cfg文件读取错误",e);
			} catch (UnsupportedEncodingException e) {
				throw new DatFileParseException("cfg文件读取错误",e);
			} catch (IOException e) {
				throw new DatFileParseException("cfg文件读取错误",e);
			}
    	    File tempFile = new File(datFileName);
    	    // The whole data file is loaded into one array, and its length is cast to int.
    	    byte[] bytes = new byte[(int)tempFile.length()];
    	    try {
				FileInputStream fileInputStream = new FileInputStream(tempFile); 
                fileInputStream.read(bytes);   
                fileInputStream.close();   
			} catch (IOException e) {
				throw new DatFileParseException("dat文件读取错误",e);
			}
    	    DatUtil.CompressContent compressContent = DatUtil.compressDatFile(cfgContent, bytes, limitSize);
    	    datFile = initialize(compressContent.getCfgFileContent(),compressContent.getBytes());
    		return datFile;
    	}else {
    		return initialize(cfgFileName,datFileName);
    	}
    }
    
    /**
     * Unlike the zip path, a failure reading the data file here escapes as an unchecked
     * RuntimeException.
     */
    public static DatFile initialize(String cfgFileName,String datFileName) throws DatFileParseException, CfgFileParseException 
    {
    	DatFile datFile = null;
    	String cfgContent = null;
	    try {
			cfgContent = FileOpt.readToString(cfgFileName,"gbk");
		} catch (FileNotFoundException e) {
			throw new DatFileParseException("cfg文件读取错误",e);
		} catch (UnsupportedEncodingException e) {
			throw new DatFileParseException("cfg文件读取错误",e);
		} catch (IOException e) {
			throw new DatFileParseException("cfg文件读取错误",e);
		}
	    File tempFile = new File(datFileName);
	    byte[] bytes = new byte[(int)tempFile.length()];
	    try {
			FileInputStream fileInputStream = new FileInputStream(tempFile); 
            fileInputStream.read(bytes);   
            fileInputStream.close();   
		} catch (IOException e) {
			throw new RuntimeException(e.getMessage(),e);
		}
	    datFile = initialize(cfgContent,bytes);
		return datFile;
    }
    
    /**
     * Order matters: the configuration must be parsed before the array sizes and record layout can
     * be derived, and bytesPerSamp must exist before readDatFile counts binary records.
     * Configuration errors are wrapped as CfgFileParseException, but errors in text data rows are
     * not caught here.
     */
    public static DatFile initialize(String cfgContent,byte[] bytes) throws CfgFileParseException 
    {
    	DatFile datFile = new DatFile();
        CfgFile cfgFile = new CfgFile();
        datFile.cfgFile = cfgFile;
        try {
        	datFile.cfgFile.ReadCfgFile(cfgContent);
		} catch (Exception e1) {
			throw new CfgFileParseException("cfg文件解析错误",e1);
		}
        
        datFile.maxValueArray = new int[cfgFile.TT];
        datFile.maxGroupValueArray = new int[cfgFile.TT];
        datFile.zeroValueArray = new int[cfgFile.TT];
        // Example: cfgFile.D = 20 gives 20/16 = 1, plus 1 for the remainder, so 2 words; cfgFile.D
        // = 32 gives exactly 2.
        datFile.digitalWordsPerSamp = cfgFile.D / 16 + ((cfgFile.D % 16 == 0) ? 0 : 1);
        datFile.bytesPerSamp = 4 + 4 + cfgFile.A * 2 + datFile.digitalWordsPerSamp * 2;
        // Provisional value; readDatFile overwrites it after DatUtil.recorrectSample.
        datFile.totalSampleNums = cfgFile.sampInfos[cfgFile.sampInfos.length-1].endsamp;
        datFile.readDatFile(bytes);
        return datFile;
    }
    
    /**
     * Appends ".cfg" and ".dat" to one base path.
     */
    public static DatFile initialize(String fileName) throws DatFileParseException, CfgFileParseException 
    {
    	return initialize(fileName+".cfg", fileName+".dat");
    }
    
    /**
     * Only binary data opens a stream. A close failure is printed and swallowed.
     */
    public void release()
    {
    	if (datStream!=null)
    		try {
				datStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
    }
    
    /**
     * Splits n into four bytes, most significant first; for example, 0x01020304 gives 1, 2, 3, 4.
     */
    private static byte[] intToBytes2(int n) {  
        byte[] b = new byte[4];  
        for (int i = 0; i < 4; i++) { 
        	b[i] = (byte) (n >> (24 - i * 8)); 
        }  
        return b;  
    }  
    
    /**
     * 
     * datFileIsBinary:判断是否为二进制格式. <br/> 
     * 
     * @return boolean
     */
    public boolean datFileIsBinary() {
    	// The match is case-insensitive and by substring, so any ft text containing "binary"
    	// selects the binary layout.
    	String fileType = cfgFile.ft.toUpperCase();
    	if(fileType.indexOf("BINARY")>=0 )
    		return true;
		return false;
	}
    
    /**
     * 
     * readDatFile:读取dat文件<br/> 
     * 1、二进制格式，仅存储dat流<br/>
     * 2、ASCII格式，将各点值存入到数组中，占用内存
     * @param bytes
     * @return boolean
     */
    private boolean readDatFile(byte[] bytes)
    {
    	// Text is split on CRLF if present, else on CR, else on LF, after decoding with the
    	// platform default charset.
    	if(!datFileIsBinary()) {
    		String[] stringList = new String[] {};
    		String datStr = new String(bytes);
    		if(datStr.indexOf("\r\n")!=-1) {
    			stringList = (new String(bytes)).split("\r\n");
    		}else if(datStr.indexOf("\r")!=-1) {
    			stringList = (new String(bytes)).split("\r");
    		}else {
    			stringList = (new String(bytes)).split("\n");
    		}
    		
    		// After the correction, the last range end gives the number of rows to parse. Each of
    		// those lines must exist and hold at least 2 + cfgFile.A + cfgFile.D comma-separated
    		// integers, or a runtime exception escapes initialize.
    		DatUtil.recorrectSample(cfgFile, stringList.length);
    		totalSampleNums =  cfgFile.sampInfos[cfgFile.sampInfos.length - 1].endsamp ;
    		ascDatSampleValues= new int[cfgFile.sampInfos[cfgFile.sampInfos.length - 1].endsamp][cfgFile.A + cfgFile.D];
    		ascDatNumAndTime= new int[cfgFile.sampInfos[cfgFile.sampInfos.length - 1].endsamp][2];
    		for (int k = 0; k < cfgFile.sampInfos[cfgFile.sampInfos.length - 1].endsamp; k++) {
    			String lineSplits[]= stringList[k].split(",");
    			ascDatNumAndTime[k][0] = Integer.parseInt(lineSplits[0].trim());
    			ascDatNumAndTime[k][1] = Integer.parseInt(lineSplits[1].trim());
        		for (int i = 0; i < cfgFile.A + cfgFile.D; i++) {
        			ascDatSampleValues[k][i] = Integer.parseInt(lineSplits[2+i].trim());
        			
        		}
        	}
    	}else {
    		datStream = new SeekDataInputStream(new ByteArrayInputStream(bytes));
    		// The record count is the byte length divided by bytesPerSamp, so a partial trailing
    		// record is ignored; for example, 1000 bytes at 28 per record count as 35.
    		DatUtil.recorrectSample(cfgFile, bytes.length / bytesPerSamp);
    		totalSampleNums =  cfgFile.sampInfos[cfgFile.sampInfos.length - 1].endsamp ;
    	}
    	
        
        // This needs at least two time entries in the configuration.
        CfgTimeInfo begin = cfgFile.timeInfos[0];
    	CfgTimeInfo end = cfgFile.timeInfos[1];
		tripTime = end.GetTimespan(begin);
        return true;
    }
  
    
    /**
     * 
     * getValueArray:(获取数据关键点值). 
     * 给出chnNos,faultPos,breakerJumpPos,chzPos,breakerActAgainPos,
     * 获得关键信息数据
     * @param chnNos	通道号
     * @param faultPos	故障点位置
     * @param breakerJumpPos 跳闸点位置
     * @param chzPos	重合闸点位置
     * @param breakerActAgainPos 断路器再次动作点位置
     * @param imageWidth	图像宽度
     * @return List<ChnInfo>	
     */
    public List<ChnInfo> getValueArray(List<Integer> chnNos,int faultPos,int breakerJumpPos,int chzPos,int breakerActAgainPos,int imageWidth)
    {
    	// Builds up to two sample windows, the first from faultPos and breakerJumpPos and the
    	// second from chzPos or breakerActAgainPos. Positions are mapped through
    	// CfgFileUtil.getPos, and a zero argument means that point is absent.
    	CfgFileUtil cfgFileUtil = CfgFileUtil.useCfgFile(cfgFile);
    	int startPos1 = 0,endPos1 = 0;
    	int startPos2 = 0,endPos2 = 0;
    	int span = 20;
    	if(faultPos!=0)//波形起始位置
    		startPos1 = cfgFileUtil.getPos(faultPos, true, 1f);
    	
    	//波形结束位置，优先以breakerJumpPos作为波形结束位置
    	if(breakerJumpPos!=0) {
    		endPos1 = cfgFileUtil.getPos(breakerJumpPos, false,1f);
		}else {
    		if(chzPos == 0 && breakerActAgainPos == 0)
    			endPos1 = cfgFileUtil.getPos(startPos1,false, 150f);//波形总长度
    		else
    			endPos1 = cfgFileUtil.getPos(startPos1,false, 5f);//波形总长度
    	}
    	// Reversed ends are swapped so the sample counts below never go negative.
    	if(startPos1 > endPos1) {
    		int temp = startPos1;
    		startPos1 = endPos1;
    		endPos1 = temp;
    	}
    		
		//判断是否有重合闸点
		if(chzPos != 0) {
			startPos2 = cfgFileUtil.getPos(chzPos, true, 0.5f);
		}
		
		//断路器再次动作点
		if(breakerActAgainPos != 0) {
			startPos2 = (startPos2 == 0)?cfgFileUtil.getPos(breakerActAgainPos, true, 1f):startPos2;
			endPos2 = cfgFileUtil.getPos(breakerActAgainPos, false,1f);
		}else {
			// Without breakerActAgainPos, the second window ends at getPos(startPos2, false, 5f),
			// even when startPos2 is still 0 because chzPos was also 0.
			endPos2 = cfgFileUtil.getPos(startPos2, false, 5f);
		}
		if(startPos2 > endPos2) {
			int temp = startPos2;
			startPos2 = endPos2;
			endPos2 = temp;
		}
		//判断跳闸点与重合闸点是连一起
		if(endPos1 >= startPos2) {
			if(endPos1<endPos2) {
				endPos1 = endPos2;
				startPos2 = 0;
				endPos2 = 0;
			}else {
				startPos2 = 0;
				endPos2 = 0;
			}
		}
    	
    	int totalPos = (endPos1-startPos1)+(endPos2-startPos2);
    	//每次采样的间隔，1表示每个点都采样
    	int posSpan  = (totalPos>imageWidth)?((totalPos%imageWidth==0)?(int)(totalPos/imageWidth):(int)(totalPos/imageWidth)+1):1;
    	
    	int chnNum = chnNos.size();
    	List<ChnInfo> chnInfos = new ArrayList<ChnInfo>();
    	for(int j=0;j<chnNum;j++) {//通道
    		int[] value1 = null;
	    	if(startPos1 >= 0) {
	    		try {
	    			// Channel numbers in chnNos are 1-based, while the readers take 0-based
	    			// indexes. A read failure is printed and leaves the array null.
	    			value1 = getCyzValueArray(chnNos.get(j) -1,startPos1,(endPos1-startPos1)/posSpan,posSpan);
				} catch (DatFileParseException e) {
					e.printStackTrace();
				}	
	    	}
	    	int[] value2 = null;
	    	if(startPos2 >= 0) {
	    		try {
	    			// After a merge the second window is 0..0, so this reads zero samples and
	    			// chz_pos becomes an empty array rather than null.
	    			value2 = getCyzValueArray(chnNos.get(j) -1,startPos2,(endPos2-startPos2)/posSpan,posSpan);
				} catch (DatFileParseException e) {
					e.printStackTrace();
				}
	    	}
	    	
	    	int valueLength = 0;
	    	valueLength+=(value1!=null)?value1.length:0;
	    	valueLength+=(value2!=null)?value2.length:0;
	    	ChnInfo chnInfo = new ChnInfo((short)valueLength);
	    	// Entries numbered 0 are dropped after their reads. chn_max starts at 32767, and
	    	// pos_span gets the fixed span of 20, not the computed stride.
	    	if(chnNos.get(j)!=0) {
	    		
		    	chnInfo.chn_no = chnNos.get(j);
		    	chnInfo.chn_max = 32767;
		    	chnInfo.chn_name = cfgFile.getChnName(chnInfo.chn_no - 1);
		    	chnInfo.chn_pos = value1;
		    	chnInfo.pos_span = span;
		    	chnInfo.chz_pos = value2;
		    	chnInfos.add(chnInfo);
	    	}
    	}
		return chnInfos;
    }
    
    
    
    
    
    /**
     * getTimeArray:(获取采样点时间数组). 
     * 
     * @param begin
     * @param samples
     * @param step
     * @return int[]
     * @throws DatFileParseException 
     */
    public int[] getTimeArray(int begin, int samples, int step) throws DatFileParseException
    {
    	// Returns null only when begin is past the end; begin equal to totalSampleNums yields an
    	// empty array.
    	if(begin>totalSampleNums)
    		return null;
    	// Clamps samples to what fits; for example, 1000 samples, begin 900, step 3 and 50
    	// requested give 100/3 = 33. A step of 0 would divide by zero.
    	if (begin+samples*step > totalSampleNums)
    		samples = (totalSampleNums-begin) / step;
		int[] ar = new int[samples];
		
		try
		{
			
			if(datFileIsBinary()) {
				// Offset 4 of the first record is its time stamp.
				datStream.seek(4);
				int timeOfFirstPoint = (int)(readIntLE() * cfgFile.timemult);
				// Both branches amount to negation, so adding this value makes each result
				// relative to the first sample's scaled time. For example, a first time of 200
				// with timemult 1 gives -200, and a sample at 250 then returns 50.
				timeOfFirstPoint = (timeOfFirstPoint<0?Math.abs(timeOfFirstPoint):-1*timeOfFirstPoint);
				for(int i = 0; i < ar.length; i++)
				{
					// Each time stamp sits 4 bytes into its record.
					datStream.seek(bytesPerSamp * (begin + i*step) + 4);
					ar[i] = (int)(readIntLE() * cfgFile.timemult) + timeOfFirstPoint;	
				}
				return ar;
			}else {
				int timeOfFirstPoint = (int)(ascDatNumAndTime[0][1]*cfgFile.timemult);
				timeOfFirstPoint = (timeOfFirstPoint<0?Math.abs(timeOfFirstPoint):-1*timeOfFirstPoint);
				for(int i = 0; i < ar.length; i++)
				{
					ar[i] = (int)(ascDatNumAndTime[begin + i*step][1]*cfgFile.timemult) + timeOfFirstPoint;	
				}
				return ar;
			}
		}
		catch (Exception e)
		{
			// Any failure, including an index error in the text table, is wrapped here.
			throw new DatFileParseException("读数据文件时间失败",e);
		}
    }
    

    /**
     * Swaps the two bytes of x; for example, 0x1234 becomes 0x3412.
     */
    private final short BE2LE16(short x)
    {
        return ((short)(((((int)x) & 0xFF) << 8) | ((((int)x) >> 8) & 0xFF)));
    }
    
    /**
     * Same byte swap as BE2LE16.
     */
    private final short BE2LE16_U(short x)
    {
        return ((short)(((((int)x) & 0xFF) << 8) | ((((int)x) >> 8) & 0xFF)));
    }
    
    /**
     * Reverses all four bytes; for example, 0x11223344 becomes 0x44332211.
     */
    private final int BE2LE32(int x)
    {
        return (((((int)x) & 0xFF) << 24) | ((((int)( x>> 8)) & 0xFF) << 16) | ((((int)(x >> 16)) & 0xFF) << 8) | ((((int)(x >> 24)) & 0xFF)));
    }
    
    // DO NOT change this
    private final int readIntLE() throws IOException  {
	// Assembles four bytes, least significant first, from the stream's current position; for
	// example, bytes 01 00 00 00 give 1. A -1 from read at end of data makes the OR negative and
	// raises EOFException.
	int ch1 = datStream.read();
	int ch2 = datStream.read();
	int ch3 = datStream.read();
	int ch4 = datStream.read();
	if ((ch1 | ch2 | ch3 | ch4) < 0)
	    throw new EOFException();
	return ((ch4 << 24) + (ch3 << 16) + (ch2 << 8) + (ch1 << 0));
    }
    
    // 魔改版
    private final short readShortLE() throws IOException  {
	// Reads two bytes, least significant first, and narrows them to a signed short, so FF FF gives
	// -1. At end of data it prints the remaining byte count before throwing.
	int ch1 = datStream.read();
	int ch2 = datStream.read();
	if ((ch1 | ch2) < 0){
		System.out.println("字节总长度 " + datStream.available()+ "ch1="+ch1 + "  ch2=" + ch2 );
	    throw new EOFException();
	}
	return (short)((ch2 << 8) + (ch1 << 0));
    }
    
    // 魔改版
    private final int readUnsignedShortLE() throws IOException  {
	// Same byte order as readShortLE but kept as an int, so FF FF gives 65535, which suits bit
	// tests on status words.
	int ch1 = datStream.read();
	int ch2 = datStream.read();
	if ((ch1 | ch2) < 0)
	    throw new EOFException();
	return ((ch2 << 8) + (ch1 << 0));
    }
    
    /**
     * 
     * computeMaxValue:(计算各通道最大值). 
     * 要读取所有数据
     * @return boolean
     */
    public boolean computeMaxValue()
	{
		// Makes one pass over all samples. Values equal to their channel's configured max or min
		// are skipped, so clipped readings never set a maximum; other values count as absolute
		// distance from the midpoint. Status channels get lists of 1-based sample numbers paired
		// with the new state, and the lists are appended to, never cleared. Returns false if a
		// binary read fails.
		int i = 0;
		int j = 0;
		int k = 0;
		
		int nValue,valueCyz = 0;
		
		for(j = 0; j < cfgFile.A; j++)
		{
			this.maxValueArray[j] = 0;
			this.maxGroupValueArray[j] = 0;
			zeroValueArray[j] = (short)((cfgFile.analogChns[j].max + cfgFile.analogChns[j].min) / 2);
		}
		
		//记录开关量第一个采样点的值
		int[] digitalWordValueOld = new int[digitalWordsPerSamp];
		int digitalWordValue = 0;
		String info = "";
		// ASCII data is already held per point, with one column per status channel.
		if(!datFileIsBinary())
		{
			for(i = 0; i < totalSampleNums; i++)
			{
				for(j = 0; j < cfgFile.A; j++)
				{
					valueCyz = ascDatSampleValues[i][j];
					if(valueCyz != cfgFile.analogChns[j].max && valueCyz != cfgFile.analogChns[j].min)
					{
						valueCyz = Math.abs(valueCyz - zeroValueArray[j]);
						maxValueArray[j] = (short)(valueCyz > maxValueArray[j] ? valueCyz : maxValueArray[j]);
					}
				}
				for(j = 0; j < cfgFile.D; j++)
				{
					CfgDigitalChn digitalChn = cfgFile.digitalChns[j];
					boolean act = ascDatSampleValues[i][cfgFile.A + j] == 1;
					// The first sample always opens the list; later samples add an entry only when
					// the state differs from the last recorded one.
					if(i == 0 || act != digitalChn.changedActs.get(digitalChn.changedActs.size() - 1))
					{
						digitalChn.changedPoints.add(i + 1);
						digitalChn.changedActs.add(act);
					}
				}
			}
			maxValue = (short)((cfgFile.analogChns[0].max + cfgFile.analogChns[0].min) / 2);
		}
		else try
		{
			// Binary records are read in sequence from offset 0 with no further seeks, so every
			// record must take exactly bytesPerSamp bytes for the fields to stay aligned.
			datStream.seek(0);
			valueCyz = readIntLE();
			info +=valueCyz+",";
			valueCyz = readIntLE();
			info +=valueCyz+",";
			
			//读模拟量
			for(j = 0; j < cfgFile.A; j++)
			{
				valueCyz = readShortLE();
				info +=valueCyz+",";
				
				if(valueCyz != cfgFile.analogChns[j].max && valueCyz != cfgFile.analogChns[j].min)
				{
					valueCyz = Math.abs(valueCyz - zeroValueArray[j]);
					maxValueArray[j] = (short)(valueCyz > maxValueArray[j] ? valueCyz : maxValueArray[j]);
				}
			}
			//读开关量
			for(j = 0; j < digitalWordsPerSamp; j++)
			{
				digitalWordValue = readUnsignedShortLE();
				digitalWordValueOld[j] = digitalWordValue;
				for(i = 0; i < 16; i++)
				{
					// The last word's unused bits have no channel.
					CfgDigitalChn digitalChn = j * 16 + i < cfgFile.D ? cfgFile.digitalChns[j * 16 + i] : null;
					
					if(digitalChn != null)
					{
						// Every status channel starts its list at sample 1 with its bit from the
						// first record.
						digitalChn.changedPoints.add(1);
						digitalChn.changedActs.add((((digitalWordValue >> i) & 0x1) == 1) ? true : false);
					}
				}
			}
			
			maxValue = (short)((cfgFile.analogChns[0].max + cfgFile.analogChns[0].min) / 2);
			
			//从第2个采样点开始读
			for(i = 1; i < totalSampleNums; i++)
			{
				//读采样序号和时间
				info="";
				valueCyz = readIntLE();
				info +=valueCyz+",";
				valueCyz = readIntLE();
				info +=valueCyz+",";
				
				for(j = 0; j < cfgFile.A; j++)
				{
					valueCyz = readShortLE();
					if(i<10&&j<10&&true) {
						info +=valueCyz+",";
					}
					
					if(valueCyz != cfgFile.analogChns[j].max && valueCyz != cfgFile.analogChns[j].min)
					{
						valueCyz = Math.abs(valueCyz - zeroValueArray[j]);
						maxValueArray[j] = (short)(valueCyz > maxValueArray[j] ? valueCyz : maxValueArray[j]);
					}
				}
				
				for(j = 0; j < digitalWordsPerSamp; j++)
				{
					digitalWordValue = readUnsignedShortLE();
					//发生开关量变化
					if(digitalWordValue != digitalWordValueOld[j])
					{
						for(k = 0; k < 16; k++)
						{
							//记录开关量变化点
							if(((digitalWordValue >> k) & 0x1) != ((digitalWordValueOld[j] >> k) & 0x1))
							{
								CfgDigitalChn digitalChn = cfgFile.digitalChns[j * 16 + k];
								digitalChn.changedPoints.add(i + 1);
								// Only changed bits reach this line, so the new state is the
								// opposite of the last recorded one; for example, old word 0x0001
								// and new word 0x0003 flip bit 1 only.
								digitalChn.changedActs.add(!digitalChn.changedActs.get(digitalChn.changedActs.size() - 1));
							}
						}
					}
					digitalWordValueOld[j] = digitalWordValue;
				}
			}
			
			
			maxValue = (short)((cfgFile.analogChns[0].max + cfgFile.analogChns[0].min) / 2);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			System.out.println("读数据文件，" + e.getMessage());
			return false;
		}
		
		//组装为数字量通道
		for(j = 0; j < cfgFile.D; j++)
		{
			CfgDigitalChn digitalChn = cfgFile.digitalChns[j];
			
			// More than two entries means at least two changes after the initial state; entries at
			// samples 1, 40 and 80 qualify, while 1 and 40 alone do not.
			if(digitalChn.changedPoints.size() > 2) {
				digitalChns.add(digitalChn.Dn);
			}
			// Status slots start at index cfgFile.A, so cfgFile.TT must be at least cfgFile.A +
			// cfgFile.D.
			maxValueArray[j + cfgFile.A] = 5;
			maxGroupValueArray[j + cfgFile.A] = 5;
			zeroValueArray[j + cfgFile.A] = (short)(0);
			
		}
		
		for(j = 0; j < cfgFile.A; j++)
		{
			String ph = cfgFile.analogChns[j].ph.toUpperCase();
			// A channel whose ph text is "A" (any case) and that has three more channels after it
			// starts a group of four sharing the largest of their maxima. For example, 100, 120,
			// 90 and 30 all become 120. The loop then jumps past the group, and other channels
			// keep their own value.
			if("A".equals(ph) && j + 3 < cfgFile.A)
			{
				nValue = Math.max(maxValueArray[j], maxValueArray[j + 1]);
				nValue = Math.max(nValue, maxValueArray[j + 2]);
				nValue = Math.max(nValue, maxValueArray[j + 3]);
				maxGroupValueArray[j] = maxGroupValueArray[j + 1] = maxGroupValueArray[j + 2] = maxGroupValueArray[j + 3] = (short)(nValue);
				j += 3;
			}
			else
			{
				maxGroupValueArray[j] = maxValueArray[j];
			}
		}
		return true;
	}
    
    /**
     * Gives every ChnInfo whose chn_no appears in chnNos the same chn_max: the largest absolute
     * value across all their chn_pos arrays. Matched entries need a non-null chn_pos, and if
     * nothing matches, nothing changes. The local maxValue shadows the field, which stays
     * untouched.
     */
    public void getGroupMaxValue(List<ChnInfo> chnInfos,List<Integer>  chnNos) {
    	List<ChnInfo> tempInfos = new ArrayList<ChnInfo>();
    	int maxValue = 0;
    	for (int i = 0;i<chnNos.size();i++) {
    		for(ChnInfo chnInfo:chnInfos) {
        		if(chnNos.get(i).equals(chnInfo.chn_no)) {
        			tempInfos.add(chnInfo);
        			for(int pos:chnInfo.chn_pos) {
        				if(Math.abs(pos)>maxValue) {
        					maxValue = Math.abs(pos);
        				}
        			}
        		}
        	}
    	}
    	for(ChnInfo chnInfo:tempInfos) {
    		chnInfo.chn_max = maxValue;
    	}
    }
    
    
    /**
     * 
     * getCyzValueArray:(读通道采样值). 
     * 
     * @param chnNo
     * @param begin
     * @param samples
     * @param step
     * @return int[]
     * @throws DatFileParseException 
     */
    public int[] getCyzValueArray(int chnNo, int begin, int samples, int step) throws DatFileParseException
	{
    	// Takes a 0-based index that runs over the first cfgFile.A channels and then the status
    	// channels. It returns samples values starting at begin, taking every step-th sample.
    	if(datFileIsBinary()) {
    		return getCyzValueArrayFromBinDat(chnNo,begin,samples,step);
    	}
    	return getCyzValueArrayFromAscDat(chnNo,begin,samples,step);
	}
	
	/**
	 * 
	 * getCyzValueArrayFromAscDat:(从ASCII格式数据读通道采样值). 
	 * 
	 * @param chnNo
	 * @param begin
	 * @param samples
	 * @param step
	 * @return int[]
	 * @throws DatFileParseException
	 */
	private int[] getCyzValueArrayFromAscDat(int chnNo, int begin, int samples, int step) throws DatFileParseException {
		// Same bounds handling and clamping as getTimeArray.
		if(begin>totalSampleNums)
    		return null;
    	if (begin+samples*step > totalSampleNums)
    		samples = (totalSampleNums-begin) / step;
		int[] ar = new int[samples];
		int i = 0;
		
		try
		{
			// The text table already places status columns after the others, so chnNo indexes it
			// directly in both branches.
			if(chnNo < cfgFile.A)
			{
				for(i = 0; i < ar.length; i++)
				{
					ar[i] = (int) (ascDatSampleValues[begin + i*step][chnNo]);
					// Unlike computeMaxValue, this raises the stored maximum by raw magnitude, not
					// by distance from the midpoint.
					if(maxValueArray[chnNo] < Math.abs(ar[i]))
					{
						maxValueArray[chnNo] = Math.abs(ar[i]);
					}
				}
				return ar;
			}
			
			int wValue = 0;
			for(i = 0; i < ar.length; i++)
			{
				wValue= (int)ascDatSampleValues[begin + i*step][chnNo];
				// Status samples come back as +10 for 1 and -10 for any other value, with the
				// channel's maximum fixed at 10.
				maxValueArray[chnNo] = 10;
				if(wValue == 1)
				{
					ar[i] = 10;
				}
				else
				{
					ar[i] = -10;
				}
			}
			return ar;
		}
		catch (Exception e)
		{
			// Any exception, including a missing row, is wrapped together with the channel and the
			// sample index reached.
			throw new DatFileParseException("读通道采样值错误 通道号  "+chnNo + " - 采样点号 " + i,e);
		}
	}

	/**
	 * 
	 * getCyzValueArrayFromBinDat:(从二进制格式数据读通道采样值). 
	 * 
	 * @param chnNo
	 * @param begin
	 * @param samples
	 * @param step
	 * @return int[]
	 * @throws DatFileParseException
	 */
	private int[] getCyzValueArrayFromBinDat(int chnNo, int begin, int samples, int step) throws DatFileParseException {
		if(begin>totalSampleNums)
    		return null;
		if (begin+samples*step > totalSampleNums)
    		samples = (totalSampleNums-begin) / step;
		int[] ar = new int[samples];
		int i = 0;
		
		try
		{
			if(chnNo < cfgFile.A)
			{
				for(i = 0; i < ar.length; i++)
				{
					// Example: bytesPerSamp 28, sample 5 and channel 3 give an offset of 140 + 8 +
					// 6 = 154.
					datStream.seek(bytesPerSamp * (begin + i*step) + 8 + chnNo * 2);
					ar[i] = (int)readShortLE();
					if(maxValueArray[chnNo] < Math.abs(ar[i]))
					{
						maxValueArray[chnNo] = Math.abs(ar[i]);
					}
				}
				return ar;
			}
			
			int wValue = 0;
			// The status index becomes relative and is split into word n and bit nn; for example,
			// relative channel 18 is bit 2 of word 1.
			chnNo -= cfgFile.A;
			int n = chnNo / 16;
			int nn = chnNo % 16;
			for(i = 0; i < ar.length; i++)
			{
				// Skips the 8 header bytes plus 2 bytes per cfgFile.A to reach word n.
				datStream.seek(bytesPerSamp * (begin + i*step) + 8 + cfgFile.A * 2 + n * 2);
				wValue= readUnsignedShortLE();
				maxValueArray[chnNo + cfgFile.A] = 10;
				if(((wValue >> nn) & 0x1) == 1)
				{
					ar[i] = 10;
				}
				else
				{
					ar[i] = -10;
				}
			}
			return ar;
		}
		catch (IOException e)
		{
			// Only IOException is wrapped here. For status channels, the reported number is the
			// relative index.
			throw new DatFileParseException("读通道采样值错误 通道号  "+chnNo + " - 采样点号 " + i,e);
		}
	}
    
    
    /**
     * 
     * getChangeStatusChannel:(获得是否变化状态通道数组). 
     * 
     * @return boolean[]
     */
    public boolean[] getChangeStatusChannel()
    {
    	// Computed once and cached, so later calls return this same array object.
    	if(changedStatusChannel != null)
    	{
    		return changedStatusChannel;
    	}
    	
    	changedStatusChannel = new boolean[cfgFile.D];
    	if(datFileIsBinary()) {
    		// A channel counts as changed as soon as any sample's bit differs from the first
    		// sample's bit. A read error is printed and that sample is skipped.
    		for(int chnNo = 0; chnNo < cfgFile.D; chnNo++)
    		{
    			int n = chnNo / 16;
    			int nn = chnNo % 16;
    			int value = 0, tempValue = 0;
    			
    			for(int j = 0; j < totalSampleNums; j++)
    			{
    				try
    				{
    					datStream.seek(bytesPerSamp * j + 8 + cfgFile.A * 2 + n * 2);
    					tempValue = readUnsignedShortLE();
    					if(j == 0)
    					{
    						value  = ((tempValue >> nn) & 0x1);
    					}
    					if(value != ((tempValue >> nn) & 0x1))
    					{
    						changedStatusChannel[chnNo] = true;
    						break;
    					}
    				}
    				catch (IOException e)
    				{
    					e.printStackTrace();
    				}
    			}
    		}
    	}else {
    		for(int chnNo = 0; chnNo < cfgFile.D; chnNo++)
    		{
    			// 开关量位于模拟量之后
    			int temp  = (int)ascDatSampleValues[0][chnNo + cfgFile.A] ;
    			// Compares every row of the status column with row 0.
    			for(int i=0;i<ascDatSampleValues.length;i++) {
    				if(ascDatSampleValues[i][chnNo + cfgFile.A] !=temp) {
    					changedStatusChannel[chnNo] = true;
						break;
    				}
    			}
    		}
    	}
    	
    	return changedStatusChannel;
    }
    
    
    public int getMicroTime(int samplePos) {
    	int time = 0;
    	// Returns the raw time field, neither scaled by timemult nor made relative as getTimeArray
    	// does. A position at or past the end returns 0, and so does a binary read error.
    	if(totalSampleNums>0&&samplePos>=totalSampleNums)
    		return 0;
    	
    	try {
    		if(datFileIsBinary()) {
    			datStream.seek(bytesPerSamp * samplePos + 4);
    			time = readIntLE();
    		}else {
    			time = ascDatNumAndTime[samplePos][1];
    		}
			
		} catch (IOException e) {
			e.printStackTrace();
		}
		return time;
    }
    
    public int[] getAllChnYsz(int samplePos, boolean bOneValue, int harmonic)
    {
    	int[] valueArray = new int[cfgFile.A];
    	if(samplePos >= totalSampleNums)
    		return valueArray;
    	
    	return valueArray;
    }
    
    public CfgFile getCfgFile() {
		return cfgFile;
	}

    public int getTotalSampleNums() {
		return totalSampleNums;
	}

	public int getBytesPerSamp() {
		return bytesPerSamp;
	}

	/**
	 * Returns the live array, so callers see later updates and their writes affect later reads.
	 */
	public int[] getMaxValueArray() {
		return maxValueArray;
	}

	/**
	 * The replacement needs at least cfgFile.A + cfgFile.D slots for computeMaxValue and the
	 * status readers.
	 */
	public void setMaxValueArray(int[] maxValueArray) {
		this.maxValueArray = maxValueArray;
	}
}
