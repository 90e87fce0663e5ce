/*
 * Lists the customer actions, each with the label shown for it.
 */
package com.renreren.mahaepay_aeps.ui.taltazo

enum class TaltazoCustomerOperation(val label: String) {
  BUY("Buy Taltazo"),
  UPDATE("Update Profile"),
  CREATE("Create Profile")
}
