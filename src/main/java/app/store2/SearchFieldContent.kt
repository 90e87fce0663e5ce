/*
 * Composable that passes a Compose text state and a String state flow straight to roleSelector,
 * adding nothing.
 */
package app.store2

import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.MutableStateFlow
import androidx.compose.runtime.MutableState

/** Shows [roleSelector] for the given states. */
@Composable
internal fun SearchFieldContent(
    intentValue: MutableState<String>,
    intentValue2: MutableStateFlow<String>,
) {
    roleSelector(intentValue, intentValue2)
}
