// Stand-in for the ad-helper library's ad placement: the ad unit key and who hears of its loading.
package placement

import listener.AdLoadListener

class AdPlacement(key: String, listener: AdLoadListener? = null)
