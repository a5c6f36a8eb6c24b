/*
 * Holds pieces of two home tabs. The view model fetches random API images once and shares that
 * single result. The fragment shows the category list that DetailViewModel exposes in a grid and
 * navigates to the tapped category's image grid using its keyword. The adapter has no diffing and
 * binds straight from the list it is given. Key objects and an injector interface register these
 * pieces with injection.
 */
package ringtone

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.di.BaseHiltFragment
import app.resources2.IdIds
import app.resources2.LayoutIds
import com.library.wallpaper.data.model.ApiObject
import com.library.wallpaper.remote.Api
import com.library.wallpaper.remote.randomImages
import com.library.wallpaper.ui.home.HomePagerFragmentDirections
import detail.DetailViewModel
import extensions.safeNavigateTo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.shareIn

/** The Random tab's model: images the API picks with no category, fetched once. */
class RingtoneViewModel(api: Api, context: Context) : ViewModel() {
    /**
     * Failure gives an empty list that is not retried. Lazily starts the request at the first
     * collector, and the replay of one serves every later collector without a refetch.
     */
    val images: Flow<List<ApiObject.Hit>> = flow { emit(api.randomImages().hits) }
        .catch { emit(emptyList()) }
        .shareIn(viewModelScope, SharingStarted.Lazily, 1)
}

object RingtoneViewModelKey {
    @JvmStatic fun provide() = true
}

/** The Categories tab: a tile per category; a tap opens that category's grid. */
class RingtoneFragment : BaseHiltFragment() {
    /**
     * viewModels() scopes the DetailViewModel to this fragment, so it lives as long as the tab
     * does.
     */
    private val viewModel: DetailViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The home pager adds its tabs without a container; they are pages, not dialogs.
        showsDialog = false
    }

    /**
     * attachToRoot is false because the fragment framework adds the returned view itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(LayoutIds.wallpaper_fragment_categories, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The !! fails at once if the layout has no view with id grid.
        view.findViewById<RecyclerView>(IdIds.grid)!!.adapter = CategoryAdapter(viewModel.categories) {
            // The tapped category's keyword is the action's one argument, and safeNavigateTo
            // builds that action from the directions object.
            safeNavigateTo(HomePagerFragmentDirections) { actionHomePagerFragmentToImageCategoryFragment(it.keyword) }
        }
    }

    private class CategoryAdapter(
        private val categories: List<DetailViewModel.Category>,
        private val onClick: (DetailViewModel.Category) -> Unit,
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = categories.size

        /**
         * An anonymous holder is enough because binding looks its views up on itemView each time.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(LayoutIds.wallpaper_list_item_category, parent, false),
        ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val category = categories[position]
            // The setters used show that tile is a drawable resource id and title a string
            // resource id.
            holder.itemView.findViewById<ImageView>(IdIds.image)!!.setImageResource(category.tile)
            holder.itemView.findViewById<TextView>(IdIds.name)!!.setText(category.title)
            // The click listener is replaced on every bind, so a recycled row always reports the
            // category it now shows.
            holder.itemView.setOnClickListener { onClick(category) }
        }
    }
}

interface RingtoneFragmentInjector {
    fun injectListFragment(ringtoneFragment: RingtoneFragment)
}
