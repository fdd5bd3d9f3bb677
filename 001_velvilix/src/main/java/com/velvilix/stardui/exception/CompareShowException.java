/*
 * Unchecked exception carrying only a message and/or cause, so methods may throw it undeclared;
 * each constructor passes its arguments to RuntimeException unchanged.
 */
package com.velvilix.stardui.exception;

public class CompareShowException extends RuntimeException {

	private static final long serialVersionUID = -8035223497894620571L;

	public CompareShowException() {
		super();
	}

	public CompareShowException(String message, Throwable cause) {
		super(message, cause);
	}

	public CompareShowException(String message) {
		super(message);
	}

	public CompareShowException(Throwable cause) {
		super(cause);
	}

}
