/*
 * Component that exposes its child elements as a raw, untyped List.
 */
package com.raltevo.android.vhbuildertools.uimodel;

import java.util.List;

public interface Collectable extends Component {
   List getElements();
}
