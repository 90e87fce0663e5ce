package app.quaritec.checkout

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import app.ui.FormField
import app.ui.PhoneFieldState
import app.ui.RegexField
import app.widget.Button
import app.widget.EmailTextField
import app.widget.ModifiedTextField
import app.widget.PhoneNumberTextField
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.model.quaritec.ProductData
import com.renreren.model.Addresses
import com.renreren.model.CustomerDetail
import com.renreren.model.ValidateShoppingOrder
import com.renreren.model.VirtualType
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/*
 * The checkout's sections, written small: the decompiled screen exists only as the lambda pieces of
 * this package, which call these by name (AddressCard, AddressInfo, ProductCard, PaymentSummary,
 * DeliveryAddressSection, CustomerSection, ProductPaymentCard, VirtualTypeHeader,
 * AddressSelectionSheet, CustomerFormSection).
 */

object CheckoutScreens {
    fun <T> unwrapUiModel(state: State<UiModel<T>>): UiModel<T> = state.value
}

fun <T> State<UiModel<T>>.unwrapUiModel(): UiModel<T> = value

@Composable
fun AddressInfo(addresses: Addresses) {
    Column {
        Text(addresses.name.orEmpty(), style = MaterialTheme.typography.subtitle1)
        Text(addresses.fullAddress().orEmpty(), style = MaterialTheme.typography.body2)
        Text(addresses.phone.orEmpty(), style = MaterialTheme.typography.body2)
    }
}

/** One address of the list: a tap selects it, the row's buttons remove or edit it. */
@Composable
fun AddressCard(
    addresses: Addresses,
    selectedAddressId: MutableState<Int>,
    showDialog: MutableState<Boolean>,
    onAction: (ProductDetailAction) -> Unit
) {
    Card(
        Modifier.fillMaxWidth().padding(dimensionResource(R.dimen.margin_small))
            .clickable(onClick = AddressSelectionSync(selectedAddressId, addresses, onAction))
    ) {
        ProductDetailsLayout(selectedAddressId, addresses, showDialog, onAction)()
    }
}

@Composable
fun ProductCard(product: ProductData?, onAction: (ProductDetailAction) -> Unit) {
    Card(Modifier.fillMaxWidth().padding(vertical = dimensionResource(R.dimen.margin_small))) {
        Column(Modifier.padding(dimensionResource(R.dimen.margin_medium))) {
            Text(product?.title.orEmpty(), style = MaterialTheme.typography.h6)
            Text(product?.subTitle.orEmpty(), style = MaterialTheme.typography.body2)
            Text(stringResource(R.string.text_quantity) + ": " + (product?.quantity ?: 0), style = MaterialTheme.typography.body2)
            Text(stringResource(R.string.symbol_rupees_amount, product?.price.orEmpty()), style = MaterialTheme.typography.subtitle1)
        }
    }
}

/** The validated order's price: amount, delivery charges and the net payable; or why it was refused. */
@Composable
fun PaymentSummary(orderModel: UiModel<ValidateShoppingOrder>) {
    Column(Modifier.fillMaxWidth().padding(vertical = dimensionResource(R.dimen.margin_small))) {
        orderModel.data?.let {
            SummaryRow(stringResource(R.string.text_amount), it.amount)
            SummaryRow(stringResource(R.string.text_delivery_charges), it.deliveryCharges)
            SummaryRow(stringResource(R.string.text_net_payable_amount), it.netPayable())
        }
        orderModel.errorMessage()?.let { Text(it, color = MaterialTheme.colors.error) }
    }
}

@Composable
private fun SummaryRow(label: String, amount: String) {
    Row(Modifier.fillMaxWidth()) {
        Text(label, Modifier.weight(1f), style = MaterialTheme.typography.body2)
        Text(stringResource(R.string.symbol_rupees_amount, amount), style = MaterialTheme.typography.body2)
    }
}

/** Physical goods: where the order goes, with "Change" to open the address list. */
@Composable
fun DeliveryAddressSection(product: ProductData?, addressState: State<Addresses?>, onAction: (ProductDetailAction) -> Unit) {
    Column(Modifier.fillMaxWidth()) {
        SectionHeader(stringResource(R.string.text_address)) { onAction(ProductDetailAction.ChooseAddress) }
        addressState.value?.let { AddressInfo(it) }
    }
}

/** Virtual goods: the customer they are sent to, with "Change" to open the customer form. */
@Composable
fun CustomerSection(product: ProductData?, customerState: State<CustomerDetail>, onAction: (ProductDetailAction) -> Unit) {
    Column(Modifier.fillMaxWidth()) {
        SectionHeader(stringResource(R.string.text_customer)) { onAction(ProductDetailAction.ChooseAddress) }
        val customer = customerState.value
        if (customer.name.isNotBlank()) {
            Text(customer.name, style = MaterialTheme.typography.subtitle1)
            Text(customer.phone, style = MaterialTheme.typography.body2)
            Text(customer.email, style = MaterialTheme.typography.body2)
        }
    }
}

