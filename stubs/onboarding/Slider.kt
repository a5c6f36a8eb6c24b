// Stand-in for the ad-helper library's onboarding slider: the pages in the order page() is called,
// each a layout with its view binding, what it shows (onPageBind) and how it scales while swiping
// (onScale, factor 0 when centred down to -1 when a full page away).
package onboarding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

class Slider(init: Slider.() -> Unit) {
    val pages = mutableListOf<Page<*>>()

    init {
        init()
    }

    fun <T : ViewBinding> page(layoutRes: Int, binder: (View) -> T, config: Page<T>.() -> Unit) {
        pages += Page(layoutRes, binder).apply(config)
    }

    class Page<T : ViewBinding>(val layoutRes: Int, private val binder: (View) -> T) {
        private var bind: T.() -> Unit = {}
        private var scale: T.(Float) -> Unit = {}

        fun onPageBind(block: T.() -> Unit) { bind = block }
        fun onScale(block: T.(Float) -> Unit) { scale = block }

        /** Inflates the page; its view carries the binding for binding and scaling later. */
        fun create(parent: ViewGroup): View {
            val view = LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
            val binding = binder(view)
            view.tag = Bound({ binding.bind() }, { binding.scale(it) })
            return view
        }
    }

    class Bound(val bind: () -> Unit, val scale: (Float) -> Unit)

    /** Page views for the pager; a page's view type is its position. */
    inner class Adapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = pages.size
        override fun getItemViewType(position: Int) = position
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(pages[viewType].create(parent)) {}
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
            (holder.itemView.tag as Bound).bind()
    }
}
