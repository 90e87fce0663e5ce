package app.balance.transfer

/**
 * Shared no-op callback. ItemTextRenderer passes it to showFilterBar as that call's callback.
 */
val EmptyLambda: () -> Unit = {}
