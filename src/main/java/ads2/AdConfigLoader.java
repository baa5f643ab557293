/*
 * Fills process-wide static strings with ad settings: three ad unit ids per ad type, an
 * interstitial timer, and one show value per placement. loadAdSettings reads two JSON arrays
 * through RemoteConfig, the ids array under AppConstants.adIdsKey and the show array under
 * "show_key_of_ads". Gson parses each into model objects, and a switch on each object's placement
 * name copies its values into the matching static field. An empty ids value leaves the id fields
 * unchanged. An empty show value sets every show field to "Google". Other code reads these fields
 * after loading; on the splash path, SplashActivity.openHome() is called once the show fields are
 * set.
 */
package ads2;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.technozer.customadstimer.models.AdTimerIdsModel;
import com.technozer.customadstimer.models.AdsShowModel;

import app.config.RemoteConfig;
import com.google.gson.Gson;

import app.editor.callbacks.AppConstants;

import halloween.photo.editor.halloween.photo.frames.activities.SplashActivity;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Every member is static, so loaded values are shared by the whole process and stay until a later
 * loadAdSettings call overwrites them.
 */
public class AdConfigLoader {

	/**
	 * Taken from the "Banner" entry of the ids array. They stay empty if the stored ids value is
	 * empty or has no such entry.
	 */
	public static String bannerId1 = "";
	public static String bannerId2 = "";
	public static String bannerId3 = "";

	/**
	 * Same pattern as the banner ids, filled from the "Native" entry.
	 */
	public static String nativeId1 = "";
	public static String nativeId2 = "";
	public static String nativeId3 = "";

	/**
	 * Filled from the "Reward" entry.
	 */
	public static String rewardId1 = "";
	public static String rewardId2 = "";
	public static String rewardId3 = "";

	/**
	 * Filled from the "Interstitial" entry, the same entry that supplies interstitialTimer.
	 */
	public static String interstitialId1 = "";
	public static String interstitialId2 = "";
	public static String interstitialId3 = "";
	/**
	 * Only the "Interstitial" entry sets this, copied as the string returned by getTimer() with no
	 * parsing here. It stays "00" until such an entry is read.
	 */
	public static String interstitialTimer = "00";

	/**
	 * Filled from the "AppOpen" ids entry. That name differs from the "App_Open" and
	 * "App_Open_Splash" show placements below.
	 */
	public static String appOpenId1 = "";
	public static String appOpenId2 = "";
	public static String appOpenId3 = "";

	/**
	 * Each show field is empty until loadAdSettings runs. After that it holds either the show
	 * value of the entry whose name matches its case label, or "Google" when no show list is
	 * stored.
	 */
	public static String showAppOpen = "";
	public static String showAppOpenSplash = "";
	public static String showInterstitialSplashScreen = "";
	public static String showInterstitialHomeScreen = "";
	public static String showInterstitialEditor = "";
	public static String showInterstitialPhotoPicker = "";
	public static String showInterstitialCrop = "";
	public static String showInterstitialHsl = "";
	public static String showInterstitialNeon = "";
	public static String showInterstitialStickerErase = "";
	public static String showInterstitialWing = "";
	public static String showInterstitialDrip = "";
	public static String showInterstitialSplashLayout = "";
	public static String showInterstitialArt = "";
	public static String showInterstitialMotion = "";
	public static String showInterstitialPixLab = "";
	public static String showInterstitialRatio = "";
	public static String showInterstitialBlur = "";
	public static String showInterstitialMirror = "";
	public static String showInterstitialFrame = "";
	public static String showInterstitialBlurSquareBg = "";
	public static String showInterstitialSaturationSquareBackground = "";
	public static String showInterstitialSketchSquare = "";
	public static String showInterstitialSaturationSquare = "";
	public static String showInterstitialSketchSquareBackground = "";
	public static String showInterstitialGridPicker = "";
	public static String showInterstitialCollage = "";
	public static String showInterstitialSavedPhotoClick = "";
	public static String showInterstitialPhotoShare = "";
	public static String showInterstitialFrameCategoryClick = "";
	public static String showInterstitialPhotoFrame = "";
	public static String showInterstitialDownloadFrame = "";
	public static String showInterstitialPhotoEditor = "";
	public static String showInterstitialDialogText = "";

