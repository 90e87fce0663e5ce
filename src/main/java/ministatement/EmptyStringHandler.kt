/*
 * A String callback that ignores its argument; MiniStatementHeader passes it to TransactionRow.
 */
package ministatement

val EmptyStringHandler: (String) -> Unit = {}
