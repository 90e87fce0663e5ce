/*
 * Constraint block that places a child 8 dp below the given reference, with its start edge flush
 * with the reference's start, so it sits start-aligned under it.
 */
package app.balance.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class ConstrainEndToIds(private val ids: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(ids.bottom, 8.dp)
        constrainAs.start.linkTo(ids.start, 0.dp)
    }

}
