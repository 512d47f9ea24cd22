/*
 * Checks MainActivity through the helpers in Launch: the start page, the exit dialog shown on Back
 * with its no and yes buttons, and the interstitial ad log kept by the InterstitialAd stub.
 */
package master.jquery.developer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.ImageView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Must match the lines the InterstitialAd stub logs for the ad unit id that MainActivity sets.
     */
    private static final String LOADED = "Ad loaded for ca-app-pub-0000000000000000/0000000000";
    private static final String SHOWN = "Ad shown for ca-app-pub-0000000000000000/0000000000";

    @Test
    public void launchLoadsTheConfiguredStartPage() {
        assertEquals("file:///android_asset/www/index.html", Launch.page(Launch.start()));
    }

    @Test
    public void backAsksBeforeClosing() {
        MainActivity activity = Launch.start();
        AlertDialog dialog = Launch.press(activity, "back");
        assertEquals("Medical Abbreviation List", shadowOf(dialog).getTitle());
        assertEquals("Close Applications", shadowOf(dialog).getMessage());
        // The icon view needs a drawable, so the dialog must be given an icon.
        assertNotNull(((ImageView) dialog.findViewById(android.R.id.icon)).getDrawable());
        Launch.press(activity, "no");
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
        // Back again before yes, since no dismissed the first dialog.
        Launch.press(activity, "back");
        Launch.press(activity, "yes");
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backShowsTheLoadedAdAndRequestsTheNext() {
        MainActivity activity = Launch.start();
        assertEquals(List.of(LOADED), adLog());
        activity.onBackPressed();
        // The exact order proves Back shows the ad already loaded before a fresh one is requested.
        assertEquals(List.of(LOADED, SHOWN, LOADED), adLog());
    }

    private static List<String> adLog() {
        // Collects every line logged under this tag since the test began.
        return ShadowLog.getLogsForTag("InterstitialAd").stream().map(item -> item.msg).toList();
    }
}
