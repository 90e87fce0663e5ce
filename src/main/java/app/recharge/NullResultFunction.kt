package app.recharge

/**
 * Ignores its argument and always returns null.
 */
private val NullResultFunction: (Any?) -> Any? = { null }
