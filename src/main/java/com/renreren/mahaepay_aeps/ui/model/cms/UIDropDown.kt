/*
 * A key and display value for a dropdown option, which can be sent through a Parcel. writeToParcel
 * writes only the key and value, and createFromParcel builds a plain UIDropDown from them.
 */
package com.renreren.mahaepay_aeps.ui.model.cms

import android.os.Parcel
import android.os.Parcelable

open class UIDropDown(
    val key: String,
    val value: String
): Parcelable {

    companion object CREATOR: Parcelable.Creator<UIDropDown>
    {
        override fun createFromParcel(source: Parcel): UIDropDown =
            UIDropDown(source.readString()!!,source.readString()!!)

        override fun newArray(size: Int): Array<UIDropDown?> = arrayOfNulls(size)

    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        dest.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }
}
