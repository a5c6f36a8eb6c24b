// Stand-in for the ad-helper library's icon settings (the logo its own screens show).
package icons

import android.content.Context

object IconConfig {
    var logoRes = 0
        private set

    fun setLogo(context: Context, res: Int) { logoRes = res }
}
