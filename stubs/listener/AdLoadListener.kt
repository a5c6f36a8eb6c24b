// Stand-in for the ad-helper library's ad loading listener, bound to the activity that waits.
package listener

import android.app.Activity

class AdLoadListener(activity: Activity)
