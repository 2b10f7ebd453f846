package com.raltevo.android.vhbuildertools.requestcontext

import com.raltevo.android.vhbuildertools.login.LoginRepository

/**
 * The sign-in context requests are made in (DI id 66), handed to the anonymous token interceptor.
 */
interface RequestContextProvider : LoginRepository
