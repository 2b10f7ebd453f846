/*
 * Abstract subclass of Component that adds no members of its own.
 */
package com.raltevo.android.vhbuildertools.components;

public abstract class AbstractComponent extends Component {
}
