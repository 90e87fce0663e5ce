/*
 * Draws one account entry in a ConstraintLayout scope: an initials circle, the account name, the
 * bank name when present and the account number, with an icon pinned to the right edge. Tapping
 * the text calls onAccountClick and tapping the icon calls onAmountSelect, both with the same
 * account. The helpers hash is read before the scope is reset and compared afterwards, so the
 * caller hears through onHelpersChanged when composing changed the constraints.
 */
package app.cash.withdrawal

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.ui.CircleText
import app.ui.HorizontalSpacer as HorizontalSpace
import app.interceptor.StringUtils.getInitials as avatarText
import com.renreren.mahaepay_aeps.R
import com.renreren.model.CWAccountDetailsRes

@Composable
fun AccountDetailsContent2(
    scope: ConstraintLayoutScope,
    onHelpersChanged: () -> Unit,
    onAccountClick: (CWAccountDetailsRes) -> Unit,
    account: CWAccountDetailsRes,
    onAmountSelect: (CWAccountDetailsRes) -> Unit
) {
    // Read before reset so the comparison at the end sees only changes made by this composition.
    val previousHelpersHashCode = scope.helpersHashCode
    scope.reset()
    // The row's end is linked to iconRef's start, so the row gets only the width left of the icon.
    val (rowRef, iconRef) = scope.createRefs()
    with(scope) {
        Row(
            modifier = Modifier
                .constrainAs(rowRef) {
                    start.linkTo(parent.start)
                    end.linkTo(iconRef.start)
                }
                .clickable { onAccountClick(account) },
            verticalAlignment = Alignment.CenterVertically
        ) {
            CircleText(30, text = avatarText(account.accountName))
            HorizontalSpace(dimensionResource(R.dimen.margin_medium))
            // The column repeats the row's click handler, so a tap on the text reaches
            // onAccountClick either way.
            Column(
                modifier = Modifier
                    .padding(
                        horizontal = dimensionResource(R.dimen.margin_regular),
                        vertical = dimensionResource(R.dimen.margin_regular)
                    )
                    .clickable { onAccountClick(account) }
            ) {
                Text(
                    text = account.accountName,
                    maxLines = 1,
                    style = MaterialTheme.typography.body2
                )
                // Copying the property into a local lets the null check smart-cast it; a null bank
                // name drops that line entirely.
                val bankName = account.bankName
                if (bankName != null)
                    Text(text = bankName, style = MaterialTheme.typography.body1)
                Text(text = account.accountNo, style = MaterialTheme.typography.body2)
            }
        }
        // The icon is the only element that triggers onAmountSelect and has no content
        // description.
        Icon(
            q1.c_2.d(),
            contentDescription = null,
            modifier = Modifier
                .constrainAs(iconRef) {
                    end.linkTo(parent.end)
                    centerVerticallyTo(parent)
                }
                .clickable { onAmountSelect(account) }
        )
    }
    // Tell the layout to remeasure when the helper constraints changed during composition
    if (scope.helpersHashCode != previousHelpersHashCode) {
        onHelpersChanged()
    }
}
