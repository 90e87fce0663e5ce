/*
 * Builds the click action that switches the store type to company. It reports types[0], so types
 * must hold at least one entry.
 */
package app.store2

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.MutableStateFlow

private fun buildCompanyTypeSelectAction(
    selectedType: MutableState<String>,
    onCompanySelected: () -> Unit,
    onTypeChanged: (String?) -> Unit,
    types: List<String>,
    nameState: MutableStateFlow<String>
) = {
    if (selectedType.value != "company") {
        // The callback runs only when the type actually changes, so a repeated click does not
        // trigger it again.
        onCompanySelected()
    }
    onTypeChanged(types[0])
    selectedType.value = "company"
    nameState.value = "company"
} as () -> Unit
