/*
 * Shows a full-screen dialog in which a splash view is composed over a background bitmap, with a
 * horizontal strip of frames to pick from and a banner ad. The host sets backgroundImage,
 * splashImage and isRestoring, then shows the fragment. onCreateView builds the views, registers a
 * connectivity receiver and, when restoring, applies the first mask and frame from assets. Frame
 * picks come back through setMaskFrame. Saving shows an interstitial, renders the composite and
 * hands it to the hosting EditorActivity before dismissing. Losing the network raises a blocking
 * no-internet dialog that closes when the connection returns.
 */
package app.editor.fragments;

import androidx.fragment.app.DialogFragment;
import android.app.Dialog;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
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
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.editor.adapters.FrameAdapter;
import ads2.AdConfigLoader;
import app.editor.mode.EditMode;
import brush.FrameMaskData;
import app.editor.network.ConnectivityReceiver;
import app.editor.state.AdCounter;
import g.a.a.a.a.a.media.NoInternetHelper;
import ads.AdsManager;
import com.google.android.gms.ads.AdSize;
import app.config.RemoteConfig;
import app.animation.drawable.AppUtils;
import app.ui.WindowUtils;

import halloween.photo.editor.halloween.photo.frames.activities.EditorActivity;
import halloween.photo.editor.halloween.photo.frames.editor.SplashSquareView;

public class SketchBackgroundFragment extends DialogFragment implements FrameAdapter.FrameSelectListener, ConnectivityReceiver.NetworkListener
{

