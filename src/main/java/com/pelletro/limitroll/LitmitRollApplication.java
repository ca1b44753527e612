/*
 * Application subclass that, at process start, records itself as the singleton and keeps a static
 * context. It also initializes the view and permission libraries, caches the screen size, opens
 * the greenDAO database and seeds a default for the "bac" preference. It then serves as a shared
 * helper: typed getters and setters over one private preferences file, a list of open activities
 * that exit() finishes, a clipboard copy, and generic greenDAO queries, inserts and deletes over a
 * single DaoSession. The ad, crash-report and analytics SDKs start only when startInit() is
 * called.
 */
package com.pelletro.limitroll;

import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import com.pelletro.limitroll.AD.ADSDK;
import com.pelletro.limitroll.Enity.NamedData;
import com.pelletro.limitroll.greenDao.DaoMaster;
import com.pelletro.limitroll.greenDao.DaoSession;
import com.pelletro.limitroll.greenDao.NamedDataDao;
import com.tencent.bugly.Bugly;
import com.umeng.commonsdk.UMConfigure;
import com.youyi.yypermissionlibrary.SDK.YYPerUtils;
import com.youyi.yyviewsdklibrary.YYSDK;

import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import org.greenrobot.greendao.query.WhereCondition;

public class LitmitRollApplication extends Application {
    private static final String TAG = "LitmitRollApplication";
    /**
     * Set in onCreate; every preference helper reaches the preferences file through it, so those
     * helpers cannot be used before onCreate has run.
     */
    private static Context mContext;
    /**
     * Screen size in pixels, captured once in onCreate and not refreshed afterwards in the shown
     * code.
     */
    public static int mWidth;
    public static int mHeight;
    private static LitmitRollApplication instance;
    /**
     * Activities registered through addActivity and not yet removed; exit() finishes each of them.
     */
    private List<Activity> activityList = new LinkedList<>();
    private DaoSession daoSession;

    @Override
    public void onCreate() {
        super.onCreate();
        // instance and mContext are assigned first because the getStringData and setStringData
        // calls below go through getContext().
        instance = this;
        mContext = getApplicationContext();
        // 初始化一个 SDK
        YYSDK.getInstance().init(this);
        YYPerUtils.initContext(this);
        setWidthAndHeight();
        // Opens the database before any caller can ask for getDaoSession(), which would otherwise
        // return null.
        initGreenDao();
        // 第一次启动时还没有背景，MainActivity 读取前先存一个默认颜色
        if (getStringData("bac").isEmpty()) {
            setStringData("bac", "颜色#3F51B5");
        }
        Log.d("测试", "测试在此初始化");
    }



