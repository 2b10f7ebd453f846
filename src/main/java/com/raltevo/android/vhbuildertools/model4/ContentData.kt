package com.raltevo.android.vhbuildertools.model4

import com.raltevo.android.vhbuildertools.a00.d
import com.raltevo.android.vhbuildertools.a00.f
import com.raltevo.android.vhbuildertools.b00.k0
import com.raltevo.android.vhbuildertools.b00.t1
import com.raltevo.android.vhbuildertools.xz.b
import com.raltevo.android.vhbuildertools.xz.h
import com.raltevo.android.vhbuildertools.xz.j
import com.raltevo.android.vhbuildertools.zz.e

import kotlinx.serialization.UnknownFieldException

@j
internal sealed class ContentData {
    companion object {
        /**
         * Under PUBLICATION mode several threads may run this initializer at the same time, but
         * only the first result stored is kept and handed to every caller.
         */
        private val outerSerializer = lazy(LazyThreadSafetyMode.PUBLICATION) {
            // The serial name passed here differs from the Kotlin class name. The class array and
            // the serializer array list the six subclasses in the same order, so a new subclass
            // must go at the same position in both.
            h(
                "com.raltetia.network.model.OuterLayoutWhenPredicate",
                ContentData::class,
                arrayOf(
                    Breakpoint::class,
                    CustomState::class,
                    DarkMode::class,
                    Progression::class,
                    StaticBoolean::class,
                    StaticString::class,
                ),
                arrayOf(
                    Breakpoint.serializer(),
                    CustomState.serializer(),
                    DarkMode.serializer(),
                    Progression.serializer(),
                    StaticBoolean.serializer(),
                    StaticString.serializer(),
                ),
                emptyArray(),
            )
        }

        /**
         * Every call after the first returns the same instance held by the lazy delegate.
         */
        fun serializer(): b<ContentData> = outerSerializer.value

        /**
         * Every subclass serializer calls this before writing its own predicate, so anything
         * written here would come ahead of index 0.
         */
        @JvmStatic
        fun writeSelf(
            self: ContentData,
            output: d,
            serialDesc: e,
        ) {
            // The base class has no properties of its own to write.
        }
    }

    @j
    internal data class Breakpoint(
        val predicate: BreakpointPredicate,
    ) : ContentData() {
        companion object {
            fun serializer(): b<Breakpoint> = BreakpointSerializer
        }

        object BreakpointSerializer : k0<Breakpoint> {
            override val descriptor: e =
                t1("Breakpoint", this, 1).apply {
                    // Index 0 is the only element, and it is declared as "predicate".
                    j("predicate", false)
                }

            /**
             * This holds one entry, the same serializer that deserialize and serialize use for
             * index 0.
             */
            override fun childSerializers(): Array<b<*>> =
                arrayOf(BreakpointPredicate.Serializer)

            override fun deserialize(decoder: com.raltevo.android.vhbuildertools.a00.e): Breakpoint {
                val serialDesc = descriptor
                val composite = decoder.c(serialDesc)
                var predicate: BreakpointPredicate? = null
                // seen is a bitmask, and bit 1 means the predicate was read. For example, it
                // starts at 0 and becomes 1 once index 0 has been decoded.
                var seen = 0
                while (true) {
                    // Index -1 ends the loop, and 0 is the only known field. Any other index
                    // throws UnknownFieldException carrying that index.
                    when (val decodeIndex = composite.t(serialDesc)) {
                        -1 -> break
                        0 -> {
                            // The value read so far is passed in, so if index 0 appears twice, the
                            // second read receives the first result.
                            predicate =
                                composite.w(
                                    serialDesc,
                                    0,
                                    BreakpointPredicate.Serializer,
                                    predicate,
                                )
                            // Setting the bit again on a repeated index 0 leaves seen at 1.
                            seen = seen or 1
                        }

                        else -> throw UnknownFieldException(decodeIndex)
                    }
                }
                // The required-field check comes only after the loop, so the predicate may arrive
                // anywhere before index -1.
                composite.a(serialDesc)
                // The predicate field is required.
                if ((seen and 1) != 1) {
                    com.raltevo.android.vhbuildertools.b00.k(seen, 1, serialDesc)
                }
                // Only the index-0 branch both assigns predicate and sets bit 1, so predicate is
                // non-null whenever that bit is set.
                return Breakpoint(predicate!!)
            }

            override fun serialize(
                encoder: f,
                value: Breakpoint,
            ) {
                val serialDesc = descriptor
                val composite = encoder.c(serialDesc)
                // The base-class step runs first, then the single field at index 0.
                writeSelf(value, composite, serialDesc)
                composite.x(serialDesc, 0, BreakpointPredicate.Serializer, value.predicate)
                composite.a(serialDesc)
            }
        }
    }

