/*
 * Shows a top bar titled with the bank-details string, and back presses send
 * OnboardingIntent.InputNextClickAction through sendIntent. The handler is remembered per
 * sendIntent.
 */
package accountdetail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.renreren.mahaepay_aeps.R
import app.widget.TopAppBar

@Composable
fun AccountDetailTopBarSheet(sendIntent: (OnboardingIntent) -> Unit) {
    val pageTitle = stringResource(R.string.title_bank_details)

    TopAppBar(
        onBackClick = remember(sendIntent) {
            {
                sendIntent.invoke(OnboardingIntent.InputNextClickAction)
            }
        },
        title = pageTitle
    )


}
