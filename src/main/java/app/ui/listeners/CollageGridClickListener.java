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
        CollageActivity collageActivity = this.activity;
        Objects.requireNonNull(collageActivity);
        ArrayList<Drawable> drawables = new ArrayList<>();
        // Adapter items follow grid order, one drawable per grid.
        for (GridItem gridItem : collageActivity.collageView.getQueShotGrids()) {
            drawables.add(gridItem.drawable);
        }
        CollageAdapter collageAdapter = new CollageAdapter(collageActivity.getApplicationContext(), collageActivity, drawables);
        // -1 starts the grid tab with no item selected.
        collageAdapter.selectedIndex = -1;
        collageActivity.gridRecycler.setAdapter(collageAdapter);
        // The other lists are GONE, so they take no space while the grid list shows.
        collageActivity.firstTabList.setVisibility(View.GONE);
        collageActivity.secondTabList.setVisibility(View.GONE);
        collageActivity.gridRecycler.setVisibility(View.VISIBLE);
        collageActivity.firstTabText.setTextColor(ContextCompat.getColor(collageActivity, R.color.grayText));
        collageActivity.secondTabText.setTextColor(ContextCompat.getColor(collageActivity, R.color.grayText));
        collageActivity.gridTabText.setTextColor(ContextCompat.getColor(collageActivity, R.color.white));
        collageActivity.firstTabIndicator.setVisibility(View.INVISIBLE);
        collageActivity.secondTabIndicator.setVisibility(View.INVISIBLE);
        collageActivity.gridTabIndicator.setVisibility(View.VISIBLE);
    }
}
