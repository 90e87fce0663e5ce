package app.balance.transfer

import b0.h0_2

/**
 * Identical to FalseStateFactory: each call invokes h0_2.w0(false).
 */
val FalseStateSupplier: () -> Any? = { h0_2.w0(false) }
