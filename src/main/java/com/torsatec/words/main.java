/*
 * Runs the game's main menu as an Android activity hosted by the B4A runtime. Lifecycle callbacks
 * forward to processBA hooks and raise named events such as activity_create, activity_resume,
 * clicks and animation ends, which reach the static underscore methods below. Startup waits for
 * the first real layout, then builds the coin box, the menu, the daily lucky wheel and the
 * free-coin overlay in a fixed order, all held in mostCurrent's fields. Coins live in the TbDate
 * table of a local SQLite database and are read through the _cudate cursor, which is re-queried
 * after each change. Reward callbacks only set _videoshoeend, and the coins are added on the next
 * activity_resume.
 */
package com.torsatec.words;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.ariagplib.ARIAlib;
import anywheresoftware.b4a.ariagplib.AriaMarkets;
import anywheresoftware.b4a.audio.SoundPoolWrapper;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.AnimationWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;
import anywheresoftware.b4j.object.JavaObject;

import co.ronash.pushe.PusheV1;

import com.nineoldandroids_b4a.animation.ObjectAnimator;

import de.amberhome.objects.appcompat.AppCompatBase;

import ir.aghajari.retrofit.Amir_ResponseBody;
import ir.aghajari.retrofit.Retrofit;
import ir.tapsell.sdk.b4a.Tapsell;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class main extends AppCompatActivity implements B4AActivity {
    /**
     * Set by WaitForLayout once the root layout has a non-zero width. onCreate clears it, so each
     * new instance waits for its own layout again.
     */
    static boolean afterFirstLayout;
    public static final boolean fullScreen = true;
    public static final boolean includeTitle = true;
    /**
     * The instance between onResume and onPause. The static handlers reach every view and helper
     * through it, so they expect it to be non-null. onPause sets it to null.
     */
    public static main mostCurrent;
    /**
     * A paused instance that was not finishing. The next onCreate finishes it, so only one main
     * stays alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Created in the first onCreate of the process and reused by later instances. Events, hooks
     * and the paused state all go through it.
     */
    public static BA processBA;
    /**
     * Passed to activity_create as FirstTime. It is true only until the first afterFirstLayout of
     * the process finishes.
     */
    static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
    public static boolean _istabligh = false;
    /**
     * End angle in degrees of the current prize spin. _bt_click chooses it, and the rotate-end
     * step reads it back to pick the prize sector.
     */
    public static int _rot = 0;
    /**
     * True from a successful spin release until the prize is paid. While it is set, _panall_touch
     * ignores every touch.
     */
    public static boolean _islucky = false;
    /**
     * Armed by an ACTION_DOWN inside the wheel. MOVE and UP events do nothing until it is set.
     */
    public static boolean _ison = false;
    public static int _shotsoundid = 0;
    public static int _completsoundid = 0;
    public static int _victorysoundid = 0;
    /**
     * Action that the AnimShareCode animation end performs: "Telegram", "SMS", "Other" or "Video".
     * Any other value does nothing.
     */
    public static String _sharecode = "";
    public static String _ad = "";
    /**
     * Set by the AdMob and Tapsell reward callbacks. _activity_resume clears it while paying 25
     * coins, so each rewarded video pays once.
     */
    public static boolean _videoshoeend = false;
    public static boolean _isdublcoin = false;
    public static int _dublcoin = 0;
    ActivityWrapper _activity;
    BA activityBA;
    BALayout layout;
    ArrayList<B4AMenuItem> menuItems;
    /**
     * Caches the subExists lookups made on the first key events. Null means the lookup has not
     * been done yet.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    public Common __c = null;
    public LabelWrapper _musicbtn = null;
    public Retrofit _retrofit = null;
    public SQL _sql = null;
    public PanelWrapper _panrotat = null;
    public LabelWrapper _pointluky = null;
    public B4XViewWrapper _ui = null;
    public PanelWrapper _panall = null;
    public LabelWrapper _lbluckysmall = null;
    public PanelWrapper _panmessage = null;
    public PanelWrapper _pancoin = null;
    public SoundPoolWrapper _sounds = null;
    /**
     * Cursor on TbDate positioned at row 0. Coin, Video, AdmobCode and TapsellCode are read from
     * it, so it must be re-queried after any update to that table, or it shows old values.
     */
    public SQL.CursorWrapper _cudate = null;
    public Tapsell _tapsell = null;
    public AdViewWrapper.RewardedVideoAdWrapper _admob = null;
    public LabelWrapper _luckybtn = null;
    public LabelWrapper _noor = null;
    public LabelWrapper _coinboxbtn = null;
    public PanelWrapper _choos = null;
    public PusheV1 _pushe = null;
    public actbycoin _actbycoin = null;
    public actsky _actsky = null;
    public actgameshow _actgameshow = null;
    public actgameshow3 _actgameshow3 = null;
    public actgameshowtable _actgameshowtable = null;
    public starter _starter = null;
    public mycod _mycod = null;
    public service_music _service_music = null;
    public actshow1 _actshow1 = null;
    public firebasemessaging _firebasemessaging = null;
    public pushejsonservice _pushejsonservice = null;
    public downloadapp _downloadapp = null;
    public actselect _actselect = null;
    public serviceupdate _serviceupdate = null;

    /**
     * Creates processBA only on the first launch in the process; later launches finish the paused
     * instance kept in previousOne. No view is built here. A BALayout becomes the content view,
     * and WaitForLayout polls until it has a size before afterFirstLayout raises activity_create.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        if (processBA == null) {
            processBA = new BA(getApplicationContext(), null, null, "com.torsatec.words", "com.torsatec.words.main");
            processBA.loadHtSubs(getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        } else if (previousOne != null) {
            Activity previous = previousOne.get();
            if (previous != null && previous != this) {
                BA.LogInfo("Killing previous instance (main).");
                previous.finish();
            }
        }
        // Keeps the activity marked paused until afterFirstLayout raises activity_resume, so
        // anything raised before the layout exists sees the activity as not running.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Drops the previous instance's activity BA from the shared process state.
        // afterFirstLayout installs the new one.
        processBA.sharedProcessBA.activityBA = null;
        this.layout = new BALayout(this);
        setContentView(this.layout);
        // Cleared so that the static WaitForLayout, which checks this flag, runs the setup again
        // for this instance.
        afterFirstLayout = false;
        WaitForLayout waitForLayout = new WaitForLayout();
        // When startFromActivity returns true, the layout poll is posted here after 5 ms.
        // Otherwise waitForLayout is handed to the helper and is not posted by this method.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, waitForLayout, false)) {
            BA.handler.postDelayed(waitForLayout, 5L);
        }
    }

    /**
     * Runs once per instance after the first layout, and is skipped if another instance became
     * current in the meantime. The order matters: process globals, then instance globals, then
     * activity_create, then activity_resume. That way the handlers find the wrapper fields that
     * _globals created.
     */
    private void afterFirstLayout() {
        if (this == mostCurrent) {
            activityBA = new BA(this, layout, processBA, "com.torsatec.words", "com.torsatec.words.main");
            processBA.sharedProcessBA.activityBA = new WeakReference<>(activityBA);
            // Restarts view id numbering for this activity's views.
            ViewWrapper.lastId = 0;
            _activity = new ActivityWrapper(activityBA, "activity");
            Msgbox.isDismissing = false;
            // In shell mode, the CREATE event hands the BA objects to the runtime before the
            // normal events. SHELL is raised only on the first activity of the process.
            if (BA.isShellModeRuntimeCheck(processBA)) {
                if (isFirst) {
                    processBA.raiseEvent2(null, true, "SHELL", false);
                }
                processBA.raiseEvent2(null, true, "CREATE", true, "com.torsatec.words.main", processBA, activityBA,
                        _activity, Common.Density, mostCurrent);
                _activity.reinitializeForShell(activityBA, "activity");
            }
            initializeProcessGlobals();
            initializeGlobals();
            BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
            processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
            // Cleared after the first activity_create, so later instances in the same process
            // receive FirstTime = false.
            isFirst = false;
            // mostCurrent is checked again before resuming, since it may have changed while
            // activity_create ran.
            if (this == mostCurrent) {
                processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (main) Resume **");
                processBA.raiseEvent(null, "activity_resume");
                // invalidateOptionsMenu is called by reflection and only on API 11 or later, so
                // that the menu is rebuilt after resume.
                if (Build.VERSION.SDK_INT >= 11) {
                    try {
                        Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Collects items in call order. onCreateOptionsMenu adds them to the menu in that same order.
     */
    @Override
    public void addMenuItem(B4AMenuItem item) {
        if (menuItems == null) {
            menuItems = new ArrayList<>();
        }
        menuItems.add(item);
    }

    /**
     * A hook returning true takes over the menu. Otherwise each collected item is added with its
     * icon, placed in the action bar if there is room when addToBar is set, and wired to raise
     * <eventname>_click. Returns false when there is neither a hook nor an item, so no menu
     * appears.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        boolean handled = false;
        super.onCreateOptionsMenu(menu);
        try {
            // The home button is enabled only when an activity_actionbarhomeclick handler exists.
            // onOptionsItemSelected raises that event for android.R.id.home.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class)
                        .invoke(getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[]{menu})) {
            handled = true;
        } else if (menuItems != null) {
            for (B4AMenuItem bmi : menuItems) {
                MenuItem mi = menu.add(bmi.title);
                if (bmi.drawable != null) {
                    mi.setIcon(bmi.drawable);
                }
                if (Build.VERSION.SDK_INT >= 11) {
                    try {
                        if (bmi.addToBar) {
                            MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi,
                                    MenuItem.SHOW_AS_ACTION_IF_ROOM);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Event names are lower-cased with BA.cul so they match the lower-case handler
                // names the runtime looks up.
                mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
            }
            handled = true;
        }
        return handled;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            handled = true;
        } else {
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    /**
     * Returns true in every case, so the menu is shown. The hook can change items before that
     * happens.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        processBA.runHook("onprepareoptionsmenu", this, new Object[]{menu});
        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        processBA.runHook("onstart", this, null);
    }

    @Override
    protected void onStop() {
        super.onStop();
        processBA.runHook("onstop", this, null);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The focus event is raised only when a handler for it exists.
        if (processBA.subExists("activity_windowfocuschanged")) {
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
        }
    }

    /**
     * Used by other modules to start this activity by its class.
     */
    public static Class<?> getObject() {
        return main.class;
    }

    /**
     * A hook returning true consumes the key. Otherwise, if activity_keypress exists, back on API
     * 18 or later is posted to run after the current event and is reported as handled at once,
     * while other keys run the handler now. Keys the handler declines, and every key when no
     * handler exists, go to the framework.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = true;
        if (!processBA.runHook("onkeydown", this, new Object[]{keyCode, event})) {
            if (onKeySubExist == null) {
                // Looked up once and cached in onKeySubExist.
                onKeySubExist = processBA.subExists("activity_keypress");
            }
            if (onKeySubExist) {
                // back key is handled after the current event on newer devices
                if (keyCode == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= 18) {
                    HandleKeyDelayed delayed = new HandleKeyDelayed();
                    delayed.kc = keyCode;
                    BA.handler.post(delayed);
                    return handled;
                }
                // runDirectly returns false only for a non-back key the handler declined, which
                // then falls through to super.
                if (new HandleKeyDelayed().runDirectly(keyCode)) {
                    return handled;
                }
            }
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }

    /**
     * activity_keyup consumes the key when it returns true or returns nothing (null). Only an
     * explicit false passes the key on to super.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean handled;
        if (processBA.runHook("onkeyup", this, new Object[]{keyCode, event})) {
            handled = true;
        } else {
            if (onKeyUpSubExist == null) {
                onKeyUpSubExist = processBA.subExists("activity_keyup");
            }
            if (onKeyUpSubExist) {
                Boolean result = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
                if (result == null || result) {
                    return true;
                }
            }
            handled = super.onKeyUp(keyCode, event);
        }
        return handled;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls see this intent rather than the one that first
        // started the activity.
        setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[]{intent});
    }

    /**
     * Does the pause work only for the current instance that has finished its first layout. It
     * raises activity_pause with UserClosed = isFinishing and clears mostCurrent. When the
     * instance is not finishing, it is kept in previousOne so the next onCreate can finish it.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (_activity != null && this == mostCurrent) {
            // Open message boxes are dismissed before the pause event is raised.
            Msgbox.dismiss(true);
            BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
            if (mostCurrent != null) {
                processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
            }
            processBA.setActivityPaused(true);
            mostCurrent = null;
            if (!activityBA.activity.isFinishing()) {
                previousOne = new WeakReference<>(this);
            }
            Msgbox.isDismissing = false;
            processBA.runHook("onpause", this, null);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared so that a later onCreate does not try to finish a destroyed instance.
        previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }

    /**
     * Marks this instance as current at once. The activity_resume event itself is posted, so it
     * runs after this callback returns, and ResumeMessage drops it if another instance became
     * current first.
     */
    @Override
    public void onResume() {
        super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        // activityBA is still null while the first layout is pending
        if (activityBA != null) {
            ResumeMessage message = new ResumeMessage(mostCurrent);
            BA.handler.post(message);
        }
        processBA.runHook("onresume", this, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only requestCode and resultCode reach the hook. The data intent goes to processBA alone.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[]{requestCode, resultCode});
    }

    /**
     * Raises the globals event, handled by _globals, which replaces this instance's view and
     * helper wrappers with fresh, uninitialized ones.
     */
    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // One event is raised per permission, assuming grantResults has the same length as
        // permissions.
        for (int i = 0; i < permissions.length; i++) {
            // Pairs the permission name with a granted flag and raises the event through the
            // cross-thread path.
            Object[] args = {permissions[i], grantResults[i] == PackageManager.PERMISSION_GRANTED};
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, args);
        }
    }

    public static boolean isAnyActivityVisible() {
        // True when any of the listed activities is current.
        return mostCurrent != null || actbycoin.mostCurrent != null || actsky.mostCurrent != null
                || actgameshow.mostCurrent != null || actgameshow3.mostCurrent != null
                || actgameshowtable.mostCurrent != null || actshow1.mostCurrent != null
                || actselect.mostCurrent != null;
    }

    /**
     * Runs the startup steps as a resumable sub, so they can wait on the rating dialog without
     * blocking. Sleep and WaitFor inside it resume it later.
     */
    public static void _activity_create(boolean _firsttime) throws Exception {
        new ResumableSub_Activity_Create(null, _firsttime).resume(processBA, null);
    }

    /**
     * Empty target of the msgbox_result event. The rating dialog in Activity_Create waits on this
     * event with WaitFor and reads the button code from it.
     */
    public static void _msgbox_result(int _result) throws Exception {}

    /**
     * Back closes the topmost overlay first: the message panel together with the wheel and coin
     * panels, else the wheel panel, else the free-coin panel. Each of these returns true, so the
     * activity stays. With none visible, the music stops and false is returned, and
     * HandleKeyDelayed then finishes the activity. Any other key returns false and goes to the
     * framework.
     */
    public static boolean _activity_keypress(int _keycode) throws Exception {
        if (_keycode == KeyCodes.KEYCODE_BACK) {
            if (mostCurrent._panmessage.getVisible()) {
                mostCurrent._panmessage.setVisible(false);
                mostCurrent._panall.setVisible(false);
                mostCurrent._pancoin.setVisible(false);
                return true;
            }
            if (mostCurrent._panall.getVisible()) {
                mostCurrent._panmessage.setVisible(false);
                mostCurrent._panall.setVisible(false);
                return true;
            }
            if (mostCurrent._pancoin.getVisible()) {
                mostCurrent._pancoin.setVisible(false);
                return true;
            }
            starter._mp.Stop();
        }
        return false;
    }

    public static String _activity_pause(boolean _userclosed) throws Exception {
        // Schedules service_music to start two seconds after this screen pauses.
        Common.StartServiceAt(processBA, service_music.getObject(), DateTime.getNow() + 2000L, false);
        return "";
    }

    /**
     * Re-syncs state that may have changed while another screen or an ad was in front: playback
     * from the saved music preference, the music button image, a pending video reward, and the
     * coin count read back from TbDate.
     */
    public static String _activity_resume() throws Exception {
        Common.LogImpl("1196609", BA.NumberToString(DateTime.GetHour(DateTime.getNow())), 0);
        if (mycod._getmptrue(mostCurrent.activityBA).equals("1")) {
            if (!starter._mp.IsPlaying()) {
                starter._mp.Play();
            }
        }
        if (starter._mp.IsInitialized() && mostCurrent._musicbtn.IsInitialized()) {
            if (starter._mp.IsPlaying()) {
                mostCurrent._musicbtn.SetBackgroundImageNew(Common.LoadBitmapSample(File.getDirAssets(), "musicbtn.png",
                        mostCurrent._musicbtn.getWidth(), mostCurrent._musicbtn.getHeight()).getObject());
            } else {
                mostCurrent._musicbtn.SetBackgroundImageNew(Common.LoadBitmapSample(File.getDirAssets(), "musicbtnoff.png",
                        mostCurrent._musicbtn.getWidth(), mostCurrent._musicbtn.getHeight()).getObject());
            }
        }
        // Pays a reward earned while the ad was showing. _winwon adds 25 coins and, because the
        // amount is 25, leaves the wheel visible. The flag is cleared first, so a second resume
        // does not pay again.
        if (_videoshoeend) {
            _videoshoeend = false;
            _winwon("25 \u0633\u06a9\u0647 \u0627\u0641\u0632\u0648\u062f\u0647 \u0634\u062f", 25, "25", 2, 0);
        }
        try {
            // Reopens the database and re-reads TbDate row 0. Any failure is only logged, and the
            // label keeps its previous text.
            mostCurrent._sql.Initialize(File.getDirInternal(), mycod._get_dbname(mostCurrent.activityBA), false);
            mostCurrent._cudate.setObject(mostCurrent._sql.ExecQuery("SELECT * FROM TbDate"));
            mostCurrent._cudate.setPosition(0);
            if (mostCurrent._coinboxbtn.IsInitialized()) {
                mostCurrent._coinboxbtn.setText(BA.ObjectToCharSequence(mycod._getpersiandigit(mostCurrent.activityBA,
                        BA.NumberToString(mostCurrent._cudate.GetInt("Coin")))));
            }
        } catch (Exception e) {
            processBA.setLastException(e);
            Common.LogImpl("1196639", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
        }
        return "";
    }

    /**
     * Hides the waiting dialog shown before LoadAd. The reward itself comes from _admob_rewarded.
     */
    public static String _admob_adclosed() throws Exception {
        Common.LogImpl("12097153", "Closed", 0);
        Common.ProgressDialogHide();
        return "";
    }

    public static String _admob_adopened() throws Exception {
        Common.LogImpl("12162689", "Opened", 0);
        Common.ProgressDialogHide();
        return "";
    }

    /**
     * Shows a toast and hides the waiting dialog, so the user is not left waiting for an ad that
     * did not load.
     */
    public static String _admob_failedtoreceivead(String _errormessage) throws Exception {
        Common.LogImpl("12031617", "Failed: " + _errormessage, 0);
        Common.ToastMessageShow(BA.ObjectToCharSequence(" \u062f\u0631 \u062d\u0627\u0644 \u062d\u0627\u0636\u0631 \u062a\u0628\u0644\u06cc\u063a\u06cc \u0628\u0631\u0627\u06cc \u0634\u0645\u0627 \u0648\u062c\u0648\u062f \u0646\u062f\u0627\u0631\u062f"),
                true);
        Common.ProgressDialogHide();
        return "";
    }

    /**
     * Hands off to a resumable sub, which waits one second before showing the loaded ad.
     */
    public static void _admob_receivead() throws Exception {
        new ResumableSub_admob_ReceiveAd(null).resume(processBA, null);
    }

    /**
     * Only sets the flag and hides the dialog. The coins are added in _activity_resume when this
     * screen returns to the front.
     */
    public static String _admob_rewarded(Object _rewardtype) throws Exception {
        _videoshoeend = true;
        Common.ProgressDialogHide();
        return "";
    }

    /**
     * Runs when the anim_PanAll slide-up ends. The panels are hidden only after the slide, so the
     * user sees them leave.
     */
    public static String _anim_panall_end() throws Exception {
        mostCurrent._panmessage.setVisible(false);
        mostCurrent._panall.setVisible(false);
        return "";
    }

    /**
     * Finishes a spin as a resumable sub, so it can pause one second before showing the prize
     * message.
     */
    public static void _anim_rotate_end() throws Exception {
        new ResumableSub_anim_Rotate_End(null).resume(processBA, null);
    }

    /**
     * Runs when the store button's Anim_Stor press pulse ends, and opens actbycoin.
     */
    public static String _anim_stor_animationend() throws Exception {
        Common.StartActivity(processBA, actbycoin.getObject());
        return "";
    }

    /**
     * Runs when an AnimShareCode press animation ends and performs the action stored in
     * _sharecode. The shared text joins fixed phrases, this user's invite code from mycod, and a
     * store link built from the package name. switchObjectToInt gives the code's index in the
     * list, or -1, which falls to the default and does nothing.
     */
    public static String _animsharecode_animationend() throws Exception {
        ARIAlib _aria = new ARIAlib();
        String _isi = "\u0633\u0644\u0627\u0645. \u0645\u0646 \u0633\u0631\u0632\u0645\u06cc\u0646 \u06a9\u0644\u0645\u0627\u062a \u0631\u0648 \u0628\u0627\u0632\u06cc \u0645\u06cc\u06a9\u0646\u0645 \u062e\u06cc\u0644\u06cc \u0628\u0627\u062d\u0627\u0644\u0647. \u062a\u0648 \u0647\u0645 \u062d\u062a\u0645\u0627 \u0646\u0635\u0628 \u06a9\u0646 \u0648 \u0628\u0627 \u06a9\u062f "
                + mycod._getinvitcode(mostCurrent.activityBA)
                + " \u0648\u0627\u0631\u062f \u0628\u0627\u0632\u06cc \u0634\u0648 \u062a\u0627 \u06a9\u0644\u06cc \u0633\u06a9\u0647 \u062c\u0627\u06cc\u0632\u0647 \u0628\u06af\u06cc\u0631\u06cc ";
        _isi = _isi
                + "\n\n\u0628\u0627\u0632\u06cc \u0631\u0648 \u0627\u0632 \u0627\u06cc\u0646\u062c\u0627 \u062f\u0627\u0646\u0644\u0648\u062f \u06a9\u0646:\nhttps://cafebazaar.ir/app/"
                + B4AApplication.getPackageName();
        switch (BA.switchObjectToInt(_sharecode, "Telegram", "SMS", "Other", "Video")) {
            case 0:
                {
                    // The shared folder is emptied before the copy, so sharepic.jpg is the only
                    // file in it when shared.
                    BA.IterableList _files = File.ListFiles(starter._shared);
                    int _count = _files.getSize();
                    for (int _index = 0; _index < _count; _index++) {
                        String _name = BA.ObjectToString(_files.Get(_index));
                        File.Delete(starter._shared, _name);
                    }
                    File.Copy(File.getDirAssets(), "sharepic.jpg", starter._shared, "sharepic.jpg");
                    IntentWrapper _internetintent = new IntentWrapper();
                    _internetintent.Initialize("android.intent.action.SEND", "");
                    _internetintent.SetType("image/*");
                    // The picture goes out as a content URI from _createfileprovideruri rather
                    // than as a file path, so the receiving app can open it.
                    _internetintent.PutExtra("android.intent.extra.STREAM",
                            _createfileprovideruri(starter._shared, "sharepic.jpg"));
                    _internetintent.PutExtra("android.intent.extra.TEXT", _isi);
                    JavaObject _jo = new JavaObject();
                    _jo.setObject(_internetintent.getObject());
                    // setPackage limits the send to the org.telegram.messenger app. Apart from
                    // this line, the case matches the Other case.
                    _jo.RunMethod("setPackage", new Object[]{"org.telegram.messenger"});
                    Common.StartActivity(processBA, _internetintent.getObject());
                    break;
                }
            case 1:
                {
                    IntentWrapper _internetintent = new IntentWrapper();
                    // The sms: VIEW intent opens a messaging app with sms_body as the draft text.
                    _internetintent.Initialize("android.intent.action.VIEW", "sms:");
                    _internetintent.PutExtra("sms_body", _isi);
                    Common.StartActivity(processBA, _internetintent.getObject());
                    break;
                }
            case 2:
                {
                    BA.IterableList _files = File.ListFiles(starter._shared);
                    int _count = _files.getSize();
                    for (int _index = 0; _index < _count; _index++) {
                        String _name = BA.ObjectToString(_files.Get(_index));
                        File.Delete(starter._shared, _name);
                    }
                    File.Copy(File.getDirAssets(), "sharepic.jpg", starter._shared, "sharepic.jpg");
                    IntentWrapper _internetintent = new IntentWrapper();
                    _internetintent.Initialize("android.intent.action.SEND", "");
                    _internetintent.SetType("image/*");
                    _internetintent.PutExtra("android.intent.extra.STREAM",
                            _createfileprovideruri(starter._shared, "sharepic.jpg"));
                    _internetintent.PutExtra("android.intent.extra.TEXT", _isi);
                    Common.StartActivity(processBA, _internetintent.getObject());
                    break;
                }
            case 3:
                // Video case: with a connection, the TbDate Video column picks the network, "0"
                // for Tapsell and "1" for AdMob. Any other value requests nothing. This step only
                // loads the ad; showing and rewarding happen in the callbacks.
                if (_aria.TestInterntConnection()) {
                    String _video = mostCurrent._cudate.GetString("Video");
                    if (_video.equals("0")) {
                        Common.ProgressDialogShow2(mostCurrent.activityBA,
                                BA.ObjectToCharSequence("\u06a9\u0645\u06cc \u0635\u0628\u0631 \u06a9\u0646\u06cc\u062f"),
                                true);
                        // Tapsell answers through _tapsell_onadavailable, which shows the ad at
                        // once. Its waiting dialog is cancelable.
                        mostCurrent._tapsell.requestAd(mostCurrent._cudate.GetString("TapsellCode"), false);
                        break;
                    }
                    if (_video.equals("1")) {
                        Common.LogImpl("11703978", "Admob", 0);
                        Common.ProgressDialogShow2(mostCurrent.activityBA,
                                BA.ObjectToCharSequence("\u06a9\u0645\u06cc \u0635\u0628\u0631 \u06a9\u0646\u06cc\u062f"),
                                false);
                        // AdMob answers through _admob_receivead. Unlike the Tapsell one, this
                        // waiting dialog is not cancelable.
                        mostCurrent._admob.LoadAd(mostCurrent._cudate.GetString("AdmobCode"));
                    }
                    break;
                }
                Common.ToastMessageShow(BA.ObjectToCharSequence(" \u062f\u0631 \u062d\u0627\u0644 \u062d\u0627\u0636\u0631 \u062f\u0633\u062a\u0631\u0633\u06cc \u0628\u0647 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0648\u062c\u0648\u062f \u0646\u062f\u0627\u0631\u062f"),
                        true);
                break;
            default:
                break;
        }
        return "";
    }

    /**
     * Slides the wheel panel up by its height plus its top, which takes it fully off screen.
     * anim_PanAll_End then hides it. Example: height 1280 and top 0 give a target translationY of
     * -1280.
     */
    public static String _backbtns_click() throws Exception {
        ObjectAnimator _animpanall = new ObjectAnimator();
        _animpanall.InitializeFloat(mostCurrent.activityBA, mostCurrent._panall.getObject(), "translationY", 0.0F,
                -(mostCurrent._panall.getHeight() + mostCurrent._panall.getTop()), "anim_PanAll");
        _animpanall.setDuration(300L);
        _animpanall.setRepeatCount(0);
        _animpanall.setRepeatMode(ValueAnimator.RESTART);
        _animpanall.setInterpolator(ObjectAnimator.INTERPOLATOR_DECELERATE());
        _animpanall.Start();
        return "";
    }

    /**
     * Starts the prize spin. The wheel is reset to 0 degrees, then animated to _rot over 5 s with
     * deceleration. 7560 is exactly 21 full turns, and Rnd excludes its upper bound, so the
     * resting angle within one turn is _rot - 7560, from 0 to 359.
     */
    public static String _bt_click() throws Exception {
        _setrotation(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                mostCurrent._panrotat.getObject()), 0.0F);
        // start angle of the wheel spin
        _rot = Common.Rnd(7560, 7920);
        // _rot is the angle where the wheel comes to rest. For example, 7700 leaves it at 140
        // degrees after 21 full turns. The anim_Rotate end event reads _rot again to choose the
        // prize.
        ObjectAnimator _anim_rotate = new ObjectAnimator();
        _anim_rotate.InitializeFloat(mostCurrent.activityBA, mostCurrent._panrotat.getObject(), "rotation", 0.0F, _rot,
                "anim_Rotate");
        _anim_rotate.setDuration(5000L);
        _anim_rotate.setRepeatCount(0);
        _anim_rotate.setRepeatMode(ValueAnimator.RESTART);
        _anim_rotate.setInterpolator(ObjectAnimator.INTERPOLATOR_DECELERATE());
        _anim_rotate.Start();
        return "";
    }

    /**
     * Delegates to ResumableSub_ChooseClick_Click, which has to wait for a press pulse before
     * starting the next screen.
     */
    public static void _chooseclick_click() throws Exception {
        new ResumableSub_ChooseClick_Click(null).resume(processBA, null);
    }

    public static void _coinfree_click() throws Exception {
        new ResumableSub_CoinFree_Click(null).resume(processBA, null);
    }

    /**
     * Adds one tappable row per share code to _pan, starting at _top. Each row is named PStorBack,
     * so a tap reaches _pstorback_click, which reads the code from the row's tag. A row is a
     * quarter of the height left below _top after a 5%x margin. Example: panel 1000 high, _top 600
     * and 5%x = 36 give rows (1000 - 600 - 36) / 4 = 91 high.
     */
    public static String _createchoic(PanelWrapper _pan, int _top) throws Exception {
        int _h = (int) ((_pan.getHeight() - _top - Common.PerXToCurrent(5.0F, mostCurrent.activityBA)
                - Common.PerXToCurrent(0.0F, mostCurrent.activityBA)) / 4.0);
        String[] _sharecode = {"Video"};
        String[] _sharetext = {"\u0645\u0634\u0627\u0647\u062f\u0647 \u062a\u0628\u0644\u06cc\u063a ( 25 \u0633\u06a9\u0647 )"};
        // Both branches hold the same single Video entry, so one row is built whatever the invite
        // code length.
        if (mycod._getinvitcode(mostCurrent.activityBA).length() < 6) {
            _sharecode = new String[]{"Video"};
            _sharetext = new String[]{"\u0645\u0634\u0627\u0647\u062f\u0647 \u062a\u0628\u0644\u06cc\u063a ( 25 \u0633\u06a9\u0647 )"};
        }
        int _last = _sharecode.length - 1;
        for (int _i = 0; _i <= _last; _i++) {
            PanelWrapper _pstorback = new PanelWrapper();
            _pstorback.Initialize(mostCurrent.activityBA, "PStorBack");
            _pan.AddView(_pstorback.getObject(), Common.PerXToCurrent(8.0F, mostCurrent.activityBA), _top,
                    _pan.getWidth() - Common.PerXToCurrent(16.0F, mostCurrent.activityBA), _h);
            // Background by index: rows 1 and 3 use the second image, and every other row uses the
            // first.
            if (_i != 1 && _i != 3) {
                _pstorback.SetBackgroundImageNew(Common.LoadBitmapSample(File.getDirAssets(), "storpricback1.png",
                        _pstorback.getWidth(), _pstorback.getHeight()).getObject());
            } else {
                _pstorback.SetBackgroundImageNew(Common.LoadBitmapSample(File.getDirAssets(), "storpricback2.png",
                        _pstorback.getWidth(), _pstorback.getHeight()).getObject());
            }
            _pstorback.setTag(_sharecode[_i]);
            LabelWrapper _btby = new LabelWrapper();
            _btby.Initialize(mostCurrent.activityBA, "BtBy");
            _pstorback.AddView(_btby.getObject(), Common.PerXToCurrent(4.0F, mostCurrent.activityBA),
                    Common.PerXToCurrent(2.0F, mostCurrent.activityBA),
                    _pstorback.getHeight() - Common.PerXToCurrent(5.0F, mostCurrent.activityBA),
                    _pstorback.getHeight() - Common.PerXToCurrent(5.0F, mostCurrent.activityBA));
            _btby.SetBackgroundImageNew(Common.LoadBitmapSample(File.getDirAssets(),
                    "freeCoinIcon3.png", _pstorback.getWidth(), _pstorback.getHeight())
                    .getObject());
            LabelWrapper _lbtitr = new LabelWrapper();
            _lbtitr.Initialize(mostCurrent.activityBA, "LbTitr");
            _pstorback.AddView(_lbtitr.getObject(), 0, 0,
                    _pstorback.getWidth() - Common.PerXToCurrent(7.0F, mostCurrent.activityBA), _pstorback.getHeight());
            _lbtitr.setText(BA.ObjectToCharSequence(mycod._getpersiandigit(mostCurrent.activityBA, _sharetext[_i])));
            mycod._setlabel(mostCurrent.activityBA, _lbtitr, Bit.Or(Gravity.CENTER_VERTICAL, Gravity.RIGHT),
                    mycod._tfontbold(mostCurrent.activityBA), mycod._getsize(mostCurrent.activityBA), Colors.White);
            // Moves _top down by one row. The added gap is 0%x, so the rows touch.
            _top = _top + _h + Common.PerXToCurrent(0.0F, mostCurrent.activityBA);
        }
        return "";
    }

    /**
     * Lays three transparent hit areas over the _choos image, tagged 0, 1 and 2, which
     * ResumableSub_ChooseClick_Click maps to level settings. Each area is two tenths of the panel
     * high, and the first starts one tenth down. Example: height 1000 gives areas at 100, 300 and
     * 500, each 200 high, leaving the bottom 300 uncovered.
     */
    public static String _createchoois() throws Exception {
        int _sh = (int) (mostCurrent._choos.getHeight() / 10.0);
        int _p = _sh;
        for (int _a = 0; _a <= 2; _a++) {
            LabelWrapper _b = new LabelWrapper();
            _b.Initialize(mostCurrent.activityBA, "ChooseClick");
            mostCurrent._choos.AddView(_b.getObject(), 0, _p, mostCurrent._choos.getWidth(), _sh * 2);
            _b.setColor(Colors.Transparent);
            _b.setTag(_a);
            _p += _b.getHeight();
        }
        return "";
    }

    /**
     * Places the coin box at the top right with a 4%x margin. It is 13%x high and 2.2363 times as
     * wide. Example on a 1000-pixel-wide screen: height 130, width 290, left 669. The text is the
     * Coin column of the current _cudate row, so _cudate must be positioned before this runs.
     */
    public static String _createcoin() throws Exception {
        mostCurrent._coinboxbtn.Initialize(mostCurrent.activityBA, "FreeCoin");
        mostCurrent._activity.AddView(mostCurrent._coinboxbtn.getObject(),
                (int) (Common.PerXToCurrent(100.0F, mostCurrent.activityBA)
                - Common.PerXToCurrent(13.0F, mostCurrent.activityBA) * 2.2363
                - Common.PerXToCurrent(4.0F, mostCurrent.activityBA)),
                Common.PerXToCurrent(4.0F, mostCurrent.activityBA),
                (int) (Common.PerXToCurrent(13.0F, mostCurrent.activityBA) * 2.2363),
                Common.PerXToCurrent(13.0F, mostCurrent.activityBA));
        mostCurrent._coinboxbtn.SetBackgroundImageNew(Common.LoadBitmapSample(File.getDirAssets(), "coinbox.png",
                mostCurrent._coinboxbtn.getWidth(), mostCurrent._coinboxbtn.getHeight()).getObject());
        mostCurrent._coinboxbtn.setText(BA.ObjectToCharSequence(mycod._getpersiandigit(mostCurrent.activityBA,
                BA.NumberToString(mostCurrent._cudate.GetInt("Coin")))));
        mycod._setlabel(mostCurrent.activityBA, mostCurrent._coinboxbtn, Gravity.CENTER,
                mycod._tfontbold(mostCurrent.activityBA),
                (float) (mycod._getsize(mostCurrent.activityBA) * 1.4), -147648);
        // A left padding of a third of the width moves the centred number right of the box's
        // middle.
        mostCurrent._coinboxbtn.setPadding(new int[]{(int) (mostCurrent._coinboxbtn.getWidth() / 3.0), 0, 0, 0});
        return "";
    }

    /**
     * Builds a content URI for folder/filename through the support FileProvider, with authority
     * <package>.provider. That authority has to match a provider declared for the app, or
     * getUriForFile throws.
     */
    public static Object _createfileprovideruri(String _folder, String _filename) throws Exception {
        JavaObject _fileprovider = new JavaObject();
        JavaObject _contextjo = new JavaObject();
        _contextjo.InitializeContext(processBA);
        _fileprovider.InitializeStatic("android.support.v4.content.FileProvider");
        JavaObject _file = new JavaObject();
        _file.InitializeNewInstance("java.io.File", new Object[]{_folder, _filename});
        Object[] _args = new Object[3];
        _args[0] = _contextjo.getObject();
        _args[1] = B4AApplication.getPackageName() + ".provider";
        _args[2] = _file.getObject();
        return _fileprovider.RunMethod("getUriForFile", _args);
    }

    /**
     * Rebuilds the free-coin overlay every time it opens: RemoveAllViews drops the old content,
     * and the dimmed full-screen _pancoin gets a card 90%x wide and 1.495 times as high. The card
     * holds an icon, a title, a caption and, from _createchoic, the share rows. Each item's top is
     * the bottom of the item above it, taken from mycod._getbotoom.
     */
    public static String _createfreecoinback() throws Exception {
        mostCurrent._pancoin.RemoveAllViews();
        mostCurrent._pancoin.setColor(Colors.ARGB(210, 0, 0, 0));
        // At 100 dp this overlay draws above the plain activity views. _panall uses 150 and
        // _panmessage 190, so the win message still draws above it.
        mostCurrent._pancoin.setElevation(Common.DipToCurrent(100));
        mostCurrent._pancoin.setVisible(true);
        PanelWrapper _panel = new PanelWrapper();
        _panel.Initialize(mostCurrent.activityBA, "PBack");
        mostCurrent._pancoin.AddView(_panel.getObject(), Common.PerXToCurrent(5.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(10.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(90.0F, mostCurrent.activityBA),
                (int) (Common.PerXToCurrent(90.0F, mostCurrent.activityBA) * 1.495));
        _panel.SetBackgroundImageNew(Common.LoadBitmapSample(File.getDirAssets(), "freecoinback.png",
                _panel.getWidth(), _panel.getHeight()).getObject());
        // Centres the card vertically: top = 50%y minus half the height. For example, 50%y = 640
        // and height 1076 give a top of 102.
        _panel.setTop((int) (Common.PerYToCurrent(50.0F, mostCurrent.activityBA) - _panel.getHeight() / 2.0));
        PanelWrapper _icon = new PanelWrapper();
        _icon.Initialize(mostCurrent.activityBA, "CoinIcon");
        _panel.AddView(_icon.getObject(),
                (int) (_panel.getWidth() / 2.0 - Common.PerXToCurrent(30.0F, mostCurrent.activityBA) / 2.0),
                Common.PerXToCurrent(25.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(30.0F, mostCurrent.activityBA),
                (int) (Common.PerXToCurrent(30.0F, mostCurrent.activityBA) / 1.5384));
        _icon.SetBackgroundImageNew(Common.LoadBitmapSample(File.getDirAssets(), "coininvite.png",
                _icon.getWidth(), _icon.getHeight()).getObject());
        LabelWrapper _lbcode = new LabelWrapper();
        _lbcode.Initialize(mostCurrent.activityBA, "LbCode");
        int _iconbottom = mycod._getbotoom(mostCurrent.activityBA,
                AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                _icon.getObject()));
        _panel.AddView(_lbcode.getObject(), Common.PerXToCurrent(6.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(2.0F, mostCurrent.activityBA) + _iconbottom,
                _panel.getWidth() - Common.PerXToCurrent(12.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(12.0F, mostCurrent.activityBA));
        mycod._setlabel(mostCurrent.activityBA, _lbcode, Gravity.CENTER, mycod._tfontbold(mostCurrent.activityBA),
                (float) (mycod._getsize(mostCurrent.activityBA) * 1.2), Colors.White);
        _lbcode.setText(BA.ObjectToCharSequence("\u062a\u0645\u0627\u0634\u0627\u06cc \u0648\u06cc\u062f\u0626\u0648"));
        // The height is recomputed from the text, so the caption placed below starts right after
        // it.
        _lbcode.setHeight(mycod._gethightlabelorgin(mostCurrent.activityBA, _lbcode));
        LabelWrapper _bt = new LabelWrapper();
        _bt.Initialize(mostCurrent.activityBA, "");
        _panel.AddView(_bt.getObject(), Common.PerXToCurrent(6.0F, mostCurrent.activityBA),
                mycod._getbotoom(mostCurrent.activityBA,
                AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                _lbcode.getObject())),
                _panel.getWidth() - Common.PerXToCurrent(12.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(12.0F, mostCurrent.activityBA));
        mycod._setlabel(mostCurrent.activityBA, _bt, Gravity.CENTER, mycod._tfontmedium(mostCurrent.activityBA),
                (float) (mycod._getsize(mostCurrent.activityBA) / 1.2), -1052689);
        _bt.setText(BA.ObjectToCharSequence("\u0628\u0627 \u062f\u06cc\u062f\u0646 \u0647\u0631 \u0648\u06cc\u062f\u06cc\u0648 25 \u0633\u06a9\u0647 \u0631\u0627\u06cc\u06af\u0627\u0646 \u062c\u0627\u06cc\u0632\u0647 \u0628\u06af\u06cc\u0631\u06cc\u062f"));
        _bt.setHeight(mycod._gethightlabelorgin(mostCurrent.activityBA, _bt));
        // An invite code shorter than six characters swaps in different wording for both labels.
        if (mycod._getinvitcode(mostCurrent.activityBA).length() < 6) {
            _lbcode.setText(BA.ObjectToCharSequence("\u062a\u0645\u0627\u0634\u0627\u06cc \u0648\u06cc\u062f\u0626\u0648"));
            _bt.setText(BA.ObjectToCharSequence("\u0628\u0627 \u062a\u0645\u0627\u0634\u0627\u06cc \u0648\u06cc\u062f\u0626\u0648 25 \u0633\u06a9\u0647 \u062c\u0627\u06cc\u0632\u0647 \u062f\u0631\u06cc\u0627\u0641\u062a \u06a9\u0646\u06cc\u062f"));
        }
        _createchoic(_panel,
                mycod._getbotoom(mostCurrent.activityBA,
                AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                _bt.getObject())) + Common.PerXToCurrent(4.0F, mostCurrent.activityBA));
        return "";
    }

    /**
     * Builds the hidden lucky-wheel screen. It holds a full-screen _panall with a back button, and
     * a card _pluck that contains the square wheel _panrotat and the pointer _pointluky above its
     * centre. It also adds the small launcher _lbluckysmall with a caption on the activity.
     * _panall must already be initialized, as Activity_Create does before the wheel states.
     */
    public static String _createlucky() throws Exception {
        mostCurrent._panall.setVisible(false);
        mostCurrent._activity.AddView(mostCurrent._panall.getObject(), 0, 0,
                Common.PerXToCurrent(100.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(100.0F, mostCurrent.activityBA));
        int _margin = Common.PerXToCurrent(20.0F, mostCurrent.activityBA);
        mostCurrent._panall.setElevation(Common.DipToCurrent(150));
        mostCurrent._panall.setVisible(false);
        mostCurrent._panall.setColor(Colors.ARGB(200, 0, 0, 0));
        mostCurrent._panall.SetBackgroundImageNew(Common.LoadBitmapSample(File.getDirAssets(), "bg2.png",
                mostCurrent._panall.getWidth(), mostCurrent._panall.getHeight()).getObject());
        LabelWrapper _backbtns = new LabelWrapper();
        _backbtns.Initialize(mostCurrent.activityBA, "BackBtns");
        mostCurrent._panall.AddView(_backbtns.getObject(), Common.PerXToCurrent(5.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(5.0F, mostCurrent.activityBA), Common.PerXToCurrent(13.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(13.0F, mostCurrent.activityBA));
        _backbtns.SetBackgroundImageNew(Common.LoadBitmapSample(File.getDirAssets(), "backbtn.png", _backbtns.getWidth(),
                _backbtns.getHeight()).getObject());
        PanelWrapper _pluck = new PanelWrapper();
        _pluck.Initialize(mostCurrent.activityBA, "PLuck");
        mostCurrent._panall.AddView(_pluck.getObject(), Common.PerXToCurrent(5.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(40.0F, mostCurrent.activityBA),
                mostCurrent._panall.getWidth() - Common.PerXToCurrent(10.0F, mostCurrent.activityBA),
                (int) ((mostCurrent._panall.getWidth() - Common.PerXToCurrent(10.0F, mostCurrent.activityBA)) * 1.2216));
        mostCurrent._panrotat.Initialize(mostCurrent.activityBA, "");
        // The wheel is square and centred in _pluck, 10%x in from each side and 20%x from the top.
        _pluck.AddView(mostCurrent._panrotat.getObject(), Common.PerXToCurrent(10.0F, mostCurrent.activityBA), _margin,
                _pluck.getWidth() - Common.PerXToCurrent(20.0F, mostCurrent.activityBA),
                _pluck.getWidth() - Common.PerXToCurrent(20.0F, mostCurrent.activityBA));
        mostCurrent._panrotat.setColor(Colors.White);
        mostCurrent._panrotat.SetBackgroundImageNew(Common.LoadBitmapSample(File.getDirAssets(), "lucky.png",
                mostCurrent._panrotat.getWidth(), mostCurrent._panrotat.getHeight()).getObject());
        mostCurrent._ui.setObject(mostCurrent._panrotat.getObject());
        int _sizoint = Common.PerXToCurrent(10.0F, mostCurrent.activityBA);
        mostCurrent._pointluky.Initialize(mostCurrent.activityBA, "");
        // Centres the pointer over the wheel: wheel left + half the wheel width - half the pointer
        // size. For example, left 72, width 576 and size 72 give 324.
        int _pointleft = (int) (mostCurrent._panrotat.getLeft() + mostCurrent._panrotat.getWidth() / 2.0 - _sizoint / 2.0);
        int _pointtop = mostCurrent._panrotat.getTop() - _sizoint;
        _pluck.AddView(mostCurrent._pointluky.getObject(), _pointleft,
                Common.PerXToCurrent(5.0F, mostCurrent.activityBA) + _pointtop, _sizoint, (int) (_sizoint * 1.1306));
        mostCurrent._pointluky.SetBackgroundImageNew(Common.LoadBitmapSample(File.getDirAssets(), "stand.png",
                mostCurrent._pointluky.getWidth(), mostCurrent._pointluky.getHeight()).getObject());
        // The pointer keeps the card and the launcher keeps its caption in their tags, so _winwon
        // can hide the whole wheel after a win.
        mostCurrent._pointluky.setTag(_pluck.getObject());
        mostCurrent._lbluckysmall.Initialize(mostCurrent.activityBA, "LbLuckySmall");
        mostCurrent._activity.AddView(mostCurrent._lbluckysmall.getObject(),
                Common.PerXToCurrent(5.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(100.0F, mostCurrent.activityBA)
                - Common.PerXToCurrent(38.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(15.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(15.0F, mostCurrent.activityBA));
        mostCurrent._lbluckysmall.SetBackgroundImageNew(Common.LoadBitmapSample(File.getDirAssets(), "luckymenu.png",
                mostCurrent._lbluckysmall.getWidth(), mostCurrent._lbluckysmall.getHeight()).getObject());
        new AppCompatBase().SetElevation(mostCurrent._lbluckysmall.getObject(), Common.DipToCurrent(10));
        LabelWrapper _lb = new LabelWrapper();
        _lb.Initialize(mostCurrent.activityBA, "");
        mostCurrent._activity.AddView(_lb.getObject(),
                mostCurrent._lbluckysmall.getLeft() - Common.PerXToCurrent(4.0F, mostCurrent.activityBA),
                mycod._getbotoom(mostCurrent.activityBA,
                AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                mostCurrent._lbluckysmall.getObject())),
                mostCurrent._lbluckysmall.getWidth() + Common.PerXToCurrent(8.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(12.0F, mostCurrent.activityBA));
        mycod._setlabel(mostCurrent.activityBA, _lb, Gravity.CENTER, mycod._tfontmedium(mostCurrent.activityBA),
                mycod._getsize(mostCurrent.activityBA), -4074899);
        _lb.setText(BA.ObjectToCharSequence("\u06af\u0631\u062f\u0648\u0646\u0647 \u0634\u0627\u0646\u0633"));
        mostCurrent._lbluckysmall.setTag(_lb.getObject());
        return "";
    }

    /**
     * Adds the music button at 4%x from the top and left, 13%x square. Its clicks go to
     * _musicbtn_click. It starts with the playing image, and _activity_resume corrects it to the
     * real state.
     */
    public static String _cretemusic() throws Exception {
        mostCurrent._musicbtn.Initialize(mostCurrent.activityBA, "MusicBtn");
        mostCurrent._activity.AddView(mostCurrent._musicbtn.getObject(),
                Common.PerXToCurrent(4.0F, mostCurrent.activityBA), Common.PerXToCurrent(4.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(13.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(13.0F, mostCurrent.activityBA));
        mostCurrent._musicbtn.SetBackgroundImageNew(Common.LoadBitmapSample(File.getDirAssets(), "musicbtn.png",
                mostCurrent._musicbtn.getWidth(), mostCurrent._musicbtn.getHeight()).getObject());
        new AppCompatBase().SetElevation(mostCurrent._musicbtn.getObject(), Common.DipToCurrent(35));
        return "";
    }

    /**
     * Builds the main menu and starts the looping background music. _choos is placed under the
     * music button first, then moved once the logo exists. The play button fills the gap between
     * the logo and the store button, less 30%x. _noor must already be on the activity, since it is
     * resized and centred behind the play button here.
     */
    public static String _creteui() throws Exception {
        mostCurrent._activity.SetBackgroundImageNew(Common.LoadBitmapSample(File.getDirAssets(), "menuback.jpg",
                mostCurrent._activity.getWidth(), mostCurrent._activity.getHeight()).getObject());
        // The player is a static field of starter, so _activity_pause, _activity_keypress and
        // _musicbtn_click all act on this same object. Its events use the prefix MP.
        starter._mp.Initialize2(processBA, "MP");
        starter._mp.Load(File.getDirAssets(), "cheerful.mp3");
        starter._mp.setLooping(true);
        if (mycod._getmptrue(mostCurrent.activityBA).equals("1")) {
            if (!starter._mp.IsPlaying()) {
                starter._mp.Play();
            }
        }
        _cretemusic();
        mostCurrent._choos.Initialize(mostCurrent.activityBA, "Choos");
        mostCurrent._activity.AddView(mostCurrent._choos.getObject(), 0,
                mycod._getbotoom(mostCurrent.activityBA,
                AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                mostCurrent._musicbtn.getObject())) + Common.PerXToCurrent(3.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(60.0F, mostCurrent.activityBA),
                (int) (Common.PerXToCurrent(60.0F, mostCurrent.activityBA) * 1.5186));
        mostCurrent._choos.SetBackgroundImageNew(Common.LoadBitmapSample(File.getDirAssets(), "chooz.png",
                mostCurrent._choos.getWidth(), mostCurrent._choos.getHeight()).getObject());
        mostCurrent._choos.setLeft((int) (Common.PerXToCurrent(50.0F, mostCurrent.activityBA)
                - mostCurrent._choos.getWidth() / 2.0));
        LabelWrapper _logo = new LabelWrapper();
        _logo.Initialize(mostCurrent.activityBA, "Logo");
        mostCurrent._activity.AddView(_logo.getObject(), 0,
                mycod._getbotoom(mostCurrent.activityBA,
                AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                mostCurrent._musicbtn.getObject())) + Common.PerXToCurrent(3.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(95.0F, mostCurrent.activityBA),
                (int) (Common.PerXToCurrent(95.0F, mostCurrent.activityBA) / 1.4794));
        _logo.SetBackgroundImageNew(Common.LoadBitmapSample(File.getDirAssets(), "wordlandlogo.png",
                _logo.getWidth(), _logo.getHeight()).getObject());
        _logo.setLeft((int) (Common.PerXToCurrent(50.0F, mostCurrent.activityBA) - _logo.getWidth() / 2.0));
        LabelWrapper _stor = new LabelWrapper();
        _stor.Initialize(mostCurrent.activityBA, "Stor");
        mostCurrent._activity.AddView(_stor.getObject(), 0,
                (int) (Common.PerYToCurrent(100.0F, mostCurrent.activityBA)
                - Common.PerXToCurrent(45.0F, mostCurrent.activityBA) / 2.4333),
                Common.PerXToCurrent(45.0F, mostCurrent.activityBA),
                (int) (Common.PerXToCurrent(45.0F, mostCurrent.activityBA) / 2.4333));
        _stor.SetBackgroundImageNew(Common.LoadBitmapSample(File.getDirAssets(), "storgo.png", _stor.getWidth(),
                _stor.getHeight()).getObject());
        _stor.setLeft((int) (Common.PerXToCurrent(50.0F, mostCurrent.activityBA) - _stor.getWidth() / 2.0));
        // Now starts 5%x above the logo's bottom and stretches to the screen bottom, with the
        // width taken from the image ratio. Example: logo bottom 700, 5%x = 36 and 100%y = 1280
        // give top 664, height 616 and width 405.
        mostCurrent._choos.setTop(mycod._getbotoom(mostCurrent.activityBA,
                AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                _logo.getObject())) - Common.PerXToCurrent(5.0F, mostCurrent.activityBA));
        mostCurrent._choos.setHeight(Common.PerYToCurrent(100.0F, mostCurrent.activityBA) - mostCurrent._choos.getTop());
        mostCurrent._choos.setWidth((int) (mostCurrent._choos.getHeight() / 1.5186));
        mostCurrent._choos.setLeft((int) (Common.PerXToCurrent(50.0F, mostCurrent.activityBA)
                - mostCurrent._choos.getWidth() / 2.0));
        // Stays hidden until ResumableSub_Play_Click slides it in.
        mostCurrent._choos.setVisible(false);
        _createchoois();
        // play button fills the space between the logo and the store button
        int _playheight = _stor.getTop() - mycod._getbotoom(mostCurrent.activityBA,
                AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                _logo.getObject())) - Common.PerXToCurrent(30.0F, mostCurrent.activityBA);
        LabelWrapper _play = new LabelWrapper();
        _play.Initialize(mostCurrent.activityBA, "Play");
        mostCurrent._activity.AddView(_play.getObject(), 0,
                mycod._getbotoom(mostCurrent.activityBA,
                AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                _logo.getObject())) + Common.PerXToCurrent(10.0F, mostCurrent.activityBA),
                (int) (_playheight / 1.0955), _playheight);
        _play.SetBackgroundImageNew(Common.LoadBitmapSample(File.getDirAssets(), "playbt.png", _play.getWidth(),
                _play.getHeight()).getObject());
        _play.setLeft((int) (Common.PerXToCurrent(50.0F, mostCurrent.activityBA) - _play.getWidth() / 2.0));
        // At 150%x, the rotating image is wider than the screen, so its edges run past the screen
        // sides.
        mostCurrent._noor.setWidth(Common.PerXToCurrent(150.0F, mostCurrent.activityBA));
        mostCurrent._noor.setHeight(Common.PerXToCurrent(150.0F, mostCurrent.activityBA));
        mostCurrent._noor.setLeft((int) (Common.PerXToCurrent(50.0F, mostCurrent.activityBA)
                - mostCurrent._noor.getWidth() / 2.0));
        mostCurrent._noor.setTop((int) (_play.getTop() + _play.getHeight() / 2.0
                - mostCurrent._noor.getHeight() / 2.0));
        ObjectAnimator _anim = new ObjectAnimator();
        _anim.InitializeFloat(mostCurrent.activityBA, mostCurrent._noor.getObject(), "rotation", 0.0F, 360.0F, "");
        _anim.setDuration(20000L);
        // 1000 repeats of 20 s each keep it turning for more than five hours.
        _anim.setRepeatCount(1000);
        _anim.setRepeatMode(ValueAnimator.RESTART);
        _anim.setInterpolator(ObjectAnimator.INTERPOLATOR_LINEAR());
        _anim.Start();
        LabelWrapper _videoright = new LabelWrapper();
        _videoright.Initialize(mostCurrent.activityBA, "VideoRight");
        mostCurrent._activity.AddView(_videoright.getObject(),
                Common.PerXToCurrent(100.0F, mostCurrent.activityBA)
                - Common.PerXToCurrent(20.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(100.0F, mostCurrent.activityBA)
                - Common.PerXToCurrent(38.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(15.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(15.0F, mostCurrent.activityBA));
        _videoright.SetBackgroundImageNew(Common.LoadBitmapSample(File.getDirAssets(), "freecoin1.png",
                _videoright.getWidth(), _videoright.getHeight()).getObject());
        LabelWrapper _lb = new LabelWrapper();
        _lb.Initialize(mostCurrent.activityBA, "");
        mostCurrent._activity.AddView(_lb.getObject(),
                _videoright.getLeft() - Common.PerXToCurrent(4.0F, mostCurrent.activityBA),
                mycod._getbotoom(mostCurrent.activityBA,
                AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                _videoright.getObject())),
                _videoright.getWidth() + Common.PerXToCurrent(8.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(12.0F, mostCurrent.activityBA));
        mycod._setlabel(mostCurrent.activityBA, _lb, Gravity.CENTER, mycod._tfontmedium(mostCurrent.activityBA),
                mycod._getsize(mostCurrent.activityBA), -4074899);
        _lb.setText(BA.ObjectToCharSequence("\u0633\u06a9\u0647 \u0631\u0627\u06cc\u06af\u0627\u0646!"));
        AnimationWrapper _pulse = new AnimationWrapper();
        _pulse.InitializeScaleCenter(mostCurrent.activityBA, "", 0.9F, 0.9F, 1.1F, 1.1F, _videoright.getObject());
        _pulse.setDuration(1000L);
        // Repeat count 3 with REVERSE gives four passes: grow, shrink, grow, shrink. The pulse
        // then stops.
        _pulse.setRepeatCount(3);
        _pulse.setRepeatMode(Animation.REVERSE);
        _pulse.Start(_videoright.getObject());
        return "";
    }

    /**
     * Closes every overlay at once.
     */
    public static String _exitemessage_click() throws Exception {
        mostCurrent._panmessage.setVisible(false);
        mostCurrent._panall.setVisible(false);
        mostCurrent._pancoin.setVisible(false);
        return "";
    }

    /**
     * A click on the coin box opens the free-coin overlay, rebuilt fresh each time.
     */
    public static String _freecoin_click() throws Exception {
        _createfreecoinback();
        return "";
    }

    /**
     * Returns the touch angle in degrees around the wheel centre, measured from straight up,
     * positive clockwise, from -180 to 180. ATan2 receives (x - w/2, h/2 - y). Example on a 200 by
     * 200 wheel: (100, 0) gives 0, (200, 100) gives 90, (0, 100) gives -90, and (100, 200) gives
     * 180.
     */
    public static float _getangle(PanelWrapper _wheel, float _touchx, float _touchy) throws Exception {
        return (float) (Common.ATan2(-(float) (_wheel.getWidth() / 2.0 - _touchx), -(float) (_touchy - _wheel.getHeight() / 2.0))
                / Math.PI * 180.0);
    }

    /**
     * The Retrofit error handlers only log. Nothing here retries the request.
     */
    public static String _getcoin_onerror(String _error, int _errorcode) throws Exception {
        Common.LogImpl("1917505", "GetCoin Errore :" + _error, 0);
        Common.LogImpl("1917506", "GetCoin Errore Code :" + BA.NumberToString(_errorcode), 0);
        return "";
    }

    /**
     * Replaces the rows of TbCoin with the server's JSON array, one row per object with KeyName,
     * Coin, Year, Price, Day and Off. A body shorter than 10 characters after trimming leaves the
     * table unchanged. The delete runs before parsing, and any exception is logged, not rethrown.
     */
    public static String _getcoin_onnext(Amir_ResponseBody _body) throws Exception {
        Common.LogImpl("1851969", "GetCoin =" + _body.getString(), 0);
        try {
            if (_body.getString().trim().length() >= 10) {
                mostCurrent._sql.ExecNonQuery("DELETE FROM TbCoin");
                JSONParser _parcer = new JSONParser();
                _parcer.Initialize(_body.getString());
                BA.IterableList _li = _parcer.NextArray();
                Map _map = new Map();
                int _count = _li.getSize();
                for (int _i = 0; _i < _count; _i++) {
                    _map.setObject((Map.MyMap) _li.Get(_i));
                    String _keyname = BA.ObjectToString(_map.Get("KeyName"));
                    String _coin = BA.ObjectToString(_map.Get("Coin"));
                    String _year = BA.ObjectToString(_map.Get("Year"));
                    String _price = BA.ObjectToString(_map.Get("Price"));
                    String _day = BA.ObjectToString(_map.Get("Day"));
                    String _off = BA.ObjectToString(_map.Get("Off"));
                    List _args = new List();
                    _args.Initialize();
                    _args.Add(_keyname);
                    _args.Add(_coin);
                    _args.Add(_year);
                    _args.Add(_price);
                    _args.Add(_day);
                    _args.Add(_off);
                    mostCurrent._sql.ExecNonQuery2(
                            "Insert Into TbCoin(KeyName,Coin,Year,Price,Day,Off) values(?,?,?,?,?,?)", _args);
                }
            }
        } catch (Exception e) {
            processBA.setLastException(e);
            Common.LogImpl("1851993", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
        }
        return "";
    }

    public static String _getvideo_onerror(String _error, int _errorcode) throws Exception {
        Common.LogImpl("11835009", "GetVideo Errore :" + _error, 0);
        Common.LogImpl("11835010", "GetVideo Errore Code :" + BA.NumberToString(_errorcode), 0);
        return "";
    }

    /**
     * Reads one JSON object and writes its Mods, AdmobCode and TapsellCode into the Video,
     * AdmobCode and TapsellCode columns of every TbDate row. It then reopens the database and
     * re-reads the cursor, so the next video request uses the new values. A body of 20 characters
     * or fewer is ignored.
     */
    public static String _getvideo_onnext(Amir_ResponseBody _body) throws Exception {
        Common.LogImpl("11769473", "GetVideo =" + _body.getString(), 0);
        try {
            if (_body.getString().length() > 20) {
                JSONParser _parcer = new JSONParser();
                _parcer.Initialize(_body.getString());
                Map _map = _parcer.NextObject();
                String _admobcode = BA.ObjectToString(_map.Get("AdmobCode"));
                String _mods = BA.ObjectToString(_map.Get("Mods"));
                String _tapsellcode = BA.ObjectToString(_map.Get("TapsellCode"));
                List _args = new List();
                _args.Initialize();
                _args.Add(_mods);
                _args.Add(_admobcode);
                _args.Add(_tapsellcode);
                mostCurrent._sql.ExecNonQuery2("Update TbDate set Video =? ,AdmobCode=? ,TapsellCode=?", _args);
                mostCurrent._sql.Initialize(File.getDirInternal(), mycod._get_dbname(mostCurrent.activityBA), false);
                mostCurrent._cudate.setObject(mostCurrent._sql.ExecQuery("SELECT * FROM TbDate"));
                mostCurrent._cudate.setPosition(0);
            }
        } catch (Exception e) {
            processBA.setLastException(e);
            Common.LogImpl("11769488", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
        }
        return "";
    }

    /**
     * Handles the globals event raised by initializeGlobals for each new instance. It replaces
     * every view and helper wrapper with a fresh, uninitialized one and resets the per-screen
     * flags, so nothing built by an earlier instance is reused. The Activity_Create steps
     * initialize these wrappers afterwards.
     */
    public static String _globals() throws Exception {
        mostCurrent._musicbtn = new LabelWrapper();
        mostCurrent._retrofit = new Retrofit();
        mostCurrent._sql = new SQL();
        mostCurrent._panrotat = new PanelWrapper();
        _rot = 0;
        mostCurrent._pointluky = new LabelWrapper();
        mostCurrent._ui = new B4XViewWrapper();
        mostCurrent._panall = new PanelWrapper();
        mostCurrent._lbluckysmall = new LabelWrapper();
        _islucky = false;
        _ison = false;
        mostCurrent._panmessage = new PanelWrapper();
        mostCurrent._pancoin = new PanelWrapper();
        mostCurrent._sounds = new SoundPoolWrapper();
        _shotsoundid = 0;
        _completsoundid = 0;
        _victorysoundid = 0;
        _sharecode = "";
        mostCurrent._cudate = new SQL.CursorWrapper();
        mostCurrent._tapsell = new Tapsell();
        mostCurrent._admob = new AdViewWrapper.RewardedVideoAdWrapper();
        _ad = "";
        _videoshoeend = false;
        _isdublcoin = false;
        _dublcoin = 0;
        mostCurrent._luckybtn = new LabelWrapper();
        mostCurrent._noor = new LabelWrapper();
        mostCurrent._coinboxbtn = new LabelWrapper();
        mostCurrent._choos = new PanelWrapper();
        mostCurrent._pushe = new PusheV1();
        return "";
    }

    public static String _lbbezan_click() throws Exception {
        mostCurrent._panmessage.setVisible(false);
        mostCurrent._panall.setVisible(false);
        mostCurrent._pancoin.setVisible(false);
        return "";
    }

    /**
     * Opens the wheel panel only when it is hidden. The panel slides from above its own top to 0
     * in 300 ms.
     */
    public static String _lbluckysmall_click() throws Exception {
        if (!mostCurrent._panall.getVisible()) {
            mostCurrent._panall.setVisible(true);
            ObjectAnimator _animpanall = new ObjectAnimator();
            _animpanall.InitializeFloat(mostCurrent.activityBA, mostCurrent._panall.getObject(), "translationY",
                    -(mostCurrent._panall.getHeight() + mostCurrent._panall.getTop()),
                    Common.PerXToCurrent(0.0F, mostCurrent.activityBA), "anim_PanAlls");
            _animpanall.setDuration(300L);
            _animpanall.setRepeatCount(0);
            _animpanall.setRepeatMode(ValueAnimator.RESTART);
            _animpanall.setInterpolator(ObjectAnimator.INTERPOLATOR_DECELERATE());
            _animpanall.Start();
        }
        return "";
    }

    /**
     * Same slide-in as _lbluckysmall_click but without the visibility check, so it restarts the
     * slide even when the panel is already shown.
     */
    public static String _luckybtn_click() throws Exception {
        mostCurrent._panall.setVisible(true);
        ObjectAnimator _animpanall = new ObjectAnimator();
        _animpanall.InitializeFloat(mostCurrent.activityBA, mostCurrent._panall.getObject(), "translationY",
                -(mostCurrent._panall.getHeight() + mostCurrent._panall.getTop()),
                Common.PerXToCurrent(0.0F, mostCurrent.activityBA), "anim_PanAlls");
        _animpanall.setDuration(300L);
        _animpanall.setRepeatCount(0);
        _animpanall.setRepeatMode(ValueAnimator.RESTART);
        _animpanall.setInterpolator(ObjectAnimator.INTERPOLATOR_DECELERATE());
        _animpanall.Start();
        return "";
    }

    /**
     * Toggles the shared player and stores the choice both in starter._mptrue and, as "1" or "0",
     * through mycod._setmptrue. _creteui and _activity_resume read that value to decide whether to
     * play. Nothing happens while the player is uninitialized.
     */
    public static String _musicbtn_click() throws Exception {
        if (starter._mp.IsInitialized()) {
            if (starter._mp.IsPlaying()) {
                starter._mp.Pause();
                mostCurrent._musicbtn.SetBackgroundImageNew(Common.LoadBitmapSample(File.getDirAssets(), "musicbtnoff.png",
                        mostCurrent._musicbtn.getWidth(), mostCurrent._musicbtn.getHeight()).getObject());
                starter._mptrue = false;
                mycod._setmptrue(mostCurrent.activityBA, "0");
            } else {
                starter._mp.Play();
                mostCurrent._musicbtn.SetBackgroundImageNew(Common.LoadBitmapSample(File.getDirAssets(), "musicbtn.png",
                        mostCurrent._musicbtn.getWidth(), mostCurrent._musicbtn.getHeight()).getObject());
                starter._mptrue = true;
                mycod._setmptrue(mostCurrent.activityBA, "1");
            }
        }
        return "";
    }

    public static String _panall_click() throws Exception {
        return "";
    }

    /**
     * Drives the spin gesture while no prize is pending. DOWN inside the wheel arms _ison and
     * turns the wheel toward the touch, and MOVE follows the finger. On UP, a release more than 80
     * degrees either side of straight up starts the prize spin with the victory sound and sets
     * _islucky. A smaller release snaps the wheel back to 0.
     */
    public static String _panall_touch(int _action, float _x, float _y) throws Exception {
        if (!_islucky) {
            Common.LogImpl("13211266", BA.NumberToString(_action), 0);
            // Touches arrive relative to PanAll, the wheel's bounds relative to its container: the
            // touch is moved into the container, and the angle is taken around the wheel's centre.
            View _container = (View) mostCurrent._panrotat.getObject().getParent();
            _x -= _container.getLeft();
            _y -= _container.getTop();
            // The bounds are exclusive, so a touch exactly on the wheel's edge does not arm the
            // gesture.
            if (_action == MotionEvent.ACTION_DOWN && _x > mostCurrent._panrotat.getLeft()
                    && _x < mostCurrent._panrotat.getLeft() + mostCurrent._panrotat.getWidth()
                    && _y < mostCurrent._panrotat.getTop() + mostCurrent._panrotat.getHeight()
                    && _y > mostCurrent._panrotat.getTop()) {
                _ison = true;
                _setanimfirstluky((int) _getangle(mostCurrent._panrotat, _x - mostCurrent._panrotat.getLeft(),
                        _y - mostCurrent._panrotat.getTop()));
            }
            if (_action == MotionEvent.ACTION_MOVE && _ison) {
                _setrotation(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                        mostCurrent._panrotat.getObject()),
                        _getangle(mostCurrent._panrotat, _x - mostCurrent._panrotat.getLeft(),
                        _y - mostCurrent._panrotat.getTop()));
            }
            if (_action == MotionEvent.ACTION_UP && _ison) {
                // Example: releasing at the wheel's right edge gives 90, which spins. Releasing 45
                // degrees right of the top snaps back.
                if (Common.Abs(_getangle(mostCurrent._panrotat, _x - mostCurrent._panrotat.getLeft(),
                        _y - mostCurrent._panrotat.getTop())) > 80.0) {
                    _bt_click();
                    mostCurrent._sounds.Play(_victorysoundid, 1.0F, 1.0F, 0, 0, 1.0F);
                    _islucky = true;
                    _ison = false;
                } else {
                    _setanimfirstluky(0);
                }
            }
        }
        return "";
    }

    public static String _pancoin_click() throws Exception {
        return "";
    }

    public static void _play_click() throws Exception {
        new ResumableSub_Play_Click(null).resume(processBA, null);
    }

    /**
     * Runs every module's process globals once per process. The flag is set before the calls, so a
     * failure is not retried, and the failure is rethrown unchecked.
     */
    public static void initializeProcessGlobals() {
        if (!processGlobalsRun) {
            processGlobalsRun = true;
            try {
                _process_globals();
                actbycoin._process_globals();
                actsky._process_globals();
                actgameshow._process_globals();
                actgameshow3._process_globals();
                actgameshowtable._process_globals();
                starter._process_globals();
                mycod._process_globals();
                service_music._process_globals();
                actshow1._process_globals();
                firebasemessaging._process_globals();
                pushejsonservice._process_globals();
                downloadapp._process_globals();
                actselect._process_globals();
                serviceupdate._process_globals();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Process-wide reset. Activity_Create later sets _istabligh from the current date.
     */
    public static String _process_globals() throws Exception {
        _istabligh = false;
        return "";
    }

    /**
     * Takes the tapped row from Sender and makes its tag the new _sharecode. It then starts a 100
     * ms press pulse named AnimShareCode, whose end event runs _animsharecode_animationend to
     * perform the action.
     */
    public static String _pstorback_click() throws Exception {
        PanelWrapper _pstorback = new PanelWrapper();
        _pstorback.setObject((ViewGroup) Common.Sender(mostCurrent.activityBA));
        _sharecode = BA.ObjectToString(_pstorback.getTag());
        AnimationWrapper _animsharecode = new AnimationWrapper();
        _animsharecode.InitializeScaleCenter(mostCurrent.activityBA, "AnimShareCode", 0.9F, 0.9F, 1.05F, 1.05F,
                _pstorback.getObject());
        _animsharecode.setRepeatCount(0);
        _animsharecode.setDuration(100L);
        _animsharecode.Start(_pstorback.getObject());
        return "";
    }

    /**
     * Opens the store's review page for this package through AriaMarkets.
     */
    public static String _rate_click() throws Exception {
        AriaMarkets _aria = new AriaMarkets();
        _aria.Cafebazaar_SafheNazar(B4AApplication.getPackageName());
        return "";
    }

    /**
     * Animates the wheel from 0 to _eng degrees in 200 ms. The start value is the literal 0, so
     * each call first jumps the wheel to its rest angle. Called with 0, it returns the wheel to
     * rest.
     */
    public static String _setanimfirstluky(int _eng) throws Exception {
        ObjectAnimator _anim_rotate = new ObjectAnimator();
        _anim_rotate.InitializeFloat(mostCurrent.activityBA, mostCurrent._panrotat.getObject(), "rotation", 0.0F, _eng,
                "anim_FirstLuky");
        _anim_rotate.setDuration(200L);
        _anim_rotate.setRepeatCount(0);
        _anim_rotate.setRepeatMode(ValueAnimator.RESTART);
        _anim_rotate.setInterpolator(ObjectAnimator.INTERPOLATOR_DECELERATE());
        _anim_rotate.Start();
        return "";
    }

    /**
     * Sets the rotation directly by reflection, with no animation. An ObjectAnimator started
     * afterwards begins from its own start value, not from this angle.
     */
    public static String _setrotation(ConcreteViewWrapper _view, float _rotation) throws Exception {
        JavaObject _jo = new JavaObject();
        _jo.setObject(_view.getObject());
        _jo.RunMethod("setRotation", new Object[]{_rotation});
        return "";
    }

    public static String _setuser_onerror(String _error, int _errorcode) throws Exception {
        Common.LogImpl("1786433", "SetUser Errore :" + _error, 0);
        Common.LogImpl("1786434", "SetUser Errore Code :" + BA.NumberToString(_errorcode), 0);
        return "";
    }

    /**
     * Handles the registration answer. Square brackets are stripped so that a one-element JSON
     * array parses as its object. The invite code and user id are saved through mycod. A numeric
     * Coin above 0 is added to TbDate and announced in a message box. Any error is logged.
     */
    public static String _setuser_onnext(Amir_ResponseBody _body) throws Exception {
        try {
            Common.LogImpl("1720898", _body.getString(), 0);
            JSONParser _parcer = new JSONParser();
            _parcer.Initialize(_body.getString().replace("[", "").replace("]", ""));
            Map _map = _parcer.NextObject();
            String _coin = BA.ObjectToString(_map.Get("Coin"));
            String _invitecode = BA.ObjectToString(_map.Get("InviteCode"));
            String _userid = BA.ObjectToString(_map.Get("UserID"));
            mycod._setinvitcode(mostCurrent.activityBA, _invitecode);
            mycod._setuserid(mostCurrent.activityBA, _userid);
            // The amount is joined into the SQL text only after Common.IsNumber accepts it and it
            // is above zero.
            if (Common.IsNumber(_coin) && Double.parseDouble(_coin) > 0.0) {
                mostCurrent._sql.ExecNonQuery("Update TbDate set Coin =Coin+" + _coin);
                // Only the database is reopened here. _cudate is not re-read, so the coin box
                // shows the new total after the next _activity_resume.
                mostCurrent._sql.Initialize(File.getDirInternal(), mycod._get_dbname(mostCurrent.activityBA), false);
                Common.MsgboxAsync(BA.ObjectToCharSequence(_coin
                        + " \u0633\u06a9\u0647 \u0628\u0627\u0628\u062a \u062f\u0639\u0648\u062a \u0627\u0632 \u062f\u0648\u0633\u062a\u0627\u062a \u0627\u0636\u0627\u0641\u0647 \u0634\u062f :)"),
                        BA.ObjectToCharSequence("\u0633\u067e\u0627\u0633"), processBA);
            }
        } catch (Exception e) {
            processBA.setLastException(e);
            Common.LogImpl("1720920", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
        }
        return "";
    }

    /**
     * Marks a video choice: it sets _isdublcoin and sets _sharecode to "Video". It then reuses the
     * AnimShareCode pulse, so the Video branch of _animsharecode_animationend requests the ad when
     * the pulse ends.
     */
    public static String _showvideo_click() throws Exception {
        _isdublcoin = true;
        LabelWrapper _lb = new LabelWrapper();
        _lb.setObject((TextView) Common.Sender(mostCurrent.activityBA));
        _sharecode = "Video";
        AnimationWrapper _anim = new AnimationWrapper();
        _anim.InitializeScaleCenter(mostCurrent.activityBA, "AnimShareCode", 0.9F, 0.9F, 1.05F, 1.05F,
                _lb.getObject());
        _anim.setRepeatCount(0);
        _anim.setDuration(100L);
        _anim.Start(_lb.getObject());
        return "";
    }

    public static void _stor_click() throws Exception {
        new ResumableSub_Stor_Click(null).resume(processBA, null);
    }

    /**
     * Keeps the cached ad id and shows the ad immediately.
     */
    public static String _tapsell_onadavailable(String _zoneid, String _cachedad) throws Exception {
        _ad = _cachedad;
        mostCurrent._tapsell.showAd(_cachedad, true, true, 1, false);
        return "";
    }

    public static String _tapsell_onadshowfinished(String _zoneid, String _cachedad, boolean _completed, boolean _rewarded) throws Exception {
        // Only a video that was both completed and rewarded sets the flag that _activity_resume
        // pays out.
        if (_completed && _rewarded) {
            _videoshoeend = true;
        }
        return "";
    }

    public static String _tapsell_onclosed(String _zoneid, String _cachedad) throws Exception {
        return "";
    }

    public static String _tapsell_onerror(String _zoneid, String _cachedad) throws Exception {
        return "";
    }

    public static String _tapsell_onexpiring(String _zoneid, String _cachedad) throws Exception {
        // The expiring ad id is dropped from _ad.
        _ad = BA.ObjectToString(Common.Null);
        return "";
    }

    public static String _tapsell_onnoadavailable(String _zoneid) throws Exception {
        return "";
    }

    /**
     * Tells the user there is no network and hides the waiting dialog.
     */
    public static String _tapsell_onnonetwork(String _zoneid) throws Exception {
        Common.ToastMessageShow(BA.ObjectToCharSequence("\u0634\u0628\u06a9\u0647 \u0645\u0648\u062c\u0648\u062f \u0646\u0645\u06cc \u0628\u0627\u0634\u062f"),
                false);
        Common.ProgressDialogHide();
        return "";
    }

    /**
     * Pauses the music while the ad plays, and only logs a failure. _activity_resume restarts
     * playback from the saved preference.
     */
    public static String _tapsell_onopened(String _zoneid, String _cachedad) throws Exception {
        try {
            starter._mp.Pause();
        } catch (Exception e) {
            processBA.setLastException(e);
            Common.LogImpl("12555909", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
        }
        return "";
    }

    /**
     * Delegates to ResumableSub_VideoRight_Click, which animates the press before requesting a
     * video.
     */
    public static void _videoright_click() throws Exception {
        new ResumableSub_VideoRight_Click(null).resume(processBA, null);
    }

    /**
     * Shows the win message and credits the coins. The text is rebuilt from _coinmsg, which
     * replaces _msg as passed. _coinmsg is also the amount added to Coin, through a bound
     * parameter. _coin only selects the hiding branch: the wheel passes its sector index (0 to 7),
     * and the video reward passes 25.
     */
    public static String _winwon(String _msg, int _coin, String _coinmsg, int _typeluck, int _costnoinvite) throws Exception {
        mostCurrent._panmessage.RemoveAllViews();
        mostCurrent._panmessage.setVisible(true);
        // Elevation 190 dp puts the message above _panall (150) and _pancoin (100).
        new AppCompatBase().SetElevation(mostCurrent._panmessage.getObject(), Common.DipToCurrent(190));
        mostCurrent._panmessage.setColor(Colors.Transparent);
        _msg = _coinmsg + " \u0633\u06a9\u0647 \u0627\u0641\u0632\u0648\u062f\u0647 \u0634\u062f";
        PanelWrapper _pan = new PanelWrapper();
        _pan.Initialize(mostCurrent.activityBA, "");
        mostCurrent._panmessage.AddView(_pan.getObject(), 0, 0, Common.PerXToCurrent(60.0F, mostCurrent.activityBA),
                (int) (Common.PerXToCurrent(60.0F, mostCurrent.activityBA) / 1.0087));
        _pan.setTop((int) (Common.PerYToCurrent(50.0F, mostCurrent.activityBA) - _pan.getHeight() / 2.0));
        _pan.setLeft((int) (Common.PerXToCurrent(50.0F, mostCurrent.activityBA) - _pan.getWidth() / 2.0));
        _pan.SetBackgroundImageNew(Common.LoadBitmapSample(File.getDirAssets(), "bzanbrim.png", _pan.getWidth(),
                _pan.getHeight()).getObject());
        LabelWrapper _lbtextmessage = new LabelWrapper();
        _lbtextmessage.Initialize(mostCurrent.activityBA, "LbTextMessage");
        _pan.AddView(_lbtextmessage.getObject(), Common.PerXToCurrent(0.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(0.0F, mostCurrent.activityBA), _pan.getWidth(),
                _pan.getHeight() - Common.PerXToCurrent(5.0F, mostCurrent.activityBA));
        _lbtextmessage.setText(BA.ObjectToCharSequence(mycod._getpersiandigit(mostCurrent.activityBA, _msg)));
        mycod._setlabel(mostCurrent.activityBA, _lbtextmessage, Gravity.CENTER, mycod._tfontbold(mostCurrent.activityBA),
                (float) (mycod._getsize(mostCurrent.activityBA) * 1.4), Colors.Black);
        LabelWrapper _lbbezan = new LabelWrapper();
        // LbBezan covers the card's lower band, with a height of (card width - 6%x) / 2.1755. Its
        // click closes all overlays.
        _lbbezan.Initialize(mostCurrent.activityBA, "LbBezan");
        _pan.AddView(_lbbezan.getObject(), Common.PerXToCurrent(3.0F, mostCurrent.activityBA),
                (int) (_pan.getHeight()
                - (_pan.getWidth() - Common.PerXToCurrent(6.0F, mostCurrent.activityBA)) / 2.1755),
                _pan.getWidth() - Common.PerXToCurrent(6.0F, mostCurrent.activityBA),
                (int) ((_pan.getWidth() - Common.PerXToCurrent(6.0F, mostCurrent.activityBA)) / 2.1755));
        AnimationWrapper _animmessage = new AnimationWrapper();
        _animmessage.InitializeScaleCenter(mostCurrent.activityBA, "", 0.9F, 0.9F, 1.05F, 1.05F,
                _pan.getObject());
        _animmessage.setRepeatCount(0);
        _animmessage.setDuration(100L);
        _animmessage.Start(_pan.getObject());
        // After the update, the database is reopened and _cudate re-read, so the coin box shows
        // the new total at once.
        mostCurrent._sql.Initialize(File.getDirInternal(), mycod._get_dbname(mostCurrent.activityBA), false);
        List _args = new List();
        _args.Initialize();
        _args.Add(_coinmsg);
        mostCurrent._sql.ExecNonQuery2("Update TbDate set Coin =Coin+?", _args);
        mostCurrent._sql.Initialize(File.getDirInternal(), mycod._get_dbname(mostCurrent.activityBA), false);
        mostCurrent._cudate.setObject(mostCurrent._sql.ExecQuery("SELECT * FROM TbDate"));
        mostCurrent._cudate.setPosition(0);
        if (mostCurrent._coinboxbtn.IsInitialized()) {
            mostCurrent._coinboxbtn.setText(BA.ObjectToCharSequence(mycod._getpersiandigit(mostCurrent.activityBA,
                    BA.NumberToString(mostCurrent._cudate.GetInt("Coin")))));
        }
        // a wheel win hides the lucky wheel until the next day
        if (_coin != 25) {
            // Hides the launcher, wheel and pointer. It also hides, through the tags set in
            // _createlucky, the wheel's card and the launcher caption.
            mostCurrent._lbluckysmall.setVisible(false);
            mostCurrent._panrotat.setVisible(false);
            mostCurrent._pointluky.setVisible(false);
            PanelWrapper _pluck = new PanelWrapper();
            _pluck.setObject((ViewGroup) mostCurrent._pointluky.getTag());
            _pluck.setVisible(false);
            LabelWrapper _lb = new LabelWrapper();
            _lb.setObject((TextView) mostCurrent._lbluckysmall.getTag());
            _lb.setVisible(false);
        }
        return "";
    }

    /**
     * Returns the APK path of an installed package, or an empty string when no package has that
     * name.
     */
    public String getApplicationPublicSourceDir(String packageName) {
        String publicSourceDir;
        try {
            publicSourceDir = BA.applicationContext.getPackageManager().getApplicationInfo(packageName, 0).publicSourceDir;
        } catch (PackageManager.NameNotFoundException e) {
            BA.Log("Not found");
            publicSourceDir = "";
        }
        return publicSourceDir;
    }

    /**
     * Handles a free-coin button press. It nudges the button 3%x down, pulses it, and after 100 ms
     * moves it back. Then, with a network connection, it requests a video from the network named
     * in TbDate's Video column; without one, it shows a toast. States: 0 press, 13 release, 1
     * network check, 3 to 8 network choice, 11 toast, 12 end.
     */
    public static class ResumableSub_VideoRight_Click extends BA.ResumableSub {
        LabelWrapper _lb = null;
        AnimationWrapper _anim = null;
        String _video = "";
        main parent;

        public ResumableSub_VideoRight_Click(main parent) {
            this.parent = parent;
        }

        /**
         * Each call runs states until one breaks out to the return. That happens either right
         * after scheduling Sleep, when the runtime calls resume again later, or at state -1, which
         * means finished.
         */
        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        break;
                    case 0:
                        state = 1;
                        _lb = new LabelWrapper();
                        _lb.setObject((TextView) Common.Sender(main.mostCurrent.activityBA));
                        _lb.setTop(_lb.getTop() + Common.PerXToCurrent(3.0F, main.mostCurrent.activityBA));
                        _anim = new AnimationWrapper();
                        _anim.InitializeScaleCenter(main.mostCurrent.activityBA, "", 0.9F, 0.9F, 1.0F, 1.0F,
                                _lb.getObject());
                        _anim.setDuration(100L);
                        _anim.Start(_lb.getObject());
                        // Sleep schedules the next resume, and the state set right after it, 13,
                        // is where that resume continues. This overrides the 1 set at the top of
                        // the case.
                        Common.Sleep(main.mostCurrent.activityBA, this, 100);
                        state = 13;
                        break;
                    case 1:
                        state = 12;
                        if (mycod._chacknet(main.mostCurrent.activityBA)) {
                            state = 3;
                            continue;
                        }
                        state = 11;
                        continue;
                    case 3:
                        state = 4;
                        _video = main.mostCurrent._cudate.GetString("Video");
                        continue;
                    case 4:
                        state = 9;
                        if (_video.equals("0")) {
                            state = 6;
                            continue;
                        }
                        // Any other Video value leaves state 9, so no ad is requested.
                        if (_video.equals("1")) {
                            state = 8;
                        }
                        continue;
                    case 6:
                        state = 9;
                        Common.ProgressDialogShow2(main.mostCurrent.activityBA,
                                BA.ObjectToCharSequence("\u06a9\u0645\u06cc \u0635\u0628\u0631 \u06a9\u0646\u06cc\u062f"),
                                true);
                        main.mostCurrent._tapsell.requestAd(main.mostCurrent._cudate.GetString("TapsellCode"), false);
                        continue;
                    case 8:
                        state = 9;
                        Common.LogImpl("11310735", "Admob", 0);
                        Common.ProgressDialogShow2(main.mostCurrent.activityBA,
                                BA.ObjectToCharSequence("\u06a9\u0645\u06cc \u0635\u0628\u0631 \u06a9\u0646\u06cc\u062f"),
                                false);
                        main.mostCurrent._admob.LoadAd(main.mostCurrent._cudate.GetString("AdmobCode"));
                        continue;
                    case 9:
                        state = 12;
                        continue;
                    case 11:
                        state = 12;
                        Common.ToastMessageShow(BA.ObjectToCharSequence(" \u062f\u0631 \u062d\u0627\u0644 \u062d\u0627\u0636\u0631 \u062f\u0633\u062a\u0631\u0633\u06cc \u0628\u0647 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0648\u062c\u0648\u062f \u0646\u062f\u0627\u0631\u062f"),
                                true);
                        continue;
                    case 12:
                        state = -1;
                        continue;
                    case 13:
                        state = 1;
                        _lb.setTop(_lb.getTop() - Common.PerXToCurrent(3.0F, main.mostCurrent.activityBA));
                        continue;
                    default:
                        continue;
                }
                return;
            }
        }
    }

    /**
     * Handles a store button press. The label moves 3%x down, and the Anim_Stor pulse starts; its
     * end event opens actbycoin. After 100 ms the label moves back.
     */
    public static class ResumableSub_Stor_Click extends BA.ResumableSub {
        LabelWrapper _lb = null;
        AnimationWrapper _anim = null;
        main parent;

        public ResumableSub_Stor_Click(main parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        break;
                    case 0:
                        state = -1;
                        _lb = new LabelWrapper();
                        _lb.setObject((TextView) Common.Sender(main.mostCurrent.activityBA));
                        _lb.setTop(_lb.getTop() + Common.PerXToCurrent(3.0F, main.mostCurrent.activityBA));
                        _anim = new AnimationWrapper();
                        _anim.InitializeScaleCenter(main.mostCurrent.activityBA, "Anim_Stor", 0.9F, 0.9F, 1.0F, 1.0F,
                                _lb.getObject());
                        _anim.setDuration(100L);
                        _anim.Start(_lb.getObject());
                        Common.Sleep(main.mostCurrent.activityBA, this, 100);
                        state = 1;
                        break;
                    case 1:
                        state = -1;
                        _lb.setTop(_lb.getTop() - Common.PerXToCurrent(3.0F, main.mostCurrent.activityBA));
                        continue;
                    default:
                        continue;
                }
                return;
            }
        }
    }

    /**
     * After the press pulse and 100 ms, hides the play button. _choos then slides up from one
     * panel height below its place over 200 ms and is made visible.
     */
    public static class ResumableSub_Play_Click extends BA.ResumableSub {
        LabelWrapper _lb = null;
        AnimationWrapper _anim = null;
        main parent;

        public ResumableSub_Play_Click(main parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        break;
                    case 0:
                        state = -1;
                        _lb = new LabelWrapper();
                        _lb.setObject((TextView) Common.Sender(main.mostCurrent.activityBA));
                        _anim = new AnimationWrapper();
                        _anim.InitializeScaleCenter(main.mostCurrent.activityBA, "Anim_Play", 0.9F, 0.9F, 1.1F, 1.1F,
                                _lb.getObject());
                        _anim.setDuration(100L);
                        _anim.Start(_lb.getObject());
                        Common.Sleep(main.mostCurrent.activityBA, this, 100);
                        state = 1;
                        break;
                    case 1:
                        state = -1;
                        _lb.setVisible(false);
                        _anim = new AnimationWrapper();
                        _anim.InitializeTranslate(main.mostCurrent.activityBA, "", 0.0F,
                                main.mostCurrent._choos.getHeight(), 0.0F, 0.0F);
                        _anim.setRepeatCount(0);
                        _anim.setDuration(200L);
                        _anim.Start(main.mostCurrent._choos.getObject());
                        main.mostCurrent._choos.setVisible(true);
                        continue;
                    default:
                        continue;
                }
                return;
            }
        }
    }

    /**
     * Slides _panall off the top as _backbtns_click does, then waits 300 ms, the animation's
     * length, before finishing. anim_PanAll_End hides the panels.
     */
    public static class ResumableSub_CoinFree_Click extends BA.ResumableSub {
        ObjectAnimator _animpanall = null;
        main parent;

        public ResumableSub_CoinFree_Click(main parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        break;
                    case 0:
                        state = -1;
                        _animpanall = new ObjectAnimator();
                        _animpanall.InitializeFloat(main.mostCurrent.activityBA, main.mostCurrent._panall.getObject(),
                                "translationY", 0.0F,
                                -(main.mostCurrent._panall.getHeight() + main.mostCurrent._panall.getTop()),
                                "anim_PanAll");
                        _animpanall.setDuration(300L);
                        _animpanall.setRepeatCount(0);
                        _animpanall.setRepeatMode(ValueAnimator.RESTART);
                        _animpanall.setInterpolator(ObjectAnimator.INTERPOLATOR_DECELERATE());
                        _animpanall.Start();
                        Common.Sleep(main.mostCurrent.activityBA, this, 300);
                        state = 1;
                        break;
                    case 1:
                        state = -1;
                        continue;
                    default:
                        continue;
                }
                return;
            }
        }
    }

    /**
     * Maps the tapped area's tag to level settings saved through mycod: 0 gives level "1" with
     * mods "2", 1 gives "0" and "1", and 2 gives "2" and "3". Any other tag saves nothing. _choos
     * then pulses, and after 100 ms actsky starts.
     */
    public static class ResumableSub_ChooseClick_Click extends BA.ResumableSub {
        LabelWrapper _lb = null;
        int _i = 0;
        AnimationWrapper _anim = null;
        main parent;

        public ResumableSub_ChooseClick_Click(main parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        break;
                    case 0:
                        state = 1;
                        _lb = new LabelWrapper();
                        _lb.setObject((TextView) Common.Sender(main.mostCurrent.activityBA));
                        // Tags are the integers 0 to 2 set by _createchoois.
                        _i = (int) BA.ObjectToNumber(_lb.getTag());
                        continue;
                    case 1:
                        state = 8;
                        switch (_i) {
                            case 0:
                                state = 3;
                                continue;
                            case 1:
                                state = 5;
                                continue;
                            case 2:
                                state = 7;
                                continue;
                            default:
                                continue;
                        }
                    case 3:
                        state = 8;
                        mycod._setlevel(main.mostCurrent.activityBA, "1");
                        mycod._setlevelmods(main.mostCurrent.activityBA, "2");
                        continue;
                    case 5:
                        state = 8;
                        mycod._setlevel(main.mostCurrent.activityBA, "0");
                        mycod._setlevelmods(main.mostCurrent.activityBA, "1");
                        continue;
                    case 7:
                        state = 8;
                        mycod._setlevel(main.mostCurrent.activityBA, "2");
                        mycod._setlevelmods(main.mostCurrent.activityBA, "3");
                        continue;
                    case 8:
                        state = -1;
                        _anim = new AnimationWrapper();
                        _anim.InitializeScaleCenter(main.mostCurrent.activityBA, "Anim_Play", 0.9F, 0.9F, 1.0F, 1.0F,
                                main.mostCurrent._choos.getObject());
                        _anim.setDuration(100L);
                        _anim.Start(main.mostCurrent._choos.getObject());
                        Common.Sleep(main.mostCurrent.activityBA, this, 100);
                        state = 9;
                        break;
                    case 9:
                        state = -1;
                        Common.StartActivity(main.processBA, actsky.getObject());
                        continue;
                    default:
                        continue;
                }
                return;
            }
        }
    }

    /**
     * Ends a spin. It stops the victory sound, fixes the wheel at _rot, and maps the resting angle
     * to one of eight 45-degree sectors. After a one-second pause it pays that sector's prize
     * through _winwon and clears _islucky. It also stores today's day of year in IsDay, so
     * Activity_Create does not build the wheel again until the day number changes.
     */
    public static class ResumableSub_anim_Rotate_End extends BA.ResumableSub {
        int _s = 0;
        String[] _arrylucky = null;
        String[] _arryluckycoin = null;
        main parent;

        public ResumableSub_anim_Rotate_End(main parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        break;
                    case 0:
                        state = -1;
                        main.mostCurrent._sounds.Stop(main._victorysoundid);
                        main._setrotation(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                                main.mostCurrent._panrotat.getObject()), main._rot);
                        // wheel sector the spin stopped on
                        _s = (int) ((main._rot - 7560) / 45.0);
                        // Example: _rot 7700 gives (7700 - 7560) / 45 = 3.1, so sector 3. _rot
                        // stays below 7920, so the index stays within 0 to 7 for both arrays.
                        Common.LogImpl("13473413", BA.NumberToString(_s), 0);
                        _arrylucky = new String[]{"30 \u062a\u0627 \u0633\u06a9\u0647 \u0628\u0631\u0646\u062f\u0647 \u0634\u062f\u06cc",
                                "10 \u062a\u0627 \u0633\u06a9\u0647 \u0628\u0631\u0646\u062f\u0647 \u0634\u062f\u06cc",
                                "5 \u062a\u0627 \u0633\u06a9\u0647 \u0628\u0631\u0646\u062f\u0647 \u0634\u062f\u06cc",
                                "25 \u062a\u0627 \u0633\u06a9\u0647 \u0628\u0631\u0646\u062f\u0647 \u0634\u062f\u06cc",
                                "15 \u062a\u0627 \u0633\u06a9\u0647 \u0628\u0631\u0646\u062f\u0647 \u0634\u062f\u06cc",
                                "40 \u062a\u0627 \u0633\u06a9\u0647 \u0628\u0631\u0646\u062f\u0647 \u0634\u062f\u06cc",
                                "58 \u062a\u0627 \u0633\u06a9\u0647 \u0628\u0631\u0646\u062f\u0647 \u0634\u062f\u06cc",
                                "95 \u062a\u0627 \u0633\u06a9\u0647 \u0628\u0631\u0646\u062f\u0647 \u0634\u062f\u06cc"};
                        // Index-aligned with _arrylucky: the same sector's message text and coin
                        // amount.
                        _arryluckycoin = new String[]{"30", "10", "5", "25", "15", "40", "58", "95"};
                        Common.Sleep(main.mostCurrent.activityBA, this, 1000);
                        state = 1;
                        break;
                    case 1:
                        state = -1;
                        main._winwon(_arrylucky[_s], _s, _arryluckycoin[_s], 1, 1);
                        // Cleared only after payment, so touches during the one-second pause
                        // cannot start another spin.
                        main._islucky = false;
                        File.WriteString(File.getDirInternal(), "IsDay",
                                BA.NumberToString(DateTime.GetDayOfYear(DateTime.getNow())));
                        continue;
                    default:
                        continue;
                }
                return;
            }
        }
    }

    /**
     * Waits one second after the ad loads, then shows it if the wrapper reports ready. The waiting
     * dialog is hidden in both cases.
     */
    public static class ResumableSub_admob_ReceiveAd extends BA.ResumableSub {
        main parent;

        public ResumableSub_admob_ReceiveAd(main parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        break;
                    case 0:
                        state = 1;
                        Common.LogImpl("11900545", "Ad received. Now wait for the right moment to show the ad.", 0);
                        Common.Sleep(main.mostCurrent.activityBA, this, 1000);
                        state = 5;
                        break;
                    case 1:
                        state = 4;
                        if (main.mostCurrent._admob.getReady()) {
                            state = 3;
                        }
                        continue;
                    case 3:
                        state = 4;
                        main.mostCurrent._admob.Show();
                        continue;
                    case 4:
                        state = -1;
                        Common.ProgressDialogHide();
                        continue;
                    case 5:
                        state = 1;
                        continue;
                    default:
                        continue;
                }
                return;
            }
        }
    }

    /**
     * Startup as a state machine. It copies both databases from assets on first run, sets
     * _istabligh from the date, and builds the screen. It then decides whether to show today's
     * wheel, sets up the message panel and the ad and push wrappers, and counts launches to ask
     * for a rating once. States 19 to 28 form a try block whose catch is state 27.
     */
    public static class ResumableSub_Activity_Create extends BA.ResumableSub {
        int _s = 0;
        int _result = 0;
        AriaMarkets _aria = null;
        main parent;
        boolean _firsttime;

        public ResumableSub_Activity_Create(main parent, boolean _firsttime) {
            this.parent = parent;
            this._firsttime = _firsttime;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            // The outer loop catches exceptions from any state. With catchState 0 they propagate;
            // otherwise the exception is recorded and resume continues at catchState.
            while (true) {
                try {
                    while (true) {
                        switch (state) {
                            case -1:
                                break;
                            case 0:
                                state = 1;
                                continue;
                            case 1:
                                state = 4;
                                // Copies the database only when the internal copy is missing, so
                                // later launches keep the user's coins.
                                if (!File.Exists(File.getDirInternal(), mycod._get_dbname(main.mostCurrent.activityBA))) {
                                    state = 3;
                                }
                                continue;
                            case 3:
                                state = 4;
                                File.Copy(File.getDirAssets(), mycod._get_dbname(main.mostCurrent.activityBA),
                                        File.getDirInternal(), mycod._get_dbname(main.mostCurrent.activityBA));
                                continue;
                            case 4:
                                state = 7;
                                if (!File.Exists(File.getDirInternal(), mycod._get_dbnamemore(main.mostCurrent.activityBA))) {
                                    state = 6;
                                }
                                continue;
                            case 6:
                                state = 7;
                                File.Copy(File.getDirAssets(), mycod._get_dbnamemore(main.mostCurrent.activityBA),
                                        File.getDirInternal(), mycod._get_dbnamemore(main.mostCurrent.activityBA));
                                continue;
                            case 7:
                                state = 8;
                                Common.LogImpl("1131080", BA.NumberToString(DateTime.GetYear(DateTime.getNow())), 0);
                                Common.LogImpl("1131081",
                                        BA.NumberToString(DateTime.GetDayOfYear(DateTime.getNow())), 0);
                                continue;
                            case 8:
                                state = 13;
                                // Before a fixed cutoff day in one year, _istabligh is false.
                                // Every other date sets it true.
                                if (DateTime.GetYear(DateTime.getNow()) == 2019) {
                                    if (DateTime.GetDayOfYear(DateTime.getNow()) < 290) {
                                        state = 10;
                                        continue;
                                    }
                                }
                                state = 12;
                                continue;
                            case 10:
                                state = 13;
                                main._istabligh = false;
                                continue;
                            case 12:
                                state = 13;
                                main._istabligh = true;
                                continue;
                            case 13:
                                state = 14;
                                // _noor is added here, before _creteui, which resizes it and
                                // centres it behind the play button.
                                main.mostCurrent._noor.Initialize(main.mostCurrent.activityBA, "Noor");
                                main.mostCurrent._activity.AddView(main.mostCurrent._noor.getObject(), 0, 0,
                                        Common.PerXToCurrent(100.0F, main.mostCurrent.activityBA),
                                        Common.PerXToCurrent(100.0F, main.mostCurrent.activityBA));
                                main.mostCurrent._noor.SetBackgroundImageNew(Common.LoadBitmapSample(File.getDirAssets(),
                                        "noor.png", main.mostCurrent._noor.getWidth(),
                                        main.mostCurrent._noor.getHeight()).getObject());
                                // _cudate must point at TbDate row 0 before _createcoin reads the
                                // Coin column.
                                main.mostCurrent._sql.Initialize(File.getDirInternal(),
                                        mycod._get_dbname(main.mostCurrent.activityBA), false);
                                main.mostCurrent._cudate.setObject(main.mostCurrent._sql.ExecQuery("SELECT * FROM TbDate"));
                                main.mostCurrent._cudate.setPosition(0);
                                // serviceupdate starts now, and firebasemessaging five seconds
                                // later.
                                Common.StartServiceAt(main.processBA, serviceupdate.getObject(), DateTime.getNow(), true);
                                Common.StartServiceAt(main.processBA, firebasemessaging.getObject(),
                                        DateTime.getNow() + 5000L, true);
                                // A pool of up to four streams. Only the wheel's victory sound is
                                // loaded, and its id is kept for _panall_touch and the rotate end.
                                main.mostCurrent._sounds.Initialize(4);
                                main._victorysoundid = main.mostCurrent._sounds.Load(File.getDirAssets(), "lucky1.mp3");
                                main._createcoin();
                                main._creteui();
                                main.mostCurrent._pancoin.Initialize(main.mostCurrent.activityBA, "PanCoin");
                                main.mostCurrent._activity.AddView(main.mostCurrent._pancoin.getObject(),
                                        Common.PerXToCurrent(0.0F, main.mostCurrent.activityBA),
                                        Common.PerXToCurrent(0.0F, main.mostCurrent.activityBA),
                                        Common.PerXToCurrent(100.0F, main.mostCurrent.activityBA),
                                        Common.PerYToCurrent(100.0F, main.mostCurrent.activityBA));
                                main.mostCurrent._pancoin.setVisible(false);
                                // Initialized here because _createlucky, which may run in the next
                                // states, adds _panall to the activity.
                                main.mostCurrent._panall.Initialize(main.mostCurrent.activityBA, "PanAll");
                                continue;
                            case 14:
                                state = 29;
                                // No IsDay file means this is the first run. State 16 writes
                                // yesterday's day number and builds the wheel at once.
                                if (!File.Exists(File.getDirInternal(), "IsDay")) {
                                    state = 16;
                                    continue;
                                }
                                state = 18;
                                continue;
                            case 16:
                                state = 29;
                                File.WriteString(File.getDirInternal(), "IsDay",
                                        BA.NumberToString(DateTime.GetDayOfYear(DateTime.getNow()) - 1));
                                main._createlucky();
                                continue;
                            case 18:
                                state = 19;
                                continue;
                            case 19:
                                state = 28;
                                catchState = 27;
                                state = 21;
                                continue;
                            case 21:
                                state = 22;
                                catchState = 27;
                                continue;
                            case 22:
                                {
                                    state = 25;
                                    // the lucky wheel is offered once per day
                                    double _today = DateTime.GetDayOfYear(DateTime.getNow());
                                    // Example: stored 119 and today 120 show the wheel, as does stored
                                    // 365 and today 1 of the next year. Stored 120 does not.
                                    if (_today != Double.parseDouble(File.ReadString(File.getDirInternal(), "IsDay"))) {
                                        state = 24;
                                    }
                                    continue;
                                }
                            case 24:
                                state = 25;
                                main._createlucky();
                                continue;
                            case 25:
                                state = 28;
                                continue;
                            // Reached when reading or parsing IsDay throws. The exception is
                            // logged, and the wheel is not built on this launch.
                            case 27:
                                state = 28;
                                catchState = 0;
                                Common.LogImpl("1131118",
                                        BA.ObjectToString(Common.LastException(main.mostCurrent.activityBA)), 0);
                                continue;
                            case 28:
                                state = 29;
                                catchState = 0;
                                continue;
                            case 29:
                                state = 30;
                                main.mostCurrent._panmessage.Initialize(main.mostCurrent.activityBA, "PanMessage");
                                main.mostCurrent._activity.AddView(main.mostCurrent._panmessage.getObject(), 0, 0,
                                        Common.PerXToCurrent(100.0F, main.mostCurrent.activityBA),
                                        Common.PerYToCurrent(100.0F, main.mostCurrent.activityBA));
                                main.mostCurrent._panmessage.setColor(Colors.ARGB(180, 0, 0, 0));
                                main.mostCurrent._panmessage.setVisible(false);
                                // The Tapsell, AdMob (event prefix admob) and push wrappers are
                                // set up only after the screen has been built.
                                main.mostCurrent._tapsell.initialize(main.mostCurrent.activityBA,
                                        "YOUR_TAPSELL_APP_KEY");
                                main.mostCurrent._admob.Initialize(main.mostCurrent.activityBA, "admob");
                                main.mostCurrent._pushe.initialize(main.processBA);
                                continue;
                            case 30:
                                state = 33;
                                // Rates counts launches. It is created as "0" on the first one.
                                if (!File.Exists(File.getDirInternal(), "Rates")) {
                                    state = 32;
                                }
                                continue;
                            case 32:
                                state = 33;
                                File.WriteString(File.getDirInternal(), "Rates", "0");
                                continue;
                            case 33:
                                state = 34;
                                // trim allows a trailing newline or spaces. Text that is not
                                // numeric throws here, and since catchState is back to 0, the
                                // exception leaves resume.
                                _s = (int) Double.parseDouble(File.ReadString(File.getDirInternal(), "Rates").trim());
                                continue;
                            case 34:
                                // ask for a rating on the fifth launch
                                state = 41;
                                // Example: launches one to five store 1 to 5. The sixth launch
                                // reads 5, asks, and writes 6, so the question is not asked again.
                                if (_s == 5) {
                                    state = 36;
                                }
                                continue;
                            case 36:
                                state = 37;
                                Common.Msgbox2Async(BA.ObjectToCharSequence("\u0627\u0632 \u0628\u0627\u0632\u06cc \u0631\u0627\u0636\u06cc \u0647\u0633\u062a\u06cc \u06cc\u0627 \u0646\u0647\u061f"),
                                        BA.ObjectToCharSequence("\u0646\u0638\u0631 \u0633\u0646\u062c\u06cc"),
                                        "\u0622\u0631\u0647", "", "\u0646\u0647",
                                        AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
                                        Common.Null), main.processBA, false);
                                // WaitFor suspends until msgbox_result fires. Resume then
                                // continues at state 42, with the button code in result[0].
                                Common.WaitFor("msgbox_result", main.processBA, this, null);
                                state = 42;
                                break;
                            case 37:
                                state = 40;
                                if (_result == DialogResponse.POSITIVE) {
                                    state = 39;
                                }
                                continue;
                            case 39:
                                state = 40;
                                _aria = new AriaMarkets();
                                _aria.Cafebazaar_SafheNazar(B4AApplication.getPackageName());
                                continue;
                            case 40:
                                state = 41;
                                continue;
                            case 41:
                                state = -1;
                                // Incremented on every launch, including the one that asked.
                                File.WriteString(File.getDirInternal(), "Rates", BA.NumberToString(_s + 1));
                                continue;
                            case 42:
                                state = 37;
                                _result = (Integer) result[0];
                                continue;
                            default:
                                continue;
                        }
                        return;
                    }
                } catch (Exception e) {
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    main.processBA.setLastException(e);
                }
            }
        }
    }

    /**
     * Raises activity_resume after onResume has returned. It holds the activity weakly and does
     * nothing if that activity is no longer mostCurrent when it runs, for example when a newer
     * instance resumed in between.
     */
    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            main current = main.mostCurrent;
            if (current != null && current == activity.get()) {
                main.processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (main) Resume **");
                if (current == main.mostCurrent) {
                    main.processBA.raiseEvent(current._activity, "activity_resume", (Object[]) null);
                }
            }
        }
    }

    /**
     * Raises activity_keypress for a key, either later from the handler queue (run, using kc) or
     * immediately (runDirectly). The key counts as handled unless the handler returns exactly
     * false. For back, a false finishes the activity instead.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;

        @Override
        public void run() {
            runDirectly(kc);
        }

        public boolean runDirectly(int keyCode) {
            boolean handled = false;
            Boolean result = (Boolean) main.processBA.raiseEvent2(main.this._activity, false, "activity_keypress", false, keyCode);
            if (result != null && !result) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    main.this.finish();
                    handled = true;
                }
            } else {
                handled = true;
            }
            return handled;
        }
    }

    /**
     * Raises <eventname>_click with the item title as sender, and reports the click as handled in
     * every case.
     */
    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
        private final String eventName;

        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            main.processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
            return true;
        }
    }

    /**
     * Polls every 5 ms until the current layout has a non-zero width. It then writes the measured
     * height and width into the layout params and calls afterFirstLayout once. It stops when there
     * is no current instance or the setup has already run.
     */
    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            if (!main.afterFirstLayout && main.mostCurrent != null) {
                if (main.mostCurrent.layout.getWidth() == 0) {
                    BA.handler.postDelayed(this, 5L);
                } else {
                    main.mostCurrent.layout.getLayoutParams().height = main.mostCurrent.layout.getHeight();
                    main.mostCurrent.layout.getLayoutParams().width = main.mostCurrent.layout.getWidth();
                    main.afterFirstLayout = true;
                    main.mostCurrent.afterFirstLayout();
                }
            }
        }
    }
}
