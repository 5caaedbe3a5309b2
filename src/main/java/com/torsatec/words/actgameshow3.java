/*
 * Runs one level of a word puzzle. The level's answers are read from a SQLite table, every letter
 * of every answer is shuffled into a grid of tappable boxes, and the player spells answers by
 * tapping boxes, with coins, paid hints, a rewarded video and a win panel around that. Android
 * lifecycle callbacks are passed to processBA, which raises lowercase event names such as
 * activity_create or wordboxans_click that land on the static underscore methods below. Creation
 * waits in WaitForLayout until the root layout has a width, then afterFirstLayout builds
 * activityBA, runs _globals and raises activity_create, whose resumable sub must run _sqlinit
 * before _boxcreator because the board is built from the _cuword and _curdate cursors. State is
 * shared through statics such as mostCurrent, _sql, _iswins, _videoshoeend and _isfreecoin; the ad
 * callbacks set the last two and _activity_resume consumes them.
 */
package com.torsatec.words;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class actgameshow3 extends AppCompatActivity implements B4AActivity{
	/**
	 * The instance that last ran onCreate or onResume; onPause sets it to null. Every static
	 * handler below reaches views through it, so handlers act on whichever screen is current, and
	 * WaitForLayout and ResumeMessage compare against it to drop work meant for an instance that
	 * is no longer in front.
	 */
	public static actgameshow3 mostCurrent;
	/**
	 * True once the first layout pass of the current creation has been seen. onCreate clears it
	 * and WaitForLayout stops as soon as it is set, so afterFirstLayout() runs at most once per
	 * creation.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until activity_create has been raised once in this process. afterFirstLayout passes it
	 * as the first-time argument and then clears it, so a screen recreated later in the same
	 * process receives false.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = true;
    /**
     * Weak handle on an instance that was paused without finishing. A later onCreate finishes that
     * instance so two copies of this screen are not kept alive; onDestroy clears the handle.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Process-wide dispatcher, created by the first onCreate and kept across instances. It finds
     * the underscore subs by lowercase event name, runs hooks and tracks whether the screen counts
     * as paused.
     */
    public static BA processBA;
    /**
     * Per-instance context, null from onCreate until afterFirstLayout builds it. onResume uses
     * that null to recognise the first resume, which afterFirstLayout raises itself instead of
     * posting a ResumeMessage.
     */
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static anywheresoftware.b4a.sql.SQL _sql = null;
	public static int[][] _wordboxpos = null;
	public static int[] _wordboxposcheck = null;
	public static int _shotsoundid = 0;
	public static int _completsoundid = 0;
	public static int _victorysoundid = 0;
	/**
	 * Guard for _winwon: while true, the win panel is not built again. _globals resets it to
	 * false, so it holds for one creation of the screen.
	 */
	public static boolean _iswins = false;
	/**
	 * Set by _tapsell_onadshowfinished only when a video was both completed and rewarded.
	 * _activity_resume reads it, resets it and then pays out 25 coins or a free hint.
	 */
	public static boolean _videoshoeend = false;
	/**
	 * Tag of the tapped reward row, copied in _pstorback_click and matched in
	 * _animsharecode_animationend against the four names Telegram, SMS, Other and Video.
	 */
	public static String _sharecode = "";
	/**
	 * Chooses what a finished video pays in _activity_resume: true gives 25 coins, false gives a
	 * free hint. The Video row of the free-coin panel sets it true, the video help button sets it
	 * false.
	 */
	public static boolean _isfreecoin = false;
	public static boolean _isbooltapsel = false;
	/**
	 * Rows of TbWordTable for the current level, one per question, in the same order as
	 * _questionsub. Methods move its position freely, so any reader must call setPosition before
	 * GetString.
	 */
	public anywheresoftware.b4a.sql.SQL.CursorWrapper _cuword = null;
	/**
	 * First row of TbDate, read for Coin, LevelCunt and TapsellCode. It is a snapshot: after each
	 * update of Coin the code re-queries it through _refreshcoin or an inline query, since
	 * GetInt("Coin") would otherwise return the old count.
	 */
	public anywheresoftware.b4a.sql.SQL.CursorWrapper _curdate = null;
	public anywheresoftware.b4a.objects.LabelWrapper _coinboxbtn = null;
	public anywheresoftware.b4a.objects.PanelWrapper _panmessage = null;
	public anywheresoftware.b4a.objects.PanelWrapper _panword = null;
	public anywheresoftware.b4a.objects.PanelWrapper _pnldrawing = null;
	public anywheresoftware.b4a.objects.LabelWrapper _wordans = null;
	/**
	 * Views of the boxes tapped since the answer line was last cleared, in tap order.
	 * _wordansremove_click and _animbtn1_animationend empty it.
	 */
	public anywheresoftware.b4a.objects.collections.List _wordboxtext = null;
	/**
	 * One label per letter box. _boxcreator replaces the 40 placeholders made by _globals with an
	 * array sized to the total number of letters, so its length is the letter count once the board
	 * exists.
	 */
	public anywheresoftware.b4a.objects.LabelWrapper[] _wordboxans = null;
	public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bitmapselect = null;
	public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bitmapunselect = null;
	/**
	 * Every letter of every answer of the level, in question order and before shuffling; its size
	 * decides how many boxes and box rows exist.
	 */
	public anywheresoftware.b4a.objects.collections.List _wordtmp = null;
	/**
	 * One label per question row, indexed like the _cuword rows. Its tag holds the answered state
	 * that _wordboxans_click, _helpshow and the completion checks read.
	 */
	public anywheresoftware.b4a.objects.LabelWrapper[] _questionsub = null;
	public anywheresoftware.b4a.audio.SoundPoolWrapper _sounds = null;
	public anywheresoftware.b4a.objects.PanelWrapper _phelpshow = null;
	public anywheresoftware.b4a.objects.LabelWrapper _musicbtn = null;
	public anywheresoftware.b4a.objects.LabelWrapper _lbvideohelp = null;
	public ir.tapsell.sdk.b4a.Tapsell _tapsell = null;
	public anywheresoftware.b4a.objects.PanelWrapper _panmenucoin = null;
	public anywheresoftware.b4a.objects.PanelWrapper _pancoin = null;
	public anywheresoftware.b4a.objects.LabelWrapper _freecoin = null;
	public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[] _bitmappoint = null;
	public anywheresoftware.b4a.objects.collections.List _listwordcom = null;
	public anywheresoftware.b4a.objects.PanelWrapper _pandialogtapsell = null;
	public anywheresoftware.b4a.objects.ImageViewWrapper _ivbanner = null;
	public anywheresoftware.b4a.objects.ButtonWrapper _btncalltoaction = null;
	public anywheresoftware.b4a.objects.PanelWrapper _adpanel = null;
	public anywheresoftware.b4a.objects.LabelWrapper _lbldescription = null;
	public anywheresoftware.b4a.objects.ImageViewWrapper _ivlogo = null;
	public anywheresoftware.b4a.objects.LabelWrapper _lbltitle = null;
	public anywheresoftware.b4a.objects.LabelWrapper _lblsponsored = null;
	public anywheresoftware.b4a.objects.PanelWrapper _pantapsel = null;
	public com.torsatec.words.main _main = null;
	public com.torsatec.words.actbycoin _actbycoin = null;
	public com.torsatec.words.actsky _actsky = null;
	public com.torsatec.words.actgameshow _actgameshow = null;
	public com.torsatec.words.actgameshowtable _actgameshowtable = null;
	public com.torsatec.words.starter _starter = null;
	public com.torsatec.words.mycod _mycod = null;
	public com.torsatec.words.service_music _service_music = null;
	public com.torsatec.words.actshow1 _actshow1 = null;
	public com.torsatec.words.firebasemessaging _firebasemessaging = null;
	public com.torsatec.words.pushejsonservice _pushejsonservice = null;
	public com.torsatec.words.downloadapp _downloadapp = null;
	public com.torsatec.words.actselect _actselect = null;
	public com.torsatec.words.serviceupdate _serviceupdate = null;

/**
 * Calls the same-named static method of the package's main class through reflection, so process
 * globals are set up there even when this screen starts first. Any reflection failure is rethrown
 * as an unchecked exception, which stops creation.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    
       }
private Boolean onKeySubExist = null;
private Boolean onKeyUpSubExist = null;
@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    // Hooks get the first chance to consume the key. Whether an activity_keypress sub exists
	    // is looked up once and cached in onKeySubExist. On API 18 and above the back key is
	    // always consumed here and the sub runs on the next handler turn; other keys, and back on
	    // older versions, run it inline and fall through to default handling only when it returns
	    // false.
	    if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == KeyEvent.KEYCODE_BACK &&
					Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
	    if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// A null result counts as handled just like true, so only an explicit false from
			// activity_keyup lets the default key handling run.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
            }
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Storing the new intent makes later getIntent calls see it rather than the one that
		// created the screen.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Only the current, fully created instance reports a pause; an older instance paused after
        // a newer one has taken over returns here without raising events.
        if (_activity == null || this != mostCurrent)
            return;
        Msgbox.dismiss(true);
		BA.LogInfo("** Activity (actgameshow3) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Clearing mostCurrent makes any posted ResumeMessage or WaitForLayout run return without
        // effect.
        mostCurrent = null;
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}
	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        // Set before the null check below so the posted ResumeMessage finds this instance as
        // current.
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    
     /**
      * Posted by onResume so that activity_resume runs after the resume callback has returned. The
      * weak reference and the two comparisons with mostCurrent drop the message when this instance
      * was paused meanwhile or another one has become current.
      */
     private static class ResumeMessage implements Runnable {
    	 private final WeakReference<Activity> activity;
    	 public ResumeMessage(Activity activity) {
    		 this.activity = new WeakReference<Activity>(activity);
    	 }
			public void run() {
                actgameshow3 current = mostCurrent;
				if (current == null || current != activity.get())
					return;
				processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (actgameshow3) Resume **");
                if (current == mostCurrent)
                    processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
			}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	      // Results are passed to processBA first; a hook then sees the request and result codes,
	      // but not the returned intent.
	      processBA.onActivityResult(requestCode, resultCode, data);
          processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the globals event, which runs _globals and replaces every per-instance wrapper. It
	 * must run before activity_create, because creation initializes those wrappers and adds them
	 * as views.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    @Override
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            // One event is raised per permission, in request order.
            if (grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
        
    }

@Override
public void addMenuItem(B4AMenuItem item) {
	// Items gathered here before the menu exists are turned into real menu entries in
	// onCreateOptionsMenu.
	if (menuItems == null)
		menuItems = new ArrayList<B4AMenuItem>();
	menuItems.add(item);
}
@Override
 public boolean onCreateOptionsMenu(Menu menu) {
    super.onCreateOptionsMenu(menu);
	try {
        // The home button is enabled through reflection, and only when a handler for the home
        // click exists; a reflection failure is printed and menu building carries on.
        if (processBA.subExists("activity_actionbarhomeclick")) {
            Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
            		getClass().getMethod("getActionBar").invoke(this), true);
        }
	} catch (Exception e) {
		e.printStackTrace();
	}
    if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
        return true;		
	// With no gathered items the menu is not shown.
	if (menuItems == null)
		return false;
	for (B4AMenuItem bmi : menuItems) {
		MenuItem mi = menu.add(bmi.title);
		if (bmi.drawable != null)
			mi.setIcon(bmi.drawable);
        // Placing an item in the action bar needs API 11; on older versions the item is only added
        // to the menu.
        if (Build.VERSION.SDK_INT >= 11) {
            try {
                if (bmi.addToBar) {
			        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
		// The event name is lowercased with the framework's locale, and a click raises that name
		// plus _click with the item's title as the sender.
		mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
	}
	return true;
}   
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
    // The action-bar home button raises activity_actionbarhomeclick; any other item falls back to
    // the default handling.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
}
 private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
	private final String eventName;
	public B4AMenuItemsClickListener(String eventName) {
		this.eventName = eventName;
	}
	public boolean onMenuItemClick(MenuItem item) {
		processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
		return true;
	}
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
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Runs activity_keypress for one key code, either posted (back key on API 18 and above) or
	 * inline. runDirectly reports the key as handled when the sub returns null or true, or when it
	 * returns false for the back key, in which case the screen is finished. Here
	 * _activity_keypress returns false when no overlay was open, so back then closes the screen.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		@Override
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
			else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
		
	}

/**
 * Polls every 5 ms until the root layout reports a non-zero width, then pins the layout params to
 * the measured width and height and runs afterFirstLayout. The flag check makes repeated posts
 * harmless once the layout has been handled.
 */
static class WaitForLayout implements Runnable {
	public void run() {
		if (afterFirstLayout)
			return;
		// A screen paused before its first layout stops the polling here.
		if (mostCurrent == null)
			return;
		
        if (mostCurrent.layout.getWidth() == 0) {
			BA.handler.postDelayed(this, 5);
			return;
		}
		mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
		mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
		afterFirstLayout = true;
		mostCurrent.afterFirstLayout();
	}
}
/**
 * Runs once per creation after the first layout. Order matters: activityBA and _activity must
 * exist before _globals and activity_create touch views, isFirst is passed and then cleared, and
 * activity_resume is raised directly here because onResume did not post a resume while activityBA
 * was null.
 */
private void afterFirstLayout() {
    if (this != mostCurrent)
		return;
	activityBA = new BA(this, layout, processBA, "com.torsatec.words", "com.torsatec.words.actgameshow3");
	processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
    // View id numbering starts again for the views this screen creates.
    ViewWrapper.lastId = 0;
    _activity = new ActivityWrapper(activityBA, "activity");
    Msgbox.isDismissing = false;
    // In shell mode the creation is reported to the shell first and the activity wrapper is
    // rebuilt for it before the normal create steps run.
    if (BA.isShellModeRuntimeCheck(processBA)) {
		if (isFirst)
			processBA.raiseEvent2(null, true, "SHELL", false);
		processBA.raiseEvent2(null, true, "CREATE", true, "com.torsatec.words.actgameshow3", processBA, activityBA, _activity, Common.Density, mostCurrent);
		_activity.reinitializeForShell(activityBA, "activity");
    }
    initializeProcessGlobals();		
    initializeGlobals();
    
    BA.LogInfo("** Activity (actgameshow3) Create, isFirst = " + isFirst + " **");
    // This raises _activity_create, which returns at its first Sleep, so the activity_resume
    // raised below runs before _sqlinit and _boxcreator.
    processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
	isFirst = false;
	// If the create event paused this instance or another instance became current, mostCurrent no
	// longer matches and no resume is raised here.
	if (this != mostCurrent)
		return;
    processBA.setActivityPaused(false);
    BA.LogInfo("** Activity (actgameshow3) Resume **");
    processBA.raiseEvent(null, "activity_resume");
    // Rebuilding the options menu through reflection on API 11 and above lets items added during
    // creation appear.
    if (Build.VERSION.SDK_INT >= 11) {
        try {
            Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
        } catch (Exception e) {
            e.printStackTrace();
        } 
    }
}

/**
 * Gives callers the class of this screen, for example as the target when this screen is started.
 */
public static Class<?> getObject() {
    return actgameshow3.class;
}
	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		// Set first so WaitForLayout and afterFirstLayout find this instance as the current one.
		mostCurrent = this;
        
		// The first instance in the process builds processBA, loads the table of event subs for
		// this class and records the display density used to scale the layout.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.torsatec.words", "com.torsatec.words.actgameshow3");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			// An instance left paused but unfinished is finished here so only one copy of this
			// screen stays alive.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (actgameshow3).");
				p.finish();
			}
		}
        // The screen counts as paused until afterFirstLayout has raised the first resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        // fullScreen is a constant true, so the status bar is always hidden for this screen.
        if (fullScreen) {
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
		
        // The shared activity context stays null until afterFirstLayout sets it for this instance.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Cleared so the new WaitForLayout polls for this instance's layout instead of returning
		// at once.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The starter helper receives the layout waiter; only when it returns true is the waiter
        // posted here after 5 ms.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}

	
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Starts the create state machine. resume runs until the first Sleep and returns, so this method
 * returns before the board is built.
 */
public static void  _activity_create(boolean _firsttime) throws Exception{
ResumableSub_Activity_Create rsub = new ResumableSub_Activity_Create(null,_firsttime);
rsub.resume(processBA, null);
}
/**
 * Each case is one step of the create sequence: state holds the step to run next, a plain break
 * moves on, and a Sleep stores the resume step and returns so the runtime can call resume again
 * when the time has passed. State -1 ends the sub.
 */
public static class ResumableSub_Activity_Create extends BA.ResumableSub {
public ResumableSub_Activity_Create(com.torsatec.words.actgameshow3 parent,boolean _firsttime) {
this.parent = parent;
this._firsttime = _firsttime;
}
com.torsatec.words.actgameshow3 parent;
boolean _firsttime;
anywheresoftware.b4a.objects.LabelWrapper _background = null;
anywheresoftware.b4a.objects.PanelWrapper _p = null;
anywheresoftware.b4a.objects.AnimationWrapper _anim = null;
anywheresoftware.b4a.objects.LabelWrapper _lbplay = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;
case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 10;
// Only when the starter's main player has been set up does the screen switch music: the main
// player is paused and the level track is loaded looping at half volume on both channels.
// Otherwise _mpgameshow is left as it was, which is why _musicbtn_click and _activity_resume test
// IsInitialized.
if (parent.mostCurrent._starter._mp.IsInitialized()) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
parent.mostCurrent._starter._mp.Pause();
parent.mostCurrent._starter._mpgameshow.Initialize2(processBA,"MpGameShow");
parent.mostCurrent._starter._mpgameshow.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"buddy.mp3");
parent.mostCurrent._starter._mpgameshow.setLooping(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._starter._mpgameshow.SetVolume((float) (0.5),(float) (0.5));
if (true) break;

case 4:
this.state = 9;
// The track starts only when the stored flag is "1"; _musicbtn_click writes "0" or "1" to that
// flag, so the player's last choice carries over to the next level.
if (parent.mostCurrent._mycod._getmpgameshowtrue(parent.mostCurrent.activityBA).equals("1")) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
this.state = 9;
parent.mostCurrent._starter._mpgameshow.Play();
if (true) break;

case 8:
this.state = 9;
if (true) break;

case 9:
this.state = 10;
if (true) break;

case 10:
this.state = 11;
// Step 10 runs whether or not music was set up; it prepares the shared helpers and the background
// before the board exists.
parent.mostCurrent._listwordcom.Initialize();
parent.mostCurrent._tapsell.initialize(parent.mostCurrent.activityBA,"YOUR_TAPSELL_APP_KEY");
parent._videoshoeend = anywheresoftware.b4a.keywords.Common.False;
// The sound pool is created with a limit of 4 simultaneous streams, and the three ids loaded next
// are played for a tap, a completed word and a victory.
parent.mostCurrent._sounds.Initialize((int) (4));
parent._shotsoundid = parent.mostCurrent._sounds.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"touch.mp3");
parent._completsoundid = parent.mostCurrent._sounds.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"comword.mp3");
parent._victorysoundid = parent.mostCurrent._sounds.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"victory1.mp3");
_background = new anywheresoftware.b4a.objects.LabelWrapper();
_background.Initialize(parent.mostCurrent.activityBA,"");
// The background is 110% of the width and height, for example 1188 by 2112 on a 1080 by 1920
// screen, with the bitmap sampled to that size.
parent.mostCurrent._activity.AddView((android.view.View)(_background.getObject()),(int) (0),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),parent.mostCurrent.activityBA)*1.1),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),parent.mostCurrent.activityBA)*1.1));
_background.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bg2.png",_background.getWidth(),_background.getHeight()).getObject()));
// The music button exists before the first Sleep, so the activity_resume raised during that Sleep
// can set its icon, while the coin box is not created yet and is skipped by its IsInitialized
// check.
_cretemusic();
anywheresoftware.b4a.keywords.Common.Sleep(parent.mostCurrent.activityBA,this,(int) (500));
this.state = 15;
return;
case 15:
this.state = 11;
// _sqlinit must come first: _boxcreator reads the coin count from _curdate and builds one question
// row per _cuword row.
_sqlinit();
_boxcreator();
anywheresoftware.b4a.keywords.Common.Sleep(parent.mostCurrent.activityBA,this,(int) (1000));
this.state = 16;
return;
case 16:
this.state = 11;
// The help overlay is always initialized but only added to the screen in step 13, on level 1.
parent.mostCurrent._phelpshow.Initialize(parent.mostCurrent.activityBA,"PHelpShow");
if (true) break;

