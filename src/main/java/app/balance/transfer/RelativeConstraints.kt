package app.balance.transfer

class RelativeConstraints(
   private val startRef: androidx.constraintlayout.compose.ConstrainedLayoutReference,
   private val endRef: androidx.constraintlayout.compose.ConstrainedLayoutReference
) : (androidx.constraintlayout.compose.ConstrainScope) -> Unit {
   /**
    * Uses one margin of 8 for both the d_5 and f_4 links.
    */
   override fun invoke(constrainScope: androidx.constraintlayout.compose.ConstrainScope) {
      val anchor = constrainScope.d_5
      val target = startRef.d
      val margin: Float = 8f
      
      anchor.a(target, margin)
      androidx.constraintlayout.compose.ConstrainScope.i_2.b(constrainScope.e_4, startRef.c)
      constrainScope.f_4.a(endRef.b, margin)
      constrainScope.a(t2.o_2(t2.k_2.y))
   }
}
