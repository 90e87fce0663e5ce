/*
 * Places a view at the parent's right edge, 8dp in, and centres it vertically on the reference by
 * tying its top and bottom to the reference's top and bottom; the detail card passes the status
 * text, so the date shares that row.
 */
package app.cashin

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.compose.ui.unit.dp

class AddedOnConstraints(private val reference: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {

        with(scope) {

            with(top) {
                linkTo(
                    reference.top,
                    margin = 0.dp
                )
            }

            with(end) {
                linkTo(
                    parent.end,
                    margin = 8.dp
                )
            }

            with(bottom) {
                linkTo(
                    reference.bottom,
                    margin = 0.dp
                )
            }
        }
    }
}
