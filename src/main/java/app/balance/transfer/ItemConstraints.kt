package app.balance.transfer

object ItemConstraints : (androidx.constraintlayout.compose.ConstrainScope) -> Unit {
   /**
    * Fixed margins against c_4: 2 on d_5, 8 on e_4.
    */
   override fun invoke(constrainScope: androidx.constraintlayout.compose.ConstrainScope) {
      constrainScope.d_5.a(constrainScope.c_4.b, 2f)
      constrainScope.e_4.a(constrainScope.c_4.c, 8f)
   }
}
