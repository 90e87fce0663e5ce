/*
 * Reads the current UiModel from uiState and renders PoweredByFooter with it. The footer receives
 * a remembered SelectBbpsForwarder, so a biller picked there reaches onSelect wrapped as a
 * StartBillPayment event.
 */
package app.bbps2

import com.renreren.mahaepay_aeps.ui.model.bbps.SelectedBbps
import com.renreren.shared.result.UiModel
import androidx.compose.runtime.State
import androidx.compose.runtime.Composer

class BbpsResultContent(
    val onSelect: (BbpsEvent) -> Unit,
    changed: Int,
    val uiState: State<UiModel<*>>
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        i: Int
    ) {
        if ((i and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val uiModel = uiState.value
            val onSelectValue = onSelect
            composer.startReplaceableGroup(1157296644)
            val onSelectChanged = composer.changed(onSelectValue)
            var forwarder = composer.rememberedValue()
            // On the first pass rememberedValue is Composer.Empty and the forwarder is built.
            // Later passes reuse it unless onSelect changed, which keeps the footer's callback the
            // same instance.
            if (onSelectChanged || forwarder === Composer.Empty) {
                forwarder = SelectBbpsForwarder(onSelectValue)
                composer.updateRememberedValue(forwarder)
            }
            composer.endReplaceableGroup()
            @Suppress("UNCHECKED_CAST")
            PoweredByFooter(uiModel, forwarder as (SelectedBbps) -> Unit, composer, 8)
        }
    }
}
