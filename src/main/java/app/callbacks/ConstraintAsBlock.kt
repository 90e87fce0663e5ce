/*
 * A constraint block that pins the element to the parent's top and start and ends it 8dp before
 * ref's start. With fillToConstraints, the width stretches to fill exactly that span.
 */
package app.callbacks

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class ConstraintAsBlock(
    private val ref: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
  override fun invoke(constrainAs: ConstrainScope) {
    constrainAs.start.linkTo(constrainAs.parent.start)
    constrainAs.top.linkTo(constrainAs.parent.top)
    constrainAs.end.linkTo(
        ref.start,
        8.dp
    )
    constrainAs.width = Dimension.fillToConstraints
  }
}
