/*
 * Checked exception with no state or behaviour of its own; each constructor hands its arguments to
 * the matching Exception constructor.
 */
package com.velvilix.stardfile.parser.exception;

public class CfgFileParseException extends Exception {

	/**
	 * Serialization id, also used by ChannelCutOutException and DatFileParseException.
	 */
	private static final long serialVersionUID = -2623296460502272016L;

	public CfgFileParseException() {
		super();
	}

	public CfgFileParseException(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
		super(message, cause, enableSuppression, writableStackTrace);
	}

	public CfgFileParseException(String message, Throwable cause) {
		super(message, cause);
	}

	public CfgFileParseException(String message) {
		super(message);
	}

	public CfgFileParseException(Throwable cause) {
		super(cause);
	}
}
