package ads2;

import f.h.b.b.a.l_2;

import halloween.photo.editor.halloween.photo.frames.ads.AppOpenManager;

public class AppOpenFullScreenCallback extends l_2 {
    public final AppOpenManager appOpenManager;

    /**
     * Drops the held ad and clears the static showing flag, then calls loadAd to request a
     * replacement.
     */
    @Override
    public void a() {
        appOpenManager.appOpenAd = null;
        AppOpenManager.isAdShowing = false;
        appOpenManager.loadAd();
    }

    @Override
    public void b(f.h.b.b.a.a adError) {
    }

    @Override
    public void d() {
        AppOpenManager.isAdShowing = true;
    }

    public AppOpenFullScreenCallback(AppOpenManager appOpenManager) {
        this.appOpenManager = appOpenManager;
    }
}
