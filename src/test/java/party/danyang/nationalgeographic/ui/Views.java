package party.danyang.nationalgeographic.ui;

import android.app.Activity;
import android.view.View;

import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;

// Finds and clicks views as a user does: by the text they show.
final class Views {

    // the view that shows this text, or null
    static View find(Activity activity, CharSequence text) {
        ArrayList<View> found = new ArrayList<>();
        // Matches views whose text contains the given text, ignoring case, and skips views that
        // are not visible.
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // Returns the first match.
        return found.isEmpty() ? null : found.get(0);
    }

    static View withText(Activity activity, CharSequence text) {
        View view = find(activity, text);
        assertTrue("nothing shows " + text, view != null);
        return view;
    }

    // clicks the row that holds the label
    static void clickRow(Activity activity, int labelRes) {
        ((View) withText(activity, activity.getString(labelRes)).getParent()).performClick();
        idle();
    }

    // runs what is posted to the main thread, bindings and Picasso's batches included
    static void idle() {
        // Advances the main looper's clock by 250 ms, running what falls due in that time.
        ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS);
    }

    // waits, ten seconds at most, for what another thread hands to the main thread
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // 200 rounds of a 50 ms sleep make the ten seconds.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            idle();
            Thread.sleep(50);
        }
        // Checked once more so that a timeout fails the test.
        assertTrue(condition.getAsBoolean());
    }
}