case 11:
this.state = 14;
// the help overlay is only shown on the first level
if (parent.mostCurrent._mycod._getlevelsub(parent.mostCurrent.activityBA).equals(BA.NumberToString(1))) { 
this.state = 13;
}if (true) break;

case 13:
this.state = 14;
// The overlay covers the whole screen in black at alpha 100 of 255, dimming the board behind the
// help card.
parent.mostCurrent._activity.AddView((android.view.View)(parent.mostCurrent._phelpshow.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),parent.mostCurrent.activityBA),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),parent.mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),parent.mostCurrent.activityBA));
parent.mostCurrent._phelpshow.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (100),(int) (0),(int) (0),(int) (0)));
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.Initialize(parent.mostCurrent.activityBA,"PHelpBack");
// The help card is 90% of the width wide and 1.525 times that high, centred vertically. On a 1080
// by 1920 screen it is 972 wide and 1482 high, with top (int)(960 - 741.15) = 218.
parent.mostCurrent._phelpshow.AddView((android.view.View)(_p.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),parent.mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),parent.mostCurrent.activityBA)/(double)2-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),parent.mostCurrent.activityBA)*1.525/(double)2),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),parent.mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),parent.mostCurrent.activityBA)*1.525));
_p.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"rahnama3.png",_p.getWidth(),_p.getHeight()).getObject()));
_anim = new anywheresoftware.b4a.objects.AnimationWrapper();
// The card pops from 0.8 to 1.1 of its size around its centre over 500 ms.
_anim.InitializeScaleCenter(parent.mostCurrent.activityBA,"",(float) (0.8),(float) (0.8),(float) (1.1),(float) (1.1),(android.view.View)(_p.getObject()));
_anim.setDuration((long) (500));
_anim.Start((android.view.View)(_p.getObject()));
_lbplay = new anywheresoftware.b4a.objects.LabelWrapper();
_lbplay.Initialize(parent.mostCurrent.activityBA,"LbPlay");
// The start button is 17% of the width high and 2.1515 times that wide, centred across the card and
// resting on its bottom edge. On a 1080-wide screen that is roughly 183 high and 393 wide.
_p.AddView((android.view.View)(_lbplay.getObject()),(int) (_p.getWidth()/(double)2-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (17),parent.mostCurrent.activityBA)*2.1515/(double)2),(int) (_p.getHeight()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (17),parent.mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (17),parent.mostCurrent.activityBA)*2.1515),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (17),parent.mostCurrent.activityBA));
_lbplay.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"start.png",_lbplay.getWidth(),_lbplay.getHeight()).getObject()));
if (true) break;

case 14:
this.state = -1;
// These four full-screen overlays are created after the board and start hidden; _winwon, the coin
// menu, the free-coin panel and the ad dialog show them, and the back key hides the last three.
parent.mostCurrent._panmessage.Initialize(parent.mostCurrent.activityBA,"PanMessage");
parent.mostCurrent._activity.AddView((android.view.View)(parent.mostCurrent._panmessage.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),parent.mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),parent.mostCurrent.activityBA));
// The win panel dims the screen at alpha 180 and stays hidden until _winwon fills and shows it.
parent.mostCurrent._panmessage.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (180),(int) (0),(int) (0),(int) (0)));
parent.mostCurrent._panmessage.setVisible(anywheresoftware.b4a.keywords.Common.False);
// The music button is brought to the front after the win panel is added, so it stays reachable
// above the board.
parent.mostCurrent._musicbtn.BringToFront();
parent.mostCurrent._panmenucoin.Initialize(parent.mostCurrent.activityBA,"PanMenuCoin");
parent.mostCurrent._activity.AddView((android.view.View)(parent.mostCurrent._panmenucoin.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),parent.mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),parent.mostCurrent.activityBA));
parent.mostCurrent._panmenucoin.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (40),(int) (0),(int) (0),(int) (0)));
parent.mostCurrent._panmenucoin.setVisible(anywheresoftware.b4a.keywords.Common.False);
// The coin menu is raised to 100 dip of elevation; the ad dialog below gets 500 dip, so it is
// drawn above the coin menu when both are visible.
parent.mostCurrent._panmenucoin.setElevation(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)));
parent.mostCurrent._pancoin.Initialize(parent.mostCurrent.activityBA,"PanCoin");
parent.mostCurrent._activity.AddView((android.view.View)(parent.mostCurrent._pancoin.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),parent.mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),parent.mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),parent.mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),parent.mostCurrent.activityBA));
parent.mostCurrent._pancoin.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._pandialogtapsell.Initialize(parent.mostCurrent.activityBA,"PanDialogTapsell");
parent.mostCurrent._activity.AddView((android.view.View)(parent.mostCurrent._pandialogtapsell.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),parent.mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),parent.mostCurrent.activityBA));
parent.mostCurrent._pandialogtapsell.setElevation(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (500)));
parent.mostCurrent._pandialogtapsell.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (180),(int) (0),(int) (0),(int) (0)));
parent.mostCurrent._pandialogtapsell.setVisible(anywheresoftware.b4a.keywords.Common.False);
if (true) break;
}
}
}
}
/**
 * Returning true consumes the key; returning false lets HandleKeyDelayed finish the screen on
 * back. One overlay is closed per press, tested in the order ad dialog, coin menu, free-coin
 * panel, so with two open the back key must be pressed twice.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
// the back key first closes any open overlay panel
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
if (mostCurrent._pandialogtapsell.getVisible()) { 
mostCurrent._pandialogtapsell.setVisible(anywheresoftware.b4a.keywords.Common.False);
return anywheresoftware.b4a.keywords.Common.True;
 };
if (mostCurrent._panmenucoin.getVisible()) { 
mostCurrent._panmenucoin.setVisible(anywheresoftware.b4a.keywords.Common.False);
return anywheresoftware.b4a.keywords.Common.True;
 };
if (mostCurrent._pancoin.getVisible()) { 
mostCurrent._pancoin.setVisible(anywheresoftware.b4a.keywords.Common.False);
return anywheresoftware.b4a.keywords.Common.True;
 };
 };
return anywheresoftware.b4a.keywords.Common.False;
}
/**
 * The level music is paused on every pause, including when the screen only goes to the background.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
mostCurrent._starter._mpgameshow.Pause();
// The sound pool is made anew for each level's screen, so a closing screen releases its own.
if (_userclosed) { 
mostCurrent._sounds.Release();
 };
return "";
}
/**
 * Restores the music icon from the player's actual state, re-reads the coins, which may have changed
 * while the game was in the background, then applies a finished rewarded video.
 */
