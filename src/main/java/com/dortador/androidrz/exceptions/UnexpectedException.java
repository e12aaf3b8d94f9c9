/*
 * Unchecked exception holding an ErrorInfo that neither constructor sets, so it stays null until
 * setErrorCode is called.
 */
package com.dortador.androidrz.exceptions;

import errors.ErrorInfo;

public class UnexpectedException extends AbstractException {

    private ErrorInfo errorCode;

    public UnexpectedException() {
        super();
    }

    public void setErrorCode(ErrorInfo errorCode) {
        this.errorCode = errorCode;
    }

    public UnexpectedException(Throwable throwable) {
        super(throwable);
    }

}
