/*
 * Checked exception that carries only a message, so callers must catch or declare it.
 */
package com.velvilix.stardfile.parser.model.comparexml;

/**
 * 输入的 xml 格式错误
 */
public class XmlFormatException extends Exception {

	private static final long serialVersionUID = 1L;

	public XmlFormatException(String message) {
		super(message);
	}
}
