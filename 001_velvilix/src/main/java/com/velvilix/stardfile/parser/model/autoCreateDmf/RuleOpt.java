/*
 * Loads the rule files for automatic DMF building and parses them into CommonRule arrays or
 * PtCtMappingRule lists. Each getter takes an optional path; when it is null, the getter tries a
 * fixed file name under PathOpt's user path and, if that file is absent, a classpath resource
 * under res/, turned into a readable path by resourcePath. The text is read as UTF-8 through
 * FileOpt and passed to the rule class's parser, and read failures become RuntimeExceptions that
 * name the path.
 */
package com.velvilix.stardfile.parser.model.autoCreateDmf;

import com.velvilix.common.tool.FileOpt;
import com.velvilix.common.tool.PathOpt;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds no state; every method is static and every getter call reads its file again, so edits on
 * disk are picked up by the next call.
 */
public class RuleOpt {

	/**
	 * 获取配置文件的转换规则
	 * 
	 * @param transformRuleFilePath
	 * @return CommonRule[]
	 */
	public static CommonRule[] getTransformRules(String transformRuleFilePath) {
		// Only null triggers the lookup, and a path given by the caller is used as is. With null,
		// the order is the RecorderTransformRules file under the user path, then the
		// res/RecorderTransformRules resource.
		if (transformRuleFilePath == null) {
			// 如果用户输出没有，先找用户配置这个路劲，然后再找项目内部的
			transformRuleFilePath = PathOpt.instance.getUserPath() + "/RecorderTransformRules";
			File ruleFile = new File(transformRuleFilePath);
			if (!ruleFile.exists()) {
				// If the bundled resource is absent too, the user path is kept, so reading it gives
				// the "file missing" RuntimeException below.
				URL ruleUrl = RuleOpt.class.getClassLoader().getResource("res/RecorderTransformRules");
				if (ruleUrl != null)
					transformRuleFilePath = resourcePath(ruleUrl);
			}
		}

		String content = "";
		try {
			content = FileOpt.readToString(transformRuleFilePath, "utf-8");
			List<CommonRule> ruleList = CommonRule.file2list(content);
			// The array is sized to the list, so toArray fills this same array rather than
			// allocating a new one.
			CommonRule[] ruleArr = new CommonRule[ruleList.size()];
			ruleList.toArray(ruleArr);
			return ruleArr;
		} catch (FileNotFoundException e) {
			throw new RuntimeException(transformRuleFilePath + "配置文件不存在");
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException(transformRuleFilePath + "读取编码不支持");
		} catch (IOException e) {
			throw new RuntimeException("读取" + transformRuleFilePath + "配置文件错误", e);
		}
	}

	/**
	 * A bundled rule file is read in place when it is a plain file; inside a jar it is first
	 * copied to a temporary file, so the loaders can always read it by path.
	 */
	public static String resourcePath(URL url) {
		try {
			// For file: URLs, going through toURI decodes escapes such as %20, so the returned
			// path names the real file.
			if ("file".equals(url.getProtocol()))
				return new File(url.toURI()).getPath();
			// Any other protocol gets a new temp file with the prefix "rules" and the default
			// ".tmp" suffix on every call, deleted only when the JVM exits normally.
			File tmp = File.createTempFile("rules", null);
			tmp.deleteOnExit();
			// REPLACE_EXISTING is required because createTempFile has already made the empty file,
			// and Files.copy would otherwise fail with FileAlreadyExistsException.
			try (InputStream in = url.openStream()) {
				Files.copy(in, tmp.toPath(), StandardCopyOption.REPLACE_EXISTING);
			}
			return tmp.getPath();
		} catch (Exception e) {
			throw new RuntimeException("读取" + url + "配置文件错误", e);
		}
	}

	/**
	 * Uses the same lookup as getTransformRules with the name RecorderAnalogOutRules, but
	 * CommonRule.file2Arrays returns the array directly.
	 */
	public static CommonRule[] getRecorderAnalogOutRules(String analogChannelOutFilePath) {
		if (analogChannelOutFilePath == null) {
			// 如果用户输出没有，先找用户配置这个路劲，然后再找项目内部的
			analogChannelOutFilePath = PathOpt.instance.getUserPath() + "/RecorderAnalogOutRules";
			File ruleFile = new File(analogChannelOutFilePath);
			if (!ruleFile.exists()) {
				URL ruleUrl = RuleOpt.class.getClassLoader().getResource("res/RecorderAnalogOutRules");
				if (ruleUrl != null)
					analogChannelOutFilePath = resourcePath(ruleUrl);
			}
		}
		String content = "";
		try {
			content = FileOpt.readToString(analogChannelOutFilePath, "utf-8");
			return CommonRule.file2Arrays(content);
		} catch (FileNotFoundException e) {
			throw new RuntimeException(analogChannelOutFilePath + "配置文件不存在");
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException(analogChannelOutFilePath + "读取编码不支持");
		} catch (IOException e) {
			throw new RuntimeException("读取" + analogChannelOutFilePath + "配置文件错误", e);
		}
	}

