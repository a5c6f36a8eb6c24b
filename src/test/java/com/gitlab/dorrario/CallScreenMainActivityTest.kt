/*
 * Robolectric tests cover the call-screen home: launching with its extras, the tabs, assigning a
 * background to contacts, emptying the tables, and the database singleton under concurrent first
 * use. Before each test the static ScreenDatabase instance is cleared, so getDatabase builds a new
 * database in this test's sandbox, and db holds it. open() launches through the activity's start
 * call from a plain host activity and replays the started intent. rows() reads a table straight
 * from Room's open helper, while destination() reads the nav controller's current destination.
 */
package com.gitlab.dorrario

import android.Manifest
import android.app.Activity
import android.app.role.RoleManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import androidx.room.InvalidationTracker
import androidx.test.core.app.ApplicationProvider
import app.callscreen.res.ViewIds
import com.gitlab.dorrario.data.ScreenDatabase
import com.gitlab.dorrario.objects.DefaultObject
import com.gitlab.dorrario.objects.RoomObject
import com.google.android.material.tabs.TabLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.gun0912.tedpermission.TedPermissionActivity
import com.gun0912.tedpermission.provider.TedPermissionProvider
import com.helper.ads.library.core.utils.ConfigKeys
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.mockito.ArgumentMatchers.any
import org.mockito.Mockito.mock
import org.mockito.Mockito.mockStatic
import org.mockito.Mockito.verify
import org.mockito.Mockito.verifyNoMoreInteractions
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import storage.ProjectStore
import testing.waitUntil
import ui.ResultDialog
import java.util.concurrent.atomic.AtomicInteger

@RunWith(RobolectricTestRunner::class)
class CallScreenMainActivityTest {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    private lateinit var db: ScreenDatabase

    @Before
    fun freshDatabase() {
        ReflectionHelpers.setStaticField(ScreenDatabase::class.java, "instance", null)
        db = ScreenDatabase.getDatabase(app)
    }

