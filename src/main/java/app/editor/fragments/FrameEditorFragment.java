/*
 * Shows a full-screen dialog where a frame image sits over a solid colour or gradient background
 * with an adjustable margin, and saves the composed result back into the editor. onCreateView
 * builds the whole UI: a colour tab and a gradient tab that toggle two sideways lists, a seek bar
 * for the margin, a banner ad and the close and save buttons. Saving goes through an interstitial
 * ad, takes a snapshot of frameWrapper, processes it on a background thread in SaveFrameTask and
 * hands the result to the EditorActivity behind editorHost. A connectivity receiver registered in
 * onCreateView and unregistered in onDestroyView shows or hides a blocking no-internet dialog.
 */
package app.editor.fragments;

import androidx.fragment.app.DialogFragment;
import android.app.Dialog;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import ads.AdsManager;
import com.google.android.gms.ads.AdSize;
import app.config.RemoteConfig;
import ads2.AdConfigLoader;
import app.core.adapters.ColorAdapter;
import app.core.adapters.GradientAdapter;
import app.editor.mode.EditMode;
import app.editor.network.ConnectivityReceiver;
import app.editor.callbacks.ImageUtils;
import app.editor.state.AdCounter;

import halloween.photo.editor.halloween.photo.frames.activities.EditorActivity;
import halloween.photo.editor.halloween.photo.frames.utils.DegreeSeekBar;

public class FrameEditorFragment extends DialogFragment implements GradientAdapter.GradientListener, ColorAdapter.ColorListener, ConnectivityReceiver.NetworkListener {
    /**
     * Cast to EditorActivity when a save completes, so it must hold an EditorActivity before the
     * save button is used.
     */
    public EditorHost editorHost;
    public RecyclerView colorRecycler;
    public RecyclerView gradientRecycler;
    public View colorIndicator;
    public View gradientIndicator;
    public DegreeSeekBar overlaySeekBar;
    /**
     * Read once in onCreateView to fill frameImageView, so it must be assigned before the view is
     * created; onDestroyView drops the reference without recycling it.
     */
    public Bitmap frameBitmap;
    /**
     * Recycled and cleared in onDestroyView when set.
     */
    public Bitmap previewBitmap;
    public ImageView frameImageView;
    public ConstraintLayout frameConstraintLayout;
    public FrameLayout frameWrapper;
    public TextView colorTabText;
    public TextView gradientTabText;
    public Dialog noInternetDialog;
    public ConnectivityReceiver connectivityReceiver;
    public LinearLayout adContainer;
    public ShimmerFrameLayout adShimmer;
    public RelativeLayout loadingLayout;
    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // Sets the enter and exit animation style on the dialog's window, which exists by this
        // point.
        getDialog().getWindow().getAttributes().windowAnimations = halloween.photo.editor.halloween.photo.frames.R.style.DialogAnimation;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // A window feature must be requested before the window content is set.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // The dialog window also hides the status bar.
        getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Not attached to viewGroup here, because the DialogFragment places the returned view in
        // its own window.
        View root = layoutInflater.inflate(halloween.photo.editor.halloween.photo.frames.R.layout.fragment_frame, viewGroup, false);
        connectivityReceiver = new ConnectivityReceiver(this);
        // Registered on each view creation; onDestroyView unregisters it, so the two calls must
        // stay paired or the activity holds a stale receiver.
        requireActivity().registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        this.adContainer = root.findViewById(halloween.photo.editor.halloween.photo.frames.R.id.linear_ad);
        this.adShimmer = root.findViewById(halloween.photo.editor.halloween.photo.frames.R.id.shimmerBanner);
        this.loadingLayout = root.findViewById(halloween.photo.editor.halloween.photo.frames.R.id.relative_layout_loading);
        // The loading overlay starts hidden and is shown only by setLoadingVisible during a save.
        this.loadingLayout.setVisibility(View.GONE);

        RelativeLayout relativeLayoutColor = root.findViewById(halloween.photo.editor.halloween.photo.frames.R.id.relativeLayoutColor);
        RelativeLayout relativeLayoutGradient = root.findViewById(halloween.photo.editor.halloween.photo.frames.R.id.relativeLayoutGradient);
        this.colorIndicator = root.findViewById(halloween.photo.editor.halloween.photo.frames.R.id.ViewColor);
        this.gradientIndicator = root.findViewById(halloween.photo.editor.halloween.photo.frames.R.id.ViewGradient);
        this.colorTabText = root.findViewById(halloween.photo.editor.halloween.photo.frames.R.id.textViewColor);
        this.gradientTabText = root.findViewById(halloween.photo.editor.halloween.photo.frames.R.id.textViewGradient);

