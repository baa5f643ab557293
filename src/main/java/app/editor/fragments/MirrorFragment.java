/*
 * Shows a full-screen dialog where the user picks a mirror layout for a bitmap and saves the
 * result back to the editor. onCreateView inflates the layout, links groups of two, three or four
 * mirror views to one another, loads the same source bitmap into every image view, registers a
 * connectivity receiver and requests a banner. The adapter callbacks onMirrorSelected and
 * onMirror3DSelected choose which square container is visible. MirrorSaveTask processes a bitmap
 * off the main thread, shows the loading overlay around the work, hands the result to the host
 * editor and dismisses the dialog. The receiver registered in onCreateView is unregistered in
 * onDestroyView.
 */
package app.editor.fragments;

import androidx.fragment.app.DialogFragment;
import android.app.Dialog;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import ads.AdsManager;
import ads2.AdConfigLoader;
import app.editor.adapters.MirrorAdapter;
import app.editor.adapters.MirrorSelectAdapter;
import app.editor.fragments.listener.EditorListener;
import g.a.a.a.a.a.media.NoInternetHelper;
import app.editor.mode.EditMode;
import app.editor.network.ConnectivityReceiver;
import touch.DualMirror2DTouchListener;
import app.editor.callbacks.ImageUtils;

import halloween.photo.editor.halloween.photo.frames.activities.EditorActivity;
import halloween.photo.editor.halloween.photo.frames.mirror.Mirror2D_2Layer;
import halloween.photo.editor.halloween.photo.frames.mirror.Mirror2D_3Layer;
import halloween.photo.editor.halloween.photo.frames.mirror.Mirror2D_3L;
import halloween.photo.editor.halloween.photo.frames.mirror.Mirror3D_2Layer;
import halloween.photo.editor.halloween.photo.frames.mirror.Mirror3D_4Layer;
import halloween.photo.editor.halloween.photo.frames.widget.SquareLayout;

/**
 * Receives item taps from the two mirror adapters and connectivity changes from
 * ConnectivityReceiver. The adapters and the receiver are all given this fragment as their
 * listener.
 */
public class MirrorFragment extends DialogFragment implements MirrorAdapter.MirrorAdapterListener, MirrorSelectAdapter.MirrorSelectListener, ConnectivityReceiver.NetworkListener {

    /**
     * Horizontal list of mirror styles. Its MirrorAdapter reports taps back to this fragment.
     */
    public RecyclerView mirrorList;

    /**
     * Image loaded into every mirror ImageView in onCreateView. It is set to null in
     * onDestroyView.
     */
    public Bitmap sourceBitmap;
    /**
     * Recycled and set to null in onDestroyView.
     */
    public Bitmap cachedBitmap;

    /**
     * Cast to EditorActivity in MirrorSaveTask.onPostExecute, so it must refer to an
     * EditorActivity when a save finishes, or that cast throws ClassCastException.
     */
    public EditorListener host;

    /**
     * 2D and 3D tab areas. Their click listeners are built with this fragment.
     */
    public RelativeLayout layout2D;
    public RelativeLayout layout3D;
    /**
     * Overlay hidden in onCreateView and toggled only by setLoading.
     */
    public RelativeLayout layoutLoading;

    public View view2D;
    public View view3D;

    /**
     * The six 2D containers, in the order onMirrorSelected indexes them. Index 0 is square2D1 and
     * index 5 is square2D11. All six start hidden.
     */
    public SquareLayout square2D1;
    public SquareLayout square2D3;
    public SquareLayout square2D5;
    public SquareLayout square2D7;
    public SquareLayout square2D9;
    public SquareLayout square2D11;

    /**
     * The two 3D containers. onMirror3DSelected shows square3D1 for index 0 and square3D2 for
     * index 1.
     */
    public SquareLayout square3D1;
    public SquareLayout square3D2;

