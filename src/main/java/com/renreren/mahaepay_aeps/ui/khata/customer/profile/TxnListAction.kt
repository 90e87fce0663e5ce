/*
 * Defines two transaction list actions, EDIT and DELETE, as an enum.
 */
package com.renreren.mahaepay_aeps.ui.khata.customer.profile

enum class TxnListAction {
    EDIT, DELETE
}
