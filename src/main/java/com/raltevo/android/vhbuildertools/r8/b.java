/*
 * Interface declaring a no-argument method returning a List and a method taking a Context.
 */
package com.raltevo.android.vhbuildertools.r8;

import android.content.Context;

import java.util.List;

public interface b {

    List a();

    Object b(Context context);
}