    /**
     * Mirror layers, wired in onCreateView in groups of two, three or four. Every other layer of
     * the same group is passed to each one's setupMirror.
     */
    public Mirror3D_2Layer mirror3D1;
    public Mirror3D_2Layer mirror3D2;
    public Mirror2D_2Layer mirror2D1;
    public Mirror2D_2Layer mirror2D2;
    public Mirror3D_2Layer mirror3D3;
    public Mirror3D_2Layer mirror3D4;
    public Mirror2D_3Layer mirror2D3;
    public Mirror2D_3Layer mirror2D4;
    public Mirror2D_3Layer mirror2D5;
    public Mirror2D_3Layer mirror2D6;
    public Mirror2D_3L mirror2D7;
    public Mirror2D_3L mirror2D8;
    public Mirror2D_3L mirror2D9;
    public Mirror3D_2Layer mirror3D5;
    public Mirror3D_2Layer mirror3D6;
    public Mirror3D_4Layer mirror3D7;
    public Mirror3D_4Layer mirror3D8;
    public Mirror3D_4Layer mirror3D9;
    public Mirror3D_4Layer mirror3D10;

    /**
     * Each of these shows sourceBitmap. image2D4 and image2D6 are also flipped.
     */
    public ImageView image2D1;
    public ImageView image2D2;
    public ImageView image2D3;
    public ImageView image2D4;
    public ImageView image2D5;
    public ImageView image2D6;
    public ImageView image2D7;
    public ImageView image2D8;
    public ImageView image2D9;
    public ImageView image2D10;
    public ImageView image2D11;
    public ImageView image2D12;
    public ImageView image2D13;
    public ImageView image3D1;
    public ImageView image3D2;
    public ImageView image3D3;
    public ImageView image3D4;
    public ImageView image3D5;
    public ImageView image3D6;

    /**
     * Containers for the 2D and 3D groups. After either selection callback runs, one of them is
     * visible and the other is gone.
     */
    public FrameLayout frameWrapper;
    public FrameLayout frame3D;

    /**
     * Sets the dialog window's open and close animation.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The dialog must already exist here, since its window is read without a check.
        getDialog().getWindow().getAttributes().windowAnimations = halloween.photo.editor.halloween.photo.frames.R.style.DialogAnimation;
    }

    /**
     * Banner host and its shimmer placeholder, both passed to AdsManager.loadBannerAd.
     */
    public LinearLayout adContainer;
    public ShimmerFrameLayout shimmerBanner;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // requestFeature has to run before the dialog's content is set, so it stays first in onCreateView.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Full-screen flag on the dialog window. onStart then stretches the window to match the
        // parent and paints it black.
        getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        View rootView = inflater.inflate(halloween.photo.editor.halloween.photo.frames.R.layout.fragment_mirrors, container, false);
        // A new receiver is created each time the view is built, and onDestroyView unregisters
        // that same instance.
        connectivityReceiver = new ConnectivityReceiver(this);
        // Connectivity changes reach onNetworkConnectionChanged through this receiver, which is
        // registered on requireActivity().
        requireActivity().registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        adContainer = rootView.findViewById(halloween.photo.editor.halloween.photo.frames.R.id.linear_ad);
        shimmerBanner = rootView.findViewById(halloween.photo.editor.halloween.photo.frames.R.id.shimmerBanner);

        // Loading starts hidden, so touches and back work until setLoading(true) is called.
        layoutLoading = rootView.findViewById(halloween.photo.editor.halloween.photo.frames.R.id.relative_layout_loading);
        layoutLoading.setVisibility(View.GONE);
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point windowSize = new Point();
        display.getSize(windowSize);
        frameWrapper=rootView.findViewById(halloween.photo.editor.halloween.photo.frames.R.id.frameLayoutWrapper);
        frame3D=rootView.findViewById(halloween.photo.editor.halloween.photo.frames.R.id.frameLayout3D_1);

