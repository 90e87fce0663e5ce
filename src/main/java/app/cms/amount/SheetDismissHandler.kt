/*
 * Builds a callback that sends CmsEvent.Dismiss to onResult each time it runs.
 */
package app.cms.amount

import app.cms.details.CmsEvent

fun SheetDismissHandler(
    onResult: (CmsEvent) -> Unit
): () -> Unit = {
    onResult(CmsEvent.Dismiss)
}
