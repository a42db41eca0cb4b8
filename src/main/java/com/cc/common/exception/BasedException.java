package com.cc.common.exception;

/**
 * base of the exceptions that ExceptionControllerAdvisor answers
 */
public class BasedException extends RuntimeException {
}
