/*
 * Fills in missing request inputs from the on-screen fields, sends them to viewModel.dataSource
 * and turns the reply into new screen state. Ordinary fields give their typed text, while a
 * dropdown gives the key of the option whose value matches that text. The filled map is
 * JSON-encoded and Base64-wrapped, then sent with the stored user id, mid, provider id and request
 * id. On success the returned items become fresh DynamicInput fields and clickType moves to
 * PROCEED_PAY. On error clickType goes back to BILL_GENERATE and an error UI model is shown.
 */
package app.insurance.recharge

import android.util.Base64
import mapper.ErrorStatusMapper
import com.renreren.mahaepay_aeps.ui.model.cms.DynamicInput
import com.renreren.mahaepay_aeps.ui.recharge.insurance.InsuranceRechargeViewModel
import com.renreren.mahaepay_aeps.util.ClickType
import com.renreren.model.CommonTriplePayload
import com.renreren.model.cms.InputTypes
import com.renreren.shared.result.Result
import com.renreren.shared.result.Status
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.flow.first
import org.json.JSONObject
import app.ui.RegexField

suspend fun GenerateBillCoroutine(
    inputList: List<DynamicInput>,
    viewModel: InsuranceRechargeViewModel,
    inputs: MutableMap<String, Any>
) {
    // Keys already in inputs are never overwritten, so entries the caller put in the map
    // beforehand take priority over the screen values.
    inputList.forEach { item ->
        if (!inputs.containsKey(item.postKey)) {
            if (item.inputType == InputTypes.DROP_DOWN) {
                // Nothing is added if no option, or more than one option, has the typed text as its
                // value; a null dropDown or null key adds nothing.
                item.dropDown?.singleOrNull { it.value == item.state.text }?.let { uiDropDown ->
                    uiDropDown.key?.let { inputs.put(item.postKey, it) }
                }
            } else {
                inputs.put(item.postKey, item.state.text)
            }
        }
    }
    // Both preference flows are read once with first(), which suspends until each emits a value.
    val result = viewModel.dataSource(
        CommonTriplePayload(
            userId = viewModel.preferenceStorage.userId.first(),
            mid = viewModel.preferenceStorage.mid.first(),
            first = viewModel.provider.providerId.toString(),
            // Inputs are sent as single-line Base64-encoded JSON
            second = (JSONObject(inputs).toString()
                .toByteArray()
                .let {
                    // Base64.DEFAULT breaks long output into lines, which is why the trim and
                    // newline removal follow.
                    Base64.encodeToString(
                        it,
                        Base64.DEFAULT
                    )
                })
                .trim()
                .replace("\n", ""),
            third = viewModel.requestId
        )
    )
    if (result is Result.Success) {
        val uiModel = UiModel<Any>(status = Status.SUCCESS, isLoading = false, data = result.data).apply { successEnabled = true }
        val list = ArrayList<DynamicInput>()
        // Each returned item becomes a field whose max and min fall back to 0 when validation is
        // missing, and whose text starts as the returned value, or empty when that is null.
        result.data.forEach { data ->
            list.add(
                DynamicInput(
                    RegexField(
                        data.validation?.max ?: 0,
                        data.validation?.min ?: 0,
                        data.validation?.regex
                    ).apply {
                        (data.value ?: "").let { setText(it) }
                    },
                    data.label,
                    data.postKey,
                    "0",
                    data.isEditable,
                    data.type
                )
            )
        }
        viewModel.clickType.value = ClickType.PROCEED_PAY
        viewModel.providerListState.value = list
        // onEach returns the same list, so the plan entries are made non-editable in place and the
        // list is then assigned back to value.
        viewModel.planListState.apply { value = value.onEach { it.editable = false } }
        viewModel.insuranceUiState.value = uiModel
    } else if (result is Result.Error) {
        viewModel.clickType.value = ClickType.BILL_GENERATE
        viewModel.insuranceUiState.value = UiModel<Any>(
            status = ErrorStatusMapper.toStatus(result) ?: Status.ERROR,
            isLoading = false,
            errorText = result.exception.message
        ).apply { errorEnabled = true }
    }
}
