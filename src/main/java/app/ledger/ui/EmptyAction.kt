/*
 * Callback that does nothing; LedgerHeaderContent passes it to showFilterBar as the action.
 */
package app.ledger.ui

private object EmptyAction : () -> Unit {

    override operator fun invoke() = Unit
}
