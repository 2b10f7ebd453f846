/*
 * Runs one of several small actions chosen by the index fixed at construction, so a single class
 * serves many one-argument callbacks. Most indexes treat p1 as a navigation argument builder b and
 * pass it a type object through a(...), some also setting a default or nullability. Index 6 turns
 * size guide query data into a SizeGuideItem, and indexes 0, 1, 7, 8 and 9 only check p1's type.
 * Every index except 6 returns Unit.
 */
package com.raltevo.android.vhbuildertools.categories

import androidx.navigation.b
import com.raltevo.android.vhbuildertools.`is`.b as BooleanNavType
import com.raltevo.android.vhbuildertools.`is`.e as IntegerNavType
import com.raltevo.android.vhbuildertools.`is`.g as NavIntType
import com.raltevo.android.vhbuildertools.j3.f0
import com.raltevo.android.vhbuildertools.js.d as SharedDefaults
import com.raltevo.android.vhbuildertools.ks.b as Constants
import com.raltevo.android.vhbuildertools.vb0.a.b as GetSizeGuideForProductQueryData
import com.raltevo.android.vhbuildertools.vb0.j as FilterSizeGuideItem
import com.raltevo.android.vhbuildertools.vb0.k as SizeGuideItem
import com.raltevo.android.vhbuildertools.vb0.l as GuideSizeGuideItem
import com.raltevo.android.vhbuildertools.creditcheckui.c
import com.raltevo.android.vhbuildertools.xb0.p as SizeGuideFilterFragment
import com.raltevo.android.vhbuildertools.xb0.z as SizeGuideFragment
import com.raltevo.android.vhbuildertools.xr.b as DisplayReviewResponseHolder
import com.raltevo.android.vhbuildertools.xr.g as ColourTypeHolder
import com.raltevo.android.vhbuildertools.xr.m as ProductReviewHolder
import com.raltevo.android.vhbuildertools.xr.s as SkuHolder
import uk.co.ralvavio.nbrownapp.core.act.ActCategoriesConfig

class IndexedLambda(val index: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // A p1 of the wrong type for the chosen index throws ClassCastException at the cast; index
        // has no range check, so any value outside 0 to 28 falls to else.
        when (index) {
            0 -> {
                // Only the cast runs: a ShopCategory passes and Unit comes back, so this acts as a
                // callback that does nothing.
                p1 as ActCategoriesConfig.ShopCategory
                return Unit
            }
            1 -> {
                p1 as f0
                return Unit
            }
            2 -> {
                val navArgument = p1 as b
                // Indexes 2, 3, 5, 22 and 23 share this body, each setting NavIntType.a; 24 sets
                // the same type and adds nullability.
                navArgument.a(NavIntType.a)
                return Unit
            }
            3 -> {
                val navArgument = p1 as b
                navArgument.a(NavIntType.a)
                return Unit
            }
            4 -> {
                val navArgument = p1 as b
                // Indexes 4, 17, 21 and 27 set BooleanNavType.a_8 with nothing else; 14 uses the
                // same type but adds a default.
                navArgument.a(BooleanNavType.a_8)
                return Unit
            }
            5 -> {
                val navArgument = p1 as b
                navArgument.a(NavIntType.a)
                return Unit
            }
            6 -> {
                val data = p1 as GetSizeGuideForProductQueryData
                // Both casts read the same data.c.c with as?, so a value of neither type leaves
                // both null instead of throwing.
                val filter = data.c.c as? SizeGuideFilterFragment
                val guide = data.c.c as? SizeGuideFragment
                var item: SizeGuideItem? = null
                // The filter form is checked first; when neither matches, null is returned rather
                // than Unit, so callers must accept a nullable result.
                if (filter != null) {
                    item = FilterSizeGuideItem(filter)
                } else if (guide != null) {
                    item = GuideSizeGuideItem(guide)
                }
                return item
            }
            7 -> {
                // Indexes 7, 8 and 9 are identical type checks on c that return Unit.
                p1 as c
                return Unit
            }
            8 -> {
                p1 as c
                return Unit
            }
            9 -> {
                p1 as c
                return Unit
            }
            10 -> {
                val navArgument = p1 as b
                navArgument.a(ColourTypeHolder.a)
                return Unit
            }
            11 -> {
                val navArgument = p1 as b
                navArgument.a(ProductReviewHolder.a)
                return Unit
            }
            12 -> {
                val navArgument = p1 as b
                navArgument.a(Constants.a_8)
                return Unit
            }
            13 -> {
                val navArgument = p1 as b
                navArgument.a(IntegerNavType.a)
                // default value 0, marked as present
                val argument = navArgument.a
                // These fields are set on navArgument.a after the a(IntegerNavType.a) call, so
                // they apply to the argument configured with that type.
                argument.c = 0
                argument.d = true
                return Unit
            }
            14 -> {
                val navArgument = p1 as b
                navArgument.a(BooleanNavType.a_8)
                // default value false, marked as present
                val argument = navArgument.a
                argument.c = false
                argument.d = true
                return Unit
            }
            15 -> {
                val navArgument = p1 as b
                // SkuHolder.a appears at indexes 15, 19, 25 and 28, and SharedDefaults.a at 16,
                // 20, 26 and else, so the same setup repeats across indexes.
                navArgument.a(SkuHolder.a)
                return Unit
            }
            16 -> {
                val navArgument = p1 as b
                navArgument.a(SharedDefaults.a)
                return Unit
            }
            17 -> {
                val navArgument = p1 as b
                navArgument.a(BooleanNavType.a_8)
                return Unit
            }
            18 -> {
                val navArgument = p1 as b
                navArgument.a(DisplayReviewResponseHolder.a)
                return Unit
            }
            19 -> {
                val navArgument = p1 as b
                navArgument.a(SkuHolder.a)
                return Unit
            }
            20 -> {
                val navArgument = p1 as b
                navArgument.a(SharedDefaults.a)
                return Unit
            }
            21 -> {
                val navArgument = p1 as b
                navArgument.a(BooleanNavType.a_8)
                return Unit
            }
            22 -> {
                val navArgument = p1 as b
                navArgument.a(NavIntType.a)
                return Unit
            }
            23 -> {
                val navArgument = p1 as b
                navArgument.a(NavIntType.a)
                return Unit
            }
            24 -> {
                val navArgument = p1 as b
                navArgument.a(NavIntType.a)
                // nullable argument
                navArgument.a.b = true
                return Unit
            }
            25 -> {
                val navArgument = p1 as b
                navArgument.a(SkuHolder.a)
                return Unit
            }
            26 -> {
                val navArgument = p1 as b
                navArgument.a(SharedDefaults.a)
                return Unit
            }
            27 -> {
                val navArgument = p1 as b
                navArgument.a(BooleanNavType.a_8)
                return Unit
            }
            28 -> {
                val navArgument = p1 as b
                navArgument.a(SkuHolder.a)
                return Unit
            }
            else -> {
                // Reached for index 29 and above or any negative index, all of which get
                // SharedDefaults.a.
                val navArgument = p1 as b
                navArgument.a(SharedDefaults.a)
                return Unit
            }
        }
    }
}
