package com.akamai.android;

import java.net.URLStreamHandler;

/** A component that can handle a URL's stream; the highest priority that handles the URL wins. */
public interface AkaStreamHandler {
    URLStreamHandler getUrlStreamHandler(String urlString);

    int getStreamHandlerPriority();
}
