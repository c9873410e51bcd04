/*
 * Click listener that ignores every click, for views that must have a listener.
 */
package talrebex.blockkw.Fragments

import android.view.View

internal object NoOpClickListener : View.OnClickListener {
    override fun onClick(v: View) = Unit
}
