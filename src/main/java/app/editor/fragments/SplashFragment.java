/*
 * Places a splash image inside a frame mask over a background bitmap, as a full-screen dialog
 * where the user picks masks from a horizontal list. In splash mode, onCreateView shows
 * splashBitmap and loads a default mask and frame from assets. FrameAdapter then calls
 * setMaskFrame for each pick. On save, after an interstitial closes, splashView renders onto
 * backgroundBitmap and the result goes to the editor activity. A connectivity receiver shows or
 * hides a blocking no-internet dialog while the view exists.
 */
package app.editor.fragments;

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

import ads.AdsManager;
import app.animation.drawable.AppUtils;
import com.google.android.gms.ads.AdSize;
import app.config.RemoteConfig;
import app.editor.adapters.FrameAdapter;
import ads2.AdConfigLoader;
import brush.FrameMaskData;
import g.a.a.a.a.a.media.NoInternetHelper;
import app.editor.mode.EditMode;
import app.editor.network.ConnectivityReceiver;
import app.ui.WindowUtils;

import androidx.fragment.app.DialogFragment;

import halloween.photo.editor.halloween.photo.frames.activities.EditorActivity;
import halloween.photo.editor.halloween.photo.frames.editor.SplashSquareView;

public class SplashFragment extends DialogFragment implements FrameAdapter.FrameSelectListener, ConnectivityReceiver.NetworkListener {

    public ViewGroup container;

    public ImageView backgroundView;

    /**
     * backgroundBitmap fills backgroundView and is the base passed to splashView.createBitmap on
     * save. splashBitmap is only used in splash mode and is recycled in onDestroy.
     */
    public Bitmap backgroundBitmap, splashBitmap;

    public SplashSquareView splashView;

    public RecyclerView splashList;

    /**
     * Holds only the default mask built from assets; masks picked from the list go straight to
     * splashView without updating this field.
     */
    public  FrameMaskData maskFrame;

    /**
     * Read twice in onCreateView. When it is false, no splash bitmap or default mask is set and
     * the title keeps its layout text.
     */
    public boolean splashMode;

    public TextView titleText;
    public FrameLayout frameLayout;

    public Dialog noInternetDialog;
    public ConnectivityReceiver networkChangeReceiver;

    //banner
    public ShimmerFrameLayout shimmerBanner;
    public LinearLayout adContainer;

