package com.raltevo.android.vhbuildertools.mapping

import com.raltevo.android.vhbuildertools.state2.BindingResult
import com.raltevo.android.vhbuildertools.state2.EmptyText
import com.raltevo.android.vhbuildertools.state2.TextValue
import com.raltevo.android.vhbuildertools.databinder.DataBinder
import com.raltetia.core.model.placement.CreativeIcon
import com.raltetia.core.model.placement.CreativeImage
import com.raltetia.core.model.placement.OfferLayout
import com.raltetia.core.model.placement.ResponseOption

/**
 * Implementation of [DataBinder] that resolves values from an [OfferLayout].
 * 
 * This class delegates to focused helper classes for template processing:
 * - [TemplatePatterns]: Regex patterns for template strings.
 * - [TemplateContext]: Context for template resolution.
 * - [PlaceholderReplacer]: Replacing placeholders in strings.
 */
class TemplateBinder : DataBinder {
    /**
     * Looks up the key in the part of the layout that matches the requested class; for any other
     * class, or a null layout, the result is null.
     */
    override fun findLayoutItem(inputKey: String, clazz: Class<*>, layout: OfferLayout?): Any? =
        when (clazz) {
            ResponseOption::class.java -> layout?.a()?.f()?.get(inputKey) as ResponseOption?
            CreativeImage::class.java -> layout?.a()?.c()?.get(inputKey) as CreativeImage?
            CreativeIcon::class.java -> layout?.a()?.b()?.get(inputKey) as CreativeIcon?
            else -> null
        }

    override fun parseTemplate(value: String, preferredStrings: String?, layout: OfferLayout?): BindingResult {
        val context = TemplateContext(value, preferredStrings, layout)
        val template = context.template

        return try {
            // Check if the entire string is a single template expression
            val matcher = TemplatePatterns.matchPattern.matches(template)

            if (matcher) {
                // The whole string is a single template, resolve it directly
                context.resolveValue()
            } else {
                // The string contains multiple templates or mixed content - resolve and replace all
                val resolvedText = TemplatePatterns.replacePattern.replace(template, PlaceholderReplacer(context))
                TextValue(resolvedText)
            }
        } catch (e: Exception) {
            // Print the exception and fall back to EmptyText
            println(e)
            EmptyText
        }
    }
}
