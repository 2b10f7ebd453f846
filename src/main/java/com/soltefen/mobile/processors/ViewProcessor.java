/*
 * A processor that handles an event and links to the next one, forming the singly linked chains
 * that ProcessorChainConfigurer walks.
 */
package com.soltefen.mobile.processors;

import com.soltefen.mobile.event.Event;
import com.soltefen.mobile.event.trigger.EventType;
import com.soltefen.mobile.exceptions.ProcessingException;

public interface ViewProcessor {

    void process(EventType eventType, Event event) throws ProcessingException;

    /**
     * A null result ends the chain during config dispatch.
     */
    ViewProcessor getNext();

    void setNext(ViewProcessor viewProcessor);
}
