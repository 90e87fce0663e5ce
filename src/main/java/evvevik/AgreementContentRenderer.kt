/*
 * Holds the agreement data, checkbox state and string event callback, so AgreementContent can be
 * rendered later by invoking this object.
 */
package evvevik

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.renreren.model.AgreementData
import com.renreren.shared.result.UiModel

/** Composable wrapper for the agreement content. */
class AgreementContentRenderer(
    private val uiData: UiModel<AgreementData>,
    private val checked: MutableState<Boolean>,
    private val onEvent: (String) -> Unit
) {
    /**
     * Must be invoked from composable code.
     */
    @Composable
    operator fun invoke() {
        AgreementContent(uiData, checked, onEvent)
    }
}
