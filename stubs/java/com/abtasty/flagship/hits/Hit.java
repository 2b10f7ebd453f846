// Stand-in for the AB Tasty Flagship SDK (com.abtasty:flagship), which the registry does not serve.
// A tracking hit; the stand-in visitor keeps hits in memory and sends none.
package com.abtasty.flagship.hits;

public abstract class Hit<T extends Hit<T>> {
}
