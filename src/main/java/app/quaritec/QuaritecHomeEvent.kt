/*
 * User actions on the home screen: tapping a category, tapping a receipt by order id, or going
 * back.
 */
package app.quaritec

import com.renreren.model.Categories

sealed class QuaritecHomeEvent{
    data class CategoryOnClick(val data: Categories): QuaritecHomeEvent()
    data class ReceiptOnClick(val orderId : String): QuaritecHomeEvent()
    object BackOnClick: QuaritecHomeEvent()
}