public static String  _activity_resume() throws Exception{
// _refreshcoin re-opens the database and re-reads TbDate first, so the coin text below shows the
// stored count.
_refreshcoin();
// On the first resume _boxcreator has not run yet, so the coin box is not initialized and its text
// is not set here.
if (mostCurrent._coinboxbtn.IsInitialized()) { 
mostCurrent._coinboxbtn.setText(BA.ObjectToCharSequence(mostCurrent._mycod._getpersiandigit(mostCurrent.activityBA,BA.NumberToString(mostCurrent._curdate.GetInt("Coin")))));
 };
if (mostCurrent._starter._mpgameshow.IsInitialized()) { 
if (mostCurrent._starter._mpgameshow.IsPlaying()) { 
mostCurrent._musicbtn.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"musicbtn.png",mostCurrent._musicbtn.getWidth(),mostCurrent._musicbtn.getHeight()).getObject()));
 }else {
mostCurrent._musicbtn.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"musicbtnoff.png",mostCurrent._musicbtn.getWidth(),mostCurrent._musicbtn.getHeight()).getObject()));
 };
 };
// a rewarded video was watched: either grant coins or give a hint
if (_videoshoeend) { 
_videoshoeend = anywheresoftware.b4a.keywords.Common.False;
if (_isfreecoin) { 
_isfreecoin = anywheresoftware.b4a.keywords.Common.False;
// The 25 coins are added in SQL to the stored value; the database is then re-opened and TbDate
// re-read so _curdate and the coin text show the new total.
_sql.ExecNonQuery("Update TbDate set Coin =Coin+25");
_sql.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._mycod._get_dbname(mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._curdate.setObject(_sql.ExecQuery("SELECT * FROM TbDate"));
mostCurrent._curdate.setPosition((int) (0));
if (mostCurrent._coinboxbtn.IsInitialized()) { 
mostCurrent._coinboxbtn.setText(BA.ObjectToCharSequence(mostCurrent._mycod._getpersiandigit(mostCurrent.activityBA,BA.NumberToString(mostCurrent._curdate.GetInt("Coin")))));
 };
anywheresoftware.b4a.objects.AnimationWrapper _anim = new anywheresoftware.b4a.objects.AnimationWrapper();
// This animation is named AnimCoin, so when it ends _animcoin_animationend writes the count into
// the coin box again.
_anim.InitializeScaleCenter(mostCurrent.activityBA,"AnimCoin",(float) (0.8),(float) (0.8),(float) (1.1),(float) (1.1),(android.view.View)(mostCurrent._coinboxbtn.getObject()));
_anim.setRepeatCount((int) (0));
_anim.setDuration((long) (200));
_anim.Start((android.view.View)(mostCurrent._coinboxbtn.getObject()));
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("25 \u0633\u06a9\u0647 \u0627\u0641\u0632\u0648\u062f\u0647 \u0634\u062f"),anywheresoftware.b4a.keywords.Common.False);
 }else {
// A finished video with _isfreecoin false pays a free hint: _helpshow with 0 passes the coin check
// for any count of zero or more and skips the deduction.
_helpshow((int) (0));
 };
 };
return "";
}
/**
 * The back button's press animation ends here, so the screen closes only after the 200 ms pop has
 * played.
 */
public static String  _animbackbtn_animationend() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * Raised when the press animation of the second tapped box ends, because _wordboxans_click names
 * each animation AnimBtn plus the box's index in the tap list. It hides every tapped box, so the
 * letters of a solved word leave the board.
 */
public static String  _animbtn1_animationend() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lb = null;
int _i = 0;
boolean _v = false;
int _z = 0;
_lb = new anywheresoftware.b4a.objects.LabelWrapper();
{
final int step5 = 1;
final int limit5 = (int) (mostCurrent._wordboxtext.getSize()-1);
for (_i = (int) (0) ; (step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5); _i = ((int)(0 + _i + step5)) ) {
_lb.setObject((android.widget.TextView)(mostCurrent._wordboxtext.Get(_i)));
_lb.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }
};
// The tap list and the answer line are emptied so the next word starts from nothing.
mostCurrent._wordboxtext.Clear();
mostCurrent._wordboxtext.Initialize();
mostCurrent._wordans.setText(BA.ObjectToCharSequence(""));
_v = anywheresoftware.b4a.keywords.Common.False;
{
final int step13 = 1;
final int limit13 = (int) (mostCurrent._wordboxans.length-1);
for (_z = (int) (0) ; (step13 > 0 && _z <= limit13) || (step13 < 0 && _z >= limit13); _z = ((int)(0 + _z + step13)) ) {
if (mostCurrent._wordboxans[_z].getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
_v = anywheresoftware.b4a.keywords.Common.True;
 };
 }
};
return "";
}
/**
 * Writes the stored coin count into the coin box after its pop animation, so the number changes
 * once the animation is over.
 */
public static String  _animcoin_animationend() throws Exception{
mostCurrent._coinboxbtn.setText(BA.ObjectToCharSequence(mostCurrent._mycod._getpersiandigit(mostCurrent.activityBA,BA.NumberToString(mostCurrent._curdate.GetInt("Coin")))));
return "";
}
/**
 * The coin menu opens only after the press animation ends.
 */
public static String  _animcoinboxbtn_animationend() throws Exception{
_createbt();
return "";
}
/**
 * Runs the action chosen in _pstorback_click once its press animation ends. BA.switchObjectToInt
 * maps _sharecode to 0 for Telegram, 1 for SMS, 2 for Other and 3 for Video; only cases 1 and 3
 * have a branch, and any other value does nothing.
 */
public static String  _animsharecode_animationend() throws Exception{
anywheresoftware.b4a.ariagplib.ARIAlib _a = null;
anywheresoftware.b4a.objects.IntentWrapper _shareintent = null;
String _textt = "";
_a = new anywheresoftware.b4a.ariagplib.ARIAlib();
// The message is the invite code from _getinvitcode placed between fixed texts, followed by a
// store address built from the package name.
_textt = "\u0633\u0644\u0627\u0645. \u0645\u0646 \u0633\u0631\u0632\u0645\u06cc\u0646 \u06a9\u0644\u0645\u0627\u062a \u0631\u0648 \u0628\u0627\u0632\u06cc \u0645\u06cc\u06a9\u0646\u0645 \u062e\u06cc\u0644\u06cc \u0628\u0627\u062d\u0627\u0644\u0647. \u062a\u0648 \u0647\u0645 \u062d\u062a\u0645\u0627 \u0646\u0635\u0628 \u06a9\u0646 \u0648 \u0628\u0627 \u06a9\u062f "+mostCurrent._mycod._getinvitcode(mostCurrent.activityBA)+" \u0648\u0627\u0631\u062f \u0628\u0627\u0632\u06cc \u0634\u0648 \u062a\u0627 \u06a9\u0644\u06cc \u0633\u06a9\u0647 \u062c\u0627\u06cc\u0632\u0647 \u0628\u06af\u06cc\u0631\u06cc ";
_textt = _textt+"\n\n\u0628\u0627\u0632\u06cc \u0631\u0648 \u0627\u0632 \u0627\u06cc\u0646\u062c\u0627 \u062f\u0627\u0646\u0644\u0648\u062f \u06a9\u0646:\nhttps://cafebazaar.ir/app/"+anywheresoftware.b4a.keywords.Common.Application.getPackageName();
switch (BA.switchObjectToInt(_sharecode,"Telegram","SMS","Other","Video")) {
case 1: {
_shareintent = new anywheresoftware.b4a.objects.IntentWrapper();
// SMS opens the messaging app with an sms: URI and passes the text in the sms_body extra.
_shareintent.Initialize("android.intent.action.VIEW","sms:");
_shareintent.PutExtra("sms_body",(Object)(_textt));
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_shareintent.getObject()));
 break; }
case 3: {
// A video is requested only when the connection test passes; otherwise a toast is shown and
// nothing else happens.
if (_a.TestInterntConnection()==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("\u06a9\u0645\u06cc \u0635\u0628\u0631 \u06a9\u0646\u06cc\u062f"),anywheresoftware.b4a.keywords.Common.True);
_isfreecoin = anywheresoftware.b4a.keywords.Common.True;
// _isfreecoin is set first so a finished video pays 25 coins in _activity_resume; the ad zone
// comes from TbDate's TapsellCode, and the progress dialog is hidden by the ad callbacks.
mostCurrent._tapsell.requestAd(mostCurrent._curdate.GetString("TapsellCode"),anywheresoftware.b4a.keywords.Common.False);
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(" \u062f\u0631 \u062d\u0627\u0644 \u062d\u0627\u0636\u0631 \u062f\u0633\u062a\u0631\u0633\u06cc \u0628\u0647 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0648\u062c\u0648\u062f \u0646\u062f\u0627\u0631\u062f"),anywheresoftware.b4a.keywords.Common.True);
 };
 break; }
}
;
return "";
}
/**
 * Only starts the press animation on the tapped view; AnimBackBtn's end handler then finishes the
 * screen.
 */
public static String  _backbtn_click() throws Exception{
anywheresoftware.b4a.objects.AnimationWrapper _anim = null;
anywheresoftware.b4a.objects.LabelWrapper _lb = null;
_lb = new anywheresoftware.b4a.objects.LabelWrapper();
_lb.setObject((android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_anim = new anywheresoftware.b4a.objects.AnimationWrapper();
_anim.InitializeScaleCenter(mostCurrent.activityBA,"AnimBackBtn",(float) (0.8),(float) (0.8),(float) (1.1),(float) (1.1),(android.view.View)(_lb.getObject()));
_anim.setRepeatCount((int) (0));
_anim.setDuration((long) (200));
_anim.Start((android.view.View)(_lb.getObject()));
return "";
}
/**
 * Hides the win panel and closes the screen at once, without an animation.
 */
public static String  _backbtnlos_click() throws Exception{
mostCurrent._panmessage.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._activity.Finish();
return "";
}
/**
 * Builds the whole board from the two cursors: fixed buttons, the answer line, one question row
 * per _cuword row, then one box per letter of all answers, five per row, filled in shuffled order.
 * Positions chain on one another (answer line below the coin box, question panel above the hint
 * button, boxes between the answer line and the question panel), so the order of creation matters.
 */
public static String  _boxcreator() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lb = null;
anywheresoftware.b4a.objects.LabelWrapper _lbnext = null;
int _r = 0;
int _y = 0;
int _x = 0;
int _x1 = 0;
float _textsize = 0f;
int _cl = 0;
int _wl = 0;
int _u = 0;
String _letter = "";
int _f = 0;
int[] _index = null;
_lb = new anywheresoftware.b4a.objects.LabelWrapper();
_lb.Initialize(mostCurrent.activityBA,"BackBtn");
// The back button is a square 13% of the width, 3% from the left and bottom edges; it is added
// hidden.
mostCurrent._activity.AddView((android.view.View)(_lb.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (13),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (13),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (13),mostCurrent.activityBA));
_lb.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"backbtn.png",_lb.getWidth(),_lb.getHeight()).getObject()));
new de.amberhome.objects.appcompat.AppCompatBase().SetElevation((android.view.View)(_lb.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)));
_lb.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._coinboxbtn.Initialize(mostCurrent.activityBA,"CoinBoxBtn");
// The coin box is 13% of the width high and 2.2363 times that wide, 4% from the top and right
// edges. On a 1080-wide screen that is 140.4 high and 313.98 wide, with left (int)(1080 - 313.98 -
// 43.2) = 722.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._coinboxbtn.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (13),mostCurrent.activityBA)*2.2363-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (13),mostCurrent.activityBA)*2.2363),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (13),mostCurrent.activityBA));
mostCurrent._coinboxbtn.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"coinbox.png",mostCurrent._coinboxbtn.getWidth(),mostCurrent._coinboxbtn.getHeight()).getObject()));
mostCurrent._coinboxbtn.setText(BA.ObjectToCharSequence(mostCurrent._mycod._getpersiandigit(mostCurrent.activityBA,BA.NumberToString(mostCurrent._curdate.GetInt("Coin")))));
mostCurrent._mycod._setlabel(mostCurrent.activityBA,mostCurrent._coinboxbtn,anywheresoftware.b4a.keywords.Common.Gravity.CENTER,(anywheresoftware.b4a.keywords.constants.TypefaceWrapper)(mostCurrent._mycod._tfontbold(mostCurrent.activityBA)),(float) (mostCurrent._mycod._getsize(mostCurrent.activityBA)*1.4),(int) (0xfffdbf40));
// A left padding of one third of the coin box width, 104 for a 313-wide box, keeps the count clear
// of the left part of the box image.
mostCurrent._coinboxbtn.setPadding(new int[]{(int) (mostCurrent._coinboxbtn.getWidth()/(double)3),(int) (0),(int) (0),(int) (0)});
_lbnext = new anywheresoftware.b4a.objects.LabelWrapper();
_lbnext.Initialize(mostCurrent.activityBA,"NextQuestion");
// The hint button sits on the bottom edge at 52% of the width. It is 40% of the width wide on a
// tablet and 45% otherwise, with height width / 1.5981; on a 1080 by 1920 phone that is 486 by
// 304.1, top (int)(1920 - 304.1) = 1615.
if (mostCurrent._mycod._istablet(mostCurrent.activityBA)) { 
mostCurrent._activity.AddView((android.view.View)(_lbnext.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (52),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA)/(double)1.5981),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA)/(double)1.5981));
 }else {
mostCurrent._activity.AddView((android.view.View)(_lbnext.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (52),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (45),mostCurrent.activityBA)/(double)1.5981),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (45),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (45),mostCurrent.activityBA)/(double)1.5981));
 };
_lbnext.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"help.png",_lbnext.getWidth(),_lbnext.getHeight()).getObject()));
// The video help button mirrors the hint button at the same height, at 8% from the left on a
// tablet and 3% otherwise.
mostCurrent._lbvideohelp.Initialize(mostCurrent.activityBA,"LbVideoHelp");
if (mostCurrent._mycod._istablet(mostCurrent.activityBA)) { 
mostCurrent._activity.AddView((android.view.View)(mostCurrent._lbvideohelp.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA)/(double)1.5981),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA)/(double)1.5981));
 }else {
mostCurrent._activity.AddView((android.view.View)(mostCurrent._lbvideohelp.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (45),mostCurrent.activityBA)/(double)1.5981),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (45),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (45),mostCurrent.activityBA)/(double)1.5981));
 };
