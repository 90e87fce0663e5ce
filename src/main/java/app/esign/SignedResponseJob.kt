package app.esign

import com.renreren.mahaepay_aeps.ui.lead.esign.option.ESignOptionsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The job ESignResultCallback launches in the view model's scope once NSDL reports a signed
 * document: it submits the signed response text. completion is the launch slot's continuation,
 * which the coroutine builder supplies itself, so it is not kept.
 */
internal class SignedResponseJob(
    private val viewModel: ESignOptionsViewModel,
    private val signedResponse: String?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.submitSignedDocument(signedResponse)
    }
}
