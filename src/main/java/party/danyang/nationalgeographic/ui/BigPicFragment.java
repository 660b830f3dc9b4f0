/*
 * Each page is built by newInstance with one image URL. onCreateView binds that URL to the layout
 * and sends taps on the image to the hosting PictureActivity.
 */
package party.danyang.nationalgeographic.ui;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import party.danyang.nationalgeographic.R;
import party.danyang.nationalgeographic.binding.FragmentBigPicBinding;

// One page of PictureActivity: the picture, zoomable; a tap on it hides or shows the info.
public class BigPicFragment extends Fragment {
    private static final String URL = "url";

    /**
     * The URL goes into the fragment arguments so it is still there when the framework recreates
     * the fragment.
     */
    public static BigPicFragment newInstance(String url) {
        Bundle args = new Bundle();
        args.putString(URL, url);
        BigPicFragment fragment = new BigPicFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentBigPicBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_big_pic, container, false);
        binding.setImageUrl(getArguments().getString(URL));
        // The cast means this fragment only works inside PictureActivity. Any other host throws
        // ClassCastException on a tap.
        binding.image.setOnClickListener(view -> ((PictureActivity) getActivity()).toggleHidden());
        return binding.getRoot();
    }
}
