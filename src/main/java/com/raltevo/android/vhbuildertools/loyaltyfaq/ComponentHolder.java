package com.raltevo.android.vhbuildertools.loyaltyfaq;

/** Implemented by the generated component that injects {@link FaqFragment}.
 *
 */
public interface ComponentHolder
{
}
