/*
 * Builds a no-argument callback that sends a refresh event to onEvent.
 */
package app.balance.ui

internal fun ActionCallback(onEvent: (HomeEvent) -> Unit): () -> Unit = {
    onEvent(HomeEvent.Refresh)
}
