/*
 * Holds the fixed category list and the Random tab's grid. DetailViewModel keeps twenty categories
 * in a fixed order, each pairing a lowercase query keyword with a title string and a tile
 * drawable. DetailFragment reuses BaseImageFragment's grid: it combines the hits RingtoneViewModel
 * streams with the favourites table and hands each result to showImages. A favourite change
 * therefore redraws the marks without a new fetch.
 */
package detail

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import app.resources2.DrawableIds
import app.resources2.StringIds
import gallery.BaseImageFragment
import kotlinx.coroutines.flow.combine
import model.WallpaperImage
import model.toImages
import ringtone.RingtoneViewModel

/** The Categories tab's model: the API's categories, each with its title and tile. */
class DetailViewModel : ViewModel() {
    /**
     * keyword is the category's query word; title and tile are resource ids, not text or images.
     */
    class Category(val keyword: String, val title: Int, val tile: Int)

    /**
     * Built once per view model, so the list lives as long as the view model does, across
     * configuration changes.
     */
    val categories = listOf(
        Category("animals", StringIds.animals, DrawableIds.wallpaper_btn_homepage_animals),
        Category("backgrounds", StringIds.backgrounds, DrawableIds.wallpaper_btn_homepage_backgrounds),
        Category("buildings", StringIds.buildings, DrawableIds.wallpaper_btn_homepage_architecture),
        Category("business", StringIds.business, DrawableIds.wallpaper_btn_homepage_finance),
        Category("computer", StringIds.computer, DrawableIds.wallpaper_btn_homepage_communion),
        Category("education", StringIds.education, DrawableIds.wallpaper_btn_homepage_education),
        Category("fashion", StringIds.fashion, DrawableIds.wallpaper_btn_homepage_fashion),
        Category("feelings", StringIds.feelings, DrawableIds.wallpaper_btn_homepage_emotions),
        Category("food", StringIds.food, DrawableIds.wallpaper_btn_homepage_food),
        Category("health", StringIds.health, DrawableIds.wallpaper_btn_homepage_health),
        Category("industry", StringIds.industry, DrawableIds.wallpaper_btn_homepage_industry),
        Category("music", StringIds.music, DrawableIds.wallpaper_btn_homepage_music),
        Category("nature", StringIds.nature, DrawableIds.wallpaper_btn_homepage_nature),
        Category("people", StringIds.people, DrawableIds.wallpaper_btn_homepage_people),
        Category("places", StringIds.places, DrawableIds.wallpaper_btn_homepage_places),
        Category("religion", StringIds.religion, DrawableIds.wallpaper_btn_homepage_religion),
        Category("science", StringIds.science, DrawableIds.wallpaper_btn_homepage_science),
        Category("sports", StringIds.sports, DrawableIds.wallpaper_btn_homepage_sports),
        Category("transportation", StringIds.transportation, DrawableIds.wallpaper_btn_homepage_traffic),
        Category("travel", StringIds.travel, DrawableIds.wallpaper_btn_homepage_travel),
    )
}

object DetailViewModelKey {
    @JvmStatic fun provide() = true
}

/** The Random tab: a grid of the API's random pick, marked from the favourites. */
class DetailFragment : BaseImageFragment() {
    /**
     * viewModels() scopes RingtoneViewModel to this fragment, so its images last as long as the
     * fragment, not the activity.
     */
    private val viewModel: RingtoneViewModel by viewModels()

    override fun onImageClick(image: WallpaperImage) = openPreview(image)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // combine emits only after both flows have given a value, then again whenever either
        // changes, pairing the latest hits with the latest favourites.
        showImages(viewModel.images.combine(dataSource.getAll()) { hits, favorites -> hits.toImages(favorites) })
    }
}

interface DetailFragmentInjector {
    fun injectDetailFragment(detailFragment: DetailFragment)
}
