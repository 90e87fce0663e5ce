/*
 * Loads the state list through the view model's API using the stored user id and mid, replaces
 * everything in the view model's items list with the result and publishes that list through
 * uiState. An error or any other result leaves items and uiState unchanged.
 */
package taltazo.personal.ui

import com.renreren.mahaepay_aeps.ui.taltazo.personal.PersonalInformationViewModel
import com.renreren.model.CommonPayload
import com.renreren.shared.result.Result
import kotlinx.coroutines.flow.first

suspend fun loadStates(viewModel: PersonalInformationViewModel) {
    viewModel.taltazoApi.invoke(
        CommonPayload(
            viewModel.preferenceStorage.userId.first(),
            viewModel.preferenceStorage.mid
                .first(), Unit
        )
    )
        .also {
            item ->
            when (item) {
                is Result.Success -> {
                    if (viewModel.items.isNotEmpty()) {
                        viewModel.items.clear()
                    }
                    viewModel.items.addAll(item.data)
                    viewModel.uiState.value = viewModel.items
                }

                is Result.Error -> {
                    Unit
                }

                else -> {
                    Unit
                }
            }
        }
}
