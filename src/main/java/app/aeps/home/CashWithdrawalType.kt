/*
 * Each call creates a new state that holds cash withdrawal as its type.
 */
package app.aeps.home

import com.renreren.shared.util.AepsHomeType

internal val CashWithdrawalType = { androidx.compose.runtime.mutableStateOf(AepsHomeType.CASH_WITHDRAWAL) }
