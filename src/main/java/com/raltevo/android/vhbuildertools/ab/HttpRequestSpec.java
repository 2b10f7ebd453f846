/*
 * A request supplies a URL, a content length, and writes its body to a sink.
 */
package com.raltevo.android.vhbuildertools.ab;

public interface HttpRequestSpec {
    String getUrl();

    long getContentLength();

    void writeBody(com.raltevo.android.vhbuildertools.z00.j sink);
}
