/*
 * Concrete channel entry holding one channel, one category and a grant flag.
 */
package com.obrinor.eride.domain.model

import com.obrinor.eride.domain.typemodel.FunctionCategory

data class FunConfig(
    override val channel: ChannelType,
    override val category: FunctionCategory,
    override val granted: Boolean,
) : FunctionChannels {

    companion object {
        /**
         * A granted FREE entry on Net; placed in availableChannels, it makes isNetChannelEnable
         * return true.
         */
        fun netFree(): FunConfig {
            return FunConfig(
                channel = ChannelType.Net,
                category = FunctionCategory.FREE,
                granted = true,
            )
        }
    }
}
