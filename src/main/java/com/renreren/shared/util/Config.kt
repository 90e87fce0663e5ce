/*
 * Config states keyed by integer codes, such as 2003 for FORCE_UPDATE.
 */
package com.renreren.shared.util

enum class Config(val code: Int) {

    NO_ACTION(1000),
    SYSTEM_MAINTENANCE(2006),
    FORCE_UPDATE(2003);
}
