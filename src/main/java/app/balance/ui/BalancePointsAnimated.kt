/*
 * Lays out the balance points section as a full-width, centered column: a divider with equal
 * spacing above and below, the other balances, then an upward arrow icon at the bottom.
 */
package app.balance.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.dimensionResource
import com.renreren.model.home.BalancePoints
import com.renreren.mahaepay_aeps.R
import app.ui.Spacer

/**
 * Declared on AnimatedVisibilityScope, so it can only be called where that scope is the receiver,
 * although the body uses none of its members.
 */
@Composable
private fun AnimatedVisibilityScope.BalancePointsAnimated(
    points: BalancePoints
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(dimensionResource(R.dimen.margin_regular))
        // The regular-margin spacers on both sides give the divider the same gap above and below.
        Divider(modifier = Modifier.background(Color.LightGray, RectangleShape))
        Spacer(dimensionResource(R.dimen.margin_regular))
        OtherBalances(points)
        // Decorative only: the null contentDescription makes accessibility services skip it, and
        // the extra-large margin dimension sets its size.
        Icon(
            imageVector = Icons.Filled.KeyboardArrowUp,
            contentDescription = null,
            modifier = Modifier.size(dimensionResource(R.dimen.margin_extra_large)),
            tint = MaterialTheme.colors.onBackground
        )
    }
}
