/*
 * Carries a Config action with an optional title and message so it can pass through an Android
 * Parcel. writeToParcel and ConfigDataCreator must keep the same field order.
 */
package app.config

import android.os.Parcel
import android.os.Parcelable
import com.renreren.shared.util.Config

data class ConfigData(val action: Config, val title: String?, val message: String?) :
    Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConfigData?> = ConfigDataCreator()
    }

    class ConfigDataCreator : Parcelable.Creator<ConfigData?> {
        override fun createFromParcel(parcel: Parcel): ConfigData {
            // Reads the fields back in the order they were written. Config.valueOf throws if the
            // stored name matches no constant, and a null action string fails at the non-null
            // assertion.
            return ConfigData(
                Config.valueOf(parcel.readString()!!),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ConfigData?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * The action is stored by its enum name.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(action.name)
        writeString(title)
        writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }
}
