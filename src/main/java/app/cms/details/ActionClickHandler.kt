/*
 * Invoking this handler always reports a Dismiss event to its callback.
 */
package app.cms.details

class ActionClickHandler(private val onEvent: (CmsEvent) -> Unit) {
    operator fun invoke() = onEvent(CmsEvent.Dismiss)
}
