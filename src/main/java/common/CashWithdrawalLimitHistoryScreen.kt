package common

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Box
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.rememberSwipeableState
import androidx.compose.material.swipeable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import app.tortenix.ui.CashWithdrawalHistoryScreen
import app.tortenix.ui.DefaultSheetStateLambda
import app.tortenix.ui.FilterEvent
import com.renreren.mahaepay_aeps.ui.cash.history.CashWithdrawalLimitHistoryViewModel
import com.renreren.mahaepay_aeps.widget.SheetState
import dagger.hilt.android.internal.managers.ViewComponentManager

/**
 * The settlement history screen of CashWithdrawalLimitHistoryFragment: the date range picker opens
 * on the hosting activity (the fragment's context wraps it), and the filter sheet's state moves
 * between its two anchors.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun CashWithdrawalLimitHistoryScreen(
    viewModel: CashWithdrawalLimitHistoryViewModel = hiltViewModel(),
    onEvent: (FilterEvent) -> Unit,
) {
    val context = LocalContext.current
    val activity = (context as ViewComponentManager.FragmentContextWrapper).baseContext as AppCompatActivity
    val sheetState = rememberSwipeableState(SheetState.Closed)
    Box(Modifier.swipeable(sheetState, mapOf(0f to SheetState.Closed, 1f to SheetState.Open), Orientation.Vertical,
        enabled = false, thresholds = DefaultSheetStateLambda.instance)) {
        CashWithdrawalHistoryScreen(viewModel, remember { mutableStateOf(false) }, onEvent, context, activity,
            rememberCoroutineScope(), sheetState)
    }
}
