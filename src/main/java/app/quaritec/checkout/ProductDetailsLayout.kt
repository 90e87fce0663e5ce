/*
 * Draws one address row made of a selection radio, the address text and a column of two icon
 * buttons. The columns are weighted 0.15, 0.7 and 0.15 of the row width. The radio shows whether
 * the shared selected id equals this address's id. The two buttons give the row's address to
 * AddressConfirmClick and AddressSelectClick, and each click builds a new handler object.
 */
package app.quaritec.checkout

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.IconButton
import androidx.compose.material.RadioButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.renreren.mahaepay_aeps.R
import com.renreren.model.Addresses

class ProductDetailsLayout(
    private val selectedAddressId: MutableState<Int>,
    private val addresses: Addresses,
    private val showDialog: MutableState<Boolean>,
    private val onAction: (ProductDetailAction) -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Row(
            modifier = Modifier.fillMaxWidth(1f).wrapContentHeight(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(
                modifier = Modifier.weight(0.15f).fillMaxHeight().padding(dimensionResource(R.dimen.margin_small))
            ) {
                // With onClick null, the radio handles no taps and only reflects
                // selectedAddressId. A null addressId never equals the Int state, so such a row
                // never shows as selected.
                RadioButton(
                    selected = selectedAddressId.value == addresses.addressId,
                    onClick = null
                )
            }

            Column(modifier = Modifier.weight(0.7f).fillMaxHeight()) {
                AddressInfo(addresses)
            }

            Column(modifier = Modifier.weight(0.15f)) {
                // The confirm button sets showDialog before it sends its action; the select button
                // below only sends AddressSelected.
                IconButton(onClick = AddressConfirmClick(showDialog, onAction, addresses)) {
                    CheckoutComposables.productHeaderLambda()
                }

                IconButton(onClick = AddressSelectClick(onAction, addresses)) {
                    CheckoutComposables.productFooterLambda()
                }
            }
        }
    }
}