        // The close and save buttons each get a listener built with this fragment.
        rootView.findViewById(halloween.photo.editor.halloween.photo.frames.R.id.imageViewCloseMirror).setOnClickListener(new CloseClickListener(this));

        rootView.findViewById(halloween.photo.editor.halloween.photo.frames.R.id.imageViewSaveMirror).setOnClickListener(new SaveClickListener(this));
        mirrorList = rootView.findViewById(halloween.photo.editor.halloween.photo.frames.R.id.recyclerViewMirror);
        mirrorList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // This fragment is passed as the listener, so taps on list items reach onMirrorSelected.
        mirrorList.setAdapter(new MirrorAdapter(getContext(), this));
        mirrorList.setVisibility(View.VISIBLE);
        view2D = rootView.findViewById(halloween.photo.editor.halloween.photo.frames.R.id.view_2D);
        view3D = rootView.findViewById(halloween.photo.editor.halloween.photo.frames.R.id.view_3D);
        layout2D = rootView.findViewById(halloween.photo.editor.halloween.photo.frames.R.id._2d_layout);
        layout3D = rootView.findViewById(halloween.photo.editor.halloween.photo.frames.R.id._3d_layout);


        // The tab listeners get this fragment, so they can act on its fields.
        this.layout2D.setOnClickListener(new TwoDClickListener(this));
        this.layout3D.setOnClickListener(new ThreeDClickListener(this));
        // All six 2D squares start hidden. Only square3D1 inside frame3D is visible at first, so
        // the first 3D layout is what opens by default.
        this.square2D1 = rootView.findViewById(halloween.photo.editor.halloween.photo.frames.R.id.squareLayout2d_1);
        this.square2D1.setVisibility(View.GONE);
        this.square2D3 = rootView.findViewById(halloween.photo.editor.halloween.photo.frames.R.id.squareLayout2d_3);
        this.square2D3.setVisibility(View.GONE);
        this.square2D5 = rootView.findViewById(halloween.photo.editor.halloween.photo.frames.R.id.squareLayout2d_5);
        this.square2D5.setVisibility(View.GONE);
        this.square2D7 = rootView.findViewById(halloween.photo.editor.halloween.photo.frames.R.id.squareLayout2d_7);
        this.square2D7.setVisibility(View.GONE);
        this.square2D9 = rootView.findViewById(halloween.photo.editor.halloween.photo.frames.R.id.squareLayout2d_9);
        this.square2D9.setVisibility(View.GONE);
        this.square2D11 = rootView.findViewById(halloween.photo.editor.halloween.photo.frames.R.id.squareLayout2d_11);
        this.square2D11.setVisibility(View.GONE);
        this.square3D1 = rootView.findViewById(halloween.photo.editor.halloween.photo.frames.R.id.squareLayout3d_1);
        this.square3D1.setVisibility(View.VISIBLE);
        this.square3D2 = rootView.findViewById(halloween.photo.editor.halloween.photo.frames.R.id.squareLayout3d_3);
        this.square3D2.setVisibility(View.GONE);
        frame3D.setVisibility(View.VISIBLE);


        // Each layer of a pair gets the other as its partner in setupMirror. initMirror is called
        // on both layers only after both links exist.
        mirror3D1 = rootView.findViewById(halloween.photo.editor.halloween.photo.frames.R.id.drag2D_1);
        mirror3D2 = rootView.findViewById(halloween.photo.editor.halloween.photo.frames.R.id.drag2D_2);
        mirror3D1.setupMirror(getContext(), mirror3D2);
        mirror3D2.setupMirror(getContext(), mirror3D1);
        mirror3D1.initMirror();
        mirror3D2.initMirror();
        image2D1 = rootView.findViewById(halloween.photo.editor.halloween.photo.frames.R.id.imageView2D_1);
        // sourceBitmap is read once here, so it must be assigned before onCreateView runs. Assigning it
        // later does not update these image views.
        image2D1.setImageBitmap(this.sourceBitmap);
        image2D2 = rootView.findViewById(halloween.photo.editor.halloween.photo.frames.R.id.imageView2D_2);
        image2D2.setImageBitmap(this.sourceBitmap);

