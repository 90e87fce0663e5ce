/*
 * Supplies a ConstraintLayout constrain block that places an element just after a given reference,
 * aligned to that reference's top and kept above the parent's bottom.
 */
package app.tortenix.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ConstraintsBlock(private val constraints: ConstrainedLayoutReference) : (ConstrainScope) -> Unit{
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            // The 8.dp gaps at start and bottom keep the element off the reference and the parent
            // edge.
            start.linkTo(constraints.end, 8.dp)
            top.linkTo(constraints.top, 0.dp)
            bottom.linkTo(parent.bottom, 8.dp)
            width = Dimension.fillToConstraints
        }
    }
}
