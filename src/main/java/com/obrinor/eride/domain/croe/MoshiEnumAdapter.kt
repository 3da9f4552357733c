/*
 * Converts between the codes in JSON and the app's enum and sealed-class types for Moshi, which
 * calls a registered adapter's @FromJson and @ToJson methods by matching their parameter and
 * return types. Plain enums are written and read through the name in each constant's @Json
 * annotation, and parseEnum finds the entry by that name. Sealed types are matched by scanning
 * their object subclasses for the one whose code equals the JSON value, and are written back as
 * that code. Most sealed lookups throw on an unknown code, but LeaseOrderStatus falls back to
 * Unknown.
 */
package com.obrinor.eride.domain.croe

import com.obrinor.eride.domain.model.BatteryLeaseStatus
import com.obrinor.eride.domain.model.BuyAgainStatus
import com.obrinor.eride.domain.model.CabinetType
import com.obrinor.eride.domain.model.CouponCategory
import com.obrinor.eride.domain.model.DisplayType
import com.obrinor.eride.domain.model.LeaseOrderStatus
import com.obrinor.eride.domain.model.LeaseType
import com.obrinor.eride.domain.model.LightMode
import com.obrinor.eride.domain.model.OrderStatus
import com.obrinor.eride.domain.model.OtaState
import com.obrinor.eride.domain.model.PickWay
import com.obrinor.eride.domain.model.RefundStatus
import com.obrinor.eride.domain.model.ReplaceBatteryOrderStatus
import com.obrinor.eride.domain.model.VirtualType
import com.obrinor.eride.domain.typemodel.ChargingConfigType
import com.obrinor.eride.domain.typemodel.CouponStatus
import com.obrinor.eride.domain.typemodel.FeedbackStatus
import com.obrinor.eride.domain.typemodel.InsuranceStatus
import com.obrinor.eride.domain.typemodel.JumpType
import com.obrinor.eride.domain.typemodel.PayChannel
import com.obrinor.eride.domain.typemodel.PostType
import com.obrinor.eride.domain.typemodel.PublisherLabel
import com.obrinor.eride.domain.typemodel.UGCCategoryType
import com.squareup.moshi.FromJson
import com.squareup.moshi.Json
import com.squareup.moshi.ToJson
import kotlin.enums.EnumEntries

class MoshiEnumAdapter {

    @ToJson
    fun toJson(enum: Enum<*>): String? {
        // Each enum constant is a public static field named after the constant, so
        // getField(enum.name) reaches the field that carries the @Json annotation.
        val annotation = enum.javaClass
            .getField(enum.name)
            .getAnnotation(Json::class.java)

        // A constant without @Json serializes as null.
        return annotation?.name
    }

    // Finds the entry whose @Json name equals the code, or null when none matches.
    private fun <T : Enum<T>> parseEnum(enums: EnumEntries<T>, code: String): T? {
        // The scan is linear and returns the first match, so if two constants share a @Json name
        // the earlier one wins.
        enums.forEach { e ->
            if (e.javaClass.getField(e.name)
                    .getAnnotation(Json::class.java)?.name == code
            ) {
                return e
            }
        }

        return null
    }

    @FromJson
    fun couponCategoryFromJson(code: Int): CouponCategory? {
        // The code arrives as a JSON number and is turned into a string to compare with @Json
        // names, so 3 is matched against "3".
        return parseEnum(CouponCategory.entries, code.toString())
    }

    @FromJson
    fun otaStateFromJson(code: Int): OtaState {
        return OtaState.codeOf(code)
    }


    @FromJson
    fun UGCCategoryFromJson(code: String): UGCCategoryType? {
        return parseEnum(UGCCategoryType.entries, code)
    }

    @FromJson
    fun publisherLabelFromJson(code: String): PublisherLabel? {
        return parseEnum(PublisherLabel.entries, code)
    }

    @FromJson
    fun pickWayFromJson(code: String): PickWay? {
        return parseEnum(PickWay.entries, code)
    }

    @FromJson
    fun refundStatusFromJson(code: String): RefundStatus? {
        return parseEnum(RefundStatus.entries, code)
    }

    @FromJson
    fun buyAgainStatusFromJson(code: String): BuyAgainStatus? {
        return parseEnum(BuyAgainStatus.entries, code)
    }

    @FromJson
    fun couponStatusFromJson(code: String): CouponStatus? {
        return parseEnum(CouponStatus.entries, code)
    }

    @FromJson
    fun feedbackStatusFromJson(code: String): FeedbackStatus? {
        return parseEnum(FeedbackStatus.entries, code)
    }

    @FromJson
    fun insuranceStatusFromJson(code: String): InsuranceStatus? {
        return parseEnum(InsuranceStatus.entries, code)
    }

