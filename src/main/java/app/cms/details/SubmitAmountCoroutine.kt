/*
 * Submits the entered form values and reports the outcome through loadingState. The inputs are
 * flattened into postData, and the request is sent with the stored ids and the mobile number. The
 * result then becomes one of three things: a CMSAmountParams for a follow-up form, IframeData for
 * a redirect, or an error message. Each of these outcomes sets isLoading to false, with the
 * matching success or error flag.
 */
package app.cms.details

import com.renreren.mahaepay_aeps.ui.cms.CMSDetailsViewModel
import com.renreren.mahaepay_aeps.ui.model.cms.CMSAmountParams
import com.renreren.mahaepay_aeps.ui.model.cms.DisplayType
import com.renreren.mahaepay_aeps.ui.model.cms.DynamicInput
import com.renreren.mahaepay_aeps.ui.model.cms.IframeData
import com.renreren.model.cms.CMSAmountDetailsPayload
import com.renreren.model.cms.InputTypes
import com.renreren.shared.result.Result
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.flow.first
import app.ui.FormField

internal suspend fun submitAmount(
    inputs: List<DynamicInput>,
    viewModel: CMSDetailsViewModel,
    postData: MutableMap<String, Any>
) {
    inputs.forEach {
        // Keys already in postData are kept and not overwritten. This includes a key set by an
        // earlier input with the same postKey.
        if (!postData.containsKey(it.postKey)) {
            // return@forEach skips only this input: a null drop-down or key, or no single option
            // matching, leaves it unposted.
            if (it.inputType == InputTypes.DROP_DOWN) {
                // Post the key of the option whose value matches the entered text
                postData[it.postKey] = it.dropDown?.singleOrNull { dp ->
                    dp.value == it.state.text
                }?.key ?: return@forEach
            } else {
                // Other input types post their raw text, even when it is empty.
                postData[it.postKey] = it.state.text
            }
        }
    }
    // Falls back to an empty string when no input, or more than one, has the mobile key.
    val mobileNumber = inputs.singleOrNull { it.postKey == "mobile" }?.state?.text ?: ""
    val payload = CMSAmountDetailsPayload(
        viewModel.preferenceStorage.maUserId
            .first(),
        viewModel.preferenceStorage.userId
            .first(),
        viewModel.serviceTypeId,
        mobileNumber,
        viewModel.clientId,
        postData
    )
    // Loading is shown only after the ids have been read, just before the network call.
    viewModel.loadingState.value = UiModel<Any>(isLoading = true)
    val result = viewModel.cmsAmountRepository(payload)
    if (result is Result.Success) {
        // A false redirectFlag builds a detail form from the response. A true one switches to the
        // iframe data instead.
        if (result.data.redirectFlag.not()) {
            val details = mutableListOf<DynamicInput>()
            result.data.apiParamsJson?.forEach { apiParams ->
                details.add(
                    DynamicInput(
                        FormField().apply {
                            // Response fields are prefilled with their value, or an empty string
                            // when it is missing. They stay non-editable unless the response says
                            // otherwise.
                            setText(apiParams.value ?: "")
                        },
                        apiParams.label,
                        apiParams.postKey,
                        apiParams.formId,
                        apiParams.isEditable ?: false,
                        apiParams.type,
                        if (InputTypes.DROP_DOWN == apiParams.type) apiParams.dropDown.toDropDownList() else null,
                        apiParams.isVisible ?: true
                    )
                )
            }
            // Without cmsUniqueId the params are null, yet success is still flagged, with null
            // data.
            val params = result.data.cmsUniqueId?.let { id ->
                CMSAmountParams(
                    viewModel.serviceTypeId,
                    viewModel.onboardingId,
                    viewModel.clientId,
                    viewModel.cmsUserId.toString(),
                    viewModel.merchantCode,
                    id,
                    mobileNumber,
                    inputs,
                    details,
                    result.data.apiParamsViewJson?.map { apiParams ->
                        DisplayType(
                            apiParams.label ?: "",
                            apiParams.value ?: "N/A"
                        )
                    } ?: emptyList()
                )
            }
            viewModel.loadingState.value =
                UiModel(isLoading = false, data = params).apply { isSuccessEnabled = true }
        } else {
            result.data.iframe?.let { iFrame ->
                viewModel.loadingState.value =
                    UiModel(
                        isLoading = false,
                        data = IframeData(
                            iFrame.balance,
                            iFrame.maTransactionMasterId,
                            iFrame.partnerId,
                            iFrame.partnerTxnId,
                            iFrame.posting,
                            iFrame.salt,
                            iFrame.sendOtp,
                            iFrame.verifyOtp,
                            iFrame.adminUrl,
                            iFrame.iframeUrl
                        )
                    ).apply { isSuccessEnabled = true }
            }
        }
    } else if (result is Result.Error) {
        // Only an error result replaces the loading model here with a message.
        viewModel.loadingState.value =
            UiModel<Any>(isLoading = false, errorMessage = result.exception.message).apply { isErrorEnabled = true }
    }
}
