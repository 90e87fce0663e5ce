/*
 * Constraint block that puts a child 4 dp under the given reference and centers it horizontally by
 * linking both its start and its end to the parent.
 */
package app.balance.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class ConstrainTitleRow(private val ids: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            top.linkTo(ids.bottom, 4.dp)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            // Linking the bottom too holds the child vertically between the reference and a point
            // 2 dp above the parent's bottom.
            bottom.linkTo(parent.bottom, 2.dp)
        }
    }

}
