/*
 * Checked exception adding no behaviour; the constructors forward message, cause and flags to
 * Exception as given.
 */
package com.velvilix.stardfile.parser.exception;

/**
 * 选择通道集（成组）异常
 *
 */
public class SelectChnSetFailException extends Exception {

	public SelectChnSetFailException() {
		super();
	}

	public SelectChnSetFailException(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
		super(message, cause, enableSuppression, writableStackTrace);
	}

	public SelectChnSetFailException(String message, Throwable cause) {
		super(message, cause);
	}

	public SelectChnSetFailException(String message) {
		super(message);
	}

	/**
	 * With a non-null cause, the detail message becomes cause.toString().
	 */
	public SelectChnSetFailException(Throwable cause) {
		super(cause);
	}
	
}
