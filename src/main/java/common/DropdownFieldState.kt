package common

import android.os.Parcel
import android.os.Parcelable
import app.ui.ValidatedInput

/**
 * The state of a drop-down field: the chosen item's value is the field text and its key the hint,
 * as app.widget.DropDownField writes them.
 */
class DropdownFieldState : ValidatedInput() {

    /** The chosen item's key, or null while nothing is chosen. */
    val selectedKey: String?
        get() = hint.ifEmpty { null }

    /** The chosen item's value as shown. */
    fun selectedValue(): String = text

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeString(hint)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DropdownFieldState> = object : Parcelable.Creator<DropdownFieldState> {
            override fun createFromParcel(parcel: Parcel) = DropdownFieldState().apply {
                setText(parcel.readString().orEmpty())
                hint = parcel.readString().orEmpty()
            }

            override fun newArray(size: Int): Array<DropdownFieldState?> = arrayOfNulls(size)
        }
    }
}
