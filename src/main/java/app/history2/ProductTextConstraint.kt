/*
 * Anchors the title 16dp below the parent's top and 8dp from its start, and stretches it to end
 * 8dp before the amount, so a long title stops short of it.
 */
package app.history2

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ProductTextConstraint(private val amount: ConstrainedLayoutReference) : (ConstrainScope) -> Unit
{
    override fun invoke(scope: ConstrainScope)
    {
        scope.top.linkTo(scope.parent.top, 16.dp)
        scope.start.linkTo(scope.parent.start, 8.dp)
        scope.end.linkTo(amount.start, 8.dp)
        scope.width = Dimension.fillToConstraints
    }
}
