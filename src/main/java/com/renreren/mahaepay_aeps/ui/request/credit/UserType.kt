/*
 * Account roles, each with the code that session user types are matched against.
 */
package com.renreren.mahaepay_aeps.ui.request.credit

enum class UserType(val code: String)
{
    RETAILER("RETAILER"),
    DISTRIBUTOR("DISTRIBUTOR"),
    SUPER_DISTRIBUTOR("SUPERDISTRIBUTORUSER")
}
