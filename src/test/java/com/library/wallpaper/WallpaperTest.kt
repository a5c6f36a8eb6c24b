/*
 * Robolectric tests of the wallpaper screen against a local image API server. Each test starts its
 * own server, points ApiSettings at it through system properties and launches WallpaperActivity
 * through its start method. It then drives the home pager, category grids and preview by clicks
 * through the navigation graph. Checks go through await and waitFor, which idle and poll until a
 * value appears. Favourites are read straight from the app's DAO, and a WallpaperManager shadow
 * records which screen a wallpaper is set on.
 */
package com.library.wallpaper

import android.Manifest
import android.app.Activity
import android.app.WallpaperManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Looper
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.resources2.DrawableIds
import app.resources2.IdIds
import com.dorrozo.wallpapers.musicringtonesforandroid.CallScreenApplication
import com.google.android.material.tabs.TabLayout
import com.helper.ads.library.core.utils.ConfigKeys
import com.library.wallpaper.data.local.EFavorite
import com.library.wallpaper.remote.ApiSettings
import com.library.wallpaper.ui.WallpaperActivity
import app.di.AppComponents
import dao.FavoriteDao
import com.library.wallpaper.ui.home.HomePagerFragment
import com.library.wallpaper.ui.list.ImageCategoryFragment
import com.library.wallpaper.ui.preview.PreviewFragment
import com.library.wallpaper.ui.preview.WallpaperChooseDialog
import detail.DetailFragment
import gallery.BaseImageFragment
import imageapi.ImageApiServer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowToast
import search.SearchFragment

@RunWith(RobolectricTestRunner::class)
class WallpaperTest {
    /**
     * JUnit makes a fresh instance per test, so every test gets its own started server, which
     * stopServer stops again.
     */
    private val server = ImageApiServer("test-key").start()
    private lateinit var activity: WallpaperActivity

