/*
 * Reacts to a tap on a scratch item by posting a ScratchUpdate task to the shared AppHelper
 * handler instead of working in the click callback. When the handler runs the task, it builds the
 * full image URL for the tapped index and asks the editor activity to download it for the
 * scratches tab.
 */
package app.editor.callbacks;

import android.view.View;

import halloween.photo.editor.halloween.photo.frames.frame.ListScratch;
import halloween.photo.editor.halloween.photo.frames.frame.PhotoEditorActivity;

import java.util.Locale;

public class ScratchesClickListener 
        implements View.OnClickListener {

    public class ScratchUpdate implements Task {
        @Override
        public void execute() {
            ScratchListener listener = scratch.scratchListener;
            if (listener != null) {
                // The cast requires the listener to be the PhotoEditorActivity. Any other
                // ScratchListener would throw ClassCastException here.
                PhotoEditorActivity activity = (PhotoEditorActivity) listener;
                String formatedUri = String.format(Locale.US, UrlConstants.domainUrl + UrlConstants.scratchesPathFormat, index);
                // While canLoadPhoto is false, a tap does nothing.
                if (activity.canLoadPhoto) {
                    activity.downloadImage(formatedUri, EditorTab.SCRATCHES);
                }
            }
        }
    }

    public final int index;
    public final ListScratch scratch;

    @Override
    public void onClick(final View source) {
        AppHelper helper = AppHelper.getInstance();
        helper.handler.sendMessage(helper.handler.obtainMessage(0, new ScratchUpdate()));
    }
    
    public ScratchesClickListener(final ListScratch scratch, final int index) {
        this.scratch = scratch;
        this.index = index;
    }
}
