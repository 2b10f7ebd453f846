/*
 * Static helpers that each wrap one small step: integer arithmetic, string building, one-entry map
 * and pair construction, and Compose group transitions. @JvmStatic lets Java callers invoke them
 * directly on ExpressionHelpers.
 */
package com.raltevo.android.vhbuildertools.utils

import androidx.datastore.preferences.protobuf.CodedOutputStream
import com.raltevo.android.vhbuildertools.apierror.RemoteConfigManager
import androidx.compose.runtime.Composer
import com.raltevo.android.vhbuildertools.sizeguide4.SizeValue
import com.raltevo.android.vhbuildertools.sizeguide4.UnitValue
import kotlin.jvm.internal.Intrinsics

object ExpressionHelpers {

    /**
     * Kotlin % keeps the dividend's sign: (2 - 5 - 1) % 3 = -4 % 3 = -1.
     */
    @JvmStatic
    fun subtractAndMod(a: Int, b: Int, c: Int, mod: Int): Int = (a - b - c) % mod
    /**
     * Division truncates before d is added: (7 * 3) / 4 + 1 = 5 + 1 = 6; a * b can overflow Int
     * silently.
     */
    @JvmStatic
    fun multiplyDivideAdd(a: Int, b: Int, c: Int, d: Int): Int = (a * b) / c + d
    /**
     * The first term is a's varint byte count, so a = 300 adds 2; a negative a is read as unsigned
     * and adds 5.
     */
    @JvmStatic
    fun sumEncodedSize(a: Int, b: Int, c: Int, d: Int): Int = CodedOutputStream.computeUInt32SizeNoTag(a) + b + c + d
    /**
     * A negative sum keeps its sign: (1 + 2 - 7) % 5 = -4.
     */
    @JvmStatic
    fun addSubtractMod(a: Int, b: Int, c: Int, mod: Int): Int = (a + b - c) % mod
    /**
     * toUInt reinterprets b's bits, so b = -1 adds 4294967295 and wraps: 5u plus -1 gives 4u.
     */
    @JvmStatic
    fun addUnsigned(a: UInt, b: Int): UInt = a + b.toUInt()
    /**
     * Uses the stored end even for an empty range: 5..1 with b = 3 gives 4.
     */
    @JvmStatic
    fun addRangeEnd(a: IntRange, b: Int): Int = a.endInclusive + b
    /**
     * The low 64 bits of an unsigned product match the signed product, so the result equals a * b.
     */
    @JvmStatic
    fun multiplyUnsigned(a: Long, b: Long): Long = (a.toULong() * b.toULong()).toLong()
    /**
     * Closes the current node or replace group, opens a new group keyed by tag, and returns the
     * value remembered at that new position.
     */
    @JvmStatic
    fun encodeAndFinish(tag: Int, writer: Composer, close: Boolean): Any? {
        if (close) writer.endNode() else writer.endReplaceGroup()
        writer.startReplaceGroup(tag)
        return writer.rememberedValue()
    }
    @JvmStatic
    fun appendInt(n: Int, base: String): String = StringBuilder(base).append(n).toString()
    @JvmStatic
    fun resolveKey(self: RemoteConfigManager.Companion, key: String): String =
        self.getInstance().getConfigString(key)
    @JvmStatic
    fun appendObject(value: Any?, base: String): String = StringBuilder(base).append(value).toString()
    /**
     * b goes before c: ("a", '!', "b") gives "ab!", and a null b appends "null".
     */
    @JvmStatic
    fun appendWithChar(a: String, c: Char, b: String?): String = StringBuilder(a).append(b).append(c).toString()
    /**
     * A null operand becomes the text "null": (null, "x") gives "nullx".
     */
    @JvmStatic
    fun concat(a: String?, b: String?): String = a + b
    /**
     * Mutates the caller's builder; the list is appended via its toString, for example "[1, 2]".
     */
    @JvmStatic
    fun appendListAndString(sb: StringBuilder, list: List<*>?, mid: String?): String {
        sb.append(list)
        sb.append(mid)
        return sb.toString()
    }
    /**
     * Returns the builder itself, so the caller can keep appending.
     */
    @JvmStatic
    fun buildWithInt(n: Int, prefix: String, suffix: String?): StringBuilder {
        val sb = StringBuilder(prefix)
        sb.append(n).append(suffix)
        return sb
    }
    @JvmStatic
    fun buildWithLong(prefix: String, n: Long, suffix: String?): StringBuilder {
        val sb = StringBuilder(prefix)
        sb.append(n).append(suffix)
        return sb
    }
    @JvmStatic
    fun buildPair(a: String?, b: String?): StringBuilder {
        val sb = StringBuilder()
        sb.append(a).append(b)
        return sb
    }
    @JvmStatic
    fun buildWithIntSegments(a: String, b: String?, c: String?, end: String?, n: Int): StringBuilder {
        val sb = StringBuilder(a)
        sb.append(b).append(c).append(n).append(end)
        return sb
    }
    @JvmStatic
    fun buildFromFive(a: String, b: String?, c: String?, d: String?, e: String?): StringBuilder {
        val sb = StringBuilder(a)
        sb.append(b).append(c).append(d).append(e)
        return sb
    }
    @JvmStatic
    fun putNewListInLinkedMap(key: Any?, map: LinkedHashMap<Any?, Any?>): ArrayList<Any?> {
        val list = ArrayList<Any?>()
        map[key] = list
        return list
    }
    @JvmStatic
    fun putNewListInMap(map: MutableMap<Any?, Any?>, key: Any?): ArrayList<Any?> {
        val list = ArrayList<Any?>()
        map[key] = list
        return list
    }
    // Both arguments are checked under the caller-supplied parameter names.
    @JvmStatic
    fun checkedIterator(list: Iterable<*>?, caller: String, f: Function1<*, *>?, label: String): Iterator<*> {
        Intrinsics.checkNotNullParameter(list, caller)
        Intrinsics.checkNotNullParameter(f, label)
        // Both checks throw first on null, so this !! cannot fail.
        return list!!.iterator()
    }
    @JvmStatic
    fun mapOfKey(quote: String, sku: String, key: UnitValue): Map<UnitValue, SizeValue> {
        SizeValue.validate(quote)
        return mapOf(key to SizeValue.of(sku))
    }
    @JvmStatic
    fun noWhenBranch(tag: Int, writer: Composer, close: Boolean): NoWhenBranchMatchedException {
        writer.startReplaceGroup(tag)
        if (close) writer.endNode() else writer.endReplaceGroup()
        return NoWhenBranchMatchedException()
    }
    @JvmStatic
    fun pairOf(quote: String, sku: String, key: UnitValue): Pair<UnitValue, SizeValue> {
        SizeValue.validate(quote)
        return key to SizeValue.of(sku)
    }
    @JvmStatic
    fun pairOfChecked(quote: String, sku: String, key: UnitValue, skuKey: String): Pair<UnitValue, SizeValue> {
        SizeValue.validate(quote)
        val result = key to SizeValue.of(sku)
        // skuKey is validated only after SizeValue.of(sku) has already run.
        UnitValue.validate(skuKey)
        return result
    }
    @JvmStatic
    fun collectWith(writer: Composer, close: Boolean, tag: Int, f: Function1<*, *>?): Boolean {
        if (close) writer.endNode() else writer.endReplaceGroup()
        writer.startReplaceGroup(tag)
        // Compares f with the value stored in the newly opened group and returns true when it
        // differs.
        return writer.changed(f)
    }
    @JvmStatic
    fun multiplyAddMod(a: Int, b: Int, c: Int, mod: Int): Int = ((a + b) * c) % mod
    @JvmStatic
    fun concatStrings(a: String?, b: String?): String {
        val sb = StringBuilder()
        sb.append(a).append(b)
        return sb.toString()
    }
}
