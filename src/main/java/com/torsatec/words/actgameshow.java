/*
 * Runs one level of a word puzzle. It reads the level's words from TbTime, shows a numbered clue
 * for each word, and spreads every letter of every word over shuffled boxes in rows of five. A tap
 * on a free box appends its letter to the answer line. When that line equals a word not yet found,
 * the used boxes are tagged, animated and hidden, and the clue gets a mark. Once no clue is left,
 * _winwon shows the win panel. Box and clue state live in their tags and in _wordboxtext, which
 * holds the boxes picked since the last clear. Winning updates TbDate and TbTime and stores the
 * next level through mycod before the player closes the screen.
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

/**
 * Mode 1 game screen for one level of TbTime: one clue line per word, shuffled letter boxes
 * for all their letters, the answer line and its clear button. Lifecycle calls are forwarded
 * into processBA, which raises the activity_* subs further down.
 */
public class actgameshow extends AppCompatActivity implements B4AActivity{
	/**
	 * The instance in front. It is null between onPause and the next onResume, and every static
	 * sub reaches its views through it.
	 */
	public static actgameshow mostCurrent;
	/**
	 * Reset by every onCreate and set once by WaitForLayout when the layout has a size, so
	 * afterFirstLayout runs once per create.
	 */
	static boolean afterFirstLayout;
	/**
	 * Sent to activity_create as _firsttime. _activity_create here builds the full screen every
	 * time, whatever the value.
	 */
	static boolean isFirst = true;
	BALayout layout;
	public static final boolean fullScreen = true;
	/**
	 * Because this is true, onCreate never requests FEATURE_NO_TITLE.
	 */
	public static final boolean includeTitle = true;
    /**
     * The last instance that paused without finishing. onCreate finishes it, and onDestroy clears
     * it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Created by the first onCreate in the process and shared by later instances.
     */
    public static BA processBA;
    /**
     * Stays null until afterFirstLayout.
     */
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	/**
	 * Static. Opened by _sqlinit and reused by _activity_resume and _winwon without being opened
	 * again.
	 */
	public static anywheresoftware.b4a.sql.SQL _sql = null;
	/**
	 * Holds all rows of the current level, and row k belongs to _questionsub[k]. Its position is
	 * moved by _boxcreator and by every box tap.
	 */
	public anywheresoftware.b4a.sql.SQL.CursorWrapper _cuword = null;
	/**
	 * The first TbDate row. _winwon computes the new total from its Coin, so it is queried again
	 * after each write, as _winwon and _activity_resume do.
	 */
	public anywheresoftware.b4a.sql.SQL.CursorWrapper _curdate = null;
	public anywheresoftware.b4a.objects.LabelWrapper _coinboxbtn = null;
	/**
	 * The answer line. Its text is the letters of the selected boxes in tap order, compared whole
	 * with each word.
	 */
	public anywheresoftware.b4a.objects.LabelWrapper _wordans = null;
	/**
	 * The TextViews selected (tag 1) since the last clear or find, in tap order.
	 */
	public anywheresoftware.b4a.objects.collections.List _wordboxtext = null;
	/**
	 * One box per letter of the level.
	 */
	public anywheresoftware.b4a.objects.LabelWrapper[] _wordboxans = null;
	/**
	 * Both bitmaps are decoded once at box size and shared by all boxes. Selecting a box only
	 * swaps which one it shows.
	 */
	public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bitmapselect = null;
	public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bitmapunselect = null;
	/**
	 * One clue label per word, tagged 0 until its word is found and 2 after.
	 */
	public anywheresoftware.b4a.objects.LabelWrapper[] _questionsub = null;
	public com.torsatec.words.main _main = null;
	public com.torsatec.words.actbycoin _actbycoin = null;
	public com.torsatec.words.actsky _actsky = null;
	public com.torsatec.words.actgameshow3 _actgameshow3 = null;
	public com.torsatec.words.actgameshowtable _actgameshowtable = null;
	public com.torsatec.words.starter _starter = null;
	/**
	 * The field through which mycod's helpers are called. It is never assigned in this file.
	 */
	public com.torsatec.words.mycod _mycod = null;
	public com.torsatec.words.service_music _service_music = null;
	public com.torsatec.words.actshow1 _actshow1 = null;
	public com.torsatec.words.firebasemessaging _firebasemessaging = null;
	public com.torsatec.words.pushejsonservice _pushejsonservice = null;
	public com.torsatec.words.downloadapp _downloadapp = null;
	public com.torsatec.words.actselect _actselect = null;
	public com.torsatec.words.serviceupdate _serviceupdate = null;


/**
 * Runs main's process globals by reflection, so they exist whichever activity starts the process.
 * Any failure is rethrown unchecked and stops the caller.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    
       }
/**
 * Cached on the first key, so subExists is looked up once per instance.
 */
private Boolean onKeySubExist = null;
/**
 * The same cache, for activity_keyup.
 */
private Boolean onKeyUpSubExist = null;
@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    // A hook that returns true consumes the key before any sub is asked.
	    if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		// Looked up once per instance; later key presses reuse the cached answer.
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and later, back is handled on a later handler turn and always reported as
			// consumed here. The sub's answer then only decides whether finish() runs.
			if (keyCode == KeyEvent.KEYCODE_BACK &&
					Build.VERSION.SDK_INT >= 18) {
				// kc must be set before posting, because run passes it to runDirectly.
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Other keys run the sub at once. A false result falls through to the default
				// handling.
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		// Reached when no keypress sub exists, or when the sub returned false for a key other than
		// back.
		return super.onKeyDown(keyCode, event);
	}
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
	    if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// Sent with _activity as sender and the key code as the only argument. The result is
			// cast to Boolean.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			// A null result counts as handled, just like true.
			if (res == null || res == true)
                return true;
            }
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Keeps getIntent() pointing at the newest intent.
		this.setIntent(intent);
        // The hook receives the new intent after it has been stored.
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // An instance that was already replaced must not raise pause for the one now in front.
        if (_activity == null || this != mostCurrent)
            return;
        // A message box still open is dismissed before activity_pause is raised.
        Msgbox.dismiss(true);
		// UserClosed is the isFinishing value: true when the activity is closing, false when it
		// only leaves the foreground.
		BA.LogInfo("** Activity (actgameshow) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Cleared so the posted resume message and the layout poll see that no instance is in
        // front.
        mostCurrent = null;
        // When pausing without finishing, the instance is remembered weakly so a later onCreate
        // can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        // The pause hook runs last, after the runtime is already marked paused.
        processBA.runHook("onpause", this, null);
	}
	@Override
	public void onDestroy() {
        super.onDestroy();
		// Cleared on every destroy, so no later onCreate tries to finish an activity that is
		// already gone.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        // The front position is taken back at once, so a posted ResumeMessage and the layout poll
        // recognise this instance.
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Resume is raised on a later handler turn. ResumeMessage drops it if another instance
        	// became current in between.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        // The hook runs after the resume is posted. The resume event itself runs later.
        processBA.runHook("onresume", this, null);
	}
    
     private static class ResumeMessage implements Runnable {
    	 /**
    	  * Held weakly, so a queued message does not keep a destroyed activity alive.
    	  */
    	 private final WeakReference<Activity> activity;
    	 public ResumeMessage(Activity activity) {
    		 this.activity = new WeakReference<Activity>(activity);
    	 }
			public void run() {
                // Read into a local, so both tests use one value of the static field.
                actgameshow current = mostCurrent;
				if (current == null || current != activity.get())
					return;
				// The paused state changes only after the checks pass, so a stale message never
				// touches it.
				processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (actgameshow) Resume **");
                if (current == mostCurrent)
                    processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
			}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	      processBA.onActivityResult(requestCode, resultCode, data);
          // The hook gets only the request and result codes; data goes only to processBA.
          processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		// Raises the globals event, handled by _globals, which replaces every per-instance
		// wrapper.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    @Override
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // The arrays are parallel: permissions[i] is reported with grantResults[i], so each event
        // carries one name and its granted flag.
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
	// Created on first use. Items keep the order they were added in.
	if (menuItems == null)
		menuItems = new ArrayList<B4AMenuItem>();
	menuItems.add(item);
}
@Override
 public boolean onCreateOptionsMenu(Menu menu) {
    super.onCreateOptionsMenu(menu);
	try {
        // The home button is enabled only when an activity_actionbarhomeclick sub exists. A
        // reflection failure is printed and otherwise ignored.
        if (processBA.subExists("activity_actionbarhomeclick")) {
            Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
            		getClass().getMethod("getActionBar").invoke(this), true);
        }
	} catch (Exception e) {
		e.printStackTrace();
	}
    if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
        return true;		
	// Returning false when no items were added keeps the menu from being shown.
	if (menuItems == null)
		return false;
	// Each item becomes one menu entry, with an icon when it has a drawable.
	for (B4AMenuItem bmi : menuItems) {
		MenuItem mi = menu.add(bmi.title);
		if (bmi.drawable != null)
			mi.setIcon(bmi.drawable);
        if (Build.VERSION.SDK_INT >= 11) {
            try {
                // addToBar items ask for a place in the action bar if there is room.
                // setShowAsAction is reached by reflection and only from API 11.
                if (bmi.addToBar) {
			        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
		// Event names are lowercased with BA.cul before the listener joins them with _click.
		mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
	}
	// Returning true makes Android show the menu.
	return true;
}   
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
    // Home is reported as activity_actionbarhomeclick and consumed. Other items fall back to the
    // default handling.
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
    // The hook result is ignored, and true is always returned.
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
}
 private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
	private final String eventName;
	public B4AMenuItemsClickListener(String eventName) {
		this.eventName = eventName;
	}
	public boolean onMenuItemClick(MenuItem item) {
		// The item title is the sender, and the click is always reported as consumed.
		processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
		return true;
	}
}
@Override
	protected void onStart() {
		super.onStart();
        // Start and stop only run their hooks. No B4A event is raised.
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
       // Raised only when the sub exists, with the new focus state as its argument.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Runs activity_keypress for one key code, either later from the handler through run or at
	 * once through runDirectly.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		@Override
		public void run() {
			runDirectly(kc);
		}
		/**
		 * Example: if the sub returns false for back, finish() runs and true is returned. If it
		 * returns false for volume up, false is returned and onKeyDown passes the key to the
		 * default handling.
		 */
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
 * Polls every 5 ms until the root layout has a width, then pins its layout params to the measured
 * size and runs afterFirstLayout exactly once. It stops early if no instance is current.
 */
static class WaitForLayout implements Runnable {
	public void run() {
		// Stops once this create's layout has been handled.
		if (afterFirstLayout)
			return;
		if (mostCurrent == null)
			return;
		
        // There is no limit: the poll repeats every 5 ms for as long as the width stays 0.
        if (mostCurrent.layout.getWidth() == 0) {
			BA.handler.postDelayed(this, 5);
			return;
		}
		// Fixing the layout params to the measured pixels keeps the root at that size afterwards.
		mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
		mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
		afterFirstLayout = true;
		mostCurrent.afterFirstLayout();
	}
}
private void afterFirstLayout() {
    // A poll for an instance that was replaced before its layout finished does nothing.
    if (this != mostCurrent)
		return;
	// activityBA exists only from this point on, and onResume skips its posted resume while it is
	// null.
	activityBA = new BA(this, layout, processBA, "com.torsatec.words", "com.torsatec.words.actgameshow");
	// Stored weakly in the shared process BA, so the runtime can reach this instance's BA without
	// holding it after destroy.
	processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
    // View ids restart from 0 for each new activity instance.
    ViewWrapper.lastId = 0;
    _activity = new ActivityWrapper(activityBA, "activity");
    Msgbox.isDismissing = false;
    // In shell mode the runtime gets SHELL on the first create only, then CREATE with both BAs,
    // the density and this instance. After that _activity is reinitialised for the shell.
    if (BA.isShellModeRuntimeCheck(processBA)) {
		if (isFirst)
			processBA.raiseEvent2(null, true, "SHELL", false);
		processBA.raiseEvent2(null, true, "CREATE", true, "com.torsatec.words.actgameshow", processBA, activityBA, _activity, Common.Density, mostCurrent);
		_activity.reinitializeForShell(activityBA, "activity");
    }
    // The order is process globals, then activity globals, then activity_create. _globals must
    // allocate the wrappers before Activity_Create uses them.
    initializeProcessGlobals();		
    initializeGlobals();
    
    BA.LogInfo("** Activity (actgameshow) Create, isFirst = " + isFirst + " **");
    processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
	// isFirst is true only for the first create in this process.
	isFirst = false;
	// activity_create may start another activity or replace this one. In that case the resume
	// below is skipped.
	if (this != mostCurrent)
		return;
    // Resume is raised directly here because onResume ran while activityBA was null and posted no
    // ResumeMessage.
    processBA.setActivityPaused(false);
    BA.LogInfo("** Activity (actgameshow) Resume **");
    processBA.raiseEvent(null, "activity_resume");
    // invalidateOptionsMenu is called by reflection and only from API 11, so the menu is rebuilt
    // with items added during create.
    if (Build.VERSION.SDK_INT >= 11) {
        try {
            Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
        } catch (Exception e) {
            e.printStackTrace();
        } 
    }
}

/**
 * Returns the class object, not an instance.
 */
public static Class<?> getObject() {
    return actgameshow.class;
}
	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		// Set first, so WaitForLayout and afterFirstLayout accept this instance.
		mostCurrent = this;
        
		// processBA is created once per process and kept static. Later instances reuse it.
		if (processBA == null) {
			// The process BA is tied to the application context rather than to this activity, so
			// it outlives each instance.
			processBA = new BA(this.getApplicationContext(), null, null, "com.torsatec.words", "com.torsatec.words.actgameshow");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        // Density is stored once per process as BALayout's device scale.
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			// An older instance kept by onPause is finished so only one copy stays alive.
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (actgameshow).");
				p.finish();
			}
		}
        // Stays paused until the first layout pass has built the activity.
        processBA.setActivityPaused(true);
        // The create hook runs after the paused flag is set and before any window setup.
        processBA.runHook("oncreate", this, null);
		// requestFeature must come before setContentView, which Android requires for window
		// features.
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	// fullScreen is a constant true, so the window always hides the status bar.
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
		
        // Cleared so nothing reaches the previous instance's activityBA before afterFirstLayout
        // sets the new one.
        processBA.sharedProcessBA.activityBA = null;
		// The new root view has width 0 until it is measured, which is what WaitForLayout waits
		// for.
		layout = new BALayout(this);
		setContentView(layout);
		// Reset so this create's poll is not stopped by the flag left from an earlier create.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout poll is scheduled here only when startFromActivity returns true.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}

