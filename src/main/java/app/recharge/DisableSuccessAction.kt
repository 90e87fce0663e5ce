package app.recharge

import com.renreren.model.recharge.RechargePlanItems
import com.renreren.shared.result.UiModel

/**
 * Turns off the success state of the plans model
 */
private fun DisableSuccessAction(plansModel: UiModel<List<RechargePlanItems>>): () -> Unit = { plansModel.successEnabled = false }
