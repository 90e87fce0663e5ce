/*
 * Passes formState's hint to onIntParsed as an Int, and passes 0 when the hint is null.
 */
package app.taltazo.check

import app.ui.ValidatedInput as InputField

//GEN-LAMBDA
class ParseIntCallbackLambda(
    val onIntParsed: (Int) -> Unit,
    val formState: InputField
) : () -> Unit {
    override fun invoke() {
        onIntParsed(formState.hint?.toInt() ?: 0)
    }
}
