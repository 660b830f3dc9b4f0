/*
 * Pages through the pictures that DetailActivity passed in, one BigPicFragment per page, starting
 * at the given position. The binding's picture follows the selected page so the info matches the
 * image. BigPicFragment calls toggleHidden on a tap, which flips the hidden flag shown by the
 * binding.
 */
package party.danyang.nationalgeographic.ui;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import java.util.List;

import party.danyang.nationalgeographic.R;
import party.danyang.nationalgeographic.binding.PictureDetailBinding;
import party.danyang.nationalgeographic.model.album.Picture;

public class PictureActivity extends AppCompatActivity {
    public static final String EXTRA_PICTURES = "pictures";
    public static final String EXTRA_POSITION = "position";

    private PictureDetailBinding binding;
    /**
     * Starts false, so the info is shown when the screen opens.
     */
    private boolean hidden;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.picture_detail);
        setSupportActionBar(binding.toolbar);
        // Expected to be the ArrayList of Picture put in by DetailActivity. A missing extra makes
        // every later use throw.
        List<Picture> pictures = (List<Picture>) getIntent().getSerializableExtra(EXTRA_PICTURES);
        // The state adapter creates each page fresh from the picture's URL.
        binding.viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return BigPicFragment.newInstance(pictures.get(position).getUrl());
            }

            @Override
            public int getCount() {
                return pictures.size();
            }
        });
        // Registered before setCurrentItem so a page change caused by the initial position is also
        // reflected.
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                binding.setPicture(pictures.get(position));
            }
        });
        // Defaults to the first page. A position outside the list makes the get below throw.
        int position = getIntent().getIntExtra(EXTRA_POSITION, 0);
        binding.viewPager.setCurrentItem(position);
        // Set directly because choosing the page that is already current, such as position 0,
        // reports no page change.
        binding.setPicture(pictures.get(position));
    }

    // hides the info and the toolbar, or brings them back
    public void toggleHidden() {
        // Each call flips the state, so two taps restore the original view.
        hidden = !hidden;
        binding.setHidden(hidden);
    }
}
