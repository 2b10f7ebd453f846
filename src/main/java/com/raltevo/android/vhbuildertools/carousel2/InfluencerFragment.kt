/*
 * Shows an influencer's products in a two-column grid. The navigation argument arrives as a
 * URI-encoded JSON string, which is parsed into navArgs; its id drives viewModel.loadProduct both
 * on first display and on every error-page refresh. The view model's loading, items and error
 * LiveData feed the binding, the adapter's differ and the host activity's error view. The adapter
 * and mapper are created in onViewCreated and must exist before any LiveData value arrives.
 */
package com.raltevo.android.vhbuildertools.carousel2

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.raltevo.android.vhbuildertools.analytics3.AnalyticsService
import com.raltevo.android.vhbuildertools.binding.RecyclerViewBinding2
import com.raltevo.android.vhbuildertools.callbacks.NavigationRoute
import com.raltevo.android.vhbuildertools.deeplink.ErrorType
import com.raltevo.android.vhbuildertools.deeplink.PriceFormatter
import com.raltevo.android.vhbuildertools.deeplink.ProductItemMapper
import com.raltevo.android.vhbuildertools.resources3.LayoutIds
import com.raltevo.android.vhbuildertools.wishlist.WishListManager
import androidx.databinding.DataBindingUtil
import com.google.gson.Gson
import javax.inject.Inject
import uk.co.ralvavio.nbrownapp.helpers.analytics.FirebaseEventTracker
import uk.co.ralvavio.nbrownapp.screens.base.BaseActivity
import uk.co.ralvavio.nbrownapp.screens.influencer.InfluencerNavArgs
import uk.co.ralvavio.nbrownapp.screens.main.MainActivity

class InfluencerFragment(
  private val wishListItemHelper: WishListManager = WishListManager.getInstance()
) : HiltBaseFragment() {

  private lateinit var binding: RecyclerViewBinding2
  val viewModel: ProductPageViewModel by viewModels()
  @Inject lateinit var trackingHelper: AnalyticsService

  /**
   * Keeps its default value whenever the argument is missing or cannot be parsed.
   */
  private var navArgs: InfluencerNavArgs = InfluencerNavArgs()

  private lateinit var adapter: InfluencerProductsAdapter
  private lateinit var productTileModelMapper: ProductItemMapper

  companion object {
    const val defaultIndex = 0
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    super.onCreateView(inflater, container, savedInstanceState)
    binding = DataBindingUtil.inflate(
      inflater, LayoutIds.fragment_influencer, container, false
    )
    // Lets data-bound fields such as isLoading update with this fragment's view lifecycle.
    binding.lifecycleOwner = viewLifecycleOwner
    return binding.root
  }

  override fun onResume() {
    super.onResume()
    (activity as? BaseActivity)?.setupToolbar()
    (activity as? MainActivity)?.setToolbarTitle(viewModel.titleState.value.orEmpty(), false)
    (activity as? AppCompatActivity)?.supportActionBar?.setDisplayHomeAsUpEnabled(true)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // Touches the binding and the view model before the observers are attached
    binding::class
    viewModel::class
    // LiveData delivers values only once the view lifecycle is STARTED, so these observers run
    // after the adapter below has been assigned.
    viewModel.loadingState.observe(viewLifecycleOwner) { isLoading ->
      binding.isLoading = isLoading.content
    }
    // The page's items, in display order.
    viewModel.items.observe(viewLifecycleOwner) { items ->
      adapter.differ.submitList(items)
    }
    // The retry reads navArgs.id when it is pressed, so it reloads the same page.
    viewModel.errorState.observe(viewLifecycleOwner) { errorType ->
      (activity as? MainActivity)?.showErrorView(
        errorCode = errorType.content,
        refreshPage = { viewModel.loadProduct(navArgs.id) }
      )
    }
    arguments?.getString(NavigationRoute.INFLUENCER.argumentName)
      ?.let {
        // A malformed string or any parse exception gives null, which leaves the current navArgs
        // unchanged.
        try {
          Gson().fromJson(Uri.decode(it), InfluencerNavArgs::class.java)
        } catch (_: Exception) {
          null
        }
      }?.let {
      navArgs = it
    }

    productTileModelMapper = ProductItemMapper(
      PriceFormatter(
        requireContext()
      )
    )
    // Needs an attached context because the price formatter is built from it.
    viewModel.pageState = productTileModelMapper

    // A null product or SKU is passed on as an empty string.
    adapter = InfluencerProductsAdapter({ product, _, _ ->
      (activity as? MainActivity)?.nbNavigator?.openProduct(product.orEmpty())
    }, onWishlistClick = { sku, _, _, _, _, holder ->
      // The heart shows the membership the toggle reports: true after an add, false after a removal.
      WishListManager.toggleProduct(wishListItemHelper, sku.orEmpty(), null, null).also {
        holder.setWishlisted(it)
      }
    })
    binding.recyclerView.adapter = adapter
    // Two columns; ItemSpanLookup decides how many of them each item takes.
    binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 2).apply {
      spanSizeLookup = ItemSpanLookup(this@InfluencerFragment)
    }

    viewModel.loadProduct(navArgs.id)
    // The load has only just started, so the title is often still null here and "PLP" is logged
    // instead.
    FirebaseEventTracker.getInstance()
      .logScreenView("Custom Product List Page", viewModel.titleState.value ?: "PLP")
  }

  /**
   * Shows the host's error view for the given type, with a retry that reloads the current id.
   */
  fun navigateToProduct(errorType: ErrorType) {
    (activity as? MainActivity)?.showErrorView(
      errorType = errorType,
      refreshPage = { viewModel.loadProduct(navArgs.id) }
    )
  }
}
