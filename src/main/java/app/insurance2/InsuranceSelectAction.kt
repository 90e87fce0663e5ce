/*
 * Wraps the stored insurance in an InsuranceOnClick event and sends it to onEvent on each call.
 */
package app.insurance2

import com.renreren.model.Insurance

class InsuranceSelectAction(
    val onEvent: (InsuranceHomeEvent) -> Unit,
    val insurance: Insurance
) : Function0<Unit> {
    override fun invoke() {
        onEvent(InsuranceHomeEvent.InsuranceOnClick(insurance))
    }
}
