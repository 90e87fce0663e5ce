package rcinfo

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Bitmap
import android.provider.MediaStore
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.core.os.bundleOf
import androidx.lifecycle.viewmodel.compose.viewModel
import app.taltazo.ui.TaltazoEvent
import app.ui.ImagePicker
import app.ui.showDatePicker
import app.widget.Button
import app.widget.DateField
import app.widget.ModifiedTextField
import app.widget.TopAppBar
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.pin.verify.VerifyPINActivity
import com.renreren.mahaepay_aeps.ui.taltazo.rc.RCInfoViewModel
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The last step of the FASTag issue (readable form of the screen the fragment names; the decompiled
 * parts in app.taltazo.rc are Compose lambda classes): the fees, the vehicle's engine number and
 * registration date, the initial recharge (at least the minimum balance) and photos of both sides
 * of the RC book from the camera. Submit uploads the photos (rcUploadCoroutine), the issue request
 * goes to the PIN step (VerifyPIN 8), whose transaction id opens the receipt.
 */
@Composable
fun RCInformationScreen(viewModel: RCInfoViewModel = viewModel(), onNavigation: (TaltazoEvent) -> Unit) {
    val context = LocalContext.current
    val uiState by viewModel.uiState.collectAsState()
    val issueAmount by viewModel.issueAmount.collectAsState()
    val securityAmount by viewModel.securityAmount.collectAsState()
    val minimumBalance by viewModel.minimumBalance.collectAsState()
    val front = remember { mutableStateOf<Bitmap?>(null) }
    val back = remember { mutableStateOf<Bitmap?>(null) }
    val pinLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == AppCompatActivity.RESULT_OK) {
            it.data?.getStringExtra("EXTRA_DATA")?.toIntOrNull()?.let { id -> onNavigation(TaltazoEvent.ReceiptEvent(id)) }
        }
    }
    val frontCamera = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == AppCompatActivity.RESULT_OK) front.value = it.data?.extras?.get("data") as? Bitmap
    }
    val backCamera = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == AppCompatActivity.RESULT_OK) back.value = it.data?.extras?.get("data") as? Bitmap
    }
    // A tap on a photo card raises its flag; the camera opens for that side.
    val frontPick = remember { mutableStateOf(false) }
    val backPick = remember { mutableStateOf(false) }
    LaunchedEffect(frontPick.value) {
        if (frontPick.value) { frontPick.value = false; frontCamera.launch(Intent(MediaStore.ACTION_IMAGE_CAPTURE)) }
    }
    LaunchedEffect(backPick.value) {
        if (backPick.value) { backPick.value = false; backCamera.launch(Intent(MediaStore.ACTION_IMAGE_CAPTURE)) }
    }
    LaunchedEffect(uiState) {
        val request = uiState.data
        if (uiState.isSuccessEnabled && request != null) {
            uiState.isSuccessEnabled = false
            pinLauncher.launch(Intent(context, VerifyPINActivity::class.java).putExtras(bundleOf("DATA" to request, "TYPE" to 8)))
        }
    }
    val loading = remember { mutableStateOf(false) }
    loading.value = uiState.loading

    Scaffold(topBar = {
        TopAppBar(title = stringResource(R.string.title_issue_taltazo), onBack = { onNavigation(TaltazoEvent.Empty) })
    }) { padding ->
        val itemModifier = Modifier.fillMaxWidth().padding(vertical = dimensionResource(R.dimen.margin_regular))
        Column(Modifier.padding(padding).verticalScroll(rememberScrollState()).padding(dimensionResource(R.dimen.margin_medium))) {
            AmountRow(stringResource(R.string.text_issue_amount), issueAmount)
            AmountRow(stringResource(R.string.text_security_amount), securityAmount)
            ModifiedTextField(fieldState = viewModel.amountFieldState, label = stringResource(R.string.text_engine_number))
            DateField(field = viewModel.securityFieldState, label = stringResource(R.string.text_registration_date)) {
                context.activity()?.let { activity ->
                    showDatePicker(activity, activity.getString(R.string.text_select_date)) { millis ->
                        viewModel.securityFieldState.text = SimpleDateFormat("dd-MM-yyyy", Locale.US).format(millis)
                    }
                }
            }
            ModifiedTextField(
                fieldState = viewModel.sliderState,
                label = stringResource(R.string.text_initial_recharge),
                hint = stringResource(R.string.text_minimum_amount, minimumBalance),
                numericOnly = true
            )
            val total = (issueAmount.toFloatOrNull() ?: 0f) + (securityAmount.toFloatOrNull() ?: 0f) +
                (viewModel.sliderState.text.toFloatOrNull() ?: 0f)
            AmountRow(stringResource(R.string.text_total_amount), total.toString())
            Text(stringResource(R.string.title_rc_front), itemModifier)
            ImagePicker(image = front.value, message = R.string.text_rc_book_front, flag = frontPick)
            Text(stringResource(R.string.title_rc_back), itemModifier)
            ImagePicker(image = back.value, message = R.string.text_rc_book_back, flag = backPick)
            if (uiState.isErrorEnabled) Text(uiState.error.orEmpty(), itemModifier, color = MaterialTheme.colors.error)
            Button(
                Modifier.fillMaxWidth().padding(dimensionResource(R.dimen.margin_regular)),
                stringResource(R.string.text_submit),
                enabled = front.value != null && back.value != null && viewModel.securityFieldState.text.isNotEmpty() &&
                    viewModel.amountFieldState.text.isNotBlank() &&
                    (viewModel.sliderState.text.toFloatOrNull() ?: 0f) >= (minimumBalance.toFloatOrNull() ?: 0f),
                loading = loading,
                onClick = { viewModel.uploadRc(front.value!!, back.value!!) },
            )
        }
    }
}

@Composable
private fun AmountRow(label: String, amount: String) {
    Row(Modifier.fillMaxWidth().padding(vertical = dimensionResource(R.dimen.margin_small))) {
        Text(label, Modifier.weight(1f))
        Text(stringResource(R.string.symbol_rupees_amount, amount))
    }
}

/** The activity behind a (fragment-wrapped) context. */
private tailrec fun Context.activity(): AppCompatActivity? = when (this) {
    is AppCompatActivity -> this
    is ContextWrapper -> baseContext.activity()
    else -> null
}
