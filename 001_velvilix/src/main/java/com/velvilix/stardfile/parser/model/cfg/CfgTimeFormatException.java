/*
 * Checked exception for a CFG time value in an unusable format; it adds nothing to Exception
 * beyond the four usual constructors and a serial version.
 */
package com.velvilix.stardfile.parser.model.cfg;

/**
 * cfg时间格式异常
 * 
 */
public class CfgTimeFormatException extends Exception {

    public CfgTimeFormatException() {
    }

    public CfgTimeFormatException(String message) {
        super(message);
    }

    public CfgTimeFormatException(Throwable cause) {
        super(cause);
    }

    public CfgTimeFormatException(String message, Throwable cause) {
        super(message, cause);
    }

    private static final long serialVersionUID = 5970729660390746849L;

}