        // Unlike the other groups, this pair is wired through touch listeners rather than
        // setupMirror. Each listener gets its own view, a ScaleGestureDetector that reports to
        // that view, and the other view.
        mirror2D1 = rootView.findViewById(halloween.photo.editor.halloween.photo.frames.R.id.drag2D_3);
        mirror2D2 = rootView.findViewById(halloween.photo.editor.halloween.photo.frames.R.id.drag2D_4);
        // each layer scales itself and moves its partner layer along
        mirror2D1.setOnTouchListener(new DualMirror2DTouchListener(mirror2D1, new ScaleGestureDetector(getContext(), mirror2D1), mirror2D2));
        mirror2D2.setOnTouchListener(new DualMirror2DTouchListener(mirror2D2, new ScaleGestureDetector(getContext(), mirror2D2), mirror2D1));
        mirror2D1.initMirror();
        mirror2D2.initMirror();
        image2D3 = rootView.findViewById(halloween.photo.editor.halloween.photo.frames.R.id.imageView2D_3);
        image2D3.setImageBitmap(this.sourceBitmap);
        image2D4 = rootView.findViewById(halloween.photo.editor.halloween.photo.frames.R.id.imageView2D_4);
        image2D4.setImageBitmap(this.sourceBitmap);
        // The second image of this pair is passed to FlipHelper.flip with HORIZONTAL, while the
        // first keeps the source orientation.
        app.ui.FlipHelper.flip(image2D4, app.ui.FlipHelper.FlipDirection.HORIZONTAL);
        mirror3D3 = rootView.findViewById(halloween.photo.editor.halloween.photo.frames.R.id.drag2D_5);
        mirror3D4 = rootView.findViewById(halloween.photo.editor.halloween.photo.frames.R.id.drag2D_6);
        mirror3D3.setupMirror(getContext(), mirror3D4);
        mirror3D4.setupMirror(getContext(), mirror3D3);
        mirror3D3.initMirror();
        mirror3D4.initMirror();
        image2D5 = rootView.findViewById(halloween.photo.editor.halloween.photo.frames.R.id.imageView2D_5);
        image2D5.setImageBitmap(this.sourceBitmap);
        image2D6 = rootView.findViewById(halloween.photo.editor.halloween.photo.frames.R.id.imageView2D_6);
        image2D6.setImageBitmap(this.sourceBitmap);

        // Here the second image is flipped VERTICAL instead.
        app.ui.FlipHelper.flip(image2D6, app.ui.FlipHelper.FlipDirection.VERTICAL);

        mirror2D3 = rootView.findViewById(halloween.photo.editor.halloween.photo.frames.R.id.drag2D_7);
        mirror2D4 = rootView.findViewById(halloween.photo.editor.halloween.photo.frames.R.id.drag2D_8);
        mirror2D3.setupMirror(getContext(), mirror2D4);
        mirror2D4.setupMirror(getContext(), mirror2D3);
        mirror2D3.initMirror();
        mirror2D4.initMirror();
        image2D7 = rootView.findViewById(halloween.photo.editor.halloween.photo.frames.R.id.imageView2D_7);
        image2D7.setImageBitmap(this.sourceBitmap);
        image2D8 = rootView.findViewById(halloween.photo.editor.halloween.photo.frames.R.id.imageView2D_8);
        image2D8.setImageBitmap(this.sourceBitmap);
        mirror2D5 = rootView.findViewById(halloween.photo.editor.halloween.photo.frames.R.id.drag2D_9);
        mirror2D6 = rootView.findViewById(halloween.photo.editor.halloween.photo.frames.R.id.drag2D_10);
        mirror2D5.setupMirror(getContext(), mirror2D6);
        mirror2D6.setupMirror(getContext(), mirror2D5);
        mirror2D5.initMirror();
        mirror2D6.initMirror();
        image2D9 = rootView.findViewById(halloween.photo.editor.halloween.photo.frames.R.id.imageView2D_9);
        image2D9.setImageBitmap(this.sourceBitmap);
        image2D10 = rootView.findViewById(halloween.photo.editor.halloween.photo.frames.R.id.imageView2D_10);
        image2D10.setImageBitmap(this.sourceBitmap);