    @Before
    fun open() {
        // These are set before the activity is built, so anything reading them while the screen is
        // created sees the local server and its key.
        System.setProperty(ApiSettings.BASE_URL, server.baseUrl)
        System.setProperty(ApiSettings.KEY, "test-key")
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        WallpaperActivity.start(host, ConfigKeys("banner", "native", "inters"))
        // The intent that start recorded on host builds the screen, with the ConfigKeys that the
        // first test reads back.
        activity = Robolectric.buildActivity(WallpaperActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
    }

    @After
    fun stopServer() = server.stop()

    /** Runs the main looper until [value] gives something (network, database and Glide work off it). */
    private fun <T : Any> await(value: () -> T?): T {
        // Allows up to 500 rounds of idling plus a 20 ms sleep, about ten seconds of waiting, and
        // returns the first non-null value.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    /**
     * takeIf turns false into null, so await keeps polling until the condition holds.
     */
    private fun waitFor(condition: () -> Boolean) = await { condition().takeIf { it } }

    private val nav get() = navHost.navController
    private val navHost get() = activity.supportFragmentManager.findFragmentById(IdIds.nav_host) as NavHostFragment
    /**
     * The most recently added child of the nav host. A dialog destination such as
     * WallpaperChooseDialog counts too, which the apply test relies on.
     */
    private val top: Fragment get() = navHost.childFragmentManager.fragments.last()
    private val home get() = top as HomePagerFragment
    /**
     * single throws unless the home pager holds exactly one child fragment of that type.
     */
    private inline fun <reified T : Fragment> tab() = home.childFragmentManager.fragments.filterIsInstance<T>().single()
    /**
     * The assertion fails unless performClick reports that a click listener ran.
     */
    private fun click(view: View, id: Int) = assertTrue(view.findViewById<View>(id)!!.performClick())
    private fun cell(grid: BaseImageFragment, position: Int): View {
        // Waits until the grid has bound a row for the position, since the list fills
        // asynchronously.
        waitFor { grid.requireView().findViewById<RecyclerView>(IdIds.rv)!!.findViewHolderForAdapterPosition(position) != null }
        return grid.requireView().findViewById<RecyclerView>(IdIds.rv)!!.findViewHolderForAdapterPosition(position)!!.itemView
    }
    /**
     * createdFromResId gives the drawable resource the heart was created from, which is how the
     * tests tell active from inactive.
     */
    private fun heartRes(view: View) = shadowOf(view.findViewById<ImageView>(IdIds.fav)!!.drawable).createdFromResId
    private val favorites: List<EFavorite>
        get() {
            // Reads straight from the DAO in the application's generated component, taking the
            // first emission of getAll as the current table.
            val graph = (activity.application as CallScreenApplication).generatedComponent() as AppComponents.ApplicationComponentImpl
            return runBlocking { (graph.favoriteDaoProvider.get() as FavoriteDao).getAll().first() }
        }

    @Test
    fun opensThemedWithItsGraph() {
        assertTrue(activity.application is CallScreenApplication)
        val value = TypedValue()
        assertTrue(activity.theme.resolveAttribute(resources.R.attr.wallpaper_titleTextColor, value, true))
        assertEquals(0xFF1E3A5F.toInt(), value.data)
        assertEquals("native", activity.currentConfig()?.nativeEnableKey)
        assertEquals(0, activity.findViewById<LinearLayout>(IdIds.ad_layout)!!.childCount)
        assertEquals(IdIds.wallpaper_nav_graph, nav.graph.id)
        assertEquals(IdIds.homePagerFragment, nav.currentDestination!!.id)
    }

    @Test
    fun homeTabsKeepTheLastOneAndBackFinishes() {
        val tabs = home.requireView().findViewById<TabLayout>(IdIds.home_tab)!!
        // The home pager shows 20 categories. Choosing Random fills DetailFragment with 12 images
        // from the server's img path and saves position 1 as last_tab_position.
        assertEquals(listOf("Categories", "Random", "Favorites"), (0..2).map { tabs.getTabAt(it)!!.text })
        val categories = home.requireView().findViewById<RecyclerView>(IdIds.grid)!!
        assertEquals(20, categories.adapter!!.itemCount)

        tabs.getTabAt(1)!!.select()
        waitFor { tab<DetailFragment>().adapter.currentList.size == 12 }
        assertTrue(tab<DetailFragment>().adapter.currentList.all { it.url.startsWith("${server.baseUrl}img/") })
        assertEquals(1, nav.currentBackStackEntry!!.savedStateHandle.get<Int>("last_tab_position"))

        // A favourite inserted directly through the data source shows up in the Favorites tab,
        // whose list is a SearchFragment.
        runBlocking { tab<DetailFragment>().dataSource.insert(EFavorite(7, "${server.baseUrl}img/101.png")) }
        tabs.getTabAt(2)!!.select()
        waitFor { tab<SearchFragment>().adapter.currentList.map { it.id } == listOf(7L) }
        assertTrue(cell(tab<SearchFragment>(), 0).performClick())
        assertEquals(IdIds.previewFragment, nav.currentDestination!!.id)

        // Back from the preview returns home with the pager still on tab 2, and back from home
        // finishes the activity.
        click(top.requireView(), IdIds.back)
        waitFor { top is HomePagerFragment }
        assertEquals(2, home.requireView().findViewById<ViewPager2>(IdIds.vp)!!.currentItem)
        click(home.requireView(), IdIds.back)
        assertTrue(activity.isFinishing)
    }

    /**
     * The category row must already be bound, or the !! throws. The method then waits until the
     * category fragment is on top.
     */
    private fun openCategory(position: Int): ImageCategoryFragment {
        val categories = home.requireView().findViewById<RecyclerView>(IdIds.grid)!!
        assertTrue(categories.findViewHolderForAdapterPosition(position)!!.itemView.performClick())
        waitFor { top is ImageCategoryFragment }
        return top as ImageCategoryFragment
    }

    @Test
    fun categoryGridShowsItsImagesAndOpensThePreview() {
        // Category 0 is titled animals and lists images 101 and 102. The cell at position 1 passes
        // the url of 102 as imageUrl, and back returns to the category rather than home.
        val grid = openCategory(0)
        assertEquals("animals", grid.requireView().findViewById<TextView>(IdIds.title)!!.text)
        waitFor { grid.adapter.currentList.isNotEmpty() }
        assertEquals(listOf(101L, 102L), grid.adapter.currentList.map { it.id })
        assertTrue(cell(grid, 1).performClick())
        assertEquals(IdIds.previewFragment, nav.currentDestination!!.id)
        assertEquals("${server.baseUrl}img/102.png", nav.currentBackStackEntry!!.arguments!!.getString("imageUrl"))
        click(top.requireView(), IdIds.back)
        assertEquals(IdIds.imageCategoryFragment, nav.currentDestination!!.id)
    }

    @Test
    fun heartsOnCellsAndPreviewSaveAndRemoveFavourites() {
        // In category 2, the heart on a cell toggles between the inactive and active drawables,
        // and the favourites table follows: 301 is added, then removed.
        val grid = openCategory(2)
        waitFor { grid.adapter.currentList.size == 2 }
        assertEquals(DrawableIds.wallpaper_ic_favorite_inactive, heartRes(cell(grid, 0)))
        click(cell(grid, 0), IdIds.fav)
        waitFor { heartRes(cell(grid, 0)) == DrawableIds.wallpaper_ic_favorite_active }
        assertEquals(listOf(EFavorite(301, "${server.baseUrl}img/301.png")), favorites)
        click(cell(grid, 0), IdIds.fav)
        waitFor { heartRes(cell(grid, 0)) == DrawableIds.wallpaper_ic_favorite_inactive }
        assertEquals(emptyList<EFavorite>(), favorites)

        assertTrue(cell(grid, 1).performClick())
        // await returns the preview's view once the preview is on top and its view exists. The
        // heart is checked only after it becomes visible.
        val preview = await { (top as? PreviewFragment)?.view }
        waitFor { preview.findViewById<View>(IdIds.fav)!!.visibility == View.VISIBLE }
        assertEquals(DrawableIds.wallpaper_ic_favorite_inactive, heartRes(preview))
        click(preview, IdIds.fav)
        waitFor { heartRes(preview) == DrawableIds.wallpaper_ic_favorite_active }
        assertEquals(listOf(302L), favorites.map { it.id })
    }

    /** Robolectric 4.18's own WallpaperManager shadow needs an SDK 36 class: this one records what is set. */
    @Implements(WallpaperManager::class)
    class Wallpapers {
        /**
         * Replaces WallpaperManager.setBitmap in any test that lists this shadow: it only records
         * the target screen and returns 1.
         */
        @Implementation
        fun setBitmap(bitmap: Bitmap, visibleCrop: Rect?, allowBackup: Boolean, which: Int): Int {
            set = which
            return 1
        }

        companion object {
            /**
             * Kept on the companion so the test can read it without a handle on the shadow
             * instance. It is null until a wallpaper is set.
             */
            var set: Int? = null
        }
    }

    @Test
    @Config(shadows = [Wallpapers::class])
    fun previewSavesSharesAndAppliesTheWallpaper() {
        shadowOf(activity.application).grantPermissions(Manifest.permission.SET_WALLPAPER)
        assertTrue(cell(openCategory(3), 0).performClick())
        val preview = await { top as? PreviewFragment }
        click(preview.requireView(), IdIds.download)
        // Download ends in the saved toast, and share then starts an ACTION_SEND intent for any
        // image type.
        waitFor { ShadowToast.getTextOfLatestToast() == "Saved to gallery" }
        click(preview.requireView(), IdIds.share)
        val share = await { shadowOf(activity).nextStartedActivity }
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("image/*", share.type)

        // The first apply is backed out of through the dialog's back button, which returns to the
        // preview. The second apply picks home, which sets FLAG_SYSTEM, shows a toast and leaves
        // the preview current.
        click(preview.requireView(), IdIds.apply)
        waitFor { top is WallpaperChooseDialog }
        click((top as WallpaperChooseDialog).requireView(), IdIds.back)
        waitFor { top is PreviewFragment }
        click(preview.requireView(), IdIds.apply)
        waitFor { top is WallpaperChooseDialog }
        click((top as WallpaperChooseDialog).requireView(), IdIds.home)
        assertEquals(WallpaperManager.FLAG_SYSTEM, await { Wallpapers.set })
        assertEquals("Home Screen Set", ShadowToast.getTextOfLatestToast())
        assertEquals(IdIds.previewFragment, nav.currentDestination!!.id)
    }
}
