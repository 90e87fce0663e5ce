/*
 * Holds two composable lambdas built from singleton content classes, one for a header icon and one
 * for each withdrawal history row. The header draws a Share icon sized from a dimension resource
 * and skips recomposition when its inputs are unchanged. The item lambda renders a history row,
 * then SquareImage and a Divider, for each non-null item. Both lambdas are held in mutable
 * properties, so reassigning one changes what later compositions draw.
 */
package app.tortenix.ui

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import app.ui.SquareImage
import com.renreren.mahaepay_aeps.R
import com.renreren.model.WithdrawalHistoryItem
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share

object TorteNixComposables {
    var headerContent: ComposableLambda = composableLambdaInstance(-462882350, false, ImageLoadingContent.instance)

    var itemContent: ComposableLambda = composableLambdaInstance(415169699, false, WithdrawalItemLambda.instance)

    class ImageLoadingContent : (Composer, Int) -> Unit {
        override fun invoke(composer: Composer, changed: Int) {
            // Skip when the inputs are unchanged and the composer allows skipping
            if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val modifier = Modifier.size(dimensionResource(R.dimen.load_image_small, composer))
                // The icon has no content description, so accessibility services get no label for
                // it.
                Icon(Icons.Filled.Share, null, modifier, 0L, composer, 48, 8)
            }
        }

        companion object {
            val instance: ImageLoadingContent = ImageLoadingContent()
        }

    }

    /**
     * Unlike the header content, this lambda never checks changed or composer.skipping, so it
     * always runs its body.
     */
    class WithdrawalItemLambda : (LazyItemScope, WithdrawalHistoryItem?, Composer, Int) -> Unit {
        override fun invoke(
            itemsIndexed: LazyItemScope,
            item: WithdrawalHistoryItem?,
            composer: Composer,
            changed: Int
        ) {
            // A null item draws nothing at all, not even the divider.
            item?.let {
                HistoryItemRow(it, composer, 8)
                SquareImage(0f, composer, 0, 1)
                Divider(null, 0L, 0f, 0f, composer, 0, 15)
            }
        }

        companion object {
            val instance: WithdrawalItemLambda = WithdrawalItemLambda()
        }
    }
}
