/*
 * Specializes AmountInputField with a fixed range check and a fixed error-message function, so
 * only plain values need to be parcelled. Its constructor passes minLength and maxLength on as the
 * text length limits, and passes min, max and decimals straight through. writeToParcel writes six
 * values and CREATOR reads them back in the same order. CREATOR rebuilds the validator and message
 * function from the singleton objects rather than reading them from the parcel.
 */
package app.ui

import app.interceptor.StringUtils.parseFloatSafe
import android.os.Parcel
import android.os.Parcelable

class NumberInputField(
    value: String? = null,
    override val minLength: Int = 8,
    override val maxLength: Int = 0,
    override var minValue: Float = 0f,
    override var maxValue: Float = 0f,
    override var decimals: Int = 2
) : AmountInputField(
    value, validator = AmountValidator, errorFor = CommonErrorMessage,
    minValue = minValue, maxValue = maxValue, decimals = decimals,
    minTextLength = minLength, maxTextLength = maxLength
) {
    object AmountValidator : (String, Float, Float) -> Boolean {
        override fun invoke(value: String, min: Float, max: Float): Boolean {
            val v = parseFloatSafe(value)
            // Rejects v below min, and above max only when max is positive: with min 10 and max 0,
            // "5" fails and "1000000" passes.
            return !((max > 0f && v > max) || v < min)
        }
    }

    object CommonErrorMessage : (String?) -> String? {
        override fun invoke(value: String?) = commonErrorMessage(value)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(value)
        parcel.writeInt(minLength)
        parcel.writeInt(maxLength)
        parcel.writeFloat(minValue)
        parcel.writeFloat(maxValue)
        parcel.writeInt(decimals)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NumberInputField> = object : Parcelable.Creator<NumberInputField> {
            override fun createFromParcel(parcel: Parcel) = NumberInputField(
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readInt()
            )

            override fun newArray(size: Int): Array<out NumberInputField?> = arrayOfNulls(size)
        }
    }
}
