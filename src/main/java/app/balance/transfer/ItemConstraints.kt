/*
 * Shared constrain lambda that anchors a composable to its parent's top-start corner.
 */
package app.balance.transfer

/**
 * An object suffices because it holds no state and needs no references.
 */
object ItemConstraints : (androidx.constraintlayout.compose.ConstrainScope) -> Unit {
   /**
    * Fixed margins against parent: 2 on start, 8 on top.
    */
   override fun invoke(constrainScope: androidx.constraintlayout.compose.ConstrainScope) {
      constrainScope.start.linkTo(constrainScope.parent.start, androidx.compose.ui.unit.Dp(2f))
      constrainScope.top.linkTo(constrainScope.parent.top, androidx.compose.ui.unit.Dp(8f))
   }
}
