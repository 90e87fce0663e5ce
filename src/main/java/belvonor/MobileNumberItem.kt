/*
 * Mobile number entry for the gold login list: a phone text field, a margin_large gap, then a
 * submit button. The button's enabled flag follows formState.isValid() on each recomposition, and
 * its loading flag reads the shared submitEnabled state.
 */
package belvonor

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import app.ui.PhoneFieldState
import app.widget.Button
import app.widget.PhoneNumberTextField
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.gold.login.BelvoNorViewModel

@Composable
fun LazyItemScope.MobileNumberItem(
    formState: PhoneFieldState,
    submitEnabled: MutableState<Boolean>,
    viewModel: BelvoNorViewModel
) {
    PhoneNumberTextField(
        formState,
        stringResource(R.string.text_mobile_number)
    )

    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.margin_large)))
    // Clicks go to a SendOtpAction built from the same view model and form state.
    Button(
        text = stringResource(R.string.text_submit),
        enabled = formState.isValid(),
        loading = submitEnabled,
        onClick = SendOtpAction(viewModel, formState)
    )
}
