/*
 * Checked exception whose constructors forward straight to Exception; it declares no serialization
 * id.
 */
package com.velvilix.stardfile.parser.exception;

public class CompressDatException extends Exception {

	/**
	 * The implicit super() call leaves both message and cause null.
	 */
	public CompressDatException() {
	}

	public CompressDatException(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
		super(message, cause, enableSuppression, writableStackTrace);
	}

	public CompressDatException(String message, Throwable cause) {
		super(message, cause);
	}

	public CompressDatException(String message) {
		super(message);
	}

	public CompressDatException(Throwable cause) {
		super(cause);
	}

	
}
