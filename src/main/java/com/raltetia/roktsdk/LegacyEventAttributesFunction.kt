/*
 * Adapts a legacy event handler into a one-argument function; each call forwards the attribute map
 * through LegacyExecute2StepEventHandler.sendAttributes.
 */
package com.raltetia.roktsdk

/**
 * Callback function for sending attributes
 */
internal class LegacyEventAttributesFunction(
    private val roktEventHandler: RoktLegacy.RoktLegacyEventHandler
) : Function1<Map<String, String>, Unit> {

    override fun invoke(attributes: Map<String, String>) {
        LegacyExecute2StepEventHandler.sendAttributes(roktEventHandler, attributes)
    }
}
