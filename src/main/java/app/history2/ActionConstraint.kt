/*
 * Places the actions row of an order item 8dp below the order-id element, spanning exactly its
 * start-to-end width, and pins the row's bottom to the parent's bottom.
 */
package app.history2

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ActionConstraint(private val orderId: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(orderId.bottom, 8.dp)
        scope.end.linkTo(orderId.end, 0.dp)
        scope.start.linkTo(orderId.start, 0.dp)
        scope.bottom.linkTo(scope.parent.bottom, 0.dp)
        scope.width = Dimension.fillToConstraints
    }
}
