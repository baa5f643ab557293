package halloween.photo.editor.halloween.photo.frames.frame;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import app.editor.callbacks.AppHelper;
import app.editor.callbacks.CategoryLoadCallback;
import app.editor.callbacks.NetworkHelper;
import app.editor.callbacks.UrlConstants;

import halloween.photo.editor.halloween.photo.frames.R;

/**
 * The frame category list of MenuActivity: asks the content server for the categories, and
 * CategoryLoadCallback fills recycler_view (with ad slots) from the answer.
 */
public class MenuNative extends Fragment {
    /** The path NetworkHelper appends to the content server's base URL (pref domain_url). */
    public static final String FRAME_LIST_PATH = "/api/webservice.php?action=get_frame_list";

    public Activity context;
    public RecyclerView recycler_view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.pf_menu_native, container, false);
        ButterKnife.bind(this, view);
        context = getActivity();
        AppHelper.getInstance().showProgress(context);
        new NetworkHelper().postRequest(context, 1, UrlConstants.domainUrl, FRAME_LIST_PATH, null, new CategoryLoadCallback(this));
        return view;
    }
}
