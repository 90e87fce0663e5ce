/*
 * Turns the form inputs into post-key/value pairs, builds a send-OTP payload from them and the
 * view model's stored details, and offers it on the event channel. Detail inputs come before the
 * extra inputs, so a post key they share keeps the detail value. The map is encoded as JSON, then
 * as Base64 with line breaks removed, to form formData.
 */
package app.cms.amount

import app.interceptor.StringUtils.offerSafely

import android.util.Base64
import com.renreren.mahaepay_aeps.ui.cms.amount.CMSAmountViewModel
import com.renreren.mahaepay_aeps.ui.model.cms.DynamicInput
import com.renreren.model.cms.InputTypes
import kotlinx.coroutines.flow.first
import org.json.JSONObject
import app.cms.CmsSendOtpPayload

internal suspend fun CMSAmountViewModel.submitAmountCoroutine(extraInputs: List<DynamicInput>) {
    val map = mutableMapOf<String, String>()
    (payload.detailInput + extraInputs).forEach {
        // A later input fills a post key only if no earlier one stored a value, for example after
        // an earlier drop-down matched nothing.
        if (it.postKey !in map) {
            when (it.inputType) {
                InputTypes.DROP_DOWN -> {
                    // If no option or more than one option matches the shown text, or dropDown is
                    // null, the key is left out.
                    val key = it.dropDown?.singleOrNull { text ->
                        text.value == it.state.text
                    }?.key
                    if (key != null) map[it.postKey] = key
                }

                else -> {
                    map[it.postKey] = it.state.text
                }
            }
        }
    }
    // Zero or several "amount" inputs, or text that is no whole number such as "10.5", give 0.
    val amount = ((extraInputs.singleOrNull {
        it.postKey == "amount"
    })?.state?.text ?: "0").toIntOrNull() ?: 0
    // Each first() suspends until the stored id flow emits, then takes that current value.
    val sendOtpPayload = CmsSendOtpPayload(
        mid = preferenceStorage.maUserId.first(),
        userId = preferenceStorage.userId.first(),
        cmsMid = payload.cmsMid,
        cmsUserId = payload.cmsUserId,
        cmsMerchantOnBoardingId = payload.onboardingId,
        amount = amount,
        mobile = payload.mobile,
        bank = payload.bankName,
        cmsUniqueId = payload.cmsUniqueId,
        securityPin = "",
        clientId =  payload.clientId.toString(),
        formData = Base64.encodeToString(
            JSONObject(map).toString().toByteArray(), Base64.DEFAULT
        ).trim().replace("\n", "")
    )
    eventChannel.offerSafely(sendOtpPayload)
}
