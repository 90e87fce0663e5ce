/*
 * Constraint block that links the element's top and bottom to the parent's top and bottom with no
 * margin, which centres it vertically. It also links the element's end to the parent's end with an
 * 8 dp margin.
 */
package app.cash.withdrawal

import kotlin.jvm.internal.Lambda

public class ConstrainTopLambda : Lambda<Unit>(1), Function1<androidx.constraintlayout.compose.ConstrainScope, Unit> {
    public override fun invoke(constrainAs: androidx.constraintlayout.compose.ConstrainScope) {
        constrainAs.top.linkTo(constrainAs.parent.top, androidx.compose.ui.unit.Dp(0.0f))
        constrainAs.bottom.linkTo(constrainAs.parent.bottom, androidx.compose.ui.unit.Dp(0.0f))
        constrainAs.end.linkTo(constrainAs.parent.end, androidx.compose.ui.unit.Dp(8f))
    }
}
