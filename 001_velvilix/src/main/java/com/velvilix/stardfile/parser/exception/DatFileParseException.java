/*
 * Checked exception with no extra fields or logic; its constructors mirror the five Exception
 * constructors.
 */
package com.velvilix.stardfile.parser.exception;

public class DatFileParseException extends Exception {

	/**
	 * This id value matches those of CfgFileParseException and ChannelCutOutException.
	 */
	private static final long serialVersionUID = -2623296460502272016L;

	public DatFileParseException() {
		super();
	}

	public DatFileParseException(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
		super(message, cause, enableSuppression, writableStackTrace);
	}

	public DatFileParseException(String message, Throwable cause) {
		super(message, cause);
	}

	public DatFileParseException(String message) {
		super(message);
	}

	public DatFileParseException(Throwable cause) {
		super(cause);
	}
}
