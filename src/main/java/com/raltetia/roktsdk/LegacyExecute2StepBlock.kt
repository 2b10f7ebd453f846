package com.raltetia.roktsdk

import com.raltevo.android.vhbuildertools.result2.Result2
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope

/**
 * Runs the legacy execute2Step flow. A non-null [callback] is converted to a legacy callback and
 * kept in the implementation's legacy callbacks; [eventCallback] is wrapped in a legacy event handler.
 *
 * @property viewName - Name of the view which will receive the data.
 * @property callback - nullable - callback for status
 * @property placeholders - mapping of placeholder name to its widget.
 * @property eventCallback - callback to receive events for execute statements
 */
internal class LegacyExecute2StepBlock(
    private val viewName: String,
    private val attributes: Map<String, String>,
    private val callback: Rokt.RoktCallback?,
    private val placeholders: Map<String, WeakReference<WidgetLegacy>>,
    private val experienceModel: Result2,
    private val implementation: RoktInternalImplementation,
    private val eventCallback: Rokt.RoktEventCallback
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is unused; the block only needs to run as a suspend function.
     */
    override suspend fun invoke(p1: CoroutineScope) {
        // The converted callback is added to legacyCallbacks, which keeps a reference to it for as
        // long as that collection holds it; a null callback skips both conversion and storage, and
        // execute2Step then receives null.
        val roktLegacyCallback = callback?.let {
            implementation.convertToLegacyCallback(it, viewName).also { callback ->
                implementation.legacyCallbacks.add(callback)
            }
        }
        // A new event handler wrapping the event callback is created for every invocation.
        RoktLegacy.execute2Step(
            viewName = viewName,
            attributes = attributes,
            callback = roktLegacyCallback,
            placeholders = placeholders,
            eventHandler = LegacyExecute2StepEventHandler(eventCallback),
            experienceModel = experienceModel
        )
    }
}
