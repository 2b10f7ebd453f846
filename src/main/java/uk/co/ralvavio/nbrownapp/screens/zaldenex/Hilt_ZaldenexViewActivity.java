package uk.co.ralvavio.nbrownapp.screens.zaldenex;

import uk.co.ralvavio.nbrownapp.screens.base.BaseActivity;

/**
 * Base for the fit advice screen: BaseActivity's injection (Hilt_BaseActivity.injectActivity)
 * fills the four shared services, analyticsService among them; the screen needs no others.
 */
public abstract class Hilt_ZaldenexViewActivity extends BaseActivity {
    public Hilt_ZaldenexViewActivity() {
        super();
    }
}
