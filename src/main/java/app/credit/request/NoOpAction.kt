/*
 * A shared parameterless action that does nothing when invoked.
 */
package app.credit.request

private val NoOpAction: () -> Unit = {}
