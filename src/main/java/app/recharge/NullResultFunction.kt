/*
 * Shared function that ignores its argument and always yields null.
 */
package app.recharge

internal val NullResultFunction: (Any?) -> Any? = { null }
