/*
 * Loads the class i_2 from each of seven network packages. It calls that class's two a methods
 * with one web view, the name omid, an origin set and a listener. It then expects WebViewCompat to
 * have recorded seven add calls and seven remove calls, each with those same arguments.
 */
package com.iab.omid.library

import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import androidx.webkit.WebViewCompat
import org.junit.Test
import org.junit.runner.RunWith
import org.mockito.Mockito.*
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WebMessageHelperTest {
    @Test
    fun everyNetworksHelperAddsAndRemovesTheListenerThroughWebViewCompat() {
        val webView = WebView(ApplicationProvider.getApplicationContext())
        val origins = setOf("https://ads.example")
        val listener = WebViewCompat.WebMessageListener { _, _, _, _, _ -> }
        val networks = listOf("applovin", "bytedance2", "fyber", "inmobi", "ironsrc", "mmadbridge", "vungle")
        // Inside use, WebViewCompat's static calls are recorded instead of run, and closing the
        // mock at the end of the block restores them.
        mockStatic(WebViewCompat::class.java).use { compat ->
            for (network in networks) {
                val helper = Class.forName("com.iab.omid.library.$network.utils.i_2").getConstructor().newInstance()
                helper.javaClass.getMethod("a", WebView::class.java, String::class.java, Set::class.java,
                    WebViewCompat.WebMessageListener::class.java).invoke(helper, webView, "omid", origins, listener)
                helper.javaClass.getMethod("a", WebView::class.java, String::class.java).invoke(helper, webView, "omid")
            }
            // The count is 7 because each of the seven networks contributes one add call and one
            // remove call.
            compat.verify({ WebViewCompat.addWebMessageListener(webView, "omid", origins, listener) }, times(7))
            compat.verify({ WebViewCompat.removeWebMessageListener(webView, "omid") }, times(7))
        }
    }
}
