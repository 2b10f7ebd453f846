/*
 * Pairs the key of some data with alternate keys and the fetcher that loads it. Both constructors
 * end in the three-argument one, which passes each argument through Preconditions.checkNotNull
 * before storing it.
 */
package com.raltevo.android.vhbuildertools.modelloader;

import androidx.annotation.NonNull;

import com.raltevo.android.vhbuildertools.fetcher.DataFetcher;
import com.bumptech.glide.load.Key;
import com.raltevo.android.vhbuildertools.util.Preconditions;

import java.util.Collections;
import java.util.List;

/**
 * Holds the key of the data to load, its alternate keys and the {@link DataFetcher} that
 * loads the data.
 */
public class LoadData {
    public final Key sourceKey;
    public final List<Key> alternateKeys;
    public final DataFetcher fetcher;

    public LoadData(@NonNull Key sourceKey, @NonNull DataFetcher fetcher) {
        // With no alternate keys given, the immutable empty list from Collections.emptyList is
        // used, so alternateKeys is still a list.
        this(sourceKey, Collections.<Key>emptyList(), fetcher);
    }

    public LoadData(
            @NonNull Key sourceKey,
            @NonNull List<Key> alternateKeys,
            @NonNull DataFetcher fetcher) {
        Preconditions.checkNotNull(sourceKey, "Argument must not be null");
        this.sourceKey = sourceKey;
        Preconditions.checkNotNull(alternateKeys, "Argument must not be null");
        // The list reference is stored as passed, so later changes the caller makes to that list
        // show through here.
        this.alternateKeys = alternateKeys;
        Preconditions.checkNotNull(fetcher, "Argument must not be null");
        this.fetcher = fetcher;
    }
}
