package com.raltevo.android.vhbuildertools.sizeguide5

/**
 * Composable lambda that renders the size guide route with a null view model, so the route
 * resolves its own from the current ViewModelStoreOwner.
 */
class SizeGuideComposable(
    @JvmField val resultBackNavigator: com.raltevo.android.vhbuildertools.ns.e<Unit>,
) : Function3<com.raltevo.android.vhbuildertools.os.a, androidx.compose.runtime.Composer?, Int, Unit> {
    override fun invoke(
        scope: com.raltevo.android.vhbuildertools.os.a,
        composer: androidx.compose.runtime.Composer?,
        changed: Int,
    ) {
        // Skips the content when the composer reports nothing has changed
        if ((changed and 0x11) == 16 && (composer as androidx.compose.runtime.Composer).skipping) {
            composer.skipToGroupEnd()
        } else {
            SizeGuideRoute(null, resultBackNavigator, composer, 0)
        }
    }
}
