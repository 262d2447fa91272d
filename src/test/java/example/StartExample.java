/*
 * Walks the app's screens as a host would. run() routes the config.* keys of a properties file to
 * ConfigServer and the db.* keys to p6.e_2, relabels the emulated networks and starts
 * MainActivity. Each pass runs the main looper, prints the screen and takes the activity that
 * screen started. When the screen started none, it presses the button that firstButton finds, and
 * open() builds the started activity. The walk ends after six passes, at a screen with no visible
 * button, or at an intent with no component.
 */
package example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;

import com.velnetra.westresult.MainActivity;

import configserver.ConfigServer;

import java.io.FileReader;
import java.io.IOException;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * The start example, not a test: does the host's part for the app under Robolectric. It gives the
 * stand-ins the data in stubs/start-data.properties, starts the launcher activity (Robolectric
 * creates the manifest's Application first), and follows each started screen, pressing the first
 * button on a screen that opens nothing by itself, printing what each screen shows.
 * Run: mvn -B -q test -Dtest=StartExample -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
    @Test
    public void run() throws IOException {
        Properties data = new Properties();
        // The path is read against the working directory, so the run must start in the folder that
        // holds stubs; a missing file throws IOException.
        try (FileReader reader = new FileReader("stubs/start-data.properties")) {
            data.load(reader);
        }
        Map<String, Map<String, Object>> maps = new HashMap<>();
        for (String key : data.stringPropertyNames()) {
            String value = data.getProperty(key);
            if (key.startsWith("config.")) {
                // substring(7) drops the seven characters of "config.", so config.a.b is set as
                // a.b.
                ConfigServer.set(key.substring(7), value);
            } else if (key.startsWith("db.")) {
                // The limit of 2 splits at the first dot only: db.u.x.y gives [u, x.y], while db.u
                // gives [u] and is set as one value.
                String[] parts = key.substring(3).split("\\.", 2);
                if (parts.length == 1) {
                    p6.e_2.setValue(parts[0], value);
                } else {
                    maps.computeIfAbsent(parts[0], k -> new HashMap<>()).put(parts[1], value);
                }
            }
        }
        // These are set after the loop, once per first segment, so all db.u.* keys reach p6.e_2 as
        // one map at path u.
        maps.forEach((path, map) -> p6.e_2.setValue(path, map));
        // Robolectric's networks carry no type name; a device's say what they are.
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        for (NetworkInfo network : connectivity.getAllNetworkInfo()) {
            // Every network that is not Wi-Fi is labelled MOBILE; mTypeName is private, so it is
            // set by reflection.
            ReflectionHelpers.setField(network, "mTypeName",
                    network.getType() == ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE");
        }

        Activity screen = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int step = 0; step < 6 && screen != null; step++) {
            // Runs the main-looper tasks due within the next 9 seconds, so a screen's delayed work
            // happens before the screen is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
            print(screen);
            // Removes the returned intent from the shadow's queue; it is null when the screen
            // started no activity.
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next == null) {
                Button button = firstButton(screen.getWindow().getDecorView());
                if (button == null) {
                    break;
                }
                System.out.println("  press \"" + button.getText() + "\"");
                button.performClick();
                // The click may only post its work, so the looper runs once before the queue is
                // checked again.
                shadowOf(Looper.getMainLooper()).idle();
                next = shadowOf(screen).getNextStartedActivity();
            }
            screen = open(next);
        }
    }

    private static Activity open(Intent intent) {
        // An intent with no component names no class to build; a null intent means no screen was
        // started, even after a press.
        if (intent == null || intent.getComponent() == null) {
            if (intent != null) {
                System.out.println("-> outside the app: " + intent.getAction() + " " + intent.getDataString());
            }
            return null;
        }
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void print(Activity screen) {
        // getActionBar() is null when the theme has no platform action bar, and the activity's own
        // title is used then.
        CharSequence title = screen.getActionBar() != null ? screen.getActionBar().getTitle() : screen.getTitle();
        System.out.println("== " + screen.getClass().getSimpleName() + ": " + title);
        printViews(screen.getWindow().getDecorView());
    }

    private static void printViews(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // WebView is a ViewGroup, so it is tested before ViewGroup and its inner views are not
        // walked; its URL prints as null before any load.
        if (view instanceof Button) {
            System.out.println("  button \"" + ((Button) view).getText() + "\"");
        } else if (view instanceof WebView) {
            System.out.println("  page " + shadowOf((WebView) view).getLastLoadedUrl());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printViews(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /**
     * Searches depth-first in child order under the same visibility rule as printViews, so the
     * pressed button was printed. CheckBox and the other compound buttons extend Button and count
     * too, and unlike printViews this looks inside a WebView.
     */
    private static Button firstButton(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof Button) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = firstButton(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
