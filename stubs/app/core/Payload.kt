// Stand-in for the ad-helper library's payload handed to a cold-start loader: the activity that
// shows the ad (none here) and moves on afterwards.
package app.core

import android.app.Activity

class Payload(val activity: Activity)
