/*
 * Shared no-op lambda for callbacks that must do nothing.
 */
package app.dornenex

internal val EmptyAction: () -> Unit = {}
