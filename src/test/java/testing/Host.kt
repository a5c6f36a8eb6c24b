package testing

import com.google.firebase.provider.FirebaseInitProvider
import org.robolectric.Robolectric

/**
 * What a device does at process start and Robolectric does not: it creates the content providers
 * that the manifest declares. FirebaseInitProvider starts Firebase there.
 */
object Host {
    fun startProviders() {
        Robolectric.setupContentProvider(
            FirebaseInitProvider::class.java,
            "com.dorrozo.wallpapers.musicringtonesforandroid.firebaseinitprovider"
        )
    }
}