	/**
	 * Native placements are set by the five "Native_" case labels.
	 */
	public static String showNativeHome = "";
	public static String showNativeSavedPhoto = "";
	public static String showNativeSettings = "";
	public static String showNativeFrameAdapter = "";
	public static String showNativeListFrame = "";

	/**
	 * The banner show fields, together with the two declared just below, take their values from
	 * "Banner_" case labels whose wording does not always follow the field name, so check the
	 * switch before renaming a placement.
	 */
	public static String showBannerPalmInformation = "";
	public static String showBannerCrop = "";
	public static String showBannerHsl = "";
	public static String showBannerPhotoPicker = "";
	public static String showBannerNeon = "";
	public static String showBannerStickerErase = "";
	public static String showBannerWing = "";
	public static String showBannerDrip = "";
	public static String showBannerSplashLayout = "";
	public static String showBannerArt = "";
	public static String showBannerMotion = "";
	public static String showBannerPixLab = "";
	public static String showBannerRatio = "";
	public static String showBannerBlur = "";
	public static String showBannerMirror = "";
	public static String showBannerFrame = "";
	public static String showBannerBlurSquareBg = "";
	public static String showBannerSaturationSquareBackground = "";
	public static String showBannerSketchSquare = "";
	public static String showBannerSaturationSquare = "";
	public static String showBannerSketchSquareBackground = "";
	public static String showBannerGridPicker = "";
	public static String showBannerCollage = "";
	public static String showBannerMyCreation = "";

	public static String showBannerFullScreen = "";
	public static String showBannerPhotoFrame = "";
	public static String showBannerSticker = "";
	/**
	 * This reward field is declared among the banner fields, but it is set from
	 * "Reward_Frame_Save" like the other rewards.
	 */
	public static String showRewardFrameSave = "";

	public static String showRewardPixLab = "";
	public static String showRewardArt = "";
	public static String showRewardDrip = "";
	public static String showRewardWing = "";
	public static String showRewardNeon = "";

