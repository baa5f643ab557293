/*
 * Click handler for the grid tab of the collage screen. It collects the current drawable of every
 * grid cell, in grid order, into a new adapter for the grid list. Then it switches the tab UI so
 * that only the grid list, the grid label and the grid indicator are highlighted.
 */
package app.ui.listeners;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.adapters.CollageAdapter;

import app.halloween.photo.editor.frames.core.collage.grid.GridItem;

import halloween.photo.editor.halloween.photo.frames.R;
import halloween.photo.editor.halloween.photo.frames.activities.CollageActivity;

import java.util.ArrayList;
import java.util.Objects;

public final class CollageGridClickListener implements View.OnClickListener {
    public final CollageActivity activity;

    public CollageGridClickListener(CollageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Objects.requireNonNull(activity);
        ArrayList<Drawable> drawables = new ArrayList<>();
        // Each click builds a new adapter from the cells' current drawables, so the list reflects
        // the latest images.
        for (GridItem gridItem : activity.collageView.getQueShotGrids()) {
            drawables.add(gridItem.drawable);
        }
        CollageAdapter collageAdapter = new CollageAdapter(activity.getApplicationContext(), activity, drawables);
        // Starts with -1, a value that matches no list position.
        collageAdapter.selectedIndex = -1;
        activity.gridRecycler.setAdapter(collageAdapter);
        // The other lists are GONE, so they take no space while the grid list shows.
        activity.firstTabList.setVisibility(View.GONE);
        activity.secondTabList.setVisibility(View.GONE);
        activity.gridRecycler.setVisibility(View.VISIBLE);
        activity.firstTabText.setTextColor(ContextCompat.getColor(activity, R.color.grayText));
        activity.secondTabText.setTextColor(ContextCompat.getColor(activity, R.color.grayText));
        activity.gridTabText.setTextColor(ContextCompat.getColor(activity, R.color.white));
        // INVISIBLE keeps the space of the other indicators, so the tab row does not shift.
        activity.firstTabIndicator.setVisibility(View.INVISIBLE);
        activity.secondTabIndicator.setVisibility(View.INVISIBLE);
        activity.gridTabIndicator.setVisibility(View.VISIBLE);
    }
}
