/*
 * Holds an optional value that Boolean.yes creates and Yes.not resolves.
 */
package com.obrinor.eride.domain

class Yes<T>(val t: T? = null)
