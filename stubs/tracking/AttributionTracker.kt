// Stand-in for the attribution SDK (install and ad revenue attribution); no server is reachable.
package tracking

import android.app.Application

object AttributionTracker {
    fun init(application: Application, appToken: String, mainActivity: Class<*>) = Unit

    fun trackAdRevenue(value: Double, eventToken: String, revenueToken: String) = Unit
}