/**
 * Order matters: _sqlinit fills _cuword and _curdate, which _boxcreator reads for the clues,
 * letters and coin count.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _background = null;
_background = new anywheresoftware.b4a.objects.LabelWrapper();
_background.Initialize(mostCurrent.activityBA,"");
// The background label starts at 0,0 and is 110% of the screen in both directions. On a 720 x 1280
// screen it is about 792 x 1408, so its right and bottom edges lie off screen.
mostCurrent._activity.AddView((android.view.View)(_background.getObject()),(int) (0),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)*1.1),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)*1.1));
_background.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bg2.png",_background.getWidth(),_background.getHeight()).getObject()));
_sqlinit();
_boxcreator();
return "";
}
/**
 * Re-reads the coins, which may have changed while the game was in the background: the win writes
 * its total from _curdate.
 */
public static String  _activity_resume() throws Exception{
// Reuses the _sql opened by _sqlinit. This sub also runs right after the first create, since
// afterFirstLayout raises activity_resume.
mostCurrent._curdate.setObject(_sql.ExecQuery("SELECT * FROM TbDate"));
mostCurrent._curdate.setPosition((int) (0));
mostCurrent._coinboxbtn.setText(BA.ObjectToCharSequence(mostCurrent._mycod._getpersiandigit(mostCurrent.activityBA,BA.NumberToString(mostCurrent._curdate.GetInt("Coin")))));
return "";
}
public static String  _animbackbtn_animationend() throws Exception{
// Raised when the back button's press animation ends, so the screen closes 200 ms after the tap.
mostCurrent._activity.Finish();
return "";
}
/**
 * Hides every box of the words found so far (tag 2). A word found while another word's animation
 * runs may lose its boxes a little early, never late.
 */
