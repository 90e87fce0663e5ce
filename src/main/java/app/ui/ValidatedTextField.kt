/*
 * Extends ValidatedInput with an optional second check that compares the entered text against
 * currentValue, and parcels every constructor argument in order. The creator reads the values back
 * in that same order and passes them positionally to the constructor, so the write order, the read
 * order and the parameter order must all change together.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

open class ValidatedTextField(
  private val initialText: String? = null,
  required:  Boolean? = false,
  private val matchValidator: (String, String) -> Boolean = AlwaysTrueValidator,
  private val errorFor: (String) -> String = EmptyStringLambda,
  open var currentValue: String? = null,
  override var minLength: Int = -1,
  override var maxLength: Int = -1,
  private val defaultValidator: (String) -> Boolean = FieldValidator2,
): ValidatedInput(initialText, minLength, maxLength, required, validator = defaultValidator, errorMessageGenerator = errorFor) {

  final override fun isValid(): Boolean {
    // When currentValue is null or empty, the match check is skipped and only the base validation
    // decides.
    return super.isValid() && if (!currentValue.isNullOrEmpty()) {
      matchValidator(text, currentValue?: "")
    } else {
      true
    }
  }

  final override fun writeToParcel(
    out: Parcel,
    flags: Int
  ) {
    out.writeString(initialText)
    // required uses a presence flag: null writes a single 0, true writes 1 then 1, and false
    // writes 1 then 0, which the creator mirrors.
    out.writeInt(
      with(required) {
        if (this == null) {
          0
        } else {
          out.writeInt(1)
          if (this) 1 else 0
        }
      }
    )
    // These casts need each function argument to implement Serializable, as FieldValidator2 does.
    out.writeSerializable(matchValidator as Serializable)
    out.writeSerializable(errorFor as Serializable)
    out.writeString(currentValue)
    out.writeInt(minLength)
    out.writeInt(maxLength)
    out.writeSerializable(defaultValidator as Serializable)
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<ValidatedTextField> = ValidatedTextFieldCreator()
  }

  class ValidatedTextFieldCreator : Parcelable.Creator<ValidatedTextField> {
    override fun createFromParcel(parcel: Parcel): ValidatedTextField {
      return ValidatedTextField(
        parcel.readString(),
        if (parcel.readInt() == 0) {
          null
        } else {
          parcel.readInt() != 0
        },
        parcel.readSerializable() as (String, String) -> Boolean,
        parcel.readSerializable() as (String) -> String,
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readSerializable() as (String) -> Boolean
      )
    }

    override fun newArray(size: Int): Array<ValidatedTextField?> {
      return arrayOfNulls(size)
    }
  }
}
