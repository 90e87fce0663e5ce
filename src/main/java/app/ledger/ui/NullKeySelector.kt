/*
 * Returns null for any input; LedgerHeaderContent uses it so every row gets a null content type.
 */
package app.ledger.ui

private object NullKeySelector : (Any?) -> Any? {

    override operator fun invoke(data: Any?) = null
}
