/*
 * Builds the customer support screen and its contact cards from a ProfileDetails model held by
 * SupportDetailViewModel. SupportDetailScreen collects the view model's uiState with lifecycle
 * awareness and passes each emitted UiModel to LoaderOverlay, which receives the loading flag, an
 * error view and the content. SalesManagersSection only renders once the model carries data,
 * stacking a gradient header card, the customer support details and two AsmContactCard entries.
 * Phone taps travel from a card's mobile row through CallMobileNumberAction and a wrapper around
 * onCall, up to the callback the caller supplied.
 */
package app.support

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.viewmodel.compose.viewModel
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.support.SupportDetailViewModel
import com.renreren.model.ProfileDetails
import com.renreren.shared.result.UiModel
import app.theme.ColorPalette
import app.widget.TopAppBar
import app.ui.LoaderOverlay
import app.ui.IconWithText
import app.ui.rememberFlowWithLifecycle
import app.ui.Spacer as UiSpacer

/**
 * The back arrow in the top bar does not navigate by itself; it reports
 * SupportEvent.CustomerSupportClick through onEvent and leaves the reaction to the caller.
 */
@Composable
fun SupportDetailScreen(
    viewModel: SupportDetailViewModel = viewModel(),
    onEvent: (SupportEvent) -> Unit,
    ){
    Scaffold(
        topBar = {
            TopAppBar(
                title = stringResource(id = R.string.text_customer_support),
                onBackClick = {onEvent(SupportEvent.CustomerSupportClick)}
                )
        }
    )
    {
        // The initial value has loading set to true, so the first frames show the loader until the
        // view model's flow emits its first model.
        val uiState = rememberFlowWithLifecycle(viewModel.uiState)
            .collectAsState(initial = UiModel<ProfileDetails>(loading = true))
        // Loading flag mirrored into local state on every recomposition
        val isLoading = remember { mutableStateOf(false) }
        // Assigned on every recomposition from the latest model, so the loading flag passed to
        // LoaderOverlay tracks uiState rather than the false it starts with.
        isLoading.value = uiState.value.loading
        // LocalContext can only be read inside composition, so it is captured here and passed to
        // the content lambda explicitly.
        val ctx = LocalContext.current
        // padding(it) applies the Scaffold's inner padding so the overlay and its content start
        // below the top bar; the error view receives the view model as well as the model.
        LoaderOverlay(
            modifier = Modifier.padding(it),
            uiModel = uiState.value,
            showError = uiState.value.isErrorEnabled,
            errorContent = {
                SupportErrorContent(uiModel = uiState.value, viewModel = viewModel)
            },
            loading = isLoading.value,
            content = {
                      SupportScreenContent(uiModel = uiState.value,ctx = ctx)
            },

            )

    }

}

/**
 * Card with a title, the ASM name and two icon rows for mobile and email; whatever the title says,
 * it reads only the asm fields of details.
 */
@Composable
fun AsmContactCard(
    title: String,
    details: ProfileDetails,
    onCall: (String) -> Unit
) {

    Surface(
        modifier = Modifier
            .fillMaxWidth()
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(dimensionResource(id = R.dimen.margin_regular))
        ) {
            Text(
                title,
                modifier = Modifier.padding(dimensionResource(R.dimen.margin_small)),
                color = colorResource(id = R.color.ads_gray)
            )
            Text(
                details.asmName,
                modifier = Modifier.padding(dimensionResource(R.dimen.margin_small)),
                style = MaterialTheme.typography.caption
            )
            // Only this row is clickable: a tap runs CallMobileNumberAction, which is built from
            // onCall and the same details whose mobile number is displayed.
            IconWithText(
                modifier = Modifier
                    .wrapContentHeight()
                    .padding(
                        top = dimensionResource(id = R.dimen.margin_regular),
                        bottom = dimensionResource(id = R.dimen.margin_small),
                        start = dimensionResource(id = R.dimen.margin_regular),
                        end = dimensionResource(id = R.dimen.margin_regular)
                    )
                    .clickable(onClick = CallMobileNumberAction(onCall, details)),
                text = details.asmMobile,
                color = MaterialTheme.colors.primary,
                iconBackground = ColorPalette.primary,
                iconRes = R.drawable.ic_contact
            )
            // This row has no clickable modifier, so the email is shown but tapping it does
            // nothing; its small top padding follows the mobile row's small bottom padding.
            IconWithText(
                modifier = Modifier
                    .wrapContentHeight()
                    .padding(
                        top = dimensionResource(id = R.dimen.margin_small),
                        bottom = dimensionResource(id = R.dimen.margin_regular),
                        start = dimensionResource(id = R.dimen.margin_regular),
                        end = dimensionResource(id = R.dimen.margin_regular)
                    ),
                text = details.asmEmail,
                color = MaterialTheme.colors.primary,
                iconBackground = ColorPalette.primary,
                iconRes = R.drawable.ic_mail
            )
        }
    }
}

/**
 * Takes a possibly empty model and forwards onCall to every part that can start a call.
 */
@Composable
fun SalesManagersSection(
    model: UiModel<out ProfileDetails?>,
    onCall: (String) -> Unit
) {
    // While data is null, for example during loading or after an error, the section emits nothing
    // at all.
    model.data?.let { data ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .wrapContentSize()
                .padding(dimensionResource(id = R.dimen.margin_medium))
        ) {
            // The header card's body comes from SupportScreens.supportContent, a shared composable
            // lambda that takes no model data.
            Surface(
                modifier = Modifier.fillMaxWidth(),
                elevation = dimensionResource(id = R.dimen.elevation_regular),
                shape = RoundedCornerShape(dimensionResource(id = R.dimen.round_corner_medium)),
                content = SupportScreens.supportContent
            )

            UiSpacer()

            // CustomerSupportContent receives the same details and the unwrapped onCall callback.
            Surface {
                CustomerSupportContent(details = data, onCall = onCall)
            }

            UiSpacer()

            // Both manager cards receive the same data and differ only in their title string and
            // in the class that wraps onCall.
            AsmContactCard(
                title = stringResource(id = R.string.area_sales_manager),
                details = data,
                onCall = StringCallbackForwarder(onCall)
            )

            UiSpacer()

            AsmContactCard(
                title = stringResource(id = R.string.territory_sales_manager),
                details = data,
                onCall = StringCallbackWrapper(onCall)
            )
        }
    }
}
