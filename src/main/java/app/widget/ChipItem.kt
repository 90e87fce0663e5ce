/*
 * Describes one chip by its label text, key, color and a mutable string state.
 */
package app.widget

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color

data class ChipItem(
    val text: String,
    val key: String,
    val color: Color,
    val state: MutableState<String>
)
