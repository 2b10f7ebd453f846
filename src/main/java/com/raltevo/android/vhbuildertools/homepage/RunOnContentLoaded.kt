package com.raltevo.android.vhbuildertools.homepage

import com.raltevo.android.vhbuildertools.appconfig.CmsContentRepository
import uk.co.ralvavio.nbrownapp.screens.main.MainActivity

/**
 * Observer body of the CMS loaded state (sizeguide5.ActionRunner kind 13): stops observing, then
 * runs the deferred action once the content has loaded; PhotoClickHandler kind 9.
 */
class RunOnContentLoaded(
    val owner: MainActivity,
    val payload: () -> Unit,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val isLoaded = value as Boolean?
        CmsContentRepository.getInstance().loadedState.removeObservers(owner)
        if (isLoaded == true && CmsContentRepository.getInstance().cmsLoaded) {
            payload()
        }
    }
}
