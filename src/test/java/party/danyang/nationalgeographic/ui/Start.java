/*
 * Opens the app the way a launcher would. It resolves the app's launcher entry, builds that
 * activity with the launcher intent, then waits until every row's cover in the album list has an
 * image. Native graphics mode and the screen qualifiers make the screenshot a real rendering at a
 * phone's size. Rows are read through their data bindings instead of by text.
 */
package party.danyang.nationalgeographic.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;

import party.danyang.nationalgeographic.R;
import party.danyang.nationalgeographic.binding.ItemAlbumListBinding;

// The README's start, not part of the test run: opens the launcher's entry of the app against the photo
// service that -Dng.api names, waits until the album list is shown with its covers, prints the titles
// shown and writes a screenshot to target/home.png.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // setPackage limits the query to this app's own entries.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        // The launcher entry is an activity alias, so targetActivity names the class to build.
        // Which alias is enabled follows the stored icon choice.
        String entry = context.getPackageManager().resolveActivity(launcher, 0).activityInfo.targetActivity;
        Activity activity = Robolectric.buildActivity(Class.forName(entry).asSubclass(Activity.class), launcher)
                .setup().get();
        ViewGroup list = (ViewGroup) activity.findViewById(R.id.recycler);
        // True only when there is at least one row and each row's cover has a drawable; an empty
        // list keeps the wait going.
        Views.waitFor(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (((ItemAlbumListBinding) DataBindingUtil.getBinding(list.getChildAt(i))).cover.getDrawable() == null) {
                    return false;
                }
            }
            return list.getChildCount() > 0;
        });
        for (int i = 0; i < list.getChildCount(); i++) {
            System.out.println(((ItemAlbumListBinding) DataBindingUtil.getBinding(list.getChildAt(i))).title.getText());
        }

        // the covers fade in
        Views.idle();
        View screen = activity.getWindow().getDecorView();
        // At xhdpi each dp is two pixels, so the 360 by 640 dp screen gives a bitmap of about 720
        // by 1280 pixels, with an alpha channel.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream("target/home.png")) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
