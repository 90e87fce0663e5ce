/*
 * Reads the UI model and the menu list from their State holders and renders HomeMenuContent with
 * them, routing events through a remembered EventHandler. Because both values are read inside
 * composition, a change to either state recomposes this body.
 */
package app.balance.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import app.home.data.HomeMenu
import com.renreren.shared.result.UiModel
import kotlin.jvm.internal.Lambda

class ContentStateBody(
    val resultState: State<List<HomeMenu>>,
    val stateZ: MutableState<Boolean>,
    val onEvent: (HomeEvent) -> Unit,
    val isLoading: MutableState<Boolean>,
    index: Int,
    val uiState: State<UiModel<Pair<String, String>>>
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        if ((p2 and 0xb) == 2 && p1.skipping) {
            p1.skipToGroupEnd()
        } else {
            val stateFlow = uiState.value
            val resultState = resultState.value
            val stateZ = stateZ
            val onEvent = onEvent
            val isLoading = isLoading
            p1.startReplaceableGroup(1618982084)
            // The non-short-circuit or runs all three changed calls, so each slot is read in order
            // every time. EventHandler is rebuilt only when stateZ, onEvent or isLoading differs
            // from the last composition, or when the slot is empty.
            val changed = p1.changed(stateZ) or p1.changed(onEvent) or p1.changed(isLoading)
            var clickHandler = p1.rememberedValue()
            if (changed || clickHandler === Composer.Empty) {
                clickHandler = EventHandler(
                    stateZ,
                    onEvent,
                    isLoading
                )
                p1.updateRememberedValue(clickHandler)
            }
            p1.endReplaceableGroup()
            HomeMenuContent(
                stateFlow,
                resultState,
                clickHandler as (HomeEvent) -> Unit,
                p1,
                72
            )
        }
    }
}
