/*
 * Network callback for the sticker catalogue. On success it parses the JSON array into ListSticker
 * entries, moves the previously chosen folder to the front, and then builds the pager adapter and
 * tab icons in that order before restoring the current page. Both outcomes hide the loading view.
 */
package app.editor.callbacks;

import android.view.View;

import halloween.photo.editor.halloween.photo.frames.frame.ListSticker;
import halloween.photo.editor.halloween.photo.frames.frame.StickerActivityLibSticker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StickerLoadCallback extends NetworkHelper.ResultCallback {

  public final StickerActivityLibSticker activity;

  public StickerLoadCallback(StickerActivityLibSticker activity) {
    this.activity = activity;
  }


  @Override
  public void onSuccess(String response, String uniqueId) {
    activity.loadingView.setVisibility(View.GONE);
    ListSticker[] stickers = new com.google.gson.Gson().fromJson(response, ListSticker[].class);
    activity.stickerList = new ArrayList<>(Arrays.asList(stickers));
    // An empty list leaves the pager, tabs and indicator visibility unchanged.
    if (activity.stickerList != null && !activity.stickerList.isEmpty()) {
      if (activity.hasSelectedFolder) {
        String stickerFolder = activity.selectedFolder;
        for (int i = 0; i < activity.stickerList.size(); i++) {
          ListSticker sticker = activity.stickerList.get(i);
          String folderName = sticker.getFolder();
          // Match ignores case; only the first matching folder moves to index 0, and the others
          // keep their relative order.
          if (folderName.equalsIgnoreCase(stickerFolder)) {
            activity.stickerList.remove(i);
            activity.stickerList.add(0, sticker);
            break;
          }
        }
      }
      // The selected tab resets to 0 before the adapter and icons are rebuilt.
      activity.setSelectedTab(0);
      activity.viewPager.setAdapter(activity.new StickerPagerAdapter(activity.getSupportFragmentManager()));
      List<String> list = new ArrayList<>();
      for (ListSticker sticker : activity.stickerList) {
        list.add(sticker.getIcon());
      }
      // Icons are collected in list order, so tab i shows the icon of page i.
      activity.tabIndicator.setFolderIcon(list.toArray(new String[list.size()]));
      activity.tabIndicator.setViewPager(activity.viewPager);
      activity.tabIndicator.setVisibility(View.VISIBLE);
      // The saved page index is restored after the indicator is attached to the pager.
      activity.viewPager.setCurrentItem(activity.currentItem);
    }
  }

  @Override
  public void onError(String errorCode, String uniqueId) {
    activity.loadingView.setVisibility(View.GONE);
  }

}
