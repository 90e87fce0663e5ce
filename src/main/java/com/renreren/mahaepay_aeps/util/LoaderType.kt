/*
 * Six loader styles: full-screen variants, linear progress, or circular on top.
 */
package com.renreren.mahaepay_aeps.util

enum class LoaderType {
    FULLSCREEN_LOADER,
    LINEAR_PROGRESS,
    CIRCULAR_ON_TOP,
    NON_CLICKABLE_FULLSCREEN_LOADER,
    CLICKABLE_FULLSCREEN_LOADER,
    NON_CLICKABLE_FULLSCREEN
}
