/*
 * Lets the user pick up to maxSelectable images from the device's MediaStore, first from a grid of
 * buckets and then from the images of one bucket. loadAlbums builds albums from a single query,
 * initAlbumGrid and showAlbumPhotos bind the two grids, and onItemClick either opens a bucket or
 * appends the tapped image to the strip in selectedImageLayout. The strip's children, selectedIds
 * and selectedIndexes stay index-aligned, and each add or remove also changes the count on the
 * matching PhotoItem so grid cells can show it. onResume rebuilds albums and reapplies those
 * counts, and Next hands the ids and orientations to host.
 */
package app.editor.callbacks;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

import g.a.a.a.a.a.media.ImagePathResolver;

/**
 * Picks up to maxSelectable images from MediaStore buckets. albums holds one PhotoAlbum per
 * bucket, followed by one extra entry whose entries are the per-bucket summary items shown in the
 * album grid. Every loop over real albums stops before that last entry.
 */
public class GalleryFragment extends androidx.fragment.app.Fragment implements AdapterView.OnItemClickListener {

    public static final int ZERO = 0;

    public Activity activity;
    public Context context;
    public Parcelable gridState;

    public PhotoAdapter imageAdapter;   // For images within an album
    public PhotoAdapter albumAdapter;   // For the list of albums

    public HorizontalScrollView horizontalScroll;
    public ImageView backButton;
    public TextView maxText;
    public LinearLayout nextButton;
    public TextView headerText;
    public ImageView sortButton;
    public TextView totalImageText;
    public TextView selectImageMessage;
    public LinearLayout selectedImageLayout;
    public LinearLayout bottomListLayout;
    public Animation slideInAnimation;
    public TextView deleteAllText;
    public TextView removeAllText;
    public GridView imageGridView;
    public GridView albumGridView;

    /**
     * Rebuilt from scratch by each loadAlbums call, so any index into it (selectedAlbumIndex, a
     * Point from findPhotoPosition) holds only until the next rebuild.
     */
    public List<PhotoAlbum> albums;
    /**
     * Same list object as the summary entry's entries and the album adapter's items, so sorting it
     * in place reorders the album grid.
     */
    public List<PhotoItem> albumPhotos;
    /**
     * The list behind the image grid; the sort dialog for the image view reorders this list in
     * place.
     */
    public List<PhotoItem> currentPhotos;

    public ArrayList<CallbackTask> selectedViews;
    /**
     * One id per strip thumbnail, in strip order; an image tapped twice appears twice.
     */
    public List<Long> selectedIds = new ArrayList<Long>();
    /**
     * Holds orientations, not positions: each entry is the orientation of the image at the same
     * index in selectedIds.
     */
    public List<Integer> selectedIndexes = new ArrayList<Integer>();

    public int itemSize;
    public int deleteButtonSize;
    public int selectedAlbumIndex;

    /**
     * Upper bound on the strip's child count, checked before each image is added and shown in
     * maxText and the messages.
     */
    public int maxSelectable = 9;

    /**
     * True while the album grid is shown; album-tile clicks act only then, and onResume uses it to
     * rebind the open album.
     */
    public boolean showingAlbums = true;

    /** Gets the selection on Next: the MediaStore ids and their orientations, in strip order. */
    public GalleryHost host;

    /**
     * onGalleryNext gets two arrays of the same length whose entries at each index describe one
     * strip thumbnail.
     */
    public interface GalleryHost {
        void onGalleryNext(long[] ids, int[] orientations);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onAttach runs before onCreate, so context is already set when loadAlbums queries the
        // content resolver.
        loadAlbums();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Both fields get the same host activity; loadAlbums and the comparators use them after
        // this point.
        this.context = getActivity();
        this.activity = getActivity();
    }

    /**
     * Needs both getView() and albums, so it runs from onResume, after onCreateView and
     * loadAlbums. Each call swaps in a new album adapter over the summary entry of the latest
     * albums.
     */
    public final void initAlbumGrid() {
        albumGridView = getView().findViewById(halloween.photo.editor.halloween.photo.frames.R.id.gridView);
        imageGridView = getView().findViewById(halloween.photo.editor.halloween.photo.frames.R.id.gridViewImage);
        albumPhotos = albums.get(albums.size() - 1).entries;
        albumAdapter = new PhotoAdapter(getActivity(), context, albums.get(albums.size() - 1).entries, albumGridView, this);
        albumGridView.setAdapter(albumAdapter);
        albumGridView.setOnItemClickListener(this);
    }

