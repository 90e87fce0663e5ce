/*
 * Keeps an element 8.dp from the parent's end and links its top and bottom to the parent,
 * centering it vertically between an 8.dp top and 2.dp bottom margin.
 */
package app.balance.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import kotlin.jvm.internal.Lambda

internal object TitleConstraints : Lambda<Unit>(1), Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            val replace = parent
            top.linkTo(replace.top, 8.dp)
            end.linkTo(parent.end, 8.dp)
            bottom.linkTo(parent.bottom, 2.dp)
        }
    }
}
