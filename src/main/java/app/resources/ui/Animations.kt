/*
 * View extensions that start short entrance animations, each lasting 400 ms.
 */
package app.resources.ui

import android.view.View

/** Fades the view in from transparent. */
fun View.fadeIn() {
    alpha = 0f
    animate().alpha(1f).setDuration(400).start()
}

/** Lets the view float up into place while it fades in. */
fun View.floatUp() {
    alpha = 0f
    // 48 dp in pixels: density 2 gives 96 px below the final spot.
    translationY = 48 * resources.displayMetrics.density
    animate().alpha(1f).translationY(0f).setDuration(400).start()
}