    /**
     * Starts crash reporting and then analytics. An exception from either is printed and
     * swallowed, so the app keeps running without them. onCreate does not call this; it runs from
     * startInit.
     */
    public void init() {
        try {
            //bugly错误收集
            Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
            //友盟初始化
            UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "Umeng", UMConfigure.DEVICE_TYPE_PHONE, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static Context getContext() {
        return mContext;
    }

    /**
     * Reads the default display's size in pixels through the older Display getters and stores it
     * in the static mWidth and mHeight.
     */
    private void setWidthAndHeight() {


        WindowManager windowManager = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        mHeight = display.getHeight();
        mWidth = display.getWidth();

    }

    /**
     * 获取实例 ，单例模式
     */
    public static LitmitRollApplication getInstance() {
        return instance;
    }

    /**
     * 从共享参数读取字符型数据
     *
     * @param key  键
     */
    public String getStringData(String key) {
        // All typed helpers share the private file DataUtil_1; a missing key returns the empty
        // string here, which onCreate uses to detect a first launch.
        SharedPreferences preferences = getContext().getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        return preferences.getString(key, "");
    }

    public void setStringData(String key, String data) {

        SharedPreferences preferences = getContext().getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = preferences.edit();
        edit.putString(key, data);
        // commit() writes synchronously on the calling thread, so the value is stored by the time
        // this returns.
        edit.commit();
    }

    /**
     * 读取浮点型数据，默认 1
     *
     * @param key  键
     */
    public float getFloatData(String key) {
        SharedPreferences preferences = getContext().getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        // A missing key yields 1, not 0.
        return preferences.getFloat(key, 1);
    }

    public void setIntergerData(String key, int data) {

        SharedPreferences preferences = getContext().getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = preferences.edit();
        edit.putInt(key, data);
        edit.commit();
    }
    /**
     * 读取int  型数据
     *
     * @param key  键
     */
    public int getIntergerData(String key) {

        SharedPreferences preferences = getContext().getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        // A missing key yields 0.
        return preferences.getInt(key, 0);
    }
    /**
     * 存储 Long  型数据
     *
     * @param key  键
     * @param data 存储值
     */
    public void setLongData(String key, Long data) {

        SharedPreferences preferences = getContext().getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = preferences.edit();
        // A null data argument throws NullPointerException when it is unboxed for putLong;
        // setFloatData behaves the same way.
        edit.putLong(key, data);
        edit.commit();
    }
    /**
     * 读取long  型数据
     *
     * @param key  键
     */
    public Long getLongData(String key) {

        SharedPreferences preferences = getContext().getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        return preferences.getLong(key, 0);
    }

    /**
     * 存储float 型数据
     *
     * @param key  键
     * @param data 存储值
     */
    public void setFloatData(String key, Float data) {

        SharedPreferences preferences = getContext().getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = preferences.edit();
        edit.putFloat(key, data);
        edit.commit();
    }

    /**
     * 存储布尔型数据
     *
     * @param key  键
     * @param data 存储值
     */
    public void setBooleanData(String key, boolean data) {

        getContext().getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit()
                .putBoolean(key, data).commit();
    }

    public boolean getBooleanData(String key) {
        SharedPreferences preferences = getContext().getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        // A missing key yields false.
        return preferences.getBoolean(key, false);
    }

    public void addActivity(Activity activity) {
        activityList.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityList.remove(activity);
    }

    /**
     * Finishes every registered activity and then ends the process with status 0. If finishing
     * throws, the exception is printed and System.exit is skipped.
     */
    public void exit() {
        try {
            for (Activity activity : activityList) {
                activity.finish();
            }
            System.exit(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 复制到剪贴板
     *
     * @param text 要复制的文本
     */
    public void CopyToClipboard(String text) {
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        //创建一个剪贴对象
        ClipData data = ClipData.newPlainText("simple text", text);
        //传递给系统
        cm.setPrimaryClip(data);
    }

    /**
     * Creates or opens aserbao3.db through the generated DevOpenHelper and keeps the one
     * DaoSession that every data helper below uses.
     */
    private void initGreenDao() {
        // 获取到创建的数据库
        SQLiteDatabase db = new DaoMaster.DevOpenHelper(this, "aserbao3.db").getWritableDatabase();
        // 数据库管理 manager
        DaoMaster daoMaster = new DaoMaster(db);
        daoSession = daoMaster.newSession();
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    //-------------数据库相关操作---------------
    // 查询所有
    public <T> List<T> queryAll(Class<T> clazz) {
        return getDaoSession().loadAll(clazz);
    }

    // 按条件查询
    public <T> List queryById(Class<T> clazz, WhereCondition condition) {
        // Returns every row of the entity's table matching the greenDAO condition, as a raw List.
        return getDaoSession().queryBuilder(clazz).where(condition).list();
    }

    // 增加数据 先判断key是否已经存在 如果存在 则更新 所以key 在实体类中一定要唯一性
    public <T> Long insertData(T entity) {
        // insertOrReplace returns the row id, and a row with the same primary key is overwritten
        // rather than duplicated; a non-positive id is reported as 0.
        Long id = getDaoSession().insertOrReplace(entity);
        if (id > 0) {
            return id;
        } else {
            return 0L;
        }
    }
    /**
     * 删除数据
     *
     * @param entity 要删除的实体
     */
    public <T> void deleteData(T entity) {
        getDaoSession().delete(entity);
    }


    /**
     * 根据 id 集合删除 NamedData
     *
     * @param set 要删除的 id
     */
    public boolean deleteById(Set<Long> set) {

        // Deletes in one SQL statement every NamedData row whose Id is in the set. Entities
        // already cached in the session are left attached, and the method returns true whatever
        // the row count.
        getDaoSession().queryBuilder(NamedData.class).where(NamedDataDao.Properties.Id.in(set)).buildDelete().executeDeleteWithoutDetachingEntities();
        return true;
    }

    /**
     * Starts the ad SDK with the application context, then crash reporting and analytics through
     * init().
     */
    public void startInit() {
        ADSDK.getInstance().init(getContext());
        init();
    }
}
