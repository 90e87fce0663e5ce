/*
 * Four RD service types, identified only by their enum names.
 */
package com.renreren.mahaepay_aeps.util

enum class RDServiceType {
    SECUGEN,
    MANTRA,
    MORPHO,
    TMF20
}
