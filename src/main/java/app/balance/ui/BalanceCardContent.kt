/*
 * Lays out a balance card inside a ConstraintLayout scope, with the username text placed relative
 * to the details button. The scope's helper hash is captured before the scope is reset and
 * compared after layout, and onRefresh runs only when the hash has changed.
 */
package app.balance.ui

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.renreren.mahaepay_aeps.R
import com.renreren.model.home.BalancePoints

@Composable
fun BalanceCardContent(
    listState: ConstraintLayoutScope,
    onRefresh: () -> Unit,
    points: BalancePoints,
    onDetailClick: (Any?) -> Unit
) {
    // This must be read before reset, because the comparison at the end needs the value from
    // before any helpers were added in this composition.
    val previousHelpersHashCode = listState.helpersHashCode
    // Clearing the scope first lets createRefs hand out a fresh pair of references on every
    // composition.
    listState.reset()
    with(listState) {
        val (usernameRef, buttonRef) = createRefs()
        Text(
            modifier = Modifier.constrainAs(usernameRef, remember(buttonRef) { UsernameConstraints(buttonRef) }),
            text = points.username,
            style = TextStyle(
                color = Color.White,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                fontStyle = FontStyle.Normal
            )
        )
        Button(
            shape = RoundedCornerShape(dimensionResource(R.dimen.margin_medium)),
            colors = ButtonDefaults.buttonColors(backgroundColor = Color.White),
            modifier = Modifier.constrainAs(buttonRef, DetailButtonConstraints),
            onClick = remember(onDetailClick) { DetailClickAction(onDetailClick) },
            content = ComposableLambdas.detailButtonContent
        )
    }

    // Helpers added during composition require the layout to be notified.
    if (listState.helpersHashCode != previousHelpersHashCode) {
        onRefresh.invoke()
    }

}
