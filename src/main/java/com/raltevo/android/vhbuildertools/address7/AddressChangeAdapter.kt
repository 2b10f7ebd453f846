/*
 * Shows a pickable list of addresses in a RecyclerView: collapsed, it shows the first two
 * addresses and a toggle row, and expanded, it shows every address followed by the toggle. Each
 * address row is a radio-style view styled from its item's isSelected flag. Taps pass through
 * checks on selectedPosition and pendingPosition before an AddressEvent goes to the
 * AddressInteractor. The adapter itself only clears an old item's flag and never sets isSelected
 * on a newly tapped item, so what is drawn after a rebind depends on what is done with the items
 * list. Labelled addresses also get an edit button that calls editAddress.
 */
package com.raltevo.android.vhbuildertools.address7

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.core.content.ContextCompat
import com.raltevo.android.vhbuildertools.address5.GetCustomerAddressesResponse2
import com.raltevo.android.vhbuildertools.addressapi.AddressApi
import com.raltevo.android.vhbuildertools.addresscallbacks.AddressEvent
import com.raltevo.android.vhbuildertools.addresscallbacks.AddressInteractor
import com.raltevo.android.vhbuildertools.addresslist.AddressItem
import com.raltevo.android.vhbuildertools.binding.AddressChangeItemBinding
import com.raltevo.android.vhbuildertools.binding.ShowMoreBinding
import com.raltevo.android.vhbuildertools.deeplink.ProductViewHolder
import com.raltevo.android.vhbuildertools.resources3.ColorIds
import com.raltevo.android.vhbuildertools.resources3.LayoutIds
import com.raltevo.android.vhbuildertools.tracking.markViewSensitive

