package common

import androidx.compose.runtime.mutableStateOf

/**
 * The text picked from a list of options (empty until something is picked).
 */
class SelectionState {
    val selection = mutableStateOf("")

    val selectedText: String
        get() = selection.value
}
