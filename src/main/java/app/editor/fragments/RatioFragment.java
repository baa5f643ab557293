/*
 * Shows the editor's current image as a full-screen dialog so the user can re-frame it to an
 * aspect ratio over a blurred backdrop. Tapping a ratio in the horizontal list calls
 * onRatioSelected, which resizes the wrapper frame and centres it again in the root constraint
 * layout. The degree seek bar sets equal margins around the image inside that wrapper. On save,
 * after an interstitial closes, the wrapper is drawn into a bitmap, SaveRatioTask processes it off
 * the main thread, and the result goes to the editor activity before the dialog closes. A
 * connectivity receiver, registered in onCreateView and unregistered in onDestroyView, shows or
 * hides a blocking no-internet dialog.
 */
package app.editor.fragments;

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
import android.view.Display;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import ads.AdsManager;
import com.google.android.gms.ads.AdSize;
import app.config.RemoteConfig;
import app.editor.adapters.RatioAdapter;
import ads2.AdConfigLoader;
import app.editor.callbacks.ImageUtils;
import g.a.a.a.a.a.media.NoInternetHelper;
import app.editor.mode.EditMode;
import app.editor.network.ConnectivityReceiver;
import app.layout.ratio.AspectRatio;
import app.ui.WindowUtils;

import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.DialogFragment;

import halloween.photo.editor.halloween.photo.frames.activities.EditorActivity;
import halloween.photo.editor.halloween.photo.frames.utils.DegreeSeekBar;

public class RatioFragment extends DialogFragment implements RatioAdapter.RatioAdapterListener, ConnectivityReceiver.NetworkListener {


    /**
     * Declares no methods; the editorListener field holding it is only ever cast to
     * EditorActivity.
     */
    public interface RatioEditorListener {
    }



    /**
     * SaveRatioTask.onPostExecute casts this to EditorActivity, so it must hold that activity
     * before a save completes; any other implementer fails the cast.
     */
    public RatioEditorListener editorListener;

    /**
     * Both bitmaps are read only once, in onCreateView, so they must be assigned before the view
     * is created. onDestroyView recycles blurBitmap but only drops the reference to
     * originalBitmap.
     */
    public Bitmap originalBitmap,
            blurBitmap;
    public RecyclerView ratioList;

    public ImageView ratioImageView , blurView;
    /**
     * Holds the blurred backdrop and the inset image, and its on-screen size is the size of the
     * saved bitmap because save draws this view.
     */
    public FrameLayout frameWrapper;
    public ConstraintLayout rootLayout;
    public RelativeLayout loadingOverlay;
    public DegreeSeekBar degreeSeekBar;
    public Dialog noInternetDialog;
    public ConnectivityReceiver networkChangeReceiver;


        //banner
    public ShimmerFrameLayout shimmerBanner;
    public LinearLayout adContainer;