    /**
     * Cast to EditorActivity when saving, so it must hold that activity before the save button is
     * used, or the cast throws.
     */
    public SketchBackgroundFragment.EditorHost host;
    public RecyclerView optionList;
    public FrameLayout frameLayout;
    public TextView titleText;
    public ImageView backgroundView;
    /**
     * Shown behind the splash view and passed to createBitmap on save; onDestroy only drops this
     * reference and does not recycle it.
     */
    public Bitmap backgroundImage;
    /**
     * Put into the splash view only when isRestoring is true, and recycled in onDestroy, so the
     * caller must not draw it after this fragment is destroyed.
     */
    public Bitmap splashImage;
    /**
     * onCreateView reads backgroundImage, splashImage and isRestoring, so set them before the view is
     * created.
     */
    public boolean isRestoring;
    public SplashSquareView splashView;
    public ViewGroup container;
    /**
     * Set only when restoring, from the first mask and frame assets; later picks from the adapter
     * go straight to the view through setMaskFrame and leave this field as it was.
     */
    public FrameMaskData maskFrame;
    /**
     * Null until the first disconnect; each disconnect with no dialog showing builds a fresh one
     * and stores it here for the showing check.
     */
    public Dialog noInternetDialog;
    /**
     * Registered in onCreateView and unregistered in onDestroyView, so each view lifetime holds
     * one registration.
     */
    public ConnectivityReceiver mNetworkReceiver;
    public LinearLayout adContainer;
    public ShimmerFrameLayout shimmerBanner;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstance)
    {
        // No title bar, fullscreen window.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        View v = inflater.inflate(halloween.photo.editor.halloween.photo.frames.R.layout.fragment_square, container, false);
        this.container = container;
        // The receiver is built with this fragment, so connectivity changes arrive in
        // onNetworkConnectionChanged; it is registered again each time the view is rebuilt.
        mNetworkReceiver = new ConnectivityReceiver(SketchBackgroundFragment.this);
        requireActivity().registerReceiver(mNetworkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        adContainer = v.findViewById(halloween.photo.editor.halloween.photo.frames.R.id.linear_ad);
        shimmerBanner = v.findViewById(halloween.photo.editor.halloween.photo.frames.R.id.shimmerBanner);
        backgroundView = v.findViewById(halloween.photo.editor.halloween.photo.frames.R.id.imageViewBackground);
        splashView = v.findViewById(halloween.photo.editor.halloween.photo.frames.R.id.splashView);

        frameLayout = v.findViewById(halloween.photo.editor.halloween.photo.frames.R.id.frame_layout);
        // backgroundImage must already be set here; a null bitmap just leaves the image view
        // empty.
        backgroundView.setImageBitmap(backgroundImage);
        titleText = v.findViewById(halloween.photo.editor.halloween.photo.frames.R.id.textViewTitle);

        // The banner gets three ad unit ids and this screen's show flag from the loaded ad config,
        // with the shimmer view passed as its placeholder.
        AdsManager.loadBannerAd(requireActivity(),
                adContainer, shimmerBanner,
                AdConfigLoader.bannerId1,
                AdConfigLoader.bannerId2,
                AdConfigLoader.bannerId3,
                AdConfigLoader.showBannerSketchSquareBackground,
                AdSize.BANNER,
                null);

        // Only a restored session brings a splash bitmap and the fixed title; otherwise both keep
        // what the layout defines.
        if(isRestoring) {
            splashView.setImageBitmap(splashImage);
            titleText.setText("SKETCH BG");
        }
        optionList = v.findViewById(halloween.photo.editor.halloween.photo.frames.R.id.recyclerViewSplashSquare);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        optionList.setLayoutManager(layoutManager);
        // setHasFixedSize lets the list skip relayout when its items change, since its own size
        // does not depend on them.
        optionList.setHasFixedSize(true);
        // The adapter receives this fragment as its FrameSelectListener, which is how a tapped
        // frame reaches setMaskFrame.
        optionList.setAdapter(new FrameAdapter(getContext(), this));

        if(isRestoring) {
            // Seeds the view with the first mask and frame pair from assets, so a restored session
            // opens with a frame already applied.
            Bitmap imageMask = AppUtils.loadAssetBitmap(getContext(), "frame/image_mask_1.webp");
            Bitmap imageFrame = AppUtils.loadAssetBitmap(getContext(), "frame/image_frame_1.webp");
            maskFrame = new FrameMaskData(imageMask, imageFrame);
            splashView.setFrameMask(maskFrame);
        }
        splashView.refreshDrawableState();
        // Draws the splash view into a hardware layer, which the platform caches between frames
        // until the view is invalidated.
        splashView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        // Tapping the title puts the view back in splash mode 0, shows the frame strip again and
        // forces a redraw.
        titleText.setOnClickListener(view -> {
            splashView.setSplashMode(0);
            optionList.setVisibility(View.VISIBLE);
            splashView.refreshDrawableState();
            splashView.invalidate();
        });
        v.findViewById(halloween.photo.editor.halloween.photo.frames.R.id.imageViewSaveSplash).setOnClickListener((View view) -> {

            int adCount = AdCounter.count;
            // Saving waits on the interstitial: the per-screen flag decides whether it shows, a
            // remote flag may add a loader dialog for adsLoaderTime milliseconds (1500 when
            // unset), and the save itself runs in onInterstitialClosed.
            AdsManager.showInterstitialAd(requireActivity(),
                    AdConfigLoader.showInterstitialSketchSquareBackground,
                    RemoteConfig.getBoolean("showLoaderInAds", false),
                    halloween.photo.editor.halloween.photo.frames.R.layout.ad_loader_dialog,
                    RemoteConfig.getInt("adsLoaderTime", 1500),
                    new AdsManager.InterstitialCallback() {
                        @Override
                        public void onInterstitialClosed() {
                            // Preloads the next interstitial before this fragment goes away.
                            AdsManager.loadInterstitialAd(
                                    requireActivity(),
                                    AdConfigLoader.interstitialId1,
                                    AdConfigLoader.interstitialId2,
                                    AdConfigLoader.interstitialId3,
                                    AdConfigLoader.interstitialTimer
                            );
                            // Must run before dismiss, because onDestroy releases the sticker and
                            // recycles splashImage, after which the composite can no longer be
                            // drawn.
                            Bitmap bitmap = splashView.createBitmap(backgroundImage);
                            EditorActivity activity = (EditorActivity) host;
                            activity.photoEditorView.setImageSource(bitmap);
                            // Handing the bitmap to the editor and resetting its mode to NONE ends
                            // this editing step before the dialog closes.
                            activity.currentMode = EditMode.NONE;
                            dismiss();
                        }
                    }
            );
        });

        // Close dismisses without writing anything back to the host.
        v.findViewById(halloween.photo.editor.halloween.photo.frames.R.id.imageViewCloseSplash).setOnClickListener(view -> dismiss());
        return v;
    }
    @Override
    public void onCreate(Bundle savedInstance)
    {
        super.onCreate(savedInstance);
        // Keeps this instance across configuration changes, so the bitmaps set by the host survive
        // and onDestroy runs only when the fragment is finally removed.
        setRetainInstance(true);
    }

    @Override
    public void onStart()
    {
        super.onStart();
        // Without a dialog the layout and black background are not applied.
        if(getDialog()!=null) {
            getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        }
    }
    @Override
    public void setMaskFrame(FrameMaskData mask){
        // Called through FrameSelectListener when the adapter reports a pick; splashView is
        // assigned in onCreateView, so a call before that fails.
        splashView.setFrameMask(mask);
    }

    @Override
    public void onActivityCreated(Bundle savedInstance)
    {
        super.onActivityCreated(savedInstance);
        // Sets the enter and exit animation style on the dialog window before onStart shows it.
        getDialog().getWindow().getAttributes().windowAnimations = halloween.photo.editor.halloween.photo.frames.R.style.DialogAnimation;
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Pairs with the registration in onCreateView; a retained instance can rebuild its view
        // several times, and each rebuild registers again.
        requireActivity().unregisterReceiver(mNetworkReceiver);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Frees the sticker and the splash bitmap; with the retained instance this runs on final
        // removal and not on rotation.
        splashView.getSticker().release();
        if(splashImage!=null)splashImage.recycle();
        splashImage=null;
        backgroundImage=null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

    }

    /**
     * Carries no methods; the save path relies on host being an EditorActivity.
     */
    public interface EditorHost{
    }

    public void showNoInternetDialog() {
        // Builds a new dialog on each call; the window stays unfocusable while it is shown so the
        // immersive flags below apply before it takes focus, and focus is given back after show.
        noInternetDialog = new Dialog(requireActivity(), halloween.photo.editor.halloween.photo.frames.R.style.ThemeWithCorners);
        noInternetDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        // Hide the system bars.
        WindowUtils.setSystemUiVisibility(noInternetDialog, View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        noInternetDialog.setContentView(halloween.photo.editor.halloween.photo.frames.R.layout.dialog_no_internet);
        // Not cancelable, so back and outside taps leave it up; only a retry or a restored
        // connection closes it.
        noInternetDialog.setCancelable(false);
        if (noInternetDialog.getWindow() != null) {
            noInternetDialog.getWindow().getAttributes().windowAnimations = halloween.photo.editor.halloween.photo.frames.R.style.DialogAnimationTransition;
        }
        TextView btnRetry = noInternetDialog.findViewById(halloween.photo.editor.halloween.photo.frames.R.id.btnRetry);
        NoInternetHelper.setupRetryButton(requireActivity(),btnRetry);
        // Each tap checks the connection 1500 ms later on the main looper; if connected the dialog
        // closes and the button hides, otherwise the button stays visible for another try.
        btnRetry.setOnClickListener(view -> new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (ConnectivityReceiver.isConnected()) {
                    //internet is connected
                    noInternetDialog.dismiss();
                    btnRetry.setVisibility(View.GONE);
                } else {
                    btnRetry.setVisibility(View.VISIBLE);
                }
            }
        }, 1500));
        noInternetDialog.show();
        noInternetDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }


    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        // requireActivity throws when the fragment is detached; that and any other failure here is
        // printed and not raised.
        try {
            if (!isConnected) {
                // Avoids stacking a second dialog when several disconnect events arrive in a row.
                if (noInternetDialog == null || !noInternetDialog.isShowing())
                    showNoInternetDialog();
            } else {
                if (noInternetDialog != null && noInternetDialog.isShowing()) {
                    // Skips dismissing while the activity is finishing.
                    if (!requireActivity().isFinishing())
                        noInternetDialog.dismiss();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