        // Three layers linked in rotation. For example, mirror2D7 gets (8, 9), mirror2D8 gets (9,
        // 7) and mirror2D9 gets (7, 8), so each layer holds the other two.
        this.mirror2D7 = rootView.findViewById(halloween.photo.editor.halloween.photo.frames.R.id.drag2D_11);
        this.mirror2D8 = rootView.findViewById(halloween.photo.editor.halloween.photo.frames.R.id.drag2D_12);
        this.mirror2D9 = rootView.findViewById(halloween.photo.editor.halloween.photo.frames.R.id.drag2D_13);
        this.mirror2D7.setupMirror(getContext(), this.mirror2D8, this.mirror2D9);
        this.mirror2D8.setupMirror(getContext(), this.mirror2D9, this.mirror2D7);
        this.mirror2D9.setupMirror(getContext(), this.mirror2D7, this.mirror2D8);
        this.mirror2D7.initMirror();
        this.mirror2D8.initMirror();
        this.mirror2D9.initMirror();
        image2D11 = rootView.findViewById(halloween.photo.editor.halloween.photo.frames.R.id.imageView2D_11);
        image2D11.setImageBitmap(this.sourceBitmap);
        image2D12 = rootView.findViewById(halloween.photo.editor.halloween.photo.frames.R.id.imageView2D_12);
        image2D12.setImageBitmap(this.sourceBitmap);
        image2D13 = rootView.findViewById(halloween.photo.editor.halloween.photo.frames.R.id.imageView2D_13);
        image2D13.setImageBitmap(this.sourceBitmap);

        mirror3D5 = rootView.findViewById(halloween.photo.editor.halloween.photo.frames.R.id.drag3D_1);
        mirror3D6 = rootView.findViewById(halloween.photo.editor.halloween.photo.frames.R.id.drag3D_2);
        mirror3D5.setupMirror(getContext(), mirror3D6);
        mirror3D6.setupMirror(getContext(), mirror3D5);
        mirror3D5.initMirror();
        mirror3D6.initMirror();
        image3D1 = rootView.findViewById(halloween.photo.editor.halloween.photo.frames.R.id.imageView3D_1);
        image3D1.setImageBitmap(this.sourceBitmap);
        image3D2 = rootView.findViewById(halloween.photo.editor.halloween.photo.frames.R.id.imageView3D_2);
        image3D2.setImageBitmap(this.sourceBitmap);


        // Four layers linked in the same rotation. mirror3D7 gets (8, 9, 10) and mirror3D10 gets
        // (7, 8, 9), so each layer holds the other three.
        mirror3D7 = rootView.findViewById(halloween.photo.editor.halloween.photo.frames.R.id.drag3D_3);
        mirror3D8 = rootView.findViewById(halloween.photo.editor.halloween.photo.frames.R.id.drag3D_4);
        mirror3D9 = rootView.findViewById(halloween.photo.editor.halloween.photo.frames.R.id.drag3D_5);
        mirror3D10 = rootView.findViewById(halloween.photo.editor.halloween.photo.frames.R.id.drag3D_6);
        mirror3D7.setupMirror(getContext(), mirror3D8, mirror3D9, mirror3D10);
        mirror3D8.setupMirror(getContext(), mirror3D9, mirror3D10, mirror3D7);
        mirror3D9.setupMirror(getContext(), mirror3D10, mirror3D7, mirror3D8);
        mirror3D10.setupMirror(getContext(), mirror3D7, mirror3D8, mirror3D9);

