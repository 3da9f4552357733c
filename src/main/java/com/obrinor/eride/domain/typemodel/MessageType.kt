/*
 * Message tabs with a fixed index; the app flavor decides which tabs are offered.
 */
package com.obrinor.eride.domain.typemodel

import com.obrinor.eride.domain.croe.AppFlavors
import com.obrinor.eride.domain.croe.isChinaFlavor

/**
 * 消息类型
 */
enum class MessageType(val index: Int) {
    /**
     * 社区
     */
    UGC(0),

    /**
     * 系统
     */
    SYSTEM(1),

    /**
     * 车
     */
    CAR(2);

    companion object {
        /**
         * The China flavor gets all three tabs, while others drop UGC, so there SYSTEM sits at
         * position 0 despite index 1.
         */
        fun getFlavorValues(flavors: AppFlavors) =
            if (flavors.isChinaFlavor()) arrayOf(UGC, SYSTEM, CAR) else arrayOf(SYSTEM, CAR)
    }
}
