/*
 * Two Compose screens let the user pick a mobile circle and then an operator, each showing a
 * view-model flow of UiModel data. Each screen collects its flow with lifecycle awareness and
 * shows a loader overlay until data arrives, then renders a lazy list of rows. Tapping a circle
 * row writes the circle name and id into the view model's shared phoneDthData and emits Next with
 * that data. Tapping an operator row reads circle, circleId and mobile back from phoneDthData, so
 * the circle choice must be stored first for those fields to be filled.
 */
package app.state2

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.widget.TopAppBar as AppTopBar
import coil.compose.rememberImagePainter
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.model.recharge.PhoneDthData
import com.renreren.mahaepay_aeps.ui.recharge.mobile.operator.MobileCircleOperatorViewModel
import com.renreren.model.recharge.BillerDetails
import com.renreren.model.recharge.CircleDetails
import com.renreren.shared.result.UiModel
import androidx.compose.material.Divider
import androidx.compose.material.Scaffold
import app.ui.HorizontalSpacer
import app.ui.LoaderOverlay
import app.ui.rememberFlowWithLifecycle as rememberLifecycleFlow

/**
 * The back button emits PhoneDthNavigation.Idle. A chosen circle is passed up as
 * PhoneDthNavigation.Next with the updated phoneDthData.
 */
@Composable
fun showCircleSelection(
    viewModel: MobileCircleOperatorViewModel,
    onClick: (PhoneDthNavigation) -> Unit,
) {
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            AppTopBar(
                title = stringResource(R.string.text_select_circle),
                onBackClick = {
                    onClick.invoke(PhoneDthNavigation.Idle)
                }
            )
        }
    ) { paddingValue ->
        val circle = rememberLifecycleFlow(viewModel.circles).collectAsState(
            initial = UiModel(loading = true)
        ).value

        // The flag is reassigned from circle.loading on every recomposition. The initial
        // UiModel(loading = true) means the overlay shows loading before the flow's first
        // emission.
        var isLoading by remember { mutableStateOf(false) }
        isLoading = circle.loading

        LoaderOverlay(
            modifier = Modifier.padding(paddingValue),
            resource = circle,
            loading = isLoading
        ) {
            // A null data field renders no list, which leaves only what LoaderOverlay draws for
            // the resource.
            circle.data?.let {
                // The row emits a Next. Here its data is rewrapped in a fresh Next, which carries
                // the phoneDthData value set at click time.
                showCircleList(it, viewModel) { circles ->
                    onClick.invoke(PhoneDthNavigation.Next(circles.data))
                }
            }
        }
    }
}

@Composable
fun showCircleItem(
    circles: CircleDetails?,
    viewModel: MobileCircleOperatorViewModel,
    onClick: (PhoneDthNavigation.Next) -> Unit
) {
    // A null entry in the list renders nothing and cannot be clicked.
    circles?.let { circle ->
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clickable {
                    // copy keeps mobile and every other field and replaces only circle and
                    // circleId. It runs before the invoke below so the emitted Next sees the new
                    // circle.
                    viewModel.phoneDthData.value = viewModel.phoneDthData.value.copy(
                        circle = circle.circleName,
                        circleId = circle.circleId
                    )
                    // Reads the value just written, not a local copy, so the event and the shared
                    // state match.
                    onClick.invoke(PhoneDthNavigation.Next(viewModel.phoneDthData.value))
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = circle.circleName,
                modifier = Modifier.padding(dimensionResource(R.dimen.margin_medium))
            )
            Divider()
        }
    }
}

/**
 * The back button emits NavigationEvent.Back. Operator clicks pass their NavigationEvent.Next
 * straight through to onNavigationEvent.
 */
