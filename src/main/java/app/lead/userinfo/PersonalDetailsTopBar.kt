/*
 * Draws the personal-details top bar. Its navigation click sends a Dismiss event to the caller's
 * handler, which decides what dismissing does.
 */
package app.lead.userinfo

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.widget.TopAppBar
import com.renreren.mahaepay_aeps.R

@Composable
fun PersonalDetailsTopBar(onBackClick: (UserInfoUiEvent) -> Unit) {
    TopAppBar(
        title = stringResource(R.string.title_personal_details),
        onNavigationClick = {
            onBackClick.invoke(UserInfoUiEvent.Dismiss)
        }
    )
}
