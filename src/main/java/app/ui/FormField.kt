/*
 * A general-purpose ValidatedInput whose validity check and error text come from ChannelFactory.
 * It also stores a nullable default flag and an enabled flag. All fields round-trip through a
 * Parcel in a fixed order.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable

class FormField(
    private val number: String? = null,
    override val minLength: Int = 0,
    override val maxLength: Int = 0,
    private val defaultValue: Boolean? = false,
    private var isEnabled: Boolean = false
) : ValidatedInput(
    number, minLength, maxLength,
    defaultValue,
    validator = FieldValidator,
    errorMessageGenerator = FieldErrorMessage,
    enabled = isEnabled
) {


    object FieldValidator : (String) -> Boolean {
        override fun invoke(value: String): Boolean =
            ChannelFactory.fieldValid(value)

    }

    object FieldErrorMessage : (String) -> String {
        override fun invoke(value: String): String =
            ChannelFactory.commonErrorMessage(value)

    }


    companion object CREATOR : Parcelable.Creator<FormField> {
        /**
         * Kotlin evaluates these arguments in the order written, so the reads follow the same
         * sequence as writeToParcel, including the named ones.
         */
        override fun createFromParcel(parcel: Parcel) = FormField(
            parcel.readString(), parcel.readInt(), parcel.readInt(),
            defaultValue = if (parcel.readInt() == 0)
                null
            else
                parcel.readInt() != 0,
            isEnabled = parcel.readInt() != 0
        )


        override fun newArray(size: Int) = arrayOfNulls<FormField>(size)
    }


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(number)
        parcel.writeInt(minLength)
        parcel.writeInt(maxLength)
        // A nullable Boolean cannot be written as a single int, so a presence marker precedes the
        // value.
        when (defaultValue) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(if (defaultValue) 1 else 0)
            }
        }
        parcel.writeInt(if (isEnabled) 1 else 0)
    }

}
