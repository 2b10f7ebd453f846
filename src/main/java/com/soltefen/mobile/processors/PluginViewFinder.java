/*
 * A thin wrapper over the external engine taken from the registry. It exposes the engine's lookups
 * of plugin container views, plugin tree views and map-tree representations. For dialogs, the
 * lookup is anchored at the top-left point of the view's visible bounds. isAvailable reports
 * whether the engine was found. Within this class only getGlaMaskingRects checks it; the other
 * methods call the engine directly. As a ViewFinder, it resolves a query's view to its plugin
 * container.
 */
package com.soltefen.mobile.processors;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;

import com.soltefen.mobile.core.ServiceRegistry;
import com.soltefen.mobile.diagnostics.ErrorCollector;
import com.soltefen.mobile.event.ViewQuery;
import com.soltefen.mobile.external.plugins.ExternalAndroidEngine;
import com.soltefen.mobile.finder.ViewFinder;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.utils.Keep;
import com.soltefen.mobile.view.ViewUtils;

import java.util.List;
import java.util.Map;

public class PluginViewFinder implements ViewFinder {

    public static final Logger LOG  = LogFactory.getLogger(PluginViewFinder.class);

    public final ExternalAndroidEngine engine;

    public PluginViewFinder(ServiceRegistry registry) {
        engine = (ExternalAndroidEngine) registry.get(29);
    }

    @Keep
    @Override
    public View findView(ViewQuery viewData) {
        // Returns whatever the engine gives for the query's view, which may be null when the view
        // has no plugin container.
        return getPluginContainer(viewData.getView());
    }

    public Map<String,Object> getMapTree(View pView){
       return engine.fetchMapTree(pView);
    }

    public View getPluginContainer(View view){
       return engine.getPluginContainerViewOrNull(view);
    }

    public View getDialogPluginTree(Point point, View dialogView){
        return engine.fetchDialogPluginTreeView(point, dialogView);
    }

    public Map<String,Object>  getDialogMapTree(Point point, View dialogView){
        return engine.fetchDialogMapTree(point, dialogView);
    }

    /**
     * Dialog lookups use the visible bounds' top-left corner as the anchor point; other views ask
     * the engine for the tree directly.
     */
    public View getPluginViewOrDialog(View view, boolean inDialog){
        View pluginsView;
        if (inDialog) {
            Rect visibleBounds = ViewUtils.getVisibleBounds(view);
            pluginsView = getDialogPluginTree(new Point(visibleBounds.left,visibleBounds.top), view);
        } else {
            pluginsView = getPluginTreeView(view);
        }
        return pluginsView;
    }
    @Keep
    public Map<String,Object> getMapTreeFor(boolean pInDialog, View pView){
        return pInDialog ? getVisibleMapTree(pView) : getMapTree(pView);
    }

    public Map<String,Object> getMapTreeAt(View pView, boolean pInDialog){
        return pInDialog ? getVisibleMapTree(pView) : getMapTree(pView);
    }

    /**
     * Returns null when the engine is missing, adding an error when a collector is given, and also
     * when the engine returns null. The elapsed time is logged only on success.
     */
    public List<Rect> getGlaMaskingRects(ErrorCollector errors) {
        if (!isAvailable()) {
            if (errors != null) {
                errors.addError("Handler Error", "External platform plugin engine was not set");
            }
            return null;
        }
        final long resolveStart = System.currentTimeMillis();
        List<Rect> rects =  engine.getOnlyGlaMaskingRect();
        if(rects != null){
            LOG.log('d',"Handler successfully retrieved rects. Time: %d ms", System.currentTimeMillis()-resolveStart);
            return rects;
        }
        return null;

    }

    /**
     * Builds a plugin view tree from the given map tree.
     *
     * @param pMapTree to transform to a {@link View}.
     */
    @Override
    public boolean isAvailable() {
        return engine != null;
    }

    /**
     * Turns a map tree back into a view through the engine.
     */
    public View toPluginTree(Map<String, Object> pMapTree) {
        return engine.mapToPluginTree(pMapTree);
    }

    public View getPluginTreeView(View view) {
        return engine.fetchPluginTreeView(view);
    }

    /**
     * Anchors the dialog map-tree lookup at the top-left of the view's visible bounds, the same
     * point getPluginViewOrDialog uses.
     */
    public Map<String, Object> getVisibleMapTree(View view){
        Rect visibleBounds = ViewUtils.getVisibleBounds(view);
        return getDialogMapTree(new Point(visibleBounds.left,visibleBounds.top),view);
    }

    /**
     * Passed straight to the engine; ExternalPluginViewProcessor checks isAvailable before calling
     * this.
     */
    public void setUseNodeChain(boolean pUseNodeChain) {
        engine.shouldUseNodeChain(pUseNodeChain);
    }

    public boolean isPluginContainerView(View view) {
        return engine.isPluginContainerView(view);
    }
}
