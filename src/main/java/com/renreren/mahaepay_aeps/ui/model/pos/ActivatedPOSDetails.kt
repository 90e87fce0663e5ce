package com.renreren.mahaepay_aeps.ui.model.pos

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The activated POS device shown on the success screen; filePath is its shareable document.
 */
@Parcelize
data class ActivatedPOSDetails(
    val posSerialNo: String?,
    val deviceType: String?,
    val merchantId: String?,
    val terminalid: String?,
    val filePath: String?,
) : Parcelable