public static String  _animfound_animationend() throws Exception{
int _z = 0;
{
final int step1 = 1;
final int limit1 = (int) (mostCurrent._wordboxans.length-1);
// Scans every box, not only those of the word just found.
for (_z = (int) (0) ; (step1 > 0 && _z <= limit1) || (step1 < 0 && _z >= limit1); _z = ((int)(0 + _z + step1)) ) {
// Tags are boxed integers, so the test compares with equals against 2.
if ((mostCurrent._wordboxans[_z].getTag()).equals((Object)(2))) { 
mostCurrent._wordboxans[_z].setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
 }
};
return "";
}
/**
 * Only starts the press animation. AnimBackBtn_AnimationEnd finishes the activity.
 */
public static String  _backbtn_click() throws Exception{
anywheresoftware.b4a.objects.AnimationWrapper _anim = null;
anywheresoftware.b4a.objects.LabelWrapper _lb = null;
_lb = new anywheresoftware.b4a.objects.LabelWrapper();
_lb.setObject((android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_anim = new anywheresoftware.b4a.objects.AnimationWrapper();
// Grows the pressed label from 80% to 110% about its centre. The AnimBackBtn prefix routes the end
// of the animation to _animbackbtn_animationend.
_anim.InitializeScaleCenter(mostCurrent.activityBA,"AnimBackBtn",(float) (0.8),(float) (0.8),(float) (1.1),(float) (1.1),(android.view.View)(_lb.getObject()));
_anim.setRepeatCount((int) (0));
_anim.setDuration((long) (200));
_anim.Start((android.view.View)(_lb.getObject()));
return "";
}
/**
 * Builds the play area from _cuword and _curdate, which _sqlinit must have filled: back and coin
 * boxes, the answer line, the clue lines and the letter boxes.
 */
public static String  _boxcreator() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lb = null;
anywheresoftware.b4a.objects.LabelWrapper _lbback = null;
anywheresoftware.b4a.objects.collections.List _wordtmp = null;
int _r = 0;
int _y = 0;
int _x = 0;
int _x1 = 0;
float _textsize = 0f;
int _cl = 0;
int _wl = 0;
int _u = 0;
int[] _index = null;
_lbback = new anywheresoftware.b4a.objects.LabelWrapper();
_lbback.Initialize(mostCurrent.activityBA,"BackBtn");
// The back button is a square 13% of the width on a side, 3% from the left, with its bottom 3% of
// the width above the screen bottom. On a 720 x 1280 screen its top is about 1280 - 94 - 22 =
// 1164.
mostCurrent._activity.AddView((android.view.View)(_lbback.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (13),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (13),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (13),mostCurrent.activityBA));
_lbback.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"backbtn.png",_lbback.getWidth(),_lbback.getHeight()).getObject()));
mostCurrent._coinboxbtn.Initialize(mostCurrent.activityBA,"CoinBoxBtn");
// The coin box is 2.2363 times as wide as its 13% height and ends 4% of the width before the right
// edge. On a 720 px screen it is about 209 x 94 px at x 482.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._coinboxbtn.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (13),mostCurrent.activityBA)*2.2363-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (13),mostCurrent.activityBA)*2.2363),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (13),mostCurrent.activityBA));
mostCurrent._coinboxbtn.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"coinbox.png",mostCurrent._coinboxbtn.getWidth(),mostCurrent._coinboxbtn.getHeight()).getObject()));
// The count shown is _curdate's Coin, which is why _sqlinit must run first.
mostCurrent._coinboxbtn.setText(BA.ObjectToCharSequence(mostCurrent._mycod._getpersiandigit(mostCurrent.activityBA,BA.NumberToString(mostCurrent._curdate.GetInt("Coin")))));
mostCurrent._mycod._setlabel(mostCurrent.activityBA,mostCurrent._coinboxbtn,anywheresoftware.b4a.keywords.Common.Gravity.CENTER,(anywheresoftware.b4a.keywords.constants.TypefaceWrapper)(mostCurrent._mycod._tfontbold(mostCurrent.activityBA)),(float) (mostCurrent._mycod._getsize(mostCurrent.activityBA)*1.4),(int) (0xfffdbf40));
// A left padding of a third of the width keeps the count clear of the coin picture.
mostCurrent._coinboxbtn.setPadding(new int[]{(int) (mostCurrent._coinboxbtn.getWidth()/(double)3),(int) (0),(int) (0),(int) (0)});
mostCurrent._wordans.Initialize(mostCurrent.activityBA,"WordAns");
// The answer line is centred and is 50% of the width on tablets and 70% on phones, with a height
// of width / 4.4776. On a 720 px phone it is about 504 x 112 at x 108, set 6% of the width below
// the value mycod._getbotoom gives for the coin box.
if (mostCurrent._mycod._istablet(mostCurrent.activityBA)) { 
mostCurrent._activity.AddView((android.view.View)(mostCurrent._wordans.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA)/(double)2),(int) (mostCurrent._mycod._getbotoom(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._coinboxbtn.getObject())))+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA)/(double)4.4776));
 }else {
mostCurrent._activity.AddView((android.view.View)(mostCurrent._wordans.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (70),mostCurrent.activityBA)/(double)2),(int) (mostCurrent._mycod._getbotoom(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._coinboxbtn.getObject())))+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (70),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (70),mostCurrent.activityBA)/(double)4.4776));
 };
