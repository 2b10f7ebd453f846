/*
 * Anything that can hand out its content as an ItemContract.
 */
package com.raltevo.android.vhbuildertools.model5;

public interface ContentSource {
    ItemContract getContent();
}
