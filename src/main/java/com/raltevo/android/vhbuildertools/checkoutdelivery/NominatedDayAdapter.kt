/*
 * Lists nominated delivery days from a sorted map keyed by day string, one row per key in key
 * order, each with that day's list of service period availabilities. Binding formats the key as a
 * long date and shows the nominated-day label only when the key falls on tomorrow's calendar date.
 * For a day with exactly one period, it shows a tick icon and a white or grey background by
 * availability, and attaches a click listener only when that period is available. Days with any
 * other number of periods get no click listener and no icon. The selected slot and the selection
 * callback are passed unchanged to every holder.
 */
package com.raltevo.android.vhbuildertools.checkoutdelivery

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.raltevo.android.vhbuildertools.basket.CheckoutCart.NominatedDaySlot
import com.raltevo.android.vhbuildertools.basket.ServicePeriodAvailability
import com.raltevo.android.vhbuildertools.productlist2.DispatchingClickListener
import com.raltevo.android.vhbuildertools.compat.ActivityLauncher
import com.raltevo.android.vhbuildertools.dates.formatLongDate
import com.raltevo.android.vhbuildertools.dates.parseIsoDate
import com.raltevo.android.vhbuildertools.delivery3.NominatedDayViewHolder
import com.raltevo.android.vhbuildertools.resources3.ColorIds
import com.raltevo.android.vhbuildertools.resources3.DrawableIds
import com.raltevo.android.vhbuildertools.resources3.LayoutIds
import java.util.Calendar
import java.util.SortedMap

class NominatedDayAdapter(
    private val nominatedDayList: SortedMap<String, List<ServicePeriodAvailability>>,
    private val selectedDay: NominatedDaySlot?,
    private val onNominatedDaySelected: (NominatedDaySlot) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        // There is one row per map key, whatever the size of each key's list.
        return nominatedDayList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(LayoutIds.item_delivery_nominated_day, parent, false)
        return NominatedDayViewHolder(
            view,
            selectedDay,
            onNominatedDaySelected
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if (holder !is NominatedDayViewHolder) return

        // elementAt walks the key set from its start, so binding position n steps through n keys.
        // The map's sort order fixes which key each position shows.
        nominatedDayList.keys.elementAt(position).let { day ->
            nominatedDayList[day]?.let { dayAvailability ->
                with(holder.binding) {
                    unavailableText.text = formatLongDate(day)
                    // Adding one day of year rolls over month and year, so on the last day of a
                    // year this gives January 1 of the next year.
                    val nominatedDate = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, 1) }
                    // Only year, month and day of month are compared, so the time of day is
                    // ignored. A key that does not parse gives null, and the == true check turns
                    // that into false.
                    val isNominatedDay = parseIsoDate(day)
                        ?.let {
                            val selectedDateCalendar =
                                Calendar.getInstance().apply { time = it }
                            nominatedDate[Calendar.YEAR] == selectedDateCalendar[Calendar.YEAR] &&
                                    nominatedDate[Calendar.MONTH] == selectedDateCalendar[Calendar.MONTH] &&
                                    nominatedDate[Calendar.DATE] == selectedDateCalendar[Calendar.DATE]
                        } == true

                    nominatedDayText.isVisible = isNominatedDay

                    // Only days with exactly one period get the tick, the background and possibly
                    // a click handler.
                    if (dayAvailability.size == 1) {
                        val selectedDate = dayAvailability[0]
                        val icon = ActivityLauncher.getDrawable(
                            holder.itemView.context,
                            DrawableIds.ic_tick
                        )
                        rightIcon.setImageDrawable(icon)
                        rightIcon.setColorFilter(
                            ActivityLauncher.getColor(
                                holder.itemView.context,
                                ColorIds.nb_info
                            )
                        )
                        timeSlots.isVisible = false
                        // available is nullable; null is treated the same as false.
                        if (selectedDate.available == true) {

                            rightContent.background =
                                ActivityLauncher.getDrawable(
                                    holder.itemView.context,
                                    ColorIds.nb_white
                                )
                            chooseTimeSlotText.isVisible = false
                            // The listener is given the holder, the day key and the single period,
                            // with 7 as its action number.
                            nominatedDayContainer.setOnClickListener(
                                DispatchingClickListener(holder, day, selectedDate, 7)
                            )
                        } else {
                            rightContent.background =
                                ActivityLauncher.getDrawable(
                                    holder.itemView.context,
                                    ColorIds.nb_grey_100
                                )
                            chooseTimeSlotText.isVisible = true
                            // Clearing the listener matters because holders are reused. Without
                            // it, a row that was available at an earlier position would keep its
                            // old handler.
                            nominatedDayContainer.setOnClickListener(null)
                        }

                        // The tick is visible only on the row whose key equals the selected slot's
                        // date; when no slot is selected, no row shows it.
                        if (day == selectedDay?.date) {
                            rightIcon.isVisible = true
                        } else {
                            rightIcon.isVisible = false
                        }

                    } else {
                        // Days with none or several periods also clear the listener and hide the
                        // icon, for the same reuse reason.
                        nominatedDayContainer.setOnClickListener(null)
                        rightIcon.isVisible = false
                    }
                }
            }
        }
    }
}