class AddressChangeAdapter(
    internal val items: List<AddressItem>,
    internal val callback: AddressInteractor,
    private val showMoreText: String,
    private val showLessText: String,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Adapter position of the row drawn as selected. It is written during bind for any item whose
     * isSelected is true, and by the restyle branch of a tap. It is cleared only when that same
     * row is tapped again. It is never reset when a bind finds no selected item.
     */
    internal var selectedPosition: Int? = null
    /**
     * Position tapped while another row was selected. The next tap on that same position is
     * swallowed and clears this field, so that tap does nothing else.
     */
    internal var pendingPosition: Int? = null
    private var isExpanded = false

    /**
     * Collapsed with two or more items gives 3 rows: addresses 0 and 1, and the toggle at 2, so 7
     * items show 3 rows. Fewer than two items show just the addresses, with no toggle. Expanded
     * adds one toggle row after all items, so 7 items give 8.
     */
    override fun getItemCount(): Int = if (isExpanded) {
        items.size + 1
    } else {
        if (items.size >= 2) 3 else items.size
    }

    // 1 is the show more / show less row, 0 an address row
    override fun getItemViewType(position: Int): Int {
        // The toggle sits at index items.size when expanded and at index 2 when collapsed,
        // matching getItemCount. With fewer than two items collapsed, position 2 never occurs.
        return if ((isExpanded && position == items.size) || (!isExpanded && position == 2)) {
            1
        } else {
            0
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            1 -> {
                val view = inflater.inflate(LayoutIds.item_address_change_show_more, parent, false)
                ShowMoreViewHolder(view, showMoreText, showLessText)
            }

            else -> {
                val binding = AddressChangeItemBinding.inflate(inflater, parent)
                ProductViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        when (viewHolder) {
            is ShowMoreViewHolder -> {
                viewHolder.bindData(isExpanded) {
                    isExpanded = !isExpanded
                    // Toggling changes both the row count and which position holds the toggle, so
                    // every row is rebound.
                    notifyDataSetChanged()
                }
            }

            is ProductViewHolder -> {
                val binding = viewHolder.binding
                if (binding is AddressChangeItemBinding) {
                    val item = items[position]
                    val itemView = viewHolder.itemView
                    binding.radioSelectAddress.text =
                        AddressApi.formatAddress(item.recipient, item.address.getAddressDetails(), true)
                    val selectRadio = binding.radioSelectAddress
                    // Drops the listener a recycled holder kept from an earlier row, whose lambda
                    // captured that row's item and position.
                    selectRadio.setOnClickListener(null)

                    if (item.isSelected) {
                        selectRadio.setTextColor(
                            ContextCompat.getColor(
                                itemView.context.applicationContext,
                                ColorIds.nb_info
                            )
                        )
                        selectRadio.setTypeface(selectRadio.typeface, Typeface.BOLD)
                        selectRadio.isSelected = true
                        // Records where the selected row sits, so later taps on other rows can
                        // find and unselect it.
                        selectedPosition = viewHolder.adapterPosition
                    } else {
                        selectRadio.setTextColor(
                            ContextCompat.getColor(
                                itemView.context.applicationContext,
                                ColorIds.nb_black
                            )
                        )
                        // Passing the current typeface with NORMAL alone would keep a bold face
                        // left by a recycled selected row, so a non-bold variant is created first.
                        selectRadio.setTypeface(
                            Typeface.create(selectRadio.typeface, Typeface.NORMAL),
                            Typeface.NORMAL
                        )
                        selectRadio.isSelected = false
                    }

                    // Checks run in order, and the first that matches ends the tap. They are: a
                    // swallowed repeat of a pending tap, a restyle of a selected row not yet in
                    // the info colour, a tap on the already-selected row, and a switch away from
                    // another selected row. Only after these comes a plain selection of this row.
                    // The position used is the one captured at bind time.
                    selectRadio.setOnClickListener {
                        with(viewHolder.itemView) {
                            if (pendingPosition == position) {
                                pendingPosition = null
                                return@setOnClickListener
                            }

                            if (item.isSelected) {
                                val infoColor = ContextCompat.getColor(
                                    context.applicationContext,
                                    ColorIds.nb_info
                                )
                                if (infoColor != selectRadio.currentTextColor) {
                                    selectRadio.isSelected = false
                                    selectRadio.setTextColor(infoColor)
                                    selectRadio.typeface = Typeface.create(
                                        selectRadio.typeface,
                                        Typeface.BOLD
                                    )

                                    selectedPosition = viewHolder.adapterPosition
                                    return@setOnClickListener
                                }
                            }

                            // Tapping the selected row again only forgets the position. No
                            // callback fires, and the item's flag is left as it is.
                            if (position == selectedPosition) {
                                selectedPosition = null
                                return@setOnClickListener
                            }

                            // Example: row 0 is selected and row 3 is tapped. pendingPosition
                            // becomes 3 and items[0].isSelected is cleared. The interactor then
                            // gets an event for item 0 at position 0, together with row 3's view.
                            // A second tap on row 3 is swallowed by the first check.
                            if (selectedPosition != null) {
                                pendingPosition = position
                                items[selectedPosition!!].isSelected = false

                                callback.addressSelected(
                                    AddressEvent(
                                        item = items[selectedPosition!!],
                                        position = selectedPosition!!,
                                        selectedView = viewHolder.itemView,
                                    )
                                )

                                return@setOnClickListener
                            }

                            // Reached only when no position is recorded as selected, so the tapped
                            // row itself is reported.
                            callback.addressSelected(
                                AddressEvent(
                                    item = item,
                                    position = position,
                                    selectedView = viewHolder.itemView,
                                )
                            )
                        }
                    }

                    // This cast throws unless every item's address is a
                    // GetCustomerAddressesResponse2. Only a labelled address is editable.
                    val isEditable = (item.address as GetCustomerAddressesResponse2).hasAddressLabel()
                    val editButton = binding.btnEditAddress
                    // Both branches set visibility because a recycled holder may still show the
                    // other state.
                    if (isEditable) {
                        editButton.visibility = View.VISIBLE
                    } else {
                        editButton.visibility = View.GONE
                    }
                    editButton.setOnClickListener {
                        callback.editAddress(item)
                    }

                    selectRadio.markViewSensitive()
                }
            }
        }
    }

    companion object {
    }

    private class ShowMoreViewHolder(view: View, private val showMoreText: String, private val showLessText: String) : RecyclerView.ViewHolder(view) {

        private val binding = ShowMoreBinding.bind(view)

        /**
         * The label follows the flag passed in, not the adapter's field, so the row must be
         * rebound after each toggle to show the new text.
         */
        fun bindData(isExpanded: Boolean, showMoreClicked: () -> Unit) {
            with(binding) {

                if (isExpanded) {
                    showMoreButton.text = showLessText
                } else {
                    showMoreButton.text = showMoreText
                }

                showMoreButton.setOnClickListener {
                    showMoreClicked()
                }
            }
        }

        companion object {
            const val TYPE_SHOW_MORE = 0
        }
    }
}
