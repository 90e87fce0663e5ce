/*
 * An IFSC-style bank code input built on ValidatedInput. It also carries a mandatory flag, bank
 * and branch names, and a verified flag, and it round-trips all of them through a Parcel in a
 * fixed order.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable
import java.util.regex.Pattern

class BankDetailsField(private val number: String? = null,
                       override val minLength: Int = -1,
                       override val maxLength: Int = -1,
                       var mandatory: Boolean = false,
                       var bankName: String = "",
                       var branchName: String = "") :
    ValidatedInput(number, minLength, maxLength,
        validator = BankDetailsField.IfscValidator,
        errorMessageGenerator = BankDetailsField.IfscErrorMessage){

    /** Set once the code has been looked up to its bank and branch. */
    var isVerified: Boolean = false

    /**
     * Reads values in exactly the order writeToParcel writes them: number, min, max, mandatory,
     * bank name, branch name, verified.
     */
    companion object CREATOR : Parcelable.Creator<BankDetailsField> {
        override fun createFromParcel(parcel: Parcel): BankDetailsField {
            return BankDetailsField(parcel.readString(), parcel.readInt(), parcel.readInt(),
                parcel.readInt() != 0, parcel.readString()!!, parcel.readString()!!)
                .apply { isVerified = parcel.readInt() != 0 }
        }

        override fun newArray(size: Int): Array<BankDetailsField?> {
            return arrayOfNulls(size)
        }

    }
    object IfscValidator: (String?) -> Boolean {
        /**
         * Four capital letters, a literal 0, then six capital letters or digits. For example,
         * ABCD0AB12C3 matches, while abcd0ab12c3 fails. Null is checked as an empty string, so it
         * fails.
         */
        override fun invoke(value: String?): Boolean =
            Pattern.compile("^[A-Z]{4}0[A-Z0-9]{6}$").matcher(value ?: "").matches()
    }

    object IfscErrorMessage: (String) -> String {
        override fun invoke(value: String): String =
            ChannelFactory.commonErrorMessage(value)
    }



    /**
     * Booleans are written as 1 or 0. Any change to this order must be mirrored in
     * createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(number)
        parcel.writeInt(minLength)
        parcel.writeInt(maxLength)
        parcel.writeInt(if(mandatory) 1 else 0)
        parcel.writeString(bankName)
        parcel.writeString(branchName)
        parcel.writeInt(if(isVerified) 1 else 0)
    }
}
