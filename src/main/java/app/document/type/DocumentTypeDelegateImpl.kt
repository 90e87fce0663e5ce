/*
 * Loads document types through a use case and publishes the outcome two ways: loadingState holds
 * the raw result with its loading, success or error status, and documentTypes holds the result
 * mapped to dropdown entries. Each call to documentType first marks loading. It then reads the
 * current mid and user id from the session preferences and sends them, with the request body, as
 * one payload.
 */
package app.document.type

import app.domain.documenttype.DocumentTypeUseCase
import api2.SessionPreferences
import mapper.toStatus
import com.renreren.mahaepay_aeps.ui.model.cms.DocumentTypeDropDown
import com.renreren.model.DocumentTypeItem
import com.renreren.model.home.CommonPayload
import com.renreren.shared.result.Result
import com.renreren.shared.result.Status
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first

class DocumentTypeDelegateImpl(
    private val service: SessionPreferences,
    private val submitter: DocumentTypeUseCase
) :
    DocumentTypeDelegate {

    override val documentTypes: MutableStateFlow<List<DocumentTypeDropDown>> =
        MutableStateFlow(emptyList())

    val loadingState: MutableStateFlow<UiModel<List<DocumentTypeItem>>> =
        MutableStateFlow(UiModel(isLoading = false, content = null))


    override suspend fun documentType(requestBody: String) {
        // Set before the session values are read, so observers see loading while the preference
        // flows are awaited.
        loadingState.value = UiModel(isLoading = true)
        // first() takes only the current value of each preference flow, so the call suspends until
        // each flow has emitted once.
        val result = submitter.invoke(
            CommonPayload(
                service.getMid().first(),
                service.getUserId().first(),
                requestBody

            )
        )
        // Only Success and Error change any state; any other result kind is ignored.
        when (result) {
            is Result.Success -> {
                // successEnabled is set through apply, so the UiModel already carries it when it
                // is assigned.
                loadingState.value = UiModel<List<DocumentTypeItem>>(
                    status = Status.SUCCESS,
                    isLoading = false,
                    content = result.data
                ).apply { successEnabled = true }
                // Each item is copied field by field, so an empty data list yields an empty
                // dropdown.
                documentTypes.value = result.data.map {
                    DocumentTypeDropDown(
                        keyValue = it.key,
                        label = it.label,
                        regExp = it.regExp,
                        minLength = it.minLength,
                        maxLength = it.maxLength,
                    )
                }
            }
            is Result.Error -> {
                // documentTypes is not touched here, so the last successful list stays visible
                // after an error.
                loadingState.value = UiModel<List<DocumentTypeItem>>(
                    error = result.exception.message,
                    status = result.toStatus(),
                    isLoading = false,
                    content = null,
                ).apply { errorEnabled = true }
            }

            else -> Unit
        }
    }
}
