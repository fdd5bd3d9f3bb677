/*
 * initialize builds a rowSize by colSize grid, takes each cell's starting score and pointer from
 * the subclass, then has the subclass fill every inner cell; traceback is left to the subclass.
 */
package com.velvilix.stardfile.parser.dynamic.programming;

/**
 * 动态规划基类：建表、初始化边界、逐格填表，再由子类回溯
 */
public abstract class DynamicProgramming {
	protected int rowSize;
	protected int colSize;
	protected Cell[][] scoreTable;

	public DynamicProgramming(int rowSize, int colSize) {
		this.rowSize = rowSize;
		this.colSize = colSize;
	}

	public void initialize() {
		scoreTable = new Cell[rowSize][colSize];
		for (int i = 0; i < rowSize; i++) {
			for (int j = 0; j < colSize; j++) {
				scoreTable[i][j] = new Cell(i, j);
			}
		}
		// Every cell exists before any pointer is asked for, so getInitialPointer may return
		// another cell of scoreTable.
		for (int i = 0; i < rowSize; i++) {
			for (int j = 0; j < colSize; j++) {
				scoreTable[i][j].setScore(getInitialScore(i, j));
				scoreTable[i][j].setPreCell(getInitialPointer(i, j));
			}
		}
		// Starting at 1 leaves row 0 and column 0 at their initial values. Filling row by row,
		// left to right, means the above, left and diagonal neighbours are already done.
		for (int i = 1; i < rowSize; i++) {
			for (int j = 1; j < colSize; j++) {
				fillInCell(scoreTable[i][j], scoreTable[i - 1][j], scoreTable[i][j - 1], scoreTable[i - 1][j - 1]);
			}
		}
	}

	protected abstract int getInitialScore(int rowIndex, int colIndex);

	protected abstract Cell getInitialPointer(int rowIndex, int colIndex);

	protected abstract void fillInCell(Cell currentCell, Cell cellAbove, Cell cellToLeft, Cell cellToAboveLeft);

	protected abstract Object getTraceback();
}
