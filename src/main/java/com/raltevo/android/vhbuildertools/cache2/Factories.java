/*
 * Five shared mapper, transformer, loader, strategy and joiner instances, each created once when
 * the class loads.
 */
package com.raltevo.android.vhbuildertools.cache2;

public abstract class Factories {
    public static final BrandNameStyle mapper = new BrandNameStyle();
    public static final ResponseTransformer transformer = new ResponseTransformer();
    public static final ResultLoader loader = new ResultLoader();
    public static final FetchStrategy strategy = new FetchStrategy();
    public static final ResultJoiner joiner = new ResultJoiner();
}
