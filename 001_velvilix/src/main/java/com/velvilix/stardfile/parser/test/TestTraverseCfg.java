/*
 * Calls get(0) on an empty list; 5 is only an initial capacity.
 */
package com.velvilix.stardfile.parser.test;

import java.util.ArrayList;
import java.util.List;

public class TestTraverseCfg {
	
	public static void main(String[] args) {
		List<String> strings = new ArrayList<>(5);
		System.out.println(strings.get(0));
	}

}
