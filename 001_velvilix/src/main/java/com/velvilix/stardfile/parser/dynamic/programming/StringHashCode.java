/*
 * Gives each string an int key within one instance: equal strings share one key, and a key already
 * held by another string is stepped up by one until it is free.
 */
package com.velvilix.stardfile.parser.dynamic.programming;

import java.util.HashMap;

public class StringHashCode {

	private HashMap<Integer, String> hashMap=new HashMap<Integer,String>();
	
	public StringHashCode(){
		
	}
	
	public int getHashCode(String str){
		int hash=str==null?0:str.hashCode();
		String hashStr=hashMap.get(hash);
		while(hashStr!=null&&!hashStr.equals(str)){
			hash=hadleHashClash(hash);
			hashStr=hashMap.get(hash);
		}
		hashMap.put(hash, str);
		return hash;
	}
	
	private final synchronized int hadleHashClash(int hash){
		//最简单的处理哈希冲突的方法，进行递增
		return hash+1;
	}
	
}
