/*
 * Keeps the shown contacts and the chosen ones in separate fields. updateData replaces only the
 * shown list and redraws every row, and only taps change the selection set. Each bind marks the
 * row and its icon from set membership. The tap it installs toggles that contact, redraws the row
 * and passes the listener the whole selection.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.callscreen.res.LayoutIds
import app.callscreen.res.ViewIds
import com.gitlab.dorrario.objects.Contact

/**
 * A tap selects or unselects a contact and reports the whole selection, which outlives filtering.
 */
class ContactsAdapter(private val listener: ContactSelectionListener) :
    RecyclerView.Adapter<ContactsAdapter.Holder>() {

    /**
     * Empty until updateData runs; a null argument there also gives an empty list.
     */
    private var contacts: List<Contact?> = emptyList()
    /**
     * Keeps insertion order, so getSelected lists contacts in the order they were chosen. A
     * contact that is unselected and then chosen again moves to the end.
     */
    private val selected = LinkedHashSet<Contact?>()

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(ViewIds.contact_recycler_name)!!
        val tel: TextView = view.findViewById(ViewIds.contact_recycler_tel)!!
        val selectedIcon: View = view.findViewById(ViewIds.selected_icon)!!
    }

    fun updateData(data: List<Contact?>?) {
        contacts = data.orEmpty()
        notifyDataSetChanged()
    }

    /**
     * Builds a new list on each call, so the listener can keep it while the set goes on changing.
     */
    fun getSelected(): List<Contact?> = selected.toList()

    override fun getItemCount() = contacts.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(LayoutIds.contact_recycler_card, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val contact = contacts[position]
        holder.name.text = contact?.name
        holder.tel.text = contact?.phoneNumber
        holder.itemView.isSelected = contact in selected
        holder.selectedIcon.visibility = if (contact in selected) View.VISIBLE else View.INVISIBLE
        holder.itemView.setOnClickListener {
            // remove returns false when the contact was not in the set, so this one line both
            // unselects and selects.
            if (!selected.remove(contact)) selected.add(contact)
            // Redraws only the tapped row, so its selected state and icon match the set again.
            notifyItemChanged(holder.bindingAdapterPosition)
            listener.onContactsSelected(getSelected())
        }
    }
}
