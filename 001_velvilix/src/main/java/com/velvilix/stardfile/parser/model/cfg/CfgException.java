/*
 * Checked exception type whose four constructors pass an optional message and cause straight to
 * Exception.
 */
package com.velvilix.stardfile.parser.model.cfg;

public class CfgException extends Exception {
	private static final long serialVersionUID = 1759312607108549127L;

	public CfgException() {
		super();
	}

	public CfgException(String msg) {
		super(msg);
	}

	public CfgException(Throwable cause) {
		super(cause);
	}

	public CfgException(String msg, Throwable cause) {
		super(msg, cause);
	}
}
