/*
 * Renders the support section: a dimmed heading over four rows, each wired to the caller's action
 * handler. Each row's click sends exactly one MoreAction object (tickets, customer support,
 * privacy policy or terms), so the handler decides what happens next. DismissAction and
 * LanguageAction are not sent from here.
 */
package app.more.theme

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.renreren.mahaepay_aeps.R

internal class SupportSectionContent(
    private val onAction: (MoreAction) -> Unit
) {
    @Composable
    operator fun invoke() {
        val columnModifier = Modifier.fillMaxWidth()
        val horizontalAlignment = Alignment.Start
        // Only horizontalAlignment is named because Column's second positional parameter is
        // verticalArrangement, which therefore keeps its Arrangement.Top default.
        Column(
            columnModifier, horizontalAlignment = horizontalAlignment
        ) {
            // Uses the same 30%-alpha onSurface style and padding as the app heading in
            // MoreLazyItem, so both section titles match.
            val headingStyle = MaterialTheme.typography.body1.copy(MaterialTheme.colors.onSurface.copy(0.3f))
            val headingModifier = Modifier.padding(start = dimensionResource(R.dimen.margin_medium), top = dimensionResource(R.dimen.margin_regular))

            Text(text = stringResource(R.string.text_support), modifier = headingModifier, style = headingStyle)

            // Render support items
            moreListItem(
                R.drawable.ic_tickets, stringResource(R.string.text_tickets), null,true, false, false,
                { onAction(MoreAction.TicketsAction) }
            )
            moreListItem(
                R.drawable.ic_support, stringResource(R.string.text_customer_support), null,true, false, false,
                { onAction(MoreAction.CustomerSupportAction) }
            )
            moreListItem(
                R.drawable.ic_privacy_policy, stringResource(R.string.text_privacy_policy), null,true, false, false,
                { onAction(MoreAction.PrivacyPolicyAction) }
            )
            // Differs from the three rows above only in its fourth argument, which is false here.
            moreListItem(
                R.drawable.ic_terms_conditions, stringResource(R.string.text_terms_condition), null,false, false, false,
                { onAction(MoreAction.TermsAction) }
            )
        }
    }
}
