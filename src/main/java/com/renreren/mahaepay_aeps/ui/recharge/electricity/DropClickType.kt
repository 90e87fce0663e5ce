/*
 * Names which dropdown was last tapped; INITIAL means none yet.
 */
package com.renreren.mahaepay_aeps.ui.recharge.electricity

enum class DropClickType {
   INITIAL,
   PROVIDER,
   STATE
}
