/*
 * Aligns a composable vertically with anchorRef and pins its end to the parent end.
 */
package app.balance.transfer

class BottomConstraints(
   private val anchorRef: androidx.constraintlayout.compose.ConstrainedLayoutReference
) : (androidx.constraintlayout.compose.ConstrainScope) -> Unit {
   override fun invoke(constrainScope: androidx.constraintlayout.compose.ConstrainScope) {
      // Both edges follow anchorRef, so the item is centred on it vertically.
      constrainScope.top.linkTo(anchorRef.top)
      // Only the end link gets a margin of 2.
      constrainScope.end.linkTo(constrainScope.parent.end, androidx.compose.ui.unit.Dp(2f))
      constrainScope.bottom.linkTo(anchorRef.bottom)
   }
}
