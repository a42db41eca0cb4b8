package com.cc.common.exception;

/**
 * specified resource could not be found
 */
public class NoResultFound extends BasedException {


}
