/*
 * Supplies a reusable constraint lambda that places an item 16dp below the parent's top, starts it
 * at the parent's start, and stretches it to end 8dp before the target reference's start.
 */
package app.inject.umang

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import androidx.compose.ui.unit.dp

class ConstraintBlock(
    private val targetReference: ConstrainedLayoutReference
) :
    (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            top.linkTo(parent.top, 16.dp)
            start.linkTo(parent.start, 0.dp)
            end.linkTo(targetReference.start, 8.dp)
            width = Dimension.fillToConstraints
        }
    }
}
