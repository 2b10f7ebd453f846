/*
 * Maps an integer id to a no-argument action. invoke switches on the id fixed at construction. For
 * most ids it reads the INSTANCE field of one singleton from the debug, screens, sizeguide5,
 * search2, productui, collectionpoint2 or reviews2 packages. Every branch returns Unit.INSTANCE,
 * so callers get no value back. The only effect is that reading INSTANCE initializes that class if
 * it has not been initialized already.
 */
package com.raltevo.android.vhbuildertools.debug;

import com.raltevo.android.vhbuildertools.collectionpoint2.AlternateCollectionPointPreview;
import com.raltevo.android.vhbuildertools.collectionpoint2.LocationButtonPreview;
import com.raltevo.android.vhbuildertools.collectionpoint2.SelectedCollectionPointPreview;
import com.raltevo.android.vhbuildertools.collectionpoint2.UnselectedCollectionPointPreview;
import com.raltevo.android.vhbuildertools.productui.GuideCardAltContent;
import com.raltevo.android.vhbuildertools.productui.GuideCardContent;
import com.raltevo.android.vhbuildertools.reviews2.SortBarButton;
import com.raltevo.android.vhbuildertools.screens.ScreenPreviewLambda;
import com.raltevo.android.vhbuildertools.search2.SearchTopBarLambda;
import com.raltevo.android.vhbuildertools.sizeguide5.TitleContent;
import com.raltevo.android.vhbuildertools.sizeguide5.TitleSubtitleContent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LambdaDispatcher implements Function0 {
    /**
     * Set once in the constructor; it alone chooses the branch.
     */
    public final int id;

    /**
     * Any int is accepted; ids outside 0 to 28 go to the default branch.
     */
    public LambdaDispatcher(int i) {
        this.id = i;
    }

    @Override
    public final Object invoke() {

        // Each branch only touches a singleton lambda instance and does nothing else
        switch (this.id) {
            // Id 0 reads DebugPreviewLambda, the only branch that names a class from this package.
            case 0: {
                DebugPreviewLambda previewLambda = DebugPreviewLambda.INSTANCE;
                return Unit.INSTANCE;
            }
            // Ids 1, 7, 8, 11 to 16, 19, 27 and 28 return at once and touch no class.
            case 1:
                return Unit.INSTANCE;
            // Ids 2, 3 and 4 all read ScreenPreviewLambda, so they behave the same.
            case 2: {
                ScreenPreviewLambda screenLambda = ScreenPreviewLambda.INSTANCE;
                return Unit.INSTANCE;
            }
            case 3: {
                ScreenPreviewLambda screenLambda = ScreenPreviewLambda.INSTANCE;
                return Unit.INSTANCE;
            }
            case 4: {
                ScreenPreviewLambda screenLambda = ScreenPreviewLambda.INSTANCE;
                return Unit.INSTANCE;
            }
            // Ids 5 and 6 read TitleContent and TitleSubtitleContent respectively.
            case 5: {
                TitleContent titleContent = TitleContent.INSTANCE;
                return Unit.INSTANCE;
            }
            case 6: {
                TitleSubtitleContent titleSubtitleContent = TitleSubtitleContent.INSTANCE;
                return Unit.INSTANCE;
            }
            case 7:
                return Unit.INSTANCE;
            case 8:
                return Unit.INSTANCE;
            // Ids 9 and 10 both read SearchTopBarLambda.
            case 9: {
                SearchTopBarLambda searchTopBarLambda = SearchTopBarLambda.INSTANCE;
                return Unit.INSTANCE;
            }
            case 10: {
                SearchTopBarLambda searchTopBarLambda = SearchTopBarLambda.INSTANCE;
                return Unit.INSTANCE;
            }
            case 11:
                return Unit.INSTANCE;
            case 12:
                return Unit.INSTANCE;
            case 13:
                return Unit.INSTANCE;
            case 14:
                return Unit.INSTANCE;
            case 15:
                return Unit.INSTANCE;
            case 16:
                return Unit.INSTANCE;
            // Ids 17 and 18 read GuideCardContent and GuideCardAltContent respectively.
            case 17: {
                GuideCardContent guideCardContent = GuideCardContent.INSTANCE;
                return Unit.INSTANCE;
            }
            case 18: {
                GuideCardAltContent guideCardAltContent = GuideCardAltContent.INSTANCE;
                return Unit.INSTANCE;
            }
            case 19:
                return Unit.INSTANCE;
            // Ids 20 to 25 come in pairs: 20 and 21 read SelectedCollectionPointPreview, 22 and 23
            // the unselected preview, and 24 and 25 the alternate one.
            case 20: {
                SelectedCollectionPointPreview selectedPreview = SelectedCollectionPointPreview.INSTANCE;
                return Unit.INSTANCE;
            }
            case 21: {
                SelectedCollectionPointPreview selectedPreview = SelectedCollectionPointPreview.INSTANCE;
                return Unit.INSTANCE;
            }
            case 22: {
                UnselectedCollectionPointPreview unselectedPreview = UnselectedCollectionPointPreview.INSTANCE;
                return Unit.INSTANCE;
            }
            case 23: {
                UnselectedCollectionPointPreview unselectedPreview = UnselectedCollectionPointPreview.INSTANCE;
                return Unit.INSTANCE;
            }
            case 24: {
                AlternateCollectionPointPreview alternatePreview = AlternateCollectionPointPreview.INSTANCE;
                return Unit.INSTANCE;
            }
            case 25: {
                AlternateCollectionPointPreview alternatePreview = AlternateCollectionPointPreview.INSTANCE;
                return Unit.INSTANCE;
            }
            // Id 26 alone reads LocationButtonPreview.
            case 26: {
                LocationButtonPreview locationButtonPreview = LocationButtonPreview.INSTANCE;
                return Unit.INSTANCE;
            }
            case 27:
                return Unit.INSTANCE;
            case 28:
                return Unit.INSTANCE;
            // Any id not listed, such as 29, 100 or -1, falls through to SortBarButton.
            default: {
                SortBarButton sortBarButton = SortBarButton.INSTANCE;
                return Unit.INSTANCE;
            }
        }
    }
}
