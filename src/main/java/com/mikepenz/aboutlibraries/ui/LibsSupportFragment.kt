/*
 * Shows the app's libraries as a filterable RecyclerView list, with the file-wide suppression
 * letting it use declarations otherwise invisible here. A LibsViewModel held in the host
 * activity's store is built from the "data" argument. Its listItems flow is collected into
 * itemAdapter while the view is started, and each emission replaces the whole list. getFilter
 * hands out itemAdapter's filter, which matches through FilterPredicate.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.mikepenz.aboutlibraries.ui

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.whenStarted
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.aboutlibraries.Libs
import com.mikepenz.aboutlibraries.LibsBuilder
import com.mikepenz.aboutlibraries.LibsConfiguration
import com.mikepenz.aboutlibraries.R
import com.mikepenz.aboutlibraries.ui.item.LibraryItem
import com.mikepenz.aboutlibraries.ui.item.SimpleLibraryItem
import com.mikepenz.aboutlibraries.util.doOnApplySystemWindowInsets
import com.mikepenz.aboutlibraries.util.withContext
import com.mikepenz.aboutlibraries.viewmodel.LibsViewModel
import com.mikepenz.aboutlibraries.viewmodel.LibsViewModelFactory
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.GenericItem
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.adapters.ItemAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class LibsSupportFragment : Fragment(), Filterable {
    internal val itemAdapter = ItemAdapter<GenericItem>()
    internal val fastAdapter = FastAdapter.with(itemAdapter)
    /**
     * While an instance exists in the activity's store, the factory lambda below is not run again,
     * so a later fragment's "data" argument has no effect; the lambda needs the fragment attached.
     */
    private val viewModel: LibsViewModel by createViewModelLazy(
        LibsViewModel::class,
        ViewModelStoreProvider(this),
        CreationExtrasProvider(null, this)
    ) {
        val application = requireContext().applicationContext
        // The app's builder (app.lanvono.LibsBuilder) is carried over to the library's. A missing
        // "data" argument, or one of another type, falls back to a default LibsBuilder.
        val jsonLibsBuilder: LibsBuilder? = arguments?.getSerializable("data").let {
            it as? LibsBuilder ?: (it as? app.lanvono.LibsBuilder)?.toLibsBuilder()
        }
        val parsedJsonLibsBuilder: LibsBuilder = jsonLibsBuilder ?: LibsBuilder()

        val builder = Libs.Builder().withContext(requireContext())

        LibsViewModelFactory(application, parsedJsonLibsBuilder, builder)
    }

    override fun getFilter(): Filter {
        return itemAdapter.itemFilter
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_opensource, container, false)
        // This hook sees the freshly inflated view before the list gets its layout manager,
        // animator and adapter; postOnCreateView then sees them in place.
        LibsConfiguration.uiListener?.preOnCreateView(view)

        // find CardListView
        val recyclerView =
            if (view.id == R.id.cardListView) {
                // The layout root may itself be the list; otherwise it is searched for, and the
                // cast throws if no RecyclerView with that id exists.
                view as RecyclerView
            } else {
                view.findViewById<View>(R.id.cardListView) as RecyclerView
            }
        recyclerView.layoutManager = LinearLayoutManager(context)
        // DefaultItemAnimator is used when LibsConfiguration.itemAnimator is null.
        recyclerView.itemAnimator = LibsConfiguration.itemAnimator ?: DefaultItemAnimator()
        recyclerView.adapter = fastAdapter
        LibsConfiguration.uiListener?.postOnCreateView(view)
        recyclerView.doOnApplySystemWindowInsets(Gravity.BOTTOM, Gravity.START, Gravity.END)

        // The filter returned by getFilter matches items through this predicate, which is assigned
        // on each view creation.
        itemAdapter.itemFilter.filterPredicate = FilterPredicate

        // Collection is tied to the view's lifecycle, so it is cancelled with the view;
        // whenStarted runs the block only while the view is at least STARTED.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.whenStarted {
                withContext(Dispatchers.Main) {
                    viewModel.listItems.flowOn(Dispatchers.Main).collect {
                        itemAdapter.set(it)
                    }
                }
            }
        }

        return view
    }

    /**
     * Keeps every item for a null or blank constraint, and keeps LibraryItem or SimpleLibraryItem
     * when the library name contains the constraint ignoring case; other item types are dropped.
     * For example, "okhttp" keeps "OkHttp" and drops "Retrofit".
     */
    object FilterPredicate : (IItem<*>, CharSequence?) -> Boolean {
        override fun invoke(item: IItem<*>, constraint: CharSequence?): Boolean =
            when {
                constraint.isNullOrBlank() -> true
                item is LibraryItem ->
                    item.library.name.contains(constraint, true)

                item is SimpleLibraryItem ->
                    item.library.name
                        .contains(constraint, true)

                else -> false
            }
    }

    /**
     * Always given a null producer here, so the view model gets the activity's default extras,
     * matching the activity-owned store.
     */
    private class CreationExtrasProvider(
        private val extrasProducer: (() -> CreationExtras)?,
        private val fragment: Fragment
    ) : () -> CreationExtras {
        override fun invoke(): CreationExtras {
            return extrasProducer?.invoke() ?: fragment.requireActivity()
                .defaultViewModelCreationExtras
        }
    }

    /**
     * Ties the view model to the activity, so it survives this fragment; requireActivity throws if
     * the store is first needed before attach.
     */
    private class ViewModelStoreProvider(
        private val fragment: Fragment
    ) : () -> ViewModelStore {
        override fun invoke(): ViewModelStore =
            fragment.requireActivity().viewModelStore
    }
}

/** The library's builder holding the libraries and settings of the app's [app.lanvono.LibsBuilder]. */
private fun app.lanvono.LibsBuilder.toLibsBuilder() = LibsBuilder().also {
    it.libs = getLibs()
    it.showLicense = isLicenseEnabled()
    // A null from these boxed getters leaves the LibsBuilder default in place; the other values
    // are copied exactly as returned.
    getVersionEnabledBoxed()?.let { value -> it.showVersion = value }
    getAboutIconShownBoxed()?.let { value -> it.aboutShowIcon = value }
    getAboutVersionShownBoxed()?.let { value -> it.aboutShowVersion = value }
    it.aboutDescription = getAboutText()
    it.aboutAppSpecial1 = getAboutSpecial1()
    it.aboutAppSpecial1Description = getAboutSpecial1Description()
    it.aboutAppSpecial2 = getAboutSpecial2()
    it.aboutAppSpecial3 = getAboutSpecial3()
}
