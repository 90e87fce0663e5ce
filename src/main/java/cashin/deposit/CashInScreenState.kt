/*
 * Sealed set of three singleton states with no attached data: Idle, Loaded and Failed.
 */
package cashin.deposit

sealed class CashInScreenState {
    object Idle : CashInScreenState()
    object Loaded : CashInScreenState()
    object Failed : CashInScreenState()
}
