/*
 * Resume state for CertificateUploadViewModel.docType: on completion, invokeSuspend stores the
 * outcome in result, sets the sign bit of stateBits while keeping its lower bits, and re-enters
 * docType with this object so it can carry on.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.galravik.ui

import com.renreren.mahaepay_aeps.ui.lead.individual.onboarding.upload.certificate.CertificateUploadViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation state of CertificateUploadViewModel.docType
class DocTypeContinuation(
    val model: CertificateUploadViewModel,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {

    var stateBits: Int = 0
    var viewModel: CertificateUploadViewModel? = null
    var result: Any? = null

    public override fun invokeSuspend(result: kotlin.Result<Any?>): Any? {
       this.result = result
        stateBits = stateBits or kotlin.Int.MIN_VALUE
        return model.docType(this)
    }
}
