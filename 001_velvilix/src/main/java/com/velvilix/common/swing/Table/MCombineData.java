/*
 * Declares an entry point whose main method has an empty body, so running it does nothing.
 */
package com.velvilix.common.swing.Table;

public class MCombineData {

	public static void main(String[] args) {
	}

}