    @j
    internal data class CustomState(
        val predicate: CustomStatePredicate,
    ) : ContentData() {
        companion object {
            fun serializer(): b<CustomState> = CustomStateSerializer
        }

        object CustomStateSerializer : k0<CustomState> {
            override val descriptor: e =
                t1(
                    "CustomState",
                    this,
                    1,
                ).apply {
                    j("predicate", false)
                }

            override fun childSerializers(): Array<b<*>> =
                arrayOf(CustomStatePredicate.CustomStatePredicateSerializer)

            override fun deserialize(decoder: com.raltevo.android.vhbuildertools.a00.e): CustomState {
                val serialDesc = descriptor
                val composite = decoder.c(serialDesc)
                var predicate: CustomStatePredicate? = null
                var seen = 0
                while (true) {
                    // As in Breakpoint, index -1 ends the loop and any index other than 0 throws.
                    when (val decodeIndex = composite.t(serialDesc)) {
                        -1 -> break
                        0 -> {
                            predicate =
                                composite.w(
                                    serialDesc,
                                    0,
                                    CustomStatePredicate.CustomStatePredicateSerializer,
                                    predicate,
                                )
                            // Bit 1 marks the predicate as read. With no index 0, seen stays 0 and
                            // the check below fails.
                            seen = seen or 1
                        }

                        else -> throw UnknownFieldException(decodeIndex)
                    }
                }
                // The required-field check must stay after the loop so the field can appear
                // anywhere before index -1.
                composite.a(serialDesc)
                // The predicate field is required.
                if ((seen and 1) != 1) {
                    com.raltevo.android.vhbuildertools.b00.k(seen, 1, serialDesc)
                }
                // predicate is non-null whenever bit 1 of seen is set, because only the index-0
                // branch sets both.
                return CustomState(predicate!!)
            }

            override fun serialize(
                encoder: f,
                value: CustomState,
            ) {
                val serialDesc = descriptor
                val composite = encoder.c(serialDesc)
                writeSelf(value, composite, serialDesc)
                composite.x(
                    serialDesc,
                    0,
                    CustomStatePredicate.CustomStatePredicateSerializer,
                    value.predicate,
                )
                composite.a(serialDesc)
            }
        }
    }

    @j
    internal data class DarkMode(
        val predicate: DarkModePredicate,
    ) : ContentData() {
        companion object {
            fun serializer(): b<DarkMode> = DarkModeSerializer
        }

        object DarkModeSerializer : k0<DarkMode> {
            override val descriptor: e =
                t1(
                    "DarkMode",
                    this,
                    1,
                ).apply {
                    j("predicate", false)
                }

            override fun childSerializers(): Array<b<*>> =
                arrayOf(DarkModePredicate.DarkModePredicateSerializer)

            override fun deserialize(decoder: com.raltevo.android.vhbuildertools.a00.e): DarkMode {
                val serialDesc = descriptor
                val composite = decoder.c(serialDesc)
                var predicate: DarkModePredicate? = null
                var seen = 0
                while (true) {
                    // As in Breakpoint, index -1 ends the loop and any index other than 0 throws.
                    when (val decodeIndex = composite.t(serialDesc)) {
                        -1 -> break
                        0 -> {
                            predicate =
                                composite.w(
                                    serialDesc,
                                    0,
                                    DarkModePredicate.DarkModePredicateSerializer,
                                    predicate,
                                )
                            // Bit 1 marks the predicate as read. With no index 0, seen stays 0 and
                            // the check below fails.
                            seen = seen or 1
                        }

                        else -> throw UnknownFieldException(decodeIndex)
                    }
                }
                composite.a(serialDesc)
                // The predicate field is required.
                if ((seen and 1) != 1) {
                    com.raltevo.android.vhbuildertools.b00.k(seen, 1, serialDesc)
                }
                // predicate is non-null whenever bit 1 of seen is set, because only the index-0
                // branch sets both.
                return DarkMode(predicate!!)
            }

            override fun serialize(
                encoder: f,
                value: DarkMode,
            ) {
                val serialDesc = descriptor
                val composite = encoder.c(serialDesc)
                writeSelf(value, composite, serialDesc)
                composite.x(
                    serialDesc,
                    0,
                    DarkModePredicate.DarkModePredicateSerializer,
                    value.predicate,
                )
                composite.a(serialDesc)
            }
        }
    }

    @j
    internal data class Progression(
        val predicate: ProgressionPredicate,
    ) : ContentData() {
        companion object {
            fun serializer(): b<Progression> = ProgressionSerializer
        }

        object ProgressionSerializer : k0<Progression> {
            override val descriptor: e =
                t1("Progression", this, 1).apply { j("predicate", false) }

            override fun childSerializers(): Array<b<*>> =
                arrayOf(ProgressionPredicate.Serializer)

            override fun deserialize(decoder: com.raltevo.android.vhbuildertools.a00.e): Progression {
                val serialDesc = descriptor
                val composite = decoder.c(serialDesc)
                var predicate: ProgressionPredicate? = null
                var seen = 0
                while (true) {
                    // As in Breakpoint, index -1 ends the loop and any index other than 0 throws.
                    when (val decodeIndex = composite.t(serialDesc)) {
                        -1 -> break
                        0 -> {
                            predicate =
                                composite.w(
                                    serialDesc,
                                    0,
                                    ProgressionPredicate.Serializer,
                                    predicate,
                                )
                            // Bit 1 marks the predicate as read. With no index 0, seen stays 0 and
                            // the check below fails.
                            seen = seen or 1
                        }

                        else -> throw UnknownFieldException(decodeIndex)
                    }
                }
                composite.a(serialDesc)
                // The predicate field is required.
                if ((seen and 1) != 1) {
                    com.raltevo.android.vhbuildertools.b00.k(seen, 1, serialDesc)
                }
                // predicate is non-null whenever bit 1 of seen is set, because only the index-0
                // branch sets both.
                return Progression(predicate!!)
            }

            override fun serialize(
                encoder: f,
                value: Progression,
            ) {
                val serialDesc = descriptor
                val composite = encoder.c(serialDesc)
                writeSelf(value, composite, serialDesc)
                composite.x(serialDesc, 0, ProgressionPredicate.Serializer, value.predicate)
                composite.a(serialDesc)
            }
        }
    }

