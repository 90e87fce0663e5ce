/*
 * Shows the RC upload screen: front and back photos of the registration certificate, vehicle
 * fields, the running total and a Continue button wired to RCInfoViewModel. Photos come from the
 * camera through a requirements dialog, and each result lands in composable state held by
 * RcUploadContent. Continue calls viewModel.uploadRc. When uiState later carries a success model
 * with data, the screen starts VerifyPINActivity. Its result is turned into a receipt navigation
 * event.
 */
package app.taltazo.rc

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.provider.MediaStore
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Button
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.core.os.bundleOf
import androidx.hilt.navigation.compose.hiltViewModel
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.taltazo.rc.RCInfoViewModel
import com.renreren.mahaepay_aeps.ui.pin.verify.VerifyPINActivity
import com.renreren.shared.result.UiModel
import dagger.hilt.android.internal.managers.ViewComponentManager
import valmebex.IssueTagPayload
import app.taltazo.ui.TaltazoEvent
import app.ui.ImagePicker
import app.ui.LoaderOverlay
import app.ui.rememberFlowWithLifecycle
import app.widget.AlertDialog
import app.widget.DialogWithTitle
import app.widget.TopAppBar

@Composable
fun RCInformationScreen(
    viewModel: RCInfoViewModel = hiltViewModel(),
    onNavigation: (TaltazoEvent) -> Unit,
) {
    // Receives the result of VerifyPINActivity; only RESULT_OK with an "EXTRA_DATA" string
    // navigates, and that string must be an integer or toInt throws NumberFormatException.
    val launcher =
        rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == AppCompatActivity.RESULT_OK) {
                it.data?.getStringExtra("EXTRA_DATA")?.run {
                    onNavigation(TaltazoEvent.ReceiptEvent(this.toInt()))
                }
            }

        }
    // Until the view model's flow emits, the screen sees a non-loading empty UiModel, so the
    // overlay and button start idle.
    val uiState by rememberFlowWithLifecycle(viewModel.uiState)
        .collectAsState(UiModel<IssueTagPayload>(loading = false))

    Scaffold(
        topBar = {
            TopAppBar(title = stringResource(id = R.string.title_issue_taltazo)) {
                // The trailing lambda given to TopAppBar sends TaltazoEvent.Empty to the caller.
                onNavigation(TaltazoEvent.Empty)
            }
        }
    ) {
        LoaderOverlay(
            modifier = Modifier.padding(it),
            uiModel = uiState,
            loading = uiState.loading
        ) {
            // The trailing block is emitted as one LazyColumn item between the RC image pickers
            // and the total.
            RcUploadContent(
                viewModel = viewModel,
                model = uiState
            ){
                // The vehicle's engine number and registration date, and the tag's initial recharge.
                val activity = (LocalContext.current as ViewComponentManager.FragmentContextWrapper).baseContext as AppCompatActivity
                // The cast above throws ClassCastException unless this screen is hosted in a Hilt
                // fragment context wrapping an AppCompatActivity.
                with(EngineNumberItem(viewModel)) { Content() }
                with(RegistrationDateItem(viewModel, activity)) { Content() }
                // minimumBalance is passed as State, so the recharge item recomposes whenever the
                // view model changes it.
                with(InitialRechargeItem(viewModel, viewModel.minimumBalance.collectAsState())) { Content() }
            }
        }
    }

    val context = LocalContext.current
    // Keyed on uiState, so it re-runs for each new UiModel; only a success model carrying data
    // starts PIN verification, and the launcher at the top handles its result.
    LaunchedEffect(key1 = uiState) {
        if (uiState.isSuccessEnabled && uiState.data != null) {
            uiState.isErrorEnabled = false
            Intent(context, VerifyPINActivity::class.java).apply {
                putExtras(
                    bundleOf(
                        "DATA" to uiState.data,
                        "TYPE" to 8
                    )
                )
            }.run {
                launcher.launch(this)
            }

        }
    }

}

