package app.editor.fragments;

import android.view.View;

/**
 * Closes the mirror tool without writing anything back.
 */
public class CloseClickListener implements View.OnClickListener {
    public final MirrorFragment fragment;

    public CloseClickListener(MirrorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.dismiss();
    }
}
