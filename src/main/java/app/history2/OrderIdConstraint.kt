/*
 * Puts the order id 8dp below the status text and stretches it from the status's start to the
 * date's end, so it spans both columns of that line.
 */
package app.history2

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class OrderIdConstraint(
    private val status: ConstrainedLayoutReference,
    private val date: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope)
    {
        scope.top.linkTo(status.bottom, 8.dp)
        scope.start.linkTo(status.start, 0.dp)
        scope.end.linkTo(date.end, 0.dp)
        scope.width = Dimension.fillToConstraints
    }
}
