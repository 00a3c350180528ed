package ui

import android.graphics.Rect
import android.view.View
import org.junit.Assert.assertTrue

/**
 * Test helper: asserts that [view] has at least the size it asks for and, once its screen
 * scrolls it into view as a finger would, lies whole inside its window.
 */
fun assertWithinReach(view: View) {
    val (width, height) = view.width to view.height
    // A fixed size is what the view asks for; else its content's.
    fun spec(size: Int) = if (size >= 0) View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY) else View.MeasureSpec.UNSPECIFIED
    view.measure(spec(view.layoutParams.width), spec(view.layoutParams.height))
    view.requestRectangleOnScreen(Rect(0, 0, width, height), true)
    val shown = Rect()
    val whole = view.isShown && view.getGlobalVisibleRect(shown) && shown.width() == width && shown.height() == height
    assertTrue("${view.resources.getResourceEntryName(view.id)} is $width x $height of " +
        "${view.measuredWidth} x ${view.measuredHeight}, shown at $shown",
        whole && width >= view.measuredWidth && height >= view.measuredHeight)
}
