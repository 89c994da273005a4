/*
 * Qualifier annotation that lets Dagger keep one binding apart from other bindings of the same
 * type.
 */
package com.sylafen.xzyj.di.qualifier;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Qualifier
public @interface MyUrl {
}