mostCurrent._wordans.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"wordans.png",mostCurrent._wordans.getWidth(),mostCurrent._wordans.getHeight()).getObject()));
mostCurrent._mycod._setlabel(mostCurrent.activityBA,mostCurrent._wordans,anywheresoftware.b4a.keywords.Common.Gravity.CENTER,(anywheresoftware.b4a.keywords.constants.TypefaceWrapper)(mostCurrent._mycod._tfontbold(mostCurrent.activityBA)),(float) (mostCurrent._mycod._getsize(mostCurrent.activityBA)*1.1),anywheresoftware.b4a.keywords.Common.Colors.White);
_lb = new anywheresoftware.b4a.objects.LabelWrapper();
_lb.Initialize(mostCurrent.activityBA,"WordAnsRemove");
// The clear button is a square of the answer line's height less 3% of the width, placed 1.5% below
// the line's top. Its left edge is half the line's height before the value mycod._getright gives
// for the line, so it straddles that end of the line.
mostCurrent._activity.AddView((android.view.View)(_lb.getObject()),(int) (mostCurrent._mycod._getright(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._wordans.getObject())))-mostCurrent._wordans.getHeight()/(double)2),(int) (mostCurrent._wordans.getTop()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1.5),mostCurrent.activityBA)),(int) (mostCurrent._wordans.getHeight()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA)),(int) (mostCurrent._wordans.getHeight()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA)));
_lb.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"xbtn.png",_lb.getWidth(),_lb.getHeight()).getObject()));
// The panel height comes from the phone width, so tablets get a narrower panel of the same height.
_cl = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA));
// _wl is taken from the 90% width before the tablet override. On a 720 px screen 648 / 1.4787 is
// about 438 px.
_wl = (int) (_cl/(double)1.4787);
if (mostCurrent._mycod._istablet(mostCurrent.activityBA)) { 
// On tablets only the panel width drops, to 80%.
_cl = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA));
 };
