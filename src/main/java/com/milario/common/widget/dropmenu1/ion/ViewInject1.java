/*
 * Declares a runtime-retained annotation for fields that carries one required int, readable
 * through reflection.
 */
package com.milario.common.widget.dropmenu1.ion;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface ViewInject1 {
    int value();
}
