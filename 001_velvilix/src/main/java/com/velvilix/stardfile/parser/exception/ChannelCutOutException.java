/*
 * Checked exception that adds nothing to Exception; every constructor simply forwards message,
 * cause and flags to its superclass.
 */
package com.velvilix.stardfile.parser.exception;

public class ChannelCutOutException extends Exception {

	/**
	 * Same serialization id value as CfgFileParseException and DatFileParseException.
	 */
	private static final long serialVersionUID = -2623296460502272016L;

	public ChannelCutOutException() {
		super();
	}

	public ChannelCutOutException(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
		super(message, cause, enableSuppression, writableStackTrace);
	}

	public ChannelCutOutException(String message, Throwable cause) {
		super(message, cause);
	}

	public ChannelCutOutException(String message) {
		super(message);
	}

	/**
	 * getMessage returns cause.toString() when the cause is non-null.
	 */
	public ChannelCutOutException(Throwable cause) {
		super(cause);
	}
	
}
