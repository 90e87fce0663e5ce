package app.balance.transfer

object ItemConstraints : (androidx.constraintlayout.compose.ConstrainScope) -> Unit {
   /**
    * Fixed margins against c_4: 2 on d_5, 8 on e_4.
    */
   override fun invoke(constrainScope: androidx.constraintlayout.compose.ConstrainScope) {
      constrainScope.start.linkTo(constrainScope.parent.start, androidx.compose.ui.unit.Dp(2f))
      constrainScope.top.linkTo(constrainScope.parent.top, androidx.compose.ui.unit.Dp(8f))
   }
}
