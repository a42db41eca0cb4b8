/*
 * Declares a Bean Validation constraint for String fields and parameters, checked at runtime by
 * EnumValidatorImpl against the enum type given in clazz().
 */
package com.cc.common.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.validation.Constraint;
import javax.validation.Payload;

/**
 * The String must equal one constant of clazz(), by toString().
 */
@Target({ElementType.FIELD, ElementType.PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
@Constraint(validatedBy = EnumValidatorImpl.class)
public @interface Enum {

    String message() default "must be one of the enum's constants";

    Class<?>[] groups() default {};

    Class<? extends Payload>[] payload() default {};

    // Required, with no default, so every use must name the enum type.
    Class<? extends java.lang.Enum> clazz();
}
