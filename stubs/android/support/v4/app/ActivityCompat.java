// Stand-in for the support library's ActivityCompat (com.android.support:support-compat is served from
// Google's repository only), which ARouter's navigation calls to start a routed activity: the two members it
// calls, over the framework's own startActivity.
package android.support.v4.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class ActivityCompat {
    public static void startActivity(Context context, Intent intent, Bundle options) {
        context.startActivity(intent, options);
    }

    public static void startActivityForResult(Activity activity, Intent intent, int requestCode, Bundle options) {
        activity.startActivityForResult(intent, requestCode, options);
    }
}
