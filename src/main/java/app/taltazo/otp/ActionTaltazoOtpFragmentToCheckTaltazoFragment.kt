/*
 * Describes the navigation action from the OTP screen to the check screen, carrying one
 * TaltazoDataPayload. Reading arguments packs that payload into a fresh Bundle under the key
 * "data".
 */
package app.taltazo.otp

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.model.taltazo.TaltazoDataPayload
import java.io.Serializable

data class ActionTaltazoOtpFragmentToCheckTaltazoFragment(val data: TaltazoDataPayload): NavDirections {
  override val actionId: Int = R.id.action_taltazoOtpFragment_to_checkTaltazoFragment

  override val arguments: Bundle
    get() {
      val result = Bundle()
      // The test looks at the declared class, not at the instance. So Parcelable wins if the
      // payload type implements both interfaces, and if it implements neither, every read of
      // arguments throws.
      if (Parcelable::class.java.isAssignableFrom(TaltazoDataPayload::class.java)) {
        result.putParcelable("data", this.data as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(TaltazoDataPayload::class.java)) {
        result.putSerializable("data", this.data as Serializable)
      } else {
        throw UnsupportedOperationException(TaltazoDataPayload::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
}
