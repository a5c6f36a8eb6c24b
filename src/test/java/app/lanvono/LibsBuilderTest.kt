/*
 * Drives the licence screen end to end. A builder given its own two-library JSON starts the list
 * activity from the application context. The test checks the intent's extras, then builds that
 * activity from the intent, waits for the list and filters it by name.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.lanvono

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.aboutlibraries.Libs
import com.mikepenz.aboutlibraries.R
import com.mikepenz.aboutlibraries.ui.LibsActivity
import com.mikepenz.aboutlibraries.ui.LibsSupportFragment
import com.mikepenz.aboutlibraries.ui.item.LibraryItem
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testing.waitUntil
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LibsBuilderTest {
    @Test
    fun startOpensTheLicenceListWhichFiltersByName() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val own = Libs.Builder().withJson(
            """{"libraries":[{"uniqueId":"a:alpha","name":"Alpha","licenses":["MIT"]},
            {"uniqueId":"b:beta","name":"Beta","licenses":["MIT"]}],
            "licenses":{"MIT":{"name":"MIT License","spdxId":"MIT"}}}"""
        ).build()
        // Licences are off, so rows must hide their licence view; the search setting and the title
        // travel as intent extras.
        LibsBuilder().withLibs(own).withLicenseEnabled(false).withActivityTitle("Licences").withSearchEnabled(true).start(app)

        // Started from an application context, the intent must carry the new-task flag, which
        // Android requires outside an activity.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(LibsActivity::class.java.name, intent.component!!.className)
        assertEquals("Licences", intent.getStringExtra("ABOUT_LIBRARIES_TITLE"))
        assertTrue(intent.getBooleanExtra("ABOUT_LIBRARIES_SEARCH_ENABLED", false))
        assertFalse(intent.getBooleanExtra("ABOUT_LIBRARIES_EDGE_TO_EDGE", true))
        // The builder itself travels as the serializable "data" extra, which is how the activity
        // receives the builder's own libraries.
        assertTrue(intent.getSerializableExtra("data") is LibsBuilder)
        assertTrue(intent.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)

        val activity = Robolectric.buildActivity(LibsActivity::class.java, intent).setup().get()
        val fragment = activity.supportFragmentManager.fragments.single() as LibsSupportFragment
        // This is read again on every call, since the adapter's items change as the background
        // work and the filter finish.
        val names = { fragment.itemAdapter.adapterItems.filterIsInstance<LibraryItem>().map { it.library.name } }
        waitUntil { names().isNotEmpty() } // the list is built and filtered on background threads
        // The builder's own libraries and settings, not the app's bundled list.
        assertEquals(listOf("Alpha", "Beta"), names())

        // Matching ignores case, so "BETA" keeps only Beta.
        fragment.filter.filter("BETA")
        waitUntil { names() == listOf("Beta") }
        // Lets the recycler lay out its rows, so the first child is the filtered entry.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val row = activity.findViewById<RecyclerView>(R.id.cardListView)!!.getChildAt(0)
        assertEquals("Beta", row.findViewById<TextView>(R.id.libraryName)!!.text)
        assertFalse(row.findViewById<View>(R.id.libraryLicense)!!.isShown)
    }
}
