/*
 * Carries a pattern string and two optional integer bounds across a Parcel. Each nullable Int is
 * written as a 0 marker, or as a 1 marker followed by the value, and CREATOR reads the fields back
 * in the same order.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable

data class RegExpFields(
    var regExp: String? = null,
    var min: Int? = null,
    var max: Int? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(regExp)
        if (min == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(min!!)
        }
        if (max == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(max!!)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RegExpFields> {
            // Each conditional reads the marker first, and only a nonzero marker triggers the
            // second readInt, so the write order must match exactly.
            override fun createFromParcel(parcel: Parcel) = RegExpFields(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )

            override fun newArray(size: Int) = arrayOfNulls<RegExpFields>(size)
        }
    }
}
