package party.danyang.nationalgeographic.ui;

import android.app.Activity;
import android.view.View;

import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

// Finds and clicks views as a user does: by the text they show.
final class Views {

    static View withText(Activity activity, CharSequence text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        if (found.isEmpty()) {
            throw new AssertionError("nothing shows " + text);
        }
        return found.get(0);
    }

    // clicks the row that holds the label
    static void clickRow(Activity activity, int labelRes) {
        ((View) withText(activity, activity.getString(labelRes)).getParent()).performClick();
        idle();
    }

    // runs what is posted to the main thread, bindings and Picasso's batches included
    static void idle() {
        ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS);
    }
}
