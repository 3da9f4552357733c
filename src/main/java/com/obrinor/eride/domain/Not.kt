/*
 * Holds an optional value that Boolean.not creates and Not.yes resolves.
 */
package com.obrinor.eride.domain

class Not<T>(val t: T? = null)
