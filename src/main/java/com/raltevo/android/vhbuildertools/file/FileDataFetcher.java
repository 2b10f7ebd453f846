/*
 * Wraps a File as a DirectResource by passing it unchanged to the superclass.
 */
package com.raltevo.android.vhbuildertools.file;

import com.raltevo.android.vhbuildertools.imageload.DirectResource;

import java.io.File;

public class FileDataFetcher extends DirectResource {
    public FileDataFetcher(File file) {
        super(file);
    }
}
