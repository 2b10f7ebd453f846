/*
 * Copies three view ids from R into static fields; the private constructor prevents instances.
 */
package com.raltevo.android.vhbuildertools.navhost2;

public final class ContainerIds {
    public static int nav_host_fragment_container = R.id.nav_host_fragment_container;
    public static int sliding_pane_detail_container = R.id.sliding_pane_detail_container;
    public static int sliding_pane_layout = R.id.sliding_pane_layout;

    private ContainerIds() {
    }
}
