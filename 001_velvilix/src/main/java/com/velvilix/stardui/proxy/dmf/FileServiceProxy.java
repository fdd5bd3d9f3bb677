/*
 * Registers a file service under a fixed proxy name so callers can fetch it through
 * getFileService; the no-argument constructor uses the local disk implementation.
 */
package com.velvilix.stardui.proxy.dmf;

import org.puremvc.java.patterns.proxy.Proxy;

/**
 * Dmf 文件服务proxy>
 *
 */
public class FileServiceProxy extends Proxy {
	/**
	 * Dmf 文件服务proxy>
	 */
	public static String NAME = FileServiceProxy.class.getName();

	/**
	 * constuct
	 */
	public FileServiceProxy() {
		super(NAME, new LocalFileService());
	}

	public FileServiceProxy(IFileService fileService) {
		super(NAME, fileService);
	}

	public IFileService getFileService() {
		return (IFileService) getData();
	}

}
