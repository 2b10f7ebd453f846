package com.raltevo.android.vhbuildertools.callbacks

import androidx.appcompat.widget.Toolbar
import com.raltevo.android.vhbuildertools.resources3.StringResources
import uk.co.ralvavio.nbrownapp.screens.base.BaseActivity

/**
 * The toolbar's back action logs the back event and then runs onBack.
 */
fun configureToolbar(activity: BaseActivity, toolbar: Toolbar?, onBack: () -> Unit) {
    toolbar?.navigationContentDescription = activity.getString(StringResources.back_accessible)
    toolbar?.setNavigationOnClickListener {
        BaseActivity.back()
        onBack()
    }
}
