package app.store2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.MutableStateFlow

@Composable
fun StoreDetailsFieldContent(nameState: MutableState<String>, storeTypeState: MutableStateFlow<String>, onClearInput: () -> Unit) {
    // Passes all three arguments unchanged, in the same order, to companyTypeSelector.
    companyTypeSelector(nameState, storeTypeState, onClearInput)
}
