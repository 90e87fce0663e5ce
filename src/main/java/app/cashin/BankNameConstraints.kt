/*
 * Anchors a view 16dp below the parent's top and 8dp from the parent's start, and ends it 8dp
 * before the reference's start; the detail card passes the amount as the reference.
 */
package app.cashin

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import androidx.compose.ui.unit.dp

class BankNameConstraints(private val reference: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {

        with(scope) {

            with(top) {
                linkTo(
                    parent.top,
                    margin = 16.dp
                )
            }

            with(start) {
                linkTo(
                    parent.start,
                    margin = 8.dp
                )
            }

            with(end) {
                linkTo(
                    reference.start,
                    margin = 8.dp
                )
            }

            // The width follows the two horizontal links, so the text only gets the space left of
            // the reference and wraps instead of running under it.
            width = Dimension.fillToConstraints
        }
    }
}
