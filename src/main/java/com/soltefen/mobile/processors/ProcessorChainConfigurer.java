/*
 * Delivers a configuration to every processor in the four chains of the wrapped ProcessorChain.
 * Chains are walked in the order fourth, third, first, second, and each one from head to tail
 * through getNext. onConfig is called only on processors that are ConfigListeners and whose
 * getEventTypes contains the configuration's type. The getters just delegate to the wrapped chain.
 */
package com.soltefen.mobile.processors;

import com.soltefen.mobile.config.ConfigListener;
import com.soltefen.mobile.config.Configuration;

import java.util.Collection;

public class ProcessorChainConfigurer implements ConfigListener, ProcessorChain {

    public final ProcessorChain processorChain;

    public ProcessorChainConfigurer(ProcessorChain processorChain) {
        this.processorChain = processorChain;
    }

    @Override
    public void onConfig(Configuration config) {
        dispatchConfig(processorChain.getFourthProcessor(), config);
        dispatchConfig(processorChain.getThirdProcessor(), config);
        dispatchConfig(processorChain.getFirstProcessor(), config);
        dispatchConfig(processorChain.getSecondProcessor(), config);
    }

    /**
     * A null head means an empty chain; the walk ends at the first null getNext. Processors that
     * aren't listeners, or don't match the type, are passed over without stopping the walk.
     */
    public final void dispatchConfig(ViewProcessor processor, Configuration config) {
        ViewProcessor current = processor;
        while (current != null) {
            if (current instanceof ConfigListener) {
                ConfigListener configListener = (ConfigListener) current;
                if (configListener.getEventTypes().contains(config.getType())) {
                    configListener.onConfig(config);
                }
            }
            current = current.getNext();
        }
    }

    @Override
    public ViewProcessor getFirstProcessor() {
        return processorChain.getFirstProcessor();
    }

    @Override
    public ViewProcessor getSecondProcessor() {
        return processorChain.getSecondProcessor();
    }

    @Override
    public Collection<Integer> getEventTypes() {
        return Configuration.DEFAULT_TYPES;
    }

    @Override
    public ViewProcessor getThirdProcessor() {
        return processorChain.getThirdProcessor();
    }

    @Override
    public ViewProcessor getFourthProcessor() {
        return processorChain.getFourthProcessor();
    }
}