@Composable
fun RcUploadContent(
    viewModel: RCInfoViewModel,
    model: UiModel<IssueTagPayload>,
    content: @Composable LazyItemScope.() -> Unit
) {
    // Same precondition as the screen: the context must be a Hilt FragmentContextWrapper over an
    // AppCompatActivity.
    val activity =
        (LocalContext.current as ViewComponentManager.FragmentContextWrapper).baseContext as AppCompatActivity
    val loading = remember {
        mutableStateOf(false)
    }
    // Reassigned on every recomposition, so the Continue button's enabled state follows the latest
    // model's loading flag.
    loading.value = model.loading

    // Plain remember, so captured photos are lost if the activity is recreated, while the picker
    // flags below use rememberSaveable and survive it.
    val rcFrontImg = remember {
        mutableStateOf<Bitmap?>(
            null
        )
    }

    val rcBackImg = remember {
        mutableStateOf<Bitmap?>(
            null
        )
    }

    val showFrontPicker = rememberSaveable {
        mutableStateOf(false)
    }

    val showBackPicker = rememberSaveable {
        mutableStateOf(false)
    }

    val title = remember {
        mutableStateOf(R.drawable.ic_receipt)
    }
    val amountState = remember {
        mutableStateOf("0.0")
    }

    val issueAmountState = viewModel.issueAmount.collectAsState()
    val securityAmountState = viewModel.securityAmount.collectAsState()

    // Total shown to the user: issue amount + security amount + slider value
    val issueAmount = issueAmountState.value.toFloat()
    val securityAmount = securityAmountState.value.toFloat() + issueAmount
    // Example: issue 100, security 50 and slider text "200" give "350.0"; slider text that is not
    // a number counts as 0, giving "150.0".
    amountState.value = ((viewModel.sliderState.text.toFloatOrNull() ?: 0f) + securityAmount).toString()

    val context = LocalContext.current
    val frontLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == AppCompatActivity.RESULT_OK) {
                // A camera capture started without an output URI returns a thumbnail Bitmap under
                // the "data" extra; if it is missing, as? yields null and the button stays
                // disabled.
                rcFrontImg.value = it.data?.extras?.get("data") as? Bitmap
            }
            // The flag is cleared on cancel as well as success, which closes the dialog; a
            // cancelled capture keeps the previous image.
            showFrontPicker.value = false
        }
    val backLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == AppCompatActivity.RESULT_OK) {
                rcBackImg.value = it.data?.extras?.get("data") as? Bitmap
            }
            showBackPicker.value = false
        }

    Box(modifier = Modifier
        .fillMaxSize()) {

        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(dimensionResource(id = R.dimen.margin_medium))
        ) {
            item {
                ImagePicker(
                    modifier = Modifier.fillMaxWidth(),
                    image = rcFrontImg.value,
                    title = R.string.title_rc_front,
                    flag = showFrontPicker,
                )
            }
            item {
                ImagePicker(
                    modifier = Modifier.fillMaxWidth(),
                    image = rcBackImg.value,
                    title = R.string.title_rc_back,
                    flag = showBackPicker,
                )
            }
            item {
                content()
            }
            item {
                Text(text = amountState.value)
            }
            item {
                // Enabled only when not loading and both photos exist; onClick checks both again
                // so that uploadRc never receives a null bitmap.
                Button(
                    onClick = {
                        val front = rcFrontImg.value
                        val back = rcBackImg.value
                        if (front != null && back != null) {
                            viewModel.uploadRc(front, back)
                        }
                    },
                    modifier = Modifier.fillMaxWidth(),
                    enabled = !loading.value && rcFrontImg.value != null && rcBackImg.value != null
                ) {
                    Text(text = stringResource(R.string.title_continue))
                }
            }
        }

        // The dialog stays on screen while the flag is true, including while the camera is open,
        // until dismiss or the launcher callback clears it.
        if (showFrontPicker.value) {
            showImagePickerDialog(frontLauncher, rcFrontImg, title, showFrontPicker, context)
        }

        if (showBackPicker.value) {
            showImagePickerDialog(backLauncher, rcBackImg, title, showBackPicker, context)
        }

    }
}


@Composable
fun showImagePickerDialog(
     launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
     bitmap: MutableState<Bitmap?>,
     icon: MutableState<Int>,
     showDialog: MutableState<Boolean>,
     context: Context,
) {
    // Confirming starts the camera without closing the dialog; the launcher's result callback is
    // what sets showDialog back to false.
    DialogWithTitle(title = "", onDismissRequest = {
        showDialog.value = false
    }, content = {
        AlertDialog(title = "",
            message = context.resources.getString(R.string.title_rc_requirements),
            confirmText = "OK",
            dismissText = context.resources.getString(R.string.title_ignore),
            onConfirm = {
                launcher.launch(Intent(MediaStore.ACTION_IMAGE_CAPTURE))
            },
            onDismiss = {
                showDialog.value = false
            })
    })
}
