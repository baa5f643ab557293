package halloween.photo.editor.halloween.photo.frames.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import ads.AdsManager;
import ads2.AdConfigLoader;
import listeners.LayoutClickListener;

import halloween.photo.editor.halloween.photo.frames.R;
import halloween.photo.editor.halloween.photo.frames.layout.DripLayout;

import java.util.List;

/**
 * "Watch video to unlock" of a locked style (the unlock dialog's done button): closes the dialog
 * and shows the rewarded ad of the screen's placement. Only an earned reward unlocks the style: its
 * position joins the screen's unlocked list, its lock icon hides and the style loads. Without a
 * reward the style stays locked.
 */
public class DoneClickListener implements View.OnClickListener {
    public final Activity activity;
    public final Dialog dialog;
    public final int position;
    public final ImageView lock;
    public final List<Integer> unlocked;
    public final String placement;

    public DoneClickListener(DripLayout activity, Dialog dialog, int position, ImageView lock) {
        this(activity, dialog, position, lock, DripLayout.tempPremiumDripList, AdConfigLoader.showRewardDrip);
    }

    protected DoneClickListener(Activity activity, Dialog dialog, int position, ImageView lock, List<Integer> unlocked, String placement) {
        this.activity = activity;
        this.dialog = dialog;
        this.position = position;
        this.lock = lock;
        this.unlocked = unlocked;
        this.placement = placement;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        AdsManager.loadRewardedAd(activity, AdConfigLoader.rewardId1, AdConfigLoader.rewardId2, AdConfigLoader.rewardId3, placement, new AdsManager.RewardCallback() {
            @Override
            public void onRewardLoaded() {
            }

            @Override
            public void onRewardResult(boolean earned) {
                if (earned) {
                    unlocked.add(position);
                    if (lock != null) {
                        lock.setVisibility(View.GONE);
                    }
                    ((LayoutClickListener) activity).onLayoutListClick(lock, position, lock);
                }
            }

            @Override
            public void onRewardFailed() {
                Toast.makeText(activity, R.string.art_no_video, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
