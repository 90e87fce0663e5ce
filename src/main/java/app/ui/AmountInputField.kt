/*
 * Builds a numeric text field on top of ValidatedInput, adding a decimal-place limit, a pluggable
 * min/max check and a float conversion. isValid runs the base check first and rejects text ending
 * in '.'. It applies the decimal and range rules only when minValue or maxValue is nonzero.
 * parseAmount turns partial entries such as ".5" or "5." into floats. The field is Parcelable:
 * writeToParcel and CREATOR must list the same ten values in the same order, including the three
 * function values, which travel as Serializable objects.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

open class AmountInputField(
    value: String? = null,
    private val allowEmpty: Boolean? = false,
    validator: (value: String, min: Float, max: Float) -> Boolean = AcceptAllCheck,
    private val errorFor: (String?) -> String? = ::commonErrorMessage,
    open var minValue: Float = 0f,
    open var maxValue: Float = 0f,
    open var decimals: Int = 2,
    private val minTextLength: Int = -1,
    private val maxTextLength: Int = -1,
    private val defaultValidator: (String) -> Boolean = FieldValidator
) : ValidatedInput(value, minTextLength, maxTextLength, allowEmpty, null, defaultValidator, errorFor) {
    /**
     * Kept as a property because validator is a plain constructor parameter, and both isValid and
     * writeToParcel need it.
     */
    private val rangeValidator = validator

    override fun isValid(): Boolean {
        // Empty text skips the numeric rules and takes only the base class verdict.
        if (text.isEmpty()) return super.isValid()
        // The lambda is false only when the last character is '.': "12." gives 3-1-2 = 0 and
        // fails, while "12" gives 2-1-(-1) = 2 and passes.
        if (super.isValid() && text.lastIndexOf('.').let { text.length - 1 - it > 0 }) {
            // The range and decimal checks only apply when a min or max is set
            if (minValue != 0f || maxValue != 0f) {
                // At most `decimals` digits after the last '.': "1.234" with decimals 2 gives
                // 5-1-1 = 3 > 2 and fails. A leading '.' (index 0) is checked the same way.
                if (text.lastIndexOf('.').let { it >= 0 && text.length - 1 - it > decimals }) return false
                // rangeValidator gets the raw text rather than a parsed number, plus the two
                // bounds.
                return rangeValidator(text, minValue, maxValue)
            }
            return true
        }
        return false
    }

    /**
     * Pads a leading or trailing '.' with 0 before toFloat, and empty text gives 0.0. Other
     * non-numeric text throws NumberFormatException.
     */
    fun parseAmount() =
        if (text.isEmpty()) "0.0".toFloat()
        else if (text.startsWith(".")) ("0$text").toFloat()
        else if (text.endsWith(".")) ("${text}0").toFloat()
        else text.toFloat()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(value)
        // A null allowEmpty is written as a single 0; otherwise a 1 marker precedes the value.
        if (allowEmpty == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(if (allowEmpty) 1 else 0)
        }
        // Each function value must implement Serializable, or the cast throws ClassCastException.
        parcel.writeSerializable(rangeValidator as Serializable)
        parcel.writeSerializable(errorFor as Serializable)
        parcel.writeFloat(minValue)
        parcel.writeFloat(maxValue)
        parcel.writeInt(decimals)
        parcel.writeInt(minTextLength)
        parcel.writeInt(maxTextLength)
        parcel.writeSerializable(defaultValidator as Serializable)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AmountInputField> = object : Parcelable.Creator<AmountInputField> {
            // Arguments are evaluated left to right, so the reads follow the write order. The
            // nullable Boolean reads a second int only after a nonzero marker.
            override fun createFromParcel(parcel: Parcel) = AmountInputField(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readSerializable() as (value: String, min: Float, max: Float) -> Boolean,
                parcel.readSerializable() as (String?) -> String?,
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readSerializable() as (String) -> Boolean
            )

            override fun newArray(size: Int): Array<out AmountInputField?> = arrayOfNulls(size)
        }
    }
}
