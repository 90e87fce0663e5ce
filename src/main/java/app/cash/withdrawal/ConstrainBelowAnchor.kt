/*
 * A constraint block that pins the element's top, start and bottom to the parent with zero margin
 * and its end to the anchor's start with an 8 dp gap. fillToConstraints then stretches its width
 * across that span.
 */
package app.cash.withdrawal

import kotlin.jvm.internal.Lambda

class ConstrainBelowAnchor(@JvmField val anchor: androidx.constraintlayout.compose.ConstrainedLayoutReference) : Lambda<Unit>(1), Function1<androidx.constraintlayout.compose.ConstrainScope, Unit> {
    override fun invoke(scope: androidx.constraintlayout.compose.ConstrainScope) {
        val top = scope.top
        val parentTop = scope.parent.top
        val margin = 0f
        top.linkTo(parentTop, androidx.compose.ui.unit.Dp(margin))
        scope.start.linkTo(scope.parent.start, androidx.compose.ui.unit.Dp(margin))
        scope.bottom.linkTo(scope.parent.bottom, androidx.compose.ui.unit.Dp(margin))
        scope.end.linkTo(anchor.start, androidx.compose.ui.unit.Dp(8f))
        scope.width = androidx.constraintlayout.compose.Dimension.fillToConstraints
    }
}
