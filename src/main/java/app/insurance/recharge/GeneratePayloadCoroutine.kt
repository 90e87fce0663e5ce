/*
 * Gathers the form inputs into allInputs, adds the provider name and stores a LicBillPayload built
 * from them on viewModel.insuranceRepository. Field values are collected the same way as for bill
 * generation. The whole map is then JSON-encoded and Base64-wrapped and passed alongside the
 * merchant id, user id, amount, request id and provider id.
 */
package app.insurance.recharge

import android.util.Base64
import com.renreren.mahaepay_aeps.ui.model.cms.DynamicInput
import com.renreren.mahaepay_aeps.ui.recharge.insurance.InsuranceRechargeViewModel
import com.renreren.model.cms.InputTypes
import kotlinx.coroutines.flow.first
import org.json.JSONObject
import app.insurance.usecase.LicBillPayLoad as LicBillPayload

suspend fun GeneratePayloadCoroutine(
    inputs: List<DynamicInput>,
    allInputs: MutableMap<String, Any?>,
    viewModel: InsuranceRechargeViewModel,
    amount: String
) {
    // Values already present in allInputs are kept; a dropdown is added only when exactly one
    // option matches.
    inputs.forEach { item ->
        if (!allInputs.containsKey(item.postKey)) {
            if (item.inputType == InputTypes.DROP_DOWN) {
                item.dropDown?.singleOrNull { it.value == item.state.text }?.let { uiDropDown ->
                    uiDropDown.key?.let { allInputs.put(item.postKey, it) }
                }
            } else {
                allInputs.put(item.postKey, item.state.text)
            }
        }
    }
    // This runs after the loop, so provider_name always replaces any value that the caller or a
    // field had put under that key.
    allInputs.put("provider_name", viewModel.provider.providerName)
    // Each preference flow is read once, suspending until it emits.
    val userId = viewModel.preferenceStorage.userId.first()
    val merchantId = viewModel.preferenceStorage.mid.first()
    viewModel.insuranceRepository = LicBillPayload(
        merchantId,
        userId,
        null,
        amount,
        viewModel.requestId,
        viewModel.provider.providerId.toString(),
        // Inputs are stored as single-line Base64-encoded JSON
        (JSONObject(allInputs).toString().toByteArray().let {
            Base64.encodeToString(it, Base64.DEFAULT)
        }).trim().replace(
            "\n", ""
        ),
    )
}
