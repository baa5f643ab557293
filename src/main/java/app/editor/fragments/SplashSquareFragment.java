/*
 * Runs a full-screen dialog where a splash view is composed over a background bitmap, with a
 * horizontal frame picker and a banner ad. The caller fills backgroundImage, splashImage and
 * isRestoring before showing it. onCreateView wires the views and a connectivity receiver, and
 * when restoring it applies the first asset mask and frame. Picks from the adapter reach the view
 * through setMaskFrame. Save goes through an interstitial, then renders the composite into the
 * hosting EditorActivity and dismisses. A dropped connection raises a non-cancelable dialog that
 * the receiver dismisses again once the network is back.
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

import java.util.ArrayList;

public class SplashSquareFragment extends DialogFragment implements FrameAdapter.FrameSelectListener, ConnectivityReceiver.NetworkListener
{

    /**
     * Cast to EditorActivity in the save callback, so it must be that activity when save is
     * tapped, or the cast throws.
     */
    public SplashSquareFragment.EditorHost host;
    public RecyclerView optionList;
    public FrameLayout frameLayout;
    public TextView titleText;
    public ImageView backgroundView;
    /**
     * Drawn behind the splash view and used as the base of the saved composite; recycled in
     * onDestroy, so the caller hands it over and must not use it afterwards.
     */
    public Bitmap backgroundImage;
    /**
     * Only shown when isRestoring is true; onDestroy just drops this reference and does not
     * recycle it.
     */
    public Bitmap splashImage;
    /**
     * Read only in onCreateView, where it decides whether the splash bitmap, title and first asset
     * frame are applied.
     */
    public boolean isRestoring;
    public SplashSquareView splashView;
    public ViewGroup container;
    /**
     * Filled only on restore from the first mask and frame assets; frames picked later are passed
     * to the view directly and do not update it.
     */
    public FrameMaskData maskFrame;
    /**
     * Stays null until the network first drops; replaced by a new dialog each time one must be
     * shown.
     */
    public Dialog noInternetDialog;
    /**
     * Registered in onCreateView and unregistered in onDestroyView, one registration for each view
     * lifetime.
     */
    public ConnectivityReceiver mNetworkReceiver;
    public LinearLayout adContainer;
    public ShimmerFrameLayout shimmerBanner;

    public SplashSquareFragment() {
        new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstance)
    {
        // No title bar, fullscreen window.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        View v = inflater.inflate(halloween.photo.editor.halloween.photo.frames.R.layout.fragment_square, container, false);
        this.container = container;
        // Built with this fragment as its listener, so connectivity changes come back through
        // onNetworkConnectionChanged.
        mNetworkReceiver = new ConnectivityReceiver(SplashSquareFragment.this);
        requireActivity().registerReceiver(mNetworkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        adContainer = v.findViewById(halloween.photo.editor.halloween.photo.frames.R.id.linear_ad);
        shimmerBanner = v.findViewById(halloween.photo.editor.halloween.photo.frames.R.id.shimmerBanner);
        backgroundView = v.findViewById(halloween.photo.editor.halloween.photo.frames.R.id.imageViewBackground);
        splashView = v.findViewById(halloween.photo.editor.halloween.photo.frames.R.id.splashView);

        frameLayout = v.findViewById(halloween.photo.editor.halloween.photo.frames.R.id.frame_layout);
        // backgroundImage has to be set before the view is created; a null bitmap leaves the image
        // view blank.
        backgroundView.setImageBitmap(backgroundImage);
        titleText = v.findViewById(halloween.photo.editor.halloween.photo.frames.R.id.textViewTitle);
        // Loads a banner using three ad unit ids and this screen's show flag from the ad config,
        // with the shimmer view as the placeholder while it loads.
        AdsManager.loadBannerAd(requireActivity(),
                adContainer, shimmerBanner,
                AdConfigLoader.bannerId1,
                AdConfigLoader.bannerId2,
                AdConfigLoader.bannerId3,
                AdConfigLoader.showBannerSaturationSquare,
                AdSize.BANNER,
                null);

        // The splash bitmap and fixed title are set only on restore; a fresh session keeps the
        // layout's defaults.
        if(isRestoring) {
            splashView.setImageBitmap(splashImage);
            titleText.setText("SPLASH SQ");
        }
        optionList = v.findViewById(halloween.photo.editor.halloween.photo.frames.R.id.recyclerViewSplashSquare);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        optionList.setLayoutManager(layoutManager);
        // The list's own size does not depend on its items, so setHasFixedSize lets it skip
        // relayout when they change.
        optionList.setHasFixedSize(true);
        // Passing this fragment as FrameSelectListener is what routes a tapped frame into
        // setMaskFrame.
        optionList.setAdapter(new FrameAdapter(getContext(), this));

        if(isRestoring) {
            // Loads the first mask and frame pair from assets so a restored session starts with a
            // frame in place.
            Bitmap imageMask = AppUtils.loadAssetBitmap(getContext(), "frame/image_mask_1.webp");
            Bitmap imageFrame = AppUtils.loadAssetBitmap(getContext(), "frame/image_frame_1.webp");
            maskFrame = new FrameMaskData(imageMask, imageFrame);
            splashView.setFrameMask(maskFrame);
        }
        splashView.refreshDrawableState();
        // Renders the splash view through a hardware layer, which the platform keeps cached until
        // the view is invalidated.
        splashView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        // The title acts as a reset: splash mode 0, the frame strip visible again and a forced
        // redraw.
        titleText.setOnClickListener(view -> {
            splashView.setSplashMode(0);
            optionList.setVisibility(View.VISIBLE);
            splashView.refreshDrawableState();
            splashView.invalidate();
        });
        v.findViewById(halloween.photo.editor.halloween.photo.frames.R.id.imageViewSaveSplash).setOnClickListener((View view) -> {

            int adCount = AdCounter.count;
            // The save waits for the interstitial; this screen's flag decides if it shows, a
            // remote flag can add a loader dialog for adsLoaderTime milliseconds (1500 by
            // default), and the save runs in onInterstitialClosed.
            AdsManager.showInterstitialAd(requireActivity(),
                    AdConfigLoader.showInterstitialSaturationSquare,
                    RemoteConfig.getBoolean("showLoaderInAds", false),
                    halloween.photo.editor.halloween.photo.frames.R.layout.ad_loader_dialog,
                    RemoteConfig.getInt("adsLoaderTime", 1500),
                    new AdsManager.InterstitialCallback() {
                        @Override
                        public void onInterstitialClosed() {
                            // Starts loading the next interstitial before this screen closes.
                            AdsManager.loadInterstitialAd(
                                    requireActivity(),
                                    AdConfigLoader.interstitialId1,
                                    AdConfigLoader.interstitialId2,
                                    AdConfigLoader.interstitialId3,
                                    AdConfigLoader.interstitialTimer
                            );
                            // Render before closing, because the teardown in onDestroy recycles
                            // backgroundImage and it can no longer be drawn.
                            Bitmap bitmap = splashView.createBitmap(backgroundImage);
                            EditorActivity activity = (EditorActivity) host;
                            activity.photoEditorView.setImageSource(bitmap);
                            // The editor takes the rendered bitmap and returns to mode NONE before
                            // this dialog is dismissed.
                            activity.currentMode = EditMode.NONE;
                            dismiss();
                        }
                    }
            );
        });

        // Closing discards the work; nothing is sent back to the host.
        v.findViewById(halloween.photo.editor.halloween.photo.frames.R.id.imageViewCloseSplash).setOnClickListener(view -> dismiss());
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
    }

    @Override
    public void onCreate(Bundle savedInstance)
    {
        super.onCreate(savedInstance);
        // A retained instance keeps the caller's bitmaps through configuration changes and only
        // reaches onDestroy when finally removed.
        setRetainInstance(true);
    }

    @Override
    public void onStart()
    {
        super.onStart();
        // The window is only resized to match parent in both directions and painted black when the
        // dialog exists.
        if(getDialog()!=null) {
            getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        }
    }

    @Override
    public void setMaskFrame(FrameMaskData mask){
        // Invoked through FrameSelectListener when a frame is picked; needs splashView, which
        // onCreateView assigns.
        splashView.setFrameMask(mask);
    }

    @Override
    public void onActivityCreated(Bundle savedInstance)
    {
        super.onActivityCreated(savedInstance);
        // Sets the dialog's enter and exit animation style before onStart shows the window.
        getDialog().getWindow().getAttributes().windowAnimations = halloween.photo.editor.halloween.photo.frames.R.style.DialogAnimation;
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Matches the register in onCreateView; a retained instance may rebuild its view many
        // times and registers again each time.
        requireActivity().unregisterReceiver(mNetworkReceiver);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Releases the sticker and recycles the background bitmap; since the instance is retained
        // this happens on final removal, not on rotation.
        splashView.getSticker().release();
        if(backgroundImage!=null)backgroundImage.recycle();
        backgroundImage=null;
        splashImage=null;
    }

    /**
     * Declares nothing; the save path needs host to be an EditorActivity.
     */
    public interface EditorHost{
    }

    public void showNoInternetDialog() {
        // A new dialog is built on each call; it is unfocusable while showing so the immersive
        // flags apply before it gains focus, and focus is restored right after show.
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
        // Back and outside taps cannot close it; only retry or a returning connection do.
        noInternetDialog.setCancelable(false);
        if (noInternetDialog.getWindow() != null) {
            noInternetDialog.getWindow().getAttributes().windowAnimations = halloween.photo.editor.halloween.photo.frames.R.style.DialogAnimationTransition;
        }
        TextView btnRetry = noInternetDialog.findViewById(halloween.photo.editor.halloween.photo.frames.R.id.btnRetry);
        NoInternetHelper.setupRetryButton(requireActivity(),btnRetry);
        // A tap waits 1500 ms on the main looper, then closes the dialog and hides the button if
        // connected, or keeps the button visible to try again.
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
        // requireActivity throws once the fragment is detached; such failures are printed instead
        // of propagated.
        try {
            if (!isConnected) {
                // Shows a dialog only when none is up, so repeated disconnect events do not stack
                // dialogs.
                if (noInternetDialog == null || !noInternetDialog.isShowing())
                    showNoInternetDialog();
            } else {
                if (noInternetDialog != null && noInternetDialog.isShowing()) {
                    // Leaves the dialog alone while the activity is finishing.
                    if (!requireActivity().isFinishing())
                        noInternetDialog.dismiss();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
