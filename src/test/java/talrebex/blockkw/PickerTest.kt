/*
 * Tests the area and block pickers that open from the home screen's region and block fields. Each
 * picker lists its rows in rvAreaData. A pick stores names and ids in Prefs and finishes the
 * picker. The home screen then reads them back when restarted and reloads its ads. The main
 * controller is paused and stopped while a picker is open and restarted afterwards, the way the
 * system would handle it.
 */
package talrebex.blockkw

import android.app.Activity
import android.view.View
import androidx.appcompat.widget.SearchView
import com.pixplicity.easyprefs.library.Prefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import talrebex.blockkw.Activities.AreaActivity
import talrebex.blockkw.Activities.BlockActivity
import talrebex.blockkw.Utils.Constants

@RunWith(RobolectricTestRunner::class)
class PickerTest : BrowseTest() {

    /**
     * Reads the title of every adapter item, so the names cover the whole list and not only what
     * is on screen.
     */
    private fun names(a: Activity) = a.list(R.id.rvAreaData).let { list -> (0 until list.adapter!!.itemCount).map { list.row(it).text(R.id.title) } }

    @Test
    fun areaPickerFiltersByGovernorateAndNameAndHomeThenShowsTheAreasAds() {
        val main = openMain()
        main.get().click(R.id.Region)
        // Stops main so that its later restart runs the code that reads the pick back.
        main.pause().stop()
        val area = next<AreaActivity>(main.get()).get()
        // Fourteen areas show before any governorate filter; tapping the second governorate
        // narrows them to its three.
        idleUntil { area.rows(R.id.rvAreaData) == 14 }
        area.list(R.id.rvArea).tap(1, R.id.title) // حولي
        idleUntil { area.rows(R.id.rvAreaData) == 3 }
        assertEquals(listOf("السالمية", "الجابرية", "حولي"), names(area))
        assertEquals(1, area.list(R.id.rvAreaData).itemDecorationCount) // not one more per governorate tap
        area.findViewById<SearchView>(R.id.name).setQuery("سالم", false)
        idleUntil { area.rows(R.id.rvAreaData) == 1 }
        area.list(R.id.rvAreaData).tap(0, R.id.title)
        assertTrue(area.isFinishing)
        // The pick saves the area name, the area id and its governorate id, all as strings.
        assertEquals(listOf("السالمية", "4", "2"), listOf(Constants.AreaName, Constants.AreaID, Constants.GovID).map { Prefs.getString(it, "") })

        main.restart().start().resume()
        assertEquals("السالمية", main.get().text(R.id.Region))
        idleUntil { main.get().ads() == listOf(IPHONE) }
    }

    @Test
    fun blockPickerListsTheAreasBlocksAndAnEmptyBlockShowsTheMessageOnHome() {
        val main = openMain()
        main.get().click(R.id.Region)
        val area = next<Activity>(main.get()).get()
        idleUntil { area.rows(R.id.rvAreaData) == 14 }
        area.list(R.id.rvAreaData).tap(3, R.id.title) // السالمية
        // Pausing and resuming lets main take up the chosen area before the block picker opens,
        // since that picker lists this area's blocks.
        main.pause().resume()

        main.get().click(R.id.block)
        main.pause().stop()
        val block = next<BlockActivity>(main.get()).get()
        idleUntil { block.list(R.id.rvAreaData).adapter != null }
        assertEquals(listOf("قطعة 1", "قطعة 2", "قطعة 3", "قطعة 4"), names(block))
        block.findViewById<SearchView>(R.id.name).setQuery("4", false)
        idleUntil { block.rows(R.id.rvAreaData) == 1 }
        block.list(R.id.rvAreaData).tap(0, R.id.title)
        assertTrue(block.isFinishing)
        assertEquals("12", Prefs.getString(Constants.BLOCKID, ""))

        main.restart().start().resume()
        assertEquals("قطعة 4", main.get().text(R.id.block))
        // The chosen block has no ads, so the list is empty and the error message shows.
        idleUntil { main.get().ads()!!.isEmpty() }
        assertEquals(View.VISIBLE, main.get().findViewById<View>(R.id.errorMessage).visibility)
    }
}
