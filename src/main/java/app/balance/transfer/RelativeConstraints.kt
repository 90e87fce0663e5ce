package app.balance.transfer

class RelativeConstraints(
   private val startRef: t2.b_2,
   private val endRef: t2.b_2
) : (t2.a_2) -> Unit {
   /**
    * Uses one margin of 8 for both the d_5 and f_4 links.
    */
   override fun invoke(constrainScope: t2.a_2) {
      val anchor = constrainScope.d_5
      val target = startRef.d
      val margin: Float = 8f
      
      anchor.a(target, margin)
      t2.a_2.i_2.b(constrainScope.e_4, startRef.c)
      constrainScope.f_4.a(endRef.b, margin)
      constrainScope.a(t2.o_2(t2.k_2.y))
   }
}
