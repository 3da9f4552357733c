/*
 * Closed set of feedback kinds, each carrying a fixed string code.
 */
package com.obrinor.eride.modeltype

import java.io.Serializable

sealed class FeedbackMold constructor(val code: String):Serializable{

    data object Feedback: FeedbackMold("1")

    data object FaultOfCabinet: FeedbackMold("2")
}
