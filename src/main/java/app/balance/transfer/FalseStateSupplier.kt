package app.balance.transfer


/**
 * Identical to FalseStateFactory: each call invokes h0_2.w0(false).
 */
val FalseStateSupplier: () -> Any? = { androidx.compose.runtime.mutableStateOf(false) }
