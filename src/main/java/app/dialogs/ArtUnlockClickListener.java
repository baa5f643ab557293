package app.dialogs;

import android.app.Dialog;
import android.widget.ImageView;

import ads2.AdConfigLoader;

import halloween.photo.editor.halloween.photo.frames.dialog.DoneClickListener;
import halloween.photo.editor.halloween.photo.frames.layout.ArtLayout;

/**
 * The Art screen's unlock button: the rewarded ad of placement Reward_ArtLayout, unlocking into
 * ArtLayout.tempPremiumArtList (see DoneClickListener).
 */
public class ArtUnlockClickListener extends DoneClickListener {
    public ArtUnlockClickListener(ArtLayout activity, Dialog dialog, int position, ImageView lock) {
        super(activity, dialog, position, lock, ArtLayout.tempPremiumArtList, AdConfigLoader.showRewardArt);
    }
}
