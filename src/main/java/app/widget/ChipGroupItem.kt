/*
 * Pairs a list of chips with one mutable string state for the whole group.
 */
package app.widget

import androidx.compose.runtime.MutableState

data class ChipGroupItem(
    val state: MutableState<String>,
    val chips: List<ChipItem>
)