    /**
     * Keys default to a non-null set; passing null shows what the screen skips without them.
     */
    private fun open(keys: ConfigKeys? = ConfigKeys("b", "n", "i")): CallScreenMainActivity {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The app id and endpoint given here are checked later on ProjectStore and the activity.
        CallScreenMainActivity.start(host, keys, "YOUR_CONTENT_APP_ID", "background_items_new_new")
        val intent = shadowOf(app).nextStartedActivity
        return Robolectric.buildActivity(CallScreenMainActivity::class.java, intent).setup().get()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Reads on an IO dispatcher and returns every row as its columns' text values, in cursor
     * order.
     */
    private fun rows(table: String) = runBlocking(Dispatchers.IO) {
        db.openHelper.readableDatabase.query("SELECT * FROM $table").use { c ->
            List(c.count) { c.moveToNext(); (0 until c.columnCount).map { c.getString(it) } }
        }
    }

    private fun destination(activity: Activity) =
        Navigation.findNavController(activity, ViewIds.nav_host_fragment_content_call_screen_main).currentDestination?.id

    @Test
    fun opensHomeAboveTheAdSlotAndKeepsTheExtras() {
        val activity = open()
        assertEquals("background_items_new_new", activity.endPointId)
        assertEquals("i", activity.configKeys?.interstitialEnableKey)
        assertEquals("YOUR_CONTENT_APP_ID", ProjectStore.projectId)
        assertEquals(ViewIds.CallScreenHomeFragment, destination(activity))
        val root = activity.find<ViewGroup>(ViewIds.content_callscreen_main).parent as LinearLayout
        // The ad slot is the second child of the content's LinearLayout parent, so it sits below
        // the content.
        assertEquals(ViewIds.ad_container, root.getChildAt(1).id)
    }

    @Test
    fun homeShowsTheTabsOverTheirBackgroundsAndLogsTabChangesAfterTheFirst() {
        val analytics = mock(FirebaseAnalytics::class.java)
        // FirebaseAnalytics.getInstance returns the mock only inside this use block; the static
        // mock is closed afterwards.
        mockStatic(FirebaseAnalytics::class.java).use { static ->
            static.`when`<FirebaseAnalytics> { FirebaseAnalytics.getInstance(any()) }.thenReturn(analytics)
            val activity = open()
            idle()
            val tabs = activity.find<TabLayout>(ViewIds.home_pager_tab)
            assertEquals(listOf("New", "Mix", "Top"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text })
            (0 until 3).forEach { assertNotNull(tabs.getTabAt(it)!!.icon) }
            // The New tab lists four backgrounds and the Top tab three.
            assertEquals(4, activity.find<RecyclerView>(ViewIds.fragment_recycler).adapter!!.itemCount)
            tabs.getTabAt(1)!!.select()
            tabs.getTabAt(2)!!.select()
            idle()
            assertEquals(3, activity.find<RecyclerView>(ViewIds.fragment_recycler).adapter!!.itemCount)
            verify(analytics).logEvent("call_screen_selected_tab{Top}", null)
            // Switching to Mix and then to Top logs only the Top event, and nothing else reaches
            // the mock, so the first change is not logged.
            verifyNoMoreInteractions(analytics)
        }
    }

    @Test
    fun assignsTheTappedBackgroundToTheSelectedContacts() {
        FakeContacts.install()
        Robolectric.setupContentProvider(TedPermissionProvider::class.java, "${app.packageName}.tedpermissionprovider")
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS)
        // The dialer role must be available for the apply step to request it.
        shadowOf(app.getSystemService(RoleManager::class.java)).addAvailableRole(RoleManager.ROLE_DIALER)
        // An existing row for 5550101 with another background checks that applying replaces it
        // rather than adding a second row.
        runBlocking(Dispatchers.IO) { db.screenDao().addRoomObject(RoomObject("5550101", "old", true)) }
        val writes = AtomicInteger()
        // Counts invalidations of screen_table so the test can tell whether the apply writes once
        // or keeps writing.
        db.invalidationTracker.addObserver(object : InvalidationTracker.Observer("screen_table") {
            override fun onInvalidated(tables: Set<String>) { writes.incrementAndGet() }
        })
        val activity = open()
        idle()
        activity.find<RecyclerView>(ViewIds.fragment_recycler).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()
        assertEquals(ViewIds.overviewFragment, destination(activity))
        assertEquals(View.VISIBLE, activity.find<View>(ViewIds.imageview_calling_screen).visibility)
        activity.find<View>(ViewIds.apply_button).performClick()
        idle()
        assertEquals(ViewIds.contactFragment, destination(activity))
        // Runs the permission activity TedPermission started, which lets the contact list load;
        // three contacts are expected.
        Robolectric.buildActivity(TedPermissionActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        val list = activity.find<RecyclerView>(ViewIds.contact_recyclerview)
        waitUntil { list.adapter!!.itemCount == 3 }

        activity.find<View>(ViewIds.contact_apply_button).performClick()
        // Applying with nothing selected only toasts.
        assertEquals("No Contact Selected", ShadowToast.getTextOfLatestToast())
        val search = activity.find<EditText>(ViewIds.search_text_bar)
        // Search ignores case: "bOb" leaves one match.
        search.setText("bOb")
        idle()
        assertEquals(1, list.adapter!!.itemCount)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        search.setText("")
        idle()
        // Selections survive filtering: the contact picked while searching stays selected after
        // clearing, and the first row is added.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        activity.find<View>(ViewIds.contact_apply_button).performClick()
        assertEquals(RoleManager.ROLE_DIALER,
            shadowOf(activity).nextStartedActivityForResult.intent.getStringExtra("android.intent.extra.ROLE_NAME"))
        // Applying requests the dialer role and toasts "Prepared" while the rows are written.
        assertEquals("Prepared", ShadowToast.getTextOfLatestToast())

        val background = "android.resource://${app.packageName}/drawable/callscreen_new_card_1"
        // Both picked numbers get the first card's background URI and 0 in the last column,
        // replacing the old row's true.
        val expected = setOf(listOf("5550101", background, "0"), listOf("5550102", background, "0"))
        waitUntil { rows("screen_table").toSet() == expected }
        val settled = writes.get()
        repeat(20) { idle(); Thread.sleep(10) }
        // After the rows appear, more idling must not raise the invalidation count, so the apply
        // writes once.
        assertEquals("the rows are written once", settled, writes.get())

        // Up from the contact list returns to the overview.
        assertTrue(activity.onSupportNavigateUp())
        assertEquals(ViewIds.overviewFragment, destination(activity))
    }

    @Test
    fun twoFirstCallersAtOnceShareOneDatabase() {
        ReflectionHelpers.setStaticField(ScreenDatabase::class.java, "instance", null)
        val got = arrayOfNulls<ScreenDatabase>(2)
        val callers = (0..1).map { i -> Thread { got[i] = ScreenDatabase.getDatabase(app) } }
        // Both pass the unset check and wait for the lock.
        synchronized(ScreenDatabase.Companion) {
            callers.forEach { it.start() }
            // Spins until each caller is blocked on the monitor, so both have passed the unlocked
            // check before the lock is released.
            callers.forEach { while (it.state != Thread.State.BLOCKED) Thread.sleep(1) }
        }
        callers.forEach { it.join() }
        // The caller that gets the lock second must see the first one's instance instead of
        // building another.
        assertSame(got[0], got[1])
    }

    @Test
    fun trashWithConfigKeysEmptiesBothTablesAndShowsTheResult() {
        runBlocking(Dispatchers.IO) {
            db.screenDao().addRoomObject(RoomObject("5550101", "bg", false))
            db.defaultDao().insert(DefaultObject("saved"))
        }
        val withoutKeys = open(keys = null)
        // Without config keys the trash icon removes nothing: the row is still there.
        withoutKeys.find<View>(ViewIds.trash_icon).performClick()
        idle()
        assertEquals(1, rows("screen_table").size)

        val activity = open()
        activity.find<View>(ViewIds.trash_icon).performClick()
        // With keys, trashing empties both screen_table and default_table, asynchronously.
        waitUntil { rows("screen_table").isEmpty() && rows("default_table").isEmpty() }
        val dialog = activity.supportFragmentManager.fragments.first().childFragmentManager
            .findFragmentByTag(ResultDialog.TAG) as ResultDialog
        assertEquals("All your call screens were removed",
            dialog.requireView().findViewById<TextView>(ViewIds.text_temp)!!.text.toString())
        // The keyless activity never showed the result dialog.
        assertNull(withoutKeys.supportFragmentManager.fragments.first().childFragmentManager.findFragmentByTag(ResultDialog.TAG))
    }
}
