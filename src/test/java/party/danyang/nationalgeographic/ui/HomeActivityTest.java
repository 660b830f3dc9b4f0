/*
 * Runs HomeActivity against a photo service that serves a copy of the sample folder, so each test
 * can add, empty or break albums without touching the originals. Tests find albums by the titles
 * shown and drive pull-to-refresh with touch events. To make loads fail, they point ng.api
 * elsewhere. ng.api is a system property shared by the whole JVM, so @Before sets it again for
 * every test through Service.start.
 */
package party.danyang.nationalgeographic.ui;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Method;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.stream.Stream;

import party.danyang.nationalgeographic.R;
import party.danyang.nationalgeographic.utils.PreferencesHelper;
import photoservice.PhotoService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    /**
     * Gives each test a new empty folder, which is deleted after the test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private PhotoService service;

    @Before
    public void startService() throws Exception {
        Path sample = new File("stubs/photoservice/sample").toPath();
        // Files.walk lists a folder before what it holds, so each folder exists before files are
        // copied into it. Copying a folder creates it empty, and its files arrive with later
        // entries. The walk's root maps to the temporary folder itself, which is still empty, and
        // REPLACE_EXISTING lets the copy overwrite it.
        try (Stream<Path> files = Files.walk(sample)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                Files.copy(file, folder.getRoot().toPath().resolve(sample.relativize(file).toString()),
                        StandardCopyOption.REPLACE_EXISTING);
            }
        }
        // Service.start points ng.api at the new service's port.
        service = Service.start(folder.getRoot());
    }

    @After
    public void stopService() {
        service.stop();
    }

    private HomeActivity startShowingAlbums() throws InterruptedException {
        HomeActivity activity = Robolectric.setupActivity(HomeActivity.class);
        // Once 海洋 is shown, the list from the service has arrived on the main thread.
        Views.waitFor(() -> Views.find(activity, "海洋") != null);
        return activity;
    }

    @Test
    public void showsTheAlbumsWithTheirCovers() throws Exception {
        HomeActivity activity = startShowingAlbums();
        assertEquals(activity.getString(R.string.app_name), activity.getSupportActionBar().getTitle());
        Views.withText(activity, "山川");
        ImageView cover = cover(activity, "海洋");
        // Covers load asynchronously, so the test waits for the drawable.
        Views.waitFor(() -> cover.getDrawable() != null);
        // After a finished load the refresh spinner is off.
        assertFalse(((SwipeRefreshLayout) activity.findViewById(R.id.refresher)).isRefreshing());
    }

    @Test
    public void pullingDownShowsTheChangedFolder() throws Exception {
        HomeActivity activity = startShowingAlbums();
        File desert = new File(folder.getRoot(), "沙漠");
        desert.mkdir();
        // The picture is copied out of 山川 before that album is emptied below, so the new album 沙漠
        // ends up with one picture.
        Files.copy(new File(folder.getRoot(), "山川/峡谷.jpg").toPath(), new File(desert, "沙丘.jpg").toPath());
        // an album whose pictures are all gone: its row shows no cover
        for (File picture : new File(folder.getRoot(), "山川").listFiles()) {
            picture.delete();
        }

        pullDown(activity);
        // Once 沙漠 shows, the refreshed list is in; 山川 is still listed, but it is empty and has no
        // cover.
        Views.waitFor(() -> Views.find(activity, "沙漠") != null);
        assertNull(cover(activity, "山川").getDrawable());
    }

    // the cover image of the album row with this title
    private static ImageView cover(HomeActivity activity, String title) {
        // The title's parent is the row, and the row's first child is the cover.
        return (ImageView) ((ViewGroup) Views.withText(activity, title).getParent()).getChildAt(0);
    }

    // drags the list down; the refresher's spinner (its second child) then settles, and the end of that
    // animation starts the refresh: Robolectric does not draw, so that end is called here
    private void pullDown(HomeActivity activity) throws ReflectiveOperationException {
        ViewGroup refresher = (ViewGroup) activity.findViewById(R.id.refresher);
        long time = SystemClock.uptimeMillis();
        // Each step is an action and a y value, all at x 100: down at 10, moves to 200 and 600,
        // then up at 600, a pull of 590 pixels.
        for (float[] step : new float[][]{{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 200},
                {MotionEvent.ACTION_MOVE, 600}, {MotionEvent.ACTION_UP, 600}}) {
            // All events share one time, so the gesture takes no time at all.
            refresher.dispatchTouchEvent(MotionEvent.obtain(time, time, (int) step[0], 100, step[1], 0));
        }
        // onAnimationEnd is protected on View, so it is looked up by reflection and opened with
        // setAccessible.
        Method animationEnd = View.class.getDeclaredMethod("onAnimationEnd");
        animationEnd.setAccessible(true);
        animationEnd.invoke(refresher.getChildAt(1));
    }

    @Test
    public void clickingACardOpensTheAlbum() throws Exception {
        HomeActivity activity = startShowingAlbums();
        ((View) Views.withText(activity, "海洋").getParent().getParent()).performClick();
        Intent album = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), album.getComponent().getClassName());
        assertEquals("海洋", album.getStringExtra(DetailActivity.EXTRA_ID));
        assertEquals("海洋", album.getStringExtra(DetailActivity.EXTRA_TITLE));
    }

    @Test
    public void failuresSaySoAndKeepTheList() throws Exception {
        HomeActivity activity = startShowingAlbums();
        String failed = activity.getString(R.string.load_failed);
        // an answer that is not an album list: an album's picture list
        new File(folder.getRoot(), "albums").mkdir();
        // Uses the same service, but with the base one folder deeper; the list shown before must
        // survive the failed load.
        System.setProperty("ng.api", "http://localhost:" + service.getPort() + "/albums/");
        pullDown(activity);
        Views.waitFor(() -> failed.equals(ShadowToast.getTextOfLatestToast()));
        Views.withText(activity, "海洋");

        // nothing answers
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("ng.api", "http://localhost:" + closed.getLocalPort() + "/");
        }
        // Clearing the toast stops the wait below from passing on the first failure's toast.
        ShadowToast.reset();
        pullDown(activity);
        Views.waitFor(() -> failed.equals(ShadowToast.getTextOfLatestToast()));
        Views.withText(activity, "海洋");
        // A failed load still turns the spinner off.
        assertFalse(((SwipeRefreshLayout) activity.findViewById(R.id.refresher)).isRefreshing());
    }

    @Test
    public void wifiOnlyOnAMobileNetworkFetchesNothing() {
        Context context = RuntimeEnvironment.getApplication();
        // Written to the application's preferences before the activity starts, so its first load
        // already sees the setting.
        PreferencesHelper.setWifiOnly(context, true);
        // The active network is reported as a connected mobile network.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE,
                        0, true, NetworkInfo.State.CONNECTED));
        HomeActivity activity = Robolectric.setupActivity(HomeActivity.class);
        // Nothing is fetched, so idling the main thread once is enough and no wait on another
        // thread is needed.
        Views.idle();
        assertEquals(activity.getString(R.string.wifi_only_blocked), ShadowToast.getTextOfLatestToast());
        // The album list stays empty.
        assertNull(Views.find(activity, "海洋"));
    }

    @Test
    public void menuOpensSettings() throws Exception {
        HomeActivity activity = startShowingAlbums();
        // Robolectric clicks the item as if it were chosen from the options menu.
        shadowOf(activity).clickMenuItem(R.id.action_settings);
        assertEquals(SettingsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
