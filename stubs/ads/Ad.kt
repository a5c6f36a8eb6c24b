// Stand-in for the ad SDK's loaded ad, as Unity's SCAR adapter shows it.
package ads

import android.app.Activity

interface Ad {
    fun show(activity: Activity)
}
