/*
 * Loads merchant details for a type, category and mode, and turns them into the form's dynamic
 * inputs. The request uses the stored user ids. On success the view model keeps the returned ids,
 * errorState gets the input list and detailsState gets the raw data. On error only detailsState
 * changes: it carries the message with its error flag set.
 */
package app.cms.details

import com.renreren.mahaepay_aeps.ui.cms.CMSDetailsViewModel
import com.renreren.mahaepay_aeps.ui.model.cms.DynamicInput
import com.renreren.model.cms.InputTypes
import com.renreren.model.cms.MerchantDetailsPayload
import com.renreren.shared.result.Result
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.flow.first
import app.ui.RegexField

internal suspend fun fetchMerchantDetails(
    viewModel: CMSDetailsViewModel,
    typeId: Int,
    categoryId: Int,
    modeId: Int
) {
    // first() suspends until each preference flow emits, so the request waits for both ids.
    val result = viewModel.cmsRepository(
        MerchantDetailsPayload(
            viewModel.preferenceStorage.maUserId
                .first(),
            viewModel.preferenceStorage.userId
                .first(),
            typeId,
            categoryId,
            modeId
        )
    )
    if (result is Result.Success) {
        viewModel.cmsUserId = result.data.cmsMaUserId
        viewModel.merchantCode = result.data.bankName
        val inputs = mutableListOf<DynamicInput>()
        // A fixed mobile field always comes first in the list: ten digits, the first of them from
        // 6 to 9.
        inputs.add(
            DynamicInput(
                RegexField(regex = "[6-9]{1}\\d{9}$", max = 10, min = 10),
                "Mobile number",
                "mobile",
                1.toString(),
                true,
                InputTypes.NUMBER,
                null
            )
        )
        result.data.apiParamsJson?.forEach { apiParams ->
            val field = RegexField(regex = apiParams.validation.regex)
            // Blank bounds are skipped, so the field keeps its defaults. A non-numeric bound makes
            // toInt throw out of this function.
            apiParams.validation.max?.takeIf { it.isNotEmpty() }?.let { field.maxLength = it.toInt() }
            apiParams.validation.min?.takeIf { it.isNotEmpty() }?.let { field.minLength = it.toInt() }
            inputs.add(
                DynamicInput(
                    field,
                    apiParams.label,
                    apiParams.postKey,
                    apiParams.formId,
                    apiParams.isEditable ?: true,
                    apiParams.type,
                    if (InputTypes.DROP_DOWN == apiParams.type) apiParams.dropDown.toDropDownList() else null,
                    apiParams.isVisible ?: true
                )
            )
        }
        // Inputs are published before details, so they are already set when details reports
        // success.
        viewModel.errorState.value = UiModel(isLoading = false, data = inputs)
        viewModel.detailsState.value = UiModel(isLoading = false, data = result.data)
    } else if (result is Result.Error) {
        viewModel.detailsState.value =
            UiModel<Any>(isLoading = false, errorMessage = result.exception.message).apply { isErrorEnabled = true }
    }
}