	public static CommonRule[] getRecorderDigitalOutRules(String digitalChannelOutFilePath) {
		if (digitalChannelOutFilePath == null) {
			// 如果用户输出没有，先找用户配置这个路劲，然后再找项目内部的
			digitalChannelOutFilePath = PathOpt.instance.getUserPath() + "/RecorderDigitalOutRules";
			File ruleFile = new File(digitalChannelOutFilePath);
			if (!ruleFile.exists()) {
				// This resource is resolved through FileOpt's class loader, while the other
				// getters use RuleOpt's.
				URL ruleUrl = FileOpt.class.getClassLoader().getResource("res/RecorderDigitalOutRules");
				if (ruleUrl != null)
					digitalChannelOutFilePath = resourcePath(ruleUrl);
			}
		}
		String content = "";
		try {
			content = FileOpt.readToString(digitalChannelOutFilePath, "utf-8");
			return CommonRule.file2Arrays(content);
		} catch (FileNotFoundException e) {
			throw new RuntimeException(digitalChannelOutFilePath + "配置文件不存在");
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException(digitalChannelOutFilePath + "读取编码不支持");
		} catch (IOException e) {
			throw new RuntimeException("读取" + digitalChannelOutFilePath + "配置文件错误", e);
		}
	}

	/**
	 * PtCtMappingRules holds both kinds of rule; file2list fills the PT and CT lists in one pass,
	 * and this getter returns only the PT list.
	 */
	public static List<PtCtMappingRule> getPtMappingRules(String ptCtRuleFilePath) {
		if (ptCtRuleFilePath == null) {
			// 如果用户输出没有，先找用户配置这个路劲，然后再找项目内部的
			ptCtRuleFilePath = PathOpt.instance.getUserPath() + "/PtCtMappingRules";
			File ruleFile = new File(ptCtRuleFilePath);
			if (!ruleFile.exists()) {
				URL ruleUrl = RuleOpt.class.getClassLoader().getResource("res/PtCtMappingRules");
				if (ruleUrl != null)
					ptCtRuleFilePath = resourcePath(ruleUrl);
			}
		}

		String content = "";
		try {
			content = FileOpt.readToString(ptCtRuleFilePath, "utf-8");
			List<PtCtMappingRule> ptRules = new ArrayList<>();
			List<PtCtMappingRule> ctRules = new ArrayList<>();
			PtCtMappingRule.file2list(content, ptRules, ctRules);
			return ptRules;
		} catch (FileNotFoundException e) {
			throw new RuntimeException(ptCtRuleFilePath + "配置文件不存在");
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException(ptCtRuleFilePath + "读取编码不支持");
		} catch (IOException e) {
			throw new RuntimeException("读取" + ptCtRuleFilePath + "配置文件错误", e);
		}
	}

	/**
	 * Reads and parses the same file as getPtMappingRules but returns the CT list, so fetching
	 * both kinds reads the file twice.
	 */
	public static List<PtCtMappingRule> getCtMappingRules(String ptCtRuleFilePath) {
		if (ptCtRuleFilePath == null) {
			// 如果用户输出没有，先找用户配置这个路劲，然后再找项目内部的
			ptCtRuleFilePath = PathOpt.instance.getUserPath() + "/PtCtMappingRules";
			File ruleFile = new File(ptCtRuleFilePath);
			if (!ruleFile.exists()) {
				URL ruleUrl = RuleOpt.class.getClassLoader().getResource("res/PtCtMappingRules");
				if (ruleUrl != null)
					ptCtRuleFilePath = resourcePath(ruleUrl);
			}
		}

		String content = "";
		try {
			content = FileOpt.readToString(ptCtRuleFilePath, "utf-8");
			List<PtCtMappingRule> ptRules = new ArrayList<>();
			List<PtCtMappingRule> ctRules = new ArrayList<>();
			PtCtMappingRule.file2list(content, ptRules, ctRules);
			return ctRules;
		} catch (FileNotFoundException e) {
			throw new RuntimeException(ptCtRuleFilePath + "配置文件不存在");
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException(ptCtRuleFilePath + "读取编码不支持");
		} catch (IOException e) {
			throw new RuntimeException("读取" + ptCtRuleFilePath + "配置文件错误", e);
		}
	}

}