        this.gradientRecycler = root.findViewById(halloween.photo.editor.halloween.photo.frames.R.id.recyclerViewGradient);
        // Both picker lists scroll sideways and are not reversed.
        this.gradientRecycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        this.gradientRecycler.setAdapter(new GradientAdapter(getContext(), this));
        // Initially the colour list is shown and the gradient list hidden, matching the colour tab
        // being selected.
        this.gradientRecycler.setVisibility(View.GONE);

        this.colorRecycler = root.findViewById(halloween.photo.editor.halloween.photo.frames.R.id.recyclerViewColor);
        this.colorRecycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        this.colorRecycler.setAdapter(new ColorAdapter(getContext(), this));
        this.colorRecycler.setVisibility(View.VISIBLE);

        // Loads a banner into adContainer using three ad unit IDs and the frame-screen display
        // flag from AdConfigLoader, with the shimmer view as its placeholder.
        AdsManager.loadBannerAd(requireActivity(), adContainer,adShimmer,AdConfigLoader.bannerId1,AdConfigLoader.bannerId2,AdConfigLoader.bannerId3,AdConfigLoader.showBannerFrame, AdSize.BANNER, null);

        // Selecting the colour tab shows the colour list, hides the gradient list, whitens the
        // colour label, greys the gradient label and moves the indicator; the gradient tab below
        // does the mirror image.
        root.findViewById(halloween.photo.editor.halloween.photo.frames.R.id.relativeLayoutColor).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                colorRecycler.setVisibility(View.VISIBLE);
                gradientRecycler.setVisibility(View.GONE);
                colorTabText.setTextColor(getResources().getColor(halloween.photo.editor.halloween.photo.frames.R.color.white));
                gradientTabText.setTextColor(getResources().getColor(halloween.photo.editor.halloween.photo.frames.R.color.grayText));
                colorIndicator.setVisibility(View.VISIBLE);
                gradientIndicator.setVisibility(View.INVISIBLE);
            }
        });

        root.findViewById(halloween.photo.editor.halloween.photo.frames.R.id.relativeLayoutGradient).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                colorRecycler.setVisibility(View.GONE);
                colorTabText.setTextColor(getResources().getColor(halloween.photo.editor.halloween.photo.frames.R.color.grayText));
                gradientTabText.setTextColor(getResources().getColor(halloween.photo.editor.halloween.photo.frames.R.color.white));
                gradientRecycler.setVisibility(View.VISIBLE);
                colorIndicator.setVisibility(View.INVISIBLE);
                gradientIndicator.setVisibility(View.VISIBLE);
            }
        });

        this.overlaySeekBar = root.findViewById(halloween.photo.editor.halloween.photo.frames.R.id.seekbarOverlay);
        this.overlaySeekBar.setCenterTextColor(getResources().getColor(halloween.photo.editor.halloween.photo.frames.R.color.mainColor));
        this.overlaySeekBar.setTextColor(getResources().getColor(halloween.photo.editor.halloween.photo.frames.R.color.white));
        this.overlaySeekBar.setPointColor(getResources().getColor(halloween.photo.editor.halloween.photo.frames.R.color.white));
        // Limits the margin value to 0..50, the value that onScrolled receives.
        this.overlaySeekBar.setRange(0, 50);
        this.overlaySeekBar.setScrollingListener(new DegreeSeekBar.ScrollingListener() {
            @Override
            public void onScrolled(int value) {
                // The seek bar value becomes an equal margin around the frame image
                int margin = ImageUtils.dpToPx(getContext(), value);
                // frameImageView is assigned further down in this method; the listener only runs
                // after the view is built, so it is set by then.
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) frameImageView.getLayoutParams();
                // For example a value of 10 goes through ImageUtils.dpToPx and the same result is
                // used for the left, top, right and bottom margins, shrinking the frame evenly
                // toward the centre.
                layoutParams.setMargins(margin, margin, margin, margin);
                frameImageView.setLayoutParams(layoutParams);
            }

            @Override
            public void onScrollEnded() {
            }

            @Override
            public void onScrollStarted() {
            }
        });

        this.frameImageView = root.findViewById(halloween.photo.editor.halloween.photo.frames.R.id.imageViewFrame);
        // Shows nothing when frameBitmap was not set beforehand.
        this.frameImageView.setImageBitmap(this.frameBitmap);
        this.frameImageView.setAdjustViewBounds(true);
        Point point = new Point();
        getActivity().getWindowManager().getDefaultDisplay().getSize(point);

        this.frameConstraintLayout = root.findViewById(halloween.photo.editor.halloween.photo.frames.R.id.constraintLayoutFrame);
        this.frameWrapper = root.findViewById(halloween.photo.editor.halloween.photo.frames.R.id.frameLayoutWrapper);
        // Starts from the layout's current constraints and pins the wrapper's four edges to the
        // parent's four edges with zero margin, so the wrapper stays centred in the layout
        // whatever its size.
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(this.frameConstraintLayout);
        constraintSet.connect(this.frameWrapper.getId(), ConstraintSet.TOP, this.frameConstraintLayout.getId(), ConstraintSet.TOP, 0);
        constraintSet.connect(this.frameWrapper.getId(), ConstraintSet.LEFT, this.frameConstraintLayout.getId(), ConstraintSet.LEFT, 0);
        constraintSet.connect(this.frameWrapper.getId(), ConstraintSet.BOTTOM, this.frameConstraintLayout.getId(), ConstraintSet.BOTTOM, 0);
        constraintSet.connect(this.frameWrapper.getId(), ConstraintSet.RIGHT, this.frameConstraintLayout.getId(), ConstraintSet.RIGHT, 0);
        constraintSet.applyTo(this.frameConstraintLayout);

        root.findViewById(halloween.photo.editor.halloween.photo.frames.R.id.imageViewCloseFrame).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes without changing the editor image.
                dismiss();
            }
        });

        root.findViewById(halloween.photo.editor.halloween.photo.frames.R.id.imageViewSaveFrame).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentActivity activity = requireActivity();
                String showAds = AdConfigLoader.showInterstitialFrame;
                int adCounter = AdCounter.count;
                // Both values come from remote config with defaults: no loader and 1500 ms when
                // the keys are absent.
                boolean showLoader = RemoteConfig.getBoolean("showLoaderInAds", false);
                int adLoaderLayout = halloween.photo.editor.halloween.photo.frames.R.layout.ad_loader_dialog;
                int loaderTime = RemoteConfig.getInt("adsLoaderTime", 1500);
                AdsManager.InterstitialCallback callback = new AdsManager.InterstitialCallback() {
                    @Override
                    public void onInterstitialClosed() {
                        // Queues the next interstitial so one can be ready for a later save.
                        AdsManager.loadInterstitialAd(requireActivity(), AdConfigLoader.interstitialId1, AdConfigLoader.interstitialId2, AdConfigLoader.interstitialId3, AdConfigLoader.interstitialTimer);
                        SaveFrameTask task = new SaveFrameTask();
                        // Snapshot the framed image as currently drawn on screen
                        Bitmap bitmap = Bitmap.createBitmap(frameWrapper.getWidth(), frameWrapper.getHeight(), Bitmap.Config.ARGB_8888);
                        frameWrapper.draw(new Canvas(bitmap));
                        task.execute(bitmap);
                    }
                };
                // The snapshot and save start only from the callback's onInterstitialClosed, not
                // from this click directly.
                AdsManager.showInterstitialAd(activity, showAds, showLoader, adLoaderLayout, loaderTime, callback);

            }
        });
        return root;
    }

    /**
     * onPreExecute blocks input and shows the loader on the main thread, doInBackground processes
     * the snapshot off it, and onPostExecute unblocks input, pushes the result into the editor and
     * closes the dialog.
     */
    public class SaveFrameTask extends AsyncTask<Bitmap, Void, Bitmap> {
        @Override
        public Bitmap doInBackground(Bitmap[] bitmaps) {
            Bitmap result = ImageUtils.processBitmap(bitmaps[0]);
            // The snapshot is only needed as input, so its pixel memory is released as soon as
            // processBitmap returns and the array slot is cleared.
            bitmaps[0].recycle();
            bitmaps[0] = null;
            return result;
        }

        @Override
        public void onPostExecute(Bitmap bitmap) {
            // Undoes the touch block set in onPreExecute; this must run before dismiss so the
            // activity window does not stay untouchable.
            setLoadingVisible(false);
            // Throws ClassCastException if editorHost is not an EditorActivity, and a
            // NullPointerException on the next line if it is null.
            EditorActivity editorActivity = (EditorActivity) editorHost;
            editorActivity.photoEditorView.setImageSource(bitmap);
            // The edit mode is reset before updateLayout so the editor redraws with no mode
            // active.
            editorActivity.currentMode = EditMode.NONE;
            editorActivity.updateLayout();
            // The dialog closes only after the editor has the new image.
            dismiss();
        }

        @Override
        public void onPreExecute() {
            setLoadingVisible(true);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            // Full size on a black background. This is skipped when getDialog() is null.
            getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            // The black background fills any space the centred frame wrapper leaves empty.
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        }
    }

    /**
     * Toggles both cancelability and touch blocking together; true is set by
     * SaveFrameTask.onPreExecute and false by its onPostExecute.
     */
    public void setLoadingVisible(boolean visible) {
        // Back cannot close the dialog while the frame is saved.
        setCancelable(!visible);
        // While loading, the window ignores touches
        if (visible) {
            // Every show must be paired with a hide, or the window
            // stays unresponsive.
            getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            this.loadingLayout.setVisibility(View.VISIBLE);
            return;
        }
        // Clearing FLAG_NOT_TOUCHABLE restores touch input on the activity window.
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        this.loadingLayout.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Keeps this fragment instance, and so fields such as frameBitmap and editorHost, across
        // configuration changes instead of recreating it.
        this.setRetainInstance(true);
    }

    public void showNoInternetDialog() {
        // A new dialog is built on each call; onNetworkConnectionChanged calls this only when no
        // dialog is showing.
        noInternetDialog = new Dialog(requireActivity(), halloween.photo.editor.halloween.photo.frames.R.style.ThemeWithCorners);
        // The window is kept unfocusable until after show() and then made focusable again, so the
        // immersive system UI flags set below stay in effect when it appears.
        noInternetDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        app.ui.WindowUtils.setSystemUiVisibility(noInternetDialog, View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
        noInternetDialog.setContentView(halloween.photo.editor.halloween.photo.frames.R.layout.dialog_no_internet);
        // Back and outside taps cannot close it; only a successful retry or a reconnect event
        // does.
        noInternetDialog.setCancelable(false);
        if (noInternetDialog.getWindow() != null) {
            noInternetDialog.getWindow().getAttributes().windowAnimations = halloween.photo.editor.halloween.photo.frames.R.style.DialogAnimationTransition;
        }
        final TextView retryButton = noInternetDialog.findViewById(halloween.photo.editor.halloween.photo.frames.R.id.btnRetry);
        g.a.a.a.a.a.media.NoInternetHelper.setupRetryButton(requireActivity(), retryButton);
        // Any click listener set earlier on this view is replaced by this one.
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check waits 1500 ms after the tap, then dismisses and hides the button when
                // connected, or keeps the button visible so the user can try again.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (ConnectivityReceiver.isConnected()) {
                            noInternetDialog.dismiss();
                            retryButton.setVisibility(View.GONE);
                        } else {
                            retryButton.setVisibility(View.VISIBLE);
                        }
                    }
                }, 1500);
            }
        });
        noInternetDialog.show();
        // Made focusable again once the dialog is on screen.
        noInternetDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onCreateView.
        requireActivity().unregisterReceiver(connectivityReceiver);
        if (this.previewBitmap != null) {
            this.previewBitmap.recycle();
            this.previewBitmap = null;
        }
        this.frameBitmap = null;
    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        try {
            if (!isConnected) {
                // Shows a dialog only if none exists or the last one is no longer showing, so
                // repeated disconnect events do not stack dialogs.
                if (noInternetDialog == null || !noInternetDialog.isShowing()) {
                    showNoInternetDialog();
                }
            } else {
                // Dismisses only when the activity is not finishing; requireActivity throws when
                // the fragment is detached, and that exception is caught below along with any
                // other.
                if (noInternetDialog != null && noInternetDialog.isShowing()&&!requireActivity().isFinishing()) {
                    noInternetDialog.dismiss();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Declares no methods; its only use is as the type of editorHost.
     */
    public interface EditorHost {
    }

    @Override
    public void onColorSelected(int color) {
        // Replaces any gradient set earlier with a solid colour behind the frame.
        frameWrapper.setBackgroundColor(color);
    }

    @Override
    public void onGradientSelected(int[] colors) {
        // Replaces the wrapper's background with a drawable built from the chosen colour list by
        // GradientAdapter.drawable.
        frameWrapper.setBackground(GradientAdapter.drawable(colors));
    }
}
