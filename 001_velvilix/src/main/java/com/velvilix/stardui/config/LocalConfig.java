/*
 * Reads config.properties through the context class loader and reports which area the deployment
 * is set to. getInstance lazily builds one shared instance, and isNw and isCommon both compare
 * against getArea, which falls back to "common" when the key is absent.
 */
package com.velvilix.stardui.config;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Properties;

/**
 * @ClassName: LocalConfig
 * @Description:配置文件config.properties
 */
public class LocalConfig {

	public static final String NW = "nw";
	public static final String COMMON = "common";

	private static LocalConfig instance;

	public static LocalConfig getInstance() {
		if (instance == null) {
			instance = new LocalConfig();
		}
		return instance;
	}

	Properties prop = new Properties();

	public LocalConfig() {
		System.out.println("this.class " + this.getClass());
		try {
			prop.load(
					Thread.currentThread().getContextClassLoader().getResourceAsStream("config.properties"));
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public boolean isNw() {
		if (NW.equals(this.getArea())) {
			return true;
		}
		return false;
	}

	public boolean isCommon() {
		if (COMMON.equals(this.getArea())) {
			return true;
		}
		return false;
	}

	public String getArea() {
		// With no area key, isCommon is true and isNw is false.
		return prop.getProperty("area", COMMON);
	}

}
