package com.raltevo.android.vhbuildertools.uimodel;

import java.util.List;

/**
 * A component that groups its contents into sections.
 */
public interface EntryGroup extends Component {
   List<StateBlockUiModel> getProperties();
}
