/*
 * Turns a JSON response into the category list of a MenuNative. Both success and error first
 * dismiss the primary progress through AppHelper. On success, a non-empty body is parsed with Gson
 * into FrameCategory objects. These are spaced with plain Object placeholders and shown through
 * FrameCategoryAdapter.
 */
package app.editor.callbacks;

import androidx.recyclerview.widget.GridLayoutManager;

import halloween.photo.editor.halloween.photo.frames.frame.FrameCategory;
import halloween.photo.editor.halloween.photo.frames.frame.MenuNative;

import java.util.ArrayList;
import java.util.Arrays;

public class CategoryLoadCallback extends NetworkHelper.ResultCallback {
    public final MenuNative menu;

    public CategoryLoadCallback(MenuNative menu) {
        this.menu = menu;
    }

    @Override
    public void onSuccess(String result, String requestPath) {
        AppHelper.getInstance().postDismissPrimary();
        // A null or empty body leaves the recycler view untouched.
        if (result != null && !result.isEmpty()) {
            FrameCategory[] categories = new com.google.gson.Gson().fromJson(result, FrameCategory[].class);
            ArrayList categoryList = new ArrayList(Arrays.asList(categories));
            ArrayList items = new ArrayList();

            // Insert a placeholder item before every third category
            for (int i = 0; i < categoryList.size(); ++i) {
                // Example: five categories give C0, C1, C2, placeholder, C3, C4; skipping index 0
                // keeps a placeholder from leading the list.
                if (i % 3 == 0 && i != 0) {
                    items.add(new Object());
                }

                items.add(categoryList.get(i));
            }

            // A span count of 1 makes the grid a single column.
            GridLayoutManager layoutManager = new GridLayoutManager(menu.context, 1);
            menu.recycler_view.setLayoutManager(layoutManager);
            FrameCategoryAdapter adapter = new FrameCategoryAdapter(menu.context, items);
            menu.recycler_view.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
            menu.recycler_view.setAdapter(adapter);
        }

    }

    @Override
    public void onError(String message, String requestPath) {
        AppHelper.getInstance().postDismissPrimary();
    }
}
