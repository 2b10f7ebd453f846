// Stand-in for the Bazaarvoice Android SDK (com.bazaarvoice.bvandroidsdk), which the registry does not serve.
// Plain data holder with only the members the app calls.
package com.bazaarvoice.bvandroidsdk;

import java.util.List;

public class ConversationsIncludeProduct extends ConversationsInclude {
    private List<Product> products;

    public List<Product> getProducts() {
        return products;
    }
}
