package com.raltevo.android.vhbuildertools.modelloader;

/**
 * Creates a ModelLoader. UriFileLoaderFactory ignores the multi-factory argument.
 */
public interface ModelLoaderFactory {

    /**
     * Returns a ModelLoader for this factory's model and data types.
     *
     * @param multiFactory The multi-factory the loader is built with.
     */
    ModelLoader build(MultiModelLoaderFactory multiFactory);
}