mostCurrent._lbvideohelp.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"helpvideo.png",mostCurrent._lbvideohelp.getWidth(),mostCurrent._lbvideohelp.getHeight()).getObject()));
// Row 0 is selected first; the loops below move the cursor again for every row they read.
mostCurrent._cuword.setPosition((int) (0));
mostCurrent._wordans.Initialize(mostCurrent.activityBA,"WordAns");
if (mostCurrent._mycod._istablet(mostCurrent.activityBA)) { 
// The answer line's top is the coin box's bottom plus 6%, and its height is width / 4.4776. For
// example, 50% of 1080 is 540 wide and 120 high.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._wordans.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA)/(double)2),(int) (mostCurrent._mycod._getbotoom(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._coinboxbtn.getObject()))))+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA)/(double)4.4776));
 }else {
// On a phone the answer line is 70% of the width: 756 wide and (int)(756 / 4.4776) = 168 high on a
// 1080-wide screen, with left 162.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._wordans.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (70),mostCurrent.activityBA)/(double)2),(int) (mostCurrent._mycod._getbotoom(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._coinboxbtn.getObject()))))+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (70),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (70),mostCurrent.activityBA)/(double)4.4776));
 };
mostCurrent._wordans.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"wordans.png",mostCurrent._wordans.getWidth(),mostCurrent._wordans.getHeight()).getObject()));
mostCurrent._mycod._setlabel(mostCurrent.activityBA,mostCurrent._wordans,anywheresoftware.b4a.keywords.Common.Gravity.CENTER,(anywheresoftware.b4a.keywords.constants.TypefaceWrapper)(mostCurrent._mycod._tfontbold(mostCurrent.activityBA)),(float) (mostCurrent._mycod._getsize(mostCurrent.activityBA)*1.1),anywheresoftware.b4a.keywords.Common.Colors.White);
_lb = new anywheresoftware.b4a.objects.LabelWrapper();
_lb.Initialize(mostCurrent.activityBA,"WordAnsRemove");
// The clear button is a square of the answer line's height minus 3% of the width, set in by half
// that height from the line's right edge and 1.5% below its top. For a 168-high line on a
// 1080-wide screen the side is 135 and the left is 918 - 84 = 834.
mostCurrent._activity.AddView((android.view.View)(_lb.getObject()),(int) (mostCurrent._mycod._getright(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._wordans.getObject())))-mostCurrent._wordans.getHeight()/(double)2-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA)),(int) (mostCurrent._wordans.getTop()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1.5),mostCurrent.activityBA)),(int) (mostCurrent._wordans.getHeight()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA)),(int) (mostCurrent._wordans.getHeight()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA)));
_lb.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"xbtn.png",_lb.getWidth(),_lb.getHeight()).getObject()));
_wl = 0;
_cl = 0;
// The divisor (2-1) is 1, so _cl is 90% of the width and _wl is _cl / 1.4787: 972 and 657 on a
// 1080-wide screen.
_cl = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA)/(double)(2-1));
_wl = (int) (_cl/(double)1.4787);
if (mostCurrent._mycod._istablet(mostCurrent.activityBA)) { 
// A tablet narrows the question panel to 80% of the width while _wl keeps the height computed from
// 90%.
_cl = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA)/(double)(2-1));
 };
_lb = new anywheresoftware.b4a.objects.LabelWrapper();
_lb.Initialize(mostCurrent.activityBA,"Question");
// The question panel sits 2% of the width above the hint button, so with a hint top of 1615, _wl
// 657 and 2% = 21.6 its top is (int)(936.4) = 936.
mostCurrent._activity.AddView((android.view.View)(_lb.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA)-_cl/(double)2),(int) (_lbnext.getTop()-_wl-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)),(int) (_cl),(int) (_wl));
_lb.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"helpword.png",_lb.getWidth(),_lb.getHeight()).getObject()));
// The question rows are sized to the level's row count, replacing the 50 placeholders from
// _globals.
mostCurrent._questionsub = new anywheresoftware.b4a.objects.LabelWrapper[mostCurrent._cuword.getRowCount()];
{
final int step58 = 1;
final int limit58 = (int) (mostCurrent._questionsub.length-1);
for (_r = (int) (0) ; (step58 > 0 && _r <= limit58) || (step58 < 0 && _r >= limit58); _r = ((int)(0 + _r + step58)) ) {
mostCurrent._questionsub[_r] = new anywheresoftware.b4a.objects.LabelWrapper();
 }
};
_y = 0;
_x = 0;
// Rows start 13% of the width below the panel top, 140.4 on a 1080-wide screen, at the panel's
// left edge.
_y = (int) (_lb.getTop()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (13),mostCurrent.activityBA));
_x = _lb.getLeft();
{
final int step66 = 1;
final int limit66 = (int) (mostCurrent._cuword.getRowCount()-1);
for (_r = (int) (0) ; (step66 > 0 && _r <= limit66) || (step66 < 0 && _r >= limit66); _r = ((int)(0 + _r + step66)) ) {
mostCurrent._cuword.setPosition(_r);
mostCurrent._questionsub[_r].Initialize(mostCurrent.activityBA,"QuestionSub");
// Each row is _cl minus 10% of the width wide and _wl / 5.5 high, and the next row starts at the
// bottom of this one; with _wl 657 rows are 119 high.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._questionsub[_r].getObject()),_x,_y,(int) (_cl-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA)),(int) (_wl/(double)5.5));
mostCurrent._mycod._setlabel(mostCurrent.activityBA,mostCurrent._questionsub[_r],anywheresoftware.b4a.keywords.Common.Gravity.RIGHT,(anywheresoftware.b4a.keywords.constants.TypefaceWrapper)(mostCurrent._mycod._tfontbold(mostCurrent.activityBA)),(float) (mostCurrent._mycod._getsize(mostCurrent.activityBA)*1.1),(int) (0xffb6632a));
// The row shows its 1-based number, the question and the length of the answer in parentheses,
// passed through _getpersiandigit; the answer itself stays hidden until solved or revealed by a
// hint.
mostCurrent._questionsub[_r].setText(BA.ObjectToCharSequence(mostCurrent._mycod._getpersiandigit(mostCurrent.activityBA,BA.NumberToString(_r+1)+". "+mostCurrent._cuword.GetString("Question")+" ( "+BA.NumberToString(mostCurrent._cuword.GetString("fa").length())+" \u062d\u0631\u0641 )")));
// tag 0: not answered yet, 2: answered
mostCurrent._questionsub[_r].setTag((Object)(0));
_y = (int) (_y+mostCurrent._questionsub[_r].getHeight());
 }
};
// Letters are split one char at a time, so each box holds one UTF-16 unit of an answer; two
// answers of 3 and 4 letters give 7 entries.
mostCurrent._wordtmp.Initialize();
{
final int step76 = 1;
final int limit76 = (int) (mostCurrent._cuword.getRowCount()-1);
for (_r = (int) (0) ; (step76 > 0 && _r <= limit76) || (step76 < 0 && _r >= limit76); _r = ((int)(0 + _r + step76)) ) {
mostCurrent._cuword.setPosition(_r);
anywheresoftware.b4a.keywords.Common.LogImpl("111534417",mostCurrent._cuword.GetString("fa"),0);
{
final int step78 = 1;
final int limit78 = (int) (mostCurrent._cuword.GetString("fa").length()-1);
for (_u = (int) (0) ; (step78 > 0 && _u <= limit78) || (step78 < 0 && _u >= limit78); _u = ((int)(0 + _u + step78)) ) {
_letter = mostCurrent._cuword.GetString("fa").substring(_u,(int) (_u+1));
mostCurrent._wordtmp.Add((Object)(_letter));
 }
};
 }
};
mostCurrent._wordboxtext.Initialize();
// The box grid starts 5% of the width below the answer line.
_y = (int) (mostCurrent._mycod._getbotoom(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._wordans.getObject())))+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA));
_x = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
_cl = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (12),mostCurrent.activityBA));
// box size: free height between the answer label and the question panel, split over rows of five
_cl = (int) ((anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-_lb.getTop())-_y-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA))/(double)anywheresoftware.b4a.keywords.Common.Ceil(mostCurrent._wordtmp.getSize()/(double)5));
// The box side is capped at 12% of the width. With 434 pixels free and 12 letters (3 rows) the
// division gives 144, cut to 129 on a 1080-wide screen; with 20 letters (4 rows) it gives 108,
// under the cap.
if (_cl>anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (12),mostCurrent.activityBA)) { 
_cl = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (12),mostCurrent.activityBA));
 };
// Both box bitmaps are sampled once at the box size and shared by all boxes; a tap only swaps
// which one a box shows.
mostCurrent._bitmapunselect = anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"wordboxun.png",_cl,_cl);
mostCurrent._bitmapselect = anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"wordbox.png",_cl,_cl);
// The first box's left edge centres a row of five boxes with four gaps of 2% of the width. With a
// 129 side on a 1080-wide screen: (int)(540 - (645 + 86.4) / 2) = 174.
_x1 = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA)-((5*_cl)+4*anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA))/(double)2);
_textsize = (float) (mostCurrent._mycod._getsize(mostCurrent.activityBA)*1.3);
if (_wordtmp_rows_over_four()) { 
_textsize = (float) (mostCurrent._mycod._getsize(mostCurrent.activityBA)*1.1);
 };
// The box array is resized to the letter count, replacing the 40 placeholders from _globals.
mostCurrent._wordboxans = new anywheresoftware.b4a.objects.LabelWrapper[mostCurrent._wordtmp.getSize()];
{
final int step136 = 1;
final int limit136 = (int) (mostCurrent._wordboxans.length-1);
for (_f = (int) (0) ; (step136 > 0 && _f <= limit136) || (step136 < 0 && _f >= limit136); _f = ((int)(0 + _f + step136)) ) {
mostCurrent._wordboxans[_f] = new anywheresoftware.b4a.objects.LabelWrapper();
 }
};
{
final int step139 = 1;
final int limit139 = mostCurrent._wordtmp.getSize();
for (_r = (int) (1) ; (step139 > 0 && _r <= limit139) || (step139 < 0 && _r >= limit139); _r = ((int)(0 + _r + step139)) ) {
// _r counts from 1, so box _r-1 is placed; each starts untapped with tag 0 and the unselected
// bitmap.
mostCurrent._wordboxans[_r-1].Initialize(mostCurrent.activityBA,"WordBoxAns");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._wordboxans[_r-1].getObject()),_x1,_y,_cl,_cl);
mostCurrent._wordboxans[_r-1].SetBackgroundImageNew(mostCurrent._bitmapunselect.getObject());
mostCurrent._mycod._setlabel(mostCurrent.activityBA,mostCurrent._wordboxans[_r-1],anywheresoftware.b4a.keywords.Common.Gravity.CENTER,(anywheresoftware.b4a.keywords.constants.TypefaceWrapper)(mostCurrent._mycod._tfontbold(mostCurrent.activityBA)),_textsize,anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._wordboxans[_r-1].setTag((Object)(0));
// After every fifth box the next row starts one box side plus 1% of the width lower, at the same
// left edge; _r%5==0 holds for boxes 5, 10 and 15, and a short last row starts at that same left
// edge.
if (_r%5==0 && _r!=0) { 
_y = (int) (_y+_cl+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA));
_x1 = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA)-((5*_cl)+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)*4)/(double)2);
 }else {
_x1 = (int) (_x1+_cl+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA));
 };
 }
};
// shuffle the letter order over the boxes
_index = new int[mostCurrent._wordtmp.getSize()];
{
final int step145 = 1;
final int limit145 = (int) (mostCurrent._wordtmp.getSize()-1);
for (_r = (int) (0) ; (step145 > 0 && _r <= limit145) || (step145 < 0 && _r >= limit145); _r = ((int)(0 + _r + step145)) ) {
_index[_r] = _r;
 }
};
// No result is read back, so the code relies on _shufflearray reordering the array it is given.
mostCurrent._mycod._shufflearray(mostCurrent.activityBA,_index);
{
final int step148 = 1;
final int limit148 = (int) (mostCurrent._wordtmp.getSize()-1);
for (_r = (int) (0) ; (step148 > 0 && _r <= limit148) || (step148 < 0 && _r >= limit148); _r = ((int)(0 + _r + step148)) ) {
mostCurrent._cuword.setPosition(_r);
// Box _r shows letter _index[_r]; as long as _index stays a permutation of 0 to n-1, each letter
// of _wordtmp appears in exactly one box.
mostCurrent._wordboxans[_r].setText(BA.ObjectToCharSequence(mostCurrent._wordtmp.Get(_index[_r])));
 }
};
return "";
}
/**
 * True when the boxes need more than four rows: 21 letters give Ceil(4.2) = 5 rows and true, 20
 * letters give 4 and false.
 */
private static boolean _wordtmp_rows_over_four() {
return anywheresoftware.b4a.keywords.Common.Ceil(mostCurrent._wordtmp.getSize()/(double)5)>4;
}
/**
 * The coin box pops from 0.8 to 1.2 of its size over 300 ms; its AnimCoinBoxBtn end handler then
 * opens the coin menu.
 */
