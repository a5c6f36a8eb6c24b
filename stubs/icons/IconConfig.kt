// Stand-in for the ad-helper library's icon settings (the logo its own screens show).
package icons

import android.content.Context

object IconConfig {
    fun setLogo(context: Context, res: Int) = Unit
}
