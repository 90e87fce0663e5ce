/*
 * Constraint block that places a child 8 dp below the given reference, with its end edge flush
 * with the reference's end, so it sits end-aligned under it.
 */
package app.balance.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class ConstrainFooterToRef(private val ids: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(ids.bottom, 8.dp)
        constrainAs.end.linkTo(ids.end, 0.dp)
    }

}
