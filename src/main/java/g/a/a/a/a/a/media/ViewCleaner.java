/*
 * Tears down an activity's views: recycleActivity starts at the content root, recycleViewTree
 * clears that view, and recycleChildren walks depth-first, clearing each child before its
 * descendants and removing a group's children once all are cleared. recycleView drops listeners
 * and images, destroys web views and detaches backgrounds. Most failures are caught and dropped,
 * and a garbage collection is requested at the end.
 */
package g.a.a.a.a.a.media;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

/**
 * Detaches listeners, drawables and child views of a view tree so they can be collected.
 */
public class ViewCleaner extends BaseCleaner {


    public static void recycleActivity(Activity activity) {
        try {
            // android.R.id.content is the frame holding the view the activity set as its content.
            View root = activity.getWindow().findViewById(android.R.id.content);
            recycleViewTree(root);
        } catch (Exception e) {
            e.getMessage();
        }
    }


    public static void recycleViewTree(View view) {
        if (view != null) {
            try {
                recycleView(view);
                if (view instanceof ViewGroup) {
                    recycleChildren((ViewGroup) view);
                }
            } catch (Throwable e) {
                e.getMessage();
                // Returning here skips the gc request when any step throws; a null view still
                // reaches it.
                return;
            }
        }
        System.gc();
    }


    public static void recycleChildren(ViewGroup viewGroup) {
        int totalChildCount = viewGroup.getChildCount();
        // The count is read once; removal waits until after the loop so indices stay valid.
        for (int i = 0; i < totalChildCount; i++) {
            View view = viewGroup.getChildAt(i);
            recycleView(view);
            if (view instanceof ViewGroup) {
                recycleChildren((ViewGroup) view);
            }
        }
        try {
            viewGroup.removeAllViews();
        } catch (Throwable e) {
            e.getMessage();
        }
    }


    public static void recycleView(View view) {
        try {
            // Each listener is cleared in its own try so one failure does not stop the rest.
            view.setOnClickListener(null);
        } catch (Throwable ignored) {
        }
        try {
            view.setOnCreateContextMenuListener(null);
        } catch (Throwable e) {
            e.getMessage();
        }
        try {
            view.setOnFocusChangeListener(null);
        } catch (Throwable e) {
            e.getMessage();
        }
        try {
            view.setOnKeyListener(null);
        } catch (Throwable e) {
            e.getMessage();
        }
        try {
            view.setOnLongClickListener(null);
        } catch (Throwable e) {
            e.getMessage();
        }
        try {
            view.setOnClickListener(null);
        } catch (Throwable e) {
            e.getMessage();
        }
        if (view != null) {
            if (view instanceof ImageView) {
                ImageView imageView = (ImageView) view;
                imageView.setImageDrawable(null);
                imageView.setImageBitmap(null);
                clearBackground(imageView);
            } else if (view instanceof WebView) {
                WebView web = (WebView) view;
                web.destroyDrawingCache();
                // A destroyed WebView can't be used again, so this must run only when the view is
                // leaving.
                web.destroy();
            } else {
                clearBackground(view);
            }
        }
    }


    public static void clearBackground(View view) {
        Drawable background = view.getBackground();
        if (background != null) {
            // Dropping the callback stops the drawable referring back to this view.
            background.setCallback(null);
        }
        view.setBackground(null);
    }

}
