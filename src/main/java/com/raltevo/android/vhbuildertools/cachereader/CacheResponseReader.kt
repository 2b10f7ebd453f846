/*
 * Walks data read from a normalized cache against a GraphQL selection set and gathers each cache
 * reference it meets as a deferred field. Each deferred field holds the reference's record key and
 * its response path. Selections are first flattened by collectFields and mergeFields, then each
 * field is resolved through the CacheKeyResolver and walked in turn. The path grows by response
 * key for objects and by index for lists. CacheBatchReaderData goes the other way: given records
 * indexed by path, it replaces each reference with the record at that path.
 */
package com.raltevo.android.vhbuildertools.cachereader

import com.raltevo.android.vhbuildertools.directives.anyRuleMatches
import com.raltevo.android.vhbuildertools.graphql.Field
import com.raltevo.android.vhbuildertools.graphql.InlineFragment
import com.raltevo.android.vhbuildertools.graphql.Selection
import com.raltevo.android.vhbuildertools.graphql.Variables
import com.raltevo.android.vhbuildertools.normalizedcache.CacheData
import com.raltevo.android.vhbuildertools.normalizedcache.CacheHeaders
import com.raltevo.android.vhbuildertools.normalizedcache.CacheKeyResolver
import com.raltevo.android.vhbuildertools.normalizedcache.CacheReference
import com.raltevo.android.vhbuildertools.normalizedcache.NormalizedCache

/**
 * Fields might reference an object
 * in the [cache]
 */
internal class CacheResponseReader(
    private val cache: NormalizedCache,
    private val rootKey: String,
    private val variables: Variables,
    private val cacheResolver: CacheKeyResolver,
    private val cacheHeaders: CacheHeaders,
    private val rootSelections: List<Selection>,
    private val rootTypename: String,
) {
    private val resultMap = mutableMapOf<String, Any?>()
    /**
     * Filled by collectDeferredFields with one entry per CacheReference met during the walk, in
     * the order they are met.
     */
    private val deferredFields = mutableListOf<DeferredField>()

    /**
     * The path holds response keys as strings and list indices as Ints, which locates where the
     * referenced record belongs in the response.
     */
    class DeferredField(
        val recordKey: String,
        val path: List<Any>,
        val selections: List<Selection>,
        val parentType: String,
    )

    /**
     * Shared accumulator passed down the recursive collectFields calls. Fields are appended in
     * selection order.
     */
    class FieldCollectionContext(
        val variables: Variables,
    ) {
        val collectedFields = ArrayList<Field>()
    }

    /**
     * Collects any [CacheReference] encountered in [data].
     *
     * If a [CacheReference] is found while iterating [data], we add a [DeferredField] entry containing
     * the reference's key, the current traversal path, and the list of selections that should be resolved.
     */
    private fun collectDeferredFields(
        data: Any?,
        path: List<Any>,
        selections: List<Selection>,
        parentType: String,
    ) {
        when {
            data is CacheReference -> {
                val reference = data as CacheReference
                // Translate the [CacheReference] into a [DeferredField]
                deferredFields += DeferredField(
                    recordKey = reference.key,
                    path = path,
                    selections = selections,
                    parentType = parentType,
                )
            }

            data is List<*> -> {
                // Each list item is walked with its index appended to the path, keeping the same
                // selections and parent type.
                data.forEachIndexed { index, item -> collectDeferredFields(item, path + index, selections, parentType) }
            }

            data is Map<*, *> -> {
                @Suppress("UNCHECKED_CAST")
                val map = data as Map<String, Any?>
                val typename = map["__typename"] as? String

                // The map's own __typename, when it is a string, decides which inline fragments
                // apply.
                mergeFields(selections, parentType, variables, typename)
                    .mapNotNull { field ->
                        if (field.directives.anyRuleMatches(variables.variableValues)) {
                            // A field whose directives match the variable values is left out, just
                            // as inline fragments are in collectFields.
                            return@mapNotNull null
                        }
                        val value = cacheResolver.resolveField(field, variables, map, "")
                        // Recursion uses the field's sub-selections, and the name of the field's
                        // raw type becomes the new parent type, so nested references get their
                        // full path.
                        collectDeferredFields(
                            value,
                            path + field.responseKey(),
                            field.selections,
                            field.type.rawType().name,
                        )
                        field.responseKey() to value
                    }.toMap()
            }
        }
    }

    /**
     * Resolves cache references using the records stored for each path
     */
    @Suppress("UNCHECKED_CAST")
    data class CacheBatchReaderData(
        private val data: Map<List<Any>, Map<String, Any?>>,
    ) : CacheData {
        private fun Any?.resolveReferences(path: List<Any>): Any? {
            // Lists and maps recurse, adding the index or the field name to the path. A
            // CacheReference is replaced by the record stored under the current path and resolved
            // in turn. If no record is stored there, the lookup gives null and the reference
            // becomes null.
            return when (this) {
                is List<*> -> mapIndexed { index, value -> value.resolveReferences(path + index) }
                is Map<*, *> -> {
                    mapValues { (fieldName, value) ->
                        value.resolveReferences(path + fieldName as String)
                    }
                }
                is CacheReference -> data[path].resolveReferences(path)
                else -> this
            }
        }
    }

    companion object {
        /**
         * Collects the fields of [selections], descending into inline fragments that apply to
         * [typename] or [parentType] and are not skipped by their directives.
         */
        private fun collectFields(selections: List<Selection>, parentType: String, typename: String?, context: FieldCollectionContext) {
            for (selection in selections) {
                when (selection) {
                    is Field -> context.collectedFields.add(selection)
                    is InlineFragment -> {
                        // A fragment applies when the typename is among its possible types or its
                        // type condition equals the parent type. A null typename can match only
                        // through the parent type.
                        if (typename in selection.possibleTypes || parentType == selection.typeCondition) {
                            if (!selection.directives.anyRuleMatches(context.variables.variableValues)) {
                                collectFields(selection.selections, parentType, typename, context)
                            }
                        }
                    }
                }
            }
        }

        private fun mergeFields(selections: List<Selection>, parentType: String, variables: Variables, typename: String?): List<Field> {
            val context = FieldCollectionContext(variables)

            collectFields(selections, parentType, typename, context)

            // Fields with the same response key and directives merge into one, built from the
            // first, with all their sub-selections concatenated. groupBy keeps first-appearance
            // order, so a { b } and a { c } become a single a { b c }.
            return context.collectedFields
                .groupBy { field -> field.responseKey() to field.directives } // response key and directives must both match
                .map { Field.Builder(it.value.first()).selections(it.value.flatMap(Field::selections)).build() }
        }
    }
}
