package halloween.photo.editor.halloween.photo.frames;

import android.app.Application;
import android.preference.PreferenceManager;

import com.google.android.gms.ads.MobileAds;

import app.config.RemoteConfig;
import app.core.AdsInitListener;

import halloween.photo.editor.halloween.photo.frames.ads.AppOpenManager;

/**
 * The app's Application: keeps the static instance that helpers without a context use, opens the
 * preferences helper, starts the ads SDK and the app-open ad manager.
 */
public class MyApplication extends Application {
    public static MyApplication instance;
    public AppOpenManager appOpenManager;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        RemoteConfig.prefs = PreferenceManager.getDefaultSharedPreferences(this);
        MobileAds.initialize(this, AdsInitListener.INSTANCE);
        appOpenManager = new AppOpenManager(this);
    }
}