public static String  _coinboxbtn_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lb = null;
anywheresoftware.b4a.objects.AnimationWrapper _anim = null;
_lb = new anywheresoftware.b4a.objects.LabelWrapper();
_lb.setObject((android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_anim = new anywheresoftware.b4a.objects.AnimationWrapper();
_anim.InitializeScaleCenter(mostCurrent.activityBA,"AnimCoinBoxBtn",(float) (0.8),(float) (0.8),(float) (1.2),(float) (1.2),(android.view.View)(_lb.getObject()));
_anim.setRepeatCount((int) (0));
_anim.setDuration((long) (300));
_anim.Start((android.view.View)(_lb.getObject()));
return "";
}
/**
 * Rebuilds the coin menu from scratch on each opening: old children are removed, then a
 * transparent strip at the coin box's top holds the free-coin and buy-coin buttons stacked under
 * the coin box and as wide as it.
 */
public static String  _createbt() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
anywheresoftware.b4a.objects.LabelWrapper _lblbycoin = null;
anywheresoftware.b4a.objects.AnimationWrapper _an = null;
anywheresoftware.b4a.objects.LabelWrapper _lbfreecoin = null;
mostCurrent._panmenucoin.RemoveAllViews();
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.Initialize(mostCurrent.activityBA,"");
_p.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._panmenucoin.AddView((android.view.View)(_p.getObject()),(int) (0),(int) (mostCurrent._mycod._getbotoom(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._coinboxbtn.getObject())))-mostCurrent._coinboxbtn.getHeight()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (50),mostCurrent.activityBA));
_lbfreecoin = new anywheresoftware.b4a.objects.LabelWrapper();
_lbfreecoin.Initialize(mostCurrent.activityBA,"LbMenuFree");
// Each menu button is the coin box's width wide and width / 3.8783 high, 80 for a 313-wide box,
// with a 2% gap above it.
_p.AddView((android.view.View)(_lbfreecoin.getObject()),mostCurrent._coinboxbtn.getLeft(),(int) (mostCurrent._coinboxbtn.getHeight()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)),mostCurrent._coinboxbtn.getWidth(),(int) (mostCurrent._coinboxbtn.getWidth()/(double)3.8783));
_lbfreecoin.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"menufreecoin.png",_lbfreecoin.getWidth(),_lbfreecoin.getHeight()).getObject()));
_lblbycoin = new anywheresoftware.b4a.objects.LabelWrapper();
_lblbycoin.Initialize(mostCurrent.activityBA,"LbMenuByCoin");
_p.AddView((android.view.View)(_lblbycoin.getObject()),mostCurrent._coinboxbtn.getLeft(),(int) (mostCurrent._mycod._getbotoom(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_lbfreecoin.getObject())))+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)),mostCurrent._coinboxbtn.getWidth(),(int) (mostCurrent._coinboxbtn.getWidth()/(double)3.8783));
_lblbycoin.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"menubycoin.png",_lblbycoin.getWidth(),_lblbycoin.getHeight()).getObject()));
mostCurrent._panmenucoin.setVisible(anywheresoftware.b4a.keywords.Common.True);
_an = new anywheresoftware.b4a.objects.AnimationWrapper();
// The strip slides from 20% of the width above its place down to rest over 100 ms.
_an.InitializeTranslate(mostCurrent.activityBA,"",(float) (0),(float) (-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA)),(float) (0),(float) (0));
_an.setRepeatCount((int) (0));
_an.setDuration((long) (100));
_an.Start((android.view.View)(_p.getObject()));
return "";
}
/**
 * Adds one reward row per entry in _f to _p, starting at _top and stacking downward. The row
 * height is a quarter of the space left below _top minus 5% of the width, each row's tag comes
 * from _f, and its label text from _n at the same index.
 */
public static String  _createchoic(anywheresoftware.b4a.objects.PanelWrapper _p,int _top) throws Exception{
int _h = 0;
String[] _k = null;
String[] _k1 = null;
String[] _f = null;
String[] _n = null;
int _r = 0;
int _d = 0;
anywheresoftware.b4a.objects.PanelWrapper _pback = null;
anywheresoftware.b4a.objects.LabelWrapper _btby = null;
anywheresoftware.b4a.objects.LabelWrapper _l = null;
// With a 1453-high card, _top 700 and 5% = 54 on a 1080-wide screen, a row is (int)((1453 - 700 -
// 54) / 4) = 174 high.
_h = (int) ((_p.getHeight()-_top-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA))/(double)4);
_k = new String[]{"Telegram","SMS","Other","Video"};
_k1 = new String[]{"\u062f\u0639\u0648\u062a \u0627\u0632 \u0637\u0631\u06cc\u0642 \u062a\u0644\u06af\u0631\u0627\u0645","\u062f\u0639\u0648\u062a \u0627\u0632 \u0637\u0631\u06cc\u0642 \u067e\u06cc\u0627\u0645\u06a9","\u062f\u0639\u0648\u062a \u0627\u0632 \u0637\u0631\u06cc\u0642 \u0633\u0627\u06cc\u0631 \u0628\u0631\u0646\u0627\u0645\u0647 \u0647\u0627","\u0645\u0634\u0627\u0647\u062f\u0647 \u062a\u0628\u0644\u06cc\u063a ( 25 \u0633\u06a9\u0647 )"};
_f = new String[]{"Video"};
_n = new String[]{"\u0645\u0634\u0627\u0647\u062f\u0647 \u0648\u06cc\u062f\u0626\u0648 ( 25 \u0633\u06a9\u0647 )"};
{
final int step11 = 1;
final int limit11 = (int) (_f.length-1);
for (_r = (int) (0) ; (step11 > 0 && _r <= limit11) || (step11 < 0 && _r >= limit11); _r = ((int)(0 + _r + step11)) ) {
// _d only chooses the background (indexes 1 and 3 get the second image) and the label text.
_d = _r;
_pback = new anywheresoftware.b4a.objects.PanelWrapper();
_pback.Initialize(mostCurrent.activityBA,"PStorBack");
_p.AddView((android.view.View)(_pback.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),mostCurrent.activityBA),_top,(int) (_p.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (16),mostCurrent.activityBA)),_h);
if (_d==1 || _d==3) { 
_pback.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"storpricback2.png",_pback.getWidth(),_pback.getHeight()).getObject()));
 }else {
_pback.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"storpricback1.png",_pback.getWidth(),_pback.getHeight()).getObject()));
 };
// the tag selects the share action in AnimShareCode_AnimationEnd
_pback.setTag((Object)(_f[_r]));
_btby = new anywheresoftware.b4a.objects.LabelWrapper();
_btby.Initialize(mostCurrent.activityBA,"BtBy");
// The icon is a square of the row height minus 5% of the width, placed 4% from the left and 2%
// from the top of the row.
_pback.AddView((android.view.View)(_btby.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),(int) (_pback.getHeight()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA)),(int) (_pback.getHeight()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA)));
_btby.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),("FreeCoinIcon"+BA.NumberToString(3))+".png",_pback.getWidth(),_pback.getHeight()).getObject()));
_l = new anywheresoftware.b4a.objects.LabelWrapper();
_l.Initialize(mostCurrent.activityBA,"LbTitr");
_pback.AddView((android.view.View)(_l.getObject()),(int) (0),(int) (0),(int) (_pback.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (7),mostCurrent.activityBA)),_pback.getHeight());
_l.setText(BA.ObjectToCharSequence(mostCurrent._mycod._getpersiandigit(mostCurrent.activityBA,_n[_d])));
mostCurrent._mycod._setlabel(mostCurrent.activityBA,_l,anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.RIGHT),(anywheresoftware.b4a.keywords.constants.TypefaceWrapper)(mostCurrent._mycod._tfontbold(mostCurrent.activityBA)),(float) (mostCurrent._mycod._getsize(mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.Colors.White);
_top = (int) (_top+_h+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA));
 }
};
return "";
}
/**
 * Shows the free-coin panel: a dimmed full-screen overlay holding a card with an icon, two text
 * labels and the reward rows from _createchoic. Both labels are first sized with one pair of texts
 * and then given a second pair, which keeps the heights measured for the first.
 */
public static String  _createfreecoinback() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pback = null;
anywheresoftware.b4a.objects.PanelWrapper _pcoinicon = null;
anywheresoftware.b4a.objects.LabelWrapper _lbcode = null;
anywheresoftware.b4a.objects.LabelWrapper _lb2 = null;
int _t = 0;
mostCurrent._pancoin.RemoveAllViews();
// The overlay is black at alpha 210 with 100 dip of elevation, and it is made visible before its
// contents are added.
mostCurrent._pancoin.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (210),(int) (0),(int) (0),(int) (0)));
mostCurrent._pancoin.setElevation(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)));
mostCurrent._pancoin.setVisible(anywheresoftware.b4a.keywords.Common.True);
_pback = new anywheresoftware.b4a.objects.PanelWrapper();
_pback.Initialize(mostCurrent.activityBA,"PBack");
// The card is 90% of the width wide and 1.495 times that high: 972 by 1453 on a 1080-wide screen.
mostCurrent._pancoin.AddView((android.view.View)(_pback.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA)*1.495));
_pback.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"freecoinback.png",_pback.getWidth(),_pback.getHeight()).getObject()));
// The top is set once the height is known, centring the card: on a 1920-high screen (int)(960 -
// 726.6) = 233.
_pback.setTop((int) ((anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (50),mostCurrent.activityBA))-_pback.getHeight()/(double)2));
_pcoinicon = new anywheresoftware.b4a.objects.PanelWrapper();
_pcoinicon.Initialize(mostCurrent.activityBA,"CoinIcon");
_pback.AddView((android.view.View)(_pcoinicon.getObject()),(int) ((_pback.getWidth()/(double)2)-(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA)/(double)2)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (25),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA)/(double)1.5384));
_pcoinicon.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"coininvite.png",_pcoinicon.getWidth(),_pcoinicon.getHeight()).getObject()));
_lbcode = new anywheresoftware.b4a.objects.LabelWrapper();
_lbcode.Initialize(mostCurrent.activityBA,"LbCode");
_pback.AddView((android.view.View)(_lbcode.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA),(int) (mostCurrent._mycod._getbotoom(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_pcoinicon.getObject())))+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)),_pback.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (12),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (12),mostCurrent.activityBA));
mostCurrent._mycod._setlabel(mostCurrent.activityBA,_lbcode,anywheresoftware.b4a.keywords.Common.Gravity.CENTER,(anywheresoftware.b4a.keywords.constants.TypefaceWrapper)(mostCurrent._mycod._tfontbold(mostCurrent.activityBA)),(float) (1.2*mostCurrent._mycod._getsize(mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.Colors.White);
_lbcode.setText(BA.ObjectToCharSequence("\u06a9\u062f \u062f\u0639\u0648\u062a : "+mostCurrent._mycod._getinvitcode(mostCurrent.activityBA)));
// The label height is measured from its current text, so it must be set after setText and after
// the font and size from _setlabel.
_lbcode.setHeight(mostCurrent._mycod._gethightlabelorgin(mostCurrent.activityBA,_lbcode));
_lb2 = new anywheresoftware.b4a.objects.LabelWrapper();
_lb2.Initialize(mostCurrent.activityBA,"Bt");
_pback.AddView((android.view.View)(_lb2.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA),(int) (mostCurrent._mycod._getbotoom(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_lbcode.getObject())))),_pback.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (12),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (12),mostCurrent.activityBA));
mostCurrent._mycod._setlabel(mostCurrent.activityBA,_lb2,anywheresoftware.b4a.keywords.Common.Gravity.CENTER,(anywheresoftware.b4a.keywords.constants.TypefaceWrapper)(mostCurrent._mycod._tfontmedium(mostCurrent.activityBA)),(float) (mostCurrent._mycod._getsize(mostCurrent.activityBA)/(double)1.2),(int) (0xffefefef));
_lb2.setText(BA.ObjectToCharSequence("\u062f\u0648\u0633\u062a\u0627\u0646 \u062a\u0648\u0646 \u0631\u0648 \u0628\u0627 \u06a9\u062f \u0628\u0627\u0644\u0627 \u0628\u0647 \u0628\u0627\u0632\u06cc \u062f\u0639\u0648\u062a \u06a9\u0646\u06cc\u062f \u0648 100 \u0633\u06a9\u0647 \u0647\u062f\u06cc\u0647 \u062f\u0631\u06cc\u0627\u0641\u062a \u06a9\u0646\u06cc\u062f"));
_lb2.setHeight(mostCurrent._mycod._gethightlabelorgin(mostCurrent.activityBA,_lb2));
// Only the texts change here; the label heights measured above stay as they are.
_lbcode.setText(BA.ObjectToCharSequence("\u062a\u0645\u0627\u0634\u0627\u06cc \u0648\u06cc\u062f\u0626\u0648"));
_lb2.setText(BA.ObjectToCharSequence("\u0628\u0627 \u062a\u0645\u0627\u0634\u0627\u06cc \u0648\u06cc\u062f\u0626\u0648 25 \u0633\u06a9\u0647 \u062c\u0627\u06cc\u0632\u0647 \u062f\u0631\u06cc\u0627\u0641\u062a \u06a9\u0646\u06cc\u062f"));
_t = (int) (mostCurrent._mycod._getbotoom(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_lb2.getObject())))+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA));
// The reward rows start 4% of the width below the description label.
_createchoic(_pback,_t);
return "";
}
/**
 * Creates the music toggle at the top-left; it starts with the playing icon and _activity_resume
 * replaces that with the player's real state.
 */
public static String  _cretemusic() throws Exception{
mostCurrent._musicbtn.Initialize(mostCurrent.activityBA,"MusicBtn");
// The button is a square 13% of the width, 4% from the top and left edges, the same size as the
// back button.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._musicbtn.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (13),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (13),mostCurrent.activityBA));
mostCurrent._musicbtn.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"musicbtn.png",mostCurrent._musicbtn.getWidth(),mostCurrent._musicbtn.getHeight()).getObject()));
new de.amberhome.objects.appcompat.AppCompatBase().SetElevation((android.view.View)(mostCurrent._musicbtn.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)));
return "";
}
/**
 * Builds the native ad dialog inside _pandialogtapsell and requests an ad for it. The dialog stays
 * hidden until _tapsell_onnativebanneradavailable shows it, while a progress dialog covers the
 * wait.
 */
