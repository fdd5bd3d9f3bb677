/*
 * One cell of a dynamic-programming table. It holds its fixed row and column, its score, and a
 * link to a preceding cell that traceback follows.
 */
package com.velvilix.stardfile.parser.dynamic.programming;

/**
 * 动态规划表中的一格：得分和回溯的前一格
 */
public class Cell {
	private Cell preCell;
	private int score;
	private final int row;
	private final int col;

	public Cell(int row, int col) {
		this.row = row;
		this.col = col;
	}

	public int getScore() {
		return score;
	}

	public void setScore(int score) {
		this.score = score;
	}

	public Cell getPreCell() {
		return preCell;
	}

	public void setPreCell(Cell preCell) {
		this.preCell = preCell;
	}

	public int getRow() {
		return row;
	}

	public int getCol() {
		return col;
	}
}
