/*
 * The static field entry is created once, by createEntry, when this interface is first
 * initialized.
 */
package com.raltevo.android.vhbuildertools.entry;

public interface EntryProvider {

    public static final Entries.Entry entry = createEntry();

    static Entries.Entry createEntry() {
        int state = Entries.state;
        return new Entries.Entry();
    }
}
