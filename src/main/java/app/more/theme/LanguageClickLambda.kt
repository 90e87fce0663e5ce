/*
 * Callback that reports a language selection to the supplied action handler.
 */
package app.more.theme

class LanguageClickLambda(private val onAction: (MoreAction) -> Unit) : () -> Unit {
    override fun invoke() {
        onAction(MoreAction.LanguageAction)
    }
}
