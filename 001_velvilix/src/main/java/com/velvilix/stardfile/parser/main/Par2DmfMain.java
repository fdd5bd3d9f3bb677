/*
 * Command-line converter: reads a par file as GBK text, has DmfFile parse it through par2class,
 * and writes that object's class2xml output to a second path as UTF-8.
 */
package com.velvilix.stardfile.parser.main;

import com.velvilix.common.tool.FileOpt;
import com.velvilix.stardfile.parser.model.dmf.DmfFile;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

public class Par2DmfMain {
	
	public static void main(String[] args) {
		
		// Only the first two arguments are used; with fewer than two the run stops before any file
		// is read.
		if (args.length < 2) {
			throw new IllegalArgumentException("请传入两个参数，第一个参数为 要转换的par全路径文件名，第二个参数为转换后生成dmf的全路径文件名");
		}
		
		String parPath = args[0];
		String dmfPath = args[1];
		
		// 读取par文件内容;		
		try
		{
			String parContent = FileOpt.readToString(parPath, "gbk");
			// An empty read aborts with an unchecked exception, which none of the catches below
			// handle.
			if ("".equals(parContent)) {
				throw new RuntimeException("par文件内容为空");
			}
			
			DmfFile dmfFile = new DmfFile();
			dmfFile.par2class(parContent);
			
			FileOpt.writeToFile(dmfPath, dmfFile.class2xml(), "utf-8");
			
		}
		catch (FileNotFoundException e )
		{
			// I/O failures are only printed, and main then returns normally.
			e.printStackTrace();
		}
		catch (UnsupportedEncodingException e1 )
		{
			e1.printStackTrace();
		} catch (IOException e2) {
			e2.printStackTrace();
		}

	}

}
