package halloween.photo.editor.halloween.photo.frames;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.startup.AppInitializer;

import org.robolectric.util.ReflectionHelpers;

/**
 * Robolectric starts this in place of MyApplication (a "Test" class beside the manifest's
 * application) in every test and in the start. Each test is a new process of the app, but the JVM
 * keeps the process-wide singletons of androidx.startup and of the process lifecycle (observers,
 * counts, state) from the test before; they are cleared before the app starts, so that the
 * providers StartTestSupport.createProviders creates start them anew.
 */
public class TestMyApplication extends MyApplication {
    @Override
    public void onCreate() {
        ReflectionHelpers.setStaticField(AppInitializer.class, "sInstance", null);
        LifecycleOwner process = ProcessLifecycleOwner.get();
        ReflectionHelpers.setField(process, "mRegistry", new LifecycleRegistry(process));
        ReflectionHelpers.setField(process, "mStartedCounter", 0);
        ReflectionHelpers.setField(process, "mResumedCounter", 0);
        ReflectionHelpers.setField(process, "mPauseSent", true);
        ReflectionHelpers.setField(process, "mStopSent", true);
        super.onCreate();
    }
}
