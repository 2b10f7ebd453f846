// Stand-in for the Bazaarvoice Android SDK (com.bazaarvoice.bvandroidsdk), which the registry does not serve.
// Plain data holder with only the members the app calls.
package com.bazaarvoice.bvandroidsdk;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ConversationsIncludeProduct extends ConversationsInclude {
    // The answer keys the included products by id.
    @SerializedName("Products") private Map<String, Product> products;

    public List<Product> getProducts() {
        return products == null ? new ArrayList<>() : new ArrayList<>(products.values());
    }
}
