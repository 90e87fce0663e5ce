package app.aeps.home

import b0.h0_2
import com.renreren.shared.util.AepsHomeType

/**
 * A lambda, so w0 runs on each invocation and not when this file loads.
 */
internal val CashWithdrawalType = { h0_2.w0(AepsHomeType.CASH_WITHDRAWAL) }
