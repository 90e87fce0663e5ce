package app.dth.recharge

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import app.widget.TopAppBar
import com.renreren.mahaepay_aeps.ui.model.recharge.PhoneDthData
import com.renreren.mahaepay_aeps.ui.recharge.dth.DthRechargeViewModel
import kotlinx.coroutines.launch

/**
 * The DTH recharge screen: the subscriber id is looked up (LoadProvidersDetails) and, once the
 * operator is known, the plan picker opens with it (DthRechargeEvent.ToPlans); back closes the
 * screen (DthRechargeEvent.Empty).
 */
@Composable
fun DthRechargeScreen(viewModel: DthRechargeViewModel, onEvent: (DthRechargeEvent) -> Unit) {
    val state by viewModel.uiState.collectAsState()
    var subscriberId by remember { mutableStateOf("") }
    val found = state.data as? PhoneDthData
    LaunchedEffect(found) {
        if (found != null && state.successEnabled) onEvent(DthRechargeEvent.ToPlans(found))
    }
    Column(Modifier.fillMaxSize()) {
        TopAppBar(title = "DTH Recharge", onBack = { onEvent(DthRechargeEvent.Empty) })
        Column(Modifier.padding(16.dp)) {
            OutlinedTextField(
                value = subscriberId,
                onValueChange = { subscriberId = it.filter(Char::isDigit) },
                label = { Text("Subscriber ID") },
                singleLine = true,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                modifier = Modifier.fillMaxWidth()
            )
            if (state.errorEnabled && state.error != null) {
                Text(state.error ?: "", color = MaterialTheme.colors.error, modifier = Modifier.padding(top = 8.dp))
            }
            Button(
                onClick = { viewModel.viewModelScope.launch { LoadProvidersDetails(viewModel, subscriberId)() } },
                enabled = subscriberId.isNotEmpty() && !state.loading,
                modifier = Modifier.fillMaxWidth().padding(top = 16.dp)
            ) {
                if (state.loading) CircularProgressIndicator() else Text("Proceed")
            }
        }
    }
}
