/*
 * Checks a confirmation entry against the password held in a wrapped PasswordFieldState, requiring
 * both a strength pattern and an exact match. Parceling writes only the wrapped state, and the
 * creator reads it back through parcelableCreator.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import java.util.regex.Pattern

class PasswordField(
  val passwordState: PasswordFieldState
) : ValidatedInput() {


  override fun isValid(): Boolean {
    val password = passwordState.text
    val confirmPassword = text
    // The whole string must match: at least one digit, one lowercase and one uppercase letter, and
    // 7 to 21 characters in total, so "Abcdef1" passes and "abcdef1" fails.
    val validPassword = Pattern.matches("^(?=.*[0-9])(?=.*[a-z])(?=.*[A-Z]).{7,21}$", password)
    return validPassword && password == confirmPassword
  }

  override val errorMessage: String?
    get() = if (shouldShowError()) {
      "Passwords doesn't match"
    } else {
      null
    }


  override fun writeToParcel(
    out: Parcel,
    flags: Int
  ) {
    passwordState.writeToParcel(out, flags)
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<PasswordField> = PasswordFieldCreator()
  }

  class PasswordFieldCreator : Parcelable.Creator<PasswordField> {
    override fun createFromParcel(parcel: Parcel): PasswordField {
      return PasswordField(parcelableCreator<PasswordFieldState>().createFromParcel(parcel))
    }

    override fun newArray(size: Int): Array<PasswordField?> {
      return arrayOfNulls(size)
    }
  }

}
