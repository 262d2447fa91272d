// Stand-in for the library base Application class the app's App extends; it adds nothing to
// the platform android.app.Application.
package appbase;

import android.app.Application;

public class BaseApplication extends Application {
}
