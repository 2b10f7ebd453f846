package uk.co.ralvavio.nbrownapp.helpers

import com.raltevo.android.vhbuildertools.sc.a

/**
 * All behaviour comes from the superclass; this subclass adds nothing of its own.
 */
class NbAppGlideModule : a()