    public final void updateSelectedCount(int selectedCount) {
        // In onCreateView, deleteAllText and selectImageMessage are assigned before totalImageText. A
        // non-null totalImageText therefore means all three are set, and calls made before onCreateView do
        // nothing.
        if (totalImageText != null) {
            deleteAllText.setText("(" + selectedCount + ")");
            String format = String.format(getResources().getString(halloween.photo.editor.halloween.photo.frames.R.string.pc_text_images_extends), selectedCount, maxSelectable);
            totalImageText.setText(format);

            // Shows the prompt again once the strip is emptied; onItemClick hides it when the
            // first image is added.
            if (selectImageMessage.getVisibility() == View.GONE && selectedCount == 0) {
                selectImageMessage.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(halloween.photo.editor.halloween.photo.frames.R.layout.fragment_gallery, container, false);
        // Sizes come from the whole screen height. For a height of 2000: 2000/100*14 = 280, then
        // 280/100*98 = 274.4, cut to 274; the delete button gets 274/100*25 = 68; the thumbnail
        // then loses the pixel size of 20dp, so 214 if that size is 60.
        int screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
        itemSize = (int) ((screenHeight / 100f) * 14f);
        itemSize = (int) ((itemSize / 100f) * 98f);
        deleteButtonSize = (int) ((itemSize / 100f) * 25f);
        itemSize = itemSize - AppHelper.dpToPx(getActivity(), 20);

        selectedImageLayout = rootView.findViewById(halloween.photo.editor.halloween.photo.frames.R.id.selected_image_linear);
        bottomListLayout = rootView.findViewById(halloween.photo.editor.halloween.photo.frames.R.id.bottom_list_layout);
        headerText = rootView.findViewById(halloween.photo.editor.halloween.photo.frames.R.id.textView_header);
        backButton = rootView.findViewById(halloween.photo.editor.halloween.photo.frames.R.id.imageBack);
        sortButton = rootView.findViewById(halloween.photo.editor.halloween.photo.frames.R.id.btnSort);
        sortButton.setOnClickListener(clickListener);
        backButton.setOnClickListener(clickListener);
        maxText = rootView.findViewById(halloween.photo.editor.halloween.photo.frames.R.id.gallery_max);
        nextButton = rootView.findViewById(halloween.photo.editor.halloween.photo.frames.R.id.gallery_next);

        nextButton.setOnClickListener(clickListener);
        maxText.setText(String.format(getString(halloween.photo.editor.halloween.photo.frames.R.string.gallery_lib_max), maxSelectable));
        deleteAllText = rootView.findViewById(halloween.photo.editor.halloween.photo.frames.R.id.gallery_delete_all);
        removeAllText = rootView.findViewById(halloween.photo.editor.halloween.photo.frames.R.id.gallery_remove_all);
        selectImageMessage = rootView.findViewById(halloween.photo.editor.halloween.photo.frames.R.id.txtMessageSelectImage);
        horizontalScroll = rootView.findViewById(halloween.photo.editor.halloween.photo.frames.R.id.horizontalScrollView);
        totalImageText = rootView.findViewById(halloween.photo.editor.halloween.photo.frames.R.id.txtTotalImage);
        slideInAnimation = AnimationUtils.loadAnimation(context, halloween.photo.editor.halloween.photo.frames.R.anim.slide_in_left);

        deleteAllText.setOnClickListener(clickListener);
        removeAllText.setOnClickListener(clickListener);
        // Sets the count texts from the strip, which is empty in a freshly inflated layout.
        updateSelectedCount(selectedImageLayout.getChildCount());
        bottomListLayout.setVisibility(View.VISIBLE);
        selectImageMessage.setText(String.format(getResources().getString(halloween.photo.editor.halloween.photo.frames.R.string.pc_text_message_select_image), 0, maxSelectable));
        selectedViews = new ArrayList<CallbackTask>();
        return rootView;
    }

    /**
     * One listener serves the sort, back, per-thumbnail delete, delete-all, remove-all and Next
     * views, so every branch below tests the clicked view's id.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        public void onClick(View view) {
            int id = view.getId();

            // 1. Sort button
            if (id == halloween.photo.editor.halloween.photo.frames.R.id.btnSort) {
                // A hidden image grid means the album tiles are on screen, so the album summary
                // list is sorted; otherwise the open album's images are.
                if (imageGridView.getVisibility() == View.GONE) {

                    // ----------------- SORT ALBUMS -----------------
                    synchronized (GalleryFragment.this) {
                        // Skips the dialog while the activity is finishing, and an empty or null
                        // list gets no dialog at all.
                        if (!getActivity().isFinishing()) {
                            final List<PhotoItem> photos = albumPhotos;

                            if (photos != null && !photos.isEmpty()) {
                                // The cast holds for lists built by loadAlbums and
                                // buildAlbumPhotos, which are ArrayLists.
                                final ArrayList<PhotoItem> photoList = (ArrayList<PhotoItem>) photos;
                                final String[] sortOptions = getResources().getStringArray(halloween.photo.editor.halloween.photo.frames.R.array.array_sort_value);
                                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                                String title = getResources().getString(halloween.photo.editor.halloween.photo.frames.R.string.pc_text_title_dialog_sort_by_album);
                                builder.setTitle(title).setSingleChoiceItems(sortOptions, -1,
                                        new ConfirmDialogListener(GalleryFragment.this, photoList));
                                builder.create().show();
                            }
                        }
                    }

                } else {
                    synchronized (GalleryFragment.this) {
                        if (!getActivity().isFinishing()) {
                            final List<PhotoItem> photos = currentPhotos;
                            if (photos != null && !photos.isEmpty()) {
                                final ArrayList<PhotoItem> photoList = (ArrayList<PhotoItem>) photos;
                                final String[] sortOptions = getResources().getStringArray(halloween.photo.editor.halloween.photo.frames.R.array.array_sort_value);
                                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                                String title = getResources().getString(halloween.photo.editor.halloween.photo.frames.R.string.pc_text_title_dialog_sort_by_photo);
                                builder.setTitle(title).setSingleChoiceItems(sortOptions, -1,
                                        new ConfirmClickListener(GalleryFragment.this, photoList));
                                builder.create().show();
                            }

                        }
                    }
                }
            }

            // 2. Back button
            if (id == halloween.photo.editor.halloween.photo.frames.R.id.imageBack) {
                int status = ZERO;
                GalleryFragment.this.handleBack();
            }

            // 3. Delete one item (X on thumbnail)
            if (id == halloween.photo.editor.halloween.photo.frames.R.id.imageView_delete) {
                // The delete icon sits inside one inflated footer item; its parent is that item
                // and the item's parent is the strip.
                View itemView = (View) view.getParent();
                if (itemView == null || itemView.getParent() == null) return;

                // The index is taken before removeView, and it is also the index into selectedIds
                // and selectedIndexes because all three grow and shrink together.
                int childIndex = ((ViewGroup) itemView.getParent()).indexOfChild(itemView);
                selectedImageLayout.removeView(itemView);
                updateSelectedCount(selectedImageLayout.getChildCount());

                // Get the photo id of the removed item
                long removedId = selectedIds.remove(childIndex);
                // Both removals pass a primitive int, so List.remove(int) removes by position
                // rather than by value.
                selectedIndexes.remove(childIndex);

                // Find which album & photo this id belongs to
                Point photoPosition = findPhotoPosition(removedId);
                // Null when the id is in no current album, for example after onResume rebuilt
                // albums without that image; then only the strip and lists change.
                if (photoPosition != null) {
                    // Decrement count in album photo list
                    albums.get(photoPosition.x).entries.get(photoPosition.y).count--;

                    // Tapping the same image twice gave it a count of 2, so removing one of its
                    // thumbnails leaves 1 and the number stays visible.
                    int count = albums.get(photoPosition.x).entries.get(photoPosition.y).count;

                    // Reference equality: the cell is updated only if the open image grid shows
                    // this very album's entry list, which onResume keeps true by rebinding
                    // imageAdapter.items.
                    if (albums.get(photoPosition.x).entries == imageAdapter.items) {
                        // Visible part of grid
                        int firstVisible = imageGridView.getFirstVisiblePosition();
                        // Only on-screen cells exist as children. With first visible position 12
                        // and photo index 15, the cell is child 3; index 40 beyond the last
                        // visible is skipped and picks up its count when the adapter binds it.
                        if (firstVisible <= photoPosition.y &&
                                photoPosition.y <= imageGridView.getLastVisiblePosition()) {
                            // Grid children are indexed from the first visible position
                            View cell = imageGridView.getChildAt(photoPosition.y - firstVisible);
                            if (cell != null) {
                                TextView countText = cell
                                        .findViewById(halloween.photo.editor.halloween.photo.frames.R.id.textViewSelectedItemCount);
                                countText.setText(count + "");
                                if (count <= 0 && countText.getVisibility() == View.VISIBLE) {
                                    countText.setVisibility(View.INVISIBLE);
                                }
                            }
                        }
                    }
                }
            }

            // 4. Delete all (bottom delete-all button)
            if (id == halloween.photo.editor.halloween.photo.frames.R.id.gallery_delete_all) {
                // Delete-all works in two taps: this first tap only swaps in the remove-all text,
                // and only when the strip has thumbnails.
                if (selectedImageLayout != null && selectedImageLayout.getChildCount() != 0) {
                    removeAllText.setVisibility(View.VISIBLE);
                    deleteAllText.setVisibility(View.INVISIBLE);
                    removeAllText.startAnimation(slideInAnimation);
                }
            }
            // Second tap: clears the strip, then undoes every selection's count before the lists
            // are cleared.
            if (id == halloween.photo.editor.halloween.photo.frames.R.id.gallery_remove_all) {
                if (selectedImageLayout != null) {
                    selectedImageLayout.removeAllViews();

                    if (selectedIds != null && selectedIds.size() > 0) {
                        // Each occurrence decrements once, so an image picked three times drops by
                        // three and ends where it started.
                        for (int i = 0; i < selectedIds.size(); i++) {
                            long photoId = selectedIds.get(i);

                            Point itemPosition = findPhotoPosition(photoId);
                            if (itemPosition != null) {
                                albums.get(itemPosition.x).entries.get(itemPosition.y).count--;
                                int count = albums.get(itemPosition.x).entries.get(itemPosition.y).count;

                                if (albums.get(itemPosition.x).entries == imageAdapter.items) {
                                    // Visible part of grid
                                    int firstVisible = imageGridView.getFirstVisiblePosition();
                                    if (firstVisible <= itemPosition.y &&
                                            itemPosition.y <= imageGridView.getLastVisiblePosition()) {
                                        // Grid children are indexed from the first visible position
                                        View cell = imageGridView.getChildAt(itemPosition.y - firstVisible);
                                        if (cell != null) {
                                            TextView countText = cell
                                                    .findViewById(halloween.photo.editor.halloween.photo.frames.R.id.textViewSelectedItemCount);
                                            countText.setText(count + "");
                                            if (count <= 0 && countText.getVisibility() == View.VISIBLE) {
                                                countText.setVisibility(View.INVISIBLE);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // Clear ids and indexes
                    if (selectedIds != null) {
                        // Cleared only after the loop above, which still needs every id to find
                        // its PhotoItem.
                        selectedIds.clear();
                    }
                    selectedIndexes.clear();

                    updateSelectedCount(selectedImageLayout.getChildCount());

                    // Puts the header back into its max-count state; deleteAllText is not made
                    // visible again here.
                    getView().findViewById(halloween.photo.editor.halloween.photo.frames.R.id.gallery_remove_all).setVisibility(View.GONE);
                    getView().findViewById(halloween.photo.editor.halloween.photo.frames.R.id.gallery_max).setVisibility(View.VISIBLE);
                }
            }

            // 6. Next button: proceed with selected ids
            if (id == halloween.photo.editor.halloween.photo.frames.R.id.gallery_next) {
                // With nothing picked a toast is shown and the fragment stays.
                int selectedCount = selectedIds.size();
                if (selectedCount <= 0) {
                    Toast toast = Toast.makeText(context, halloween.photo.editor.halloween.photo.frames.R.string.please_select_atleast_one, Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER,
                            toast.getXOffset() / 2, toast.getYOffset() / 2);
                    toast.show();
                } else {
                    // The arrays are copied before the fragment is removed so the host gets a
                    // snapshot of the lists.
                    long[] selectedLongIds = new long[selectedCount];
                    for (int i = 0; i < selectedCount; i++) {
                        selectedLongIds[i] = selectedIds.get(i);
                    }
                    int[] selectedIndexesArray = new int[selectedCount];
                    for (int i = 0; i < selectedCount; i++) {
                        selectedIndexesArray[i] = selectedIndexes.get(i);
                    }
                    // commit only schedules the removal, so the host callback below runs before
                    // the fragment is actually removed; a failure here is printed and the callback
                    // still runs.
                    try {
                        androidx.fragment.app.FragmentManager fm = getActivity().getSupportFragmentManager();
                        androidx.fragment.app.FragmentTransaction ft = fm.beginTransaction();
                        ft.remove(GalleryFragment.this);
                        ft.commit();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Without a host the selection is dropped after the fragment goes away.
                    if (host != null) {
                        host.onGalleryNext(selectedLongIds, selectedIndexesArray);
                    }
                }
            }

        }

    };

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Both grids send clicks here and are told apart by the parent view's id.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        int parentId = parent.getId();

        if (parentId == halloween.photo.editor.halloween.photo.frames.R.id.gridView) {
            // Clicked on album grid
            albumGridView.setVisibility(View.GONE);
            imageGridView.setVisibility(View.VISIBLE);
            // Album clicks are ignored once an album is open, until handleBack sets the flag
            // again.
            if (showingAlbums) {
                // A sort reorders only the tiles: the tile's album is the one holding its image.
                int album = findPhotoPosition(((PhotoItem) parent.getItemAtPosition(position)).id).x;
                showAlbumPhotos(albums.get(album).entries);
                showingAlbums = false;
                // Later image clicks index this album's entries by grid position.
                selectedAlbumIndex = album;
                headerText.setText(albums.get(album).title);
            }
        } else if (parentId == halloween.photo.editor.halloween.photo.frames.R.id.gridViewImage) {

            // Clicked on image thumbnail
            View itemView = LayoutInflater.from(context)
                    .inflate(halloween.photo.editor.halloween.photo.frames.R.layout.footer_item, null);
            ImageView deleteImage = itemView.findViewById(halloween.photo.editor.halloween.photo.frames.R.id.imageView_delete);
            deleteImage.setOnClickListener(clickListener);
            ImageView thumbnail = itemView.findViewById(halloween.photo.editor.halloween.photo.frames.R.id.imageView);

            // The limit counts strip thumbnails, so with maxSelectable 9 the tenth tap shows a
            // toast and changes nothing.
            if (selectedImageLayout.getChildCount() >= maxSelectable) {
                Toast toast = Toast.makeText(context, halloween.photo.editor.halloween.photo.frames.R.string.you_reach_at_max, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER,
                        toast.getXOffset() / 2, toast.getYOffset() / 2);
                toast.show();
            } else {
                // The bound uses the album's ids list, which buildAlbumPhotos mirrors one-to-one
                // in entries, so position is also valid for imageAdapter.items.
                if (selectedAlbumIndex >= 0 && selectedAlbumIndex < albums.size() &&
                        position >= 0 && position < albums.get(selectedAlbumIndex).ids.size()) {

                    long photoId = imageAdapter.items.get(position).id;

                    if (selectImageMessage.getVisibility() == View.VISIBLE) {
                        selectImageMessage.setVisibility(View.GONE);
                    }
                    selectedIds.add(photoId);
                    // Orientation is stored beside the id at the same index and is also used to
                    // rotate the strip thumbnail.
                    selectedIndexes.add(imageAdapter.items.get(position).orientation);
                    Bitmap thumb = ImageUtils.getThumbnail(context,
                            photoId, imageAdapter.items.get(position).orientation);
                    if (thumb != null) {
                        thumbnail.setImageBitmap(thumb);
                    }
                    // The sizes from onCreateView are set on the layout params before addView, so the first
                    // layout uses them.
                    ViewGroup.LayoutParams imgParams = thumbnail.getLayoutParams();
                    imgParams.width = itemSize;
                    imgParams.height = itemSize;
                    ViewGroup.LayoutParams deleteParams = deleteImage.getLayoutParams();
                    deleteParams.width = deleteButtonSize;
                    deleteParams.height = deleteButtonSize;
                    selectedImageLayout.addView(itemView);
                    updateSelectedCount(selectedImageLayout.getChildCount());
                    // position indexes imageAdapter.items, the album's entries in their shown
                    // order.
                    imageAdapter.items.get(position).count++;
                    // view is the tapped grid cell, so its count text shows the new total right
                    // away.
                    TextView countText = view.findViewById(halloween.photo.editor.halloween.photo.frames.R.id.textViewSelectedItemCount);
                    countText.setText(new StringBuilder().append(imageAdapter.items.get(position).count).toString());
                    itemView.startAnimation(AnimationUtils.loadAnimation(getActivity(), androidx.appcompat.R.anim.abc_fade_in));
                    // The Handler is made on the main thread, so the posted scroll runs there,
                    // after this click returns and the new thumbnail has been laid out, and
                    // fullScroll can reach it at the right edge.
                    Handler handler = new Handler();
                    Thread scrollThread = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    horizontalScroll.fullScroll(View.FOCUS_RIGHT);
                                }
                            });
                        }
                    });
                    scrollThread.start();
                    // Made visible after the first selection of an image; the delete paths hide it
                    // again when the count drops to 0.
                    if (countText.getVisibility() == View.INVISIBLE) {
                        countText.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    /**
     * Each resume rebuilds albums from MediaStore so images added or removed while away show up,
     * then restores counts and rebinds both grids.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (albumGridView != null) {
            try {
                gridState = albumGridView.onSaveInstanceState();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The new PhotoItem objects replace the old ones, so counts kept on the old ones are lost
        // and must be reapplied below.
        loadAlbums();

        // Re-apply selection counts to album entries
        if (selectedIds != null && !selectedIds.isEmpty()) {
            // One increment per occurrence in selectedIds, matching what onItemClick did for each
            // tap; ids no longer found are skipped.
            for (int i = 0; i < selectedIds.size(); i++) {
                Point point = findPhotoPosition(selectedIds.get(i));
                if (point != null) {
                    albums.get(point.x).entries.get(point.y).count++;
                }
            }
        }

        // Rebinds the album grid to the new summary list and resets albumPhotos to it.
        initAlbumGrid();
        if (!showingAlbums) {
            if (albums != null &&
                    selectedAlbumIndex >= 0 && selectedAlbumIndex < albums.size()) {
                // Points the open image grid at the rebuilt entries of the same index, so later
                // clicks and the reference check in the delete paths use the new objects.
                imageAdapter.items = albums.get(selectedAlbumIndex).entries;
                currentPhotos = imageAdapter.items;
                imageAdapter.notifyDataSetChanged();
                if (albumGridView != null) {
                    // Posted so that the selection reset runs after the adapter change has been
                    // handled.
                    albumGridView.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                albumGridView.setSelection(0);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            }
        }

        albumAdapter.notifyDataSetChanged();
    }

    // Returns true if the album list is already shown, otherwise switches back to it.
    public final boolean handleBack() {
        // Returns true so the caller can handle back itself when there is no album view to leave.
        if (showingAlbums) {
            return true;
        }
        albumGridView.setVisibility(View.VISIBLE);
        imageGridView.setVisibility(View.GONE);
        showingAlbums = true;
        headerText.setText(getString(halloween.photo.editor.halloween.photo.frames.R.string.gallery_select_an_album));
        return false;
    }

    /**
     * Compares PhotoItem names ignoring case.
     */
    public class NameComparator implements Comparator<PhotoItem> {
        public int compare(PhotoItem a, PhotoItem b){
            return a.name.compareToIgnoreCase(b.name);
        }
    }
    /**
     * Orders images newest-folder-first by the last-modified time of the folder holding each image
     * file.
     */
    public class DateComparator implements Comparator<PhotoItem> {
        public int compare(PhotoItem a, PhotoItem b){
            android.net.Uri uri1 = android.net.Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, Long.toString(a.id));
            android.net.Uri uri2 = android.net.Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, Long.toString(b.id));

            // Each comparison resolves both ids through MediaStore content URIs, so sorting does
            // two path lookups per compare.
            ImagePathResolver resolver = new ImagePathResolver(activity);
            String filePath1 = resolver.getPathFromUri(uri1);
            String filePath2 = resolver.getPathFromUri(uri2);

            // Only the parent folder is compared, so two images in the same folder compare equal
            // and Collections.sort, being stable, keeps their order.
            File folder1 = new File(new File(filePath1).getParent());
            File folder2 = new File(new File(filePath2).getParent());

            // If either folder is missing the pair compares equal rather than being ordered.
            if(folder1.exists() && folder2.exists()){
                if(folder1.lastModified() > folder2.lastModified()){
                    return -1;
                }
                else if(folder1.lastModified() < folder2.lastModified()){
                    return 1;
                }
                else{
                    return 0;
                }
            }
            else{
                return 0;
            }
        }
    }
    /**
     * Returns album index in x and entry index in y for the first entry with this id, or null when
     * none has it.
     */
    public final Point findPhotoPosition(long id) {
        // Stops before the last entry, the summary list, whose items hold each bucket's newest
        // image id and would otherwise match too.
        for (int albumIndex = 0; albumIndex < albums.size() - 1; albumIndex++) {
            List<PhotoItem> photoItems = albums.get(albumIndex).entries;
            for (int photoIndex = 0; photoIndex < photoItems.size(); photoIndex++) {
                if (photoItems.get(photoIndex).id == id) {
                    return new Point(albumIndex, photoIndex);
                }
            }
        }
        return null;
    }
    /**
     * Counts only direct children that are files whose name ends, case-sensitively, with one of
     * UrlConstants.imageExtensions; subfolders are not entered and a missing path gives 0.
     */
    public long countImageFiles(File file) {
        if (!file.exists()) {
            return 0L;
        }

        File[] files = file.listFiles();
        long count = 0;
        // listFiles returns null for a path that is not a readable directory, which counts as 0.
        if (files != null && files.length > 0) {
            for (File child : files) {
                if (child.isFile()) {
                    boolean isImage = false;
                    for (String ext : UrlConstants.imageExtensions) {
                        if (child.getName().endsWith(ext)) {
                            isImage = true;
                            break;
                        }
                    }
                    if (isImage) {
                        count++;
                    }
                }
            }
        }
        return count;
    }
    /**
     * Groups every image row by bucket, keeps bucket order by first appearance, then appends the
     * summary entry and builds each bucket's PhotoItem list.
     */
    public final void loadAlbums() {
        albums = new ArrayList<>();

        List<Integer> albumIds = new ArrayList<>();
        PhotoAlbum allPhotosAlbum;

        String[] projection = new String[]{
                MediaStore.Images.Media._ID,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                MediaStore.Images.Media.BUCKET_ID,
                MediaStore.Images.Media._ID,
                MediaStore.Images.Media.ORIENTATION};

        // Rows come newest-modified first, so each bucket's first row is its newest image and ids
        // within a bucket run newest to oldest.
        Cursor cursor = context.getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection, null, null,
                MediaStore.Images.Media.DATE_MODIFIED + " DESC");

