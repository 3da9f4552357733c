package com.obrinor.eride.data.apidata

/**
 * total is stored separately, so it need not equal records.size.
 */
data class RecordsPageModel<I> (val records: List<I>, val total : Int)
