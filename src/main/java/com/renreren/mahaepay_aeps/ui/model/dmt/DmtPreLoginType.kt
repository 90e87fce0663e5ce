/*
 * Two DMT login modes, each tied to a fixed integer code exposed through value.
 */
package com.renreren.mahaepay_aeps.ui.model.dmt

enum class DmtPreLoginType(val value:Int){
    PRE_CUSTOMER_LOGIN(1235),CUSTOMER_LOGIN(1234)
}
