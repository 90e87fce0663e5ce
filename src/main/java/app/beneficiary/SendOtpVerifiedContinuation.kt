/*
 * Keeps the suspended state of the view model's sendOtpVerifiedBeneficiary. The suppressions allow
 * subclassing ContinuationImpl, which is internal to the standard library. On resumption it stores
 * the result, flags label and calls that function again with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.beneficiary

import com.renreren.mahaepay_aeps.ui.dmt.beneficiary.AddBeneficiaryViewModel
import com.renreren.model.AddBeneficiaryPayload
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation of AddBeneficiaryViewModel.sendOtpVerifiedBeneficiary; resuming re-enters that function.
class SendOtpVerifiedContinuation(
    val viewModel: AddBeneficiaryViewModel,
    completion: Continuation<*>?
) : ContinuationImpl(completion as Continuation<Any?>?) {
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0
    var savedViewModel: AddBeneficiaryViewModel? = null
    var savedPayload: AddBeneficiaryPayload? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // This sets the sign bit and keeps the low bits, so a label of 1 becomes Int.MIN_VALUE or
        // 1.
        label = label or Int.MIN_VALUE
        return viewModel.sendOtpVerifiedBeneficiary(null, this)
    }
}
