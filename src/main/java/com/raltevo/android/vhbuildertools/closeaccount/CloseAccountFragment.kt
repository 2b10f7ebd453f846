/*
 * Shows the close-account screen as a list built from the view model's remote content. Link taps
 * open an external viewer, and payment taps go either in-app or to the browser. onCreateView
 * inflates the binding that onViewCreated later uses, so the binding must exist first.
 * onViewCreated wires the adapter and observes the loading and item LiveData, then sets loading to
 * true and posts the items. The items observer pushes the list into the adapter and clears
 * loading, and the loading flag is relayed to the shared mainViewModel.
 */
package com.raltevo.android.vhbuildertools.closeaccount

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.raltevo.android.vhbuildertools.analytics.FeatureFlags
import com.raltevo.android.vhbuildertools.analytics3.AnalyticsService
import com.raltevo.android.vhbuildertools.apifeedback.Event
import com.raltevo.android.vhbuildertools.databinding.FragmentCloseAccountBinding
import com.raltevo.android.vhbuildertools.logging.AppLogger
import com.raltevo.android.vhbuildertools.resources.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import uk.co.ralvavio.nbrownapp.helpers.analytics.FirebaseEventTracker

@AndroidEntryPoint
internal class CloseAccountFragment : HiltFragmentBase() {

    @Inject
    lateinit var analyticsService: AnalyticsService
    private val viewModel: CloseAccountViewModel by viewModels()
    private lateinit var binding: FragmentCloseAccountBinding
    private lateinit var adapter: CloseAccountAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = FragmentCloseAccountBinding.inflate(inflater, container, false).apply {
            // Lets data-bound views in the layout observe LiveData scoped to the view's lifecycle
            // rather than the fragment's.
            lifecycleOwner = viewLifecycleOwner
        }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the toolbar, title and up button are reapplied after returning
        // from another screen; each call is skipped when there is no base activity.
        getBaseActivity()?.setupToolbar()
        getBaseActivity()?.supportActionBar?.title = "Close Account"
        getBaseActivity()?.supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.viewModel = viewModel
        viewModel.run {
            binding.recyclerView.apply {
                layoutManager = LinearLayoutManager(this@CloseAccountFragment.context)
                this@CloseAccountFragment.adapter = CloseAccountAdapter(
                    { url -> openUrl(url) },
                    { url ->
                        // Payments are handled in the app when enabled, otherwise the link is opened
                        if (FeatureFlags.isMakeAPaymentEnabled()) {
                            getBaseActivity()?.nbNavigator?.openMakeAPayment()
                        } else {
                            openUrl(url)
                        }
                    }
                )
                // Inside apply, this adapter is the RecyclerView's property, and it receives the
                // fragment's adapter created just above.
                adapter = this@CloseAccountFragment.adapter
            }

            loadingState.observe(viewLifecycleOwner) { event ->
                val isLoading = event.getContentIfNotHandled() ?: return@observe
                mainViewModel.isLoading.postValue(isLoading)
            }
            items.observe(viewLifecycleOwner) { list ->
                adapter.apply {
                    items = list
                    // Required because the adapter's items setter does not notify; this redraws
                    // every row.
                    notifyDataSetChanged()
                }

                // Clearing loading only after items are applied ties the spinner to list delivery,
                // including the empty list posted when content is null.
                loadingState.value = Event(false)
            }

            // Start loading and fetch items
            loadingState.value = Event(true)
            // postValue defers delivery until after the loading state is set above, so the spinner
            // is shown before items arrive; null content posts an empty list.
            items.postValue(content?.buildItems().orEmpty())
        }
        // Runs on each onViewCreated, so a recreated view logs the screen view again to both
        // trackers.
        FirebaseEventTracker.getInstance().logScreenView(
            "Close Account",
            "Close Account"
        )
        analyticsService.trackScreen("Close Account")
    }

    fun openUrl(url: String) {
        AppLogger.i("CloseAccount url opening: $url")
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(url)
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            context?.let {
                Toast.makeText(
                    it,
                    R.string.error_no_browser_installed,
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    companion object
}
