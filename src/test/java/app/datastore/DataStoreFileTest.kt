/*
 * Pins dataStoreFile's path rule under Robolectric: a name resolves inside the datastore folder of
 * filesDir, so settings.pb becomes filesDir/datastore/settings.pb.
 */
package app.datastore

import androidx.test.core.app.ApplicationProvider
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class DataStoreFileTest {
    @Test
    fun namesAFileUnderTheAppsDatastoreFolder() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        assertEquals(File(context.filesDir, "datastore/settings.pb"), context.dataStoreFile("settings.pb"))
    }
}