    /**
     * Same dialog as on the ratio screen: non-cancelable, non-focusable until shown so the
     * immersive flags stay in place, and a retry that checks connectivity again 1500 ms after each
     * tap.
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
     * Builds a dialog only when none is showing, and skips dismissal while the activity is
     * finishing. Exceptions, such as a detached fragment in requireActivity(), are printed and
     * dropped.
     */
    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        try {
            if (!isConnected) {
                if ((noInternetDialog == null || !noInternetDialog.isShowing()) ) {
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
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onCreateView, so each view lifetime holds exactly one
        // registered receiver.
        requireActivity().unregisterReceiver(networkChangeReceiver);
    }

    @Override
    public void onDestroy() {
        // Runs in onDestroy rather than onDestroyView, so with retained instances the sticker and
        // splashBitmap survive a recreated view. backgroundBitmap is only dereferenced, not
        // recycled.
        super.onDestroy();
        splashView.getSticker().release();
        if (splashBitmap != null)
            splashBitmap.recycle();
        splashBitmap = null;
        backgroundBitmap = null;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);
        getDialog().getWindow().getAttributes().windowAnimations = halloween.photo.editor.halloween.photo.frames.R.style.DialogAnimation;


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Must come before the dialog's content is set, which is why it comes first, ahead of
        // inflation.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        View rootView = inflater.inflate(halloween.photo.editor.halloween.photo.frames.R.layout.fragment_square,container,false);
        this.container = container;
        networkChangeReceiver = new ConnectivityReceiver(this);
        requireActivity().registerReceiver(networkChangeReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        //banner
        adContainer = rootView.findViewById(halloween.photo.editor.halloween.photo.frames.R.id.linear_ad);
        shimmerBanner = rootView.findViewById(halloween.photo.editor.halloween.photo.frames.R.id.shimmerBanner);
        backgroundView = rootView.findViewById(halloween.photo.editor.halloween.photo.frames.R.id.imageViewBackground);
        splashView = rootView.findViewById(halloween.photo.editor.halloween.photo.frames.R.id.splashView);
        frameLayout = rootView.findViewById(halloween.photo.editor.halloween.photo.frames.R.id.frame_layout);

        backgroundView.setImageBitmap(backgroundBitmap);
        titleText = rootView.findViewById(halloween.photo.editor.halloween.photo.frames.R.id.textViewTitle);

        // Load banner ad
        AdsManager.loadBannerAd(
                requireActivity(), adContainer, shimmerBanner,
                AdConfigLoader.bannerId1, AdConfigLoader.bannerId2, AdConfigLoader.bannerId3,
                AdConfigLoader.showBannerSaturationSquareBackground,
                AdSize.BANNER,
                null
        );
        if (splashMode) {
            splashView.setImageBitmap(splashBitmap);
            titleText.setText("SPLASH BG");
        }

        splashList = rootView.findViewById(halloween.photo.editor.halloween.photo.frames.R.id.recyclerViewSplashSquare);
        splashList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // The list's own size does not depend on its items, so adapter changes skip a relayout of
        // the RecyclerView.
        splashList.setHasFixedSize(true);
        splashList.setAdapter(new FrameAdapter(getContext(), this));

        if (splashMode) {
            // The assignment stores the asset-loaded mask in maskFrame and passes the same object
            // to the view.
            splashView.setFrameMask(maskFrame = new FrameMaskData(
                    AppUtils.loadAssetBitmap(getContext(), "frame/image_mask_1.webp"),
                    AppUtils.loadAssetBitmap(getContext(), "frame/image_frame_1.webp")));
        }

        splashView.refreshDrawableState();
        // A hardware layer makes the view draw through the GPU instead of redrawing in software.
        splashView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // Tapping the title sets splash mode 0 on the view, brings back the mask list, then
        // invalidates so the view redraws with the new mode.
        titleText.setOnClickListener(view -> {
            splashView.setSplashMode(0);
            splashList.setVisibility(View.VISIBLE);
            splashView.refreshDrawableState();
            splashView.invalidate();
        });

        rootView.findViewById(halloween.photo.editor.halloween.photo.frames.R.id.imageViewSaveSplash).setOnClickListener(view ->
                AdsManager.showInterstitialAd(
                requireActivity(),
                AdConfigLoader.showInterstitialSaturationSquareBackground,
                RemoteConfig.getBoolean("showLoaderInAds", false),
                halloween.photo.editor.halloween.photo.frames.R.layout.ad_loader_dialog,
                RemoteConfig.getInt("adsLoaderTime", 1500),
                new AdsManager.InterstitialCallback() {
                    @Override
                    public void onInterstitialClosed() {
                        AdsManager.loadInterstitialAd(
                                requireActivity(),
                                AdConfigLoader.interstitialId1,
                                AdConfigLoader.interstitialId2,
                                AdConfigLoader.interstitialId3,
                                AdConfigLoader.interstitialTimer
                        );
                        // Unlike the ratio screen, the composite is built on the main thread and
                        // the activity layout is not refreshed, just given the new image with the
                        // edit mode set to NONE.
                        Bitmap bitmap = splashView.createBitmap(backgroundBitmap);
                        // Only works when editorListener holds the EditorActivity; any other
                        // implementer fails this cast.
                        EditorActivity editorActivity = (EditorActivity) editorListener;
                        editorActivity.photoEditorView.setImageSource(bitmap);
                        editorActivity.currentMode = EditMode.NONE;
                        dismiss();
                    }
                }
        ));
        rootView.findViewById(halloween.photo.editor.halloween.photo.frames.R.id.imageViewCloseSplash).setOnClickListener(view -> dismiss());
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) { }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT);
            // Opaque black behind the full-screen dialog, as on the ratio screen.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        }
    }

    /**
     * FrameAdapter calls this with each mask the user picks, and it replaces the mask on the view
     * directly.
     */
    @Override
    public void setMaskFrame(FrameMaskData maskFrame) {
        splashView.setFrameMask(maskFrame);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the bitmaps, mode flag and listener across configuration changes. This also means
        // onDestroy runs only on a real teardown.
        setRetainInstance(true);
     }

    /**
     * Declares no methods; the editorListener field is used only through a cast to EditorActivity
     * when saving.
     */
    public interface SplashEditorListener {
    }

    public SplashEditorListener editorListener;


}