	/**
	 * Loads ad ids first, then per-placement show settings. When isSplashAds is true, context must
	 * be a SplashActivity or the cast throws ClassCastException. Its openHome() then runs once, after
	 * every show field for the branch taken has been assigned.
	 */
	public static void loadAdSettings(Context context, boolean isSplashAds) {
		// Ad unit ids per ad type, stored as JSON
		String json = RemoteConfig.getString(AppConstants.adIdsKey, "");
		// An empty stored value skips parsing entirely. Every id then keeps its current value,
		// which is empty on the first load, and the timer keeps its current value.
		if (!json.equals("")) {
			Gson jsonconverter = new Gson();
			// The JSON must be an array; each element becomes one AdTimerIdsModel.
			AdTimerIdsModel[] obj = jsonconverter.fromJson(json, AdTimerIdsModel[].class);
			// The list copy is only read by index in the loop below.
			ArrayList<AdTimerIdsModel> arrayList = new ArrayList<>(Arrays.asList(obj));
			for (int i = 0; i < arrayList.size(); i++) {
				// Labels match exactly and case-sensitively, and an entry with any other name is
				// skipped. Entries are applied in array order, so a repeated name wins with its
				// last occurrence. For example, ids from a "Banner" entry at index 0 are replaced
				// by those of a second "Banner" entry at index 3.
				switch (arrayList.get(i).getPlacementName()) {
					case "AppOpen":
						appOpenId1 = arrayList.get(i).getGoogleId1();
						appOpenId2 = arrayList.get(i).getGoogleId2();
						appOpenId3 = arrayList.get(i).getGoogleId3();
						break;
					case "Native":
						nativeId1 = arrayList.get(i).getGoogleId1();
						nativeId2 = arrayList.get(i).getGoogleId2();
						nativeId3 = arrayList.get(i).getGoogleId3();
						break;
					case "Interstitial":
						interstitialId1 = arrayList.get(i).getGoogleId1();
						interstitialId2 = arrayList.get(i).getGoogleId2();
						interstitialId3 = arrayList.get(i).getGoogleId3();
						// Only the interstitial case copies a timer; the other ad types read just
						// their three ids.
						interstitialTimer = arrayList.get(i).getTimer();
						break;
					case "Reward":
						rewardId1 = arrayList.get(i).getGoogleId1();
						rewardId2 = arrayList.get(i).getGoogleId2();
						rewardId3 = arrayList.get(i).getGoogleId3();
						break;
					case "Banner":
						bannerId1 = arrayList.get(i).getGoogleId1();
						bannerId2 = arrayList.get(i).getGoogleId2();
						bannerId3 = arrayList.get(i).getGoogleId3();

						break;
				}
			}
		}

		// Which ad network to show per placement
		SharedPreferences sharedPreferences = PreferenceManager
				.getDefaultSharedPreferences(context);

		// This assignment comes after the ids read above and before the show list is read below.
		RemoteConfig.prefs = sharedPreferences;

		// An empty value here does not leave the show fields as they were. It takes the else
		// branch, which overwrites all of them with "Google".
		String fromjson = RemoteConfig.getString("show_key_of_ads", "");
		if (!fromjson.equals("")) {
			Gson jsonconverter = new Gson();
			// Same parsing as the ids array, but into AdsShowModel, where only the placement name
			// and show value are used.
			AdsShowModel[] obj = jsonconverter.fromJson(fromjson, AdsShowModel[].class);
			ArrayList<AdsShowModel> arrayList = new ArrayList<>(Arrays.asList(obj));
			for (int i = 0; i < arrayList.size(); i++) {
				// Each label maps to exactly one show field, and the label must be sent with
				// identical spelling and case. Any other name, including a label from the ids
				// array such as "Banner", changes nothing here.
				switch (arrayList.get(i).getPlacementName()) {
					case "App_Open_Splash":
						showAppOpenSplash = arrayList.get(i).getShow();
						break;
					case "App_Open":
						showAppOpen = arrayList.get(i).getShow();
						break;
					// The frame and photo-frame placements in this group use mixed case inside
					// their labels, such as "Saved_Photo_click" and "frame_Category_Click".
					case "Interstitial_Saved_Photo_click":
						showInterstitialSavedPhotoClick = arrayList.get(i).getShow();
						break;
					case "Interstitial_frame_Category_Click":
						showInterstitialFrameCategoryClick = arrayList.get(i).getShow();
						break;
					case "Interstitial_Download_Frame_activity":
						showInterstitialDownloadFrame = arrayList.get(i).getShow();
						break;
					case "Interstitial_Photo_frame_activity":
						showInterstitialPhotoFrame = arrayList.get(i).getShow();
						break;
					case "Banner_PhotoFrame_activity":
						showBannerPhotoFrame = arrayList.get(i).getShow();
						break;
					case "Banner_Sticker_activity":
						showBannerSticker = arrayList.get(i).getShow();
						break;
					case "Reward_Frame_Save":
						showRewardFrameSave = arrayList.get(i).getShow();
						break;
					case "Native_List_frame":
						showNativeListFrame = arrayList.get(i).getShow();
						break;
					// From here the labels mostly follow a Banner_/Interstitial_ pair per screen,
					// with a Reward_ entry for some layouts.
					case "Banner_FrameFragment":
						showBannerFrame = arrayList.get(i).getShow();
						break;
					case "Interstitial_FrameFragment":
						showInterstitialFrame = arrayList.get(i).getShow();
						break;
					case "Native_SavedPhoto_activity":
						showNativeSavedPhoto = arrayList.get(i).getShow();
						break;
					case "Interstitial_Home_Screen":
						showInterstitialHomeScreen = arrayList.get(i).getShow();
						break;
					case "Banner_FullScreenActivity":
						showBannerFullScreen = arrayList.get(i).getShow();
						break;
					case "Banner_MyCreationActivity":
						showBannerMyCreation = arrayList.get(i).getShow();
						break;
					case "Banner_CollageActivity":
						showBannerCollage = arrayList.get(i).getShow();
						break;
					case "Banner_GridPickerActivity":
						showBannerGridPicker = arrayList.get(i).getShow();
						break;
					case "Banner_SketchSquareBackgroundFragment":
						showBannerSketchSquareBackground = arrayList.get(i).getShow();
						break;
					case "Banner_SaturationSquareFragment":
						showBannerSaturationSquare = arrayList.get(i).getShow();
						break;
					case "Banner_SketchSquareFragment":
						showBannerSketchSquare = arrayList.get(i).getShow();
						break;
					case "Banner_SaturationSquareBackgroundFragment":
						showBannerSaturationSquareBackground = arrayList.get(i).getShow();
						break;
					case "Banner_BlurSquareBgFragment":
						showBannerBlurSquareBg = arrayList.get(i).getShow();
						break;
					case "Banner_MirrorFragment":
						showBannerMirror = arrayList.get(i).getShow();
						break;
					case "Interstitial_MirrorFragment":
						showInterstitialMirror = arrayList.get(i).getShow();
						break;
					case "Banner_BlurLayout":
						showBannerBlur = arrayList.get(i).getShow();
						break;
					case "Interstitial_BlurLayout":
						showInterstitialBlur = arrayList.get(i).getShow();
						break;
					case "Banner_RatioFragment":
						showBannerRatio = arrayList.get(i).getShow();
						break;
					case "Interstitial_RatioFragment":
						showInterstitialRatio = arrayList.get(i).getShow();
						break;
					case "Banner_PixLabLayout":
						showBannerPixLab = arrayList.get(i).getShow();
						break;
					case "Interstitial_PixLabLayout":
						showInterstitialPixLab = arrayList.get(i).getShow();
						break;
					// Only five layouts have a reward case: PixLab, Art, Drip, Wing and Neon.
					// Frame saving has its own label earlier in the switch.
					case "Reward_PixLabLayout":
						showRewardPixLab = arrayList.get(i).getShow();
						break;
					case "Banner_MotionLayout":
						showBannerMotion = arrayList.get(i).getShow();
						break;
					case "Interstitial_MotionLayout":
						showInterstitialMotion = arrayList.get(i).getShow();
						break;
					case "Banner_ArtLayout":
						showBannerArt = arrayList.get(i).getShow();
						break;
					case "Interstitial_ArtLayout":
						showInterstitialArt = arrayList.get(i).getShow();
						break;
					case "Reward_ArtLayout":
						showRewardArt = arrayList.get(i).getShow();
						break;
					case "Banner_SplashLayout":
						showBannerSplashLayout = arrayList.get(i).getShow();
						break;
					case "Interstitial_SplashLayout":
						showInterstitialSplashLayout = arrayList.get(i).getShow();
						break;
					case "Banner_DripLayout":
						showBannerDrip = arrayList.get(i).getShow();
						break;
					case "Interstitial_DripLayout":
						showInterstitialDrip = arrayList.get(i).getShow();
						break;
					case "Reward_DripLayout":
						showRewardDrip = arrayList.get(i).getShow();
						break;
					case "Banner_WingLayout":
						showBannerWing = arrayList.get(i).getShow();
						break;
					case "Interstitial_WingLayout":
						showInterstitialWing = arrayList.get(i).getShow();
						break;
					// The wing reward label ends in "_Wing_Effect", unlike the "_WingLayout"
					// labels of its banner and interstitial cases.
					case "Reward_Wing_Effect":
						showRewardWing = arrayList.get(i).getShow();
						break;
					case "Banner_NeonLayout":
						showBannerNeon = arrayList.get(i).getShow();
						break;
					case "Interstitial_NeonLayout":
						showInterstitialNeon = arrayList.get(i).getShow();
						break;
					case "Reward_NeonLayout":
						showRewardNeon = arrayList.get(i).getShow();
						break;
					case "Banner_StickerEraseActivity":
						showBannerStickerErase = arrayList.get(i).getShow();
						break;
					case "Interstitial_StickerEraseActivity":
						showInterstitialStickerErase = arrayList.get(i).getShow();
						break;
					case "Banner_PhotoPickerFragment":
						showBannerPhotoPicker = arrayList.get(i).getShow();
						break;
					case "Interstitial_PhotoPickerActivity":
						showInterstitialPhotoPicker = arrayList.get(i).getShow();
						break;
					case "Banner_CropFragment":
						showBannerCrop = arrayList.get(i).getShow();
						break;
					case "Interstitial_CropFragment":
						showInterstitialCrop = arrayList.get(i).getShow();
						break;
					// The HSL labels are written with "HSl", so a sender using "HSL" matches
					// nothing.
					case "Interstitial_HSlFragment":
						showInterstitialHsl = arrayList.get(i).getShow();
						break;
					case "Banner_HSlFragment":
						showBannerHsl = arrayList.get(i).getShow();
						break;
					case "Interstitial_EditorActivity":
						showInterstitialEditor = arrayList.get(i).getShow();
						break;
					case "Native_SettingsActivity":
						showNativeSettings = arrayList.get(i).getShow();
						break;
					// The photo-editor placement has its own label and field, separate from
					// "Interstitial_EditorActivity" above.
					case "Interstitial_photo_editor_activity":
						showInterstitialPhotoEditor = arrayList.get(i).getShow();
						break;
					case "Native_Frame_adapter":
						showNativeFrameAdapter = arrayList.get(i).getShow();
						break;
					case "Native_Home_activity":
						showNativeHome = arrayList.get(i).getShow();
						break;
					case "Interstitial_Splash_Screen":
						showInterstitialSplashScreen = arrayList.get(i).getShow();
						break;
					case "Interstitial_dialog_text_activity":
						showInterstitialDialogText = arrayList.get(i).getShow();
						break;
					case "Interstitial_PhotoShareActivity":
						showInterstitialPhotoShare = arrayList.get(i).getShow();
						break;
					case "Interstitial_CollageActivity":
						showInterstitialCollage = arrayList.get(i).getShow();
						break;
					case "Interstitial_GridPickerActivity":
						showInterstitialGridPicker = arrayList.get(i).getShow();
						break;
					case "Interstitial_SaturationSquareBackgroundFragment":
						showInterstitialSaturationSquareBackground = arrayList.get(i).getShow();
						break;
					// These two labels are fully upper case with underscores, while their banner
					// counterparts use mixed case.
					case "Interstitial_SATURATION_SQURE_FRAGMENT":
						showInterstitialSaturationSquare = arrayList.get(i).getShow();
						break;
					case "Interstitial_SKETCH_SQURE_BACKGROUND_FRAGMENT":
						showInterstitialSketchSquareBackground = arrayList.get(i).getShow();
						break;
					case "Interstitial_BlurSquareBgFragment":
						showInterstitialBlurSquareBg = arrayList.get(i).getShow();
						break;
					case "Interstitial_SketchSquareFragment":
						showInterstitialSketchSquare = arrayList.get(i).getShow();
						break;
					// The palm information banner is matched last, but the order of cases has no
					// effect because each entry matches at most one label.
					case "Banner_PalmInformationActivity":
						showBannerPalmInformation = arrayList.get(i).getShow();
						break;
				}
			}
			// Runs only after the whole list is applied, so openHome() is reached with every parsed value
			// in place. Placements missing from the list keep their previous value, which is empty
			// on the first load, and do not fall back to "Google".
			if(isSplashAds) {
				((SplashActivity) context).openHome();
			}

		} else  {
			// Reached only when the stored show value is empty. Every show field, including ones
			// the switch could set, becomes "Google", while the id fields and the timer are left
			// as the ids branch set them. For example, a stored list holding only an "App_Open"
			// entry sets showAppOpen alone, whereas an empty value sets all of them to "Google".
			showAppOpen = "Google";
			showAppOpenSplash = "Google";
			showInterstitialSplashScreen = "Google";
			showInterstitialHomeScreen= "Google";
			showInterstitialEditor= "Google";
			showInterstitialPhotoPicker= "Google";
			showInterstitialCrop= "Google";
			showInterstitialHsl= "Google";
			showInterstitialNeon= "Google";
			showInterstitialStickerErase= "Google";
			showInterstitialWing= "Google";
			showInterstitialDrip= "Google";
			showInterstitialSplashLayout= "Google";
			showInterstitialArt= "Google";
			showInterstitialMotion= "Google";
			showInterstitialPixLab= "Google";
			showInterstitialRatio= "Google";
			showInterstitialBlur= "Google";
			showInterstitialMirror= "Google";
			showInterstitialFrame= "Google";
			showInterstitialBlurSquareBg= "Google";
			showInterstitialSaturationSquareBackground= "Google";
			showInterstitialSketchSquare= "Google";
			showInterstitialSaturationSquare= "Google";
			showInterstitialSketchSquareBackground="Google";
			showInterstitialPhotoShare="Google";
			showInterstitialGridPicker= "Google";
			showInterstitialCollage= "Google";
			showInterstitialSavedPhotoClick= "Google";
			showInterstitialFrameCategoryClick= "Google";
			showInterstitialPhotoFrame= "Google";
			showInterstitialDownloadFrame= "Google";
			showInterstitialPhotoEditor= "Google";
			showInterstitialDialogText= "Google";

			// Native defaults cover the same five placements declared in the native group.
			showNativeHome = "Google";
			showNativeSavedPhoto = "Google";
			showNativeSettings = "Google";
			showNativeFrameAdapter = "Google";
			showNativeListFrame = "Google";

			// The banner defaults cover every banner show field, including the full-screen,
			// photo-frame and sticker ones.
			showBannerPalmInformation = "Google";
			showBannerCrop= "Google";
			showBannerHsl= "Google";
			showBannerPhotoPicker = "Google";
			showBannerNeon= "Google";
			showBannerStickerErase= "Google";
			showBannerWing= "Google";
			showBannerDrip= "Google";
			showBannerSplashLayout= "Google";
			showBannerArt= "Google";
			showBannerMotion= "Google";
			showBannerPixLab= "Google";
			showBannerRatio= "Google";
			showBannerBlur= "Google";
			showBannerMirror= "Google";
			showBannerFrame= "Google";
			showBannerBlurSquareBg= "Google";
			showBannerSaturationSquareBackground= "Google";
			showBannerSketchSquare= "Google";
			showBannerSaturationSquare= "Google";
			showBannerSketchSquareBackground="Google";
			showBannerGridPicker = "Google";
			showBannerCollage= "Google";
			showBannerMyCreation= "Google";

			showBannerFullScreen = "Google";
			showBannerPhotoFrame = "Google";
			showBannerSticker = "Google";
			showRewardFrameSave = "Google";

			// The reward defaults close the list, so all six reward fields, counting
			// showRewardFrameSave above, are set before openHome() runs.
			showRewardPixLab= "Google";
			showRewardArt= "Google";
			showRewardDrip= "Google";
			showRewardWing= "Google";
			showRewardNeon= "Google";

			// Both branches call openHome() under the same condition, so it is reached whether or not a
			// show list was stored.
			if(isSplashAds) {
				((SplashActivity) context).openHome();
			}

		}
	}


}
