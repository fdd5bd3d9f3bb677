/*
 * A checked Exception subtype that adds nothing beyond the four standard message and cause
 * constructors, so callers must catch or declare it.
 */
package com.velvilix.stardfile.parser.model.cfg;

public class CfgColumnNumException extends Exception {

	private static final long serialVersionUID = 4060774799157838251L;

	public CfgColumnNumException() {
		super();
	}

	public CfgColumnNumException(String message) {
		super(message);
	}

	public CfgColumnNumException(Throwable cause) {
		super(cause);
	}

	public CfgColumnNumException(String message, Throwable cause) {
		super(message, cause);
	}

}
