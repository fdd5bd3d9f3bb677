/*
 * Splits two texts into lines and aligns the two line lists with a Needleman-Wunsch table, then
 * prints the first of the two traceback code lists. lineCompare runs splitLine first, so both line
 * arrays exist before the aligner is built.
 */
package com.velvilix.stardfile.parser.dynamic.programming;

import java.util.List;

public class FullTextComprareOfNeedlemanWunsch{	
	
	private String fullText1;

	private String fullText2;
	
	private String[] text1Lines;

	private String[] text2Lines;
	
	public FullTextComprareOfNeedlemanWunsch(String fullText1, String fullText2){
		
		// Null inputs become empty strings, so splitLine needs no null check.
		this.fullText1 = fullText1 == null ? "" : fullText1;
		this.fullText2 = fullText2 == null ? "" : fullText2;
	}
	
	public void lineCompare(){
		splitLine();
		
		WordNeedlemanWunschDynamicProgramming lineCompare = new WordNeedlemanWunschDynamicProgramming(this.text1Lines, this.text2Lines);
		lineCompare.initialize();
		
		System.out.println("矩阵初始化完成。。。。。");		
		
		List<List<Integer>> traceBackRst = (List<List<Integer>>) lineCompare.getTraceback();
		System.out.println("  " + traceBackRst.get(0));
	
	}
	
	public void splitLine(){
	
		
		// The first matching separator wins: "\r\n" is tried before "\r", so "a\r\nb" splits to
		// [a, b], not [a, \nb].
		if(fullText1.indexOf("\r\n") != -1){
			text1Lines = fullText1.split("\r\n");
		}else if(fullText1.indexOf("\r") != -1){
			text1Lines = fullText1.split("\r");
		}else if(fullText1.indexOf("\n") != -1){
			text1Lines = fullText1.split("\n");
		}else{
			text1Lines = new String[]{fullText1};
		}
		
		if(fullText2.indexOf("\r\n") != -1){
			text2Lines = fullText2.split("\r\n");
		}else if(fullText2.indexOf("\r") != -1){
			text2Lines = fullText2.split("\r");
		}else if(fullText2.indexOf("\n") != -1){
			text2Lines = fullText2.split("\n");
		}else{
			text2Lines = new String[]{fullText2};
		}
		
	}
	
}
