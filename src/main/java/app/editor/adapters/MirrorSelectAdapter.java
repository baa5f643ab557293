/*
 * Reuses MirrorAdapter's rows and highlight with two rows, "3D 1" and "3D 2", and forwards the
 * tapped 0-based index to onMirror3DSelected.
 */
package app.editor.adapters;

import android.content.Context;

/**
 * Horizontal list of the two 3D mirror templates.
 */
public class MirrorSelectAdapter extends MirrorAdapter {

    public static final int COUNT = 2;

    public MirrorSelectAdapter(Context context, MirrorSelectListener listener) {
        super(context, COUNT, "3D ", listener::onMirror3DSelected);
    }

    public interface MirrorSelectListener {
        void onMirror3DSelected(int index);
    }
}
