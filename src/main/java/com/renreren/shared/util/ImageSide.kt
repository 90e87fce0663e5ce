/*
 * Front and back image sides, coded without underscores as FRONTSIDE and BACKSIDE.
 */
package com.renreren.shared.util

enum class ImageSide(val code: String) {
    FRONT_SIDE("FRONTSIDE"),
    BACK_SIDE("BACKSIDE");

}