        // initMirror runs only after all four setupMirror calls, as in the smaller groups.
        mirror3D7.initMirror();
        mirror3D8.initMirror();
        mirror3D9.initMirror();
        mirror3D10.initMirror();
        image3D3 = rootView.findViewById(halloween.photo.editor.halloween.photo.frames.R.id.imageView3D_3);
        image3D3.setImageBitmap(this.sourceBitmap);
        image3D4 = rootView.findViewById(halloween.photo.editor.halloween.photo.frames.R.id.imageView3D_4);
        image3D4.setImageBitmap(this.sourceBitmap);
        image3D5 = rootView.findViewById(halloween.photo.editor.halloween.photo.frames.R.id.imageView3D_5);
        image3D5.setImageBitmap(this.sourceBitmap);
        image3D6 = rootView.findViewById(halloween.photo.editor.halloween.photo.frames.R.id.imageView3D_6);
        image3D6.setImageBitmap(this.sourceBitmap);

        // Passes the three banner ids and the showBannerMirror setting from AdConfigLoader to
        // AdsManager.loadBannerAd, with the standard BANNER size.
        AdsManager.loadBannerAd(requireActivity(), adContainer, shimmerBanner,
                AdConfigLoader.bannerId1, AdConfigLoader.bannerId2, AdConfigLoader.bannerId3,
                AdConfigLoader.showBannerMirror, com.google.android.gms.ads.AdSize.BANNER, null);

        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // getDialog() can be null here, so its window is touched only when it exists.
        if (dialog != null) {
            // Stretches the dialog window to the full screen and gives it a black background.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        }
    }

    /**
     * Shows or hides the overlay and keeps the activity window's touch state in step with it. A
     * true call must be followed by a false one, or the activity stays untouchable.
     */
    public void setLoading(boolean loading) {
        // Back cannot close the dialog while the mirror is saved.
        setCancelable(!loading);
        if (loading) {
            // block touches on the activity while the loading overlay is shown
            getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            layoutLoading.setVisibility(View.VISIBLE);
            return;
        }
        // Removes the untouchable flag set by setLoading(true).
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        layoutLoading.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // The fragment instance is kept across configuration changes, so its fields survive while
        // its view is destroyed and built again.
        setRetainInstance(true);
    }

    /**
     * Replaced with a new Dialog on each showNoInternetDialog call. onNetworkConnectionChanged
     * reads it to avoid showing a second copy.
     */
    public Dialog noInternetDialog;
    public ConnectivityReceiver connectivityReceiver;

    /**
     * Builds and shows a non-cancelable dialog whose retry button checks the connection again.
     * Callers should first check that no copy is already showing, as onNetworkConnectionChanged
     * does.
     */
    public void showNoInternetDialog() {
        noInternetDialog = new Dialog(requireActivity(), halloween.photo.editor.halloween.photo.frames.R.style.ThemeWithCorners);
        // keep the window unfocusable until shown so the system bars stay hidden
        noInternetDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        // immersive sticky full screen
        noInternetDialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
        noInternetDialog.setContentView(halloween.photo.editor.halloween.photo.frames.R.layout.dialog_no_internet);
        // Back cannot close this dialog. It closes only through a successful retry or through
        // onNetworkConnectionChanged(true).
        noInternetDialog.setCancelable(false);
        if (noInternetDialog.getWindow() != null) {
            noInternetDialog.getWindow().getAttributes().windowAnimations = halloween.photo.editor.halloween.photo.frames.R.style.DialogAnimationTransition;
        }
        TextView retryButton = noInternetDialog.findViewById(halloween.photo.editor.halloween.photo.frames.R.id.btnRetry);
        // NoInternetHelper.setupRetryButton receives the button before the click listener below is
        // set.
        NoInternetHelper.setupRetryButton(requireActivity(), retryButton);
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The Handler is created on the click's thread, which is the main thread, so the
                // check runs there about 1500 ms after the tap.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // If the connection is back, the dialog closes. Otherwise the retry button
                        // is shown again.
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
        // The focus block is cleared only after show, as the comment above describes.
        noInternetDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registerReceiver call in onCreateView. Without this, each view rebuild
        // would leave one more receiver on the activity.
        requireActivity().unregisterReceiver(connectivityReceiver);
        // Nulled after recycling, so a later pass through onDestroyView skips it.
        if (cachedBitmap != null) {
            cachedBitmap.recycle();
            cachedBitmap = null;
        }
        // Only the reference is dropped here. The bitmap itself is not recycled.
        sourceBitmap = null;
    }

