package app.core;

import f.h.b.b.a.z.c_2;

import halloween.photo.editor.halloween.photo.frames.MyApplication;

/**
 * Stateless, so the single INSTANCE can be shared by every caller.
 */
public final class AppLifecycleHook implements c_2 {
    public static final AppLifecycleHook INSTANCE = new AppLifecycleHook();

    @Override
    public final void a(f.h.b.b.a.z.b status) {
        // The reported status is not used.
        MyApplication application = MyApplication.instance;
    }
}
