/*
 * Unchecked exception that carries an ErrorInfo; both shorter constructors funnel into the
 * three-argument one, which builds the message and stores the code.
 */
package com.dortador.androidrz.exceptions;

import errors.ErrorInfo;

public class ErrorCodeException extends AbstractException {

    private ErrorInfo errorCode;

    public ErrorCodeException(ErrorInfo errorCode) {
        this(null, null, errorCode);
    }

    public ErrorCodeException(String message, ErrorInfo errorCode) {
        this(message, null, errorCode);
    }

    public ErrorCodeException(String message, Throwable throwable, ErrorInfo errorCode) {
        // A null message falls back to errorCode.toString(), so errorCode must be non-null
        // whenever no message is given, or this line throws NullPointerException.
        super(message != null ? message : errorCode.toString(), throwable);
        this.errorCode = errorCode;
    }

    public ErrorInfo getErrorCode() {
        return errorCode;
    }

}
