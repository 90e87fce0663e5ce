/*
 * Holds the two slot lambdas that MiniStatementScreen passes to scope.item: topSlot draws a
 * margin_regular spacer and a divider before the transaction entries, and bottomSlot draws a dp_48
 * spacer after them.
 */
package ministatement

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.dimensionResource
import app.ui.Spacer
import com.renreren.mahaepay_aeps.R

class MiniStatementSections {

    companion object {
        /**
         * Each lambda has a LazyItemScope receiver and forwards this to the invoke of its slot
         * object.
         */
        val topSlot: @Composable (LazyItemScope.() -> Unit) = {
            SpacerDividerSlot(this)
        }
        val bottomSlot: @Composable (LazyItemScope.() -> Unit) = {
            SpacerSlot(this)
        }
    }

    object SpacerDividerSlot {
        @Composable
        operator fun invoke(scope: LazyItemScope) {
            Spacer(dimensionResource(id = R.dimen.margin_regular))

            Divider()
        }
    }

    object SpacerSlot {
        @Composable
        operator fun invoke(scope: LazyItemScope) {
            Spacer(dimensionResource(id = R.dimen.dp_48))
        }
    }
}
