/*
 * Checks that an entered amount equals the text held by a wrapped NumberInputField. Parceling
 * writes only that wrapped field, and the creator rebuilds it from the same bytes, so the write
 * side and the read side must stay paired.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable

class AmountField(
  val amountState: NumberInputField
) : ValidatedInput() {

  override fun isValid(): Boolean {
    // This is an exact string comparison, so "10" against "10.0" fails.
    return amountState.text == text
  }

  override val errorMessage: String?
    get() = if (shouldShowError()) {
      "Amount doesn't match"
    } else {
      null
    }

  override fun writeToParcel(
    out: Parcel,
    flags: Int
  ) {
    amountState.writeToParcel(out, flags)
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<AmountField> = AmountFieldCreator()

  }

  class AmountFieldCreator: Parcelable.Creator<AmountField> {
    override fun createFromParcel(parcel: Parcel): AmountField {
      return AmountField(
        NumberInputField.CREATOR.createFromParcel(parcel)
      )
    }

    override fun newArray(size: Int): Array<AmountField?> {
      return arrayOfNulls(size)
    }
  }
}
