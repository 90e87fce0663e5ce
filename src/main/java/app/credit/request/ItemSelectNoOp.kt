/*
 * A selection handler for a credit request item that does nothing.
 */
package app.credit.request

import com.renreren.model.CreditRequestListItem

private val ItemSelectNoOp = { item: CreditRequestListItem -> }