_lb = new anywheresoftware.b4a.objects.LabelWrapper();
_lb.Initialize(mostCurrent.activityBA,"");
// The clue panel sits 2% of the width above the back button.
mostCurrent._activity.AddView((android.view.View)(_lb.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA)-_cl/(double)2),(int) (_lbback.getTop()-_wl-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)),(int) (_cl),(int) (_wl));
_lb.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"helpword.png",_lb.getWidth(),_lb.getHeight()).getObject()));
// One clue label per TbTime row, in query order.
mostCurrent._questionsub = new anywheresoftware.b4a.objects.LabelWrapper[mostCurrent._cuword.getRowCount()];
// The first clue starts 13% of the width below the panel's top, at its left edge.
_y = (int) (_lb.getTop()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (13),mostCurrent.activityBA));
_x = _lb.getLeft();
_wordtmp = new anywheresoftware.b4a.objects.collections.List();
_wordtmp.Initialize();
{
final int step1 = 1;
final int limit1 = (int) (mostCurrent._cuword.getRowCount()-1);
for (_r = (int) (0) ; (step1 > 0 && _r <= limit1) || (step1 < 0 && _r >= limit1); _r = ((int)(0 + _r + step1)) ) {
mostCurrent._cuword.setPosition(_r);
mostCurrent._questionsub[_r] = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._questionsub[_r].Initialize(mostCurrent.activityBA,"");
// Each clue is 10% of the width narrower than the panel and _wl / 5.5 high, about 576 x 79 px on a
// 720 px phone.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._questionsub[_r].getObject()),_x,_y,(int) (_cl-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA)),(int) (_wl/(double)5.5));
mostCurrent._mycod._setlabel(mostCurrent.activityBA,mostCurrent._questionsub[_r],anywheresoftware.b4a.keywords.Common.Gravity.RIGHT,(anywheresoftware.b4a.keywords.constants.TypefaceWrapper)(mostCurrent._mycod._tfontbold(mostCurrent.activityBA)),(float) (mostCurrent._mycod._getsize(mostCurrent.activityBA)*1.1),(int) (0xffb6632a));
// The text is the 1-based number, the Question column and fa's length with fixed text around it,
// all passed through mycod._getpersiandigit. length() counts UTF-16 units.
mostCurrent._questionsub[_r].setText(BA.ObjectToCharSequence(mostCurrent._mycod._getpersiandigit(mostCurrent.activityBA,BA.NumberToString(_r+1)+". "+mostCurrent._cuword.GetString("Question")+" ( "+BA.NumberToString(mostCurrent._cuword.GetString("fa").length())+" \u062d\u0631\u0641 )")));
// tag 0: not answered yet, 2: answered
mostCurrent._questionsub[_r].setTag((Object)(0));
// The next clue goes directly below this one, with no gap.
_y = (int) (_y+mostCurrent._questionsub[_r].getHeight());
{
final int step2 = 1;
final int limit2 = (int) (mostCurrent._cuword.GetString("fa").length()-1);
for (_u = (int) (0) ; (step2 > 0 && _u <= limit2) || (step2 < 0 && _u >= limit2); _u = ((int)(0 + _u + step2)) ) {
// Each character of fa becomes one entry, so _wordtmp ends with every letter of every word in row
// order. Words of 3 and 4 letters give 7 entries and so 7 boxes.
_wordtmp.Add((Object)(mostCurrent._cuword.GetString("fa").substring(_u,(int) (_u+1))));
 }
};
 }
};
// The boxes start 5% of the width below the value mycod._getbotoom gives for the answer line.
_y = (int) (mostCurrent._mycod._getbotoom(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._wordans.getObject())))+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA));
// box size: free height between the answer line and the clue panel, split over rows of five, at
// most 12% of the width
_cl = (int) ((_lb.getTop()-_y-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA))/(double)anywheresoftware.b4a.keywords.Common.Ceil(_wordtmp.getSize()/(double)5));
// Example: with 478 px free and 12 letters, Ceil(12 / 5) = 3 rows gives 159 px per box. That is
// then capped at 12% of a 720 px width, about 86.
if (_cl>anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (12),mostCurrent.activityBA)) { 
_cl = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (12),mostCurrent.activityBA));
 };
