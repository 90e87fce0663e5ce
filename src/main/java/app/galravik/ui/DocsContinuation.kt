/*
 * Resume state for CertificateUploadViewModel.docs: on completion, invokeSuspend saves the outcome
 * in result, sets the sign bit of stateBits while keeping its lower bits, and re-enters docs with
 * this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.galravik.ui

import com.renreren.mahaepay_aeps.ui.lead.individual.onboarding.upload.certificate.CertificateUploadViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import app.lead.LeadDocDetailsUseCase

// Continuation state of CertificateUploadViewModel.docs
class DocsContinuation(
    val view: CertificateUploadViewModel,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {

    /**
     * These fields let docs keep a view model and a use case on this object across its suspension.
     */
    var model: CertificateUploadViewModel? = null
    var result: Any? = null
    var docsRequest: LeadDocDetailsUseCase? = null
    var stateBits: Int = 0

    public override fun invokeSuspend(result: kotlin.Result<Any?>): Any? {
        this.result = result
        stateBits = stateBits or kotlin.Int.MIN_VALUE
        return view.docs(this)
    }
}
