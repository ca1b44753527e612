package com.pelletro.limitroll.AD;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for the app's ad wrapper (an ad service is not rebuilt): shows no ad and reports that
 * none was shown.
 */
public class ADSDK {
    private static final ADSDK instance = new ADSDK();
    /**
     * The app's word in the addresses of its web pages.
     */
    public static String appFlag = "limitroll";
    public static boolean mIsGDT = false;
    public static String nowCheckVersion = "";

    public interface OnADFinishListener {
        void result(boolean success);
    }

    public static ADSDK getInstance() {
        return instance;
    }

    public void init(Context context) {
    }

    public void showAD(Activity activity, boolean b, OnADFinishListener onADFinishListener) {
        onADFinishListener.result(false);
    }
}
