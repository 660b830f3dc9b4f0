/*
 * Loads and shows the album list with a pull-to-refresh spinner. Tapping an album opens
 * DetailActivity with its id and title. The menu opens SettingsActivity. Loading runs once at
 * start and again on every refresh gesture. The spinner is turned off on every path, whether the
 * load is blocked, fails or succeeds.
 */
package party.danyang.nationalgeographic.ui;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import party.danyang.nationalgeographic.R;
import party.danyang.nationalgeographic.adapter.AlbumAdapter;
import party.danyang.nationalgeographic.binding.ActivityHomeBinding;
import party.danyang.nationalgeographic.model.albumlist.Album;
import party.danyang.nationalgeographic.net.NGApi;
import party.danyang.nationalgeographic.utils.PreferencesHelper;

public class HomeActivity extends AppCompatActivity {

    /**
     * Kept as a field because load and its callback use the refresher after onCreate returns.
     */
    private ActivityHomeBinding binding;
    private AlbumAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_home);
        setSupportActionBar(binding.toolbar);
        adapter = new AlbumAdapter(null);
        adapter.setOnItemClickListener((view, position) -> {
            // The adapter returns plain objects, so the item is cast back to Album.
            Album album = (Album) adapter.get(position);
            startActivity(new Intent(this, DetailActivity.class)
                    .putExtra(DetailActivity.EXTRA_ID, album.getId())
                    .putExtra(DetailActivity.EXTRA_TITLE, album.getTitle()));
        });
        binding.recycler.setAdapter(adapter);
        binding.refresher.setOnRefreshListener(this::load);
        load();
    }

    private void load() {
        // When Wi-Fi only blocks the load, a spinner started by the swipe gesture must still be
        // stopped.
        if (!PreferencesHelper.canFetch(this)) {
            binding.refresher.setRefreshing(false);
            return;
        }
        binding.refresher.setRefreshing(true);
        NGApi.getAlbumList(this, albums -> {
            // Stopped before the result is checked, so it ends on failure too.
            binding.refresher.setRefreshing(false);
            if (albums == null) {
                Toast.makeText(this, R.string.load_failed, Toast.LENGTH_SHORT).show();
            } else {
                // Replaces the items rather than appending, so a refresh shows only the latest
                // list.
                adapter.setItems(albums);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_home, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_settings) {
            startActivity(new Intent(this, SettingsActivity.class));
            return true;
        }
        // Other items go to the default handling.
        return super.onOptionsItemSelected(item);
    }
}
