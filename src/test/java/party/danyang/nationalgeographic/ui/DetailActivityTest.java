/*
 * Runs DetailActivity against a photo service that serves the sample folder. The service starts
 * fresh for each test on a free port, with ng.api pointed at it. Each test opens one album and
 * checks what the screen and the download manager receive. The sample album 山川 holds three
 * pictures, and 无此相册 does not exist.
 */
package party.danyang.nationalgeographic.ui;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.CollapsingToolbarLayout;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

import party.danyang.nationalgeographic.R;
import party.danyang.nationalgeographic.model.album.Picture;
import photoservice.PhotoService;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DetailActivityTest {
    private PhotoService service;

    @Before
    public void startService() throws Exception {
        service = Service.start(new File("stubs/photoservice/sample"));
    }

    @After
    public void stopService() {
        // Stopping the service frees its port; the next @Before starts a new service and sets
        // ng.api again.
        service.stop();
    }

    private DetailActivity start(String album) {
        // The album name serves as both id and title, so the title check can compare against the
        // name.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class)
                .putExtra(DetailActivity.EXTRA_ID, album)
                .putExtra(DetailActivity.EXTRA_TITLE, album);
        // setup runs create, start and resume, so loading has begun when this returns.
        return Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
    }

    private ListView thumbnails(DetailActivity activity) throws InterruptedException {
        ListView list = (ListView) activity.findViewById(R.id.recycler);
        // Three rows mean the album's list has been handed to the main thread; the test fails if
        // they never appear.
        Views.waitFor(() -> list.getChildCount() == 3);
        return list;
    }

    @Test
    public void showsTheAlbumsThumbnails() throws Exception {
        DetailActivity activity = start("山川");
        assertEquals("山川", ((CollapsingToolbarLayout) activity.findViewById(R.id.toolbar_layout)).getTitle());
        // The thumbnail is the first child of the first row, and it has a drawable only once its
        // image has loaded from the service.
        ImageView thumb = (ImageView) ((ViewGroup) thumbnails(activity).getChildAt(0)).getChildAt(0);
        Views.waitFor(() -> thumb.getDrawable() != null);
    }

    @Test
    public void fabQueuesOneDownloadPerPicture() throws Exception {
        DetailActivity activity = start("山川");
        // Waiting for the thumbnails first makes sure the pictures are known when the button is
        // pressed.
        thumbnails(activity);
        activity.findViewById(R.id.fab).performClick();
        ShadowDownloadManager downloads = shadowOf((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE));
        // There is one request for each of the three pictures, and the first request's address
        // carries the test service's port.
        assertEquals(3, downloads.getRequestCount());
        assertEquals(service.getPort(), shadowOf(downloads.getRequest(0)).getUri().getPort());
        assertEquals(activity.getString(R.string.save_queued, 3), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unknownAlbumSaysSoAndLeavesNothingToSave() throws Exception {
        DetailActivity activity = start("无此相册");
        // The toast comes after the failed fetch on another thread, so the test waits for it
        // instead of reading it at once.
        Views.waitFor(() -> activity.getString(R.string.load_failed).equals(ShadowToast.getTextOfLatestToast()));
        activity.findViewById(R.id.fab).performClick();
        assertEquals(activity.getString(R.string.nothing_to_save), ShadowToast.getTextOfLatestToast());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void clickingAThumbnailOpensTheViewerAtThatPicture() throws Exception {
        DetailActivity activity = start("山川");
        // Clicks the third row, so the viewer must open at position 2 with the whole list, where
        // 雪山 sits at that index.
        thumbnails(activity).getChildAt(2).performClick();
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(PictureActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(2, viewer.getIntExtra(PictureActivity.EXTRA_POSITION, -1));
        List<Picture> pictures = (List<Picture>) viewer.getSerializableExtra(PictureActivity.EXTRA_PICTURES);
        assertEquals("雪山", pictures.get(2).getTitle());
    }
}
