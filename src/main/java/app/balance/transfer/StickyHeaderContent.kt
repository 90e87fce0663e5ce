package app.balance.transfer

import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.balance.history.BalanceTransferHistoryViewModel
import androidx.compose.foundation.lazy.LazyItemScope as h_2
import androidx.compose.runtime.Composer as g_2
import androidx.compose.foundation.background

/**
 * Composable header content that draws a surface-coloured background with equal padding on all
 * sides. It passes RetailerRowContent as content to e0.g_2.d.
 */
class StickyHeaderContent(
    private val viewModel: BalanceTransferHistoryViewModel
) : (h_2, g_2, Int) -> Unit {

    override fun invoke(
        item: h_2,
        composer: g_2,
        changed: Int
    ) {
        // The header is skipped when the flags show no change and the composer is skipping.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val backgroundColor =
                androidx.compose.ui.Modifier.background((composer.consume(androidx.compose.material.LocalColors) as androidx.compose.material.Colors).surface, androidx.compose.ui.graphics.RectangleShape)

            // The value d0.y0_2.B returns for R.dimen.margin_regular is used for all four padding
            // sides.
            val padding = d0.y0_2.B(R.dimen.margin_regular, composer)

            e0.g_2.d(
                d0.h1_2.i(backgroundColor),
                null,
                androidx.compose.foundation.layout.PaddingValues(
                    padding,
                    padding,
                    padding,
                    padding
                ),
                false,
                null,
                null,
                null,
                false,
                RetailerRowContent(viewModel),
                composer,
                0,
                250
            )
        }
    }
}
