/*
 * Closed set of QR list entry kinds; Placeholder is its only case.
 */
package app.qr

sealed class QrItem {
    object Placeholder : QrItem()
}
