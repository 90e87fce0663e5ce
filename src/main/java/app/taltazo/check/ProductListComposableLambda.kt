package app.taltazo.check

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.renreren.model.ProductItem
import com.renreren.model.VehicleItem

//GEN-LAMBDA
@Composable
fun ProductListComposableLambda(
    products: List<ProductItem>,
    vehicles: List<VehicleItem>,
    visible: MutableState<Boolean>,
    onProductSelected: (ProductItem) -> Unit,
    onIndexSelected: (Int) -> Unit
) {
    // onIndexSelected is wired to onProceed and visible to isLoading, so callers must supply
    // those roles.
    VehicleProductSelection(
        products = products,
        vehicles = vehicles,
        isLoading = visible,
        onProductSelected = onProductSelected,
        onProceed = onIndexSelected
    )
}
