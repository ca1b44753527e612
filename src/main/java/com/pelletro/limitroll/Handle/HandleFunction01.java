/*
 * Static helpers that start other screens from a given activity: a mail composer, the app-store
 * page for this package, the in-app web page, or any activity class.
 */
package com.pelletro.limitroll.Handle;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.pelletro.limitroll.R;
import com.pelletro.limitroll.WebViewActivity;

public class HandleFunction01 {

    /**
     * 意见反馈：打开邮件应用，主题为应用名
     */
    public static void feedback(Activity activity) {
        // A bare mailto: leaves the recipient for the user to fill in. startActivity runs without
        // a resolve check, so a device with no matching app raises ActivityNotFoundException to
        // the caller.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name) + " 意见反馈");
        activity.startActivity(intent);
    }

    /**
     * 检查更新：打开应用市场里本应用的页面
     */
    public static void go_new(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
    }

    public static void Jump_web(Activity activity, String title, String url) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        // These extra keys must match the ones the target page reads.
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        activity.startActivity(intent);
    }

    public static void Jump_Common(Activity activity, Class<?> cls) {
        activity.startActivity(new Intent(activity, cls));
    }
}
