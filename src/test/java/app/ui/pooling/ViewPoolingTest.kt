/*
 * Checks detach listeners on views. A view's own listeners run newest first and before its
 * children's. A pooling-container parent is searched for only among a view's ancestors.
 */
package app.ui.pooling

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ViewPoolingTest {
    @Test
    fun listenersFireNewestFirstOverAViewAndItsSubtree() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val child = View(context)
        val parent = FrameLayout(context).apply { addView(child) }
        val fired = mutableListOf<String>()
        val second = DetachListener { fired += "parent 2" }
        parent.addDetachListener { fired += "parent 1" }
        parent.addDetachListener(second)
        child.addDetachListener { fired += "child" }

        // Covers the whole subtree: the parent's two listeners, latest added first, then the
        // child's.
        parent.notifyDetached()
        assertEquals(listOf("parent 2", "parent 1", "child"), fired)

        fired.clear()
        parent.removeDetachListener(second)
        // Reaches only the children, so the child fires alone before the parent's full
        // notification.
        parent.notifyDetachedChildren()
        parent.notifyDetached()
        assertEquals(listOf("child", "parent 1", "child"), fired)

        assertFalse(child.hasPoolingContainerParent())
        parent.setPoolingContainer(true)
        assertTrue(child.hasPoolingContainerParent())
        // A view is never its own pooling-container parent.
        assertFalse(parent.hasPoolingContainerParent())
    }
}
