/*
 * Shows a full-screen dialog with a bitmap behind a SplashSquareView, a horizontal list of frame
 * masks to choose from, and a banner ad. Before it is shown, backgroundBitmap, previewBitmap,
 * splashMode and host are set; host must be an EditorActivity. Saving first shows an interstitial.
 * Only after that closes is the splash view rendered over backgroundBitmap, passed to the
 * activity's photo editor, and the dialog dismissed. A connectivity receiver lives from
 * onCreateView to onDestroyView and shows or hides a no-internet dialog. Because the instance is
 * retained, the bitmaps are released only in onDestroy.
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
import app.editor.adapters.FrameAdapter;
import ads2.AdConfigLoader;
import g.a.a.a.a.a.media.NoInternetHelper;
import brush.FrameMaskData;
import app.editor.network.ConnectivityReceiver;
import app.editor.mode.EditMode;
import app.ui.WindowUtils;
import androidx.fragment.app.DialogFragment;
import app.animation.drawable.AppUtils;

import halloween.photo.editor.halloween.photo.frames.activities.EditorActivity;
import halloween.photo.editor.halloween.photo.frames.editor.SplashSquareView;

public class SketchSquareFragment extends DialogFragment implements
        FrameAdapter.FrameSelectListener, ConnectivityReceiver.NetworkListener
{

    /**
     * Created by showNoInternetDialog. onNetworkConnectionChanged checks it so that only one is
     * shown at a time.
     */
    public Dialog noInternetDialog;
    /**
     * Registered in onCreateView and unregistered in onDestroyView. Each new view registers a
     * fresh one.
     */
    public ConnectivityReceiver receiver;
    public SplashSquareView splashView;
    public FrameLayout frameContainer;
    public RecyclerView splashRecycler;

    public ImageView backgroundView;
    /**
     * Both bitmaps must be set before the view is created, because onCreateView reads them.
     * backgroundBitmap is also the base for createBitmap on save, and onDestroy recycles it.
     */
    public Bitmap backgroundBitmap, previewBitmap;
    public TextView titleView;
    public FrameMaskData splashMask;
    /**
     * When false, no preview bitmap, title text or default mask is applied, and the splash view
     * starts without a mask.
     */
    public boolean splashMode;
    public ViewGroup container;
    public LinearLayout adContainer;
    public ShimmerFrameLayout bannerShimmer;
    /**
     * Has no methods. The save path casts host to EditorActivity, so any other host fails with a
     * ClassCastException.
     */
    public interface EditorHost { }

    public EditorHost host;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Sets the enter and exit animation style on the dialog window.
        getDialog().getWindow().getAttributes().windowAnimations = halloween.photo.editor.halloween.photo.frames.R.style.DialogAnimation;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Window features must be requested before the dialog gets its content. The dialog's
        // content is not set yet at this point in onCreateView.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        View view = inflater.inflate(halloween.photo.editor.halloween.photo.frames.R.layout.fragment_square, container, false);
        this.container = container;

        receiver = new ConnectivityReceiver(this);
        // Must be balanced by the unregister in onDestroyView, or the activity leaks the receiver.
        requireActivity().registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        adContainer = view.findViewById(halloween.photo.editor.halloween.photo.frames.R.id.linear_ad);
        bannerShimmer = view.findViewById(halloween.photo.editor.halloween.photo.frames.R.id.shimmerBanner);

        backgroundView = view.findViewById(halloween.photo.editor.halloween.photo.frames.R.id.imageViewBackground);
        splashView = view.findViewById(halloween.photo.editor.halloween.photo.frames.R.id.splashView);
        frameContainer = view.findViewById(halloween.photo.editor.halloween.photo.frames.R.id.frame_layout);

        backgroundView.setImageBitmap(backgroundBitmap);

        titleView = view.findViewById(halloween.photo.editor.halloween.photo.frames.R.id.textViewTitle);


        // Loads a banner into adContainer using three unit ids. The shimmer view is passed in with
        // it, and the showBannerSketchSquare flag controls whether a banner is shown.
        AdsManager.loadBannerAd(
                requireActivity(),

                adContainer,
                bannerShimmer,

                AdConfigLoader.bannerId1,
                AdConfigLoader.bannerId2,
                AdConfigLoader.bannerId3,
                AdConfigLoader.showBannerSketchSquare,
                com.google.android.gms.ads.AdSize.BANNER,
                null
        );

        if (splashMode) {
            splashView.setImageBitmap(previewBitmap);
            titleView.setText("SKETCH SQ");

        }
        splashRecycler = view.findViewById(halloween.photo.editor.halloween.photo.frames.R.id.recyclerViewSplashSquare);
        splashRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        splashRecycler.setHasFixedSize(true);
        // A pick in this list comes back through setMaskFrame.
        splashRecycler.setAdapter(new FrameAdapter(getContext(), this));


        if (splashMode) {
            // Default mask and frame pair read from assets, so a splash is shown before any pick.
            Bitmap mask = AppUtils.loadAssetBitmap(getContext(), "frame/image_mask_1.webp");
            Bitmap frame = AppUtils.loadAssetBitmap(getContext(), "frame/image_frame_1.webp");
            splashMask = new FrameMaskData(mask, frame);
            splashView.setFrameMask(splashMask);

        }

        splashView.refreshDrawableState();
        // A hardware layer lets the masked splash view redraw without re-rendering its whole
        // content each frame.
        splashView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the title resets the splash mode to 0, shows the frame list again and
                // forces a redraw.
                splashView.setSplashMode(0);
                splashRecycler.setVisibility(View.VISIBLE);
                splashView.refreshDrawableState();
                splashView.invalidate();
            }
        });



        view.findViewById(halloween.photo.editor.halloween.photo.frames.R.id.imageViewSaveSplash).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saving waits for the interstitial: the render and hand-off run only inside
                // onInterstitialClosed.
                AdsManager.showInterstitialAd(
                        requireActivity(),
                        AdConfigLoader.showInterstitialSketchSquare,
                        app.config.RemoteConfig.getBoolean("showLoaderInAds", false),
                        halloween.photo.editor.halloween.photo.frames.R.layout.ad_loader_dialog,
                        app.config.RemoteConfig.getInt("adsLoaderTime", 1500),
                        new AdsManager.InterstitialCallback() {
                            @Override
                            public void onInterstitialClosed() {
                                // Preloads the next interstitial so a later save has one ready.
                                AdsManager.loadInterstitialAd(
                                        requireActivity(),
                                        AdConfigLoader.interstitialId1,
                                        AdConfigLoader.interstitialId2,
                                        AdConfigLoader.interstitialId3,
                                        AdConfigLoader.interstitialTimer
                                );
                                // Rendering happens before dismiss, while backgroundBitmap still holds
                                // pixels. onDestroy recycles it and sets it to null.
                                Bitmap finalSave = splashView.createBitmap(backgroundBitmap);
                                // Hands the rendered bitmap to the editor and returns it to no
                                // mode before closing.
                                EditorActivity activity = (EditorActivity) host;
                                activity.photoEditorView.setImageSource(finalSave);
                                activity.currentMode = EditMode.NONE;
                                dismiss();
                            }
                        }
                );
            }
        });
        view.findViewById(halloween.photo.editor.halloween.photo.frames.R.id.imageViewCloseSplash).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes without saving. The editor keeps its current image.
                dismiss();
            }
        });
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
    }



    /**
     * Unregisters the receiver here, pairing with onCreateView, because a retained fragment gets a
     * new view and a new receiver after each configuration change.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        requireActivity().unregisterReceiver(receiver);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs only on final destruction, since the instance is retained. It frees the splash
        // view's sticker and recycles the background bitmap, which must not be drawn afterwards.
        splashView.getSticker().release();
        if (backgroundBitmap != null) backgroundBitmap.recycle();
        backgroundBitmap = null;
        previewBitmap = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {

            // Set after super.onStart() so the window fills the screen. The opaque black background
            // replaces the window default.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // The dialog window is forced to full screen size.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        }
    }

    /**
     * Builds a new non-cancelable dialog each time it is called; only the retry button or a
     * returning connection closes it.
     */
    public void showNoInternetDialog() {

        noInternetDialog = new Dialog(requireActivity(), halloween.photo.editor.halloween.photo.frames.R.style.ThemeWithCorners);
        // The dialog is kept not focusable while show() runs so that showing it does not disturb
        // the immersive system UI flags. The flag is cleared afterwards so the dialog can take
        // input.
        noInternetDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        WindowUtils.setSystemUiVisibility(noInternetDialog, View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        noInternetDialog.setContentView(halloween.photo.editor.halloween.photo.frames.R.layout.dialog_no_internet);
        noInternetDialog.setCancelable(false);
        if (noInternetDialog.getWindow() != null) {
            noInternetDialog.getWindow().getAttributes().windowAnimations = halloween.photo.editor.halloween.photo.frames.R.style.DialogAnimationTransition;
        }
        TextView btnRetry = noInternetDialog.findViewById(halloween.photo.editor.halloween.photo.frames.R.id.btnRetry);
        NoInternetHelper.setupRetryButton(requireActivity(), btnRetry);

        btnRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Re-checks the connection 1500 ms after a tap. If connected, the dialog is
                // dismissed and the button hidden; otherwise the button stays visible for another
                // try.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (ConnectivityReceiver.isConnected()) {
                            noInternetDialog.dismiss();
                            btnRetry.setVisibility(View.GONE);
                        } else {
                            btnRetry.setVisibility(View.VISIBLE);
                        }
                    }
                }, 1500);
            }
        });
        noInternetDialog.show();
        noInternetDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance, with its bitmaps and host, across configuration changes.
        setRetainInstance(true);
    }


    @Override
    public void setMaskFrame(FrameMaskData item) {
        // Only the view holds the pick. splashMask keeps the default pair loaded in onCreateView.
        splashView.setFrameMask(item);
    }



    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        try {
            if (!isConnected) {

                if (noInternetDialog == null || !noInternetDialog.isShowing()) {
                showNoInternetDialog();
                }
            } else {
                if (noInternetDialog != null && noInternetDialog.isShowing()) {
                    if (!requireActivity().isFinishing()) {
                        noInternetDialog.dismiss();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
