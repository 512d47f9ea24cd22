/*
 * Starts MainActivity under Robolectric and drives it like a user: start builds it, page reads
 * what its WebView loaded, press sends Back or clicks a dialog button, and run chains these,
 * printing the state after each key.
 */
package master.jquery.developer;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The app's start under Robolectric: the launcher's intent starts MainActivity, the log goes to
 * standard output and the screen is printed; -Dkeys=back,no,back,yes presses Back and the dialog's buttons in turn.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    static MainActivity start() {
        Context app = RuntimeEnvironment.getApplication();
        return Robolectric.buildActivity(MainActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
    }

    static String page(MainActivity activity) {
        // The cast needs the view with id 100 to be a WebView; getLastLoadedUrl gives the URL of
        // its latest loadUrl call.
        return shadowOf((WebView) activity.findViewById(100)).getLastLoadedUrl();
    }

    static AlertDialog press(MainActivity activity, String key) {
        if (key.equals("back")) {
            activity.onBackPressed();
        } else {
            // Any key but back or yes clicks the negative button, and a dialog must already be
            // open, or getLatestAlertDialog gives null and this throws.
            ShadowAlertDialog.getLatestAlertDialog().getButton(
                    key.equals("yes") ? AlertDialog.BUTTON_POSITIVE : AlertDialog.BUTTON_NEGATIVE).performClick();
            // Runs the work the click posted to the main thread, so the dialog's showing state and
            // finishing are settled before they are read.
            ShadowLooper.idleMainLooper();
        }
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void run() {
        ShadowLog.stream = System.out;
        MainActivity activity = start();
        System.out.println("Title: " + activity.getTitle() + "\nPage: " + page(activity));
        for (String key : System.getProperty("keys", "").split(",")) {
            if (!key.isEmpty()) {
                AlertDialog dialog = press(activity, key);
                System.out.println(key + ": dialog " + shadowOf(dialog).getTitle() + ": " + shadowOf(dialog).getMessage()
                        + (dialog.isShowing() ? " open" : " closed") + "; app " + (activity.isFinishing() ? "closing" : "open"));
            }
        }
    }
}
