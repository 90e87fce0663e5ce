/*
 * Wraps a no-argument action in a lambda that simply invokes it when called.
 */
package app.store2

private fun buildActionInvoker(action: () -> Unit) = { action() } as () -> Unit
