package app.sdk

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * How the payment page (com.renreren.airpaysdk_simplifiedotp.RenrerenActivity) is run: the
 * gateway environment ("mode_production" or "mode_staging") and the integration type (101: the
 * merchant domain is given as MER_DOM, 102: it is taken from the success URL).
 */
@Parcelize
class RenrerenConfig(
    @JvmField val environment: String = "mode_production",
    @JvmField val integrationType: Int = 102
) : Parcelable
