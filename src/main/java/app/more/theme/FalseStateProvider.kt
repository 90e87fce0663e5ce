/*
 * Supplies a fresh MutableState<Boolean> starting at false, used as a rememberSaveable
 * initializer.
 */
package app.more.theme

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

val FalseStateProvider: () -> MutableState<Boolean> = {
    mutableStateOf(false)
}