    /**
     * Builds a non-cancelable dialog whose only way out is a retry that finds a connection, or a
     * later connected broadcast. The window is non-focusable while show() attaches it, so the
     * immersive system UI flags are in place before it takes focus, and focus is given back right
     * after.
     */
    public void showNoInternetDialog() {
        noInternetDialog = new Dialog(requireActivity(), halloween.photo.editor.halloween.photo.frames.R.style.ThemeWithCorners);

        noInternetDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        WindowUtils.setSystemUiVisibility(noInternetDialog, View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
        noInternetDialog.setContentView(halloween.photo.editor.halloween.photo.frames.R.layout.dialog_no_internet);
        noInternetDialog.setCancelable(false);
        if (noInternetDialog.getWindow() != null) {
            noInternetDialog.getWindow().getAttributes().windowAnimations = halloween.photo.editor.halloween.photo.frames.R.style.DialogAnimationTransition;
        }
        final TextView retryButton = noInternetDialog.findViewById(halloween.photo.editor.halloween.photo.frames.R.id.btnRetry);
        NoInternetHelper.setupRetryButton(requireActivity(), retryButton);
        // Each tap posts its own check 1500 ms later, reading ConnectivityReceiver.isConnected()
        // at that moment rather than at tap time.
        retryButton.setOnClickListener(view -> {
            new Handler().postDelayed(() -> {
                if (ConnectivityReceiver.isConnected()) {
                    noInternetDialog.dismiss();
                    retryButton.setVisibility(View.GONE);
                } else {
                    retryButton.setVisibility(View.VISIBLE);
                }
            }, 1500);
        });
        noInternetDialog.show();
        noInternetDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

    /**
     * A new dialog is built only when none is showing, so repeated disconnected broadcasts do not
     * stack dialogs. Dismissal is skipped while the activity is finishing. Any exception, such as
     * requireActivity() failing once the fragment is detached, is printed and dropped.
     */
    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        try {
            if (!isConnected) {
                if ((noInternetDialog == null || !noInternetDialog.isShowing())) {
                    showNoInternetDialog();
                }
            } else {
                if (noInternetDialog != null && noInternetDialog.isShowing()) {
                    if (!requireActivity().isFinishing())
                        noInternetDialog.dismiss();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance, with its bitmap and listener fields, across configuration changes
        // instead of recreating it empty.
        setRetainInstance(true);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The dialog already exists at this point, so its window can take the entry and exit
        // animation.
        getDialog().getWindow().getAttributes().windowAnimations = halloween.photo.editor.halloween.photo.frames.R.style.DialogAnimation;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // requestFeature only works before the window has content, and inflating the layout here
        // comes before the dialog sets its content view.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        View rootView = inflater.inflate(halloween.photo.editor.halloween.photo.frames.R.layout.fragment_ratio, container, false);

        // Taps in the adapter come back through listener into onRatioSelected on this fragment.
        final RatioAdapter ratioAdapter = new RatioAdapter(true);
        ratioAdapter.listener = this;

        // Each registration here is paired with the unregisterReceiver call in onDestroyView.
        networkChangeReceiver = new ConnectivityReceiver(this);
        requireActivity().registerReceiver(networkChangeReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        //banner
        adContainer = rootView.findViewById(halloween.photo.editor.halloween.photo.frames.R.id.linear_ad);
        shimmerBanner = rootView.findViewById(halloween.photo.editor.halloween.photo.frames.R.id.shimmerBanner);
        loadingOverlay = rootView.findViewById(halloween.photo.editor.halloween.photo.frames.R.id.relative_layout_loading);
        // Stays hidden until SaveRatioTask calls setLoadingVisible(true).
        loadingOverlay.setVisibility(View.GONE);
        ratioList = rootView.findViewById(halloween.photo.editor.halloween.photo.frames.R.id.recyclerViewRatio);
        ratioList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        ratioList.setAdapter(ratioAdapter);
        degreeSeekBar = rootView.findViewById(halloween.photo.editor.halloween.photo.frames.R.id.seekbarOverlay);
        degreeSeekBar.setCenterTextColor(getResources().getColor(halloween.photo.editor.halloween.photo.frames.R.color.mainColor));
        degreeSeekBar.setTextColor(getResources().getColor(halloween.photo.editor.halloween.photo.frames.R.color.white));
        degreeSeekBar.setPointColor(getResources().getColor(halloween.photo.editor.halloween.photo.frames.R.color.white));
        // The seek bar's values from 0 to 50 are treated as dp in onScrolled.
        degreeSeekBar.setRange(0, 50);

   // Load banner ad
        AdsManager.loadBannerAd(
                requireActivity(), adContainer, shimmerBanner,
                AdConfigLoader.bannerId1, AdConfigLoader.bannerId2, AdConfigLoader.bannerId3,
                AdConfigLoader.showBannerRatio,
                AdSize.BANNER,
                null
        );
        degreeSeekBar.setScrollingListener(new DegreeSeekBar.ScrollingListener() {
            @Override
            public void onScrollEnded() {

            }
            @Override
            public void onScrollStarted() {

            }
            @Override
            public void onScrolled(int value) {
                // For example, value 10 on a display with density 3.0 gives 30 px on every side,
                // which shrinks the image inside the wrapper and lets more of the blur show.
                // ratioImageView is read when this callback runs, not when the listener is
                // registered.
                int margin = ImageUtils.dpToPx(getContext(), value);
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) ratioImageView.getLayoutParams();
                layoutParams.setMargins(margin, margin, margin, margin);
                ratioImageView.setLayoutParams(layoutParams);
            }
        });
        ratioImageView = rootView.findViewById(halloween.photo.editor.halloween.photo.frames.R.id.imageViewRatio); // Ratio Main Image view
        ratioImageView.setImageBitmap(originalBitmap);
        ratioImageView.setAdjustViewBounds(true);

        // size.x is the display width. The wrapper starts as a square of that width, for example
        // 1080 by 1080, until a ratio is chosen.
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        rootLayout = rootView.findViewById(halloween.photo.editor.halloween.photo.frames.R.id.constraintLayoutRatio);
        blurView = rootView.findViewById(halloween.photo.editor.halloween.photo.frames.R.id.imageViewBlur);
        blurView.setImageBitmap(blurBitmap);

        frameWrapper = rootView.findViewById(halloween.photo.editor.halloween.photo.frames.R.id.frameLayoutWrapper);
        frameWrapper.setLayoutParams(new ConstraintLayout.LayoutParams(size.x, size.x));
        // Connecting all four sides to the parent with zero margin centres the wrapper both ways
        // at whatever size its layout params give.
        final ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(rootLayout);
        constraintSet.connect(frameWrapper.getId(), ConstraintSet.TOP, rootLayout.getId(), ConstraintSet.TOP, 0);
        constraintSet.connect(frameWrapper.getId(), ConstraintSet.LEFT, rootLayout.getId(), ConstraintSet.LEFT, 0);
        constraintSet.connect(frameWrapper.getId(), ConstraintSet.BOTTOM, rootLayout.getId(), ConstraintSet.BOTTOM, 0);
        constraintSet.connect(frameWrapper.getId(), ConstraintSet.RIGHT, rootLayout.getId(), ConstraintSet.RIGHT, 0);
        constraintSet.applyTo(rootLayout);

        // close without saving
        rootView.findViewById(halloween.photo.editor.halloween.photo.frames.R.id.imageViewCloseRatio).setOnClickListener(view -> dismiss());

        // save changes
        rootView.findViewById(halloween.photo.editor.halloween.photo.frames.R.id.imageViewSaveRatio).setOnClickListener(view -> AdsManager.showInterstitialAd(
                requireActivity(),
                AdConfigLoader.showInterstitialRatio,
                RemoteConfig.getBoolean("showLoaderInAds", false),
                halloween.photo.editor.halloween.photo.frames.R.layout.ad_loader_dialog,
                RemoteConfig.getInt("adsLoaderTime", 1500),
                new AdsManager.InterstitialCallback() {
                    @Override
                    public void onInterstitialClosed() {
                        // Loads the next interstitial before the snapshot is taken, so a later
                        // save has an ad ready.
                        AdsManager.loadInterstitialAd(
                                requireActivity(),
                                AdConfigLoader.interstitialId1,
                                AdConfigLoader.interstitialId2,
                                AdConfigLoader.interstitialId3,
                                AdConfigLoader.interstitialTimer
                        );
                        // snapshot of the framed image
                        Bitmap bitmap = Bitmap.createBitmap(frameWrapper.getWidth(), frameWrapper.getHeight(), Bitmap.Config.ARGB_8888);
                        // The snapshot takes the wrapper exactly as laid out, with the blur, the
                        // margins and the image, at the wrapper's current pixel size.
                        frameWrapper.draw(new Canvas(bitmap));
                        new SaveRatioTask().execute(bitmap);
                    }
                }
        ));
        return rootView;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * With r = aspectRatio.getRatio(), the frame fills the available height when it fits the
     * screen width, and otherwise fills the width. For example, with a root height of 1500, a
     * screen width of 1080 and a taller-than-wide ratio with r = 0.75, the width 0.75 × 1500 =
     * 1125 is too wide, so the frame becomes 1080 by 1440. A wider ratio with r = 1.5 gives a
     * height of 720, which fits, so the frame becomes 1080 by 720. Equal width and height take the
     * second branch.
     */
    @Override
    public void onRatioSelected(final AspectRatio aspectRatio) {
        int[] newDimens;
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        // Read when the tap happens, so it reflects the root layout after measurement.
        int height = rootLayout.getHeight();
        if (aspectRatio.height > aspectRatio.width) {
            int width = (int) (aspectRatio.getRatio() * height);
            if (width < size.x) {
                newDimens = new int[]{width, height};
            } else {
                newDimens = new int[]{size.x, (int) (size.x / aspectRatio.getRatio())};
            }
        } else {
            int screenWideHeight = (int) (size.x / aspectRatio.getRatio());
            if (screenWideHeight > height) {
                newDimens = new int[]{(int) (aspectRatio.getRatio() * height), height};
            } else {
                newDimens = new int[]{size.x, screenWideHeight};
            }
        }
        // New LayoutParams carry no constraints, so the four connections below must be applied
        // again, or the wrapper would lose its centring.
        frameWrapper.setLayoutParams(new ConstraintLayout.LayoutParams(newDimens[0], newDimens[1]));
        final ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(rootLayout);
        constraintSet.connect(frameWrapper.getId(), ConstraintSet.TOP, rootLayout.getId(), ConstraintSet.TOP, 0);
        constraintSet.connect(frameWrapper.getId(), ConstraintSet.LEFT, rootLayout.getId(), ConstraintSet.LEFT, 0);
        constraintSet.connect(frameWrapper.getId(), ConstraintSet.BOTTOM, rootLayout.getId(), ConstraintSet.BOTTOM, 0);
        constraintSet.connect(frameWrapper.getId(), ConstraintSet.RIGHT, rootLayout.getId(), ConstraintSet.RIGHT, 0);
        constraintSet.applyTo(rootLayout);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Set in onStart so the window size and background apply each time the dialog becomes
            // visible.
            dialog.getWindow().setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        }
    }

    /**
     * Inner class, so it reaches this fragment's views, its listener and dismiss(). onPreExecute
     * and onPostExecute run on the main thread, and only doInBackground runs off it.
     */
    public class SaveRatioTask extends AsyncTask<Bitmap, Void, Bitmap> {
        @Override
        public void onPreExecute() {
            setLoadingVisible(true);
        }

        @Override
        public Bitmap doInBackground(Bitmap... params) {
            final Bitmap ratioBitmap = ImageUtils.processBitmap(params[0]);
            // The input snapshot is recycled here, so processBitmap must return a bitmap that
            // does not share it.
            params[0].recycle();
            params[0] = null;
            return ratioBitmap;
        }

        @Override
        public void onPostExecute(Bitmap bitmap) {
            setLoadingVisible(false);
            // Installs the processed bitmap as the editor's image, resets the edit mode to NONE
            // and refreshes the activity layout before closing this dialog.
            EditorActivity editorActivity = (EditorActivity) editorListener;
                editorActivity.photoEditorView.setImageSource(bitmap);
                editorActivity.currentMode = EditMode.NONE;
                editorActivity.updateLayout();
                dismiss();

        }
    }

    /**
     * FLAG_NOT_TOUCHABLE goes on the host activity's window and is cleared only by a later call
     * with false, so every true call needs a matching false call.
     */
    public void setLoadingVisible(boolean visible) {
        // Back cannot close the dialog while the ratio is saved.
        setCancelable(!visible);
        if (visible) {
            getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            loadingOverlay.setVisibility(View.VISIBLE);
        } else {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            loadingOverlay.setVisibility(View.GONE);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onCreateView.
        requireActivity().unregisterReceiver(networkChangeReceiver);
        if (blurBitmap != null) {
            // Only blurBitmap is recycled here, while originalBitmap is just released, so the
            // bitmap the caller passed in stays usable.
            blurBitmap.recycle();
            blurBitmap = null;
        }
        originalBitmap = null;
    }
}
