/*
 * Declares a binary-retained javax.inject qualifier annotation for distinguishing injected
 * bindings.
 */
package cn.com.daltator.lib_module.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class MenuInfo
