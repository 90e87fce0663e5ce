package billing

import android.app.Activity
import android.content.Intent
import android.util.Base64
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.core.os.bundleOf
import androidx.paging.compose.collectAsLazyPagingItems
import app.bbps.BbpsDoPaymentPayload
import app.interceptor.CryptoUtils
import app.ui.RegexField
import app.widget.Button
import app.widget.ModifiedTextField
import app.widget.TopAppBar
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.bbps.BillPaymentViewModel
import com.renreren.mahaepay_aeps.ui.model.bbps.BbpsReceiptPayload
import com.renreren.mahaepay_aeps.ui.pin.verify.VerifyPINActivity
import com.renreren.model.BbpsInitPaymentResponse
import com.renreren.model.BillPaymentProviderPayload
import com.renreren.model.InitPaymentPayload
import com.renreren.model.ProvidersDataJson
import com.renreren.shared.result.Result
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * The bill payment of one utility (readable form; the decompiled screen's scaffold is missing and
 * its parts are Compose lambda classes): pick the biller from the paged list, fill its fields and
 * the customer's mobile, Proceed fetches the bill (initMakePayment), Proceed again pays it through
 * the PIN screen (VerifyPIN 13), whose receipt payload opens the receipt.
 */
@Composable
fun BillPaymentScreen(viewModel: BillPaymentViewModel, onEvent: (BillPaymentEvent) -> Unit) {
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    LaunchedEffect(viewModel.utilityId) {
        viewModel.payloadState.value = BillPaymentProviderPayload(
            null, viewModel.utilityId, 0, 20,
            viewModel.preferenceStorage.retryCount.first(), viewModel.preferenceStorage.lastSyncTime.first()
        )
    }
    val providers = viewModel.providers.collectAsLazyPagingItems()
    val inputs by viewModel.items.collectAsState()
    val mobile = remember { RegexField(10, 10, "^[6-9][0-9]{9}$") }
    var picked by remember { mutableStateOf(viewModel.providerId.isNotEmpty()) }
    var fetched by remember { mutableStateOf<BbpsInitPaymentResponse?>(null) }
    var orderId by remember { mutableStateOf("") }
    var error by remember { mutableStateOf<String?>(null) }
    var busy by remember { mutableStateOf(false) }
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.getParcelableExtra<BbpsReceiptPayload>("EXTRA_DATA")?.let {
                onEvent(BillPaymentEvent.NavigateReceipt(it.orderId, it.masterId))
            }
        }
    }

    Scaffold(topBar = { TopAppBar(title = viewModel.utilityName, onBack = { onEvent(BillPaymentEvent.NavigateUp) }) }) { padding ->
        val itemModifier = Modifier.fillMaxWidth().padding(dimensionResource(R.dimen.margin_medium))
        if (!picked) {
            LazyColumn(Modifier.fillMaxSize().padding(padding)) {
                items(providers.itemCount) { index ->
                    (providers[index] as? ProvidersDataJson)?.let { biller ->
                        Text(biller.providerName, itemModifier.clickable {
                            viewModel.applyRawFields(biller.rawFields, biller.providerId, biller.providerName,
                                biller.actionType, true, biller.billerMasterId)
                            picked = true
                        })
                    }
                }
            }
        } else {
            Column(Modifier.padding(padding).padding(dimensionResource(R.dimen.margin_medium))) {
                Text(viewModel.providerName, style = MaterialTheme.typography.h6)
                inputs.data.orEmpty().forEach { ModifiedTextField(state = it.state, label = it.hint, readOnly = fetched != null) }
                ModifiedTextField(state = mobile, label = stringResource(R.string.text_mobile_number), readOnly = fetched != null)
                fetched?.let { bill ->
                    bill.billResponse?.let { Text(it.customerName, itemModifier) }
                    Text(stringResource(R.string.symbol_rupees_amount, bill.amount), itemModifier)
                }
                error?.let { Text(it, itemModifier, color = MaterialTheme.colors.error) }
                Button(
                    label = stringResource(R.string.text_proceed),
                    enabled = !busy && mobile.isValid() && inputs.data.orEmpty().all { it.state.isValid() },
                    onClick = {
                        val bill = fetched
                        scope.launch {
                            val mid = viewModel.preferenceStorage.retryCount.first()
                            val userId = viewModel.preferenceStorage.lastSyncTime.first()
                            if (bill == null) {
                                busy = true
                                error = null
                                orderId = CryptoUtils.generateTransactionId(4)
                                val form = JSONObject(inputs.data.orEmpty().associate { it.postKey to it.state.text }).toString()
                                val formData = Base64.encodeToString(form.toByteArray(), Base64.NO_WRAP)
                                val result = viewModel.initPaymentUseCase(InitPaymentPayload(
                                    userId, mid, viewModel.rawReference ?: "FETCH", "", "BBPS", orderId, formData,
                                    viewModel.utilityId, viewModel.providerId, mobile.text, viewModel.billerMasterId
                                ))
                                when (result) {
                                    is Result.Success -> fetched = result.data
                                    is Result.Error -> error = result.exception.message
                                    else -> {}
                                }
                                busy = false
                            } else {
                                val payment = BbpsDoPaymentPayload(
                                    userId, mid, viewModel.rawReference ?: "FETCH", mobile.text, "BBPS", orderId, "",
                                    viewModel.providerId, viewModel.providerName, viewModel.utilityId, viewModel.utilityName,
                                    bill.makepaymentRequestId, null, bill.amount, bill.surcharge
                                )
                                launcher.launch(Intent(context, VerifyPINActivity::class.java)
                                    .putExtras(bundleOf("DATA" to payment, "TYPE" to 13)))
                            }
                        }
                    }
                )
            }
        }
    }
}
