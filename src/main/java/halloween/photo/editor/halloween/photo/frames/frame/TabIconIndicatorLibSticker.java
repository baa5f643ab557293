/*
 * Builds one fixed-width tab per page of the attached pager inside a single horizontal
 * LinearLayout, and loads each tab's icon through Glide from folderIcons at the same index. The
 * strip listens to the pager, so swipes and tab taps both end in setCurrentItem, which highlights
 * the tab and posts a scroll task. setFolderIcon must be called before setViewPager, because icons
 * are only requested while the tabs are being built.
 */
package halloween.photo.editor.halloween.photo.frames.frame;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import app.editor.callbacks.IconLoadTarget;
import app.editor.callbacks.ScrollToTabTask;

/**
 * The sticker library's tab strip: one tab per pager page, showing that category's icon (loaded
 * from folderIcons). A tap selects the page; the selected tab is highlighted and scrolled to the
 * middle.
 */
public class TabIconIndicatorLibSticker extends HorizontalScrollView implements ViewPager.OnPageChangeListener {
    /**
     * The scroll view's single child; its wrap-content width lets the tabs run past the screen
     * edge and scroll.
     */
    public final LinearLayout tabLayout;
    public int iconSize;
    public String[] folderIcons = new String[0];
    public ViewPager viewPager;
    /**
     * The last posted scroll task, removed when a newer selection arrives before it runs.
     */
    public Runnable pendingScroll;

    public TabIconIndicatorLibSticker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        tabLayout = new LinearLayout(context);
        addView(tabLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        // 96 dp converted to pixels: at density 2 each tab is 192 px wide.
        iconSize = Math.round(96 * context.getResources().getDisplayMetrics().density);
    }

    public void setFolderIcon(String[] icons) {
        folderIcons = icons;
    }

    public void setViewPager(ViewPager pager) {
        // The old pager's listener is removed so that its page changes stop moving this strip.
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
        }
        viewPager = pager;
        pager.addOnPageChangeListener(this);
        tabLayout.removeAllViews();
        // Without an adapter no tabs are made, so the pager's adapter must be set first.
        int count = pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
        for (int i = 0; i < count; i++) {
            final int index = i;
            TabView tab = new TabView(getContext());
            tab.setOnClickListener(v -> viewPager.setCurrentItem(index));
            tabLayout.addView(tab, new LinearLayout.LayoutParams(iconSize, LayoutParams.MATCH_PARENT));
            // Tabs past the end of folderIcons are left without an icon.
            if (i < folderIcons.length) {
                Glide.with(getContext()).asBitmap().load(folderIcons[i]).into(new IconLoadTarget(this, tab));
            }
        }
        setCurrentItem(pager.getCurrentItem());
    }

    /** Highlights tab index and scrolls it to the middle once laid out. */
    public void setCurrentItem(int index) {
        // Highlighting runs before the range check, so an index out of range leaves no tab
        // highlighted and scrolls nowhere.
        for (int i = 0; i < tabLayout.getChildCount(); i++) {
            tabLayout.getChildAt(i).setSelected(i == index);
            tabLayout.getChildAt(i).setBackgroundColor(i == index ? Color.DKGRAY : Color.TRANSPARENT);
        }
        if (index < 0 || index >= tabLayout.getChildCount()) {
            return;
        }
        if (pendingScroll != null) {
            removeCallbacks(pendingScroll);
        }
        pendingScroll = new ScrollToTabTask(this, tabLayout.getChildAt(index));
        // Posting lets the scroll run after layout, once the tab's position is known.
        post(pendingScroll);
    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        setCurrentItem(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /** One tab: its icon sits above (IconLoadTarget sets it as the top compound drawable). */
    public static class TabView extends TextView {
        public TabView(Context context) {
            super(context);
            setGravity(Gravity.CENTER);
            setPadding(4, 4, 4, 4);
        }
    }
}
