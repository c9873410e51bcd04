/*
 * Tests the bottom tabs of Main. Each tap swaps the fragment in the container and colours that
 * tab's label and icon blue while the others turn grey. Back walks back through the tabs that were
 * opened, and closes Main once only the first tab is left. It also checks that opening Main sends
 * the device token to the server.
 */
package talrebex.blockkw

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.widget.ImageView
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import talrebex.blockkw.Fragments.AddNewFragment
import talrebex.blockkw.Fragments.HomeFragment
import talrebex.blockkw.Fragments.MoreFragment

@RunWith(RobolectricTestRunner::class)
class MainTest : BrowseTest() {

    @Test
    fun tabsSwapFragmentsAndColourTheirTabAndTheTokenReachesTheServer() {
        val main = openMain().get()
        assertTrue(main.shown() is HomeFragment)
        // Main sends its device token without any sign on screen, so the test polls the server
        // until a token is recorded.
        idleUntil { server.deviceTokens().isNotEmpty() }

        val blue = main.getColor(R.color.colorBlue)
        val grey = main.getColor(R.color.colorGreyIcon)
        // Reads the label's text colour and the icon's colour filter, the two things a selected
        // tab changes.
        fun tab(id: Int) = main.findViewById<TextView>(id).currentTextColor
        fun icon(id: Int) = main.findViewById<ImageView>(id).colorFilter
        main.click(R.id.addNew)
        idleUntil { main.shown() is AddNewFragment }
        // Tab order is Home, add-new, More, so only the second label is blue.
        assertEquals(listOf(grey, blue, grey), listOf(tab(R.id.textTab1), tab(R.id.textTab2), tab(R.id.textTab3)))
        assertEquals(PorterDuffColorFilter(blue, PorterDuff.Mode.SRC_IN), icon(R.id.addIcon))

        main.click(R.id.more)
        idleUntil { main.shown() is MoreFragment }
        assertEquals(listOf(grey, grey, blue), listOf(tab(R.id.textTab1), tab(R.id.textTab2), tab(R.id.textTab3)))
        assertEquals(PorterDuffColorFilter(blue, PorterDuff.Mode.SRC_IN), icon(R.id.moreIcon))
        // Leaving a tab resets its icon to the grey filter.
        assertEquals(PorterDuffColorFilter(grey, PorterDuff.Mode.SRC_IN), icon(R.id.addIcon))

        // Back steps through the opened tabs; with only the first one left it closes the screen.
        main.onBackPressed()
        idleUntil { main.shown() is AddNewFragment }
        main.onBackPressed(); idleUntil { main.shown() is HomeFragment }
        // Back from add-new returns to Home without closing Main.
        assertFalse(main.isFinishing)
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }
}