public static String  _dialogtapsell() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _gd = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _bw = null;
anywheresoftware.b4a.keywords.constants.TypefaceWrapper _tf = null;
mostCurrent._pandialogtapsell.RemoveAllViews();
mostCurrent._pantapsel.Initialize(mostCurrent.activityBA,"PanTapsel");
mostCurrent._pandialogtapsell.AddView((android.view.View)(mostCurrent._pantapsel.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (95),mostCurrent.activityBA));
// The ad panel is 80% of the width wide and 95% of the width high, centred inside the full-screen
// dialog panel.
mostCurrent._pantapsel.setLeft((int) ((mostCurrent._pandialogtapsell.getWidth()/(double)2)-(mostCurrent._pantapsel.getWidth()/(double)2)));
mostCurrent._pantapsel.setTop((int) ((mostCurrent._pandialogtapsell.getHeight()/(double)2)-(mostCurrent._pantapsel.getHeight()/(double)2)));
// The lines after this rely on the layout filling _ivlogo, _ivbanner, _lbltitle, _lbldescription
// and _btncalltoaction with its views.
mostCurrent._pantapsel.LoadLayout("tapselladlayout",mostCurrent.activityBA);
mostCurrent._pandialogtapsell.setVisible(anywheresoftware.b4a.keywords.Common.False);
_p = new anywheresoftware.b4a.objects.PanelWrapper();
// The logo's parent view gets a white background with corners rounded by 2% of the width and a
// grey border of width 0.
_p.setObject((android.view.ViewGroup)(mostCurrent._ivlogo.getParent()));
_gd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_gd.Initialize2(anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),(int) (0xffc8c8c8));
_p.setBackground(_gd.getObject());
// The logo moves to the right edge of the ad panel with a 2% margin, keeping its top and size; the
// title and description then fill the space to its left, 2% short of it.
mostCurrent._ivlogo.SetLayout((int) (mostCurrent._pantapsel.getWidth()-mostCurrent._ivlogo.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)),(int) (mostCurrent._ivlogo.getTop()),(int) (mostCurrent._ivlogo.getWidth()),(int) (mostCurrent._ivlogo.getHeight()));
mostCurrent._ivbanner.SetLayout((int) (0),(int) (mostCurrent._ivbanner.getTop()),(int) (mostCurrent._pantapsel.getWidth()),(int) (mostCurrent._ivbanner.getHeight()));
mostCurrent._lbltitle.SetLayout((int) (0),(int) (mostCurrent._lbltitle.getTop()),(int) (mostCurrent._ivlogo.getLeft()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)),(int) (mostCurrent._lbltitle.getHeight()));
mostCurrent._lbldescription.SetLayout((int) (0),(int) (mostCurrent._lbldescription.getTop()),(int) (mostCurrent._ivlogo.getLeft()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)),(int) (mostCurrent._lbldescription.getHeight()));
mostCurrent._btncalltoaction.SetLayout((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)),(int) (mostCurrent._btncalltoaction.getTop()),(int) (mostCurrent._pantapsel.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA)),(int) (mostCurrent._btncalltoaction.getHeight()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)));
_p.setWidth(mostCurrent._pantapsel.getWidth());
_bw = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_bw.Initialize2((int) (0xffe2e2e2),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0.3),mostCurrent.activityBA),(int) (0xffc8c8c8));
mostCurrent._btncalltoaction.setBackground(_bw.getObject());
_tf = mostCurrent._mycod._tfontmedium(mostCurrent.activityBA);
mostCurrent._btncalltoaction.setTypeface((android.graphics.Typeface)(_tf.getObject()));
mostCurrent._lbltitle.setTypeface((android.graphics.Typeface)(mostCurrent._mycod._tfontmedium(mostCurrent.activityBA).getObject()));
mostCurrent._lbldescription.setTypeface((android.graphics.Typeface)(mostCurrent._mycod._tfontmedium(mostCurrent.activityBA).getObject()));
// This progress dialog is hidden by _tapsell_onnativebanneradavailable or
// _tapsell_onnonativebanneradavailable.
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("\u06a9\u0645\u06cc \u0635\u0628\u0631 \u06a9\u0646\u06cc\u062f"));
mostCurrent._tapsell.fillNativeBannerAd("YOUR_TAPSELL_ZONE_ID",mostCurrent._lbltitle.getObject(),mostCurrent._lbldescription.getObject(),mostCurrent._ivbanner.getObject(),mostCurrent._ivlogo.getObject(),mostCurrent._btncalltoaction.getObject(),mostCurrent._lblsponsored.getObject(),mostCurrent._pantapsel.getObject());
return "";
}
/**
 * Runs from afterFirstLayout on every creation and replaces all per-instance wrappers and flags,
 * so each screen starts with uninitialized views, a new sound pool, an empty tap list and _iswins
 * false.
 */
public static String  _globals() throws Exception{
mostCurrent._cuword = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
mostCurrent._curdate = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
mostCurrent._coinboxbtn = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._panmessage = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panword = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnldrawing = new anywheresoftware.b4a.objects.PanelWrapper();
_wordboxpos = new int[(int) (6)][];
{
int d0 = _wordboxpos.length;
int d1 = (int) (4);
for (int i0 = 0;i0 < d0;i0++) {
_wordboxpos[i0] = new int[d1];
}
}
;
_wordboxposcheck = new int[(int) (6)];
;
mostCurrent._wordans = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._wordboxtext = new anywheresoftware.b4a.objects.collections.List();
// Forty placeholder boxes exist until _boxcreator replaces the array with one sized to the letter
// count.
mostCurrent._wordboxans = new anywheresoftware.b4a.objects.LabelWrapper[(int) (40)];
{
int d0 = mostCurrent._wordboxans.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._wordboxans[i0] = new anywheresoftware.b4a.objects.LabelWrapper();
}
}
;
mostCurrent._bitmapselect = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._bitmapunselect = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._wordtmp = new anywheresoftware.b4a.objects.collections.List();
// Fifty placeholder rows exist until _boxcreator replaces the array with one per _cuword row.
mostCurrent._questionsub = new anywheresoftware.b4a.objects.LabelWrapper[(int) (50)];
{
int d0 = mostCurrent._questionsub.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._questionsub[i0] = new anywheresoftware.b4a.objects.LabelWrapper();
}
}
;
mostCurrent._sounds = new anywheresoftware.b4a.audio.SoundPoolWrapper();
_shotsoundid = 0;
_completsoundid = 0;
_victorysoundid = 0;
mostCurrent._phelpshow = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._musicbtn = new anywheresoftware.b4a.objects.LabelWrapper();
_iswins = false;
mostCurrent._lbvideohelp = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._tapsell = new ir.tapsell.sdk.b4a.Tapsell();
_videoshoeend = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._panmenucoin = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pancoin = new anywheresoftware.b4a.objects.PanelWrapper();
_sharecode = "";
mostCurrent._freecoin = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._bitmappoint = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[(int) (2)];
{
int d0 = mostCurrent._bitmappoint.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._bitmappoint[i0] = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
}
}
;
_isfreecoin = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._listwordcom = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._pandialogtapsell = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._ivbanner = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._btncalltoaction = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._adpanel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lbldescription = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._ivlogo = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._lbltitle = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblsponsored = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pantapsel = new anywheresoftware.b4a.objects.PanelWrapper();
_isbooltapsel = anywheresoftware.b4a.keywords.Common.False;
return "";
}
/**
 * Gives a hint costing _val coins: the first unanswered question is revealed and one box per
 * letter of its answer is hidden. It is resumable because a shortage of coins waits for the
 * player's answer to a dialog.
 */
public static void  _helpshow(int _val) throws Exception{
ResumableSub_HelpShow rsub = new ResumableSub_HelpShow(null,_val);
rsub.resume(processBA, null);
}
/**
 * Step map of the hint: 1 tests the coin count, 4 to 7 pay, 7 to 25 find the first unanswered
 * question and hide its letters, 26 to 37 check whether the level is done, and 39 to 43 handle too
 * few coins.
 */
public static class ResumableSub_HelpShow extends BA.ResumableSub {
public ResumableSub_HelpShow(com.torsatec.words.actgameshow3 parent,int _val) {
this.parent = parent;
this._val = _val;
}
com.torsatec.words.actgameshow3 parent;
int _val;
anywheresoftware.b4a.objects.AnimationWrapper _anim = null;
int _j = 0;
int _u = 0;
int _f = 0;
int _check = 0;
int _result = 0;
int step11;
int limit11;
int step17;
int limit17;
int step18;
int limit18;
int step30;
int limit30;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;
case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 44;
// With 30 coins and a 25-coin hint the hint goes ahead; with 20 coins the step goes to 39 and a
// dialog is shown instead.
if (parent.mostCurrent._curdate.GetInt("Coin")>=_val) { 
this.state = 3;
}else {
this.state = 39;
}if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
this.state = 7;
// A free hint, _val 0, skips the payment and the coin animation.
if (_val!=0) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
// The new count is written as the snapshot minus the cost, 30 - 25 = 5, so _curdate must be
// current here; _refreshcoin then re-reads it for the animation's end handler.
parent._sql.ExecNonQuery("Update TbDate set Coin ="+BA.NumberToString((parent.mostCurrent._curdate.GetInt("Coin")-_val)));
_refreshcoin();
_anim = new anywheresoftware.b4a.objects.AnimationWrapper();
_anim.InitializeScaleCenter(parent.mostCurrent.activityBA,"AnimCoin",(float) (0.8),(float) (0.8),(float) (1.1),(float) (1.1),(android.view.View)(parent.mostCurrent._coinboxbtn.getObject()));
_anim.setRepeatCount((int) (0));
_anim.setDuration((long) (200));
_anim.Start((android.view.View)(parent.mostCurrent._coinboxbtn.getObject()));
if (true) break;

case 7:
// reveal the first unanswered question
this.state = 26;
// This loop visits the rows in order and stops after the first unanswered one.
step11 = 1;
limit11 = (int) (parent.mostCurrent._questionsub.length-1);
_j = (int) (0) ;
this.state = 45;
if (true) break;

case 45:
this.state = 26;
if ((step11 > 0 && _j <= limit11) || (step11 < 0 && _j >= limit11)) this.state = 9;
if (true) break;

case 46:
this.state = 45;
_j = ((int)(0 + _j + step11));
if (true) break;

case 9:
this.state = 10;
if (true) break;

case 10:
this.state = 25;
// Tags are compared as boxed Integer 0, the value _boxcreator sets, so an untouched row matches
// and a solved row tagged 2 does not.
if ((parent.mostCurrent._questionsub[_j].getTag()).equals((Object)(0))) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 13;
parent.mostCurrent._cuword.setPosition(_j);
// The revealed row shows its number followed by "_ ", the question and the full answer in
// parentheses.
parent.mostCurrent._questionsub[_j].setText(BA.ObjectToCharSequence(BA.NumberToString((_j+1))+"_ "+parent.mostCurrent._cuword.GetString("Question")+" ( "+parent.mostCurrent._cuword.GetString("fa")+" )"));
parent.mostCurrent._questionsub[_j].setTag((Object)(2));
parent.mostCurrent._questionsub[_j].setTextColor((int) (0xff3b3934));
if (true) break;

case 13:
// hide one visible box for each letter of the revealed word
this.state = 24;
// For each letter of the revealed answer, the inner loop over all boxes hides one box holding that
// letter.
step17 = 1;
limit17 = (int) (parent.mostCurrent._cuword.GetString("fa").length()-1);
_u = (int) (0) ;
this.state = 47;
if (true) break;

case 47:
this.state = 24;
if ((step17 > 0 && _u <= limit17) || (step17 < 0 && _u >= limit17)) this.state = 15;
if (true) break;

case 48:
this.state = 47;
_u = ((int)(0 + _u + step17));
if (true) break;

case 15:
this.state = 16;
if (true) break;

case 16:
this.state = 23;
step18 = 1;
limit18 = (int) (parent.mostCurrent._wordboxans.length-1);
_f = (int) (0) ;
this.state = 49;
if (true) break;

case 49:
this.state = 23;
if ((step18 > 0 && _f <= limit18) || (step18 < 0 && _f >= limit18)) this.state = 18;
if (true) break;

case 50:
this.state = 49;
_f = ((int)(0 + _f + step18));
if (true) break;

case 18:
this.state = 19;
if (true) break;

case 19:
this.state = 22;
// The visibility test makes repeated letters hide different boxes: for an answer with two equal
// letters, the first box found is already hidden when the second letter is handled.
if ((parent.mostCurrent._wordboxans[_f].getText()).equals(parent.mostCurrent._cuword.GetString("fa").substring(_u,(int) (_u+1))) && parent.mostCurrent._wordboxans[_f].getVisible()) { 
this.state = 21;
}if (true) break;

case 21:
this.state = 22;
// After hiding one box the step goes to 23, leaving the box loop so each letter hides only one
// box.
parent.mostCurrent._wordboxans[_f].setVisible(anywheresoftware.b4a.keywords.Common.False);
this.state = 23;
if (true) break;

case 22:
this.state = 50;
if (true) break;

case 23:
this.state = 48;
if (true) break;

case 24:
this.state = 25;
// The completed-word sound plays, then step 26 leaves the question loop, so one hint reveals one
// question.
parent.mostCurrent._sounds.Play(parent._completsoundid,1,1,5,(int) (0),1);
this.state = 26;
if (true) break;

case 25:
this.state = 46;
if (true) break;

case 26:
this.state = 27;
// _check ends at 1 when any row still has tag 0; 0 means every question is answered and the level
// is won.
_check = 0;
if (true) break;

case 27:
this.state = 34;
step30 = 1;
limit30 = (int) (parent.mostCurrent._questionsub.length-1);
_j = (int) (0) ;
this.state = 51;
if (true) break;

case 51:
this.state = 34;
if ((step30 > 0 && _j <= limit30) || (step30 < 0 && _j >= limit30)) this.state = 29;
if (true) break;

case 52:
this.state = 51;
_j = ((int)(0 + _j + step30));
if (true) break;

case 29:
this.state = 30;
if (true) break;

case 30:
this.state = 33;
if ((parent.mostCurrent._questionsub[_j].getTag()).equals((Object)(0))) { 
this.state = 32;
}if (true) break;

case 32:
this.state = 33;
_check = 1;
if (true) break;

case 33:
this.state = 52;
if (true) break;

case 34:
this.state = 37;
if (_check==0) { 
this.state = 36;
}if (true) break;

case 36:
this.state = 37;
parent.mostCurrent._sounds.Play(parent._victorysoundid,1,1,5,(int) (0),1);
_winwon((int) (2));
if (true) break;

case 37:
this.state = 44;
if (true) break;

case 39:
this.state = 40;
// The dialog has a positive and a negative button and no image; WaitFor suspends the sub until
// msgbox_result arrives.
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("\u0645\u0627\u06cc\u0644 \u0628\u0647 \u062e\u0631\u06cc\u062f \u0633\u06a9\u0647 \u0647\u0633\u062a\u06cc\u062f"),BA.ObjectToCharSequence("\u06a9\u0645\u0628\u0648\u062f \u0633\u06a9\u0647"),"\u0628\u0644\u0647","","\u062e\u06cc\u0631",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null)),processBA,anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 53;
return;
case 53:
this.state = 40;
// result[0] is the code of the button pressed, compared with DialogResponse.POSITIVE below.
_result = (Integer) result[0];
if (true) break;

