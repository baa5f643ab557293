/*
 * Covers saving from PhotoEditorActivity to the picture folder and the ad choices that decide
 * whether a watermark is drawn. It also covers the share screen a save opens and the
 * leave-confirmation dialog. setUp points AppConstants.saveFolder at this test's DCIM folder,
 * picks the Google rewarded path with a reward id and renames each network type so the network
 * check passes. tearDown restores the folder and reward network and clears the MobileAds flags and
 * the stored interstitial, since they are static and would carry into other tests. Each test opens
 * the editor, clicks save or share, answers the dialog and reads the file named in the share
 * intent.
 */
package halloween.photo.editor.halloween.photo.frames.frame;

import static halloween.photo.editor.halloween.photo.frames.frame.PhotoEditorTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import com.google.android.gms.ads.MobileAds;
import com.technozer.framemasking.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import ads.AdsManager;
import ads2.AdConfigLoader;
import app.editor.callbacks.AppConstants;
import app.editor.callbacks.FrameCategoryAdapter;
import app.editor.callbacks.ImageItem;
import app.editor.callbacks.PhotoEditorType;
import halloween.photo.editor.halloween.photo.frames.R;
import halloween.photo.editor.halloween.photo.frames.activities.PhotoShareActivity;
import halloween.photo.editor.halloween.photo.frames.activities.ScreensTestSupport;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;

