/*
 * Renders the paged evalue list inside ScreenContainer and turns each clicked URL into an
 * OpenPdfPreview event on the same onNavigate callback that the container also receives.
 */
package app.cashin

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.paging.compose.LazyPagingItems
import com.renreren.model.Evalue

class CashInEvalueContent(
    private val evalueState: LazyPagingItems<Evalue>,
    private val listState: LazyListState,
    private val onNavigate: (CashInHomeNavigation) -> Unit
) {
    @Composable
    operator fun invoke() {
        // remember keyed on onNavigate keeps one PdfUrlMapper across recompositions and builds a
        // new one only when the callback instance changes.
        ScreenContainer(items = evalueState, listState = listState, onUrlClick = remember(onNavigate) { PdfUrlMapper(onNavigate) }, onNavigate = onNavigate
        )
    }
}
