/*
 * Turns exceptions from controllers into HTTP error responses, returning maps that Spring writes
 * as the response body. BadUserInputException and binding failures give 400 with a summary, a
 * timestamp, details and the request path. NoResultFound gives 404.
 */
package com.cc.common.exception;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.http.HttpStatus;
import org.springframework.validation.BindException;
import org.springframework.validation.FieldError;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.ResponseStatus;
import org.springframework.web.bind.annotation.RestControllerAdvice;

@RestControllerAdvice
public class ExceptionControllerAdvisor {

    @ExceptionHandler(BadUserInputException.class)
    @ResponseStatus(HttpStatus.BAD_REQUEST)
    Map<String, Object> invalidUserInput(BadUserInputException ex, HttpServletRequest request) {
        Map<String, Object> error = new HashMap<>();
        error.put("summary",  "User input is invalid");
        // The timestamp and message come from the exception's own fields, not from the time of
        // handling.
        error.put("timestamp", ex.timestamp);
        error.put("message",  ex.msg);
        error.put("path",     request.getRequestURI());
        return error;
    }

    @ExceptionHandler(BindException.class)
    @ResponseStatus(HttpStatus.BAD_REQUEST)
    public Object invalidUserInput(BindException bindException,HttpServletRequest request) {
        // 错误详情对象
        List<FieldError> errorFields = bindException.getFieldErrors();
        Map<String, Object> result = new HashMap<>();
        Map<String, Object> errors = new HashMap<>();
        // Errors are keyed by field name, so when one field has several errors only the last one
        // stays. For example, two errors on "name" leave one entry.
        for (FieldError error : errorFields) {
            String message = error.getDefaultMessage();
            String field = error.getField();
            errors.put(field, message);
        }
        result.put("summary", "invalid user input");
        result.put("errors",  errors);
        // Unlike the BadUserInputException handler, this timestamp is taken when the error is
        // handled.
        result.put("timestamp", new Date());
        result.put("path",      request.getRequestURI());
        return result;
    }

    /**
     * Returns nothing, so the response has status 404 and no body.
     */
    @ExceptionHandler(NoResultFound.class)
    @ResponseStatus(HttpStatus.NOT_FOUND)
    public void noResultFound() {

    }


}
