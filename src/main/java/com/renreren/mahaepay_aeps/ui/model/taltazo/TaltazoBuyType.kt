/*
 * Pairs each buy mode with its string code; TAG_ID carries "TAG".
 */
package com.renreren.mahaepay_aeps.ui.model.taltazo

enum class TaltazoBuyType(val type: String) {
    BARCODE("BARCODE"),
    TAG_ID("TAG")
}
