/*
 * Gives the current working directory, read from the user.dir system property, through one shared
 * instance.
 */
package com.velvilix.common.tool;

/**
 * 用户配置路径工具
 */
public class PathOpt {
	public static PathOpt instance = new PathOpt();

	/**
	 * 用户配置目录（当前工作目录），不带结尾分隔符
	 */
	public String getUserPath() {
		return System.getProperty("user.dir");
	}
}
