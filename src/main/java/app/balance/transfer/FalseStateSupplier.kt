package app.balance.transfer


/**
 * Identical to FalseStateFactory: each call invokes mutableStateOf(false).
 */
val FalseStateSupplier: () -> Any? = { androidx.compose.runtime.mutableStateOf(false) }
