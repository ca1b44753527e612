/*
 * Runs a random picker screen: a 5 ms handler loop shows a random entry of an in-memory list until
 * a round is stopped, then reports and records the entry. The list comes from a stored NamedData
 * record chosen by the saved "dataid", or from 20 default entries, and init_data reloads it
 * whenever it may have changed. A round is started and stopped by the start button or by tapping
 * the background while controls are hidden. Mode 1 stops a round after a random delay. The shared
 * flag begin blocks navigation and mode changes while a round runs. A console dialog edits the
 * saved background and its alpha.
 */
package com.pelletro.limitroll;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bullfrog.particle.IParticleManager;
import com.bullfrog.particle.Particles;
import com.bullfrog.particle.animation.ParticleAnimation;
import com.bullfrog.particle.particle.configuration.Shape;
import com.pelletro.limitroll.AD.ADSDK;
import com.pelletro.limitroll.Enity.Custom_Enums;
import com.pelletro.limitroll.Enity.NamedData;
import com.pelletro.limitroll.Handle.HandleData;
import com.pelletro.limitroll.Handle.HandleFunction01;
import com.pelletro.limitroll.Page.Roll.EditNamed;
import com.pelletro.limitroll.Page.Roll.NamedHistory;
import com.pelletro.limitroll.Page.Set_Page.Set_main;
import com.pelletro.limitroll.Tools.GuideView;
import com.pelletro.limitroll.Tools.Pop_tools;
import com.pelletro.limitroll.Tools.TestArrayAdapter;
import com.pelletro.limitroll.Utils.BaseActivity;
import com.pelletro.limitroll.Utils.RandomUtil;
import com.pelletro.limitroll.greenDao.NamedDataDao;
import com.pelletro.mylibrary.Enity.Chu_Recyle01;
import com.pelletro.mylibrary.Utils01.DefaultItemDecoration;
import com.pelletro.mylibrary.Utils01.TimeUtils;
import com.pelletro.mylibrary.adapter.Chu_Recyle_Adapter01;
import com.youyi.imgsdklibrary.PhotoSDK.YYImgSDK;
import com.youyi.imgsdklibrary.data.ImageBean;
import com.youyi.screentoweblibrary.SDK.YYScreenToWebSDK;
import com.youyi.yypermissionlibrary.SDK.YYPerUtils;
import com.youyi.yyviewsdklibrary.Dialog.core.XDialog;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnCancelListener;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnConfirmListener;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnViewBack;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.View.TitleBarView;
import com.youyi.yyviewsdklibrary.YYSDK;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

/**
 * The activity is both the click listener for its own views and the title bar's listener. Its
 * state is only valid after onCreate has run init(), because most handlers read fields that init()
 * assigns.
 */
public class MainActivity extends BaseActivity implements  View.OnClickListener, TitleBarView.onItemClickListener {


    /**
     * Labels for the mode spinner, loaded from R.array.mode; a label's position is the value
     * stored as type.
     */
    private String[] mStringArray;
    /**
     * Container the particle manager draws into.
     */
    private RelativeLayout mParticleLayout;
    /**
     * View the burst of particles is anchored on when a round stops.
     */
    private ImageView mParticleAnchor;
    /**
     * When checked, no-repeat mode removes each picked entry from mList.
     */
    private CheckBox mNamedNocover;

    /**
     * Saved background, read when the activity is constructed: "颜色" plus a colour string, or "本地"
     * plus an image path. Every branch that reads it checks only for the "颜色" prefix and treats
     * anything else as a path.
     */
    String background=LitmitRollApplication.getInstance().getStringData("bac");
    /**
     * Saved background alpha, cast to int for Drawable.setAlpha. The console writes it back as 161
     * minus the seek bar progress.
     */
    float alpha=LitmitRollApplication.getInstance().getFloatData("alpha");


