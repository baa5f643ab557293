/*
 * Implements the ad SDK's initialization-complete callback as one shared, stateless instance that
 * ignores the reported status.
 */
package app.core;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class AdsInitListener implements OnInitializationCompleteListener {
    /**
     * The class has no state, so one shared instance can serve every initialization call.
     */
    public static final AdsInitListener INSTANCE = new AdsInitListener();

    @Override
    public final void onInitializationComplete(InitializationStatus status) {
        // The reported status is not used.
    }
}
