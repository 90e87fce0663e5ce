/*
 * Marks whether a sheet widget is currently open or closed.
 */
package com.renreren.mahaepay_aeps.widget

enum class SheetState {
    Open, Closed
}
