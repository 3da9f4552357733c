/*
 * Carries a refund remark and a list of attachment strings between Android components as a
 * Parcelable; the secondary constructor reads the fields back in the same order writeToParcel
 * writes them, and CREATOR sends unparceling through it.
 */
package com.obrinor.eride.model

import android.os.Parcel
import android.os.Parcelable

data class RefundRemarkInfo(
        val remark: String?,
        val attachments: List<String>?
) : Parcelable {
    /**
     * Order must match writeToParcel: remark first, then attachments.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.createStringArrayList()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(remark)
        parcel.writeStringList(attachments)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RefundRemarkInfo> {
        override fun createFromParcel(parcel: Parcel): RefundRemarkInfo {
            return RefundRemarkInfo(parcel)
        }

        override fun newArray(size: Int): Array<RefundRemarkInfo?> {
            return arrayOfNulls(size)
        }
    }


}
