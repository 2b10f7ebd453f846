/*
 * Reports a product's Taggstar tag through onTagSelected each time the observed lifecycle reaches
 * ON_RESUME, but only when tracking is enabled and a tag exists.
 */
package com.raltevo.android.vhbuildertools.wishlist3

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import uk.co.ralvavio.nbrownapp.utils.Sku5

@Suppress("LongParameterList")
internal class TaggstarResumeObserver(
    private val resumeTrackingEnabled: Boolean,
    private val productState: PreviewProduct,
    private val onTagSelected: (
        title: String,
        requestType: String,
        sku: Sku5,
        position: Int
    ) -> Unit,
    private val itemIndex: Int
) : LifecycleEventObserver {
    override fun onStateChanged(
        source: LifecycleOwner,
        event: Lifecycle.Event
    ) {
        if (event == Lifecycle.Event.ON_RESUME && resumeTrackingEnabled && productState.taggstarTag != null) {
            productState.taggstarTag?.let { tag ->
                val title = if (!tag.title.isNullOrEmpty()) {
                    "${tag.title} ${tag.message}"
                } else {
                    // A null or empty title yields the message alone; otherwise the title and
                    // message are joined by a space.
                    tag.message
                }
                // Position is one-based, so item index 0 is reported as 1.
                onTagSelected(title, tag.category, productState.sku, itemIndex + 1)
            }
        }
    }
}
