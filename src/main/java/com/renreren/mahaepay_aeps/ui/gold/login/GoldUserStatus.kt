/*
 * Gold account states; NOT_EXISTS carries the unspaced string NOTEXISTS.
 */
package com.renreren.mahaepay_aeps.ui.gold.login

enum class GoldUserStatus(val value: String) {
    ACTIVE("ACTIVE"), PENDING("PENDING"), NOT_EXISTS("NOTEXISTS")
}
