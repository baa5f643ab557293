package app.editor.fragments;

import android.view.View;

import app.editor.adapters.MirrorSelectAdapter;

/**
 * The mirror tool's 3D tab: underlines it and lists the 3D templates.
 */
public class ThreeDClickListener implements View.OnClickListener {
    public final MirrorFragment fragment;

    public ThreeDClickListener(MirrorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.view2D.setVisibility(View.INVISIBLE);
        fragment.view3D.setVisibility(View.VISIBLE);
        fragment.mirrorList.setAdapter(new MirrorSelectAdapter(fragment.getContext(), fragment));
    }
}
