/*
 * Each call of the returned factory creates a fresh MutableState holding true.
 */
package taltazo.personal.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

fun TrueProvider(): () -> MutableState<Boolean> {
    return { mutableStateOf(true) }
}
