/*
 * Four menu modes with no data attached, unlike HomeMenuTypes.
 */
package com.renreren.mahaepay_aeps.ui.home

enum class MENU_TYPE {
    HOME,
    COLLECT_MONEY,
    ADD_CREDIT,
    ADD_CREDIT_SDT
}
