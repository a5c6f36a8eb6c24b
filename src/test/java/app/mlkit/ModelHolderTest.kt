package app.mlkit

import androidx.test.core.app.ApplicationProvider
import com.google.mlkit.common.internal.CommonComponentRegistrar
import com.google.mlkit.common.sdkinternal.MlKitContext
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ModelHolderTest {
    @Test
    fun holdsTheCommonLoggerOfAnInitialisedMlKit() {
        val mlKit = MlKitContext.initialize(ApplicationProvider.getApplicationContext(), listOf(CommonComponentRegistrar()))
        assertNotNull(ModelHolder(mlKit).commonHelper)
    }
}
