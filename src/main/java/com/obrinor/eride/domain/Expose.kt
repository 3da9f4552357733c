/*
 * Keeps its two flags at runtime so that reflection can read them, and each flag is false unless
 * set.
 */
package com.obrinor.eride.domain

@Retention(AnnotationRetention.RUNTIME)
annotation class Expose(val deserialize: Boolean = false, val serialize: Boolean = false)
