/*
 * Centres the amount text vertically on the title by linking its top and bottom to the title's,
 * and pins its end 8dp inside the parent's end.
 */
package app.history2

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class AmountConstraint(private val title: ConstrainedLayoutReference) : (ConstrainScope) -> Unit
{
    override fun invoke(scope: ConstrainScope)
    {
        scope.top.linkTo(title.top, 0.dp)
        scope.end.linkTo(scope.parent.end, 8.dp)
        scope.bottom.linkTo(title.bottom, 0.dp)
    }
}
