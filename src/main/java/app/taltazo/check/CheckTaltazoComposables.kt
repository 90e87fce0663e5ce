/*
 * Composes the check screen: a scaffold whose back action forwards to onNavigation, and a body
 * that renders TaltazoForm. TaltazoForm keeps remembered form state, including a saveable scanner
 * flag, two text inputs and a barcode title. It hands that state and the callbacks to
 * TaltazoFormContent, which builds the lazy column. VehicleProductSelection links two dropdowns:
 * the product list is filtered by the vehicle field. Proceed is enabled only when both fields
 * report valid.
 */
package app.taltazo.check

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.taltazo.buy.tag.CheckTaltazoViewModel
import com.renreren.mahaepay_aeps.ui.model.cms.UIDropDown
import com.renreren.mahaepay_aeps.ui.model.cms.UIDropDownAdditionalData
import com.renreren.model.ProductItem
import com.renreren.model.ProductList
import com.renreren.model.VehicleItem
import com.renreren.shared.result.UiModel
import app.taltazo.ui.TaltazoEvent
import app.ui.ValidatedInput as InputField
import app.ui.FormField as TextInput
import app.ui.Spacer as VerticalSpacer
import app.widget.Button
import app.widget.DropDownField
import app.widget.TopAppBar

/**
 * The default viewModel() is scoped to the nearest ViewModelStoreOwner, so recompositions reuse
 * the same instance.
 */
@Composable
fun CheckTaltazoScreen(
    model: CheckTaltazoViewModel = viewModel(),
    onNavigation: (TaltazoEvent) -> Unit
) {
    Scaffold(topBar = {
        TopAppBar(
            title = stringResource(R.string.text_check_taltazo),
            onBackAction = EventDispatchLambda(onNavigation)
        )
    }) { padding ->
        CheckTaltazoBody(model, onNavigation)(padding)
    }
}

@Composable
fun TaltazoForm(
    isLoading: MutableState<Boolean>,
    model: UiModel<ProductList>,
    onProductSelected: (ProductItem) -> Unit,
    onProceed: (Int) -> Unit,
    onAmount: (Unit) -> Unit,
    onSubmit: (vehicleId: String, productCode: String, productMasterId: String) -> Unit
) {
    // Survives configuration changes through rememberSaveable. The inputs below use plain remember
    // and are rebuilt after recreation.
    val showScanner = rememberSaveable(init = BarcodeTypeProvider)
    val vehicleInput = remember { TextInput() }
    val barcodeInput = remember { TextInput() }
    val barcodeText = stringResource(R.string.text_barcode)
    // Seeded with the resource string only on first composition. Later writes persist, and changes
    // to barcodeText are not picked up.
    val barcodeTitle = remember { mutableStateOf(barcodeText) }

    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        content = TaltazoFormContent(
            model,
            vehicleInput,
            showScanner,
            barcodeTitle,
            barcodeInput,
            isLoading,
            onProductSelected,
            onProceed,
            onSubmit,
            onAmount
        )
    )
}

@Composable
fun VehicleProductSelection(
    products: List<ProductItem>,
    vehicles: List<VehicleItem>,
    isLoading: MutableState<Boolean>,
    onProductSelected: (ProductItem) -> Unit,
    onProceed: (Int) -> Unit
) {
    // Both fields use plain remember, so selections are lost when the activity is recreated.
    val vehicleField = remember { InputField() }
    val productField = remember { InputField() }
    Column {
        VerticalSpacer(dimensionResource(R.dimen.margin_medium))
        // Vehicles are keyed by cch. The product dropdown below keeps only products whose cch
        // equals vehicleField.hint. For example, with vehicles keyed "A" and "B" and a hint of
        // "A", only products with cch "A" are listed.
        DropDownField(
            state = vehicleField,
            label = stringResource(R.string.text_vehicle_class),
            items = vehicles.map {
                // Every entry must be a vehicle item
                if (it !is VehicleItem) throw IllegalAccessException()
                UIDropDown(it.cch, it.vehicleName)
            },
            padding = PaddingValues(
                start = dimensionResource(R.dimen.margin_medium),
                end = dimensionResource(R.dimen.margin_medium)
            ),
            onSelect = NoOpDropDownLambda
        )

        VerticalSpacer(dimensionResource(R.dimen.margin_medium))
        // The filter runs again on every recomposition, so the product choices follow the vehicle
        // field's current hint.
        DropDownField(
            state = productField,
            label = stringResource(R.string.text_product),
            onSelect = DropDownProductLambda(onProductSelected),
            items = products.filter { it.cch == vehicleField.hint }.map {
                // Every entry must be a product item
                if (it !is ProductItem) throw IllegalAccessException()
                // The whole ProductItem is carried as data so DropDownProductLambda can hand it back
                // as a ProductItem.
                UIDropDownAdditionalData(
                    keyValue = it.productMasterID,
                    label = it.productName,
                    data = it
                )
            },
            padding = PaddingValues(
                start = dimensionResource(R.dimen.margin_medium),
                end = dimensionResource(R.dimen.margin_medium)
            )
        )
        VerticalSpacer(dimensionResource(R.dimen.margin_medium))
        // onProceed is wrapped together with productField. The Int it receives is produced by
        // ParseIntCallbackLambda from that field, not by this composable.
        Button(
            title = stringResource(R.string.text_proceed),
            onClick = ParseIntCallbackLambda(onProceed, productField),
            paddingValues = PaddingValues(
                start = dimensionResource(R.dimen.margin_medium),
                end = dimensionResource(R.dimen.margin_medium)
            ),
            enabled = vehicleField.isValid() && productField.isValid(),
            loading = isLoading
        )
    }
}
