/*
 * Lists the visible child pages of a CMS parent page found by the id in the fragment's JSON
 * argument, and routes a tap either through the page's deep link or through PageNavigator. The
 * tapped index is stored in pageToGoPosition and kept across recreation, so the result launcher
 * can look the page up again when sign-in returns. onViewCreated must run before any tap, because
 * it assigns pageHelper and builds the list whose positions the click handler indexes.
 */
package com.raltevo.android.vhbuildertools.parentpage

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.BaseBundle
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.raltevo.android.vhbuildertools.analytics3.AnalyticsService
import com.raltevo.android.vhbuildertools.appconfig.CmsContentRepository
import com.raltevo.android.vhbuildertools.appconfig.ContentDataModel
import com.raltevo.android.vhbuildertools.binding.FragmentParentPageBinding
import com.raltevo.android.vhbuildertools.branding.BrandHelper
import com.raltevo.android.vhbuildertools.callbacks.NavigationRoute
import com.raltevo.android.vhbuildertools.model3.ErrorReporter
import com.raltevo.android.vhbuildertools.contentpages.PageNavigator
import com.raltevo.android.vhbuildertools.state.Cancelled
import com.raltevo.android.vhbuildertools.state.DeepLinkRouter
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import uk.co.ralvavio.nbrownapp.R
import uk.co.ralvavio.nbrownapp.screens.accountScreen.ParentPageArgs
import uk.co.ralvavio.nbrownapp.screens.base.BaseActivity

@AndroidEntryPoint
class ParentPageFragment : HiltFragment() {

    private lateinit var binding: FragmentParentPageBinding
    lateinit var pageHelper: PageNavigator
    private val pageTree = CmsContentRepository.getInstance(CmsContentRepository.defaultSource)

    val pageResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val requestCode = result.data?.getIntExtra("EXTRA_REQUEST_CODE", 1001) ?: -1
            // Looks the stored index up in a freshly computed visible list, not in the list the
            // adapter holds.
            val page = pageToGoPosition?.let { getVisiblePages()[it] }
            if (result.resultCode == Activity.RESULT_OK && requestCode == 1 && page != null) {
                pageHelper.openPage(page, null, null)
            }
        }

    @Inject
    lateinit var analyticsService: AnalyticsService

    /**
     * Set on every tap and written to the saved state only when non-null.
     */
    var pageToGoPosition: Int? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentParentPageBinding.inflate(inflater, container)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        val page = getParentPage()
        getMainActivity()?.let { mainActivity ->
            mainActivity.resetToolbar()
            // An empty title is shown when the parent page cannot be resolved.
            mainActivity.setToolbarTitle(page?.title ?: "", false)
            mainActivity.setBottomBarVisible(true)

            val actionBar = mainActivity.supportActionBar
            actionBar?.setDisplayHomeAsUpEnabled(true)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        pageToGoPosition?.let { outState.putInt("pageToGoPosition", it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If a saved bundle lacks the key, getInt returns 0, so the position becomes 0 rather than
        // staying null.
        savedInstanceState?.let { bundle -> pageToGoPosition = bundle.getInt("pageToGoPosition")}
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        getMainActivity()?.let {
            pageHelper = PageNavigator(it)
        }


        val parentPage = getParentPage()

        // A missing parent page is only logged, and the screen continues with an empty list.
        parentPage ?: ErrorReporter.logError(Exception("ParentPageFragment page not found"), "account_pages_display_failed" )

        val recyclerView = binding.parentRecyclerView
        val context = recyclerView.context
        // The same list goes to the adapter and to the click handler, so a row position always
        // indexes the page that was shown.
        val pages = getVisiblePages()
        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        recyclerView.adapter = ParentPageAdapter(pages) { position ->
            handleClickEvent(position, pages)
        }
        analyticsService.trackScreen("ParentPageFragment")
    }

    private fun handleClickEvent(requestedPosition: Int, pages: List<ContentDataModel.Page>){

        try {
            // Stored before navigating, because the launcher callback needs it when the sign-in
            // result arrives.
            this.pageToGoPosition = requestedPosition
            val page = pages[requestedPosition]
            page.deeplink?.let { deeplink ->
                if(findNavController().graph.findNode(R.id.landingPageFragment) == null) {
                    findNavController().navigate(R.id.action_parentPageFragment_self)
                }
                emitDeepLink(Uri.parse(deeplink))
            } ?: run check@{
                // This version's CMS page has no native route: a page without a deep link opens
                // through PageNavigator (a secure page signs in first under request code 1, which
                // pageResultLauncher answers by opening the page again).
                pageHelper.openPage(page, 1, pageResultLauncher)
            }
        }catch (ex: Exception){
            // Any exception while handling a tap hides the list and shows the generic error view
            // in its place.
            binding.errorView?.errorMessage?.setText(R.string.something_went_wrong_title)
            binding.errorView?.errorLayout?.visibility = View.VISIBLE
            binding.parentRecyclerView.visibility = View.GONE

        }


    }

    /** Hands the page's deep link to the hosting activity, which opens its destination. */
    private fun emitDeepLink(uri: Uri) {
        (activity as? BaseActivity)?.handleDeepLink(DeepLinkRouter.parseDeepLink(uri))
    }

    /**
     * Keeps only children whose android visibility flag is true, so a null visibilityOptions hides
     * the page. Returns a new ArrayList each call.
     */
    private fun getVisiblePages(): ArrayList<ContentDataModel.Page> {
        val parentPage = getParentPage()
        val enabledPages = parentPage?.children ?: emptyList()
        return ArrayList(
            enabledPages.filter { page ->
                // On the STA brand, pages whose deep link resolves to Cancelled are hidden.
                page.visibilityOptions?.android == true && (!BrandHelper.isStaBrand ||
                    page.deeplink?.let { DeepLinkRouter.parseDeepLink(Uri.parse(it)) is Cancelled } != true)
            }
        )
    }

    /**
     * Reads the argument as URI-encoded JSON. A missing argument or JSON that fails to parse gives
     * null, as does an id not found among the repository's enabled entries.
     */
    private fun getParentPage(): ContentDataModel.Page? {
        val bundle: BaseBundle? = arguments
        val key = NavigationRoute.PARENT_PAGE.argumentName
        val parentPageArgs = bundle?.getString(key)?.let { json ->
            try {
                Gson().fromJson(Uri.decode(json), ParentPageArgs::class.java)
            } catch (e: Exception) {
                null
            }
        }
        return parentPageArgs?.let { args ->
            findPageById(args.pageId, pageTree.getEnabledEntries())
        }
    }

    companion object {
        @JvmStatic
        fun findPageById(id: Int, pages: List<ContentDataModel.Page>): ContentDataModel.Page? {
            for (page in pages) {
                if (page.id == id) return page
                val found = findPageById(id, page.children ?: emptyList())
                if (found != null) return found
            }
            return null
        }
    }

}
