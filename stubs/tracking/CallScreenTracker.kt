// Stand-in for the maker's call-screen tracking (attribution/analytics backend, not reachable
// here): attaching records nothing.
package tracking

import android.content.Context

class CallScreenTracker {
    fun attach(context: Context) = Unit
}
