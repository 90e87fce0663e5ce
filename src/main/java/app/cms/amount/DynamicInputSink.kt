package app.cms.amount

import com.renreren.mahaepay_aeps.ui.model.cms.DynamicInput

// Accepts a DynamicInput and ignores it.
internal object DynamicInputSink : (DynamicInput) -> Unit {
    /**
     * The body is empty, so each call leaves no trace of its input.
     */
    override fun invoke(input: DynamicInput) {}
}
