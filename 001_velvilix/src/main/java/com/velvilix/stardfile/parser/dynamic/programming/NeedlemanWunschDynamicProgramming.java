package com.velvilix.stardfile.parser.dynamic.programming;

import java.util.ArrayList;
import java.util.List;

public abstract class NeedlemanWunschDynamicProgramming extends DynamicProgramming {
	// the objects (symbols) in the sequences
	private Object[] sequences1;
	private Object[] sequences2;
	protected int space = -2;
	protected int match = 1;
	protected int mismatch = -1;

	// ----- Constructor -------------------------------------------------------
	public NeedlemanWunschDynamicProgramming(int rowSize, int colSize) {
		super(rowSize, colSize);
	}

	// ----- other abstract methods to override --------------------------------

	protected abstract Object getRowValue(int rowIndex);

	protected abstract Object getColValue(int colIndex);
	
	/**
	 * Edge cells of the table score their index times the gap cost, e.g. cell (0,3) scores 3 *
	 * space = -6 and (2,0) scores -4. All inner cells start at 0 and are overwritten by fillInCell.
	 */
	protected int getInitialScore(int rowIndex,int colIndex) {
                if(rowIndex==0){
                    return colIndex * space;
                }
		if (colIndex == 0) {
			return rowIndex * space;
		}else{
                    return 0;
                }
	}

	/**
	 * Edge cells point one step back toward the origin. Cell (0,0) gets null, and a null
	 * predecessor is what ends the traceback.
	 */
	protected Cell getInitialPointer(int rowIndex,int colIndex) {
		if (rowIndex == 0 && colIndex!=0) {
			return scoreTable[rowIndex][colIndex - 1];
		} else if(rowIndex!=0 && colIndex==0){
			return scoreTable[rowIndex - 1][colIndex];
		}else{
			return null;
                }
	}

	protected void fillInCell(Cell currentCell, Cell cellAbove, Cell cellToLeft,
			Cell cellToAboveLeft) {
		// A gap costs space (-2) from the neighbour. The diagonal adds match (+1) or mismatch
		// (-1). For example, above-left 2 with a match gives 3, while above 1 gives 1-2 = -1, so
		// the diagonal wins.
		int rowSpaceScore = cellAbove.getScore() + space;
		int colSpaceScore = cellToLeft.getScore() + space;
		int cellToAboveLeftScore = cellToAboveLeft.getScore();
		// Row and column 0 stand for the empty prefix, so table index k compares sequence element
		// k-1.
		if (getRowValue(currentCell.getRow() - 1).equals(
				getColValue(currentCell.getCol() - 1))) {
			cellToAboveLeftScore += match;
		} else {
			cellToAboveLeftScore += mismatch;
		}
		// On ties the diagonal wins over either gap. Between the two gaps, above wins when it is
		// at least the left score.
		if (cellToAboveLeftScore >= rowSpaceScore) {
			if (cellToAboveLeftScore >= colSpaceScore) {
				currentCell.setScore(cellToAboveLeftScore);
				currentCell.setPreCell(cellToAboveLeft);
			} else {
				currentCell.setScore(colSpaceScore);
				currentCell.setPreCell(cellToLeft);
			}
		} else {
			if (rowSpaceScore >= colSpaceScore) {
				currentCell.setScore(rowSpaceScore);
				currentCell.setPreCell(cellAbove);
			} else {
				currentCell.setScore(colSpaceScore);
				currentCell.setPreCell(cellToLeft);
			}
		}
	}

	protected Object getTraceback() {	
		List<Integer> rtn1 = new ArrayList<Integer>(scoreTable.length);
		List<Integer> rtn2=new ArrayList<Integer>(scoreTable[0].length + 1);

		// this can be changed in case you want to choose a different cell to
		// start with for the traceback.
		// The default behavior starts it at last row and last column
		Cell currentCell = getTracebackStartingCell();
		int i=0;
		while (traceBackIsNotDone(currentCell)) {
			if (currentCell.getRow() - currentCell.getPreCell().getRow() == 1
					&& currentCell.getCol() - currentCell.getPreCell().getCol() == 1) {
				// move diagonally up-left
				if (getRowValue(currentCell.getRow() - 1).equals(
						getColValue(currentCell.getCol() - 1))) {
					rtn1.add(0);//blue
					rtn2.add(0);//blue
				} else {
					rtn1.add(1);
					rtn2.add(1);
				}			
			} else if (currentCell.getRow() - currentCell.getPreCell().getRow() == 1) {
				rtn1.add(2);
				rtn2.add(3);//blank
			} else if (currentCell.getCol() - currentCell.getPreCell().getCol() == 1) {
                                rtn1.add(3);//blank
                                rtn2.add(2);
			} 
			currentCell = currentCell.getPreCell();
			i++;
		}
		
		List<List<Integer>> rtn = new ArrayList<List<Integer>>(2);
		rtn.add(rtn1);
		rtn.add(rtn2);
		return rtn;
	}

	/**
	 * Traceback continues while the cell has a predecessor. Only the (0,0) origin has none.
	 */
	protected boolean traceBackIsNotDone(Cell currentCell) {
		if (currentCell.getPreCell() != null) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Starts from the bottom-right cell, which holds the score of aligning both full sequences.
	 */
	protected Cell getTracebackStartingCell() {
		return scoreTable[scoreTable.length - 1][(scoreTable[0].length) - 1];

	}
}
