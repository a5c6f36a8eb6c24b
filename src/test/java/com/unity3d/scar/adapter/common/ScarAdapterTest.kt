/*
 * Exercises k_2's e with the main looper paused. For a placement with nothing stored in b, the d_2
 * handler must get exactly one error naming the placement, and c must stay null. Once an Ad is
 * stored under that placement, e must show it in the given activity, but only after the main
 * looper's queued work runs.
 */
package com.unity3d.scar.adapter.common

import ads.Ad
import ads.AdMetadata
import android.app.Activity
import android.content.Context
import android.os.Looper
import android.widget.RelativeLayout
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ScarAdapterTest {
    @Test
    fun showsTheStoredAdOnTheUiThreadOrReportsAMissingPlacement() {
        val errors = mutableListOf<Any>()
        // The three overrides do nothing, so only e's own work can reach the handler or the ad.
        val adapter = object : k_2(d_2 { errors += it }) {
            override fun f(c: Context, l: RelativeLayout, m: AdMetadata, w: Int, h: Int, g: g_2) = Unit
            override fun d(c: Context, m: AdMetadata, i: i_2) = Unit
            override fun g(c: Context, m: AdMetadata, h: h_2) = Unit
        }
        val activity = Robolectric.buildActivity(Activity::class.java).get()

        adapter.e(activity, "query-1", "rewarded")
        assertEquals("Could not find ad for placement 'rewarded'.", errors.single().toString())
        assertNull(adapter.c)

        val shownIn = mutableListOf<Activity>()
        adapter.b["rewarded"] = object : Ad {
            override fun show(activity: Activity) { shownIn += activity }
        }
        adapter.e(activity, "query-2", "rewarded")
        assertEquals(emptyList<Activity>(), shownIn)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(activity), shownIn)
    }
}
