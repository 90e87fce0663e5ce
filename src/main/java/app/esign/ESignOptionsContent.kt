/*
 * Renders the e-sign options screen as a composable lambda. It reads the current UI state, wraps
 * the view model in a selection handler and keeps a remembered result handler around onAction,
 * then passes all three to EsignSubmitContent. When the composer allows skipping, none of this
 * runs.
 */
package app.esign

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import com.renreren.mahaepay_aeps.ui.lead.esign.option.ESignOptionsViewModel
import com.renreren.shared.result.UiModel
import kotlin.jvm.internal.Lambda

class ESignOptionsContent(
    private val onAction: (ESignNavigation) -> Unit,
    parentChanged: Int,
    private val uiState: State<UiModel<Any>>,
    private val viewModel: ESignOptionsViewModel
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // When the masked flags equal 2 and the composer reports skipping, the group is skipped
        // and uiState is not read.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val value = uiState.value
            // A new selection handler is built on every pass that is not skipped; only the result
            // handler is cached.
            val selectionHandler = OptionSelectionHandler(viewModel)
            // Result handler is remembered and only rebuilt when onAction changes
            composer.startReplaceableGroup(1157296644)
            val actionChanged = composer.changed(onAction)
            var resultHandler = composer.rememberedValue()
            // Composer.Empty means nothing has been stored in this group yet, as on the first
            // pass.
            if (actionChanged || resultHandler === Composer.Empty) {
                resultHandler = OptionResultHandler(onAction)
                composer.updateRememberedValue(resultHandler)
            }
            composer.endReplaceableGroup()
            // The cast holds because this group only ever stores an OptionResultHandler.
            EsignSubmitContent(
                value,
                selectionHandler,
                resultHandler as OptionResultHandler,
                composer,
                8
            )
        }
    }
}
