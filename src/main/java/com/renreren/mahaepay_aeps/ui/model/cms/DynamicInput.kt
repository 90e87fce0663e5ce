/*
 * Describes one form field: its validated state, hint, the key it is posted under, form id,
 * whether it is editable and visible, its input type and optional dropdown options. writeToParcel
 * and createFromParcel pass these through an Android Parcel in the same fixed order. Booleans
 * travel as 1 or 0, the input type as its enum name, and the dropdown list as a presence flag
 * followed by its items.
 */
package com.renreren.mahaepay_aeps.ui.model.cms

import android.os.Parcel
import android.os.Parcelable
import com.renreren.model.cms.InputTypes
import app.ui.ValidatedInput

data class DynamicInput(
    var state: ValidatedInput,
    var hint: String,
    var postKey: String,
    var formId: String = "0",
    var editable: Boolean = true,
    var inputType: InputTypes,
    val dropDown: List<UIDropDown>? = null,
    var visibility: Boolean = true,
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<DynamicInput> {
        override fun createFromParcel(parcel: Parcel): DynamicInput {

            // The state is read first because writeToParcel writes it first; a missing state makes
            // the !! throw.
            val state =  parcel.readParcelable<ValidatedInput>(DynamicInput::class.java.classLoader)!!

            return DynamicInput(
                state = state,
                hint = parcel.readString()!!,
                postKey = parcel.readString()!!,
                formId = parcel.readString()!!,
                editable = parcel.readInt() != 0,
                inputType = InputTypes.valueOf(parcel.readString()!!),
                dropDown =  if (parcel.readInt() == 0) null else ArrayList<UIDropDown>().apply {
                    // A three-item list arrives as 1, 3, then three items. An empty list arrives
                    // as 1, 0 and comes back empty rather than null.
                    repeat(parcel.readInt()) {
                        add(parcel.readParcelable<UIDropDown>(DynamicInput::class.java.classLoader)!!)
                    }

                },
                visibility = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<DynamicInput?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(state, flags)
        parcel.writeString(hint)
        parcel.writeString(postKey)
        parcel.writeString(formId)
        parcel.writeInt(if (editable) 1 else 0)
        parcel.writeString(inputType.name)
        if( this.dropDown == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(dropDown.size)
            dropDown.forEach{
                parcel.writeParcelable(it, flags)
            }
        }
        // Visibility is read last in createFromParcel, so it must stay the last value written
        // here.
        parcel.writeInt(if (visibility)  1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }
}
