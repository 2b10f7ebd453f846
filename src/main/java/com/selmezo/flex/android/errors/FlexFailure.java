/*
 * Final unchecked failure type that adds no behavior to FlexException2.
 */
package com.selmezo.flex.android.errors;

public final class FlexFailure extends FlexException2{

	public FlexFailure(String msg)
	{
		super(msg);
	}

	public FlexFailure(String msg, Throwable error)
	{
		super(msg, error);
	}
}