@Composable
private fun SectionHeader(title: String, onChange: () -> Unit) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text(title, Modifier.weight(1f), style = MaterialTheme.typography.h6)
        TextButton(onClick = onChange) { Text(stringResource(R.string.text_change)) }
    }
}

/**
 * The payable amount and Proceed: enabled once the order is validated and it has somewhere to go
 * (a delivery address for physical goods, a customer for virtual ones).
 */
@Composable
fun ProductPaymentCard(
    product: ProductData?,
    checkoutData: UiModel<ValidateShoppingOrder>,
    addressData: State<Addresses?>,
    customerDetail: State<CustomerDetail?>,
    onEvent: (ProductDetailAction) -> Unit
) {
    val order = checkoutData.data
    val ready = order != null && if (product?.virtual == VirtualType.NO) addressData.value != null
    else !customerDetail.value?.name.isNullOrBlank() && !customerDetail.value?.phone.isNullOrBlank()
    Card(Modifier.fillMaxWidth(), elevation = dimensionResource(R.dimen.margin_small)) {
        Column(Modifier.padding(dimensionResource(R.dimen.margin_medium))) {
            SummaryRow(stringResource(R.string.text_payable_amount), order?.netPayable().orEmpty())
            Button(text = stringResource(R.string.text_proceed), enabled = ready, onClick = { onEvent(ProductDetailAction.PlaceOrder) })
        }
    }
}

/** The bottom sheet's head (title and close) over the list of addresses or the customer form. */
@Composable
fun VirtualTypeHeader(
    onDismiss: () -> Unit,
    productData: ProductData,
    quantityState: MutableState<Int>,
    addresses: List<Addresses>,
    hasAddressSelection: MutableState<Boolean>,
    coroutineScope: CoroutineScope,
    navigationHost: BottomSheetScaffoldState,
    onEvent: (ProductDetailAction) -> Unit,
) {
    Column(Modifier.fillMaxWidth().padding(dimensionResource(R.dimen.margin_medium))) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            val title = if (productData.virtual == VirtualType.NO) R.string.text_address else R.string.text_customer
            Text(stringResource(title), Modifier.weight(1f), style = MaterialTheme.typography.h6)
            IconButton(onClick = onDismiss) { Icon(Icons.Filled.Close, null) }
        }
        VirtualSectionContent(productData, quantityState, addresses, hasAddressSelection, onEvent, coroutineScope, navigationHost)()
    }
}

/** The agent's addresses ([addressQuantity] holds the selected one's id) and "Add address". */
@Composable
fun AddressSelectionSheet(
    addressQuantity: MutableState<Int>,
    addresses: List<Addresses>,
    hasAddressSelection: MutableState<Boolean>,
    onSelectAddress: (ProductDetailAction) -> Unit
) {
    // Scrolled, so the rows (whose columns fill the height) take their own height and "Add address" stays reachable.
    Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState())) {
        addresses.forEach { AddressFormContent(it, addressQuantity, hasAddressSelection, onSelectAddress)() }
        Button(
            text = stringResource(R.string.text_add_address),
            onClick = { onSelectAddress(ProductDetailAction.AddressSelected(null)) }
        )
    }
}

/** Who receives a virtual product: name, mobile number and email. */
@Composable
fun CustomerFormSection(
    coroutineScope: CoroutineScope,
    navigationHost: BottomSheetScaffoldState,
    onSelectAddress: (ProductDetailAction) -> Unit
) {
    val name = remember { FormField(minLength = 100) }
    val phone = remember { PhoneFieldState(minLength = 10, maxLength = 10) }
    val email = remember { RegexField(maxLength = 100) }
    Column(Modifier.fillMaxWidth()) {
        ModifiedTextField(textFieldValues = name, label = stringResource(R.string.text_customer_name))
        PhoneNumberTextField(phoneNumberState = phone, label = stringResource(R.string.text_customer_mobile))
        EmailTextField(label = stringResource(R.string.text_customer_email), emailState = email)
        Button(
            text = stringResource(R.string.text_submit),
            enabled = name.isValid() && phone.isValid() && email.isValid(),
            onClick = {
                onSelectAddress(ProductDetailAction.CustomerDetailChanged(name.text, phone.text, email.text))
                coroutineScope.launch { navigationHost.bottomSheetState.collapse() }
            }
        )
    }
}
