package com.obrinor.eride.util

/**
 * Two values handed on together where a LiveData carries either this pair or a plain value
 * (the commodity spec dialog reads (isVertex, isStockOut)).
 */
data class SneakyPair<out A, out B>(val first: A, val second: B)
