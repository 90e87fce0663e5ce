package checkout

import android.app.Activity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.quaritec.checkout.AddressSectionContent2
import app.quaritec.checkout.CheckoutSectionWrapper
import app.quaritec.checkout.LaunchInitAction
import app.quaritec.checkout.LaunchRefreshAction
import app.quaritec.checkout.ProductDetailAction
import app.quaritec.checkout.ProductDetailsLazyListBuilder
import app.quaritec.checkout.ProductEventHandler
import app.quaritec.checkout.ShoppingOrderEventHandler
import app.quaritec.checkout.VerifyPinLauncher
import app.ui.LoaderOverlay
import app.widget.TopAppBar
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.quaritec.product.checkout.QuaritecProductDetailsViewModel
import com.renreren.model.CustomerDetail
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.launch

/**
 * The checkout (written small from the lambda pieces of app.quaritec.checkout, the only form the
 * screen exists in): the product, where it goes (a delivery address, or the customer of a virtual
 * product, both chosen on the bottom sheet), the validated price and Proceed, which opens the PIN
 * step (VerifyPIN 14) and reports the paid order as OrderCreated.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BaazaarProductDetailScreen(
    viewModel: QuaritecProductDetailsViewModel = viewModel(),
    onEvent: (ProductDetailAction) -> Unit,
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val sheetState = rememberBottomSheetScaffoldState()
    val product = viewModel.selectedProduct
    val orderState = viewModel.orderDetailState.collectAsState()
    val addressState = viewModel.addressState.collectAsState()
    val selected = viewModel.selectedAddress.collectAsState()
    val pending = viewModel.pendingPayment.collectAsState()
    val customer = rememberUpdatedState(pending.value ?: CustomerDetail("", "", ""))
    val selectedId = remember { mutableStateOf(0) }
    val showDeleteDialog = remember { mutableStateOf(false) }
    LaunchedEffect(selected.value) { selectedId.value = selected.value?.addressId ?: 0 }
    // The sheet starts collapsed, also on the return from the address form (its state is restored expanded).
    LaunchedEffect(Unit) { LaunchInitAction(scope, sheetState)() }

    // The PIN step answers the paid order's id under EXTRA_DATA.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.getStringExtra("EXTRA_DATA")?.let { onEvent(ProductDetailAction.OrderCreated(it)) }
        }
    }
    LaunchedEffect(viewModel) {
        viewModel.eventFlow.collect { event -> (event as? UiModel<*>)?.let { VerifyPinLauncher(context, launcher)(it) } }
    }
    val onAction = rememberUpdatedState(onEvent)
    val handler: (ProductDetailAction) -> Unit = remember(viewModel) {
        ShoppingOrderEventHandler(scope, viewModel, ProductEventHandler(viewModel) { action ->
            if (action is ProductDetailAction.ChooseAddress) scope.launch { sheetState.bottomSheetState.expand() } else onAction.value(action)
        }, sheetState, orderState)
    }

    BottomSheetScaffold(
        scaffoldState = sheetState,
        sheetPeekHeight = 0.dp,
        topBar = { TopAppBar(title = stringResource(R.string.title_baazzar), onBack = { onEvent(ProductDetailAction.Back) }) },
        sheetContent = {
            if (product != null) {
                CheckoutSectionWrapper(
                    LaunchRefreshAction(scope, sheetState), product, selectedId,
                    addressState.value.data.orEmpty(), showDeleteDialog, scope, sheetState, handler
                )()
            }
        },
    ) { padding ->
        Column(Modifier.padding(padding).fillMaxSize()) {
            LoaderOverlay(Modifier.weight(1f), isLoading = orderState.value.loading || addressState.value.loading) {
                LazyColumn(
                    Modifier.fillMaxSize().padding(dimensionResource(R.dimen.margin_medium)),
                    content = ProductDetailsLazyListBuilder(product, selected, handler, customer, orderState.value)
                )
            }
            AddressSectionContent2(showDeleteDialog, orderState, viewModel, selected, customer, scope, handler, sheetState)()
        }
    }
}
