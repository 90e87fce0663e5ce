package app.balance.transfer

class BottomConstraints(
   private val anchorRef: androidx.constraintlayout.compose.ConstrainedLayoutReference
) : (androidx.constraintlayout.compose.ConstrainScope) -> Unit {
   override fun invoke(constrainScope: androidx.constraintlayout.compose.ConstrainScope) {
      androidx.constraintlayout.compose.ConstrainScope.i_2.b(constrainScope.e_4, anchorRef.c)
      // Only the f_4 link gets a margin of 2.
      constrainScope.f_4.a(constrainScope.c_4.d, 2f)
      androidx.constraintlayout.compose.ConstrainScope.i_2.b(constrainScope.g_4, anchorRef.e)
   }
}
