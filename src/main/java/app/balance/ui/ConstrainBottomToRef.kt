/*
 * Constraint block that pins a ConstraintLayout child to the parent's top-end corner, inset 8 dp
 * from the top and the end.
 */
package app.balance.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

private object ConstrainBottomToRef : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            top.linkTo(parent.top, 8.dp)
            end.linkTo(parent.end, 8.dp)
        }

    }

}