// Decoded at the final box size, after the cap.
mostCurrent._bitmapunselect = anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"wordboxun.png",_cl,_cl);
mostCurrent._bitmapselect = anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"wordbox.png",_cl,_cl);
// A full row is five boxes and four 2% gaps, centred. With 86 px boxes and 14 px gaps the row is
// 486 px wide and starts at 360 - 243 = 117 on a 720 px screen.
_x1 = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA)-((5*_cl)+4*anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA))/(double)2);
_textsize = (float) (mostCurrent._mycod._getsize(mostCurrent.activityBA)*1.3);
// More than four rows, that is more than 20 letters, get the smaller text size.
if (anywheresoftware.b4a.keywords.Common.Ceil(_wordtmp.getSize()/(double)5)>4) { 
_textsize = (float) (mostCurrent._mycod._getsize(mostCurrent.activityBA)*1.1);
 };
// shuffle the letter order over the boxes
_index = new int[_wordtmp.getSize()];
{
final int step3 = 1;
final int limit3 = (int) (_wordtmp.getSize()-1);
for (_r = (int) (0) ; (step3 > 0 && _r <= limit3) || (step3 < 0 && _r >= limit3); _r = ((int)(0 + _r + step3)) ) {
// _index starts as 0, 1, 2, … and is then handed to mycod._shufflearray. Box r-1 shows the letter
// at _index[r-1].
_index[_r] = _r;
 }
};
mostCurrent._mycod._shufflearray(mostCurrent.activityBA,_index);
mostCurrent._wordboxans = new anywheresoftware.b4a.objects.LabelWrapper[_wordtmp.getSize()];
{
final int step4 = 1;
final int limit4 = _wordtmp.getSize();
// Rows of five, each centred as a full row would be.
for (_r = (int) (1) ; (step4 > 0 && _r <= limit4) || (step4 < 0 && _r >= limit4); _r = ((int)(0 + _r + step4)) ) {
mostCurrent._wordboxans[_r-1] = new anywheresoftware.b4a.objects.LabelWrapper();
// Every box raises WordBoxAns_Click, and that sub reads the tapped box from Sender.
mostCurrent._wordboxans[_r-1].Initialize(mostCurrent.activityBA,"WordBoxAns");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._wordboxans[_r-1].getObject()),_x1,_y,_cl,_cl);
mostCurrent._wordboxans[_r-1].SetBackgroundImageNew(mostCurrent._bitmapunselect.getObject());
mostCurrent._mycod._setlabel(mostCurrent.activityBA,mostCurrent._wordboxans[_r-1],anywheresoftware.b4a.keywords.Common.Gravity.CENTER,(anywheresoftware.b4a.keywords.constants.TypefaceWrapper)(mostCurrent._mycod._tfontbold(mostCurrent.activityBA)),_textsize,anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._wordboxans[_r-1].setText(BA.ObjectToCharSequence(_wordtmp.Get(_index[_r-1])));
// tag 0: free, 1: in the answer line, 2: used by a found word
mostCurrent._wordboxans[_r-1].setTag((Object)(0));
// After the fifth box the next row starts 1% of the width lower. Otherwise x moves on by one box
// and a 2% gap.
if (_r%5==0) { 
_y = (int) (_y+_cl+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA));
_x1 = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA)-((5*_cl)+4*anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA))/(double)2);
 }else {
_x1 = (int) (_x1+_cl+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA));
 };
 }
};
return "";
}
public static String  _globals() throws Exception{
// _globals runs before activity_create on every create, so each instance starts with fresh
// wrappers.
mostCurrent._cuword = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
mostCurrent._curdate = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
mostCurrent._coinboxbtn = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._wordans = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._wordboxtext = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._wordboxtext.Initialize();
// Zero-length arrays make the loops over boxes and clues run zero times until _boxcreator fills
// them.
mostCurrent._wordboxans = new anywheresoftware.b4a.objects.LabelWrapper[(int) (0)];
mostCurrent._bitmapselect = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._bitmapunselect = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._questionsub = new anywheresoftware.b4a.objects.LabelWrapper[(int) (0)];
return "";
}
public static String  _process_globals() throws Exception{
// The single static SQL object, which _sqlinit opens on the database file.
_sql = new anywheresoftware.b4a.sql.SQL();
return "";
}
/**
 * _cuword holds every row of the current level, one per word, and _curdate the first row of
 * TbDate.
 */
public static String  _sqlinit() throws Exception{
// The file is the one named by mycod._get_dbname in the internal directory.
_sql.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._mycod._get_dbname(mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.False);
// The level number from mycod._getlevelsub is joined into the query text. Position 0 is then read,
// so the level must have at least one row.
mostCurrent._cuword.setObject(_sql.ExecQuery("SELECT * FROM TbTime WHERE Level="+mostCurrent._mycod._getlevelsub(mostCurrent.activityBA)));
mostCurrent._cuword.setPosition((int) (0));
mostCurrent._curdate.setObject(_sql.ExecQuery("SELECT * FROM TbDate"));
mostCurrent._curdate.setPosition((int) (0));
return "";
}
/**
 * Only closes the screen. _winwon has already stored the next level.
 */
