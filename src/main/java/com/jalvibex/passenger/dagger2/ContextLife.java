/*
 * Qualifier annotation that tells apart bindings of the same type by a string tag, kept at runtime
 * so the tag can be read reflectively.
 */
package com.jalvibex.passenger.dagger2;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * @describe:描述说明/用途   标识全局作用域的Context
 */

@Qualifier
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface ContextLife {
    String value() default "Application";
}
