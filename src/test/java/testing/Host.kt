/*
 * Gives tests the start-up work a device would do for the app. StartApp calls startProviders
 * before its first activity, and startMeasurementService leaves the measurement client's service
 * ready to be bound.
 */
package testing

import android.Manifest
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.measurement.AppMeasurementService
import com.google.firebase.provider.FirebaseInitProvider
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * What a device does at process start and Robolectric does not: it creates the content providers
 * that the manifest declares. FirebaseInitProvider starts Firebase there.
 */
object Host {
    fun startProviders() {
        // Robolectric creates the provider and registers it under the authority given here.
        Robolectric.setupContentProvider(
            FirebaseInitProvider::class.java,
            "com.dorrozo.wallpapers.musicringtonesforandroid.firebaseinitprovider"
        )
    }

    /**
     * Likewise, a device grants the manifest's normal permissions at install, and binding one of
     * the app's own services creates it. The measurement client checks the first and binds
     * AppMeasurementService, which keeps the app-instance id and hands events to listeners.
     */
    fun startMeasurementService() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE)
        val service = ComponentName(app, AppMeasurementService::class.java)
        val intent = Intent("com.google.android.gms.measurement.START").setComponent(service)
        // Robolectric answers a bindService call whose intent matches this one, action and
        // component alike, with this binder; setupService has already created the service before
        // onBind is called.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            intent, service, Robolectric.setupService(AppMeasurementService::class.java).onBind(intent)
        )
    }
}
