package halloween.photo.editor.halloween.photo.frames.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

import app.editor.adapter.ImagePagerAdapter;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Holds a pager of image paths taken from the "PATHS" string array, opened at the page given by
 * "ARG_CURRENT_ITEM".
 */
public class ImagePagerFragment extends Fragment {

    public ArrayList<String> paths;

    public ViewPager viewPager;

    public ImagePagerAdapter adapter;
    public int currentItem = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts empty so the adapter always gets a non-null list, even with no bundle or no
        // "PATHS" entry.
        paths = new ArrayList<>();
        Bundle bundle = getArguments();
        if (bundle != null) {
            String[] stringArray = bundle.getStringArray("PATHS");
            paths.clear();
            if (stringArray != null) {
                // Copied into an ArrayList because the list from Arrays.asList is fixed-size, and
                // clear() on it in onDestroy would throw.
                paths = new ArrayList<>(Arrays.asList(stringArray));
            }
            // An absent key yields 0, the same as the field default.
            currentItem = bundle.getInt("ARG_CURRENT_ITEM");
        }
        adapter = new ImagePagerAdapter(Glide.with(this), paths);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        paths.clear();
        paths = null;
        if (viewPager != null) {
            viewPager.setAdapter(null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(halloween.photo.editor.halloween.photo.frames.R.layout.fragment_image_pager,
                container, false);
        viewPager = rootView.findViewById(halloween.photo.editor.halloween.photo.frames.R.id.view_pager__photos);
        // The adapter is created in onCreate, so onCreate must run before this. It is set before setCurrentItem
        // because the pager cannot select a page without an adapter.
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(currentItem);
        viewPager.setOffscreenPageLimit(5);
        return rootView;
    }
}
