package app.cash.withdrawal

import kotlin.jvm.internal.Lambda

public class ConstrainTopLambda : Lambda<Unit>(1), Function1<androidx.constraintlayout.compose.ConstrainScope, Unit> {
    /**
     * Three anchor links are applied: the first two with no margin, the last with a margin of 8.
     */
    public override fun invoke(constrainAs: androidx.constraintlayout.compose.ConstrainScope) {
        constrainAs.e_4.a(constrainAs.c_4.c, 0.0f)
        constrainAs.g_4.a(constrainAs.c_4.e, 0.0f)
        constrainAs.f_4.a(constrainAs.c_4.d, 8f)
    }
}
