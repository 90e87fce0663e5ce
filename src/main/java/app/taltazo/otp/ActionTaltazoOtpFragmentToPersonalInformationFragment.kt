/*
 * Describes the navigation action from the OTP screen to the personal information screen. Its
 * arguments getter builds a new Bundle on each read and stores the TaltazoDataPayload under
 * "data".
 */
package app.taltazo.otp

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.model.taltazo.TaltazoDataPayload
import java.io.Serializable

data class ActionTaltazoOtpFragmentToPersonalInformationFragment(val data: TaltazoDataPayload) :
    NavDirections {
      override val actionId: Int = R.id.action_taltazoOtpFragment_to_personalInformationFragment

      override val arguments: Bundle
        get() {
          val result = Bundle()
          // The choice of put method depends only on TaltazoDataPayload's class, so it is the same
          // on every call. The receiving side must read "data" back with the matching Parcelable
          // or Serializable getter.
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
