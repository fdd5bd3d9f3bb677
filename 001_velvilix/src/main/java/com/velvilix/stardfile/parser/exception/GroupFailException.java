/*
 * Checked exception with no extra state; every constructor passes its arguments unchanged to
 * Exception.
 */
package com.velvilix.stardfile.parser.exception;

/**
 * 例如：1组合内相位不匹配  2组合内抽中的通道测热情不匹配或者是PT,CT不匹配
 *
 */
public class GroupFailException extends Exception{

	public GroupFailException() {
		super();
	}

	/**
	 * With enableSuppression false, addSuppressed records nothing; with writableStackTrace false,
	 * the stack trace stays empty.
	 */
	public GroupFailException(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
		super(message, cause, enableSuppression, writableStackTrace);
	}

	public GroupFailException(String message, Throwable cause) {
		super(message, cause);
	}

	public GroupFailException(String message) {
		super(message);
	}

	public GroupFailException(Throwable cause) {
		super(cause);
	}

	
}
