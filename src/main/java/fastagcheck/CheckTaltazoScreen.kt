package fastagcheck

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import app.taltazo.ui.TaltazoEvent
import app.ui.FormField
import app.widget.Button
import app.widget.ModifiedTextField
import app.widget.TopAppBar
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.model.taltazo.TaltazoBuyType
import com.renreren.mahaepay_aeps.ui.taltazo.buy.tag.CheckTaltazoViewModel
import com.renreren.model.CommonPairPayload
import com.renreren.model.CommonPayload
import com.renreren.model.ProductItem
import com.renreren.model.ProductList
import com.renreren.model.TaltazoBarCodePayload
import com.renreren.shared.result.Result
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * The tag step of the FASTag issue (readable form of the screen the fragment names; the decompiled
 * parts in app.taltazo.check are Compose lambda classes): the vehicle number and the tag's barcode
 * or tag id are checked (checkBarcode), the products of the tag's class are listed (productList),
 * the picked product's fees are fetched (fetchAmount) and the filled payload goes on to the RC
 * step as RcUploadEvent. Back is TaltazoEvent.Empty.
 */
@Composable
fun CheckTaltazoScreen(viewModel: CheckTaltazoViewModel = viewModel(), onEvent: (TaltazoEvent) -> Unit) {
    // The steps run on the view model's (main) scope: the navigation at the end must happen on the main thread.
    val scope = viewModel.viewModelScope
    val vehicle = remember { FormField() }
    val value = remember { FormField() }
    var buyType by remember { mutableStateOf(TaltazoBuyType.BARCODE) }
    var products by remember { mutableStateOf<ProductList?>(null) }
    var picked by remember { mutableStateOf<ProductItem?>(null) }
    var error by remember { mutableStateOf<String?>(null) }
    val loading = remember { mutableStateOf(false) }
    LaunchedEffect(viewModel) {
        viewModel.uiStateFlow.collect { model ->
            loading.value = model.loading
            error = if (model.isErrorEnabled) model.error else null
            (model.data as? ProductList)?.let { products = it }
        }
    }
    val payload = viewModel.dataPayload

    /** checkBarcode, then the product list of the tag's class (published on the view model's state). */
    suspend fun checkTag() {
        val userId = viewModel.preferenceStorage.lastSyncTime.first()
        val mid = viewModel.preferenceStorage.retryCount.first()
        val vrn = vehicle.text.trim().uppercase()
        loading.value = true
        when (val result = viewModel.tagRepository(
            TaltazoBarCodePayload(mid, userId, vrn, buyType.type, value.text.trim(), payload.customerMasterId)
        )) {
            is Result.Success -> {
                payload.vrn = vrn
                payload.filterType = buyType.type
                payload.filterValue = value.text.trim()
                viewModel.fetchCustomer(CommonPairPayload(userId, mid, result.data.tvc, result.data.customerType))
            }
            is Result.Error -> {
                loading.value = false
                error = result.exception.message
            }
            else -> {}
        }
    }

    /** fetchAmount of the picked product, then on to the RC step. */
    suspend fun fetchAmount(product: ProductItem) {
        loading.value = true
        val result = viewModel.validator(
            CommonPayload(
                viewModel.preferenceStorage.lastSyncTime.first(),
                viewModel.preferenceStorage.retryCount.first(),
                product.productMasterID.toIntOrNull() ?: 0
            )
        )
        loading.value = false
        when (result) {
            is Result.Success -> {
                payload.productMasterId = product.productMasterID
                payload.productId = product.productID
                payload.issueAmount = result.data.issueAmount
                payload.securityAmount = result.data.securityAmount
                payload.minimumBalance = result.data.minBalance
                onEvent(TaltazoEvent.RcUploadEvent(payload))
            }
            is Result.Error -> error = result.exception.message
            else -> {}
        }
    }

    Scaffold(topBar = {
        TopAppBar(title = stringResource(R.string.title_issue_taltazo), onBack = { onEvent(TaltazoEvent.Empty) })
    }) { padding ->
        val itemModifier = Modifier.fillMaxWidth().padding(dimensionResource(R.dimen.margin_medium))
        Column(Modifier.padding(padding).verticalScroll(rememberScrollState()).padding(dimensionResource(R.dimen.margin_medium))) {
            val checked = products != null
            ModifiedTextField(fieldState = vehicle, label = stringResource(R.string.text_vehicle_registration_number), readOnly = checked)
            Row(verticalAlignment = Alignment.CenterVertically) {
                TaltazoBuyType.values().forEach { type ->
                    RadioButton(selected = buyType == type, onClick = { if (!checked) buyType = type })
                    Text(stringResource(if (type == TaltazoBuyType.BARCODE) R.string.text_barcode else R.string.text_tag_id))
                }
            }
            ModifiedTextField(
                fieldState = value,
                label = stringResource(if (buyType == TaltazoBuyType.BARCODE) R.string.text_barcode else R.string.text_tag_id),
                readOnly = checked
            )
            products?.productList?.forEach { product ->
                Row(itemModifier.clickable { picked = product }, verticalAlignment = Alignment.CenterVertically) {
                    RadioButton(selected = picked == product, onClick = { picked = product })
                    Text(product.productName)
                }
            }
            error?.let { Text(it, itemModifier, color = MaterialTheme.colors.error) }
            Button(
                Modifier.fillMaxWidth().padding(dimensionResource(R.dimen.margin_regular)),
                stringResource(R.string.text_next),
                enabled = vehicle.text.isNotBlank() && value.text.isNotBlank() && (!checked || picked != null),
                loading = loading,
                onClick = {
                    error = null
                    val product = picked
                    scope.launch { if (product == null) checkTag() else fetchAmount(product) }
                },
            )
        }
    }
}
