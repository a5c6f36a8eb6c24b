/*
 * Robolectric tests of the edge-light settings screen, driven as a user would drive it. Each test
 * opens the main activity through its start method and changes settings with clicks, hand-style
 * seek bar moves, tab picks and list taps. It then checks the stored preferences, the activity's
 * state flow and pixels of the drawn preview, which native graphics mode renders into a real
 * bitmap. The later tests follow the done button through the overlay permission check and into the
 * two services that show the light.
 */
package com.library.jalnetor

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.provider.Settings
import android.view.DragEvent
import android.view.View
import android.widget.CompoundButton
import android.view.WindowManager
import android.widget.SeekBar
import androidx.recyclerview.widget.RecyclerView
import app.jalnetor.ViewIds
import app.qualarex.JalneTorConfigStore
import app.qualarex.JalneTorNotch
import com.google.android.material.tabs.TabLayout
import com.helper.ads.library.core.utils.ConfigKeys
import com.library.edgelight.service.EdgeLightOverlayService
import com.library.edgelight.service.PhoneScreenStateService
import com.library.edgelight.view.EdgeLightView
import com.library.jalnetor.ui.custom.ColorDragListener
import com.library.jalnetor.ui.custom.CustomThemeFragment
import com.library.jalnetor.ui.home.PermissionDialog
import com.library.jalnetor.ui.main.JalneTorMainActivity
import edgelightconfig.AnimationDirection
import edgelightconfig.JalneTorPrefs
import edgelightconfig.Sticker
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowWindowManagerImpl
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter.from
import testing.Host

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EdgeLightTest {
    /**
     * Runs the tasks due on the main looper, so that posted view and state updates have happened
     * before the next assertion.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The screen as AppMainActivity opens it. */
    private fun open(): ActivityController<JalneTorMainActivity> {
        // A plain activity stands in as the caller so that start can run with a real context. The
        // intent it recorded then builds the screen, carrying what start put into it, such as the
        // ConfigKeys checked in the first test.
        val launcher = Robolectric.buildActivity(Activity::class.java).setup().get()
        JalneTorMainActivity.start(launcher, ConfigKeys("banner", "native", "inters"))
        val intent = shadowOf(launcher).nextStartedActivity
        return Robolectric.buildActivity(JalneTorMainActivity::class.java, intent).setup().also { idle() }
    }

    private inline fun <reified T : View> Activity.v(id: Int): T = requireViewById(id)

    private fun Activity.preview(): Bitmap {
        val view = v<EdgeLightView>(ViewIds.jalneTor)
        // Draws the preview at its laid-out size. A view that has not been laid out would have
        // zero width or height, and createBitmap would throw.
        return Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
    }

    /** A move of the bar by the user's hand (setProgress reports fromUser = false). */
    private fun SeekBar.slide(progress: Int) {
        // Calls the hidden setProgressInternal with fromUser set to true, so the bar's change
        // listener takes its user path. The later state checks show that this path stores the
        // value.
        ReflectionHelpers.callInstanceMethod<Boolean>(this, "setProgressInternal",
            from(Integer.TYPE, progress), from(java.lang.Boolean.TYPE, true), from(java.lang.Boolean.TYPE, false))
    }

    private fun TabLayout.pick(position: Int) {
        selectTab(getTabAt(position))
        idle()
    }

    private fun RecyclerView.tap(position: Int, id: Int? = null) {
        // The row must already be bound, or the !! throws. When an id is given, the click goes to
        // that child of the row instead of the row itself.
        val row = findViewHolderForAdapterPosition(position)!!.itemView
        (if (id == null) row else row.requireViewById<View>(id)).performClick()
        idle()
    }

    /**
     * generateSequence stops at the first null, so this drains every service start recorded since
     * the last call, in order. A later call sees only the starts made after it.
     */
    private fun Activity.servicesStarted() =
        generateSequence { shadowOf(this).nextStartedService }.map { it.component!!.className }.toList()

    @Test
    fun opensWithTheLivePreviewOverTheSettingsAndTheSwitchShowsIt() {
        val activity = open().get()
        val preview = activity.v<EdgeLightView>(ViewIds.jalneTor)
        assertNotNull(activity.v<View>(ViewIds.animDirections))
        assertEquals("inters", activity.configKeys?.interstitialEnableKey)
        assertTrue(JalneTorPrefs[activity].isEnabled())
        // The border is lit, the middle of the screen is left clear.
        val shot = activity.preview()
        assertTrue(Color.alpha(shot.getPixel(shot.width / 2, shot.height - 2)) > 0)
        assertEquals(0, shot.getPixel(shot.width / 2, shot.height / 2))

        activity.v<View>(ViewIds.enable_disable_switch).performClick()
        assertEquals(View.GONE, preview.visibility)
        activity.v<View>(ViewIds.enable_disable_switch).performClick()
        assertEquals(View.VISIBLE, preview.visibility)
    }

    @Test
    fun settingsReachTheStateAndThePreviewAndAreReadBackOnTheNextOpen() {
        val controller = open()
        val a = controller.get()
        // The size is read from drawn bitmaps once and reused as fixed pixel coordinates for every
        // later shot.
        val w = a.preview().width
        val h = a.preview().height
        // Scans the vertical centre line from y = 20 down to half the height for any pixel that is
        // not 0. With default settings, nothing there is lit.
        fun litInNotchArea(shot: Bitmap) = (20 until h / 2).any { shot.getPixel(w / 2, it) != 0 }
        assertFalse(litInNotchArea(a.preview()))
        // At x = 8, halfway down, the default border leaves the left edge clear. After the border
        // changes below, the same pixel is lit.
        assertEquals(0, a.preview().getPixel(8, h / 2))

        a.v<View>(ViewIds.topToBottom).performClick()
        // Bars run from 0 to 100 and land in the state as fractions: this 60 becomes the 0.6f in
        // expected, and the bar shows 60 again on reopening.
        a.v<SeekBar>(ViewIds.animSpeed).slide(60)
        a.v<SeekBar>(ViewIds.borderSize).slide(50)
        a.v<SeekBar>(ViewIds.lockBorderSize).slide(40)
        a.v<SeekBar>(ViewIds.radiusTop).slide(30)
        a.v<SeekBar>(ViewIds.radiusBottom).slide(10)
        a.v<View>(ViewIds.enable_notch).performClick()
        assertFalse(a.preferences.stateFlow.value.hasNotch)
        assertEquals(View.VISIBLE, a.v<View>(ViewIds.notchBlock).visibility)
        // displayNotch hides the top-space bar and holeNotch shows it again, so that bar is
        // offered only with the hole shape.
        a.v<View>(ViewIds.displayNotch).performClick()
        assertEquals(View.GONE, a.v<View>(ViewIds.notchTopSpace).visibility)
        a.v<SeekBar>(ViewIds.notchWidth).slide(70)
        a.v<SeekBar>(ViewIds.notchHeight).slide(50)
        idle()
        // A notch bends the top line down; a hole leaves it whole and is drawn below it.
        val notch = a.preview()
        assertEquals(0, notch.getPixel(w / 2, 1))
        assertTrue(litInNotchArea(notch))
        a.v<View>(ViewIds.holeNotch).performClick()
        assertEquals(View.VISIBLE, a.v<View>(ViewIds.notchTopSpace).visibility)
        a.v<SeekBar>(ViewIds.notchTopRadius).slide(20)
        a.v<SeekBar>(ViewIds.notchBottomRadius).slide(80)
        a.v<SeekBar>(ViewIds.notchTopSpace).slide(10)
        idle()
        val lines = a.preview()
        assertTrue(Color.alpha(lines.getPixel(w / 2, 1)) > 0)
        assertTrue(litInNotchArea(lines))
        assertTrue(Color.alpha(lines.getPixel(8, h / 2)) > 0)

        assertEquals(View.VISIBLE, a.v<View>(ViewIds.borderShapeBlock).visibility)
        // Tab 1 of the shape types lists 15 shapes. Pressing the button in the row at position 2
        // puts Sticker.EMOJI_3 in the state and hides the shape block.
        a.v<TabLayout>(ViewIds.borderShapeType).pick(1)
        val shapes = a.v<RecyclerView>(ViewIds.borderShapes)
        assertEquals(15, shapes.adapter!!.itemCount)
        shapes.tap(2, ViewIds.button)
        assertEquals(View.GONE, a.v<View>(ViewIds.borderShapeBlock).visibility)
        a.v<SeekBar>(ViewIds.borderShapeSpacing).slide(20)
        a.v<SeekBar>(ViewIds.borderShapePostion).slide(50)
        idle()
        // The comparison is against the shot taken before the sticker settings, so the sticker,
        // its spacing and its position must change what is drawn.
        assertFalse(lines.sameAs(a.preview()))

        val expected = JalneTorConfigStore.JalneTorState(AnimationDirection.TopToBottom, 0.6f, 0.5f, 0.4f, 0.3f, 0.1f,
            JalneTorNotch(0.7f, 0.5f, 0.2f, 0.8f, true, 0.1f), true, Sticker.EMOJI_3, true, 0.2f, 0.5f)
        assertEquals(expected, a.preferences.stateFlow.value)

        // By the time the screen is paused, the state is stored. A freshly opened screen reads it
        // back into both its state flow and its controls.
        controller.pause()
        assertEquals(expected, JalneTorConfigStore.load(a))
        val again = open().get()
        assertEquals(expected, again.preferences.stateFlow.value)
        assertEquals(60, again.v<SeekBar>(ViewIds.animSpeed).progress)
        assertTrue(again.v<android.widget.RadioButton>(ViewIds.topToBottom).isChecked)
    }

    @Test
    fun aTappedThemeIsStoredAndShownByThePreview() {
        val a = open().get()
        val tabs = a.v<TabLayout>(ViewIds.tabbar)
        val list = a.v<RecyclerView>(ViewIds.presets)
        // The preset tab selected at open has no rows and offers the add-custom button. Tabs 2, 3
        // and 1 hold 5, 4 and 8 presets, and on tab 1 the button is hidden.
        assertEquals(0, list.adapter!!.itemCount)
        assertEquals(View.VISIBLE, a.v<View>(ViewIds.add_custom_color).visibility)
        tabs.pick(2)
        assertEquals(5, list.adapter!!.itemCount)
        tabs.pick(3)
        assertEquals(4, list.adapter!!.itemCount)
        tabs.pick(1)
        assertEquals(8, list.adapter!!.itemCount)
        assertEquals(View.GONE, a.v<View>(ViewIds.add_custom_color).visibility)

        // Tapping position 3, the fourth preset, stores the palette id solid_4, and the preview's
        // bottom edge is drawn in that preset's colour.
        list.tap(3)
        assertEquals("solid_4", JalneTorPrefs[a].defaultPalette().id)
        val shot = a.preview()
        assertEquals(Color.parseColor("#FFEA00"), shot.getPixel(shot.width / 2, shot.height - 2))
    }

    @Test
    fun theCustomThemeEditorPicksColoursAndAppliesOrCancels() {
        val a = open().get()
        a.v<View>(ViewIds.add_custom_color).performClick()
        idle()
        // The editor is the only child fragment of the primary navigation fragment; single throws
        // if there are none or several.
        val fragment = a.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
            .single() as CustomThemeFragment
        val tabs = a.v<TabLayout>(ViewIds.tabbar)
        val tiles = listOf(ViewIds.t1, ViewIds.t2, ViewIds.t3, ViewIds.t4).map { a.v<View>(it) }
        fun shown() = tiles.count { it.visibility == View.VISIBLE }
        // The editor opens on tab 1 with three tiles, while tab 2 shows four tiles and tab 0 shows
        // two.
        assertEquals(1, tabs.selectedTabPosition)
        assertEquals(3, shown())
        tabs.pick(2)
        assertEquals(4, shown())
        tabs.pick(0)
        assertEquals(2, shown())
        assertEquals(2, fragment.viewModel.colors.value.size)

        // Long press the second tile, then drag over the hue bar: x gives the hue, y the value.
        assertTrue(tiles[1].performLongClick())
        val box = a.v<View>(ViewIds.tContainer)
        // DragEvent.obtain gives an empty event. Its action and coordinates are then set by
        // reflection, so the listener sees the chosen values.
        fun drag(action: Int, x: Float, y: Float) = ReflectionHelpers.callStaticMethod<DragEvent>(DragEvent::class.java, "obtain")
            .also {
                ReflectionHelpers.setField(it, "mAction", action)
                ReflectionHelpers.setField(it, "mX", x)
                ReflectionHelpers.setField(it, "mY", y)
            }
        val listener = ColorDragListener(fragment)
        // While the drag runs, all tiles are hidden. Starting at half the width and a quarter of
        // the height gives tile 1 hue 180, saturation 1 and value 0.5.
        listener.onDrag(box, drag(DragEvent.ACTION_DRAG_STARTED, box.width / 2f, box.height / 4f))
        assertEquals(0, shown())
        assertEquals(Color.HSVToColor(floatArrayOf(180f, 1f, 0.5f)), fragment.viewModel.colors.value[1])
        listener.onDrag(box, drag(DragEvent.ACTION_DRAG_LOCATION, box.width / 3f, box.height / 2f))
        listener.onDrag(box, drag(DragEvent.ACTION_DRAG_ENDED, 0f, 0f))
        assertEquals(2, shown())
        idle()
        assertArrayEquals(intArrayOf(Color.RED, Color.GREEN), fragment.viewModel.colors.value)

        // Done stores the edited colours as one custom palette, and the preset list then shows
        // that single entry.
        a.v<View>(ViewIds.done).performClick()
        idle()
        assertEquals(listOf(Color.RED, Color.GREEN), JalneTorPrefs[a].customColors().single().colors.toList())
        assertEquals(1, a.v<RecyclerView>(ViewIds.presets).adapter!!.itemCount)

        // Opening the editor again and leaving through back adds no palette and returns to the
        // screen with the switch.
        a.v<View>(ViewIds.add_custom_color).performClick()
        idle()
        a.v<View>(ViewIds.back).performClick()
        idle()
        assertEquals(1, JalneTorPrefs[a].customColors().size)
        assertNotNull(a.v<View>(ViewIds.enable_disable_switch))
    }

    @Test
    fun doneWithOverlayPermissionStartsTheServicesThatShowTheLight() {
        // Overlay permission is granted before the screen opens, so done goes straight on to the
        // services.
        ShadowSettings.setCanDrawOverlays(true)
        val a = open().get()
        a.v<View>(ViewIds.done).performClick()
        idle()
        assertTrue(JalneTorPrefs[a].isEnabled())
        assertTrue(a.isFinishing)
        assertEquals(listOf(PhoneScreenStateService::class.java.name, EdgeLightOverlayService::class.java.name),
            a.servicesStarted())

        // Each service is also built on its own. The screen-state service shows a foreground
        // notification on create, and one start command on the overlay service adds exactly one
        // EdgeLightView window.
        val screen = Robolectric.buildService(PhoneScreenStateService::class.java).create().get()
        assertNotNull(shadowOf(screen).lastForegroundNotification)
        val overlay = Robolectric.buildService(EdgeLightOverlayService::class.java).create().startCommand(0, 1).get()
        val windows = Shadow.extract<ShadowWindowManagerImpl>(overlay.getSystemService(WindowManager::class.java))
        assertEquals(1, windows.views.filterIsInstance<EdgeLightView>().size)

        // The screen going off takes the light away; coming on brings it back.
        while (shadowOf(screen).nextStoppedService != null) Unit
        screen.sendBroadcast(Intent(Intent.ACTION_SCREEN_OFF))
        idle()
        assertEquals(EdgeLightOverlayService::class.java.name, shadowOf(screen).nextStoppedService.component!!.className)
        screen.sendBroadcast(Intent(Intent.ACTION_SCREEN_ON))
        idle()
        // The first servicesStarted call already drained the earlier starts, so only the restart
        // on screen-on is listed.
        assertEquals(listOf(EdgeLightOverlayService::class.java.name), a.servicesStarted())
        // Switched off, the light ends itself.
        JalneTorPrefs[a].setEnabled(false)
        assertTrue(shadowOf(overlay).isStoppedBySelf)
    }

    @Test
    fun withoutPermissionTheDialogLeadsToTheSettingAndTheServicesStartOnReturn() {
        Host.startProviders()
        // Without overlay permission, done opens PermissionDialog instead. Its OK button sends the
        // user to the overlay permission setting while the screen stays open.
        ShadowSettings.setCanDrawOverlays(false)
        val controller = open()
        val a = controller.get()
        a.v<View>(ViewIds.done).performClick()
        idle()
        val dialog = a.supportFragmentManager.fragments.filterIsInstance<PermissionDialog>().single()
        dialog.requireView().requireViewById<View>(ViewIds.jalnetor_ok_btn).performClick()
        idle()
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(a).nextStartedActivity.action)
        assertFalse(a.isFinishing)

        // Granting permission and then pausing and resuming stands for the return from settings.
        // On resume, the screen starts both services and finishes.
        ShadowSettings.setCanDrawOverlays(true)
        controller.pause().resume()
        idle()
        assertTrue(a.isFinishing)
        assertEquals(listOf(PhoneScreenStateService::class.java.name, EdgeLightOverlayService::class.java.name),
            a.servicesStarted())
    }

    @Test
    fun switchedOffDoneStoresTheFlagAndLeavesTheScreenServiceStopped() {
        ShadowSettings.setCanDrawOverlays(true)
        val a = open().get()
        // With the switch off, done stores the disabled flag, stops the screen-state service and
        // starts nothing.
        a.v<View>(ViewIds.enable_disable_switch).performClick()
        a.v<View>(ViewIds.done).performClick()
        idle()
        assertFalse(JalneTorPrefs[a].isEnabled())
        assertTrue(a.isFinishing)
        assertEquals(PhoneScreenStateService::class.java.name, shadowOf(a).nextStoppedService.component!!.className)
        assertEquals(emptyList<String>(), a.servicesStarted())

        // The stored choice holds when the screen opens again.
        val again = open().get()
        assertFalse(again.v<CompoundButton>(ViewIds.enable_disable_switch).isChecked)
        assertFalse(JalneTorPrefs[again].isEnabled())
        assertEquals(View.GONE, again.v<View>(ViewIds.jalneTor).visibility)
    }
}
