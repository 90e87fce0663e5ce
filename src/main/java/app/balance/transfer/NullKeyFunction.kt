package app.balance.transfer

/**
 * Returns null for any item, so IndexedItemMapper built with it yields null for every index.
 */
val NullKeyFunction: (Any?) -> Any? = { it: Any? -> null }
