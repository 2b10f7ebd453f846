/*
 * Subclasses Glide's AppGlideModule without overriding any of its configuration.
 */
package uk.co.ralvavio.nbrownapp.helpers

import com.bumptech.glide.module.AppGlideModule

class NbAppGlideModule : AppGlideModule()
