/*
 * Standalone run of the par-to-dmf conversion. It reads a GBK par file, loads it into ParWdgl5,
 * calls correctDigitalType, converts the text with DmfFile.par2class, and writes the XML as UTF-8.
 */
package com.velvilix.stardfile.parser.model.dmf.test;

import com.velvilix.common.tool.FileOpt;
import com.velvilix.stardfile.parser.model.dmf.DmfFile;
import com.velvilix.stardfile.parser.model.par.ParWdgl5;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

public class Par2DmfTest1 {
	
	public static void main(String[] args) throws FileNotFoundException, UnsupportedEncodingException, IOException {
		DmfFile dmfFile = new DmfFile();
		ParWdgl5 parFile = new ParWdgl5();
		String parContent = FileOpt.readToString(
				"D:/webroot/fdrdb/2897056_6X100000.par", "gbk");
		parFile.setString(parContent);
		parFile.correctDigitalType();
		// par2class receives the raw parContent string, not parFile, so it gets the text as read
		// from disk.
		dmfFile.par2class(parContent);
		FileOpt.writeToFile("D:/webroot/fdrdb/1.dmf", dmfFile.class2xml(), "utf-8");
		
	}

}
