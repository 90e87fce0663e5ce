package app.cms

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A CMS collection waiting for the agent's transaction PIN: the agent (mid, userId), the CMS
 * merchant it collects for, the amount and the form's inputs (formData, Base64 JSON). securityPin
 * starts empty and is filled on the PIN screen before the request is sent.
 */
@Parcelize
data class CmsSendOtpPayload(
    val mid: Int,
    val userId: Int,
    val cmsMid: String,
    val cmsUserId: Int,
    val cmsMerchantOnBoardingId: Int,
    val amount: Int,
    val mobile: String,
    val bank: String,
    val cmsUniqueId: String,
    var securityPin: String,
    val clientId: String,
    val formData: String,
) : Parcelable
