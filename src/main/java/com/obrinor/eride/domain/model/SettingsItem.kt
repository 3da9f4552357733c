package com.obrinor.eride.domain.model

import com.obrinor.eride.domain.typemodel.FunType
import com.obrinor.eride.domain.typemodel.FunctionCategory
import com.squareup.moshi.Json

data class SettingsItem(
    @Json(name = "functionType")val funType:FunType,
    @Json(name="functionName")val funName:String,
    /** The function's code on the bike, as the Bluetooth settings frames carry it. */
    @Json(name = "functionCode") val funCode: Int = 0,
    val values:List<SettingsValue>,
    private val member:Int,
    private val isBought:Boolean):OptionalFunction, FunctionConfig{
    override val category:FunctionCategory
        get() = FunctionCategory.codeOf(member)

    /**
     * Only PAYMENT-category items can be granted, and then only when bought.
     */
    override val granted:Boolean
        get()=if(category==FunctionCategory.PAYMENT)isBought else false

    /**
     * A setting is sent over the link the car's config of funCode picks; the item itself is
     * usable unless it is an unbought payment function.
     */
    override val availableChannels: List<FunctionChannels>
        get() = listOf(FunConfig(ChannelType.Net, category, category != FunctionCategory.PAYMENT || isBought)).filter { it.granted }
    override val unavailableChannels: List<FunctionChannels>
        get() = listOf(FunConfig(ChannelType.Net, category, category != FunctionCategory.PAYMENT || isBought)).filter { !it.granted }

    /**
     * The value a switcher changes to: the one not selected now.
     */
    val modifyTarget: SettingsValue
        get() = firstNotSelected

    /**
     * Throws NullPointerException when no value is selected.
     */
    val firstSelected: SettingsValue
        get() = values.find { it.isSelected }!!
    /**
     * Throws NullPointerException when every value is selected.
     */
    val firstNotSelected: SettingsValue
        get() = values.find { !it.isSelected }!!
}
