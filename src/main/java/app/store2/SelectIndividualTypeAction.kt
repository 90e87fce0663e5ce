/*
 * Builds the click action that switches the store type to individual. It reports types[1], so
 * types must hold at least two entries.
 */
package app.store2

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.MutableStateFlow

private fun buildIndividualTypeSelectAction(
    selectedType: MutableState<String>,
    onIndividualSelected: () -> Unit,
    onTypeChanged: (String?) -> Unit,
    types: List<String>,
    nameState: MutableStateFlow<String>
) = {
    if (selectedType.value != "individual") {
        // The callback runs only when the type actually changes, so a repeated click does not
        // trigger it again.
        onIndividualSelected()
    }
    onTypeChanged(types[1])
    selectedType.value = "individual"
    nameState.value = "individual"
} as () -> Unit
