/*
 * Configures ValidatedInput with StringUtils.isValidEmail as the validator and commonErrorMessage
 * for error text, both wrapped in singleton function objects. It carries its own Parcelable pair:
 * writeToParcel stores initialText, minLength, maxLength and isRequired, and the private Parcel
 * constructor reads them back in that order, so the two must change together.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable
import app.interceptor.StringUtils

class UpiIdField(
    val initialText: String? = null,
    override val minLength: Int = -1,
    override val maxLength: Int = -1,
    val isRequired: Boolean? = false
) : ValidatedInput(
    initialText,
    minLength,
    maxLength,
    required = isRequired,
    validator = UpiIdValidator,
    errorMessageGenerator = CommonErrorMessage
) {

    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    )


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(initialText)
        parcel.writeInt(minLength)
        parcel.writeInt(maxLength)
        // The nullable isRequired takes up to two ints: null writes a single 0, true writes 1 then
        // 1, and false writes 1 then 0.
        val req = isRequired
        if (req == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (req) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<UpiIdField> {
        override fun createFromParcel(parcel: Parcel): UpiIdField {
            return UpiIdField(parcel)
        }

        override fun newArray(size: Int): Array<UpiIdField?> {
            return arrayOfNulls(size)
        }
    }

    object UpiIdValidator : Function1<String, Boolean> {
        override fun invoke(value: String): Boolean {
            return StringUtils.isValidEmail(value)
        }
    }

    object CommonErrorMessage : Function1<String, String> {
        override fun invoke(value: String): String {
            return commonErrorMessage(value)
        }
    }
}
