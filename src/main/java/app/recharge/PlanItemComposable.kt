/*
 * Captures a plan item, its view model, a selection callback and two Compose flag integers so that
 * PlanItemView can be run later as a two-argument composable lambda.
 */
package app.recharge

import androidx.compose.runtime.Composer
import app.recharge.PlanPickerKt
import com.renreren.mahaepay_aeps.ui.recharge.mobile.plan.PickPlanViewModel
import com.renreren.model.recharge.PlanItem
import kotlin.jvm.internal.Lambda

class PlanItemComposable(val item: PlanItem, val model: PickPlanViewModel, val onClick: (NavigationEvent.PlanSelected) -> Unit, val changed: Int, val defaultMask: Int) :
  Lambda<Unit>(2), (Composer, Int) -> Unit {
  override fun invoke(composer: Composer, value: Int) {
    // The incoming value argument is ignored, and changed is passed with its lowest bit set on
    // every call.
    PlanPickerKt.PlanItemView(item, model, onClick, composer, changed or 1, defaultMask)
  }
}
