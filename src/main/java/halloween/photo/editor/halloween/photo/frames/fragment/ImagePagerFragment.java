package halloween.photo.editor.halloween.photo.frames.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import d.m.b.m_2;

import f.e.a.b;

import app.editor.adapter.ImagePagerAdapter;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Holds a pager of image paths taken from the "PATHS" string array, opened at the page given by
 * "ARG_CURRENT_ITEM".
 */
public class ImagePagerFragment extends m_2 {

    public ArrayList<String> paths;

    public ViewPager viewPager;

    public ImagePagerAdapter adapter;
    public int currentItem = 0;

    @Override
    public void Z(Bundle savedInstanceState) {
        super.Z(savedInstanceState);
        // Starts empty so the adapter always gets a non-null list, even with no bundle or no
        // "PATHS" entry.
        paths = new ArrayList<>();
        Bundle bundle = t_2;
        if (bundle != null) {
            String[] stringArray = bundle.getStringArray("PATHS");
            paths.clear();
            if (stringArray != null) {
                // Copied into an ArrayList because the list from Arrays.asList is fixed-size, and
                // clear() on it in e0 would throw.
                paths = new ArrayList<>(Arrays.asList(stringArray));
            }
            // An absent key yields 0, the same as the field default.
            currentItem = bundle.getInt("ARG_CURRENT_ITEM");
        }
        adapter = new ImagePagerAdapter(b.g(this), paths);
    }

    @Override
    public void e0() {
        R = true;
        paths.clear();
        paths = null;
        ViewPager viewPager2 = viewPager;
        if (viewPager2 != null) {
            viewPager2.setAdapter(null);
        }
    }

    @Override
    public void q0() {
        R = true;
    }

    @Override
    public View d0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(halloween.photo.editor.halloween.photo.frames.R.layout.fragment_image_pager,
                container, false);
        viewPager = rootView.findViewById(halloween.photo.editor.halloween.photo.frames.R.id.view_pager__photos);
        // The adapter is created in Z, so Z must run before this. It is set before setCurrentItem
        // because the pager cannot select a page without an adapter.
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(currentItem);
        viewPager.setOffscreenPageLimit(5);
        return rootView;
    }
}