public static String  _winnextlevel_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * Shows the win panel and pays coins if the next level is still closed. It then marks the next
 * level completed, makes it the current level and refreshes the coin count.
 */
public static String  _winwon() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _panmessage = null;
anywheresoftware.b4a.objects.LabelWrapper _lb = null;
anywheresoftware.b4a.objects.LabelWrapper _lbcoin = null;
anywheresoftware.b4a.objects.LabelWrapper _lb2 = null;
anywheresoftware.b4a.objects.AnimationWrapper _anim = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _cu = null;
anywheresoftware.b4a.objects.collections.List _args = null;
int _next = 0;
// The level text is parsed as a double and 1 is added, so "7" gives 8.
_next = (int) (Double.parseDouble(mostCurrent._mycod._getlevelsub(mostCurrent.activityBA))+1);
_panmessage = new anywheresoftware.b4a.objects.PanelWrapper();
_panmessage.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView((android.view.View)(_panmessage.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
// A full-screen panel, black at alpha 180 of 255, darkens the board behind the message.
_panmessage.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (180),(int) (0),(int) (0),(int) (0)));
_lb = new anywheresoftware.b4a.objects.LabelWrapper();
_lb.Initialize(mostCurrent.activityBA,"");
// The win image is centred, 60% of the width wide, with a height of width / 1.0087 and its bottom
// at 60% of the height. On a 720 x 1280 screen it is about 432 x 428 with its top near 340.
_panmessage.AddView((android.view.View)(_lb.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (60),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (60),mostCurrent.activityBA)/(double)1.0087),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (60),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (60),mostCurrent.activityBA)/(double)1.0087));
_lb.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"win.png",_lb.getWidth(),_lb.getHeight()).getObject()));
_lbcoin = new anywheresoftware.b4a.objects.LabelWrapper();
_lbcoin.Initialize(mostCurrent.activityBA,"");
// The coin badge is 26% of the width wide and width / 2.7222 high, set around the middle of the
// win image. On a 720 x 1280 screen it is about 187 x 69 at 262, 483.
_panmessage.AddView((android.view.View)(_lbcoin.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (26),mostCurrent.activityBA)/(double)2.7222-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA)),(int) (_lb.getTop()+_lb.getHeight()/(double)2-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (26),mostCurrent.activityBA)/(double)2.7222/(double)2-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (26),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (26),mostCurrent.activityBA)/(double)2.7222));
// Coins only while the next level is still closed, so a level won again gives none.
_cu = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cu.setObject(_sql.ExecQuery("Select * from TbTime where Com = 0 and  Level ="+BA.NumberToString(_next)));
if (_cu.getRowCount()>0) { 
_lbcoin.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"wincoin.png",_lbcoin.getWidth(),_lbcoin.getHeight()).getObject()));
_anim = new anywheresoftware.b4a.objects.AnimationWrapper();
// The badge slides horizontally by the value mycod._getright gives for it, and up by its own top,
// over 200 ms.
_anim.InitializeTranslate(mostCurrent.activityBA,"",(float) (0),(float) (0),(float) (mostCurrent._mycod._getright(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_lbcoin.getObject())))),(float) (-_lbcoin.getTop()));
_anim.setRepeatCount((int) (0));
_anim.setDuration((long) (200));
_anim.Start((android.view.View)(_lbcoin.getObject()));
// The new total is _curdate's Coin plus 5, written as a fixed value to every TbDate row. With 40
// coins it stores 45, so _curdate must hold the current count when this runs.
_sql.ExecNonQuery("Update TbDate set Coin ="+BA.NumberToString((mostCurrent._curdate.GetInt("Coin")+5)));
 }else {
_lbcoin.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"wincoinrep.png",_lbcoin.getWidth(),_lbcoin.getHeight()).getObject()));
 };
_lb2 = new anywheresoftware.b4a.objects.LabelWrapper();
_lb2.Initialize(mostCurrent.activityBA,"WinNextLevel");
// The next-level button covers the bottom 22% of the width of the win image, across the image's
// full width. A tap on it runs _winnextlevel_click.
_panmessage.AddView((android.view.View)(_lb2.getObject()),_lb.getLeft(),(int) (mostCurrent._mycod._getbotoom(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_lb.getObject())))-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (22),mostCurrent.activityBA)),_lb.getWidth(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (22),mostCurrent.activityBA));
_args = new anywheresoftware.b4a.objects.collections.List();
_args.Initialize();
_args.Add((Object)(_next));
// Runs on every win. Winning this level again therefore finds no Com = 0 row for the next level
// and shows wincoinrep.png without paying.
_sql.ExecNonQuery2("Update TbTime set Com = 1 where Level = ?",_args);
// The next level is stored through mycod._setlevelsub and mycod._setbackactgameshow.
mostCurrent._mycod._setlevelsub(mostCurrent.activityBA,BA.NumberToString(_next));
mostCurrent._mycod._setbackactgameshow(mostCurrent.activityBA,_next);
// Queried again so the coin label, and any later win, use the total just written.
mostCurrent._curdate.setObject(_sql.ExecQuery("SELECT * FROM TbDate"));
mostCurrent._curdate.setPosition((int) (0));
mostCurrent._coinboxbtn.setText(BA.ObjectToCharSequence(mostCurrent._mycod._getpersiandigit(mostCurrent.activityBA,BA.NumberToString(mostCurrent._curdate.GetInt("Coin")))));
return "";
}
/**
 * Deselects every box picked since the last clear and empties the answer line.
 */
