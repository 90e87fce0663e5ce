package app.cash.withdrawal

import kotlin.jvm.internal.Lambda

class ConstrainBelowAnchor(@JvmField val anchor: androidx.constraintlayout.compose.ConstrainedLayoutReference) : Lambda<Unit>(1), Function1<androidx.constraintlayout.compose.ConstrainScope, Unit> {
    override fun invoke(scope: androidx.constraintlayout.compose.ConstrainScope) {
        val top = scope.e_4
        val parentTop = scope.c_4.c
        val margin = 0f
        top.a(parentTop, margin)
        scope.d_5.a(scope.c_4.b, margin)
        scope.g_4.a(scope.c_4.e, margin)
        // Three edges attach to the parent with a margin of 0. This edge attaches to anchor.b with
        // a margin of 8.
        scope.f_4.a(anchor.b, 8f)
        scope.a(t2.o_2(t2.k_2.y))
    }
}
