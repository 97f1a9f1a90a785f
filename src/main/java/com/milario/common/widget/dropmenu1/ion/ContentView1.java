/*
 * Declares a runtime-retained annotation for types that carries one int, readable through
 * reflection.
 */
package com.milario.common.widget.dropmenu1.ion;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * ContentView注解
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface ContentView1 {
    /**
     * Required, since no default is declared.
     */
    int value();
}
