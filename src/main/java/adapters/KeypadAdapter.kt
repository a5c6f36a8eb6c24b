/*
 * Shows a fixed keypad, one text key per item, each labelled with its character. Tapping a key
 * calls onClick with that Key.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.callscreen.res.LayoutIds
import app.callscreen.res.ViewIds

/**
 * The twelve keys of a phone keypad; a tap hands its key to onClick.
 */
class KeypadAdapter(private val onClick: (Key) -> Unit) : RecyclerView.Adapter<KeypadAdapter.Holder>() {

    data class Key(val number: Char)

    /**
     * The string's order is the display order: 1 to 9, then *, 0 and #, so position 10 holds 0.
     */
    private val keys = "123456789*0#".map { Key(it) }

    class Holder(val key: TextView) : RecyclerView.ViewHolder(key)

    override fun getItemCount() = keys.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val view = LayoutInflater.from(parent.context).inflate(LayoutIds.keypad_cards, parent, false)
        // The holder keeps only the key's TextView from the inflated card.
        return Holder(view.findViewById(ViewIds.phone_number_keys)!!)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.key.text = keys[position].number.toString()
        // The position captured at bind stays correct because keys never changes.
        holder.key.setOnClickListener { onClick(keys[position]) }
    }
}
