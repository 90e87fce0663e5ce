/*
 * Composable wrapper that draws one evalue as an EvalueStatusItem and passes the URL-click and
 * navigation callbacks through unchanged.
 */
package app.cashin

import androidx.compose.runtime.Composable
import com.renreren.model.Evalue

class EvalueCardComposable(
    private val evalue: Evalue,
    private val onUrlClick: (String) -> Unit,
    private val onNavigate: (CashInHomeNavigation) -> Unit
) {
    @Composable
    operator fun invoke() {
        EvalueStatusItem(evalue = evalue, onUrlClick = onUrlClick, onNavigate = onNavigate
        )
    }
}
