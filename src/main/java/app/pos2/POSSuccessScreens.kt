/*
 * Compose UI for a success screen that shows the registered POS device's details. POSSuccessScreen
 * builds a Scaffold whose top bar sends Finish through DismissAction and hosts ToolbarContent's
 * share action. It then collects the view model's uiState and hands the result to UiModelContent,
 * passing POSSuccessContent as its content. POSSuccessContent lays out a card with an icon, a
 * message, two rows of device fields and a closing message, reading each field from
 * requirePosDeviceData.
 */
package app.pos2

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.viewmodel.compose.viewModel
import app.details.DetailsRow
import app.widget.TopAppBar as RenrerenToolBar
import app.ui.Spacer as SectionSpacer
import app.ui.UiModelContent
import app.ui.rememberFlowWithLifecycle
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.pos.success.POSSuccessViewModel
import com.renreren.shared.result.UiModel
import dagger.hilt.android.internal.managers.ViewComponentManager

/**
 * The view model defaults to viewModel(); onNavigationEvent receives Finish when the toolbar's
 * navigation icon is clicked.
 */
@Composable
fun POSSuccessScreen(
    viewModel: POSSuccessViewModel = viewModel(),
    onNavigationEvent: (NavigationEvent) -> Unit
) {
    // Both the raw context and the unwrapped activity go to ToolbarContent: the activity is used
    // for the picker, and the context is used for the string and toast in PdfShareHandler.
    val context = LocalContext.current
    // Inside a Hilt fragment the context wraps the hosting activity
    val activity = (LocalContext.current as ViewComponentManager.FragmentContextWrapper).baseContext as AppCompatActivity
    // The toolbar sits in topBar, so it stays outside whatever UiModelContent shows. remember
    // keyed on onNavigationEvent keeps one DismissAction across recompositions until the callback
    // changes.
    Scaffold(
        topBar = {
            RenrerenToolBar(
                title = stringResource(R.string.title_success),
                actions = { ToolbarContent(viewModel, activity, context) },
                onNavigationClick = remember(onNavigationEvent) { DismissAction(onNavigationEvent) }
            )
        }
    ) { paddingValues ->
        val uiModel = rememberFlowWithLifecycle(viewModel.uiState)
            .collectAsState(initial = UiModel(isLoading = true))
        // The flow's initial value is UiModel(isLoading = true), so a loading model is shown until
        // uiState first emits. The Scaffold padding keeps the content clear of the top bar.
        UiModelContent(
            modifier = Modifier.padding(paddingValues),
            uiModel = uiModel.value
        ) {
            // This uses the same view model instance that the screen collected state from.
            POSSuccessContent(viewModel)
        }
    }
}

/**
 * Every value is read through requirePosDeviceData, so the device data must already be available
 * whenever this composes.
 */
@Composable
fun POSSuccessContent(viewModel: POSSuccessViewModel = viewModel()) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(dimensionResource(R.dimen.round_corner_medium)),
        elevation = dimensionResource(R.dimen.elevation_default)
    ) {
        // Children are centred horizontally; the text elements fill the width and centre their own
        // text.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = dimensionResource(R.dimen.margin_medium),
                    top = dimensionResource(R.dimen.margin_extra_large),
                    end = dimensionResource(R.dimen.margin_medium),
                    bottom = dimensionResource(R.dimen.margin_extra_large)
                ),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A null contentDescription means screen readers do not announce this icon.
            Image(
                painter = painterResource(R.drawable.ic_success_green),
                contentDescription = null,
                modifier = Modifier.size(dimensionResource(R.dimen.load_image_medium)),
                alignment = Alignment.Center
            )
            Text(
                text = stringResource(R.string.text_device_registered_successfully),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(dimensionResource(R.dimen.margin_regular)),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body1
            )
            // With no argument, SectionSpacer uses its own default size, unlike the last spacer,
            // which is given an explicit size.
            SectionSpacer()
            // The first row pairs the serial number with the device type; the second row pairs the
            // merchant id with the terminal id. Each value is turned into text with toString.
            DetailsRow(
                horizontalAlignment = Alignment.End,
                firstLabel = stringResource(R.string.text_serial_no),
                secondLabel = stringResource(R.string.text_device_type),
                firstValue = viewModel.requirePosDeviceData().posSerialNo.toString(),
                secondValue = viewModel.requirePosDeviceData().deviceType.toString()
            )
            SectionSpacer()
            DetailsRow(
                horizontalAlignment = Alignment.End,
                firstLabel = stringResource(R.string.text_merchant_id),
                secondLabel = stringResource(R.string.text_terminal_id),
                firstValue = viewModel.requirePosDeviceData().merchantId.toString(),
                secondValue = viewModel.requirePosDeviceData().terminalid.toString()
            )
            // A larger gap separates the device details from the closing message.
            SectionSpacer(dimensionResource(R.dimen.margin_extra_large))
            Text(
                text = stringResource(R.string.text_pos_register_success_message),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.subtitle2
            )
        }
    }
}
