/*
 * Keeps a view in a CoordinatorLayout clear of a BottomAppBar by setting its bottom margin to its
 * first margin plus the bar's height whenever the bar changes.
 */
package app.cydetro.client.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomappbar.BottomAppBar

class BottomAppBarAvoidingBehavior @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet?
) : CoordinatorLayout.Behavior<View>(context, attrs) {
    private var originalBottomMargin = -1

    override fun layoutDependsOn(
        parent: CoordinatorLayout,
        child: View,
        dependency: View
    ): Boolean {
        return dependency is BottomAppBar
    }

    override fun onDependentViewChanged(
        parent: CoordinatorLayout,
        child: View,
        dependency: View
    ): Boolean {
        val params = child.layoutParams as ViewGroup.MarginLayoutParams

        // -1 marks the margin as not yet captured. Capturing it only once stops the margin from
        // growing: a margin of 16 and a bar of 56 give 72 on every call, not 72 and then 128.
        if (originalBottomMargin == -1) {
            originalBottomMargin = params.bottomMargin
        }

        params.bottomMargin = originalBottomMargin + dependency.height
        child.layoutParams = params

        return false
    }
}
