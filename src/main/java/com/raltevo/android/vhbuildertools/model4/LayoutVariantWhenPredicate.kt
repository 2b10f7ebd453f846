@file:UseSerializers(StaticBooleanPredicate.Serializer::class)
package com.raltevo.android.vhbuildertools.model4


import kotlinx.serialization.UseSerializers
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Condition that selects a layout variant.
 * Each case wraps a single predicate and is serialized under its case name.
 */
@Serializable
@SerialName("com.raltetia.network.model.LayoutVariantWhenPredicate")
sealed class LayoutVariantWhenPredicate {

    /**
     * Position predicate
     */
    @Serializable
    @SerialName("Position")
    data class Position(val predicate: PositionPredicate) : LayoutVariantWhenPredicate()
    
    /**
     * Dark mode predicate
     */
    @Serializable
    @SerialName("DarkMode")
    data class DarkMode(val predicate: DarkModePredicate) : LayoutVariantWhenPredicate()
    
    /**
     * Creative copy predicate
     */
    @Serializable
    @SerialName("CreativeCopy")
    data class CreativeCopy(val predicate: CreativeCopyPredicate) : LayoutVariantWhenPredicate()
    
    /**
     * Progression predicate
     */
    @Serializable
    @SerialName("Progression")
    data class Progression(val predicate: ProgressionPredicate) : LayoutVariantWhenPredicate()
    
    /**
     * Breakpoint predicate
     */
    @Serializable
    @SerialName("Breakpoint")
    data class Breakpoint(val predicate: BreakpointPredicate) : LayoutVariantWhenPredicate()
    
    /**
     * Domain state predicate keyed by LayoutVariantDomainStateKey
     */
    @Serializable
    @SerialName("DomainState")
    data class DomainState(val predicate: DomainStatePredicate<LayoutVariantDomainStateKey>) : LayoutVariantWhenPredicate()
    
    /**
     * Static string predicate
     */
    @Serializable
    @SerialName("StaticString")
    data class StaticString(val predicate: StaticStringPredicate) : LayoutVariantWhenPredicate()
    
    /**
     * Static boolean predicate
     */
    @Serializable
    @SerialName("StaticBoolean")
    data class StaticBoolean(val predicate: StaticBooleanPredicate) : LayoutVariantWhenPredicate()
    
    /**
     * Custom state predicate
     */
    @Serializable
    @SerialName("CustomState")
    data class CustomState(val predicate: CustomStatePredicate) : LayoutVariantWhenPredicate()
}
