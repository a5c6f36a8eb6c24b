/*
 * A generic adapter shared by the emoji maker's lists. Each row is inflated from the given layout,
 * filled by the caller's bind and, when tapped, reported with its item and position.
 */
package com.example.emojimaker.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/** Shows [items] in rows of [layout]: [bind] fills a row, a tap hands its item to [onClick]. */
class ItemAdapter<T>(
    private val items: List<T>,
    private val layout: Int,
    private val bind: (View, T, Int) -> Unit,
    private val onClick: (T, Int) -> Unit = { _, _ -> },
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount() = items.size

    // The holder has no fields; bind finds the views it needs in itemView.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bind(holder.itemView, items[position], position)
        // The position captured at bind stays correct because the adapter never changes items.
        holder.itemView.setOnClickListener { onClick(items[position], position) }
    }
}