        if (cursor == null || !cursor.moveToFirst()) {
            // No cursor or no rows - still add the album-list entry, which stays empty.
            List<PhotoItem> photoItems = new ArrayList<>();
            // albums is still empty here, so this loop adds nothing and the summary entry below
            // gets an empty list.
            for (int ai = 0; ai < albums.size(); ai++) {
                photoItems.add(new PhotoItem(activity,
                        albums.get(ai).title,
                        albums.get(ai).ids.size() + "",
                        true,
                        albums.get(ai).timestamp,
                        albums.get(ai).indexes.get(0)));
            }

            albums.add(new PhotoAlbum());
            albums.get(albums.size() - 1).entries = photoItems;


            // With only the summary entry present, albums.size() - 1 is 0 and no bucket lists are
            // built.
            for (int i = 0; i < albums.size() - 1; i++) {
                albums.get(i).entries = buildAlbumPhotos(i);
            }
            if (cursor != null) {
                cursor.close();
            }
            return;
        }

        int albumTitleColumn = cursor.getColumnIndex(
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
        int albumIdColumn = cursor.getColumnIndex(
                MediaStore.Images.Media.BUCKET_ID);
        int imageIdColumn = cursor.getColumnIndex(
                MediaStore.Images.Media._ID);
        int orientationColumn = cursor.getColumnIndex(
                MediaStore.Images.Media.ORIENTATION);

        // albumIds and albums are appended together, so indexOf on albumIds gives the bucket's
        // index in albums.
        do {
            allPhotosAlbum = new PhotoAlbum();
            // The bucket id is kept in position and used only to detect repeats.
            allPhotosAlbum.position = cursor.getInt(albumIdColumn);
            if (!albumIds.contains(allPhotosAlbum.position)) {
                allPhotosAlbum.title = cursor.getString(albumTitleColumn);
                albumIds.add(allPhotosAlbum.position);
                // For a new bucket, timestamp holds the id of its newest image, which is also the
                // first element of ids.
                allPhotosAlbum.timestamp = cursor.getLong(imageIdColumn);
                allPhotosAlbum.ids.add(allPhotosAlbum.timestamp);
                albums.add(allPhotosAlbum);
            } else {
                // A repeated bucket id reuses the album made for its first row and only appends
                // this row's image id.
                allPhotosAlbum = albums.get(albumIds.indexOf(allPhotosAlbum.position));
                allPhotosAlbum.ids.add(cursor.getLong(imageIdColumn));
            }

            // Runs for every row, new bucket or not, so indexes stays the same length as ids and
            // aligned with it.
            allPhotosAlbum.indexes.add(cursor.getInt(orientationColumn));

        } while (cursor.moveToNext());
        cursor.close();

        // One summary item per bucket, built from its title, image count as text, the newest image
        // id and that image's orientation.
        List<PhotoItem> photoItems = new ArrayList<>();
        for (int ai = 0; ai < albums.size(); ai++) {
            photoItems.add(new PhotoItem(activity,
                    albums.get(ai).title,
                    albums.get(ai).ids.size() + "",
                    true,
                    albums.get(ai).timestamp,
                    albums.get(ai).indexes.get(0)));
        }

        // Added last so that every loop over real buckets can run to albums.size() - 1.
        albums.add(new PhotoAlbum());
        albums.get(albums.size() - 1).entries = photoItems;

        // Built after the summary entry is added; the bound excludes that entry.
        for (int i = 0; i < albums.size() - 1; i++) {
            albums.get(i).entries = buildAlbumPhotos(i);
        }
    }


