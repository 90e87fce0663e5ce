/*
 * Centres the date text vertically on the status text by linking its top and bottom to the
 * status's, with its end 8dp inside the parent's end.
 */
package app.history2

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class DateConstraint(private val status: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(status.top, 0.dp)
        scope.end.linkTo(scope.parent.end, 8.dp)
        scope.bottom.linkTo(status.bottom, 0.dp)
    }
}
