/*
 * A delete handler for a credit request item that ignores its argument.
 */
package app.credit.request

import com.renreren.model.CreditRequestListItem

private val ItemDeleteNoOp = { item: CreditRequestListItem -> }
