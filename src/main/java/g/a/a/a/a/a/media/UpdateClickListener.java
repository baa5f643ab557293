package g.a.a.a.a.a.media;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import f.h.b.d.a.a.t;

public class UpdateClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final Activity activity;
    public final AppUpdater updater;
    public final String url;

    public UpdateClickListener(AppUpdater updater, Dialog dialog, Activity activity, String url) {
        this.updater = updater;
        this.dialog = dialog;
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onClick(View view) {
        // Dismissed first, whichever branch runs next.
        dialog.dismiss();
        // The branch is chosen from updater.url, but the browser branch opens the url captured at
        // construction.
        if (updater.url.contains(activity.getPackageName())) {
            // Notes : Market url found, request in-app update
            AppUpdater target = updater;
            Context context = target.activity;
            t instance;
            // Lazily creates the shared update manager component
            synchronized (f.h.b.c.a.class) {
                if (f.h.b.c.a.a_4 == null) {
                    Context applicationContext = context.getApplicationContext();
                    // Falls back to the given context when no application context is returned.
                    f.h.b.d.a.a.i_2 module = new f.h.b.d.a.a.i_2(applicationContext != null ? applicationContext : context);
                    f.h.b.c.a.a_4 = new t(module);
                }
                instance = f.h.b.c.a.a_4;
            }
            target.manager = (f.h.b.d.a.a.b) instance.f_3.zza();
            target.manager.a();
            target.manager.a().g(target);
            target.manager.a().c(target);
            target.manager.a().e(target);
        } else {
            // Notes : Comman link found, open link in default browser

            Uri uriUrl = Uri.parse(url);

            if (!url.startsWith("http://") && !url.startsWith("https://")) {
                uriUrl = Uri.parse("http://" + url);
            }

            Intent launchBrowser = new Intent(Intent.ACTION_VIEW, uriUrl);
            activity.startActivity(launchBrowser);

        }
    }
}
