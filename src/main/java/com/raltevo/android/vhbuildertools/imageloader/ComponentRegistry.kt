/*
 * Holds the image loader's component lists, each fixed once the registry is built. Builder gathers
 * the entries in mutable lists, either empty or copied from an existing registry, and build turns
 * each list into the registry's list. Builder can add only decoders and encoders, so model
 * loaders, resource encoders and header parsers reach a new registry only by copying one that
 * already has them.
 */
package com.raltevo.android.vhbuildertools.imageloader

import com.raltevo.android.vhbuildertools.urimapper.Converter
import com.raltevo.android.vhbuildertools.collections.toImmutableList
import com.raltevo.android.vhbuildertools.decoding.Factory
import com.raltevo.android.vhbuildertools.header.ImageHeaderParser
import com.raltevo.android.vhbuildertools.imagecache.ResourceEncoder
import com.raltevo.android.vhbuildertools.da.Provider

class ComponentRegistry private constructor(
    val modelLoaders: List<Provider>,
    val encoders: List<Pair<Converter, Class<*>>>,
    val resourceEncoders: List<Pair<ResourceEncoder, Class<*>>>,
    val decoders: List<Pair<Factory, Class<*>>>,
    val imageHeaderParsers: List<ImageHeaderParser>
) {

    class Builder {
        private val modelLoaders: MutableList<Provider>
        private val encoders: MutableList<Pair<Converter, Class<*>>>
        private val resourceEncoders: MutableList<Pair<ResourceEncoder, Class<*>>>
        private val decoders: MutableList<Pair<Factory, Class<*>>>
        private val imageHeaderParsers: MutableList<ImageHeaderParser>

        constructor() {
            modelLoaders = mutableListOf()
            encoders = mutableListOf()
            resourceEncoders = mutableListOf()
            decoders = mutableListOf()
            imageHeaderParsers = mutableListOf()
        }

        /**
         * Each toMutableList makes a new list, so later adds leave the source registry untouched.
         */
        constructor(registry: ComponentRegistry) {
            modelLoaders = registry.modelLoaders.toMutableList()
            encoders = registry.encoders.toMutableList()
            resourceEncoders = registry.resourceEncoders.toMutableList()
            decoders = registry.decoders.toMutableList()
            imageHeaderParsers = registry.imageHeaderParsers.toMutableList()
        }

        /**
         * Entries keep insertion order and duplicates are not filtered. Both add methods return
         * the builder so calls can be chained.
         */
        fun addDecoder(decoder: Factory, decode: Class<*>) = apply {
            decoders += decoder to decode
        }

        fun addEncoder(encoder: Converter, encode: Class<*>) = apply {
            encoders += encoder to encode
        }

        fun build(): ComponentRegistry =
            ComponentRegistry(
                modelLoaders.toImmutableList(),
                encoders.toImmutableList(),
                resourceEncoders.toImmutableList(),
                decoders.toImmutableList(),
                imageHeaderParsers.toImmutableList()
            )
    }

    /**
     * Registry with all five lists empty.
     */
    constructor(): this(
        emptyList(),
        emptyList(),
        emptyList(),
        emptyList(),
        emptyList())
}
