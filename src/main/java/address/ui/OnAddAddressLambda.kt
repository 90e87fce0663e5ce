package address.ui

import android.app.Activity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.quaritec.address.AddressViewModel
import com.renreren.mahaepay_aeps.ui.model.quaritec.StateData

@Composable
fun AddressContent(viewModel: AddressViewModel) {
    val context = LocalContext.current

    // Receives the state picked in StateActivity.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()){
        // A cancelled pick, or a result without a "DATA" parcelable, leaves the current state
        // untouched.
        if (it.resultCode == Activity.RESULT_OK) {
            val extras = it.data?.extras
            val stateData: StateData? = extras?.getParcelable("DATA")
            if (stateData != null) {
                // Name and stateId are set together so both always come from the same pick.
                viewModel.stateField.value = stateData.state
                viewModel.stateId = stateData.stateId
            }
        }
    }

    Box(modifier = Modifier.fillMaxWidth().fillMaxHeight().background(MaterialTheme.colors.background)) {
        // A single item keeps the whole form in one scrollable column.
        LazyColumn(modifier = Modifier.padding(dimensionResource(R.dimen.margin_medium))) {
            item {
                AddressFormContent(viewModel, context, launcher)
            }
        }
    }
}
