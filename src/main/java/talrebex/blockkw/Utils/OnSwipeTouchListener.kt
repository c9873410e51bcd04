/*
 * Turns touches on a view into four directional swipe callbacks. onTouch forwards each event to a
 * GestureDetector built at construction, and its listener classifies each fling by its dominant
 * axis, distance and speed. Subclasses override the open onSwipe* methods; the defaults do
 * nothing.
 */
package talrebex.blockkw.Utils

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

open class OnSwipeTouchListener (ctx: Context) : View.OnTouchListener {

    private val gestureDetector: GestureDetector

    companion object {

        /**
         * Both thresholds live in the companion object, so all instances share them. Distances are
         * in pixels and velocities in pixels per second, and a value must exceed the threshold,
         * not just equal it.
         */
        private var SWIPE_THRESHOLD = 100
        private var SWIPE_VELOCITY_THRESHOLD = 100
    }
    init {
        gestureDetector = GestureDetector(ctx, GestureListener())
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        return gestureDetector.onTouchEvent(event)
    }

    private inner class GestureListener : GestureDetector.SimpleOnGestureListener() {

        /**
         * Returning true consumes ACTION_DOWN, so the view keeps receiving the gesture's later
         * events and a fling can be detected.
         */
        override fun onDown(e: MotionEvent): Boolean {
            return true
        }

         override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            var result = false
            try {
                val diffY = e2.y - e1!!.y
                val diffX = e2.x - e1.x
                // The larger axis decides the direction, and a tie goes to the vertical branch.
                // Example: a start at (100,200) and an end at (300,230) give diffX=200 and
                // diffY=30. That is horizontal, 200 exceeds 100, and with velocityX=500 it calls
                // onSwipeRight.
                if (Math.abs(diffX) > Math.abs(diffY)) {
                    if (Math.abs(diffX) > SWIPE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                        if (diffX > 0) {
                            onSwipeRight()
                        } else {
                            onSwipeLeft()
                        }
                        result = true
                    }
                } else if (Math.abs(diffY) > SWIPE_THRESHOLD && Math.abs(velocityY) > SWIPE_VELOCITY_THRESHOLD) {
                    if (diffY > 0) {
                        onSwipeBottom()
                    } else {
                        onSwipeTop()
                    }
                    result = true
                }

            } catch (exception: Exception) {
                exception.printStackTrace()
            }

            // True only when a swipe callback ran, telling the detector the fling was handled.
            return result
        }
    }

    open fun onSwipeRight() {}

    open fun onSwipeLeft() {}

    open fun onSwipeTop() {}

    open fun onSwipeBottom() {}

}
