/*
 * Background task that deletes the file at filePath; File.delete reports failure by returning
 * false, and execute discards that result.
 */
package com.raltevo.android.vhbuildertools.feedback;

import java.io.File;

public class FileDeleteTask extends BackgroundTask {
    public final String filePath;

    public FileDeleteTask(String filePath) {
        this.filePath = filePath;
    }

    @Override
    public final void execute() {
        new File(this.filePath).delete();
    }
}
