/*
 * Unchecked exception base with message, message-and-cause, and cause-only constructors.
 */
package com.selmezo.flex.android.errors;

public class FlexException2 extends RuntimeException{
	public FlexException2(String detailMessage) {
		super(detailMessage);
	}

	public FlexException2(String detailMessage, Throwable throwable) {
		super(detailMessage, throwable);
	}

	/**
	 * The cause's message becomes the detail, so a null cause throws.
	 */
	public FlexException2(Throwable throwable) {
		super(throwable.getMessage(), throwable);
	}
}
