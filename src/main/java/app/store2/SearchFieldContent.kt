package app.store2

import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.MutableStateFlow as q0_2
import androidx.compose.runtime.MutableState as u0_2

/** Shows [roleSelector] for the given states. */
@Composable
internal fun SearchFieldContent(
    intentValue: u0_2<String>,
    intentValue2: q0_2<String>,
) {
    // Adds no layout or state of its own; both states pass through unchanged.
    roleSelector(intentValue, intentValue2)
}
