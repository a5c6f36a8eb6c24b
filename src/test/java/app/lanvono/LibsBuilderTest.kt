@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.lanvono

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import com.mikepenz.aboutlibraries.ui.LibsActivity
import com.mikepenz.aboutlibraries.ui.LibsSupportFragment
import com.mikepenz.aboutlibraries.ui.item.LibraryItem
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LibsBuilderTest {
    // The library list is built and filtered on background threads.
    private fun waitFor(condition: () -> Boolean) = repeat(1000) {
        if (condition()) return
        Thread.sleep(10)
        shadowOf(Looper.getMainLooper()).idle()
    }.also { fail("timed out") }

    @Test
    fun startOpensTheLicenceListWhichFiltersByName() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        LibsBuilder().withActivityTitle("Licences").withSearchEnabled(true).start(app)

        val intent = shadowOf(app).nextStartedActivity
        assertEquals(LibsActivity::class.java.name, intent.component!!.className)
        assertEquals("Licences", intent.getStringExtra("ABOUT_LIBRARIES_TITLE"))
        assertTrue(intent.getBooleanExtra("ABOUT_LIBRARIES_SEARCH_ENABLED", false))
        assertFalse(intent.getBooleanExtra("ABOUT_LIBRARIES_EDGE_TO_EDGE", true))
        assertTrue(intent.getSerializableExtra("data") is LibsBuilder)
        assertTrue(intent.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)

        // Hosted as LibsActivity does, but never shown: the build's res lacks android:lStar for the rows.
        val fragment = LibsSupportFragment().apply { arguments = intent.extras }
        Robolectric.buildActivity(AppCompatActivity::class.java).create().start().resume().get()
            .supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val names = { fragment.itemAdapter.adapterItems.filterIsInstance<LibraryItem>().map { it.library.name } }
        waitFor { names().isNotEmpty() }
        assertEquals(listOf("AboutLibraries", "FastAdapter", "Glide"), names())

        fragment.filter.filter("GLIDE")
        waitFor { names() == listOf("Glide") }
    }
}
