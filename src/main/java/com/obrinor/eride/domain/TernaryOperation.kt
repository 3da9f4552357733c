/*
 * Infix ternary operators, where flag yes a not b picks a or b; for example, false yes 1 not 2
 * gives 2.
 */
package com.obrinor.eride.domain

infix fun <T> Boolean.yes(t: T) = if (this) Yes(t) else Yes()

infix fun <T> Yes<T>.not(t: T) = this.t ?: t

infix fun <T> Boolean.not(t: T) = if (this.not()) Not(t) else Not()

infix fun <T> Not<T>.yes(t: T) = this.t ?: t