public static String  _wordansremove_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lb = null;
int _i = 0;
{
final int step1 = 1;
final int limit1 = (int) (mostCurrent._wordboxtext.getSize()-1);
// Only boxes in _wordboxtext are reset. Boxes of found words left the list when their word
// matched, so they keep tag 2.
for (_i = (int) (0) ; (step1 > 0 && _i <= limit1) || (step1 < 0 && _i >= limit1); _i = ((int)(0 + _i + step1)) ) {
_lb = new anywheresoftware.b4a.objects.LabelWrapper();
_lb.setObject((android.widget.TextView)(mostCurrent._wordboxtext.Get(_i)));
_lb.SetBackgroundImageNew(mostCurrent._bitmapunselect.getObject());
_lb.setTag((Object)(0));
 }
};
mostCurrent._wordboxtext.Clear();
mostCurrent._wordans.setText(BA.ObjectToCharSequence(""));
return "";
}
/**
 * Runs on every box tap and checks the answer line against every word after each letter.
 */
public static String  _wordboxans_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lb = null;
anywheresoftware.b4a.objects.LabelWrapper _lbused = null;
anywheresoftware.b4a.objects.AnimationWrapper _anim = null;
int _k = 0;
int _l = 0;
boolean _check = false;
_lb = new anywheresoftware.b4a.objects.LabelWrapper();
_lb.setObject((android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
// Boxes tagged 1 (already in the answer line) or 2 (used) ignore taps.
if ((_lb.getTag()).equals((Object)(0))==anywheresoftware.b4a.keywords.Common.False) { 
return "";
 };
_lb.SetBackgroundImageNew(mostCurrent._bitmapselect.getObject());
_lb.setTag((Object)(1));
// The view itself is stored, so _wordansremove_click and the find loop can reach it later.
mostCurrent._wordboxtext.Add((Object)(_lb.getObject()));
// Letters are only ever appended. A wrong sequence stays until the clear button empties the line.
mostCurrent._wordans.setText(BA.ObjectToCharSequence(mostCurrent._wordans.getText()+_lb.getText()));
{
final int step1 = 1;
final int limit1 = (int) (mostCurrent._cuword.getRowCount()-1);
for (_k = (int) (0) ; (step1 > 0 && _k <= limit1) || (step1 < 0 && _k >= limit1); _k = ((int)(0 + _k + step1)) ) {
mostCurrent._cuword.setPosition(_k);
// Only a whole, exact match counts, so the same letters in another order never match. A word whose
// clue is already tagged 2 is skipped, so duplicate words are found one row at a time.
if (mostCurrent._cuword.GetString("fa").equals(mostCurrent._wordans.getText()) && (mostCurrent._questionsub[_k].getTag()).equals((Object)(0))) { 
{
final int step2 = 1;
final int limit2 = (int) (mostCurrent._wordboxtext.getSize()-1);
for (_l = (int) (0) ; (step2 > 0 && _l <= limit2) || (step2 < 0 && _l >= limit2); _l = ((int)(0 + _l + step2)) ) {
_lbused = new anywheresoftware.b4a.objects.LabelWrapper();
_lbused.setObject((android.widget.TextView)(mostCurrent._wordboxtext.Get(_l)));
// Tag 2 is set at once, so the boxes refuse taps until _animfound_animationend hides them.
_lbused.setTag((Object)(2));
_anim = new anywheresoftware.b4a.objects.AnimationWrapper();
// Each used box gets its own 200 ms scale animation under the AnimFound prefix.
_anim.InitializeScaleCenter(mostCurrent.activityBA,"AnimFound",(float) (0.8),(float) (0.8),(float) (1.1),(float) (1.1),(android.view.View)(_lbused.getObject()));
_anim.setRepeatCount((int) (0));
_anim.setDuration((long) (200));
_anim.Start((android.view.View)(_lbused.getObject()));
 }
};
// The answer state is cleared for the next word.
mostCurrent._wordboxtext.Clear();
mostCurrent._wordans.setText(BA.ObjectToCharSequence(""));
mostCurrent._questionsub[_k].setTextColor((int) (0xff3b3934));
// A fixed suffix is appended to the clue text.
mostCurrent._questionsub[_k].setText(BA.ObjectToCharSequence(mostCurrent._questionsub[_k].getText()+" \u2714\ufe0f"));
mostCurrent._questionsub[_k].setTag((Object)(2));
_check = anywheresoftware.b4a.keywords.Common.False;
{
final int step3 = 1;
final int limit3 = (int) (mostCurrent._questionsub.length-1);
// Any clue still tagged 0 sets _check, so _winwon runs only when every word has been found.
for (_l = (int) (0) ; (step3 > 0 && _l <= limit3) || (step3 < 0 && _l >= limit3); _l = ((int)(0 + _l + step3)) ) {
if ((mostCurrent._questionsub[_l].getTag()).equals((Object)(0))) { 
_check = anywheresoftware.b4a.keywords.Common.True;
 };
 }
};
if (_check==anywheresoftware.b4a.keywords.Common.False) { 
_winwon();
 };
// Returns right after the first match, so one tap completes at most one word.
return "";
 };
 }
};
// With no match, the letters stay selected in the answer line.
return "";
}
}
