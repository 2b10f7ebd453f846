/*
 * Runtime-retained qualifier that marks the string-keyed event listener map.
 */
package com.raltetia.roktsdk.di

@Retention(AnnotationRetention.RUNTIME)
internal annotation class RoktEventListenerMap
