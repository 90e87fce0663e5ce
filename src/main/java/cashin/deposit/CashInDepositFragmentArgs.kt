/*
 * Carries an optional amount, which defaults to empty but may also be null.
 */
package cashin.deposit

data class CashInDepositFragmentArgs(
    val amount: String? = "",
) {
    companion object
}