    @j
    internal data class StaticBoolean(
        val predicate: StaticBooleanPredicate,
    ) : ContentData() {
        companion object {
            fun serializer(): b<StaticBoolean> = StaticBooleanSerializer
        }

        object StaticBooleanSerializer : k0<StaticBoolean> {
            override val descriptor: e =
                t1("StaticBoolean", this, 1).apply {
                    j("predicate", false)
                }

            override fun childSerializers(): Array<b<*>> =
                arrayOf(StaticBooleanPredicate.Serializer)

            override fun deserialize(decoder: com.raltevo.android.vhbuildertools.a00.e): StaticBoolean {
                val serialDesc = descriptor
                val composite = decoder.c(serialDesc)
                var predicate: StaticBooleanPredicate? = null
                var seen = 0
                while (true) {
                    // As in Breakpoint, index -1 ends the loop and any index other than 0 throws.
                    when (val decodeIndex = composite.t(serialDesc)) {
                        -1 -> break
                        0 -> {
                            predicate =
                                composite.w(
                                    serialDesc,
                                    0,
                                    StaticBooleanPredicate.Serializer,
                                    predicate,
                                )
                            // Bit 1 marks the predicate as read. With no index 0, seen stays 0 and
                            // the check below fails.
                            seen = seen or 1
                        }

                        else -> throw UnknownFieldException(decodeIndex)
                    }
                }
                composite.a(serialDesc)
                // The predicate field is required.
                if ((seen and 1) != 1) {
                    com.raltevo.android.vhbuildertools.b00.k(seen, 1, serialDesc)
                }
                // predicate is non-null whenever bit 1 of seen is set, because only the index-0
                // branch sets both.
                return StaticBoolean(predicate!!)
            }

            override fun serialize(
                encoder: f,
                value: StaticBoolean,
            ) {
                val serialDesc = descriptor
                val composite = encoder.c(serialDesc)
                writeSelf(value, composite, serialDesc)
                composite.x(serialDesc, 0, StaticBooleanPredicate.Serializer, value.predicate)
                composite.a(serialDesc)
            }
        }
    }

    @j
    internal data class StaticString(
        val predicate: StaticStringPredicate,
    ) : ContentData() {
        companion object {
            fun serializer(): b<StaticString> = StaticStringSerializer
        }

        object StaticStringSerializer : k0<StaticString> {
            override val descriptor: e =
                t1("StaticString", this, 1).apply {
                    j("predicate", false)
                }

            override fun childSerializers(): Array<b<*>> =
                arrayOf(StaticStringPredicate.Serializer)

            override fun deserialize(decoder: com.raltevo.android.vhbuildertools.a00.e): StaticString {
                val serialDesc = descriptor
                val composite = decoder.c(serialDesc)
                var predicate: StaticStringPredicate? = null
                var seen = 0
                while (true) {
                    // As in Breakpoint, index -1 ends the loop and any index other than 0 throws.
                    when (val decodeIndex = composite.t(serialDesc)) {
                        -1 -> break
                        0 -> {
                            predicate =
                                composite.w(
                                    serialDesc,
                                    0,
                                    StaticStringPredicate.Serializer,
                                    predicate,
                                )
                            // Bit 1 marks the predicate as read. With no index 0, seen stays 0 and
                            // the check below fails.
                            seen = seen or 1
                        }

                        else -> throw UnknownFieldException(decodeIndex)
                    }
                }
                composite.a(serialDesc)
                // The predicate field is required.
                if ((seen and 1) != 1) {
                    com.raltevo.android.vhbuildertools.b00.k(seen, 1, serialDesc)
                }
                // predicate is non-null whenever bit 1 of seen is set, because only the index-0
                // branch sets both.
                return StaticString(predicate!!)
            }

            override fun serialize(
                encoder: f,
                value: StaticString,
            ) {
                val serialDesc = descriptor
                val composite = encoder.c(serialDesc)
                writeSelf(value, composite, serialDesc)
                composite.x(serialDesc, 0, StaticStringPredicate.Serializer, value.predicate)
                composite.a(serialDesc)
            }
        }
    }
}
