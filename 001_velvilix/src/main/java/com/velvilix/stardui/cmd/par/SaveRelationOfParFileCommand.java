package com.velvilix.stardui.cmd.par;

import org.puremvc.java.patterns.command.SimpleCommand;

/**
 * 保存关联的PAR文件命令
 */
public class SaveRelationOfParFileCommand extends SimpleCommand {

	/**
	 * 命令名称
	 */
	public static final String NAME = SaveRelationOfParFileCommand.class.getName();

	/**
	 * 文件保存成功命令名称
	 */
	public static final String SUCCESS = SaveRelationOfParFileCommand.class.getName()
			+ ".success";

	/**
	 * 文件保存失败命令名称
	 */
	public static final String FAIL = SaveRelationOfParFileCommand.class.getName()
			+ ".fail";

}
