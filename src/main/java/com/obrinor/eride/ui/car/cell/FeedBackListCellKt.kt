/*
 * Maps each FeedbackStatus to the text colour and label that FeedBackListCell uses. Both when
 * expressions name all three statuses and have no else branch, so a new status needs a branch here
 * before the code compiles.
 */
@file:JvmName("FeedBackListCellKt")

package com.obrinor.eride.ui.car.cell

import android.graphics.Color
import com.obrinor.eride.R
import com.obrinor.eride.domain.typemodel.FeedbackStatus
import com.obrinor.eride.util.getColor
import com.obrinor.eride.util.getString

val FeedbackStatus.statusColor: Int
    get() = when (this) {
        FeedbackStatus.NOT_CONDUCT -> getColor(R.color.colorAccent)
        // NOT_CONDUCT takes a colour resource. The other two statuses use fixed literal colours,
        // which are parsed again on every access.
        FeedbackStatus.CONDUCTING -> Color.parseColor("#EF5600")
        FeedbackStatus.CONDUCTED -> Color.parseColor("#22D397")
    }

val FeedbackStatus.statusName: String
    get() = when (this) {
        FeedbackStatus.NOT_CONDUCT -> getString(R.string.not_conduct)
        FeedbackStatus.CONDUCTING -> getString(R.string.conducting)
        FeedbackStatus.CONDUCTED -> getString(R.string.conducted)
    }
