/*
 * On each event of a type not in the skip set, walks the root view of every active capture source
 * from the session controller. Each visible view that the plugin finder recognizes as a plugin
 * container is added to that source. When the plugin engine is missing, or the event is a Flutter
 * event, it logs, records a "Handler Error" property on the event and skips the walk. onConfig
 * passes the node-chain setting from the externalPluginSettings section on to the finder.
 */
package com.soltefen.mobile.processors;

import android.view.View;

import com.soltefen.mobile.capture.CaptureSource;
import com.soltefen.mobile.config.ConfigListener;
import com.soltefen.mobile.config.Configuration;
import com.soltefen.mobile.core.ServiceRegistry;
import com.soltefen.mobile.core.SessionController;
import com.soltefen.mobile.event.Event;
import com.soltefen.mobile.event.trigger.EventType;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.traversal.ViewTraverser;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

/**
 * Finds visible external plugin container views in every active capture source
 * and registers them with that source.
 */
public class ExternalPluginViewProcessor extends BaseProcessor implements ConfigListener {

    public final static String USE_NODE_CHAIN_KEY = "useNodeChainParser";
    public final static String EXTERNAL_SETTINGS_KEY = "externalPluginSettings";

    public final static Logger LOG = LogFactory.getLogger(ExternalPluginViewProcessor.class);

    public final ViewTraverser<View> viewTraverser;
    public final PluginViewFinder externalPlugin;
    public final SessionController processorConfig;

    /**
     * Event types that never trigger a traversal; the set is filled once in the constructor.
     */
    public final Set<EventType> skipEventTypes;

    /**
     * Static accessor that the anonymous Visitor in process uses to reach the finder.
     */
    public static PluginViewFinder getExternalPlugin(ExternalPluginViewProcessor processor) {
        return processor.externalPlugin;
    }

    public ExternalPluginViewProcessor(ServiceRegistry registry, ViewTraverser<View> traverser) {
        super(registry);
        this.viewTraverser = traverser;
        // The finder looks up its engine in the same registry, and isAvailable depends on that
        // lookup.
        externalPlugin = new PluginViewFinder(registry);
        processorConfig = (SessionController) registry.get(2);
        skipEventTypes = new HashSet<>();
        initSkipEventTypes();
    }

    public final void initSkipEventTypes() {
        skipEventTypes.add(EventType.Crash);
        skipEventTypes.add(EventType.Debug);
        skipEventTypes.add(EventType.PayLoad);
        skipEventTypes.add(EventType.Custom);
        skipEventTypes.add(EventType.PageUnload);
        skipEventTypes.add(EventType.AppBackground);
    }


    @Override
    public ProcessResult process(final Event event, EventType eventType) {
        // The availability and Flutter checks come before the type filter, so their errors are
        // recorded even on event types that would be skipped.
        if (!externalPlugin.isAvailable()) {
            final String msg = "Error, ExternalPluginViewFinderProcessor initialized while isAvailable returns false, Processes skipped!";
            reportError(event, msg);
            return ProcessResult.Processed;
        } else if (event.isFlutter()) {
            final String msg = "ExternalPluginViewFinderProcessor initialized while isFlutter returns true, Processes skipped!";
            reportError(event, msg);
            return ProcessResult.Processed;
        } else if (skipEventTypes.contains(eventType)) {
            return ProcessResult.Processed;
        }

        for (final CaptureSource source : processorConfig.getCaptureSources()) {
            // Inactive sources are not traversed and get no plugin views added.
            if (source.isActive()) {
                View rootView = source.getRootView();
                viewTraverser.traverse(rootView, new ViewTraverser.Visitor() {
                    @Override
                    public ViewTraverser.Action visit(final View view, int level) {
                        // Only the view's own visibility is checked; a recognized container that
                        // is not VISIBLE is not added.
                        if (View.VISIBLE == view.getVisibility()) {
                            boolean isFlutterPlugin = getExternalPlugin(ExternalPluginViewProcessor.this).isPluginContainerView(view);
                            if (isFlutterPlugin){
                                source.addPluginView(view);
                            }
                        }
                        // Continue is returned for every view, so this visitor never cuts the
                        // traversal short, even after finding a container.
                        return ViewTraverser.Action.Continue;
                    }
                });
            }
        }
        return ProcessResult.Processed;
    }

    public final void reportError(Event event, String originalMsg) {
        LOG.log('e', originalMsg);
        // The message is both logged and attached to the event under a fixed property key.
        event.addProperty("Handler Error", originalMsg);
    }

    @Override
    public Collection<Integer> getEventTypes() {
        return Configuration.DEFAULT_TYPES;
    }

    @Override
    public void onConfig(Configuration pConfig) {
        // Returning early here keeps setUseNodeChain from reaching a missing engine.
        if (!externalPlugin.isAvailable()) {
            LOG.log('e', "onConfig called when ExternalPluginViewFinderProcessor initialized, but isPluginAvailable returned false.");
            return;
        }
        Configuration config = pConfig.getSection(EXTERNAL_SETTINGS_KEY);
        if (config == null) {
            return;
        }
        // Node-chain parsing defaults to on when the section has no such key.
        boolean shouldUseNodeChain = config.getValue(USE_NODE_CHAIN_KEY, Boolean.TRUE);
        externalPlugin.setUseNodeChain(shouldUseNodeChain);
    }
}
