/*
 * Robolectric tests drive the ringtone screen end to end against a local SoundServer, which
 * listens on the port of the base URL the app fetches sounds from. Before each test a new server
 * starts, FileProvider's static cache is cleared and the favourites database singleton is closed
 * and dropped. Then open() launches the screen through its start call and waits for the first page
 * to fill. The helpers walk the fragment tree: the home fragment in the nav host, pager pages by
 * tag, rows by adapter position. option() opens a row's sheet and taps an item, while
 * mediaCopies() and canWrite() prepare MediaStore inserts and the write-settings app op. Tests
 * that stop the server start a new one at the end, so tearDown always stops a running server.
 */
package com.example.ringtonemodule

import android.Manifest
import android.app.Activity
import android.content.ContentUris
import android.content.Intent
import android.media.MediaPlayer
import android.media.RingtoneManager
import android.net.Uri
import android.os.Looper
import android.provider.ContactsContract
import android.provider.MediaStore
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.ringtone.res.IdRes
import com.dorrozo.wallpapers.musicringtonesforandroid.R
import com.example.ringtonemodule.data.RingtoneFavoriteDb
import com.google.android.material.tabs.TabLayout
import com.gun0912.tedpermission.TedPermissionActivity
import com.gun0912.tedpermission.provider.TedPermissionProvider
import com.helper.ads.library.core.utils.ConfigKeys
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.BaseCursor
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import ringtone.ui.PermissionDialog
import ringtone.ui.SoundOptionsSheet
import ringtonesounds.SoundServer
import testing.waitUntil
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.URL
import java.time.Duration
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class RingtoneXmlMainActivityTest {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    /**
     * The server's port is read from this URL, so the app's requests and the test server always
     * meet on the same port.
     */
    private val base = app.getString(R.string.ringtone_sounds_base_url)
    private lateinit var server: SoundServer
    private lateinit var controller: ActivityController<RingtoneXmlMainActivity>
    private lateinit var activity: RingtoneXmlMainActivity

    @Before
    fun setUp() {
        server = SoundServer.start(URL(base).port)
        // Statics outlive a test in Robolectric's sandbox while each test has its own data dir.
        (field(FileProvider::class.java, "sCache").get(null) as MutableMap<*, *>).clear()
        // Run before every test so a database opened by an earlier test in the same sandbox is
        // never reused.
        restartProcess()
    }

    /**
     * Reflection helper: looks up a declared, possibly private, field and makes it readable and
     * writable.
     */
    private fun field(owner: Class<*>, name: String) = owner.getDeclaredField(name).apply { isAccessible = true }

    /** What a new process starts with: no open favourites database. */
    private fun restartProcess() {
        val db = field(RingtoneFavoriteDb::class.java, "instance")
        (db.get(null) as RingtoneFavoriteDb?)?.close()
        db.set(null, null)
    }

    @After
    fun tearDown() = server.stop()

    /** The hub's drawer call, then the started screen. */
    private fun open(): RingtoneXmlMainActivity {
        // A plain AppCompatActivity stands in as the caller; start() launches from it, so the
        // intent is recorded in its shadow and replayed on the next line.
        val hub = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        RingtoneXmlMainActivity.start(hub, ConfigKeys("banner", "native", "inters"))
        controller = Robolectric.buildActivity(RingtoneXmlMainActivity::class.java, shadowOf(hub).nextStartedActivity).setup()
        activity = controller.get()
        // The sound list fills asynchronously, so this polls until the first page's adapter has
        // items before any test touches rows.
        waitUntil(50) { sounds(0).adapter!!.itemCount > 0 }
        return activity
    }

    /**
     * single() fails unless the nav host holds exactly one fragment, so a second destination on
     * the stack would break every helper.
     */
    private fun home(): Fragment = activity.supportFragmentManager
        .findFragmentById(IdRes.nav_host_fragment_content_ringtone_xml_main)!!.childFragmentManager.fragments.single()

    /**
     * FragmentStateAdapter tags each page fragment "f" plus its item id, which by default is the
     * position, so "f1" is the Favorites page.
     */
    private fun page(i: Int): View = home().childFragmentManager.findFragmentByTag("f$i")!!.requireView()
    private fun sounds(page: Int): RecyclerView = page(page).requireViewById(IdRes.sound_adapter)
    private fun categories(): RecyclerView = page(0).requireViewById(IdRes.category_rw_adapter)
    /**
     * findViewHolderForAdapterPosition returns null for rows not laid out, so the !! fails fast
     * when a test reaches for an off-screen row.
     */
    private fun row(list: RecyclerView, i: Int): View = list.findViewHolderForAdapterPosition(i)!!.itemView
    private fun name(list: RecyclerView, i: Int) = row(list, i).requireViewById<TextView>(IdRes.music_name).text.toString()
    private fun click(list: RecyclerView, i: Int, id: Int) {
        row(list, i).requireViewById<View>(id).performClick()
        // Advances the main looper so work the click posted, such as a selection change or an
        // opened sheet, runs before the test checks it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    }

    /**
     * Taps the options button of a first-page row; the sheet must be the only SoundOptionsSheet,
     * so a sheet left open from an earlier call would make single() fail.
     */
    private fun option(row: Int, id: Int) {
        click(sounds(0), row, IdRes.option_btn)
        val sheet = activity.supportFragmentManager.fragments.filterIsInstance<SoundOptionsSheet>().single()
        sheet.requireView().requireViewById<View>(id).performClick()
    }

    private fun setting(name: String) = Settings.System.getString(app.contentResolver, name)
    /**
     * Builds the content URI of an audio row on the primary external volume, in the same form the
     * shadow resolver gives inserted rows.
     */
    private fun media(id: Long) = ContentUris.withAppendedId(MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY), id)

    /** The MediaStore copies the next inserts write, as ids 1, 2, ... */
    private fun mediaCopies(count: Int) = List(count) { ByteArrayOutputStream() }.also { copies ->
        shadowOf(app.contentResolver).apply {
            setNextDatabaseIdForInserts(0)
            // Copy i is tied to id i + 1, so opening an output stream on that URI writes into it;
            // mediaCopies(3) catches ids 1, 2 and 3.
            copies.forEachIndexed { i, copy -> registerOutputStream(media(i + 1L), copy) }
        }
    }
    /**
     * MODE_ALLOWED lets the app write system settings such as the ringtone; MODE_ERRORED makes the
     * set actions show the permission notice instead.
     */
    private fun canWrite(allowed: Boolean) = shadowOf(app.getSystemService(android.app.AppOpsManager::class.java))
        .setMode(android.app.AppOpsManager.OP_WRITE_SETTINGS, android.os.Process.myUid(), app.packageName,
            if (allowed) android.app.AppOpsManager.MODE_ALLOWED else android.app.AppOpsManager.MODE_ERRORED)

    @Test
    fun opensHomeWithTabsAboveTheAdSlot() {
        open()
        // The ConfigKeys given to start() arrive on the activity intact.
        assertEquals("native", activity.configKeys?.nativeEnableKey)
        val tabs = home().requireView().requireViewById<TabLayout>(IdRes.home_pager_tab)
        assertEquals(listOf("Ringtones", "Favorites"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text })
        assertEquals(0, activity.binding.adContainer.adContainer.childCount)
    }

    @Test
    fun browsesTheCategoriesFromRockOn() {
        open()
        val chips = categories()
        // Twenty-one category chips are expected, with Rock first and selected on entry.
        assertEquals(21, chips.adapter!!.itemCount)
        assertTrue(row(chips, 0).isSelected)
        assertEquals("Rock", row(chips, 0).requireViewById<TextView>(IdRes.category_text).text)
        assertEquals(listOf("Rock Tone 1", "Rock Tone 2"), (0..1).map { name(sounds(0), it) })
        // Tapping the second chip reloads the list, so the wait watches the first row's name
        // change.
        row(chips, 1).performClick()
        waitUntil(50) { name(sounds(0), 0) == "Middle East Tone 1" }
        assertTrue(row(chips, 1).isSelected && !row(chips, 0).isSelected)

        // Each chip's name must be a category of the catalogue: each shows sounds of a new one.
        val adapter = chips.adapter as ringtone.ui2.RingtoneCategoryAdapter
        val seen = mutableListOf<String>()
        // The first row's duration_music text is read as the shown category; null while the row is
        // not yet laid out.
        fun category() = sounds(0).findViewHolderForAdapterPosition(0)
            ?.itemView?.requireViewById<TextView>(IdRes.duration_music)?.text?.toString()
        for (i in 0 until 21) {
            adapter.select(i)
            // Waiting for a value not seen before proves each select(i) loads a different
            // category, so no two chips map to the same one.
            waitUntil(50) { category().let { it != null && it !in seen } }
            seen += category()!!
        }
        assertEquals("Animals", seen.last())
    }

    @Test
    fun playsStopsAndSwitchesSounds() {
        val players = mutableListOf<MediaPlayer>()
        // Records every MediaPlayer the screen creates, so the test can inspect all of them,
        // including released ones.
        ShadowMediaPlayer.setCreateListener { player, _ -> players += player }
        // Registers both sound URLs with a 3000 ms duration so the shadow players can load them.
        for (n in 1..2) ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("${base}rock_$n.mp3"), ShadowMediaPlayer.MediaInfo(3000, 0))
        open()
        val list = sounds(0)
        // Data sources of the players currently playing; more than one entry would mean two sounds
        // at once.
        fun playing() = players.filter { it.isPlaying }.map { shadowOf(it).dataSource }
        fun shown(i: Int) = row(list, i).requireViewById<View>(IdRes.play_btn_img).isSelected

        click(list, 0, IdRes.play_btn)
        assertEquals(listOf(DataSource.toDataSource("${base}rock_1.mp3")), playing())
        assertTrue(shown(0))
        // A second tap on the same row stops it, and its play icon is deselected.
        click(list, 0, IdRes.play_btn)
        assertEquals(emptyList<DataSource>(), playing())
        assertFalse(shown(0))
        click(list, 0, IdRes.play_btn)
        // Starting row 1 while row 0 plays must stop row 0: only rock_2 is left playing and only
        // row 1 shows as selected.
        click(list, 1, IdRes.play_btn)
        assertEquals(listOf(DataSource.toDataSource("${base}rock_2.mp3")), playing())
        assertTrue(shown(1) && !shown(0))
        (categories().adapter as ringtone.ui2.RingtoneCategoryAdapter).select(1)
        // Switching category stops whatever was playing.
        assertEquals(emptyList<DataSource>(), playing())
        controller.destroy()
        // After destroy every player created must be in END, meaning each was released; isNotEmpty
        // keeps the check from passing on no players.
        assertTrue(players.isNotEmpty() && players.all { shadowOf(it).state == ShadowMediaPlayer.State.END })
    }

    @Test
    fun favouritesAreListedAndKeptInTheDatabase() {
        open()
        click(sounds(0), 0, IdRes.fav_btn)
        click(sounds(0), 1, IdRes.fav_btn)
        // Favouriting is asynchronous; the wait ends once row 1's heart is selected.
        waitUntil(50) { row(sounds(0), 1).requireViewById<View>(IdRes.fav_btn).isSelected }
        home().requireView().requireViewById<TabLayout>(IdRes.home_pager_tab).getTabAt(1)!!.select()
        waitUntil(50) { sounds(1).findViewHolderForAdapterPosition(1) != null }
        // Compared as sets because the Favorites page's order is not asserted.
        assertEquals(setOf("Rock Tone 1", "Rock Tone 2"), (0..1).map { name(sounds(1), it) }.toSet())
        // Unfavouriting from the Favorites page removes that row, leaving one entry.
        click(sounds(1), 0, IdRes.fav_btn)
        waitUntil(50) { sounds(1).adapter!!.itemCount == 1 }
        val kept = name(sounds(1), 0)

        activity.finish()
        // Finishing and dropping the database singleton mimics a new process, so the remaining
        // favourite must come from what was stored, not from memory.
        restartProcess()
        open()
        home().requireView().requireViewById<TabLayout>(IdRes.home_pager_tab).getTabAt(1)!!.select()
        waitUntil(50) { sounds(1).findViewHolderForAdapterPosition(0) != null }
        assertEquals(listOf(kept), (0 until sounds(1).adapter!!.itemCount).map { name(sounds(1), it) })
    }

    @Test
    fun optionsSetTheDefaultSoundsAndShare() {
        canWrite(true)
        open()
        // The download is cached under the sound name with spaces as underscores: "Rock Tone 1"
        // becomes Rock_Tone_1.mp3.
        val file = File(app.filesDir, "Rock_Tone_1.mp3")
        // The share URI goes through the app's FileProvider authority, path "files", rather than
        // the raw file path.
        val uri = "content://${app.packageName}.provider/files/Rock_Tone_1.mp3"
        // Three copies because ringtone, notification and alarm each insert a new MediaStore row,
        // getting ids 1, 2 and 3 in that order.
        val copies = mediaCopies(3)
        option(0, IdRes.set_as_ringtone)
        waitUntil(50) { ShadowToast.getTextOfLatestToast() == "Ringtone set" }
        // The cached file must hold exactly the bytes the server holds for rock_1.mp3.
        assertTrue(file.readBytes().contentEquals(SoundServer.files["rock_1.mp3"]))
        // The system is handed the MediaStore copy, which it can read.
        assertEquals(media(1).toString(), setting(Settings.System.RINGTONE))

        server.stop()  // the cached file is reused from here on
        option(0, IdRes.set_as_sms)
        waitUntil(50) { ShadowToast.getTextOfLatestToast() == "Notification sound set" }
        assertEquals(media(2).toString(), setting(Settings.System.NOTIFICATION_SOUND))
        option(0, IdRes.set_as_alarm)
        waitUntil(50) { ShadowToast.getTextOfLatestToast() == "Alarm sound set" }
        // RingtoneManager reads the alarm setting back as a URI, which must be the third copy.
        assertEquals(media(3), RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_ALARM))
        // Each of the three copies holds the whole file, though the server was stopped after the
        // first, so later copies came from the cache.
        copies.forEach { assertTrue(it.toByteArray().contentEquals(SoundServer.files["rock_1.mp3"])) }

        option(0, IdRes.share_btn)
        var shared: Intent? = null
        // Polls until an activity is started and keeps its intent, since sharing runs after an
        // asynchronous step.
        waitUntil(50) { shadowOf(activity).nextStartedActivity?.also { shared = it } != null }
        assertEquals(Intent.ACTION_SEND, shared!!.action)
        assertEquals(Uri.parse(uri), shared!!.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java))
        assertEquals("audio/mpeg", shared!!.type)
        // A new server so tearDown has one to stop.
        server = SoundServer.start(URL(base).port)
    }

    @Test
    fun setsAContactRingtone() {
        canWrite(true)
        // TedPermission needs its content provider registered to run its permission flow.
        Robolectric.setupContentProvider(TedPermissionProvider::class.java, "${app.packageName}.tedpermissionprovider")
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS)
        open()
        option(1, IdRes.set_as_contact)
        var prompt: Intent? = null
        waitUntil(50) { shadowOf(app).nextStartedActivity?.also { prompt = it } != null }
        // Running TedPermission's activity with the intent it asked for completes the check; after
        // that the screen starts a contact pick for a result.
        Robolectric.buildActivity(TedPermissionActivity::class.java, prompt).setup()
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)

        val contact = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "7")
        // A cursor on the picked contact URI that reports 7 from every column, standing for the
        // contact id.
        shadowOf(app.contentResolver).setCursor(contact, object : BaseCursor() {
            override fun moveToFirst() = true
            override fun getColumnIndex(columnName: String) = 0
            override fun getLong(columnIndex: Int) = 7L
            override fun close() {}
        })
        val copy = mediaCopies(1).single()
        // Delivering the pick result starts the write: one MediaStore copy and one update of the
        // contact row.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(contact))
        // The picked contact itself gets the full uri of the MediaStore copy.
        val row = shadowOf(app.contentResolver).updateStatements.single()
        assertEquals(contact, row.uri)
        assertEquals(media(1).toString(), row.contentValues.getAsString(ContactsContract.Contacts.CUSTOM_RINGTONE))
        assertTrue(copy.toByteArray().contentEquals(SoundServer.files["rock_2.mp3"]))
        // The ringtone is set only through the contact update: nothing is inserted into the Data
        // table.
        assertTrue(shadowOf(app.contentResolver).insertStatements.none { it.uri == ContactsContract.Data.CONTENT_URI })
    }

    @Test
    fun withoutWriteSettingsTheNoticeOpensTheSettingOrCloses() {
        canWrite(false)
        open()
        fun notice() = activity.supportFragmentManager.fragments.filterIsInstance<PermissionDialog>().singleOrNull()
        option(0, IdRes.set_as_ringtone)
        waitUntil(50) { notice()?.view != null }
        // OK opens the write-settings page for this package, given as a package: URI, and the
        // notice then dismisses itself.
        notice()!!.requireView().requireViewById<View>(IdRes.ringtone_ok_btn).performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, opened.action)
        assertEquals("package:${app.packageName}", opened.dataString)
        waitUntil(50) { notice() == null }

        // Each set action checks the permission again, so the notice reappears; closing it must
        // start nothing, set nothing and show no toast.
        option(0, IdRes.set_as_alarm)
        waitUntil(50) { notice()?.view != null }
        notice()!!.requireView().requireViewById<View>(IdRes.ringtone_btn_close).performClick()
        waitUntil(50) { notice() == null }
        assertNull(shadowOf(activity).nextStartedActivity)
        assertNull(setting(Settings.System.RINGTONE))
        assertNull(ShadowToast.getLatestToast())
    }

    @Test
    fun aFailedDownloadEndsQuietly() {
        canWrite(true)
        open()
        // With the server stopped, both the ringtone and share actions must fail their download.
        server.stop()
        option(0, IdRes.set_as_ringtone)
        option(0, IdRes.share_btn)
        // No event marks the end of a failed download, so the test idles and sleeps for a fixed
        // span to let the background work finish and post.
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(10) }
        // A failed download leaves no file behind, so a later attempt does not find a stale cache.
        assertFalse(File(app.filesDir, "Rock_Tone_1.mp3").exists())
        assertNull(ShadowToast.getLatestToast())
        assertNull(shadowOf(activity).nextStartedActivity)
        server = SoundServer.start(URL(base).port)
    }

    @Test
    fun aDownloadBrokenOffIsFetchedAgain() {
        canWrite(true)
        open()
        server.stop()
        // The sound server breaks off after half of the file.
        val body = SoundServer.files["rock_1.mp3"]!!
        // A raw socket takes the server's port; reuseAddress lets it bind right after the stopped
        // server released it.
        ServerSocket().use { broken ->
            broken.reuseAddress = true
            broken.bind(InetSocketAddress(InetAddress.getLoopbackAddress(), URL(base).port))
            val served = thread {
                broken.accept().use { socket ->
                    val request = socket.getInputStream().bufferedReader()
                    // Reads and drops request lines up to the blank line that ends the headers.
                    while (request.readLine().isNotEmpty()) Unit
                    socket.getOutputStream().apply {
                        // Announces one chunk of the full size but sends only half: a 1000 byte
                        // file gets header "3e8" and 500 bytes, then the socket closes when use
                        // ends.
                        write("HTTP/1.1 200 OK\r\nTransfer-Encoding: chunked\r\n\r\n${Integer.toHexString(body.size)}\r\n".toByteArray())
                        write(body, 0, body.size / 2)
                        flush()
                    }
                }
            }
            option(0, IdRes.set_as_ringtone)
            // Waits until the half response is written and the socket closed before idling for the
            // app to react.
            served.join()
            repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(10) }
        }
        // The broken download ends quietly, with no toast.
        assertNull(ShadowToast.getLatestToast())

        server = SoundServer.start(URL(base).port)
        option(0, IdRes.set_as_ringtone)
        waitUntil(50) { ShadowToast.getTextOfLatestToast() == "Ringtone set" }
        // A retry with a working server must store the full body, so the half file was not kept as
        // a cached copy.
        assertTrue(File(app.filesDir, "Rock_Tone_1.mp3").readBytes().contentEquals(body))
    }
}
