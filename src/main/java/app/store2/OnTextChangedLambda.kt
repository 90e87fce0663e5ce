/*
 * Handles text changes: an empty value goes straight to onValueChange as a
 * NavigatePersonalInformation event with the current city name, and any other value is checked by
 * validateAadhaar.
 */
package app.store2

import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import com.renreren.mahaepay_aeps.ui.lead.store.StoreDetailsViewModel
import kotlinx.coroutines.launch

class OnTextChangedLambda(
    private val onValueChange: (StoreDetailsNavEvent) -> Unit,
    private val cityNameState: State<String>,
    private val viewModel: StoreDetailsViewModel
) : (String) -> Unit {
    override fun invoke(updatedValue: String) {
        if (updatedValue.isEmpty()) {
            onValueChange(
                StoreDetailsNavEvent.NavigatePersonalInformation(
                    updatedValue,
                    cityNameState.value
                )
            )
        } else {
            // launch returns at once, so validation finishes after invoke returns and is cancelled
            // along with viewModelScope.
            viewModel.viewModelScope.launch {
                validateAadhaar(viewModel, updatedValue)
            }
        }
    }
}
