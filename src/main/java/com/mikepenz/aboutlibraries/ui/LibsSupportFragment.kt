package com.mikepenz.aboutlibraries.ui

import H9.c_2
import H9.g_2
import H9.h_2
import K9.r_2
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.L_2
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class LibsSupportFragment : Fragment(), Filterable {
    internal val itemAdapter = N9.a_2()
    internal val fastAdapter = M9.b_2.f(itemAdapter)
    /**
     * The store and extras belong to the activity, so this view model outlives the fragment. The
     * factory block runs only when no instance exists there yet.
     */
    private val viewModel: L9.a_2 by createViewModelLazy(
        L9.a_2::class,
        ViewModelStoreProvider(this),
        CreationExtrasProvider(null, this)
    ) {
        val application = requireContext().applicationContext
        // A missing "data" argument, or one of another type, falls back to a default H9.b_2.
        val jsonLibsBuilder: H9.b_2? =
            arguments?.getSerializable("data") as? H9.b_2
        val parsedJsonLibsBuilder: H9.b_2 = jsonLibsBuilder ?: H9.b_2()

        val builder = K9.a_2.e(H9.a_2.a_3(), requireContext())

        L9.b_2(application, parsedJsonLibsBuilder, builder)
    }

    override fun getFilter(): Filter {
        return itemAdapter.i()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(h_2.fragment_opensource, container, false)
        c_2.a.c()

        // find CardListView
        val recyclerView =
            if (view.id == g_2.cardListView) {
                view as RecyclerView
            } else {
                view.findViewById<View>(g_2.cardListView) as RecyclerView
            }
        recyclerView.layoutManager = LinearLayoutManager(context)
        // DefaultItemAnimator is used when c_2.a.a() returns null.
        recyclerView.itemAnimator = c_2.a.a() ?: DefaultItemAnimator()
        recyclerView.adapter = fastAdapter
        c_2.a.c()
        r_2.h(recyclerView, Gravity.BOTTOM, Gravity.START, Gravity.END)

        itemAdapter.i().c(FilterPredicate)

        // Collection is tied to the view's lifecycle, not the fragment's, so it ends when the view
        // is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            L_2.c(viewLifecycleOwner) {
                withContext(Dispatchers.Main) {
                    viewModel.g().flowOn(Dispatchers.Main).collect {
                        itemAdapter.l(it)
                    }
                }
            }
        }

        return view
    }

    /**
     * A null or blank query keeps every item. Otherwise a case-insensitive substring match is
     * used, and items of other types never match.
     */
    object FilterPredicate : (M9.g_2<*>, CharSequence?) -> Boolean {
        override fun invoke(item: M9.g_2<*>, constraint: CharSequence?): Boolean =
            when {
                constraint.isNullOrBlank() -> true
                item is J9.m_2 ->
                    item.z().f().contains(constraint, true)

                item is J9.p_2 ->
                    item.p().f()
                        .contains(constraint, true)

                else -> false
            }
    }

    /**
     * The extras come from the activity to match the activity-scoped store. requireActivity throws
     * if the fragment is not attached.
     */
    private class CreationExtrasProvider(
        private val extrasProducer: (() -> Z1.a_2)?,
        private val fragment: Fragment
    ) : () -> Z1.a_2 {
        override fun invoke(): Z1.a_2 {
            return extrasProducer?.invoke() ?: fragment.requireActivity()
                .defaultViewModelCreationExtras
        }
    }

    private class ViewModelStoreProvider(
        private val fragment: Fragment
    ) : () -> ViewModelStore {
        override fun invoke(): ViewModelStore =
            fragment.requireActivity().viewModelStore
    }
}
