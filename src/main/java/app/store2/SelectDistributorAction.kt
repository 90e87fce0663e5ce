/*
 * Returns a click lambda that chooses distributor: it reports the first store type, then sets both
 * the Compose state and the flow.
 */
package app.store2

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.MutableStateFlow

private fun SelectDistributorAction(
    onStoreTypesChanged: (String) -> Unit,
    storeTypes: List<String>,
    selectedStore: MutableState<String>,
    storeTypeFlow: MutableStateFlow<String>
): () -> Unit {
    return {
        // An empty storeTypes list throws here.
        onStoreTypesChanged.invoke(storeTypes[0])
        selectedStore.value = "distributor"
        storeTypeFlow.value = "distributor"
    }
}
