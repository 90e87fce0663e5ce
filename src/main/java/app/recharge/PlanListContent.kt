/*
 * Shows the plans of one RechargePlanItems group in PlanItemsList and hands it a handler. That
 * handler starts PIN verification through the given result launcher.
 */
package app.recharge

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.Composable
import com.renreren.mahaepay_aeps.ui.recharge.mobile.plan.PickPlanViewModel
import com.renreren.model.recharge.RechargePlanItems

@Composable
fun PlanListContent(
    items: RechargePlanItems,
    viewModel: PickPlanViewModel,
    context: Context,
    launcher: ActivityResultLauncher<Intent>
) {
    val planList = items.planList
    PlanItemsList(
        planList,
        viewModel,
        PlanPinLauncher(viewModel, context, launcher)
    )
}
