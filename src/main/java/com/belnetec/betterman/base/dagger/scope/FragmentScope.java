package com.belnetec.betterman.base.dagger.scope;

import java.lang.annotation.Retention;

import javax.inject.Scope;

import static java.lang.annotation.RetentionPolicy.RUNTIME;

/**
 * 说明：Fragment 生命周期内的单例
 */
@Scope
@Retention(RUNTIME)
public @interface FragmentScope {
}
