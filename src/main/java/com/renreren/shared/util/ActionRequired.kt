/*
 * A yes-or-no flag whose code string matches the constant name.
 */
package com.renreren.shared.util

enum class ActionRequired(val code: String) {
    YES("YES"),
    NO("NO");
}
