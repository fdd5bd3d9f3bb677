/*
 * Checked exception carrying only a message and/or cause; callers must catch or declare it, and
 * each constructor passes its arguments to Exception unchanged.
 */
package com.velvilix.stardui.exception;

public class AccessFileException extends Exception {

	private static final long serialVersionUID = 4899780340268462544L;

	public AccessFileException() {
		super();
	}

	public AccessFileException(String message, Throwable cause) {
		super(message, cause);
	}

	public AccessFileException(String message) {
		super(message);
	}

	public AccessFileException(Throwable cause) {
		super(cause);
	}

}
