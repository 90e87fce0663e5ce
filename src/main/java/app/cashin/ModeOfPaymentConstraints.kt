/*
 * Places a view 8dp below the reference, from the reference's start to 8dp before the parent's
 * end; the detail card passes the status text and applies this to the UTR row.
 */
package app.cashin

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import androidx.compose.ui.unit.dp

class ModeOfPaymentConstraints(private val reference: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {

        with(scope) {

            with(top) {
                linkTo(
                    reference.bottom,
                    margin = 8.dp
                )
            }

            with(start) {
                linkTo(
                    reference.start,
                    margin = 0.dp
                )
            }

            with(end) {
                linkTo(
                    parent.end,
                    margin = 8.dp
                )
            }

            // This fixed span is what lets the row's SpaceBetween arrangement push the payment
            // mode to the right edge.
            width = Dimension.fillToConstraints
        }
    }
}
