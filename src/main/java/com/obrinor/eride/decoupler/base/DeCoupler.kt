/*
 * Narrows IdDeCoupler so that its request id may be any value.
 */
package com.obrinor.eride.decoupler.base

interface DeCoupler<DATA> : IdDeCoupler<Any, DATA>
