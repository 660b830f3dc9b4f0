/*
 * Shows one album's pictures in a list, using the album id and title passed in by HomeActivity.
 * Loading goes through NGApi and is skipped when the Wi-Fi-only rule blocks it. Tapping a picture
 * opens PictureActivity with the whole list and the tapped position. The button queues a download
 * of every listed picture.
 */
package party.danyang.nationalgeographic.ui;

import android.app.DownloadManager;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import java.util.ArrayList;

import party.danyang.nationalgeographic.R;
import party.danyang.nationalgeographic.adapter.PictureAdapter;
import party.danyang.nationalgeographic.binding.ActivityDetailBinding;
import party.danyang.nationalgeographic.model.album.Picture;
import party.danyang.nationalgeographic.net.NGApi;
import party.danyang.nationalgeographic.utils.PreferencesHelper;

public class DetailActivity extends AppCompatActivity {
    public static final String EXTRA_ID = "id";
    public static final String EXTRA_TITLE = "title";

    /**
     * Starts with no items; setItems fills it once the album has loaded.
     */
    private PictureAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityDetailBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_detail);
        setSupportActionBar(binding.toolbar);
        binding.toolbarLayout.setTitle(getIntent().getStringExtra(EXTRA_TITLE));
        adapter = new PictureAdapter(null);
        // The list is copied into an ArrayList so it travels as a Serializable extra, which
        // PictureActivity reads back.
        adapter.setOnItemClickListener((view, position) -> startActivity(new Intent(this, PictureActivity.class)
                .putExtra(PictureActivity.EXTRA_PICTURES, new ArrayList<Picture>(adapter.getList()))
                .putExtra(PictureActivity.EXTRA_POSITION, position)));
        binding.recycler.setAdapter(adapter);
        binding.fab.setOnClickListener(view -> saveAll());
        // When fetching is blocked, canFetch has already shown a toast and the list stays empty.
        if (PreferencesHelper.canFetch(this)) {
            NGApi.getAlbum(this, getIntent().getStringExtra(EXTRA_ID), pictures -> {
                // A null list means the request or its parsing failed.
                if (pictures == null) {
                    Toast.makeText(this, R.string.load_failed, Toast.LENGTH_SHORT).show();
                } else {
                    adapter.setItems(pictures);
                }
            });
        }
    }

    // one download a picture, into the public Pictures folder
    private void saveAll() {
        // Checked before the network rule, so an empty list gets its own message and no Wi-Fi
        // toast.
        if (adapter.isEmpty()) {
            Toast.makeText(this, R.string.nothing_to_save, Toast.LENGTH_SHORT).show();
            return;
        }
        if (!PreferencesHelper.canFetch(this)) {
            return;
        }
        DownloadManager downloads = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        // Each adapter item is cast to Picture, so the adapter must hold only Picture objects.
        for (Object picture : adapter) {
            Uri url = Uri.parse(((Picture) picture).getUrl());
            downloads.enqueue(new DownloadManager.Request(url)
                    .setDestinationInExternalPublicDir(Environment.DIRECTORY_PICTURES, url.getLastPathSegment())
                    .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED));
        }
        // The count comes from adapter.size(), giving the number of downloads just queued.
        Toast.makeText(this, getString(R.string.save_queued, adapter.size()), Toast.LENGTH_SHORT).show();
    }
}
