/*
 * Describes the navigation action from the check screen to the RC info screen, carrying one
 * TaltazoDataPayload. The navigation component takes the destination from actionId and the Bundle
 * from arguments, where the payload is stored under the key "data".
 */
package app.taltazo.check

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.model.taltazo.TaltazoDataPayload
import java.io.Serializable

public data class ActionCheckTaltazoToRCInfo(
        public val `data`: TaltazoDataPayload,
) : NavDirections {
    public override val actionId: Int = R.id.action_checkTaltazoFragment_to_RCInfoFragment

    public override val arguments: Bundle
        get() {
            val result = Bundle()
            // Parcelable is checked before Serializable, so a type implementing both is stored as
            // Parcelable. The check looks at the declared class, not the value, so an unsupported
            // type throws on every call.
            if (Parcelable::class.java.isAssignableFrom(TaltazoDataPayload::class.java)) {
                result.putParcelable("data", this.`data` as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(TaltazoDataPayload::class.java)) {
                result.putSerializable("data", this.`data` as Serializable)
            } else {
                throw UnsupportedOperationException(TaltazoDataPayload::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
}
