/*
 * Keeps the application's list of open activities in step with their lifetimes: each one registers
 * after super.onCreate and removes itself in onDestroy.
 */
package com.pelletro.limitroll.Utils;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.pelletro.limitroll.LitmitRollApplication;

/**
 * 所有页面的基类：登记到 Application，exit() 时一起结束
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LitmitRollApplication.getInstance().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LitmitRollApplication.getInstance().removeActivity(this);
    }
}
