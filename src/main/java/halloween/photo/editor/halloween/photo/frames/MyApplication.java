package halloween.photo.editor.halloween.photo.frames;

import android.app.Application;

import com.google.android.gms.ads.MobileAds;

import app.core.AppLifecycleHook;

import halloween.photo.editor.halloween.photo.frames.ads.AppOpenManager;

/**
 * The app's Application: keeps the static instance that helpers without a context use, starts the
 * ads SDK and the app-open ad manager.
 */
public class MyApplication extends Application {
    public static MyApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        MobileAds.initialize(this, AppLifecycleHook.INSTANCE);
        new AppOpenManager(this);
    }
}
