/*
 * Implements the external engine as a lazily created singleton that sends calls to helpers it
 * owns. Map-tree requests wrap the plugin view's owner, pick a start point and ask the ViewMasker
 * for a map, which VHBuilder can turn into a View. Rectangle calls go to a MaskRectCache, and
 * navigation setup goes to a ScreenNameTracker. All of this state lives in one instance, so
 * callers share it through getInstance2.
 */
package com.raltevo.android.tools.plugin

import android.graphics.Point
import android.graphics.Rect
import android.view.View
import com.soltefen.mobile.external.plugins.ExternalAndroidEngine
import com.raltevo.android.tools.masking.MaskRectCache
import com.raltevo.android.tools.masking.ViewMasker
import com.raltevo.android.tools.navigation.ScreenNameTracker
import com.raltevo.android.tools.compose.ViewHelper
import com.raltevo.android.tools.compose.ViewWrapper
import com.raltevo.android.vhbuildertools.VHBuilder

class Engine : ExternalAndroidEngine {

    internal var treeRenderer: ViewMasker = ViewMasker()
        private set
    internal var maskerObject: MaskRectCache = MaskRectCache()
        private set
    private val screenTracker: ScreenNameTracker = ScreenNameTracker()
    private val vhBuilder: VHBuilder = VHBuilder.getInstance()
    
    companion object {
        private var instance: Engine? = null

        // Synchronized so that concurrent first calls create only one Engine.
        @Synchronized
        fun getInstance2(): Engine {
            if (instance == null) {
                instance = Engine()
            }
            return instance!!
        }
    }

    override fun shouldUseNodeChain(shouldUseNodeChain: Boolean) {
        treeRenderer.setEnabled(shouldUseNodeChain)

    }

    override fun fetchMapTree(pluginView: View?): Map<String, Any>? = getRenderTreeMap(pluginView = pluginView)

    override fun fetchDialogMapTree(
        parentStartPoint: Point?,
        pluginView: View?,
    ): Map<String, Any>? = getRenderTreeMap(parentStartPoint, pluginView)

    override fun mapToPluginTree(pluginMapTree: Map<String, Any>?): View? =
        pluginMapTree?.let { vhBuilder.buildFromMap(it) }

    override fun fetchPluginTreeView(pluginView: View): View? = mapToPluginTree(fetchMapTree(pluginView = pluginView))

    override fun fetchDialogPluginTreeView(parentStartPoint: Point?, pluginView: View?): View? = mapToPluginTree(fetchDialogMapTree(parentStartPoint, pluginView))

    /**
     * Returns null rather than an empty list when no rectangles are cached, because getRectMap
     * yields null for an empty map.
     */
    override fun getOnlyGlaMaskingRect(): List<Rect?>? {
        return maskerObject.getRectMap()?.values?.filterNotNull()?.toList()
    }

    override fun getPluginContainerViewOrNull(targetView: View): View? {
        return ViewHelper.findComposeChild(targetView)
    }

    fun initNavigationListener(navController: Any?, delay: Int): Boolean{
        return screenTracker.initNavHost(navController, delay)
    }

    override fun isPluginContainerView(targetView: View?): Boolean {
        return ViewHelper.isComposeView(targetView)
    }

    fun put(key: Int, view: View?, rect: Rect?) {
        maskerObject.put(key, view, rect)
    }

    fun remove(key: Int) {
        maskerObject.remove(key)
    }

    /**
     * The point has x 0 and y at the bottom of the owner's visible rect: a visible rect ending at
     * y 1500 gives (0, 1500), and no rect gives (0, 0).
     */
    private fun  getKeyboardPoint(ownerWrapper: ViewWrapper): Point {
        return Point(0, ViewHelper.computeVisibleRect(ownerWrapper)?.bottom ?: 0)
    }

    /**
     * Returns null when the owner cannot be wrapped. A null start point, which fetchMapTree always
     * passes, falls back to getKeyboardPoint.
     */
    private fun getRenderTreeMap(parentStartPoint: Point? = null, pluginView: View?): Map<String, Any>? {
        val ownerWrapper = ViewHelper.wrapOwner(pluginView) ?: return null
        val point = parentStartPoint ?: getKeyboardPoint(ownerWrapper)
        return treeRenderer.buildMaskMap(point, ownerWrapper)
    }
}
