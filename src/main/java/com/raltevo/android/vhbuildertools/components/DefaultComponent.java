/*
 * Concrete AbstractComponent whose only constructor takes a Callback argument.
 */
package com.raltevo.android.vhbuildertools.components;

public class DefaultComponent extends AbstractComponent {
    public DefaultComponent(Callback callback) {
    }
}
