/*
 * One home tab of backgrounds. It loads the host activity's end-point JSON list, keeps the entries
 * whose tab key matches this page's position, and shows their previews in a grid. A tap navigates
 * to the overview with the full background URI and its video flag.
 */
package com.gitlab.dorrario.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.callscreen.res.LayoutIds
import app.callscreen.res.ViewIds
import com.bumptech.glide.Glide
import com.gitlab.dorrario.CallScreenMainActivity
import com.gitlab.dorrario.fragments.calling.resourceUri
import org.json.JSONArray

/**
 * One tab of the home pager: the backgrounds of that tab; a tap opens the background's overview.
 */
class PagerFragment : Fragment(LayoutIds.fragment_pager) {

    /** preview is the picture shown in the grid; background is what the call screen shows. */
    data class Background(val tab: String, val preview: String, val background: String, val isVideo: Boolean)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        /**
         * Without a CallScreenMainActivity host there is no end point, so the method returns and
         * the list gets no adapter.
         */
        val endPointId = (activity as? CallScreenMainActivity)?.endPointId ?: return
        /**
         * The page position indexes TABS: 0 is "new" and 2 is "top"; an absent argument reads as
         * 0, and a position of 3 or more throws.
         */
        val tab = TABS[requireArguments().getInt(ARG_TAB)]
        /**
         * Every page reads and parses the whole file, then keeps only its own tab's entries.
         */
        val items = loadBackgrounds(requireContext(), endPointId).filter { it.tab == tab }
        view.findViewById<RecyclerView>(ViewIds.fragment_recycler)!!.adapter = Adapter(items)
    }

    private fun open(item: Background) {
        // The keys "background" and "type" are the ones OverviewFragment reads; type carries the
        // video flag.
        findNavController().navigate(
            ViewIds.action_CallScreenHomeFragment_to_overviewFragment,
            bundleOf("background" to item.background, "type" to item.isVideo)
        )
    }

    private inner class Adapter(private val items: List<Background>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(LayoutIds.home_cards, parent, false)
        ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val image = holder.itemView.findViewById<ImageView>(ViewIds.option_image)!!
            Glide.with(image).load(items[position].preview).into(image)
            holder.itemView.setOnClickListener { open(items[position]) }
        }
    }

    companion object {
        private const val ARG_TAB = "tab"

        /** The tab keys of the data file, in the order of the home tabs (New, Mix, Top). */
        private val TABS = listOf("new", "mix", "top")

        fun newInstance(position: Int) = PagerFragment().apply { arguments = bundleOf(ARG_TAB to position) }

        /**
         * Reads the bundled data file of an end point: a list of backgrounds, each with its tab,
         * its picture (a drawable) and, for a video background, its video (a raw resource).
         */
        fun loadBackgrounds(context: Context, endPointId: String): List<Background> {
            // Throws on a missing asset or malformed JSON; an entry without "image" or "tab"
            // throws too, from getString.
            val json = JSONArray(context.assets.open("callscreen/$endPointId.json").bufferedReader().use { it.readText() })
            return (0 until json.length()).map { json.getJSONObject(it) }.map { item ->
                val preview = resourceUri(context, "drawable", item.getString("image"))
                val video = item.optString("video")
                Background(
                    item.getString("tab"), preview,
                    if (video.isEmpty()) preview else resourceUri(context, "raw", video), video.isNotEmpty()
                )
            }
        }
    }
}
