/*
 * A bottom sheet behavior whose touch interception can be switched off. While it is off, the
 * behavior never intercepts, so touches reach the sheet's content instead of dragging the sheet.
 */
package app.cydetro.client.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

class CommentSheetBehavior<V : View> : BottomSheetBehavior<V> {
    private var interceptingEnabled = true

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    fun setInterceptorStatus(status: Boolean) {
        interceptingEnabled = status
    }

    override fun onInterceptTouchEvent(
        parent: CoordinatorLayout,
        child: V,
        event: MotionEvent
    ): Boolean {
        if (!interceptingEnabled) {
            return false
        }

        return super.onInterceptTouchEvent(parent, child, event)
    }

    companion object {
        /**
         * Fetches the behavior set on the view's layout params; the cast throws if that behavior
         * is not a CommentSheetBehavior.
         */
        fun <V : View> from(view: V): CommentSheetBehavior<V> =
            BottomSheetBehavior.from(view) as CommentSheetBehavior<V>
    }
}
