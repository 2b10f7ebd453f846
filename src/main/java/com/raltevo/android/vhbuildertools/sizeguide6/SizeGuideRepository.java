package com.raltevo.android.vhbuildertools.sizeguide6;

import com.raltevo.android.vhbuildertools.sizeguide7.FilterConfig;
import com.raltevo.android.vhbuildertools.sizeguide7.ProductSizeGuide;
import kotlinx.coroutines.flow.Flow;
import uk.co.ralvavio.nbrownapp.core.graphql.scalars.sku.Sku;

/**
 * Gives access to size guides.
 */
public interface SizeGuideRepository {
    /**
     * The size guide with this id from the size guides already loaded, or null when it is not
     * there.
     */
    FilterConfig getSizeGuide(String sizeGuideId);

    /**
     * The size guide groups of the product with this SKU; null when the product has none or a
     * single guide.
     */
    Flow<ProductSizeGuide> getProductSizeGuides(Sku sku);
}
