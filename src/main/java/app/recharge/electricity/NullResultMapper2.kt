/*
 * Function that ignores its argument and always returns null.
 */
package app.recharge.electricity

internal val NullResultMapper2: (Any?) -> Any? = { _: Any? -> null }
