/*
 * Shows a loyalty FAQ screen with two lists. The secondary list is filled once from the remote
 * config loyalty page, and the main list is filled from a repository fetch. onViewCreated
 * registers two observers, builds both adapters, logs the screen view, sets the loading flag and
 * then starts the fetch. When a result arrives, the loading flag is cleared and the fragment
 * either posts a snackbar error to the shared view model or replaces the main adapter's items.
 * Changes to the view model's state are passed on as the shared loading state.
 */
package com.raltevo.android.vhbuildertools.loyaltyfaq

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.raltevo.android.vhbuildertools.analytics3.AnalyticsService
import com.raltevo.android.vhbuildertools.apierror.RemoteConfigManager
import com.raltevo.android.vhbuildertools.apifeedback.Event
import com.raltevo.android.vhbuildertools.apifeedback.SnackbarMessage
import com.raltevo.android.vhbuildertools.binding.ListScreenBinding2
import com.raltevo.android.vhbuildertools.deeplink.ErrorCode
import com.raltevo.android.vhbuildertools.listeners.StringResource
import com.raltevo.android.vhbuildertools.resources3.LayoutIds
import androidx.databinding.DataBindingUtil
import uk.co.ralvavio.nbrownapp.helpers.analytics.FirebaseEventTracker

class FaqFragment : HiltFragmentBase() {

    private val viewModelLazy by viewModels<FaqViewModel>()
    fun getViewModel() = viewModelLazy

    lateinit var binding: ListScreenBinding2
    lateinit var analyticsService: AnalyticsService

    lateinit var contentAdapter: LoyaltyItemAdapter


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // The view is not attached here, because the fragment attaches the returned root to its
        // container.
        binding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_loyalty_faq, container, false)
        // Ties the binding's LiveData observation to the view lifecycle, so it stops when the view
        // is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        getViewModel().state.observe(viewLifecycleOwner) {
            // When getContentIfNotHandled gives null, the update is ignored, so a flag is
            // forwarded only once.
            val loading = it.getContentIfNotHandled() ?: return@observe
            getSharedViewModel().loadingState.value = Event(loading)
        }
        // LiveData delivers values only once the view lifecycle is started, which comes after this
        // method returns, so contentAdapter is assigned before this observer runs.
        getViewModel().loyaltyRepository.faqLiveData.observe(viewLifecycleOwner) {
            val faqResult = it.getContentIfNotHandled() ?: return@observe
            getViewModel().state.value = Event(false)

            val code = faqResult.errorCode
            val message = faqResult.errorMsg
            // Null entries are dropped, for example [a, null] becomes [a]; a null list counts as
            // an error, but an empty list still counts as a success.
            val faqItems = faqResult.data?.filterNotNull()
            if (code != null || message != null || faqItems == null) {
                // With no code, message or data, both the text and the code come from
                // GENERAL_ERROR.
                val errorMessage = SnackbarMessage(StringResource(message ?: ErrorCode.GENERAL_ERROR.message), code ?: ErrorCode.GENERAL_ERROR.code)
                getSharedViewModel().errorState.value = Event(errorMessage)
            } else {
                val loyaltyItems = getViewModel().buildFaqItems(faqItems)
                contentAdapter.items = loyaltyItems
                contentAdapter.notifyDataSetChanged()
            }
        }

        binding.secondaryList.layoutManager = LinearLayoutManager(requireContext())
        var loyaltyPage = RemoteConfigManager.getInstance().getLoyaltyPageObject()
        val items = loyaltyPage?.getFAQItems() ?: emptyList()
        binding.secondaryList.adapter = LoyaltyItemAdapter(items)

        binding.itemsList.layoutManager = LinearLayoutManager(requireContext())
        // The main list starts empty and stays that way until the fetch succeeds.
        val loyaltyItems = getViewModel().buildFaqItems(emptyList())
        contentAdapter = LoyaltyItemAdapter(loyaltyItems)
        binding.itemsList.adapter = contentAdapter

        FirebaseEventTracker.getInstance().logScreenView("Loyalty", "FAQs")
        analyticsService.trackScreen("FAQs")

        // The loading flag is raised before the request, and the result observer clears it on both
        // success and error.
        getViewModel().state.value = Event(true)
        getViewModel().loyaltyRepository.getFAQs()
    }

    companion object
}
