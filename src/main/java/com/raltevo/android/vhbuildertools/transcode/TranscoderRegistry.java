/*
 * Keeps a list of transcoder entries, each holding a from-class, a to-class and a transcoder, and
 * answers which target classes a data class can be turned into. The lookup is synchronized on the
 * registry.
 */
package com.raltevo.android.vhbuildertools.transcode;

import androidx.annotation.NonNull;

import java.util.ArrayList;

public class TranscoderRegistry {
  public final ArrayList entries = new ArrayList<>();

  // Returns the classes that data of the given class can be transcoded to.
  public final synchronized ArrayList findTranscodeClasses(
          Class dataClass, Class transcodeClass) {
    ArrayList result = new ArrayList<>();
    // Shortcut: if the data class already fits the requested class, only that class is returned
    // and no entry is checked; for example, String data asked for as CharSequence gives
    // [CharSequence].
    if (transcodeClass.isAssignableFrom(dataClass)) {
      result.add(transcodeClass);
      return result;
    }
    for (TranscoderEntry entry : (ArrayList<TranscoderEntry>) entries) {
      // An entry matches when it accepts the data class or a supertype of it, and its output is
      // assignable to the requested class.
      if (entry.fromClass.isAssignableFrom(dataClass)
              && transcodeClass.isAssignableFrom(entry.toClass)) {
        // Duplicates are skipped, so each target class appears once, in the order of the entries.
        if (!result.contains(entry.toClass)) {
          result.add(entry.toClass);
        }
      }
    }

    return result;
  }

  public static final class TranscoderEntry {
    public final Class fromClass;
    public final Class toClass;

    public final ResourceTransformer transcoder;

    public TranscoderEntry(
        @NonNull Class<Object> fromClass,
        @NonNull Class<Object> toClass,
        @NonNull ResourceTransformer transcoder) {
      this.fromClass = fromClass;
      this.toClass = toClass;
      this.transcoder = transcoder;
    }
  }
}
