/*
 * A voter-ID input built on ValidatedInput. It checks for three letters followed by seven digits,
 * takes its error text from ChannelFactory, and parcels only the number and length bounds.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable
import java.util.regex.Pattern

class VoterIdField(private val number: String? = null,
                   override val minLength: Int = -1,
                   override val maxLength: Int = -1) :
    ValidatedInput(number, minLength, maxLength,
        validator = VoterIdField.VoterIdValidator,
        errorMessageGenerator = VoterIdField.VoterIdErrorMessage){

    /**
     * Reads the number, minimum and maximum in the same order writeToParcel writes them.
     */
    companion object CREATOR : Parcelable.Creator<VoterIdField> {
        override fun createFromParcel(parcel: Parcel): VoterIdField {
            return VoterIdField(parcel.readString(), parcel.readInt(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<VoterIdField?> {
            return arrayOfNulls(size)
        }
    }
    object VoterIdValidator: (String) -> Boolean {
        override fun invoke(value: String): Boolean {
            // Letters may be either case. For example, ABC1234567 and abc1234567 match, but
            // AB12345678 fails because the first three characters must all be letters.
            val pattern = Pattern.compile("^([a-zA-Z]){3}([0-9]{7})$")
            return pattern.matcher(value).matches()
        }
    }
    object VoterIdErrorMessage: (String) -> String {
        override fun invoke(value: String): String {
            return ChannelFactory.commonErrorMessage(value)
        }
    }



    /**
     * Only these three values are written, which matches the three reads in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(number)
        parcel.writeInt(minLength)
        parcel.writeInt(maxLength)
    }
}
