/*
 * One histogram bar: an Int value with a full label and a short label.
 */
package com.obrinor.eride.domain.model

interface HistogramData {
    val value:Int
    val label:String
    val shortLabel:String
}
