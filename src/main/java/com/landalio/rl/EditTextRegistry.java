package com.landalio.rl;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class EditTextRegistry {

	public Set<TrackedEditText> editTextList;

	public EditTextRegistry() {
		editTextList = Collections.synchronizedSet(new LinkedHashSet<TrackedEditText>());

	}

}