@Composable
fun showOperatorSelection(
    viewModel: MobileCircleOperatorViewModel,
    onNavigationEvent: (NavigationEvent) -> Unit,
) {
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            AppTopBar(
                title = stringResource(R.string.text_select_operator),
                onBackClick = {
                    onNavigationEvent.invoke(NavigationEvent.Back)
                }
            )
        }
    ) { paddingValue ->
        val operator = rememberLifecycleFlow(viewModel.operators).collectAsState(
            initial = UiModel(loading = true)
        ).value

        // This mirrors the circle screen: it tracks operator.loading each recomposition and starts
        // as loading from the initial UiModel.
        var isLoading by remember { mutableStateOf(false) }
        isLoading = operator.loading

        LoaderOverlay(
            modifier = Modifier.padding(paddingValue),
            resource = operator,
            loading = isLoading
        ) {
            // Nothing is listed until the operator flow delivers non-null data.
            operator.data?.let {
                showOperatorList(it, viewModel) { navigation ->
                    onNavigationEvent.invoke(navigation)
                }
            }
        }
    }
}

@Composable
fun showCircleList(
    details: List<CircleDetails>,
    viewModel: MobileCircleOperatorViewModel,
    onClick: (PhoneDthNavigation.Next) -> Unit
) {
    // Each CircleDetails becomes one clickable row. All rows share the same view model and
    // callback.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(dimensionResource(R.dimen.margin_regular)),
        content = {
            items(details) { circle ->
                showCircleItem(circle, viewModel, onClick)
            }
        }
    )
}

@Composable
fun showOperatorItem(
    details: BillerDetails?,
    viewModel: MobileCircleOperatorViewModel,
    onClick: (NavigationEvent.Next) -> Unit
) {
    // A null BillerDetails entry produces no row.
    details?.let { operator ->
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clickable {
                    // Sends the selected operator merged into the current circle/mobile data, then stores the same data
                    onClick.invoke(
                        NavigationEvent.Next(
                            PhoneDthData(
                                viewModel.phoneDthData.value.circle,
                                viewModel.phoneDthData.value.circleId,
                                operator.logo ?: "",
                                viewModel.phoneDthData.value.mobile,
                                operator.opId,
                                operator.billerName,
                                operator.amountValidation,
                                operator.billerMasterId,
                                operator.billerName,
                                "Mobile"
                            )
                        )
                    )
                    // Stores the same PhoneDthData that was just emitted, so later screens reading
                    // phoneDthData see the operator fields. The arguments are positional. A null
                    // logo becomes an empty string, billerName fills two slots, and the last
                    // argument is the literal "Mobile". For example, circle "X" with id 5 and
                    // operator opId 9 keeps "X" and 5 from state and takes 9 from the operator.
                    viewModel.phoneDthData.value = PhoneDthData(
                        viewModel.phoneDthData.value.circle,
                        viewModel.phoneDthData.value.circleId,
                        operator.logo ?: "",
                        viewModel.phoneDthData.value.mobile,
                        operator.opId,
                        operator.billerName,
                        operator.amountValidation,
                        operator.billerMasterId,
                        operator.billerName,
                        "Mobile"
                    )
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The spacers on both sides of the logo separate it from the row edge and from the
                // name.
                HorizontalSpacer()
                // The logo is loaded from operator.logo through the image painter at a fixed 32dp.
                // It has no content description, so screen readers get only the name text beside
                // it.
                Image(
                    painter = rememberImagePainter(data = operator.logo),
                    contentDescription = null,
                    modifier = Modifier.size(32.dp)
                )
                HorizontalSpacer()
                Text(
                    text = operator.billerName,
                    modifier = Modifier.padding(dimensionResource(R.dimen.margin_medium))
                )
            }
            // The divider sits under the whole row, so each operator is separated from the next.
            Divider()
        }
    }
}

@Composable
fun showOperatorList(
    details: List<BillerDetails>,
    viewModel: MobileCircleOperatorViewModel,
    onClick: (NavigationEvent.Next) -> Unit
) {
    // Each BillerDetails becomes one operator row inside the padded, full-size list.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(dimensionResource(R.dimen.margin_regular)),
        content = {
            items(details) { operator ->
                showOperatorItem(operator, viewModel, onClick)
            }
        }
    )
}
