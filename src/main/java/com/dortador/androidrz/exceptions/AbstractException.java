/*
 * Unchecked base exception whose constructors only forward to RuntimeException, so subclasses add
 * their own fields and callers need not declare them.
 */
package com.dortador.androidrz.exceptions;

import java.io.Serializable;

public abstract class AbstractException extends RuntimeException implements
        Serializable {

    public AbstractException() {
        super();
    }


    public AbstractException(String message, Throwable throwable) {
        super(message, throwable);
    }


    public AbstractException(Throwable throwable) {
        super(throwable);
    }
}
