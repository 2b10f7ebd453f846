package uk.co.ralvavio.nbrownapp.start;

import com.google.firebase.FirebaseApp;
import uk.co.ralvavio.nbrownapp.MainApplication;

/**
 * The host's side of the application start. A phone runs the manifest's content providers, among
 * them firebase-common's FirebaseInitProvider, before Application.onCreate; Robolectric runs them
 * after it (robolectric/robolectric#8461). So the host does that provider's step first. A phone
 * starts each run in a new process; here the apps of an earlier test in the same sandbox go first.
 */
public class HostApplication extends MainApplication {
    @Override
    public void onCreate() {
        FirebaseApp.clearInstancesForTest();
        FirebaseApp.initializeApp(this);
        super.onCreate();
    }
}