    /**
     * Turns one bucket's ids and orientations into PhotoItems in the same order, so index i in
     * entries matches index i in ids.
     */
    public final List<PhotoItem> buildAlbumPhotos(int albumPosition) {
        ArrayList<PhotoItem> photoItems = new ArrayList<>();
        PhotoAlbum album = albums.get(albumPosition);
        List<Long> ids = album.ids;
        List<Integer> indexes = album.indexes;
        for (int i = 0; i < ids.size(); i++) {
            PhotoItem photoItem = new PhotoItem(
                    activity,
                    "",
                    "",
                    false,
                    ids.get(i),
                    indexes.get(i));
            photoItems.add(photoItem);
        }
        return photoItems;
    }

    /**
     * Gives the image grid a new adapter over the given list; onItemClick later reads
     * imageAdapter.items by grid position.
     */
    public final void showAlbumPhotos(List<PhotoItem> entries) {
        currentPhotos = entries;
        imageAdapter = new PhotoAdapter(getActivity(), context, entries, imageGridView, this);
        imageGridView.setAdapter(imageAdapter);
        imageGridView.setOnItemClickListener(this);

    }

    /**
     * Sorts the given list in place; order is passed only to the file-size comparator.
     */
    public static void sortPhotos(GalleryFragment fragment, int sortOption, ArrayList<PhotoItem> photoList, int order) {
        Objects.requireNonNull(fragment);
        Comparator<PhotoItem> comparator;
        // Option 0 sorts by name, 1 by file size, 2 by folder date; option values come from the
        // sort dialogs' listeners.
        switch (sortOption) {
            case 0:
                comparator = fragment.new NameComparator();
                break;
            case 1:
                comparator = new FileSizeComparator(fragment, order);
                break;
            case 2:
                comparator = fragment.new DateComparator();
                break;
            default:
                // Any other option leaves the list in its current order.
                return;
        }
        // Collections.sort is stable, so items that compare equal keep their current relative
        // order.
        Collections.sort(photoList, comparator);
    }


}
