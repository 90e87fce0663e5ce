/*
 * Places a view 8dp below the reference and lines its start up with the reference's start, leaving
 * its width to the content; the detail card passes the bank name, so the status text sits directly
 * under it.
 */
package app.cashin

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.compose.ui.unit.dp

class ApproveStatusConstraints(private val reference: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {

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
        }
    }
}