/** Save (P13), share (P14) and leave (P15) from PhotoEditorActivity. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SaveShareTest {
    /**
     * Old values of statics that setUp replaces and tearDown puts back.
     */
    String saveFolder;
    String rewardNetwork;

    @Before
    public void setUp() throws Exception {
        ScreensTestSupport.useDeviceStorageLayout();
        saveFolder = AppConstants.saveFolder;
        // The folder as AppConstants makes it, in this test's own storage.
        AppConstants.saveFolder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + "/HalloWeenPhotoFrame/";
        rewardNetwork = AdConfigLoader.showRewardFrameSave;
        AdConfigLoader.showRewardFrameSave = "Google";
        AdConfigLoader.rewardId1 = "reward-1";
        // AppHelper.isNetworkAvailable goes by type names, which Robolectric's networks lack.
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Each network entry is renamed, so whichever one the check reads passes.
        for (NetworkInfo info : cm.getAllNetworkInfo()) {
            ReflectionHelpers.setField(info, "mTypeName", "WIFI");
        }
    }

    @After
    public void tearDown() {
        // Switches individual tests turn on to make the ad classes fill and reward.
        MobileAds.testFill = false;
        MobileAds.testReward = false;
        AdsManager.interstitialAd = null;
        AppConstants.saveFolder = saveFolder;
        AdConfigLoader.showRewardFrameSave = rewardNetwork;
    }

    /** Editor mode on a 40x20 photo: red left half, blue right half. */
    PhotoEditorActivity openEditor() throws Exception {
        // Only a file path is passed; PHOTO_EDITOR mode loads that file as its one photo.
        return start(new Intent(app(), PhotoEditorActivity.class)
                .putExtra("BUNDLE_KEY_TYPE_PHOTO_EDITOR", PhotoEditorType.PHOTO_EDITOR)
                .putExtra("BUNDLE_KEY_PATH_FILE_EDITOR", photo("photo.png", 40, 20, Color.RED, Color.BLUE).getPath()));
    }

    /** Clicks a button of the dialog shown last. */
    static void click(int id) {
        // Only the newest dialog is searched, so each click must come after the click that opened
        // that dialog.
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
    }

    /** The path the share screen was opened with once the save ran, or null when it was not opened. */
    static String sharedPath(PhotoEditorActivity activity) {
        // Polls up to 20 settle rounds, about 12 s of looper time, for the save to start an
        // activity; peek leaves the intent in place for getNextStartedActivity below.
        for (int i = 0; i < 20 && shadowOf(activity).peekNextStartedActivity() == null; i++) {
            settle();
        }
        Intent share = shadowOf(activity).getNextStartedActivity();
        // No start within the wait counts as no share screen, which the tests of failed or refused
        // saves rely on.
        if (share == null) {
            return null;
        }
        assertEquals(PhotoShareActivity.class.getName(), share.getComponent().getClassName());
        return share.getStringExtra("BUNDLE_KEY_PHOTO_SAVED_PATH");
    }

    static Bitmap savedPicture(String path) {
        File file = new File(path);
        // The file must sit directly in saveFolder and be named Picture, then digits, then .jpg.
        assertEquals(new File(AppConstants.saveFolder), file.getParentFile());
        assertTrue(file.getName().matches("Picture\\d+\\.jpg"));
        // Decoding also proves the bytes form a readable image.
        Bitmap picture = BitmapFactory.decodeFile(path);
        assertNotNull(picture);
        return picture;
    }

    /** The middle of the watermark (96x24, 8 from the bottom right corner). */
    static int watermarkPixel(Bitmap picture) {
        // Width − 8 − 48 and height − 8 − 12 hit the centre of a 96x24 box set 8 px in from the
        // bottom-right corner; on a 300x400 picture that is (244, 380).
        return picture.getPixel(picture.getWidth() - 8 - 48, picture.getHeight() - 8 - 12);
    }

    @Test
    public void theTopSaveSavesTheEditedPhotoWithTheWatermarkAndOpensTheShareScreen() throws Exception {
        PhotoEditorActivity activity = openEditor();
        // The top save opens a dialog whose save button leads to the watermark choice; choosing
        // with watermark goes on to the save with no ad switch set.
        activity.toolsTop.btnSave.performClick();
        click(R.id.btnsave);
        click(R.id.withwatermark);
        String path = sharedPath(activity);

        Bitmap picture = savedPicture(path);
        // The picture has the sticker view's size, which follows the photo's 2:1 shape.
        assertEquals(activity.stickerView.getWidth(), picture.getWidth());
        assertEquals(activity.stickerView.getHeight(), picture.getHeight());
        assertEquals(2F, (float) picture.getWidth() / picture.getHeight(), 0.05F);
        // A red left edge and a blue right edge show the photo kept its orientation.
        assertTrue(near(picture.getPixel(10, picture.getHeight() / 2), Color.RED));
        assertTrue(near(picture.getPixel(picture.getWidth() - 10, 10), Color.BLUE));
        // The watermark spot lies on the blue half, so a non-blue pixel with strong red shows the
        // watermark was drawn there.
        assertFalse(near(watermarkPixel(picture), Color.BLUE));
        assertTrue(Color.red(watermarkPixel(picture)) > 100);
        // The watermark is hidden again once saved, and the picture is handed to the media scanner.
        assertEquals(View.GONE, activity.watermark.getVisibility());
        assertTrue(activity.isSaved);
        settle();
        // The last broadcast sent must be the media-scanner request for exactly the saved file.
        Intent scan = shadowOf(app()).getBroadcastIntents().get(shadowOf(app()).getBroadcastIntents().size() - 1);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(Uri.fromFile(new File(path)), scan.getData());
    }

    @Test
    public void aCollageSavesWithoutTheWatermarkAfterTheReward() throws Exception {
        ArrayList<String> paths = new ArrayList<>();
        paths.add(photo("red.png", 90, 90, Color.RED).getPath());
        paths.add(photo("green.png", 90, 90, Color.GREEN).getPath());
        // Collage mode takes its photos as a list of paths, and its picture is saved at
        // rootCollage's size.
        PhotoEditorActivity activity = start(new Intent(app(), PhotoEditorActivity.class)
                .putExtra("BUNDLE_KEY_TYPE_PHOTO_EDITOR", PhotoEditorType.PHOTO_COLLAGE)
                .putExtra("BUNDLE_KEY_GRID_STYLE", 2)
                .putExtra("BUNDLE_KEY_IMAGE_INDEX", 1)
                .putStringArrayListExtra("BUNDLE_KEY_LIST_IMG_PICK", paths));
        // With both switches on, the rewarded ad loads and grants its reward, so the choice
        // without watermark leads on to the save.
        MobileAds.testFill = true;
        MobileAds.testReward = true;
        activity.toolsMasterBottom.btnShare.performClick();
        click(R.id.withoutwatermark);

        Bitmap picture = savedPicture(sharedPath(activity));
        assertEquals(activity.rootCollage.getWidth(), picture.getWidth());
        assertEquals(activity.rootCollage.getHeight(), picture.getHeight());
        int mid = picture.getHeight() / 2;
        // The quarter and three-quarter widths on the middle row fall in the left and right cells:
        // red, then green.
        assertTrue(near(picture.getPixel(picture.getWidth() / 4, mid), Color.RED));
        assertTrue(near(picture.getPixel(picture.getWidth() * 3 / 4, mid), Color.GREEN));
        // The watermark spot stays green, so no watermark was drawn.
        assertTrue(near(watermarkPixel(picture), Color.GREEN));
        // The loading dialog shown for the ad must be closed once the save is done.
        assertFalse(activity.adLoaderDialog.isShowing());
    }

    /** Frame mode on a 300x400 frame with an orange border 30 wide, a blue photo picked into it. */
    PhotoEditorActivity openFrameWithPhoto() throws Exception {
        // These selections are static, not carried on the intent, so they are set before each
        // frame test.
        FrameCategoryAdapter.selectedGridStyle = 1;
        FrameCategoryAdapter.selectedImageIndex = 1;
        MainActivity.mask = null;
        prefs("False", "3:4");
        // 300x400 with inset 30 fits the 3:4 ratio set in prefs; the see-through window is x
        // 30–269, y 30–369.
        File frame = frame(new File(new File(app().getFilesDir(), "bat"), ".image_1.png"), 300, 400, 30, ORANGE);
        PhotoEditorActivity activity = start(new Intent(app(), PhotoEditorActivity.class)
                .putExtra("BUNDLE_KEY_TYPE_PHOTO_EDITOR", PhotoEditorType.PHOTO_FRAME)
                .putExtra("BUNDLE_KEY_PATH_FILE_FRAME", frame.getPath())
                .putExtra("foldername", "bat")
                .putExtra("framenumber", "2"));
        // Clicking the single cell starts the picker for a result, which is answered directly with
        // a 200x200 blue photo.
        activity.managerCollage.items.get(0).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        ArrayList<ImageItem> picked = new ArrayList<>();
        picked.add(new ImageItem(1, "blue", photo("blue.png", 200, 200, Color.BLUE).getPath()));
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("ImagePickerImages", picked));
        settle();
        // Clears the starts made during the pick so sharedPath sees only the share screen.
        shadowOf(activity).clearNextStartedActivities();
        return activity;
    }

    @Test
    public void aFrameSavesAtTheFrameSizeWhenNoRewardedAdLoads() throws Exception {
        PhotoEditorActivity activity = openFrameWithPhoto();
        // The ads stand-in fills no rewarded ad: the code's own fallback saves after the interstitial.
        activity.toolsMasterBottom.btnShare.performClick();
        click(R.id.withoutwatermark);

        Bitmap picture = savedPicture(sharedPath(activity));
        // The save uses the frame file's 300x400 size, not the size of the view on screen.
        assertEquals(300, picture.getWidth());
        assertEquals(400, picture.getHeight());
        // (150,200) is inside the window and shows the photo; (10,200) and (150,390) fall in the
        // 30 px border.
        assertTrue(near(picture.getPixel(150, 200), Color.BLUE));
        assertTrue(near(picture.getPixel(10, 200), ORANGE));
        assertTrue(near(picture.getPixel(150, 390), ORANGE));
        // Saved, a frame leaves on back without asking.
        Dialog last = ShadowDialog.getLatestDialog();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        // No new dialog appeared: the newest dialog is still the one from before the back press.
        assertTrue(ShadowDialog.getLatestDialog() == last);
    }

    @Test
    public void aFrameSavesTheStickersAndTheWatermarkOverTheFrame() throws Exception {
        PhotoEditorActivity activity = openFrameWithPhoto();
        activity.toolsMasterBottom.btnSticker.performClick();
        // The sticker picker's result carries the path of a 60x60 green image.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("BUNDLE_KEY_STICKER_PATH", photo("sticker.png", 60, 60, Color.GREEN).getPath()));
        settle();
        // Clears the sticker picker's start so sharedPath finds only the share screen.
        shadowOf(activity).clearNextStartedActivities();
        activity.toolsMasterBottom.btnShare.performClick();
        click(R.id.withwatermark);

        // The sticker at the top left and the watermark at the bottom right both lie on the frame's border.
        Bitmap picture = savedPicture(sharedPath(activity));
        // (15,15) lies in the top-left border, where only the sticker can make it green.
        assertTrue(near(picture.getPixel(15, 15), Color.GREEN));
        // (280,385) is on the border and inside the watermark box (x 196–291, y 368–391 for
        // 300x400), so it must not stay plain orange.
        assertFalse(near(picture.getPixel(280, 385), ORANGE));
    }

    @Test
    public void aRewardedAdClosedWithoutTheRewardSavesNothing() throws Exception {
        PhotoEditorActivity activity = openEditor();
        // Fill is on but reward is off: the ad loads and closes without the reward, and nothing
        // may be saved.
        MobileAds.testFill = true;
        activity.toolsMasterBottom.btnShare.performClick();
        click(R.id.withoutwatermark);

        assertNull(sharedPath(activity));
        assertFalse(activity.adLoaderDialog.isShowing());
        // list returns null when the folder was never made, so both null and empty mean no file.
        String[] files = new File(AppConstants.saveFolder).list();
        assertTrue(files == null || files.length == 0);
    }

    @Test
    public void aFailedWriteOpensNoShareScreen() throws Exception {
        // A plain file where the folder should be makes the write under it fail.
        File notAFolder = new File(app().getFilesDir(), "file");
        assertTrue(notAFolder.createNewFile());
        AppConstants.saveFolder = notAFolder.getPath() + "/";
        PhotoEditorActivity activity = openEditor();
        activity.toolsMasterBottom.btnShare.performClick();
        click(R.id.withwatermark);

        assertNull(sharedPath(activity));
        // After a failed write the watermark is still visible, unlike after a successful save.
        assertEquals(View.VISIBLE, activity.watermark.getVisibility());
        // The plain file must be left as it was, not turned into a folder.
        assertTrue(notAFolder.isFile());
    }

    @Test
    public void theShareScreenShowsTheSavedPictureAndSharesItThroughTheFileProvider() throws Exception {
        // The picture is written directly; the share screen is built from its path without any
        // save.
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Picture1.jpg");
        saved.getParentFile().mkdirs();
        save(saved, Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888));
        PhotoShareActivity share = Robolectric.buildActivity(PhotoShareActivity.class,
                new Intent(app(), PhotoShareActivity.class).putExtra("BUNDLE_KEY_PHOTO_SAVED_PATH", saved.getPath()))
                .setup().get();
        Bitmap shown = ((BitmapDrawable) ((android.widget.ImageView) share.findViewById(R.id.image_saved_photo)).getDrawable()).getBitmap();
        assertEquals(30, shown.getWidth());
        assertEquals(20, shown.getHeight());

        share.findViewById(R.id.btn_share_photo).performClick();
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The app receiving the share needs read permission on the content URI.
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        // The authority is the package name plus .provider, and reading back through that URI must
        // give the 30 px wide image.
        assertEquals(app().getPackageName() + ".provider", uri.getAuthority());
        try (InputStream in = app().getContentResolver().openInputStream(uri)) {
            assertEquals(30, BitmapFactory.decodeStream(in).getWidth());
        }
    }

    @Test
    public void discardLeavesAndCancelStays() throws Exception {
        PhotoEditorActivity editor = openEditor();
        // The first back closes the open rotate/flip/zoom panel.
        editor.onBackPressed();
        // The second back asks to confirm leaving.
        editor.onBackPressed();
        Dialog confirm = ShadowDialog.getLatestDialog();
        settle();
        for (int id : new int[]{R.id.btncancel, R.id.btndiscard, R.id.btnsave}) {
            // Each button's label must fit on a single line.
            assertEquals(1, ((android.widget.Button) confirm.findViewById(id)).getLineCount());
        }
        // Cancel closes the dialog and keeps the editor open.
        click(R.id.btncancel);
        assertFalse(confirm.isShowing());
        assertFalse(editor.isFinishing());
        editor.onBackPressed();
        // The next back must open a new confirmation dialog, not reuse the closed one.
        assertTrue(ShadowDialog.getLatestDialog() != confirm);
        click(R.id.btndiscard);
        assertTrue(editor.isFinishing());
    }
}
