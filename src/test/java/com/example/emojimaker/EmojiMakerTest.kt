/*
 * Drives the emoji maker through its navigation graph: home, designing an emoji part by part and
 * naming it, assigning it to sticker packets, and viewing packets. Each test launches the maker
 * from a plain host activity, as the hub does. It then clicks views and checks the NavController's
 * current destination and its arguments. Stored emojis and packets are read through a fresh
 * EmojiStorage, so a test can seed data before a launch and check what was saved afterwards.
 */
package com.example.emojimaker

import android.app.Activity
import android.os.Looper
import android.os.Parcel
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.os.BundleCompat
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.resources.DrawableIds
import app.resources.IdRes
import com.dorrozo.wallpapers.musicringtonesforandroid.R
import com.example.emojimaker.data.EmojiStorage
import com.example.emojimaker.data.objects.EmojiObject
import com.example.emojimaker.data.objects.StickerPacket
import com.helper.ads.library.core.utils.ConfigKeys
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class EmojiMakerTest {
    private lateinit var controller: ActivityController<EmojiMainActivity>
    /**
     * Reads the controller on each access, so after a second launch it refers to the new activity.
     */
    private val activity get() = controller.get()
    private val nav: NavController
        get() = (activity.supportFragmentManager.findFragmentById(IdRes.nav_host_fragment_content_emoji_main) as NavHostFragment).navController
    /**
     * Each access makes a new storage on the application context, so every read sees what is saved
     * at that moment.
     */
    private val storage get() = EmojiStorage(ApplicationProvider.getApplicationContext())

    /** Starts the emoji maker as the hub's drawer does. */
    private fun launch(keys: ConfigKeys? = null) {
        // The start helper records its intent on this host; building the maker from that intent
        // keeps the extras the helper put in.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        EmojiMainActivity.start(host, keys)
        controller = Robolectric.buildActivity(EmojiMainActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        // Runs the first navigation and layout so destinations and lists are ready.
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    private fun view(id: Int): View = activity.findViewById<View>(id)!!
    /**
     * Idles after each click so navigation and list updates land before the next check.
     */
    private fun click(id: Int) = view(id).performClick().also { idle() }
    /**
     * Sets the text without idling; the value is read when the following button is clicked.
     */
    private fun type(id: Int, text: String) = (view(id) as EditText).setText(text)
    /**
     * Compares resource names, so a failure names both destinations; returns the current
     * destination id.
     */
    private fun at(id: Int) = nav.currentDestination!!.id.also { assertEquals(activity.resources.getResourceName(id), activity.resources.getResourceName(it)) }
    /**
     * The view holder must be bound at that position, or the !! fails.
     */
    private fun item(recycler: Int, position: Int) =
        (view(recycler) as RecyclerView).findViewHolderForAdapterPosition(position)!!.itemView
    /**
     * Reads a parcelable argument from the current back-stack entry; the result is null when the
     * key is absent.
     */
    private fun <T> arg(key: String, type: Class<T>) = BundleCompat.getParcelable(nav.currentBackStackEntry!!.arguments!!, key, type)
    /**
     * Gives the drawable resource an image layer was created from, which shows which part option
     * is displayed.
     */
    private fun layer(root: View, id: Int) = shadowOf((root.findViewById<ImageView>(id)!!).drawable).createdFromResId

    @Test
    fun opensOnHomeBelowItsToolbarWithAnEmptyAdSlot() {
        launch(ConfigKeys("banner", "native", "inter"))
        // The keys given at start reach the activity unchanged.
        assertEquals("banner", activity.configKeys!!.bannerEnableKey)
        at(IdRes.HomeFragment)
        assertEquals("Emoji Maker", activity.supportActionBar!!.title)
        val barBottom = view(IdRes.appbar_layout).bottom
        // The nav host starts below the app bar, which must itself have a height.
        assertTrue(barBottom > 0 && view(IdRes.nav_host_fragment_content_emoji_main).top >= barBottom)
        // No ad loads here, so the ad slot stays empty and the alternative text shows.
        assertEquals(0, (view(IdRes.emoji_ad_container) as LinearLayout).childCount)
        assertEquals(View.VISIBLE, view(IdRes.alt_text).visibility)
    }

    @Test
    fun createsAnEmojiFromChosenPartsAndNamesIt() {
        launch()
        click(IdRes.create_emoji_btn)
        at(IdRes.emojiCreateFragment)
        assertEquals("Design emoji", activity.supportActionBar!!.title)
        val tabs = view(R.id.emoji_part_tabs) as LinearLayout
        tabs.getChildAt(1).performClick() // eyes
        idle()
        // The chosen tab swaps to its selected icon.
        assertEquals(DrawableIds.ic_selectedeyes_emojimkr, shadowOf((tabs.getChildAt(1) as ImageView).drawable).createdFromResId)
        item(IdRes.option_recyclerview, 2).performClick()
        idle()
        assertTrue(item(IdRes.option_recyclerview, 2).isSelected)
        assertEquals(R.drawable.emojimkr_eyes_3, layer(activity.window.decorView, R.id.eyes_emoji_img))
        tabs.getChildAt(4).performClick() // hand: first option leaves it out
        idle()
        item(IdRes.option_recyclerview, 1).performClick()
        idle()
        assertEquals(R.drawable.emojimkr_hand_1, layer(activity.window.decorView, R.id.hand_emoji_img))

        // Done without a name shows a toast and keeps the dialog open.
        click(IdRes.save_emoji_btn)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<View>(IdRes.done_btn)!!.performClick()
        assertEquals("Please give your emoji a name", ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isShowing)
        dialog.findViewById<EditText>(IdRes.edit_name_field)!!.setText("Wink")
        dialog.findViewById<View>(IdRes.done_btn)!!.performClick()
        idle()
        // The list holds the chosen option for each part tab, in tab order. Here that is option 2
        // on the eyes tab (index 1) and option 1 on the hand tab (index 4), with the rest 0.
        val made = EmojiObject("Wink", listOf(0, 2, 0, 0, 1, 0))
        assertEquals(listOf(made), storage.emojis)
        at(IdRes.emojiAssignFragment)
        // Saving opens the assign screen with the new emoji as its argument and shows it in the
        // preview.
        assertEquals(made, arg("emoji", EmojiObject::class.java))
        assertEquals(R.drawable.emojimkr_eyes_3, layer(view(IdRes.created_emoji), R.id.eyes_emoji_img))
        nav.popBackStack()
        idle()
        at(IdRes.HomeFragment) // the named emoji is not designed again
    }

    @Test
    fun assignsTheEmojiToANewPacketOnce() {
        val emoji = EmojiObject("Grin", listOf(1, 0, 2, 1, 0, 1))
        storage.addEmoji(emoji)
        launch()
        // A stored emoji shows on home, by name, at the first position.
        assertEquals("Grin", item(IdRes.emoji_icons, 0).findViewById<TextView>(R.id.emoji_name)!!.text)
        item(IdRes.emoji_icons, 0).performClick()
        idle()
        at(IdRes.emojiAssignFragment)
        assertEquals(emoji, arg("emoji", EmojiObject::class.java))
        click(IdRes.create_new_packet)
        at(IdRes.createPacketFragment)
        // Cancel returns to the assign screen without creating a packet.
        click(IdRes.cancel_create_packet_btn)
        at(IdRes.emojiAssignFragment)
        click(IdRes.create_new_packet)
        type(IdRes.package_name_author, "Ann")
        // An author alone is not enough: a name is required, and the form stays open.
        click(IdRes.create_packet_btn)
        assertEquals("Please enter a packet name", ShadowToast.getTextOfLatestToast())
        at(IdRes.createPacketFragment)
        type(IdRes.package_name_input, "Faces")
        click(IdRes.create_packet_btn)
        at(IdRes.emojiAssignFragment)
        repeat(2) {
            // Clicking the packet on the assign screen adds the emoji and opens the packet screen;
            // doing it twice must still store the emoji once.
            item(IdRes.sticker_packet_recycler, 0).performClick()
            idle()
            at(IdRes.packetFragment)
            nav.popBackStack()
            idle()
        }
        val packet = storage.packets.single()
        // The single stored packet has the typed name and author and just the one emoji.
        assertEquals(listOf("Faces", "Ann", listOf(emoji)), listOf(packet.name, packet.author, packet.emojis))
    }

    @Test
    fun packetShowsItsEmojisOrItsEmptyLayoutAndAddsMore() {
        // An empty packet is saved before launch.
        storage.savePacket(StickerPacket("p1", "Cats", "Bo", emptyList()))
        launch()
        assertTrue(view(IdRes.emoji_library_btn).isShown)
        click(IdRes.emoji_library_btn)
        at(IdRes.emojiAssignFragment)
        // When the assign screen is reached without an emoji, it has no emoji argument and hides
        // the preview.
        assertEquals(null, arg("emoji", EmojiObject::class.java))
        assertFalse(view(IdRes.created_emoji).isShown)
        item(IdRes.sticker_packet_recycler, 0).performClick()
        idle()
        at(IdRes.packetFragment)
        // A packet with no emojis shows its empty layout.
        assertEquals(View.VISIBLE, view(IdRes.empty_packet_layout).visibility)
        storage.addEmoji(EmojiObject("Cry", listOf(2, 1, 0, 2, 0, 2)))
        launch() // a new start reads what is stored
        // Choosing the stored emoji and then the packet adds it there and opens the packet screen.
        item(IdRes.emoji_icons, 0).performClick()
        idle()
        item(IdRes.sticker_packet_recycler, 0).performClick()
        idle()
        assertEquals("Cats", (view(IdRes.pack_name_text) as TextView).text)
        assertEquals("Bo", (view(IdRes.author_name_text) as TextView).text)
        assertEquals(View.GONE, view(IdRes.empty_packet_layout).visibility)
        // The sticker list draws the emoji from its stored parts.
        assertEquals(R.drawable.emojimkr_tears_2, layer(item(IdRes.sticker_item_recycler, 0), R.id.tears_emoji_img))
        val shown = arg("stickerPacket", StickerPacket::class.java)!!
        val parcel = Parcel.obtain() // as saved state keeps it
        parcel.writeParcelable(shown, 0)
        parcel.setDataPosition(0)
        // The packet argument written to a Parcel and read back equals the original.
        assertEquals(shown, parcel.readParcelable(javaClass.classLoader, StickerPacket::class.java))
        // Adding from the packet screen opens the design screen; after saving, the packet is
        // clicked again to add the new emoji.
        click(IdRes.add_pre_new_item)
        at(IdRes.emojiCreateFragment)
        click(IdRes.save_emoji_btn)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<EditText>(IdRes.edit_name_field)!!.setText("Smile")
        dialog.findViewById<View>(IdRes.done_btn)!!.performClick()
        idle()
        item(IdRes.sticker_packet_recycler, 0).performClick()
        idle()
        // Two back presses return to the earlier packet screen.
        repeat(2) { activity.onBackPressedDispatcher.onBackPressed().also { idle() } }
        at(IdRes.packetFragment) // the earlier packet screen shows what is stored now
        // Both Cry and Smile are listed.
        assertEquals(2, (view(IdRes.sticker_item_recycler) as RecyclerView).adapter!!.itemCount)
    }
}
