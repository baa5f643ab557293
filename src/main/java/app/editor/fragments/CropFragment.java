/*
 * A full-screen dialog lets the user crop, rotate and flip a bitmap and pick an aspect ratio, then
 * hands the cropped bitmap to a callback. The caller sets sourceBitmap and callback before the
 * view is built. onCreateView wires the ratio list, the edit buttons and a banner ad, and
 * registers a connectivity receiver that onDestroyView unregisters. Saving first goes through an
 * interstitial ad; when AdsManager reports it closed, SaveCropTask shows the loader, crops off the
 * UI thread, delivers the result and dismisses. Network changes raise or clear a non-cancelable
 * no-internet dialog.
 */
package app.editor.fragments;

import android.app.Dialog;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.isseiaoki.simplecropview.CropImageView;

import ads.AdsManager;
import app.editor.adapters.RatioAdapter;
import ads2.AdConfigLoader;
import g.a.a.a.a.a.media.NoInternetHelper;
import app.editor.network.ConnectivityReceiver;
import app.layout.ratio.AspectRatio;
import androidx.fragment.app.DialogFragment;

public class CropFragment extends DialogFragment implements RatioAdapter.RatioAdapterListener,
        ConnectivityReceiver.NetworkListener {

    /**
     * Looked up in onCreateView and again in onViewCreated from the same inflated view; the ratio,
     * rotate and flip handlers and SaveCropTask all act on this one instance.
     */
    public CropImageView cropView;
    /**
     * Must be assigned before the view is created, because onViewCreated hands it to cropView.
     */
    public Bitmap sourceBitmap;

    public RelativeLayout loadingLayout;
    /**
     * Invoked without a null check in SaveCropTask.onPostExecute, so it must be set before any
     * save finishes.
     */
    public CropCallback callback;
    /**
     * Null until the first disconnect; each disconnect seen while no dialog is showing replaces it
     * with a new Dialog.
     */
    public  Dialog noInternetDialog;
    /**
     * Registered in onCreateView and unregistered in onDestroyView, so each view creation is
     * paired with exactly one unregister.
     */
    public ConnectivityReceiver connectivityReceiver;

    public LinearLayout adContainer;
    public ShimmerFrameLayout shimmerLayout;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getDialog() is dereferenced directly, so this relies on the fragment being shown as a
        // dialog.
        getDialog().getWindow().getAttributes().windowAnimations = halloween.photo.editor.halloween.photo.frames.R.style.DialogAnimation;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // requestFeature has to run before the dialog's content is set, which is why it comes
        // first here.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        View view = inflater.inflate(halloween.photo.editor.halloween.photo.frames.R.layout.fragment_crop, container, false);
        connectivityReceiver = new ConnectivityReceiver(this);
        requireActivity().registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        RatioAdapter mRatioAdapter = new RatioAdapter();
        // Without this listener, taps in the ratio list would never reach onRatioSelected.
        mRatioAdapter.listener = this;

        RecyclerView mRecyclerView = view.findViewById(halloween.photo.editor.halloween.photo.frames.R.id.recycler_view_ratio);
        mRecyclerView.setLayoutManager(
                new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mRecyclerView.setAdapter(mRatioAdapter);

        cropView = view.findViewById(halloween.photo.editor.halloween.photo.frames.R.id.crop_image_view);
        // Starts in free mode, the same mode the 10:10 ratio entry selects.
        cropView.setCropMode(CropImageView.CropMode.FREE);

        adContainer = view.findViewById(halloween.photo.editor.halloween.photo.frames.R.id.linear_ad);
        shimmerLayout = view.findViewById(halloween.photo.editor.halloween.photo.frames.R.id.shimmerBanner);
        // Passes three banner unit ids and the showBannerCrop switch from AdConfigLoader; the
        // shimmer layout is handed over alongside the container that receives the ad.
        AdsManager.loadBannerAd(
                requireActivity(),
                adContainer,
                shimmerLayout,
                AdConfigLoader.bannerId1,
                AdConfigLoader.bannerId2,
                AdConfigLoader.bannerId3,
                AdConfigLoader.showBannerCrop,
                com.google.android.gms.ads.AdSize.BANNER,
                null
        );

        View relativeLayoutRotate = view.findViewById(halloween.photo.editor.halloween.photo.frames.R.id.relativeLayoutRotate);
        relativeLayoutRotate.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // ROTATE_M90D turns the image 90 degrees counter-clockwise; the next button uses
                // ROTATE_90D for clockwise.
                cropView.rotateImage(CropImageView.RotateDegrees.ROTATE_M90D);
            }
        });

        View relativeLayoutRotate90 = view.findViewById(halloween.photo.editor.halloween.photo.frames.R.id.relativeLayouRotate90);
        relativeLayoutRotate90.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                cropView.rotateImage(CropImageView.RotateDegrees.ROTATE_90D);
            }
        });

        View relativeLayoutVFlip = view.findViewById(halloween.photo.editor.halloween.photo.frames.R.id.relativeLayoutVFlip);
        relativeLayoutVFlip.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                app.ui.FlipHelper.flip(cropView, app.ui.FlipHelper.FlipDirection.VERTICAL);
            }
        });

        View relativeLayoutHFlip = view.findViewById(halloween.photo.editor.halloween.photo.frames.R.id.relativeLayoutHFlip);
        relativeLayoutHFlip.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                app.ui.FlipHelper.flip(cropView, app.ui.FlipHelper.FlipDirection.HORIZONTAL);
            }
        });

        view.findViewById(halloween.photo.editor.halloween.photo.frames.R.id.imageViewSaveCrop).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The crop only starts inside onInterstitialClosed, so saving depends on
                // AdsManager calling it. The loader flag defaults to false and the loader time to
                // 1500 when remote config has no value.
                AdsManager.showInterstitialAd(
                        requireActivity(),
                        AdConfigLoader.showInterstitialCrop,
                        app.config.RemoteConfig.getBoolean("showLoaderInAds",  false),
                        halloween.photo.editor.halloween.photo.frames.R.layout.ad_loader_dialog,
                        app.config.RemoteConfig.getInt("adsLoaderTime",  1500),
                        new AdsManager.InterstitialCallback() {
                            @Override
                            public void onInterstitialClosed() {

                                // The next interstitial is requested before the save starts.
                                AdsManager.loadInterstitialAd(
                                        requireActivity(),
                                        AdConfigLoader.interstitialId1,
                                        AdConfigLoader.interstitialId2,
                                        AdConfigLoader.interstitialId3,
                                        AdConfigLoader.interstitialTimer
                                );
                                new SaveCropTask().execute();
                            }
                        }

                );
            }
        });

        loadingLayout = view.findViewById(halloween.photo.editor.halloween.photo.frames.R.id.relative_layout_loading);
        // Hidden until showLoader(true) runs at the start of a save.
        loadingLayout.setVisibility(View.GONE);

        view.findViewById(halloween.photo.editor.halloween.photo.frames.R.id.imageViewCloseCrop).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the registerReceiver call in onCreateView; it is done here rather than in
        // onDestroy because the view can be recreated while the instance is retained.
        requireActivity().unregisterReceiver(connectivityReceiver);
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog() is null when the fragment is not shown as a dialog, hence the check;
        // otherwise the window fills the screen with a black background behind the image.
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        }
    }

    /**
     * Shows the loader on the UI thread, crops on a background thread, then delivers the result
     * and runs the same dismiss call as the close button.
     */
    public class SaveCropTask extends AsyncTask<Void, Void, Bitmap> {

        @Override
        public void onPreExecute() {
            showLoader(true);
        }

        @Override
        public Bitmap doInBackground(Void... params) {
            // Runs on a background thread, so only the crop itself leaves the UI thread; every
            // view change happens in onPreExecute and onPostExecute.
            return cropView.getCroppedBitmap();
        }

        @Override
        public void onPostExecute(Bitmap croppedBitmap) {
            showLoader(false);
            // The callback receives the bitmap before dismiss(), while the fragment is still
            // attached.
            callback.onCropped(croppedBitmap);
            dismiss();
        }
    }

    public interface CropCallback {
        void onCropped(Bitmap bitmap);
    }

    /**
     * Any ratio other than 10:10 becomes a fixed ratio; for example a 16:9 entry calls
     * setCustomRatio(16, 9) and locks the frame to that shape.
     */
    @Override
    public void onRatioSelected(AspectRatio ratio) {
        // A 10:10 ratio selects free cropping
        if (ratio.width == 10 && ratio.height == 10) {
            cropView.setCropMode(CropImageView.CropMode.FREE);
        } else {
            cropView.setCustomRatio(ratio.width, ratio.height);
        }
    }

    /**
     * Called with true from onPreExecute and false from onPostExecute, so the touch flag and
     * cancelability are restored once the crop result arrives. The flag is set on the activity
     * window, not on this dialog's window.
     */
    public void showLoader(boolean show) {
        // Back cannot close the dialog while the crop is saved.
        setCancelable(!show);
        // Touches on the activity window are blocked while loading
        if (show) {
            getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            loadingLayout.setVisibility(View.VISIBLE);
        } else {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            loadingLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps plain fields such as sourceBitmap and callback across configuration changes, since
        // they are not stored in arguments or saved state.
        setRetainInstance(true);
    }

    public void showNoInternetDialog() {
        noInternetDialog = new Dialog(requireActivity(), halloween.photo.editor.halloween.photo.frames.R.style.ThemeWithCorners);
        // FLAG_NOT_FOCUSABLE is set before show() and cleared right after it, so the window is
        // displayed with the system UI flags already applied before it takes focus.
        noInternetDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

        // Immersive full-screen system UI flags
        app.ui.WindowUtils.setSystemUiVisibility(noInternetDialog, View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
        noInternetDialog.setContentView(halloween.photo.editor.halloween.photo.frames.R.layout.dialog_no_internet);
        // Back cannot close it; only a successful retry or a reconnect dismisses it.
        noInternetDialog.setCancelable(false);
        if (noInternetDialog.getWindow() != null) {
            noInternetDialog.getWindow().getAttributes().windowAnimations = halloween.photo.editor.halloween.photo.frames.R.style.DialogAnimationTransition;
        }
        TextView retryButton = noInternetDialog.findViewById(halloween.photo.editor.halloween.photo.frames.R.id.btnRetry);
        NoInternetHelper.setupRetryButton(requireActivity(), retryButton);
        retryButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The Handler is created on the UI thread during the click. After 1500 ms it
                // checks connectivity: when connected it dismisses the dialog and hides the
                // button, otherwise it leaves the button visible for another try.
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
        noInternetDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

    @Override
    public void onNetworkConnectionChanged(final boolean isConnected) {
        try {
            // A repeated disconnect while the dialog is already showing does nothing, so dialogs
            // never stack. A reconnect dismisses it only while the activity is not finishing.
            if (!isConnected && (noInternetDialog == null || !noInternetDialog.isShowing())) {
                showNoInternetDialog();
            } else if (isConnected && noInternetDialog != null && noInternetDialog.isShowing() && !requireActivity().isFinishing()) {
                noInternetDialog.dismiss();
            }
        } catch (Exception e) {
            // requireActivity() throws if the fragment is detached; that and any other failure are
            // only printed.
            e.printStackTrace();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        cropView = view.findViewById(halloween.photo.editor.halloween.photo.frames.R.id.crop_image_view);
        // Runs after onCreateView, so the image is set once the view hierarchy exists; a null
        // sourceBitmap here leaves the crop view without an image.
        cropView.setImageBitmap(sourceBitmap);
    }
}
