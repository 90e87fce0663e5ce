/*
 * Centers an element vertically within another reference's top-to-bottom span and places it
 * between the parent's start and that reference's start, 8.dp from each.
 */
package app.balance.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import kotlin.jvm.internal.Lambda

internal class BalanceConstraints(
    private val refs: ConstrainedLayoutReference,
) : Lambda<Unit>(1), Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            val replace = refs.top
            top.linkTo(replace)
            bottom.linkTo(refs.bottom)
            start.linkTo(parent.start, 8.dp)
            end.linkTo(refs.start, 8.dp)
            // Fills the gap between both horizontal anchors instead of wrapping content.
            width = Dimension.fillToConstraints
        }
    }
}