    /**
     * When offline, the dialog is shown only if none is showing, so repeated broadcasts do not
     * stack dialogs. When online, a showing dialog is dismissed unless the activity is finishing.
     */
    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        try {
            if (!isConnected) {
                if (noInternetDialog == null || !noInternetDialog.isShowing()) {
                    showNoInternetDialog();
                }
            } else {
                if (noInternetDialog != null && noInternetDialog.isShowing()) {
                    if (!requireActivity().isFinishing())
                        noInternetDialog.dismiss();
                }
            }
        } catch (Exception e) {
            // Any exception, including one from requireActivity when the fragment is detached, is
            // printed and ignored.
            e.printStackTrace();
        }
    }

    /**
     * Only calls the superclass, so the receiver stays registered until onDestroyView.
     */
    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Saves the chosen mirror. AsyncTask runs onPreExecute and onPostExecute on the main thread
     * and doInBackground on a worker thread.
     */
    public class MirrorSaveTask extends AsyncTask<Bitmap, Void, Bitmap> {
        @Override
        public Bitmap doInBackground(Bitmap... bitmaps) {
            // Only the first bitmap passed to execute is used.
            Bitmap frame = ImageUtils.processBitmap(bitmaps[0]);
            // The input is recycled once processed, so the caller must pass a bitmap it no longer
            // needs. Only the array slot is cleared, not the caller's own reference.
            bitmaps[0].recycle();
            bitmaps[0] = null;
            return frame;
        }

        @Override
        public void onPreExecute(){
            // The overlay and the touch block are set before the background work starts.
            setLoading(true);
        }

        @Override
        public void onPostExecute(Bitmap bitmap) {
            // The touch block is lifted before the editor is updated and the dialog closes.
            setLoading(false);

            // Sets the processed bitmap as the editor's image, resets the edit mode to NONE and
            // calls updateLayout.
            EditorActivity editor = (EditorActivity) MirrorFragment.this.host;
            editor.photoEditorView.setImageSource(bitmap);
            editor.currentMode = EditMode.NONE;
            editor.updateLayout();

            // Closes this dialog once the editor holds the result.
            dismiss();
        }
    }

    /**
     * Shows only the 2D square at the tapped index and switches from the 3D frame to the 2D frame.
     * For example, index 2 shows square2D5 and hides the other five. An index outside 0 to 5 hides
     * all six, while frameWrapper still becomes visible.
     */
    @Override
    public void onMirrorSelected(int index) {
        SquareLayout[] squares = {square2D1, square2D3, square2D5, square2D7, square2D9, square2D11};
        frame3D.setVisibility(View.GONE);
        frameWrapper.setVisibility(View.VISIBLE);
        for (int i = 0; i < squares.length; i++) {
            squares[i].setVisibility(i == index ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Switches to the 3D frame and shows the square matching the index. Index 0 shows square3D1
     * and index 1 shows square3D2. Any other index hides both while frame3D stays visible.
     */
    @Override
    public void onMirror3DSelected(int index) {
        frameWrapper.setVisibility(View.GONE);
        frame3D.setVisibility(View.VISIBLE);
        square3D1.setVisibility(index == 0 ? View.VISIBLE : View.GONE);
        square3D2.setVisibility(index == 1 ? View.VISIBLE : View.GONE);
    }
}
