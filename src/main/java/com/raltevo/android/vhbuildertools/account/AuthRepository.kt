package com.raltevo.android.vhbuildertools.account

/**
 * The app's sign-in state holder, as the graph hands it out (AuthRepositoryImpl, DI id 1).
 */
interface AuthRepository
