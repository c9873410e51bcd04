package talrebex.blockkw

import android.view.View
import android.widget.TextView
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

    private fun names(a: android.app.Activity) = a.rv(R.id.rvAreaData).let { rv ->
        rv.measure(0, 0); rv.layout(0, 0, 1000, 3000)
        (0 until rv.adapter!!.itemCount).map { rv.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.title).text.toString() }
    }

    @Test
    fun areaPickerFiltersByGovernorateAndNameAndHomeThenShowsTheAreasAds() {
        val main = openMain()
        main.get().findViewById<View>(R.id.Region).performClick()
        main.pause().stop()
        val area = next(main.get()) as AreaActivity
        idleUntil { area.rv(R.id.rvAreaData).adapter?.itemCount == 14 }
        area.rv(R.id.rvArea).tap(1, R.id.title) // حولي
        idleUntil { area.rv(R.id.rvAreaData).adapter?.itemCount == 3 }
        assertEquals(listOf("السالمية", "الجابرية", "حولي"), names(area))
        area.findViewById<SearchView>(R.id.name).setQuery("سالم", false)
        idleUntil { area.rv(R.id.rvAreaData).adapter?.itemCount == 1 }
        area.rv(R.id.rvAreaData).tap(0, R.id.title)
        assertTrue(area.isFinishing)
        assertEquals(listOf("السالمية", "4", "2"), listOf(Constants.AreaName, Constants.AreaID, Constants.GovID).map { Prefs.getString(it, "") })

        main.restart().start().resume()
        assertEquals("السالمية", main.get().findViewById<TextView>(R.id.Region).text.toString())
        idleUntil { main.get().ads() == listOf(IPHONE) }
    }

    @Test
    fun blockPickerListsTheAreasBlocksAndAnEmptyBlockShowsTheMessageOnHome() {
        val main = openMain()
        main.get().findViewById<View>(R.id.Region).performClick()
        val area = next(main.get())
        idleUntil { area.rv(R.id.rvAreaData).adapter?.itemCount == 14 }
        area.rv(R.id.rvAreaData).tap(3, R.id.title) // السالمية
        main.pause().resume()

        main.get().findViewById<View>(R.id.block).performClick()
        main.pause().stop()
        val block = next(main.get()) as BlockActivity
        idleUntil { block.rv(R.id.rvAreaData).adapter != null }
        assertEquals(listOf("قطعة 1", "قطعة 2", "قطعة 3", "قطعة 4"), names(block))
        block.findViewById<SearchView>(R.id.name).setQuery("4", false)
        idleUntil { block.rv(R.id.rvAreaData).adapter?.itemCount == 1 }
        block.rv(R.id.rvAreaData).tap(0, R.id.title)
        assertTrue(block.isFinishing)
        assertEquals("12", Prefs.getString(Constants.BLOCKID, ""))

        main.restart().start().resume()
        assertEquals("قطعة 4", main.get().findViewById<TextView>(R.id.block).text.toString())
        idleUntil { main.get().ads()!!.isEmpty() }
        assertEquals(View.VISIBLE, main.get().findViewById<View>(R.id.errorMessage).visibility)
    }
}
