package app.editor.fragments;

import android.view.View;

import app.editor.adapters.MirrorAdapter;

/**
 * The mirror tool's 2D tab: underlines it and lists the 2D templates.
 */
public class TwoDClickListener implements View.OnClickListener {
    public final MirrorFragment fragment;

    public TwoDClickListener(MirrorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.view2D.setVisibility(View.VISIBLE);
        fragment.view3D.setVisibility(View.INVISIBLE);
        fragment.mirrorList.setAdapter(new MirrorAdapter(fragment.getContext(), fragment));
    }
}
