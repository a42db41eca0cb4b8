/*
 * Checks that a String equals the toString form of one of the constants of the enum class named by
 * the Enum annotation. initialize must run before isValid, because choices stays null until
 * initialize fills it.
 */
package com.cc.common.annotation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;

public class EnumValidatorImpl implements ConstraintValidator<Enum,String> {

    List<Object> choices = null;
    @Override
    public boolean isValid(String value, ConstraintValidatorContext context) {
        for (Object object : choices) {
            // The check compares toString output, not name(), so an enum that overrides toString
            // matches that text instead. A null value matches nothing and is rejected.
            if(object.toString().equals(value))
                return true;
        }
        return false;
    }

    @Override
    public void initialize(Enum constraintAnnotation) {
        this.choices = new ArrayList<>();
        Class<? extends java.lang.Enum> clazz = constraintAnnotation.clazz();
        java.lang.Enum[] enumValArr = clazz.getEnumConstants();
        choices.addAll(Arrays.asList(enumValArr));
    }
}
