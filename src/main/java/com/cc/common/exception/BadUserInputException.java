/*
 * Unchecked exception carrying a user-input error message and its construction time.
 */
package com.cc.common.exception;

import java.util.Date;

/**
 * user input is invalid
 */
public class BadUserInputException extends BasedException {

    final Date timestamp = new Date();
    final String msg;

    public BadUserInputException(String msg) {
        this.msg = msg;
    }
}