    private Button mSetB1;
    private TitleBarView mNamedTitlebar;
    private ImageView mNamedAdd;
    private Spinner mNamedMode;
    private DrawerLayout mNamedDrawerLayout;
    private Button mNamedStart;
    private TextView mNamedTitle;
    private LinearLayout mNamedLin02;
    private RelativeLayout mNamedLin03;
    private LinearLayout mNamedLin04;
    private LinearLayout mNamedLin01;
    private RelativeLayout mNamedRela01;
    private RelativeLayout mNamedRela02;
    private RelativeLayout mNamedRela03;
    private ImageView mNamedControl;
    private ImageView mNamedFull;
    private TextView mNamedName;
    private ImageView mNamedTp;
    /**
     * True while a round rolls. The runnable keeps reposting while it is set, and clearing it
     * makes the next tick the final one.
     */
    private boolean begin;
    /**
     * Index of the entry the last frame showed. The final tick reads it to report the result.
     */
    private int index = 0;
    /**
     * Entries the roll picks from. Each init_data call replaces it with a fresh list, which undoes
     * no-repeat removals.
     */
    private List<String> mList=new ArrayList<>();
    private ImageView mNamedHis;
    /**
     * Selected mode, persisted as "limtrolltype". In mode 1 a round stops itself and cannot be
     * stopped by hand.
     */
    private int type;
    private ImageView mReward;
    /**
     * Mirror of the no-repeat checkbox, read by the runnable and by the start guards.
     */
    private boolean noRepeat;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 广告、Bugly 和友盟在启动页初始化一次
        LitmitRollApplication.getInstance().startInit();
        setContentView(R.layout.named);
        // The mode is read before init() because init_spinner selects it in the spinner.
        type=LitmitRollApplication.getInstance().getIntergerData("limtrolltype");
        init();
        // Particles is attached to mParticleLayout, which init() assigns, so this call must come after init().
        mParticles = Particles.Companion.with(this,mParticleLayout);

    }

    /**
     * Does nothing with messages. It exists only to post the roll runnable on the thread that
     * builds the activity.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);


        }
    };

    /**
     * Id of the record to roll over; 0 selects the default entries. It is read at construction and
     * read again on later resumes.
     */
    private Long selectedId= LitmitRollApplication.getInstance().getLongData("dataid");

    /**
     * Wires every view and loads data. Order matters: mNamedMode must be found before
     * init_spinner, and mNamedTitle and mNamedName before init_data. mParticleAnchor and
     * mParticleLayout are assigned last, so nothing earlier may use them.
     */
    public void init(){




        // Sets up the drawer's settings list first; it uses no other field of this activity.
        init_set();
        mNamedTitlebar = findViewById(R.id.named_titlebar);


        mReward=findViewById(R.id.reward);
        mNamedMode=findViewById(R.id.named_mode);
        mNamedDrawerLayout=findViewById(R.id.named_drawer_layout);
        mNamedNocover=findViewById(R.id.named_nocover);



        mNamedTitlebar.setOnItemClickListener(this);
        // Selecting the saved mode here triggers the item listener, which stores the same value
        // again.
        init_spinner();
        mNamedTitle=findViewById(R.id.named_title);
        mNamedLin02=findViewById(R.id.named_lin02);
        mNamedStart=findViewById(R.id.named_start);
        mNamedLin01=findViewById(R.id.named_lin01);
        mNamedRela01=findViewById(R.id.named_rela01);
        mNamedLin03=findViewById(R.id.named_lin03);
        mNamedLin04=findViewById(R.id.named_lin04);
        mNamedRela03=findViewById(R.id.named_rela03);
        mNamedRela02=findViewById(R.id.named_rela02);
        mNamedControl=findViewById(R.id.named_control);
        mNamedFull=findViewById(R.id.named_full);
        mNamedName=findViewById(R.id.named_name);
        mNamedAdd=findViewById(R.id.named_add);
        mNamedHis=findViewById(R.id.named_his);



        (mNamedTp=findViewById(R.id.named_tp)).setOnClickListener(this);
        mReward.setOnClickListener(this);


        //检索数据

        init_data();


        // The background container is given its listener so taps on it can start or stop a round
        // when controls are hidden.
        mNamedTitle.setOnClickListener(this);
        mNamedStart.setOnClickListener(this);
        mNamedControl.setOnClickListener(this);
        mNamedFull.setOnClickListener(this);
        mNamedLin03.setOnClickListener(this);
        mNamedAdd.setOnClickListener(this);
        mNamedHis.setOnClickListener(this);


        // A saved colour is drawn as a ColorDrawable at the saved alpha.
        if(background.startsWith("颜色")){
            // Removing "颜色" leaves the colour string for Color.parseColor. For example, a saved
            // "颜色#FF0000" becomes "#FF0000".
            ColorDrawable colorDrawable=new ColorDrawable(Color.parseColor(background.replace("颜色","")));
            colorDrawable.setAlpha((int) alpha);

            mNamedLin03.setBackground(colorDrawable);
        }
        else {

            // background is either "颜色" followed by a colour string or "本地" followed by a file path. Both
            // prefixes are two characters long, so substring(2) leaves just the path.
            Bitmap bitmap = BitmapFactory.decodeFile(background.substring(2));

            // Anything else is decoded as an image file and drawn at the saved alpha.
            Log.d("测试","测试在此"+background.substring(2));
            BitmapDrawable bitmapDrawable=new BitmapDrawable(bitmap);
            bitmapDrawable.setAlpha((int) alpha);
            mNamedLin03.setBackground(bitmapDrawable);



        }

        // Unchecking reloads the full list so entries removed in no-repeat mode come back.
        // Checking only sets the flag, so removals start from the current list.
        mNamedNocover.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                // The reload runs before the flag changes, but init_data does not read noRepeat,
                // so the order does not affect the result.
                if (!checked) {
                    init_data();

                }
                noRepeat=checked;
            }
        });




        mParticleAnchor=findViewById(R.id.oo);
        mParticleLayout=findViewById(R.id.uu);
        // The guide tour runs until "tips0001" is stored, and it is stored only at the end of the
        // tour.
        if(!LitmitRollApplication.getInstance().getBooleanData("tips0001")){
            setGuideView();
        }




    }

    /**
     * Shows a three-step tour with one reused TextView. Each click hides the guide, changes the
     * text and target, shows it again and installs the next step's callback. The steps target the
     * control, cast and add buttons in turn.
     */
    private void setGuideView() {
        TextView tv=new TextView(this);
        tv.setText("这是设置背景图片");
        tv.setTextColor(getResources().getColor(R.color.colorPrimary));
        tv.setTextSize(18);
        tv.setBackground(new ColorDrawable(Color.WHITE));
        tv.setGravity(Gravity.CENTER);


        // guideView is kept in a field because each step's callback reaches it there to move it to
        // the next target.
        guideView = GuideView.Builder
                .newInstance(this)
                .setTargetView(mNamedControl)//设置目标
                .setCustomGuideView(tv)
                .setDirction(GuideView.Direction.RIGHT_TOP)
                .setShape(GuideView.MyShape.RECTANGULAR)   // 设置矩形显示区域
                .setBgColor(getResources().getColor(R.color.shadow))
                .setOnclickListener(new GuideView.OnClickCallback() {
                    @Override
                    public void onClickedGuideView() {
                        // The first click moves the guide from the control button to the cast
                        // button.
                        guideView.hide();
                        tv.setText("这是投屏");
                        guideView.setDirection(GuideView.Direction.RIGHT_TOP);
                        guideView.setTargetView(mNamedTp);

                        guideView.show();
                        guideView.setOnclickListener(new GuideView.OnClickCallback() {
                            @Override
                            public void onClickedGuideView() {
                                guideView.hide();
                                tv.setText("这是添加数据");
                                guideView.setDirection(GuideView.Direction.RIGHT_TOP);
                                guideView.setTargetView(mNamedAdd);

                                guideView.show();
                                guideView.setOnclickListener( new GuideView.OnClickCallback() {
                                    @Override
                                    public void onClickedGuideView() {
                                        guideView.hide();
                                        // Only the third click marks the tour done. Leaving the
                                        // tour earlier shows it again on the next launch.
                                        LitmitRollApplication.getInstance().setBooleanData("tips0001",true);
                                    }


                                });



                            }


                        });



                    }


                })
                .build();
        guideView.show();
    }

    /**
     * Result of the last query for selectedId; it stays null while selectedId is 0. The title
     * click reads its size.
     */
    List<NamedData> list;
    /**
     * Rebuilds mList and the title from selectedId. Id 0, or an id with no matching record, gives
     * 20 entries "数据1" to "数据20" with a placeholder title. Otherwise the list and title come from
     * the first matching record.
     */
    private void init_data(){

        // A new list is built on every call, so any entries removed in no-repeat mode are
        // restored.
        mList=new ArrayList<>();

        // selectedId is a Long here, so the comparison unboxes it.
        if(selectedId==0){
            //没有选中的数据时使用默认数据


            for (int i = 0; i < 20; i++) {

                // Entries are numbered from 1, so i = 0 gives "数据1".
                mList.add("数据"+(i+1));
            }
            // The name view starts on the first entry before any round runs.
            mNamedName.setText(mList.get(0));
            mNamedTitle.setText("标题    ");
        }

        else {
            // queryById filters by the record's Id property, so at most the first result is used.
            list= LitmitRollApplication.getInstance().queryById(NamedData.class,NamedDataDao.Properties.Id.eq(selectedId));

            // An id with no stored record falls back to the default list. The name view is then
            // set below, after the if.
            if (list.size()==0){

                for (int i = 0; i < 20; i++) {

                    mList.add("数据"+(i+1));
                }
                mNamedTitle.setText("标题    ");
            }


            else {
                // A copy: no-repeat removes entries from mList, and the session's cached record must
                // keep them all so that the next reload restores them.
                mList=new ArrayList<>(list.get(0).getData01());
                // Logs the list size and the id.
                Log.d("测试","测qqq试在此"+mList.size());
                Log.d("测试","测qqq试在此"+selectedId);
                mNamedTitle.setText(list.get(0).getTitle()+"    ");

            }
            // The first entry is shown as soon as the data is loaded.
            mNamedName.setText(mList.get(0));


        }



    }



    /**
     * One tick of the roll. While begin is set it draws a uniform index in [0, size) and reposts
     * itself after 5 ms. For example, with 20 entries and Math.random() = 0.37, the index is (int)
     * 7.4 = 7. The catch keeps an exception from propagating out of the handler.
     */
    Runnable runnable=new Runnable() {
        @Override
        public void run() {

            try {
                // begin is checked on every tick, so stopping takes effect within one 5 ms tick.
                if(begin) {
                    index = (int) (Math.random() * mList.size());
                    mNamedName.setText(mList.get(index));

                    mHandler.postDelayed(this, 5);
                }
                else {



                    // The final tick reports the entry the last frame displayed, because index still
                    // holds that frame's index. This branch runs once per round, since it never
                    // reposts.
                    ToastUtil.success(mList.get(index));
                    // History lines have the form "time:entry" and are kept only in memory, in
                    // history.
                    history.add(TimeUtils.getCurrentTimeByDate(new Date())+":"+mList.get(index));
                    // In no-repeat mode the last remaining entry is never removed, so the list
                    // never becomes empty. The start guards then refuse new rounds.
                    if(noRepeat&&mList.size()<2){


                        ToastUtil.info("不重复模式下，当前数据只有一个了");
                    }
                    else if (noRepeat){

                        // The winning entry is removed so later rounds cannot pick it again until
                        // the next reload.
                        mList.remove(index);
                    }
                    // Resetting index keeps a stale index from pointing past the end of the list after
                    // the removal above.
                    index=0;


                }
            }
            catch (Exception e){
                e.printStackTrace();



            }


        }
    };

    /**
     * Fills the mode spinner from resources and restores the saved mode.
     */
    private void init_spinner(){
        // 加载Spinner数据源
        mStringArray = this.getResources().getStringArray(R.array.mode);


        // The -1 and 18 arguments are passed unchanged to TestArrayAdapter.
        mNamedMode.setAdapter(new TestArrayAdapter(this, mStringArray, -1,18));
        mNamedMode.setOnItemSelectedListener(new ItemSelectedListenerImpl());
        // Must follow setOnItemSelectedListener so the listener sees the restored position.
        mNamedMode.setSelection(type);
    }

    /**
     * View of the last console dialog, set by console() when the dialog is built; null until the
     * first one opens.
     */
    View mConsoleView;
    /**
     * Particle manager created in onCreate and shared by every stop path.
     */
    IParticleManager mParticles;
    @Override
    public void onClick(View v) {


        // Dispatches clicks for every view that init and init_set wire to this activity.
        switch (v.getId()){
            // Opens the editor for the current record. It is refused while rolling or when no
            // record is loaded.
            case R.id.named_title:
                if(begin){
                    ToastUtil.info("请等待此次结果出炉");
                }
                else {
                    // With selectedId 0, list is never assigned, and the first test returns true
                    // before list is read.
                    if(selectedId==0||list.size()==0){
                        ToastUtil.warning("暂未有数据储存！");
                    }
                    else {



                        // Sound is stopped before leaving, so the loop does not keep playing on
                        // the next screen.
                        if(mPlayer!=null){
                            mPlayer.stop();
                        }

                        // The editor receives the record id under "dataid".
                        Intent intent = new Intent(this, EditNamed.class);
                        intent.putExtra("dataid", selectedId);
                        startActivity(intent);
                    }




                }
                break;

            // Start button: while rolling it stops the round, except in mode 1. When idle it
            // starts a round, unless no-repeat mode has fewer than two entries.
            case R.id.named_start:


                // Stopping only clears begin; the runnable's next tick reports the result.
                if(begin){
                    // In mode 1 only the scheduled timer ends the round.
                    if(type==1){
                        ToastUtil.info("现在是随机停止模式");
                    }
                    else {


                        begin=false;
                        mNamedStart.setText("开始");
                        if(mPlayer!=null){
                            mPlayer.stop();

                        }

                        // This fires 188 particles from mParticleAnchor and cancels them 6688 ms later.
                        mParticles.particleNum(188)
                                .anchor(mParticleAnchor)
                                .shape(Shape.CIRCLE, Shape.BITMAP)
                                .radius(6, 10)
                                .strokeWidth(10F)
                                .size(20, 20)
                                .anim(ParticleAnimation.Companion.getEXPLOSION())
                                .bitmap(R.drawable.fire)
                                .start();
                        // A separate Handler cancels the burst 6688 ms later.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mParticles.cancel();
                            }
                        }, 6688);
                    }

                }
                else {



                    // Starting with one entry left in no-repeat mode is refused, because the round
                    // could only pick that entry.
                    if(noRepeat&&mList.size()<2){
                        ToastUtil.info("不重复模式下，当前数据只有一个了");

                    }
                    else  {
                        // The sound plays only when the "ishock" setting is on. Each start creates
                        // a new looping MediaPlayer, which the stop paths stop, and releases the
                        // one before.
                        if(LitmitRollApplication.getInstance().getBooleanData("ishock")){
                            initPlayer();
                        }

                        // begin must be set before the first tick runs; otherwise the first tick
                        // would report instead of rolling.
                        begin=true;
                        // Starts the loop. Each round posts the runnable once, and the runnable
                        // reposts itself after that.
                        mHandler.postDelayed(runnable,5);

                        // A round goes full screen and hides the controls. onBackPressed and a tap
                        // on the background read the hidden state from mNamedRela03.
                        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                                WindowManager.LayoutParams.FLAG_FULLSCREEN);
                        setControlsVisibility(View.GONE);


                        mNamedStart.setText("暂停");

                        // Mode 1 schedules the stop: the delay in ms is the product of two random
                        // draws, for example 10 × 200 = 2000 ms.
                        if(type==1){

                            // The timer repeats the manual stop steps: it clears begin, resets the
                            // label, stops the sound and bursts particles for 6688 ms.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {

                                    begin=false;
                                    mNamedStart.setText("开始");
                                    if(mPlayer!=null){
                                        mPlayer.stop();
                                    }
                                    mParticles.particleNum(188)
                                            .anchor(mParticleAnchor)
                                            .shape(Shape.CIRCLE, Shape.BITMAP)
                                            .radius(6, 10)
                                            .strokeWidth(10F)
                                            .size(20, 20)
                                            .anim(ParticleAnimation.Companion.getEXPLOSION())
                                            .bitmap(R.drawable.fire)
                                            .start();

                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            mParticles.cancel();
                                        }
                                    }, 6688);


                                }
                            }, RandomUtil.getRandomNum(3,25)*RandomUtil.getRandomNum(100,300));


                        }


                    }



                }
                break;

            // Full screen without a round; the back key restores the controls.
            case R.id.named_full:
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
                setControlsVisibility(View.GONE);

                break;

            // Opening the editor with no extra is refused while rolling.
            case R.id.named_add:
                if(begin){
                    ToastUtil.info("请等待此次结果出炉");
                }
                else {

                    // The sound is stopped after the jump call, still in the same click.
                    HandleFunction01.Jump_Common(this,EditNamed.class);

                    if(mPlayer!=null){
                        mPlayer.stop();
                    }

                }
                break;
            // The settings drawer's exit button.
            case R.id.set_b1:
                LitmitRollApplication.getInstance().exit();
                break;

            // Screen casting starts only on API 21 or later; older devices get a toast.
            case R.id.named_tp:

                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                    YYScreenToWebSDK.getInstance().start(LitmitRollApplication.getContext());


                }

                else {


                    Toast.makeText(this,"当前手机不支持", Toast.LENGTH_SHORT).show();
                }



                break;

            // Opens the console on the first tap. After that it opens again only while the stored
            // dialog view is not GONE; otherwise the tap only logs.
            case R.id.named_control:

                if(mConsoleView==null){

                    console();

                }

                else {
                    // mConsoleView is the view of the last dialog built, so its visibility
                    // reflects that dialog.
                    if(mConsoleView.getVisibility()==View.GONE){


                        Log.d("测试","测试在此"+mConsoleView.getVisibility());
                        Log.d("测试","测试在此"+"kskskksks");
                    }
                    else {
                        console();
                    }

                }

                break;

            // Shows this session's history joined into one string by HandleData. The dialog's
            // callback only dismisses it.
            case R.id.named_his:
                // The 0 and Gravity.CENTER arguments are passed to Pop_tools unchanged.
                Pop_tools.showTips(this, "温馨提示", HandleData.handle_listtoString(history), 0, Gravity.CENTER, new Pop_tools.Onpoptener02() {
                    @Override
                    public void result(boolean success, String str, Dialog dialog) {
                        dialog.dismiss();
                    }
                });
                break;

            // The thanks toast appears on any result, because success is not checked.
            case R.id.reward:
                ADSDK.getInstance().showAD(this, false, new ADSDK.OnADFinishListener() {
                    @Override
                    public void result(boolean success) {
                        ToastUtil.info("感谢支持！");
                    }

                });
                break;

            // Tapping the background acts like the start button, but only while the controls are
            // hidden. With controls shown it does nothing.
            case R.id.named_lin03:

                // mNamedRela03 being GONE is how this code tells it is full screen, since
                // setControlsVisibility hides it along with the other containers.
                if(mNamedRela03.getVisibility()==View.GONE) {
                    // Same stop rules as the start button: mode 1 refuses a manual stop.
                    if(begin){
                        if(type==1){
                            ToastUtil.info("现在是随机停止模式");
                        }
                        else {

                            begin=false;
                            mNamedStart.setText("开始");
                            if(mPlayer!=null){
                                mPlayer.stop();
                            }

                            mParticles.particleNum(188)
                                    .anchor(mParticleAnchor)
                                    .shape(Shape.CIRCLE, Shape.BITMAP)
                                    .radius(6, 10)
                                    .strokeWidth(10F)
                                    .size(20, 20)
                                    .anim(ParticleAnimation.Companion.getEXPLOSION())
                                    .bitmap(R.drawable.fire)
                                    .start();
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mParticles.cancel();
                                }
                            }, 6688);

                        }

                    }
                    else {

                        // Same guard as the start button against rolling a single remaining entry.
                        if(noRepeat&&mList.size()<2){
                            ToastUtil.info("不重复模式下，当前数据只有一个了");

                        }
                        else  {

                            // Sound is optional, as on the start button.
                            if(LitmitRollApplication.getInstance().getBooleanData("ishock")){
                                initPlayer();
                            }
                            begin=true;
                            mHandler.postDelayed(runnable,5);
                            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
                            setControlsVisibility(View.GONE);
                            mNamedStart.setText("暂停");
                            // Mode 1 again schedules an automatic stop after a random delay built
                            // from two draws.
                            if(type==1){

                                // Duplicates the start button's timed stop, including the 6688 ms
                                // particle cancel.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {

                                        begin=false;
                                        mNamedStart.setText("开始");
                                        if(mPlayer!=null){
                                            mPlayer.stop();
                                        }

                                        mParticles.particleNum(188)
                                                .anchor(mParticleAnchor)
                                                .shape(Shape.CIRCLE, Shape.BITMAP)
                                                .radius(6, 10)
                                                .strokeWidth(10F)
                                                .size(20, 20)
                                                .anim(ParticleAnimation.Companion.getEXPLOSION())
                                                .bitmap(R.drawable.fire)
                                                .start();

                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                mParticles.cancel();
                                            }
                                        }, 6688);


                                    }
                                }, RandomUtil.getRandomNum(3,25)*RandomUtil.getRandomNum(100,300));


                            }

                        }



                    }

                }



                break;

            default:
                break;
        }

    }

    /**
     * Keeps the spinner and type in step, and blocks mode changes during a round.
     */
    private class ItemSelectedListenerImpl implements AdapterView.OnItemSelectedListener{

        @Override

        public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long arg3){

            // During a round the spinner is snapped back to the current type, so a round keeps the
            // mode it began with.
            if(begin){
                mNamedMode.setSelection(type);
                ToastUtil.info("请等待此次结果出炉");
            }
            else {
                // position indexes mStringArray, so it is stored directly as the mode.
                type=position;

                // Persisted at once so the next launch restores this mode.
                LitmitRollApplication.getInstance().setIntergerData("limtrolltype",type);
            }

        }

        @Override
        public void onNothingSelected(AdapterView<?> arg0) {
        }
    }


    /**
     * Opens the console dialog and wires its controls to the live background. Every change is
     * applied to mNamedLin03 and saved to settings straight away.
     */
    private void console() {
        YYSDK.getInstance().showDefine(this, false, true, R.layout.console, new OnViewBack() {
            @Override
            public void result(XDialog dialog, View view) {
                // Kept so the control button can check this dialog's visibility later.
                mConsoleView=view;
                Log.d("测试","测试在此"+view.getVisibility()+0);
                ImageView mConsoleBacimg=view.findViewById(R.id.console_bacimg);
                ImageView mConsoleBacolor=view.findViewById(R.id.console_bacolor);

                // The colour swatch shows the current colour only when the background is a colour;
                // otherwise it keeps its layout default.
                if(background.startsWith("颜色")){

                    mConsoleBacolor.setBackground(new ColorDrawable(Color.parseColor(background.replace("颜色", ""))));
                }


                // The seek bar is inverted: progress = 161 - alpha. For example, alpha 100 gives
                // progress 61, and progress 0 gives alpha 161.
                SeekBar mConsoleSeekBar=view.findViewById(R.id.console_seekBar);
                mConsoleSeekBar.setProgress((int) (161-alpha));
                mConsoleSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {


                        // The field is updated as well so later background changes use the new
                        // alpha.
                        alpha=161-progress;
                        // Alpha is changed on the existing drawable, so a colour or image
                        // background keeps its content.
                        Drawable drawable=mNamedLin03.getBackground();
                        drawable.setAlpha(161-progress);
                        mNamedLin03.setBackground(drawable);
                        // Saved as a float to match the "alpha" key read at construction.
                        LitmitRollApplication.getInstance().setFloatData("alpha",(float) (161-progress));
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {

                    }
                });


                // Picking an image replaces the background through choose_grallery.
                mConsoleBacimg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        choose_grallery();

                    }
                });

                mConsoleBacolor.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The two null arguments are passed to choseColor unchanged.
                        YYSDK.getInstance().choseColor(MainActivity.this, null, null, new YYSDK.OnColorListener() {
                            @Override
                            public void result(boolean success, String str) {
                                if (success) {

                                    // The swatch shows the picked colour at full opacity. The
                                    // background gets a new drawable at the saved alpha.
                                    mConsoleBacolor.setBackground(new ColorDrawable(Color.parseColor(str)));
                                    ColorDrawable colorDrawable=new ColorDrawable(Color.parseColor(str));
                                    colorDrawable.setAlpha((int) alpha);
                                    mNamedLin03.setBackground(colorDrawable);
                                    // background is kept in step with the saved value, so the console and
                                    // later setups parse the same "颜色" + colour form.
                                    background="颜色"+str;
                                    LitmitRollApplication.getInstance().setStringData("bac","颜色"+str);
                                }


                            }
                        });
                    }
                });

            }
        });




    }



    /**
     * 将颜色值转换为对应颜色的bitmap对象
     *
     * @param color 颜色值
     * @return bitmap对象
     */
    private Bitmap colorToBitmap(int color, int width,int height){
        // Fills a width × height ARGB_8888 bitmap with one colour by drawing a rectangle over the
        // whole canvas.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setColor(color);
        canvas.drawRect(0, 0, width, height, paint);
        return bitmap;
    }

    /**
     * Asks for storage access with a confirm dialog only when YYPerUtils.hasSD() is false.
     * Confirming, or already having access, leads to choose_grallery(1).
     */
    private void choose_grallery(){
        if(!YYPerUtils.hasSD()){
            YYSDK.getInstance().showSure(this, "是否允许我们获取存储权限","为了正常使用背景图片选择功能，我们需要获取存储权限", "取消", "确定", true, true, new OnConfirmListener() {
                @Override
                public void onConfirm() {

                    // Confirming only goes on to the picker; this method does no permission
                    // request of its own.
                    choose_grallery(1);

                }
            }, new OnCancelListener() {
                        @Override
                        public void onCancel() {
                            ToastUtil.info("好吧");
                        }
                    }
            );
        }

        else {
            // With access already granted, the picker opens with no dialog.
            choose_grallery(1);
        }



    }

    /**
     * Opens the image picker with the app's files directory as the target path and i passed
     * through. The first returned image becomes the background.
     */
    private void choose_grallery(int i){
        // The false and i arguments are passed to chosePic unchanged.
        YYImgSDK.getInstance(this).chosePic(LitmitRollApplication.getContext().getFilesDir() + "/", false, i, new YYImgSDK.OnPicListener() {
            @Override
            public void result(boolean success, String path, List<ImageBean> imgs) {


                if(success){

                    // Success with no images counts as an unreadable path.
                    if(imgs.size()==0){
                        ToastUtil.warning("不可识别的路径");
                    }
                    else {

                        // The image is decoded from the returned path and drawn at the current
                        // alpha.
                        Bitmap bitmap = BitmapFactory.decodeFile(imgs.get(0).getImagePath());
                        Drawable drawable=new BitmapDrawable(bitmap);
                        drawable.setAlpha((int) alpha);
                        mNamedLin03.setBackground(drawable);
                        // Stored with the "本地" prefix so init's substring(2) gets the path back.
                        background="本地"+imgs.get(0).getImagePath();
                        LitmitRollApplication.getInstance().setStringData("bac","本地"+imgs.get(0).getImagePath());
                    }




                }
                else {
                    ToastUtil.warning("没有选择图片");
                }


            }
        });
    }


    /**
     * Shows or hides the five control containers together. Fullscreen checks read mNamedRela03, so
     * it must stay in this set.
     */
    private void setControlsVisibility(int visibility){

        mNamedLin02.setVisibility(visibility);
        mNamedLin04.setVisibility(visibility);
        mNamedRela03.setVisibility(visibility);
        mNamedRela01.setVisibility(visibility);
        mNamedRela02.setVisibility(visibility);

    }

    /**
     * Settings list shown in the drawer.
     */
    private RecyclerView mSetItems;

    /**
     * Builds the drawer's settings list from Custom_Enums.Set_Enity, one row per value in
     * declaration order. Both click listeners map positions 0 to 4 to the same five actions, so
     * the order of the enum values decides which row does what.
     */
    private void init_set(){
        mSetItems=findViewById(R.id.set_items);
        mSetB1=findViewById(R.id.set_b1);
        mSetB1.setOnClickListener(this);

        // A one-column grid lays the rows out as a vertical list.
        mSetItems.setLayoutManager(new GridLayoutManager(LitmitRollApplication.getContext(),1));

        DefaultItemDecoration defaultItemDecoration
                = new DefaultItemDecoration(getResources().getColor(com.youyi.yyviewsdklibrary.R.color.maincolor),5,20,99);
        mSetItems.addItemDecoration(defaultItemDecoration);

        // Each row gets the entry's icon and title, a shared arrow drawable and an empty fourth
        // field.
        List<Chu_Recyle01> setlist=Arrays.asList(Custom_Enums.Set_Enity.values()).stream()
                .map(entry -> new Chu_Recyle01(entry.getIcon(),com.pelletro.mylibrary.R.drawable.set_go,entry.getTitle(),""))
                .collect(Collectors.toList());


        // The true flag and R.drawable.bianhua01 are passed to the adapter unchanged.
        Chu_Recyle_Adapter01 settingsAdapter=new Chu_Recyle_Adapter01(LitmitRollApplication.getContext(),setlist,true,R.drawable.bianhua01);
        settingsAdapter.set_linsize(45);
        mSetItems.setAdapter(settingsAdapter);

        // The same colour is passed for both text colour arguments.
        settingsAdapter.textcolor(Color.parseColor("#DF9B5C"),Color.parseColor("#DF9B5C"));


        // Icon clicks repeat the row mapping, so tapping a row's icon acts like tapping the row.
        settingsAdapter.setImgClick(new Chu_Recyle_Adapter01.OnChu_Recyle01ImgListner02() {
            @Override
            public void click(int i, View view) {
                // Positions past 4 fall through without any action.
                switch (i){
                    case 0:
                        HandleFunction01.feedback(MainActivity.this);
                        break;
                    case 1:
                        HandleFunction01.go_new(MainActivity.this);
                        break;
                    case 2:
                        HandleFunction01.Jump_web(MainActivity.this, "《隐私政策》", "https://www.app-docs.example/download/" + ADSDK.appFlag + "/private.html");
                        break;
                    case 3:
                        HandleFunction01.Jump_web(MainActivity.this, "《服务协议》", "https://www.app-docs.example/download/" + ADSDK.appFlag + "/server.html");
                        break;
                    case 4:
                        HandleFunction01.Jump_Common(MainActivity.this, Set_main.class);
                        break;
                }
            }
        });
        // Row clicks, with the same position mapping as the icon listener.
        settingsAdapter.setClick(new Chu_Recyle_Adapter01.onChu_Recyle01Listner() {
            @Override
            public void click(int postion) {
                switch (postion){

                    case 0:
                        HandleFunction01.feedback(MainActivity.this);
                        break;
                    case 1:
                        HandleFunction01.go_new(MainActivity.this);
                        break;
                    case 2:
                        HandleFunction01.Jump_web(MainActivity.this, "《隐私政策》", "https://www.app-docs.example/download/" + ADSDK.appFlag + "/private.html");
                        break;
                    case 3:
                        HandleFunction01.Jump_web(MainActivity.this, "《服务协议》", "https://www.app-docs.example/download/" + ADSDK.appFlag + "/server.html");
                        break;
                    case 4:
                        HandleFunction01.Jump_Common(MainActivity.this, Set_main.class);
                        break;
                }

            }

            @Override
            public void checkclick(boolean b, int i) {

            }

            @Override
            public void longclick() {
                // A long press sets the same list again with both flags false.
                settingsAdapter.setData(setlist,false,false);

            }
        });


    }

    /**
     * Results of this session's rounds, newest last. It is never saved, so it is lost when the
     * activity is destroyed.
     */
    private List<String> history =new ArrayList<>();
    /**
     * Refreshes the reward button, and after the first resume reloads the selected record, because
     * another screen may have changed it.
     */
    @Override
    public void onResume() {
        super.onResume();


        // The reward button is hidden when ADSDK.mIsGDT is set, or when ADSDK.nowCheckVersion
        // starts with "HW" or "HO".
        if(ADSDK.mIsGDT){
            mReward.setVisibility(View.GONE);
        }
        else {
            Log.d("测试","测试在此"+ADSDK.nowCheckVersion);
            if(ADSDK.nowCheckVersion.startsWith("HW")||ADSDK.nowCheckVersion.startsWith("HO")){
                mReward.setVisibility(View.GONE);
            }
            else {
                mReward.setVisibility(View.VISIBLE);
            }

        }



        // The first resume follows onCreate, which has just loaded the data, so only later resumes
        // reload.
        if(!resumedBefore){
            resumedBefore=true;
        }
        else {
            // Re-reads "dataid" in case another screen selected a different record. The reload
            // also restores entries removed in no-repeat mode.
            selectedId= LitmitRollApplication.getInstance().getLongData("dataid");
            init_data();


        }


    }




    /**
     * False until the first onResume, which uses it to skip a redundant reload.
     */
    private boolean resumedBefore;


    @Override
    public void onTitleClick(View v) {

    }

    /**
     * The title bar's back button opens the settings drawer; it is blocked during a round.
     */
    @Override
    public void onBackClick(View v) {
        if(begin){
            ToastUtil.info("请等待此次结果出炉");
        }
        else {
            // Any playing sound is stopped once the drawer is open.
            mNamedDrawerLayout.openDrawer(Gravity.START);
            if(mPlayer!=null){
                mPlayer.stop();
            }
        }
    }

    /**
     * The title bar's menu button opens NamedHistory, also blocked during a round.
     */
    @Override
    public void onMenuClick(View v) {


        if(begin){
            ToastUtil.info("请等待此次结果出炉");
        }
        else {
            // The sound is stopped after the jump call, still in the same click.
            HandleFunction01.Jump_Common(this,NamedHistory.class);
            if(mPlayer!=null){
                mPlayer.stop();
            }
        }

    }

    /**
     * Time of the last back press treated as a first press; 0 until then.
     */
    private long backPressedTime;
    /**
     * Window in ms in which a second back press leaves the screen directly.
     */
    private static final int EXIT_TIMEOUT = 1000;
    /**
     * A first back press leaves full screen if controls are hidden, or else leaves the screen. A
     * second press within 1000 ms always leaves. For example, in full screen a press at t = 0
     * restores the controls and a press at t = 600 leaves. A press at t = 1500 counts as a new
     * first press.
     */
    @Override
    public void onBackPressed() {
        // backPressedTime is updated only on a first press, so it always measures from the last
        // first press.
        if (System.currentTimeMillis() - backPressedTime > EXIT_TIMEOUT) {
            backPressedTime = System.currentTimeMillis();
            // Hidden mNamedRela03 means full screen, so this press only brings the controls back
            // and clears the fullscreen flag.
            if(mNamedRela03.getVisibility()==View.GONE){
                setControlsVisibility(View.VISIBLE);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

            }
            else {
                super.onBackPressed();
            }


        } else {
            // A quick second press skips the full-screen check and goes straight to the default
            // back handling.
            super.onBackPressed();
        }


    }

    /**
     * Leaving during a round ends the roll loop and the sound with the activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes any pending tick, so the loop cannot touch views after destroy. Particle and
        // stop timers on separate Handlers are not removed.
        mHandler.removeCallbacks(runnable);
        if(mPlayer!=null){
            mPlayer.release();
            mPlayer=null;
        }
    }

    /**
     * Looping sound player for the current round; null until the first round with sound, and set
     * back to null in onDestroy.
     */
    private MediaPlayer mPlayer;

    /**
     * Tour overlay kept for the step callbacks in setGuideView.
     */
    private GuideView guideView;
    /**
     * Releases any earlier player before creating a new one, so repeated rounds never hold more
     * than one MediaPlayer.
     */
    private void initPlayer(){
        // 创建MediaPlayer, 来源是 res 目录的音频资源

        if(mPlayer!=null){
            // Stop paths only call stop(), so the previous player is released here on the next
            // start.
            mPlayer.release();
        }
        // MediaPlayer.create prepares the player from R.raw.shock, so start() can be called
        // directly.
        mPlayer = MediaPlayer.create(this, R.raw.shock);

        // 设置循环播放
        mPlayer.setLooping(true);

        // 开始播放
        mPlayer.start();
    }










}
