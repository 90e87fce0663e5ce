package app.balance.transfer

class BottomConstraints(
   private val anchorRef: t2.b_2
) : (t2.a_2) -> Unit {
   override fun invoke(constrainScope: t2.a_2) {
      t2.a_2.i_2.b(constrainScope.e_4, anchorRef.c)
      // Only the f_4 link gets a margin of 2.
      constrainScope.f_4.a(constrainScope.c_4.d, 2f)
      t2.a_2.i_2.b(constrainScope.g_4, anchorRef.e)
   }
}
