package com.velvilix.stardfile.parser.dynamic.programming;

import java.util.ArrayList;
import java.util.List;

public class WordNeedlemanWunschDynamicProgramming extends NeedlemanWunschDynamicProgramming {
	// hash codes of the strings in each sequence
	private List<Integer> sequences1;
	private List<Integer> sequences2;
	protected int space = -2;
	protected int match = 1;
	protected int mismatch = -1;
	
	private StringHashCode stringHashCode;

	// ----- Constructor -------------------------------------------------------
	public WordNeedlemanWunschDynamicProgramming(List<String> strs1, List<String> strs2) {
		// One extra row and column hold the empty prefix. A null list still gives a table
		// dimension of 1.
		super(strs1 == null ? 1 : strs1.size() + 1, strs2 == null ? 1 : strs2.size() + 1);
		init(strs1, strs2);
	}
	
	public WordNeedlemanWunschDynamicProgramming(String[] strs1, String[] strs2){
		super(strs1 == null ? 1 : strs1.length + 1, strs2 == null ? 1 : strs2.length + 1);
		
		List<String> strList1 = new ArrayList<>();
		List<String> strList2 = new ArrayList<>();
		
		// Null or empty arrays become empty lists, so init never iterates over null.
		if(strs1 != null && strs1.length != 0){
			for(String str1 : strs1){
				strList1.add(str1);
			}
		}
		
		if(strs2 != null && strs2.length != 0){
			for(String str2 : strs2){
				strList2.add(str2);
			}
		}	
		init(strList1, strList2);
	
	}
	
	private void init(List<String> strs1, List<String> strs2){
		int size1 = strs1 == null ? 0 : strs1.size();
		int size2 = strs2 == null ? 0 : strs2.size();
		// One shared StringHashCode serves both sequences. Equal strings in either sequence must
		// map to the same id, or they would never match.
		stringHashCode = new StringHashCode();
		sequences1 = new ArrayList<>(size1);
		sequences2 = new ArrayList<>(size2);
		
		for(int i = 0; i < size1; i++){
			this.sequences1.add(stringHashCode.getHashCode(strs1.get(i)));		
		}
		
		for(int i = 0; i < size2; i++){
			this.sequences2.add(stringHashCode.getHashCode(strs2.get(i)));
		}
		System.out.println("sequence2  " + sequences2.size());
	}

	public void initialize() {
		super.initialize();
	}

	// ----- other abstract methods to override --------------------------------

	protected Object getRowValue(int rowIndex) {
		return sequences1.get(rowIndex);
	}

	protected Object getColValue(int colIndex) {
		return sequences2.get(colIndex);
	}

	/**
         * 
         * 0:蓝色
         * 1：绿色
         * 2：红色
         * 3：空白
         * 
	 */
	public Object getTraceback() {
		// Lists are prefilled with zeros to the longest traceback (rows + columns) so set(i, ...)
		// stays in range.
		List<Integer> rtn1 = new ArrayList<>(scoreTable.length);
		for(int j = 0; j < scoreTable.length + scoreTable[0].length; j++){
			rtn1.add(new Integer(0));
		}
		List<Integer> rtn2 = new ArrayList<>(scoreTable[0].length);
		for(int j = 0; j < scoreTable.length + scoreTable[0].length; j++){
			rtn2.add(new Integer(0));
		}
		
		// this can be changed in case you want to choose a different cell to
		// start with for the traceback.
		// The default behavior starts it at last row and last column
		Cell currentCell = getTracebackStartingCell();
		int i = 0;
		while (traceBackIsNotDone(currentCell)) {
			if (currentCell.getRow() - currentCell.getPreCell().getRow() == 1
					&& currentCell.getCol() - currentCell.getPreCell().getCol() == 1) {
				// move diagonally up-left
				if (getRowValue(currentCell.getRow() - 1).equals(
						getColValue(currentCell.getCol() - 1))) {
					rtn1.set(i, 0);//blue
					rtn2.set(i, 0);//blue
				} else {
					rtn1.set(i, 1);//green
					rtn2.set(i, 1);//green
				}			
			} else if (currentCell.getRow() - currentCell.getPreCell().getRow() == 1) {
				rtn1.set(i, 2);//red
				rtn2.set(i, 3);//blank
			} else if (currentCell.getCol() - currentCell.getPreCell().getCol() == 1) {
				 rtn1.set(i, 3);//blank
                                 rtn2.set(i, 2);//red
			} 
			currentCell = currentCell.getPreCell();
			i++;
		}
		
		List<List<Integer>> rtn = new ArrayList<List<Integer>>(2);
		rtn.add(rtn1);
		rtn.add(rtn2);
		return rtn;
	}	
}