case 40:
this.state = 43;
// Only the positive button opens the coin shop; any other answer ends the hint with nothing
// changed.
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
this.state = 42;
}if (true) break;

case 42:
this.state = 43;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(parent.mostCurrent._actbycoin.getObject()));
if (true) break;

case 43:
this.state = 44;
if (true) break;

case 44:
this.state = -1;
if (true) break;
}
}
}
}
/**
 * Left empty: the dialog result is delivered to the suspended _helpshow through WaitFor.
 */
public static void  _msgbox_result(int _result) throws Exception{
}
/**
 * Compares the tapped label's text with the answer at the cursor's current row. A match wins only
 * when the cursor is on row 2, with the victory sound and _winwon(2); a mismatch calls _winwon(0).
 */
public static String  _lbboxtitr_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lb = null;
_lb = new anywheresoftware.b4a.objects.LabelWrapper();
_lb.setObject((android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
if ((_lb.getText()).equals(mostCurrent._cuword.GetString("fa"))) { 
if (mostCurrent._cuword.getPosition()==2) { 
mostCurrent._sounds.Play(_victorysoundid,1,1,5,(int) (0),1);
_winwon((int) (2));
 };
 }else {
_winwon((int) (0));
 };
return "";
}
/**
 * Starts a resumable sub because the press animation must play before the menu closes and the coin
 * shop opens.
 */
public static void  _lbmenubycoin_click() throws Exception{
new ResumableSub_LbMenuByCoin_Click(null).resume(processBA, null);
}
public static class ResumableSub_LbMenuByCoin_Click extends BA.ResumableSub {
public ResumableSub_LbMenuByCoin_Click(com.torsatec.words.actgameshow3 parent) {
this.parent = parent;
}
com.torsatec.words.actgameshow3 parent;
anywheresoftware.b4a.objects.LabelWrapper _lb = null;
anywheresoftware.b4a.objects.AnimationWrapper _anim = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;
case 0:
this.state = -1;
_lb = new anywheresoftware.b4a.objects.LabelWrapper();
_lb.setObject((android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_anim = new anywheresoftware.b4a.objects.AnimationWrapper();
_anim.InitializeScaleCenter(mostCurrent.activityBA,"",(float) (0.9),(float) (0.9),(float) (1.1),(float) (1.1),(android.view.View)(_lb.getObject()));
_anim.setRepeatCount((int) (0));
_anim.setDuration((long) (100));
_anim.Start((android.view.View)(_lb.getObject()));
// The 300 ms Sleep outlasts the 100 ms pop, so the animation has finished when the menu hides.
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (300));
this.state = 1;
return;
case 1:
this.state = -1;
// The coin menu is hidden before the coin shop starts, so it is not open when the player comes
// back.
parent.mostCurrent._panmenucoin.setVisible(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(parent.mostCurrent._actbycoin.getObject()));
if (true) break;
}
}
}
}
/**
 * Same pattern as the buy button: a 100 ms pop, a 300 ms Sleep, then the free-coin panel replaces
 * the coin menu.
 */
public static void  _lbmenufree_click() throws Exception{
new ResumableSub_LbMenuFree_Click(null).resume(processBA, null);
}
public static class ResumableSub_LbMenuFree_Click extends BA.ResumableSub {
public ResumableSub_LbMenuFree_Click(com.torsatec.words.actgameshow3 parent) {
this.parent = parent;
}
com.torsatec.words.actgameshow3 parent;
anywheresoftware.b4a.objects.LabelWrapper _lb = null;
anywheresoftware.b4a.objects.AnimationWrapper _anim = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;
case 0:
this.state = -1;
_lb = new anywheresoftware.b4a.objects.LabelWrapper();
_lb.setObject((android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_anim = new anywheresoftware.b4a.objects.AnimationWrapper();
_anim.InitializeScaleCenter(mostCurrent.activityBA,"",(float) (0.9),(float) (0.9),(float) (1.1),(float) (1.1),(android.view.View)(_lb.getObject()));
_anim.setRepeatCount((int) (0));
_anim.setDuration((long) (100));
_anim.Start((android.view.View)(_lb.getObject()));
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (300));
this.state = 1;
return;
case 1:
this.state = -1;
parent.mostCurrent._panmenucoin.setVisible(anywheresoftware.b4a.keywords.Common.False);
_createfreecoinback();
if (true) break;
}
}
}
}
/**
 * Closes the first-level help: the start button and the whole help overlay are hidden, which
 * uncovers the board.
 */
public static String  _lbplay_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lb = null;
_lb = new anywheresoftware.b4a.objects.LabelWrapper();
_lb.setObject((android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_lb.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._phelpshow.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Requests a rewarded video from the zone stored in TbDate. _isfreecoin is set false, so when the
 * video finishes _activity_resume gives a free hint rather than coins.
 */
public static String  _lbvideohelp_click() throws Exception{
anywheresoftware.b4a.objects.AnimationWrapper _anim = null;
_anim = new anywheresoftware.b4a.objects.AnimationWrapper();
_anim.InitializeScaleCenter(mostCurrent.activityBA,"anim",(float) (0.9),(float) (0.9),(float) (1.1),(float) (1.1),(android.view.View)(mostCurrent._lbvideohelp.getObject()));
_anim.setRepeatCount((int) (0));
_anim.setDuration((long) (200));
_anim.Start((android.view.View)(mostCurrent._lbvideohelp.getObject()));
mostCurrent._tapsell.requestAd(mostCurrent._curdate.GetString("TapsellCode"),anywheresoftware.b4a.keywords.Common.False);
_isfreecoin = anywheresoftware.b4a.keywords.Common.False;
return "";
}
/**
 * Toggles the level music when its player exists. The choice is kept in the starter's flag and
 * written through _setmpgameshowtrue as "0" or "1", the value Activity_Create reads to decide
 * whether to start the music.
 */
public static String  _musicbtn_click() throws Exception{
if (mostCurrent._starter._mpgameshow.IsInitialized()) { 
if (mostCurrent._starter._mpgameshow.IsPlaying()) { 
mostCurrent._starter._mpgameshow.Pause();
mostCurrent._starter._mpgameshowtrue = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._mycod._setmpgameshowtrue(mostCurrent.activityBA,"0");
mostCurrent._musicbtn.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"musicbtnoff.png",mostCurrent._musicbtn.getWidth(),mostCurrent._musicbtn.getHeight()).getObject()));
 }else {
mostCurrent._starter._mpgameshow.Play();
mostCurrent._starter._mpgameshowtrue = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._mycod._setmpgameshowtrue(mostCurrent.activityBA,"1");
mostCurrent._musicbtn.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"musicbtn.png",mostCurrent._musicbtn.getWidth(),mostCurrent._musicbtn.getHeight()).getObject()));
 };
 };
return "";
}
/**
 * Plays the press animation on the hint button and asks for a paid hint at once, without waiting
 * for the animation to end.
 */
