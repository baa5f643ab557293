/*
 * Lets the user browse device photos grouped into folders, switch folders through a popup, or take
 * a new picture with the camera. onCreate builds the grid and folder adapters over the shared
 * directories list and starts a media loader whose callback refills that list; the grid shows the
 * folder chosen by the adapter's currentDirectoryIndex. onCreateView registers a connectivity
 * receiver that shows or dismisses a blocking no-internet dialog, and onDestroyView unregisters
 * it. A camera shot comes back through onActivityResult with request code 1 and is put at the head
 * of the first folder.
 */
package app.editor.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.ListPopupWindow;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.loader.app.LoaderManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.facebook.shimmer.ShimmerFrameLayout;

import app.editor.adapters.FolderListAdapter;
import app.editor.adapters.PhotoAdapter;
import ads2.AdConfigLoader;
import g.a.a.a.a.a.media.NoInternetHelper;
import app.editor.models.Photo;
import app.editor.models.PhotoFolder;
import app.editor.network.ConnectivityReceiver;
import app.editor.callbacks.ImageUtils;
import app.media.CameraHelper;
import app.media.MediaCursorLoader;
import app.media.FolderLoadCallback;
import ads.AdsManager;
import ads.log.AdLog;
import app.ui.WindowUtils;

import halloween.photo.editor.halloween.photo.frames.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PhotoPickerFragment extends Fragment implements ConnectivityReceiver.NetworkListener  {
    public static final int BASE_VALUE = 0;
    public LinearLayout adContainer;
    public ShimmerFrameLayout shimmerContainer;
    public Dialog noInternetDialog;
    public ConnectivityReceiver connectivityReceiver;

    /**
     * Paths passed in under "origin" and handed to the photo adapter.
     */
    public ArrayList<String> originalPhotos;
    /**
     * Both adapters hold this same list and the loader callback refills it in place, so it must be
     * changed in place and never replaced.
     */
    public List<PhotoFolder> directories;
    public RequestManager requestManager;
    public PhotoAdapter photoAdapter;
    public FolderListAdapter folderListAdapter;
    public ListPopupWindow folderPopup;
    /**
     * Span count of the photo grid, read from the "column" argument with a default of 4.
     */
    public int column;
    /**
     * Holds the path of the latest capture, which is saved and restored with the instance state.
     */
    public CameraHelper cameraHelper;
    
    /**
     * Pixels moved in a single scroll step above which image loading pauses.
     */
    public int scrollThreshold = 30;

    /**
     * Caps the popup at four rows. For example, 2 folders give 2 times the item height, 9 folders
     * give 4 times, and 0 folders give a height of 0.
     */
    public void updateDropDownHeight() {
        FolderListAdapter folderListAdapter = this.folderListAdapter;
        if (folderListAdapter != null) {
            int rows = 4;
            if (folderListAdapter.getCount() < 4) {
                rows = this.folderListAdapter.getCount();
            }
            ListPopupWindow listPopupWindow = this.folderPopup;
            if (listPopupWindow != null) {
                listPopupWindow.setHeight(getResources().getDimensionPixelOffset(R.dimen.picker_item_directory_height) * rows);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setRetainInstance(true);
        this.requestManager = Glide.with(this);
        this.directories = new ArrayList<>();
        // The fragment needs arguments, because getArguments() is dereferenced without a check.
        this.originalPhotos = getArguments().getStringArrayList("origin");
        this.column = getArguments().getInt("column", 4);
        boolean showCamera = getArguments().getBoolean("camera", true);
        getArguments().getBoolean("PREVIEW_ENABLED", true);
        this.photoAdapter = new PhotoAdapter(getActivity(), this.requestManager, this.directories, this.originalPhotos, this.column);
        this.photoAdapter.showCamera = showCamera;
        this.folderListAdapter = new FolderListAdapter(this.requestManager, this.directories);
        Bundle loaderArgs = new Bundle();
        // The "gif" argument reaches the loader as SHOW_GIF.
        loaderArgs.putBoolean("SHOW_GIF", getArguments().getBoolean("gif"));
        FragmentActivity activity = getActivity();
        FolderLoadCallback callback = new FolderLoadCallback() {
            @Override
            public final void onResult(List list) {
                PhotoPickerFragment.this.directories.clear();
                PhotoPickerFragment.this.directories.addAll(list);
                PhotoPickerFragment.this.photoAdapter.notifyDataSetChanged();
                PhotoPickerFragment.this.folderListAdapter.notifyDataSetChanged();
                PhotoPickerFragment.this.updateDropDownHeight();
            }
        };
        LoaderManager loaderManager = LoaderManager.getInstance(activity);
        MediaCursorLoader mediaCursorLoader = new MediaCursorLoader(activity, callback);
        // Uses loader id 0. initLoader reuses a loader that already exists with this id instead of
        // starting a new one.
        loaderManager.initLoader(0, loaderArgs, mediaCursorLoader);
        this.cameraHelper = new CameraHelper(getActivity());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        View root = layoutInflater.inflate(R.layout.fragment_photo_picker, viewGroup, false);
        RecyclerView recyclerView = root.findViewById(R.id.recycler_view_photos);

        // The receiver is registered in each onCreateView and unregistered in onDestroyView, so
        // each registration lasts one view lifetime.
        connectivityReceiver = new ConnectivityReceiver(PhotoPickerFragment.this);

        requireActivity().registerReceiver(
                connectivityReceiver,
                new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        );

        // Items may move between spans to close gaps.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(this.column, StaggeredGridLayoutManager.VERTICAL);
        
        // Items may move between spans to close gaps.
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        recyclerView.setAdapter(this.photoAdapter);
        
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        LinearLayout folderBar = root.findViewById(R.id.linear_layout_wrapper_folder);
        final ImageView arrowIcon = root.findViewById(R.id.image_view_icon);
        final TextView folderName = root.findViewById(R.id.text_view_folder);

        adContainer = root.findViewById(R.id.linear_ad);
        shimmerContainer = root.findViewById(R.id.shimmerBanner);

        this.folderPopup = new ListPopupWindow(getActivity(), null, R.attr.listPopupWindowStyle, 0);

        AdsManager.loadBannerAd(
                PhotoPickerFragment.this.requireActivity(),
                adContainer,
                shimmerContainer,
                AdConfigLoader.bannerId1,
                AdConfigLoader.bannerId2,
                AdConfigLoader.bannerId3,
                AdConfigLoader.showBannerPhotoPicker,
                com.google.android.gms.ads.AdSize.BANNER,
                null
        );

        // Resets the arrow icon however the popup closes, including outside taps.
        this.folderPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                arrowIcon.setImageResource(R.drawable.ic_arrow_up);
            }
        });


        // The popup is as wide as its parent and opens at the bottom of the folder bar.
        this.folderPopup.setWidth(ListPopupWindow.MATCH_PARENT);
        this.folderPopup.setAnchorView(folderBar);
        this.folderPopup.setAdapter(this.folderListAdapter);
        this.folderPopup.setModal(true);
        this.folderPopup.setDropDownGravity(Gravity.BOTTOM);

        this.folderPopup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                PhotoPickerFragment.this.folderPopup.dismiss();
                // The clicked position indexes directories directly, so the popup rows must stay
                // in the same order as that list. The grid then switches folders through
                // currentDirectoryIndex.
                folderName.setText(PhotoPickerFragment.this.directories.get(position).name);
                PhotoAdapter photoAdapter = PhotoPickerFragment.this.photoAdapter;
                photoAdapter.currentDirectoryIndex = position;
                photoAdapter.notifyDataSetChanged();
            }
        });

        this.photoAdapter.onCameraClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // If either permission is missing, nothing launches here.
                // onRequestPermissionsResult launches the camera later when request code 1 or 3
                // comes back granted with both permissions held.
                if (ImageUtils.hasCameraPermission(PhotoPickerFragment.this) && ImageUtils.hasStoragePermission(PhotoPickerFragment.this))
                    PhotoPickerFragment.this.launchCamera();

            }
        };

        folderBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap on the folder bar toggles the popup.
                if (PhotoPickerFragment.this.folderPopup.isShowing()) {
                    PhotoPickerFragment.this.folderPopup.dismiss();
                    arrowIcon.setImageResource(R.drawable.ic_arrow_up);
                } else if (!PhotoPickerFragment.this.getActivity().isFinishing()) {
                    PhotoPickerFragment.this.updateDropDownHeight();
                    arrowIcon.setImageResource(R.drawable.ic_arrow_up);
                    PhotoPickerFragment.this.folderPopup.show();
                }

            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                // Glide loads pause while a single scroll step moves more than 30 px. They resume
                // on slow steps or when idle, but only while the network is available.
                if (Math.abs(dy) > PhotoPickerFragment.this.scrollThreshold) {
                    PhotoPickerFragment.this.requestManager.pauseRequests();
                } else if (ImageUtils.isNetworkAvailable(PhotoPickerFragment.this.getActivity())) {
                    PhotoPickerFragment.this.requestManager.resumeRequests();
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Loads paused by a fast fling resume here once scrolling stops, if the network is
                // available.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && ImageUtils.isNetworkAvailable(PhotoPickerFragment.this.getActivity())) {
                    PhotoPickerFragment.this.requestManager.resumeRequests();
                }
            }
        });
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the registration in onCreateView. Without it the activity would keep a receiver
        // that points at this fragment.
        requireActivity().unregisterReceiver(connectivityReceiver);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Request code 1 is the one launchCamera uses.
        if (requestCode != 1) {
            return;
        }
        // When the capture is cancelled, nothing is scanned or added.
        if (resultCode == Activity.RESULT_OK) {
            if (this.cameraHelper == null) {
                this.cameraHelper = new CameraHelper(getActivity());
            }
            this.cameraHelper.scanMediaFile();
            // With no folders loaded, the shot is not added to the list. Otherwise it goes first
            // in folder 0 and becomes that folder's cover.
            if (this.directories.size() > 0) {
                String photoPath = this.cameraHelper.imagePath;
                PhotoFolder photoFolder = this.directories.get(0);
                // The photo's id is the path's hash code, so equal paths give equal ids.
                photoFolder.photos.add(0, new Photo(photoPath.hashCode(), photoPath));
                photoFolder.cover = photoPath;
                this.photoAdapter.notifyDataSetChanged();
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle bundle) {
        super.onSaveInstanceState(bundle);

        if (bundle != null) {
            // cameraHelper is created in onCreate, so it exists by the time state is saved.
            String imagePath = this.cameraHelper.imagePath;
            if (imagePath != null) {
                bundle.putString("mCurrentPhotoPath", imagePath);
            }
        }

    }

    @Override
    public void onViewStateRestored(@Nullable Bundle bundle) {
        super.onViewStateRestored(bundle);

        // Restores the capture path, so that a result arriving after recreation still finds the
        // file.
        if (bundle != null && bundle.containsKey("mCurrentPhotoPath")) {
            this.cameraHelper.imagePath = bundle.getString("mCurrentPhotoPath");
        }

    }

    /**
     * The dialog cannot be cancelled. It closes only through a retry that finds a connection, or
     * through onNetworkConnectionChanged(true).
     */
    public void showNoInternetDialog() {

        noInternetDialog = new Dialog(requireActivity(), R.style.ThemeWithCorners);
        // FLAG_NOT_FOCUSABLE keeps the window non-focusable while show() runs. It is cleared after show() so
        // the dialog can take input.
        noInternetDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        WindowUtils.setSystemUiVisibility(noInternetDialog, View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
        noInternetDialog.setContentView(R.layout.dialog_no_internet);
        noInternetDialog.setCancelable(false);

        if (noInternetDialog.getWindow() != null)
            noInternetDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationTransition;

        final TextView retryButton = noInternetDialog.findViewById(R.id.btnRetry);
        NoInternetHelper.setupRetryButton(requireActivity(), retryButton);
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Waits 1500 ms before checking the connection. If it is still offline, the button
                // stays visible for another try.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (ConnectivityReceiver.isConnected()) {
                            noInternetDialog.dismiss();
                            retryButton.setVisibility(View.GONE);
                        } else
                            retryButton.setVisibility(View.VISIBLE);
                    }
                }, 1500);
            }
        });

        noInternetDialog.show();
        noInternetDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        // Exceptions such as requireActivity failing on a detached fragment are printed instead of
        // thrown to the receiver.
        try {
            if (!isConnected) {
                // Keeps a second dialog from stacking on one that is already showing.
                if (noInternetDialog == null || !noInternetDialog.isShowing()) {
                    showNoInternetDialog();
                }
            } else {
                if (noInternetDialog != null && noInternetDialog.isShowing() && !requireActivity().isFinishing()) {
                    noInternetDialog.dismiss();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The first result must be granted, and both permissions are checked again, before the
        // camera opens.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && (requestCode == 1 || requestCode == 3) && ImageUtils.hasStoragePermission(this) && ImageUtils.hasCameraPermission(this)) {
            launchCamera();
        }
    }

    public void launchCamera() {
        try {

            // Request code 1 is the code onActivityResult matches. Failure to build the intent and
            // the lack of any app to handle it are each reported without crashing.
            startActivityForResult(this.cameraHelper.createCaptureIntent(), 1, null);

        } catch (IOException e) {
            e.printStackTrace();
        } catch (ActivityNotFoundException e) {
            AdLog.log("PhotoPickerFragment", "No Activity Found to handle Intent" + e);
        }
    }
}
