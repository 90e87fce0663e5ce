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

    companion object CREATOR : Parcelable.Creator<VoterIdField> {
        override fun createFromParcel(parcel: Parcel): VoterIdField {
            // Read order must match writeToParcel: number, then minLength, then maxLength.
            return VoterIdField(parcel.readString(), parcel.readInt(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<VoterIdField?> {
            return arrayOfNulls(size)
        }
    }
    object VoterIdValidator: (String) -> Boolean {
        override fun invoke(p1: String): Boolean {
            // Exactly three letters of either case, then seven digits, e.g. ABC1234567; anchors
            // reject leading or trailing characters.
            val pan = Pattern.compile("^([a-zA-Z]){3}([0-9]{7})$")
            return pan.matcher(p1).matches()
        }
    }
    object VoterIdErrorMessage: (String) -> String {
        override fun invoke(p1: String): String {
            return ChannelFactory.commonErrorMessage(p1)
        }
    }



    override fun writeToParcel(p0: Parcel, p1: Int) {
        p0.writeString(number)
        p0.writeInt(minLength)
        p0.writeInt(maxLength)
    }
}