public static String  _nextquestion_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lb = null;
anywheresoftware.b4a.objects.AnimationWrapper _anim = null;
_lb = new anywheresoftware.b4a.objects.LabelWrapper();
_lb.setObject((android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_anim = new anywheresoftware.b4a.objects.AnimationWrapper();
_anim.InitializeScaleCenter(mostCurrent.activityBA,"anim",(float) (0.9),(float) (0.9),(float) (1.1),(float) (1.1),(android.view.View)(_lb.getObject()));
_anim.setRepeatCount((int) (0));
_anim.setDuration((long) (200));
_anim.Start((android.view.View)(_lb.getObject()));
// a hint costs 25 coins
_helpshow((int) (25));
return "";
}
public static String  _pancoin_click() throws Exception{
return "";
}
public static String  _pandialogtapsell_click() throws Exception{
return "";
}
public static String  _panmenucoin_click() throws Exception{
mostCurrent._panmenucoin.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _panmessage_click() throws Exception{
return "";
}
public static String  _phelpshow_click() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("111010049","",0);
return "";
}
/**
 * Creates the process-wide SQL object that _sqlinit and _refreshcoin open on the database file.
 */
public static String  _process_globals() throws Exception{
_sql = new anywheresoftware.b4a.sql.SQL();
return "";
}
/**
 * Stores the tapped row's tag as the share choice and starts its press animation; the action
 * itself runs in _animsharecode_animationend.
 */
public static String  _pstorback_click() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
anywheresoftware.b4a.objects.AnimationWrapper _anim = null;
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.setObject((android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_sharecode = BA.ObjectToString(_p.getTag());
_anim = new anywheresoftware.b4a.objects.AnimationWrapper();
_anim.InitializeScaleCenter(mostCurrent.activityBA,"AnimShareCode",(float) (0.9),(float) (0.9),(float) (1.05),(float) (1.05),(android.view.View)(_p.getObject()));
_anim.setRepeatCount((int) (0));
_anim.setDuration((long) (100));
_anim.Start((android.view.View)(_p.getObject()));
return "";
}
/**
 * Re-opens the database and re-reads TbDate, leaving _curdate on its first row; it must follow
 * every write to Coin that should show up in the coin box.
 */
public static String  _refreshcoin() throws Exception{
_sql.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._mycod._get_dbname(mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._curdate.setObject(_sql.ExecQuery("SELECT * FROM TbDate"));
mostCurrent._curdate.setPosition((int) (0));
return "";
}
/**
 * Opens the database file named by _get_dbname in the internal folder and loads the current
 * level's words and the TbDate row. The level string from _getlevelsub is appended to the query as
 * it is.
 */
public static String  _sqlinit() throws Exception{
_sql.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._mycod._get_dbname(mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._cuword.setObject(_sql.ExecQuery("SELECT * FROM TbWordTable WHERE Level="+mostCurrent._mycod._getlevelsub(mostCurrent.activityBA)));
mostCurrent._cuword.setPosition((int) (0));
mostCurrent._curdate.setObject(_sql.ExecQuery("SELECT * FROM TbDate"));
mostCurrent._curdate.setPosition((int) (0));
return "";
}
/**
 * The ad is shown as soon as it is available, and the free-coin panel is hidden so the player
 * returns to the board.
 */
public static String  _tapsell_onadavailable(String _tzoneid,String _tadid) throws Exception{
mostCurrent._tapsell.showAd(_tadid,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True,(int) (1),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pancoin.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Only a completed and rewarded video sets the flag; the payout itself waits for _activity_resume,
 * which runs when the player comes back to this screen.
 */
public static String  _tapsell_onadshowfinished(String _tzoneid,String _tadid,boolean _complete,boolean _rewarded) throws Exception{
if ((_complete && _rewarded)) { 
_videoshoeend = anywheresoftware.b4a.keywords.Common.True;
 };
return "";
}
/**
 * Closing the ad shows a toast and hides the progress dialog; the reward, if any, was already
 * flagged by _tapsell_onadshowfinished.
 */
public static String  _tapsell_onclosed(String _tzoneid,String _tadid) throws Exception{
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u062a\u0628\u0644\u06cc\u063a \u0648\u06cc\u062f\u0626\u0648\u06cc\u06cc \u0648\u062c\u0648\u062f \u0646\u062f\u0627\u0631\u062f"),anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
return "";
}
public static String  _tapsell_onerror(String _tzoneid,String _tadid) throws Exception{
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u062a\u0628\u0644\u06cc\u063a \u0648\u06cc\u062f\u0626\u0648\u06cc\u06cc \u0648\u062c\u0648\u062f \u0646\u062f\u0627\u0631\u062f"),anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
return "";
}
public static String  _tapsell_onexpiring(String _tzoneid,String _tadid) throws Exception{
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u062a\u0628\u0644\u06cc\u063a \u0648\u06cc\u062f\u0626\u0648\u06cc\u06cc \u0648\u062c\u0648\u062f \u0646\u062f\u0627\u0631\u062f"),anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
return "";
}
/**
 * The ad dialog becomes visible only here, once the ad has filled its views.
 */
public static String  _tapsell_onnativebanneradavailable(String _zoneid,String _nativead) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("110158081","Tapsell_onNativeAdAvailable",0);
mostCurrent._pandialogtapsell.setVisible(anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
return "";
}
public static String  _tapsell_onnoadavailable(String _zoneid) throws Exception{
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u062a\u0628\u0644\u06cc\u063a \u0648\u06cc\u062f\u0626\u0648\u06cc\u06cc \u0648\u062c\u0648\u062f \u0646\u062f\u0627\u0631\u062f"),anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
return "";
}
/**
 * Without a native ad the dialog stays hidden and only the progress dialog is removed.
 */
public static String  _tapsell_onnonativebanneradavailable(String _zoneid) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("110223617","Tapsell_onNoNativeAdAvailable",0);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
return "";
}
public static String  _tapsell_onnonetwork(String _zoneid) throws Exception{
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0634\u0628\u06a9\u0647 \u0645\u0648\u062c\u0648\u062f \u0646\u0645\u06cc \u0628\u0627\u0634\u062f"),anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
return "";
}
/**
 * Pauses the starter's main player while the ad plays; any exception is stored and logged rather
 * than passed on.
 */
public static String  _tapsell_onopened(String _tzoneid,String _tadid) throws Exception{
try {
mostCurrent._starter._mp.Pause();
 } 
       catch (Exception e5) {
			processBA.setLastException(e5);
anywheresoftware.b4a.keywords.Common.LogImpl("111993093",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Closes the screen; _winwon has already stored the next level, so the screen that opens next can
 * load it.
 */
public static String  _winnextlevel_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * Builds and shows the win panel, stores the progress and advances the stored level. The _iswins
 * guard makes it run once per screen creation, whichever path (a typed answer, a hint or the row
 * check) reaches it first.
 */
public static String  _winwon(int _val) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lb = null;
anywheresoftware.b4a.objects.LabelWrapper _lbtitle = null;
anywheresoftware.b4a.objects.AnimationWrapper _anim = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _cu = null;
anywheresoftware.b4a.objects.LabelWrapper _lbcoin = null;
anywheresoftware.b4a.objects.LabelWrapper _lb2 = null;
if (_iswins==anywheresoftware.b4a.keywords.Common.False) { 
_iswins = anywheresoftware.b4a.keywords.Common.True;
// The panel is cleared and shown before its views are added, and it gets 6 dip of elevation.
mostCurrent._panmessage.RemoveAllViews();
mostCurrent._panmessage.setVisible(anywheresoftware.b4a.keywords.Common.True);
new de.amberhome.objects.appcompat.AppCompatBase().SetElevation((android.view.View)(mostCurrent._panmessage.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)));
_lb = new anywheresoftware.b4a.objects.LabelWrapper();
_lb.Initialize(mostCurrent.activityBA,"");
// The win image is 60% of the width wide and width / 1.0087 high, with its bottom at 60% of the
// screen height. On 1080 by 1920 it is 648 by 642.4, top (int)(1152 - 642.4) = 509.
mostCurrent._panmessage.AddView((android.view.View)(_lb.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (60),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (60),mostCurrent.activityBA)/(double)1.0087),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (60),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (60),mostCurrent.activityBA)/(double)1.0087));
_lb.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"win.png",_lb.getWidth(),_lb.getHeight()).getObject()));
_lbtitle = new anywheresoftware.b4a.objects.LabelWrapper();
_lbtitle.Initialize(mostCurrent.activityBA,"");
mostCurrent._panmessage.AddView((android.view.View)(_lbtitle.getObject()),(int) (_lb.getLeft()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA)),(int) (_lb.getTop()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA)/(double)3.8026/(double)2+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA)/(double)3.8026));
// coins are only rewarded if the next level has not been completed before
_cu = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cu.setObject(_sql.ExecQuery("Select * from TbWordTable where Com = 0 and  Level ="+BA.NumberToString((Double.parseDouble(mostCurrent._mycod._getlevelsub(mostCurrent.activityBA))+1))));
if (_cu.getRowCount()>0) { 
_lbcoin = new anywheresoftware.b4a.objects.LabelWrapper();
_lbcoin.Initialize(mostCurrent.activityBA,"");
mostCurrent._panmessage.AddView((android.view.View)(_lbcoin.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (26),mostCurrent.activityBA)/(double)2.7222-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA)),(int) (_lb.getTop()+_lb.getHeight()/(double)2-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (26),mostCurrent.activityBA)/(double)2.7222/(double)2-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (26),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (26),mostCurrent.activityBA)/(double)2.7222));
_lbcoin.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"wincoin.png",_lbcoin.getWidth(),_lbcoin.getHeight()).getObject()));
_anim = new anywheresoftware.b4a.objects.AnimationWrapper();
// The coin image moves from its place by the right edge of the coin image horizontally and up by
// its own top, toward the top edge of the screen, over 200 ms.
_anim.InitializeTranslate(mostCurrent.activityBA,"AnimMessagTitle",(float) (0),(float) (0),(float) (mostCurrent._mycod._getright(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_lbcoin.getObject())))),(float) (-_lbcoin.getTop()));
_anim.setRepeatCount((int) (0));
_anim.setDuration((long) (200));
_anim.Start((android.view.View)(_lbcoin.getObject()));
// The 5 coins are added to the _curdate snapshot, which _refreshcoin re-reads below, after all
// writes.
_sql.ExecNonQuery("Update TbDate set Coin ="+BA.NumberToString((mostCurrent._curdate.GetInt("Coin")+5)));
 }else {
_lbcoin = new anywheresoftware.b4a.objects.LabelWrapper();
_lbcoin.Initialize(mostCurrent.activityBA,"");
mostCurrent._panmessage.AddView((android.view.View)(_lbcoin.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (26),mostCurrent.activityBA)/(double)2.7222-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA)),(int) (_lb.getTop()+_lb.getHeight()/(double)2-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (26),mostCurrent.activityBA)/(double)2.7222/(double)2-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (26),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (26),mostCurrent.activityBA)/(double)2.7222));
_lbcoin.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"wincoinrep.png",_lbcoin.getWidth(),_lbcoin.getHeight()).getObject()));
 };
_lb2 = new anywheresoftware.b4a.objects.LabelWrapper();
_lb2.Initialize(mostCurrent.activityBA,"WinNextLevel");
// The next-level button covers the bottom 22% of the win image's width inside the image, at its
// left edge and full width.
mostCurrent._panmessage.AddView((android.view.View)(_lb2.getObject()),_lb.getLeft(),(int) (mostCurrent._mycod._getbotoom(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_lb.getObject())))-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (22),mostCurrent.activityBA)),_lb.getWidth(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (22),mostCurrent.activityBA));
// Marking the next level's rows with Com = 1 means the reward query above finds nothing for that
// level the next time, so winning this level again pays no coins.
_sql.ExecNonQuery("Update TbWordTable set Com = 1 where Level="+BA.NumberToString((Double.parseDouble(mostCurrent._mycod._getlevelsub(mostCurrent.activityBA))+1)));
// LevelCunt grows only when level 40 is won, and only while it is below 2, so it never passes 2.
if (mostCurrent._mycod._getlevelsub(mostCurrent.activityBA).equals(BA.NumberToString(40)) && mostCurrent._curdate.GetInt("LevelCunt")<2) { 
_sql.ExecNonQuery("Update TbDate set LevelCunt ="+BA.NumberToString((mostCurrent._curdate.GetInt("LevelCunt")+1)));
 };
// The stored level is advanced by 1, parsed as a number from the string that _getlevelsub returns.
mostCurrent._mycod._setlevelsub(mostCurrent.activityBA,BA.NumberToString((Double.parseDouble(mostCurrent._mycod._getlevelsub(mostCurrent.activityBA))+1)));
// Re-reading TbDate here makes the AnimCoin end handler show the count after the +5 update.
_refreshcoin();
_anim = new anywheresoftware.b4a.objects.AnimationWrapper();
_anim.InitializeScaleCenter(mostCurrent.activityBA,"AnimCoin",(float) (0.8),(float) (0.8),(float) (1.1),(float) (1.1),(android.view.View)(mostCurrent._coinboxbtn.getObject()));
_anim.setRepeatCount((int) (0));
_anim.setDuration((long) (200));
_anim.Start((android.view.View)(mostCurrent._coinboxbtn.getObject()));
// _setbackactgameshow receives the new level number, truncated to an int.
mostCurrent._mycod._setbackactgameshow(mostCurrent.activityBA,(int)(Double.parseDouble(mostCurrent._mycod._getlevelsub(mostCurrent.activityBA))));
// show a native ad every fifth level
if (Double.parseDouble(mostCurrent._mycod._getlevelsub(mostCurrent.activityBA))%5==0) { 
// Finishing level 9 stores level 10, and 10 % 5 == 0, so the ad dialog is built right after the
// win panel.
_dialogtapsell();
 };
 };
return "";
}
/**
 * Undoes the current attempt: every tapped box gets the unselected image, tag 0 and white text
 * again, then the tap list and the answer line are emptied. Boxes already hidden for a solved word
 * are not in the list and stay hidden.
 */
public static String  _wordansremove_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lb = null;
int _i = 0;
{
final int step1 = 1;
final int limit1 = (int) (mostCurrent._wordboxtext.getSize()-1);
for (_i = (int) (0) ; (step1 > 0 && _i <= limit1) || (step1 < 0 && _i >= limit1); _i = ((int)(0 + _i + step1)) ) {
_lb = new anywheresoftware.b4a.objects.LabelWrapper();
_lb.setObject((android.widget.TextView)(mostCurrent._wordboxtext.Get(_i)));
// The shared unselected bitmap is restored, the same one _boxcreator gave every box.
_lb.SetBackgroundImageNew(mostCurrent._bitmapunselect.getObject());
_lb.setTag((Object)(0));
_lb.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 }
};
mostCurrent._wordboxtext.Clear();
mostCurrent._wordboxtext.Initialize();
mostCurrent._wordans.setText(BA.ObjectToCharSequence(""));
return "";
}
/**
 * Handles a tap on a letter box: the box is marked selected, its letter is appended to the answer
 * line, and the answer is compared with every unanswered question. A match animates the tapped
 * boxes, ticks the question, and when no question is left unanswered the level is won.
 */
public static String  _wordboxans_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lb = null;
anywheresoftware.b4a.objects.AnimationWrapper _anim = null;
int _k = 0;
int _l = 0;
boolean _check = false;
_lb = new anywheresoftware.b4a.objects.LabelWrapper();
_lb.setObject((android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
// The selected look is applied before the tag test, so a box tapped twice keeps it.
_lb.SetBackgroundImageNew(mostCurrent._bitmapselect.getObject());
_lb.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// The view is added to the tap list before the tag test, so it is in the list on every tap.
mostCurrent._wordboxtext.Add((Object)(_lb.getObject()));
// Only an untapped box, tag 0, adds its letter to the answer line and becomes tag 1.
if ((_lb.getTag()).equals((Object)(0))) { 
mostCurrent._sounds.Play(_shotsoundid,1,1,(int) (0),(int) (0),1);
_lb.setTag((Object)(1));
mostCurrent._wordans.setText(BA.ObjectToCharSequence(mostCurrent._wordans.getText()+_lb.getText()));
{
final int step7 = 1;
final int limit7 = (int) (mostCurrent._cuword.getRowCount()-1);
for (_k = (int) (0) ; (step7 > 0 && _k <= limit7) || (step7 < 0 && _k >= limit7); _k = ((int)(0 + _k + step7)) ) {
mostCurrent._cuword.setPosition(_k);
// A question matches when its answer equals the whole answer line and its row is not yet answered,
// so a word answered once is not counted again.
if (mostCurrent._cuword.GetString("fa").equals(mostCurrent._wordans.getText()) && (mostCurrent._questionsub[_k].getTag()).equals((Object)(0))) { 
{
final int step9 = 1;
final int limit9 = (int) (mostCurrent._wordboxtext.getSize()-1);
for (_l = (int) (0) ; (step9 > 0 && _l <= limit9) || (step9 < 0 && _l >= limit9); _l = ((int)(0 + _l + step9)) ) {
_anim = new anywheresoftware.b4a.objects.AnimationWrapper();
// Each tapped box's animation is named AnimBtn plus its index in the tap list, so the end of the
// second box's animation raises _animbtn1_animationend, which hides the boxes and clears the
// answer line.
_anim.InitializeScaleCenter(mostCurrent.activityBA,"AnimBtn"+BA.NumberToString(_l),(float) (0.8),(float) (0.8),(float) (1.1),(float) (1.1),(android.view.View)(mostCurrent._wordboxtext.Get(_l)));
_anim.setRepeatCount((int) (0));
_anim.setDuration((long) (200));
_anim.Start((android.view.View)(mostCurrent._wordboxtext.Get(_l)));
 }
};
// The row turns dark, gets a tick appended and tag 2, and the completed-word sound plays.
mostCurrent._questionsub[_k].setTextColor((int) (0xff3b3934));
mostCurrent._questionsub[_k].setText(BA.ObjectToCharSequence(mostCurrent._questionsub[_k].getText()+" \u2714\ufe0f"));
mostCurrent._questionsub[_k].setTag((Object)(2));
mostCurrent._sounds.Play(_completsoundid,1,1,(int) (0),(int) (0),1);
 };
 }
};
// _check becomes true when any question row still has tag 0; staying false means the level is
// complete.
_check = anywheresoftware.b4a.keywords.Common.False;
{
final int step21 = 1;
final int limit21 = (int) (mostCurrent._questionsub.length-1);
for (_k = (int) (0) ; (step21 > 0 && _k <= limit21) || (step21 < 0 && _k >= limit21); _k = ((int)(0 + _k + step21)) ) {
if ((mostCurrent._questionsub[_k].getTag()).equals((Object)(0))) { 
_check = anywheresoftware.b4a.keywords.Common.True;};
 }
};
// All questions answered: the victory sound plays and _winwon shows the win panel.
if (_check==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._sounds.Play(_victorysoundid,1,1,(int) (5),(int) (0),1);
_winwon((int) (2));
 };
 };
return "";
}
}
