/*
 * Places the status text 8dp below the title, aligned to the title's start; with no width set, its
 * width follows its content.
 */
package app.history2

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class StatusConstraint(private val title: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope)
    {
        scope.top.linkTo(title.bottom, 8.dp)
        scope.start.linkTo(title.start, 0.dp)
    }
}