    @FromJson
    fun jumpTypeFromJson(code: String): JumpType? {
        return parseEnum(JumpType.entries, code)
    }

    @FromJson
    fun chargingConfigTypeFromJson(code: String): ChargingConfigType? {
        return parseEnum(ChargingConfigType.entries, code)
    }

    @FromJson
    fun postTypeFromJson(code: String): PostType? {
        return parseEnum(PostType.entries, code)
    }

    @FromJson
    fun orderStatusFromJson(code: String): OrderStatus? {
        return parseEnum(OrderStatus.entries, code)
    }

    @FromJson
    fun cabinetTypeFromJson(code: String): CabinetType {
        // sealedSubclasses comes from Kotlin reflection, and objectInstance is null for any
        // subclass that is not an object, so only object subclasses can match. If no object has
        // this code, the !! throws NullPointerException and the parse fails.
        return CabinetType::class.sealedSubclasses
            .firstOrNull { it.objectInstance?.code == code }?.objectInstance!!
    }

    @ToJson
    fun CabinetTypeToJson(sealed: CabinetType): String {
        // Writing the same code that cabinetTypeFromJson matches on lets a value survive a round
        // trip.
        return sealed.code
    }


    @FromJson
    fun batteryLeaseStatusFromJson(code: String): BatteryLeaseStatus {
        return BatteryLeaseStatus::class.sealedSubclasses
            .firstOrNull { it.objectInstance?.code == code }?.objectInstance!!
    }

    @ToJson
    fun batteryLeaseStatusToJson(sealed: BatteryLeaseStatus): String {
        return sealed.code
    }

    @FromJson
    fun replaceBatteryOrderStatusFromJson(code: String): ReplaceBatteryOrderStatus {
        return ReplaceBatteryOrderStatus::class.sealedSubclasses
            .firstOrNull { it.objectInstance?.code == code }?.objectInstance!!
    }

    @ToJson
    fun replaceBatteryOrderStatusToJson(sealed: ReplaceBatteryOrderStatus): String {
        return sealed.code
    }

    @FromJson
    fun virtualTypeFromJson(code: String): VirtualType {
        return VirtualType::class.sealedSubclasses
            .firstOrNull { it.objectInstance?.code == code }?.objectInstance!!
    }

    @ToJson
    fun virtualTypeToJson(sealed: VirtualType): String {
        return sealed.code
    }

    @FromJson
    fun leaseOrderStatusFromJson(code: String): LeaseOrderStatus {
        // Here an unmatched code, say "X" when no subclass has code "X", yields
        // LeaseOrderStatus.Unknown instead of throwing.
        return LeaseOrderStatus::class.sealedSubclasses
            .firstOrNull { it.objectInstance?.code == code }?.objectInstance
            ?: LeaseOrderStatus.Unknown
    }

    @ToJson
    fun leaseOrderStatusToJson(sealed: LeaseOrderStatus): String {
        return sealed.code
    }

    @FromJson
    fun leaseTypeStatusFromJson(code: Int): LeaseType {
        // LeaseType codes are integers, so the comparison is Int to Int and the value is written
        // back as a JSON number.
        return LeaseType::class.sealedSubclasses
            .firstOrNull { it.objectInstance?.code == code }?.objectInstance!!
    }


    @ToJson
    fun leaseTypeStatusToJson(sealed: LeaseType): Int {
        return sealed.code
    }

    @FromJson
    fun payChannelFromJson(code: Int): PayChannel {
        return PayChannel.codeOf(code)
    }


    @ToJson
    fun displayShopTypeToJson(sealed: DisplayType.Shop): Int {
        return sealed.code
    }

    @FromJson
    fun displayShopTypeFromJson(code: Int): DisplayType.Shop {
        // Only the direct subclasses of DisplayType.Shop are scanned, so codes belonging to
        // DisplayType.UGC cannot match here.
        return DisplayType.Shop::class.sealedSubclasses
            .firstOrNull { it.objectInstance?.code == code }?.objectInstance!!
    }

    @ToJson
    fun displaySubjectTypeToJson(sealed: DisplayType.UGC): Int {
        return sealed.code
    }

    @FromJson
    fun displaySubjectTypeFromJson(code: Int): DisplayType.UGC {
        // This scan covers only DisplayType.UGC's direct subclasses, and an unknown code throws
        // through the !!.
        return DisplayType.UGC::class.sealedSubclasses
            .firstOrNull { it.objectInstance?.code == code }?.objectInstance!!
    }

    @FromJson
    fun displayLightModeFromJson(code: Int): LightMode {
        // LightMode is an enum matched by its code property rather than by @Json name, and an
        // unknown code throws NullPointerException.
        return LightMode.entries.firstOrNull { it.code == code }!!
    }

}
