/*
 * Holds two composable lambdas that are built once and reused by the credit ledger screen. One
 * draws a share icon sized from a dimension resource, and the other shows the empty-state content
 * as a lazy list item. Because they are created once in this object, callers such as
 * CreditLedgerToolBar pass the same instance on every composition.
 */
package app.ledger.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import com.renreren.mahaepay_aeps.R
import d0.y0_2
import kotlin.jvm.internal.Lambda
import m0.w2_2
import app.ui.showEmptyState
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share

object CreditLedgerComposables {

    /**
     * Used as the icon content that CreditLedgerToolBar passes to requestStoragePermission.
     */
    val imageLambda: ComposableLambda = composableLambdaInstance(1434708294, false, LoadImageComposable)

    val itemLambda: ComposableLambda = composableLambdaInstance(-944590784, false, LoadingItemComposable)


    /**
     * Skips when the mask check passes and the composer is skipping; otherwise it sizes the share
     * icon from R.dimen.load_image_small.
     */
    object LoadImageComposable : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
        override fun invoke(composer: Composer, changed: Int) {
            if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val loadImageModifier = Modifier.size(y0_2.B(R.dimen.load_image_small, composer))
                w2_2.b(Icons.Filled.Share, null, loadImageModifier, 0L, composer, 48, 8)
            }
        }
    }

    object LoadingItemComposable : Lambda<Unit>(3),
        Function3<LazyItemScope, Composer, Int, Unit> {
        override fun invoke(
            scope: LazyItemScope,
            composer: Composer,
            changed: Int
        ) {
            // Uses the 0x51 mask and value 16, the same check as the other three-parameter lambda
            // in this package, CreditLedgerToolBar.
            if ((changed and 0x51) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                showEmptyState(null, null, null, false, null, composer, 3072, 23)
            }
        }
    }
}
