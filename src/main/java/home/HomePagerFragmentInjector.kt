/*
 * A single hook that receives a HomePagerFragment for member injection.
 */
package home

import com.library.wallpaper.ui.home.HomePagerFragment

interface HomePagerFragmentInjector {
    fun injectHomeFragment(homePagerFragment: HomePagerFragment)
}
