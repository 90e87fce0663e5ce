/*
 * Renders the RRN row with the text_rrn label. It takes a non-null String because
 * MiniStatementScreen builds it only after checking resp.rrn for null.
 */
package ministatement

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.renreren.mahaepay_aeps.R

class RrnRow(private val rrn: String) {
    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope) {
        Content(lazyItemScope)
    }

    @Composable
    fun Content(scope: LazyItemScope) {
        MiniStatementScreen2.showLabelValue(
            label = stringResource(id = R.string.text_rrn),
            value = rrn
        )
    }
}
