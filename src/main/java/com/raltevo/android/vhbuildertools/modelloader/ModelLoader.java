package com.raltevo.android.vhbuildertools.modelloader;

import com.bumptech.glide.load.Options;

/**
 * Builds {@link LoadData} for the models it handles.
 */
public interface ModelLoader {

    /**
     * Returns a LoadData holding the key of the model's data and a
     * {@link com.raltevo.android.vhbuildertools.fetcher.DataFetcher} that loads it.
     *
     * @param model   The model that contains the data.
     * @param width   The target width.
     * @param height  The target height.
     * @param options The target options.
     */
    LoadData buildLoadData(Object model, int width, int height, Options options);

    /**
     * Returns true if this ModelLoader is capable of producing a LoadData for the given model.
     *
     * @param model The model that may be loaded.
     */
    boolean handles(Object model);
}
