/*
 * Places a composable between startRef and endRef, top-aligned with startRef, and stretches it to
 * fill the gap.
 */
package app.balance.transfer

class RelativeConstraints(
   private val startRef: androidx.constraintlayout.compose.ConstrainedLayoutReference,
   private val endRef: androidx.constraintlayout.compose.ConstrainedLayoutReference
) : (androidx.constraintlayout.compose.ConstrainScope) -> Unit {
   /**
    * Uses one margin of 8 for both the start and end links.
    */
   override fun invoke(constrainScope: androidx.constraintlayout.compose.ConstrainScope) {
      val anchor = constrainScope.start
      val target = startRef.end
      val margin: Float = 8f
      
      // With 8 on each side, a 100 dp gap leaves an 84 dp wide item.
      anchor.linkTo(target, androidx.compose.ui.unit.Dp(margin))
      constrainScope.top.linkTo(startRef.top)
      constrainScope.end.linkTo(endRef.start, androidx.compose.ui.unit.Dp(margin))
      // Without this line, the width would wrap the content.
      constrainScope.width = androidx.constraintlayout.compose.Dimension.fillToConstraints
   }
}
