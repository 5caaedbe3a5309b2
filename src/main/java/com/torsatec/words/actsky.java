/*
 * Runs a level-selection screen whose Android lifecycle callbacks are forwarded into a BA event
 * runtime, which then calls the static underscore-prefixed handlers further down. onCreate
 * installs a BALayout, and WaitForLayout polls until that layout has a size; afterFirstLayout then
 * builds the per-instance BA, allocates globals and raises activity_create and activity_resume.
 * Create opens the database and loads the level cursor, builds the back button, title, coin box
 * and ad views, and sets up a horizontal recycler whose pages each show 20 level labels bound from
 * that cursor. Static state (mostCurrent, processBA, _sql, _levelmods) is shared by every handler,
 * and _levelmods (1, 2 or 3) chooses both the table queried and the game activity opened after a
 * level is tapped.
 */
package com.torsatec.words;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.WindowManager;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.sql.SQL;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class actsky extends AppCompatActivity implements B4AActivity{
	/**
	 * Instance that is currently between resume and pause. It is set in onCreate and onResume and
	 * cleared in onPause, and every static handler reaches its views through it, so those handlers
	 * expect it to be non-null.
	 */
	public static actsky mostCurrent;
	/**
	 * Reset to false by each onCreate and set to true by WaitForLayout once the layout has a size,
	 * so afterFirstLayout runs at most once per created instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first afterFirstLayout in the process completes. It is passed to
	 * activity_create as the first-time flag and gates the SHELL event.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide BA built by the first onCreate from the application context, so it outlives
	 * individual activity instances and is reused by later ones.
	 */
	public static BA processBA;
    /**
     * Per-instance BA that stays null until afterFirstLayout creates it; onResume checks for that
     * null to tell that creation is still waiting on layout.
     */
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that paused without finishing; the next onCreate finishes it
     * so that two instances are never left alive at once.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Cached result of looking up activity_keypress: null means not checked yet, and after the
     * first key press the cached Boolean is reused for this instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;

	@Override
    public void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        mostCurrent = this;
		
        // Only the first creation in the process builds processBA and loads its handler table;
        // later instances reuse it and go to the else branch instead.
        if (processBA == null) {
		    processBA = new BA(this.getApplicationContext(), null, null, "com.torsatec.words", "com.torsatec.words.actsky");
            processBA.loadHtSubs(this.getClass());
            // The screen density is handed to BALayout so that later layout sizes scale to this
            // device.
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			// The reference is weak, so the earlier instance may already have been collected; it
			// is finished only if it still exists and is not this same object.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (actsky).");
				p.finish();
			}
		}
        // The runtime stays marked as paused until afterFirstLayout unpauses it, which happens
        // right after activity_create has been raised.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // fullScreen is a constant true, so the full-screen window flag is set on every creation.
        if (fullScreen) {
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
		
        
        
        // Clears the weak activity BA held by the shared process BA, so it no longer refers to an
        // earlier instance before afterFirstLayout installs this one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset so that WaitForLayout acts on this new layout even if an earlier instance had
		// already finished its layout pass.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // wl is also passed to startFromActivity, and the 5 ms post is made only when that call
        // returns true.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls on BA.handler every 5 ms until the current layout reports a nonzero width, then pins
	 * the layout params to the measured size and calls afterFirstLayout once.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			// Stops if layout has already been handled or if no instance is current, for example
			// after onPause cleared mostCurrent before the poll ran.
			if (afterFirstLayout || mostCurrent == null)
				return;
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
			// Copies the measured height and width into the layout params, so later
			// percentage-based sizes are computed against fixed dimensions.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // A poll that fires after a newer instance has become current is ignored, so only the live
        // instance builds its BA.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.torsatec.words", "com.torsatec.words.actsky");
        // Publishes this instance's BA through a weak reference held by the shared process BA,
        // replacing the null that was set in onCreate.
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts view ids from zero for the views this instance is about to create.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			// In shell mode, SHELL is raised only for the first instance, while CREATE is raised
			// for every instance before the wrapper is reinitialized.
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.torsatec.words.actsky", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals run before instance globals, and both run before activity_create,
        // because the create handler uses the view wrappers that _globals allocates.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (actsky) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared only after the first create event, so every later instance receives false.
		isFirst = false;
		// If this instance paused, or another one became current, while activity_create ran, the
		// resume steps below are skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (actsky) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and above the options menu is invalidated through reflection, so any items
        // added during create get rebuilt; a failure is only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
    /**
     * Lazily creates the list and appends to it, keeping duplicates; onCreateOptionsMenu later
     * turns each item into a real menu entry.
     */
    public void addMenuItem(B4AMenuItem item) {
    	if (menuItems == null)
    		menuItems = new ArrayList<B4AMenuItem>();
    	menuItems.add(item);
    }
	@Override
	 public boolean onCreateOptionsMenu(android.view.Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            // The action-bar home button is enabled only when a handler for its click exists; it
            // is reached through reflection, and any failure is printed and ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", Boolean.TYPE)
                    .invoke(getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true takes over menu building entirely, so the items below are not
        // added.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
    	// Returning false when no items were ever added tells the platform there is no menu to
    	// show.
    	if (menuItems == null)
    		return false;
    	for (final B4AMenuItem bmi : menuItems) {
    		android.view.MenuItem mi = menu.add(bmi.title);
            if (bmi.drawable != null) {
                mi.setIcon(bmi.drawable);
			}
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    // Only items flagged addToBar are shown in the action bar, and only when there
                    // is room for them.
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", Integer.TYPE).invoke(mi,
				            android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
	        // The event name is lowercased with BA.cul before being stored; for example an item
	        // named mnuHelp raises mnuhelp_click.
	        mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
    	}
        
    	return true;
    }   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // A press on the home button is raised as activity_actionbarhomeclick and consumed; every
    // other item goes to the default handling.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    // The hook's result is ignored, and the method always returns true so the menu can be shown.
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // Raised only when a handler exists, and passes the new focus state as its single argument.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
}
	/**
	 * Forwards a menu item click to the runtime under the lowercased event name followed by
	 * _click.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			// The item's title is passed as the sender, and the click always counts as handled.
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Returns this activity's class; elsewhere in this file, other modules' getObject() results
     * are passed to StartActivity in the same way.
     */
    public static Class<?> getObject() {
		return actsky.class;
	}
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A hook returning true consumes the key before any activity_keypress handling.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            // On API 18 and above the back key is consumed at once and its handler is posted to
            // run after onKeyDown returns; the handler may still finish the activity then.
            if (keyCode == KeyEvent.KEYCODE_BACK &&
                android.os.Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.keyCode = keyCode;
                BA.handler.post(hk);
                return true;
            }
            else {
                // Other keys run the handler synchronously, and fall through to the default
                // handling only if it returns false.
                boolean res = new HandleKeyDelayed().runDirectly(keyCode);
                if (res)
                    return true;
            }
		}
		return super.onKeyDown(keyCode, event);
	}
    /**
     * Raises activity_keypress with the key code, either directly or after being posted to
     * BA.handler when keyCode was set first.
     */
    private class HandleKeyDelayed implements Runnable {
        int keyCode;
        public void run() {
            runDirectly(keyCode);
        }
        public boolean runDirectly(int keyCode) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            // A null result counts the same as true, so the key is consumed. If the handler
            // returns false for the back key, the activity is finished; for example back returning
            // false leads to finish() and a true result.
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
	@Override
	 public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Works like onKeyDown without the back-key special case: a null or true result from
        // activity_keyup consumes the key.
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Replaces the stored intent, so later getIntent calls return the newest one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // If _activity is still null, afterFirstLayout has not run yet, so there is no pause event
        // to raise.
        if (_activity == null)
            return;
        // An instance that is no longer current does not raise pause, so the live instance's state
        // is left alone.
        if (this != mostCurrent)
			return;
		// Dismisses any open message box before the pause event runs.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        // The UserClosed value reported is isFinishing(), which is true when the activity is being
        // finished rather than only being backgrounded.
        BA.LogInfo("** Activity (actsky) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Clearing mostCurrent makes any pending WaitForLayout poll or ResumeMessage return
        // without acting.
        mostCurrent = null;

        // Only an instance that is not finishing is remembered, so that a later onCreate can
        // finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}
    
	@Override
	public void onDestroy() {
        super.onDestroy();
		// Any destroyed instance clears the shared reference, even if the reference points to a
		// different instance.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// activity_resume is posted rather than raised directly, so it runs after onResume
        	// returns, and only if this instance is still current by then.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the resuming activity weakly and checks that it is still mostCurrent before unpausing
     * the runtime and raising activity_resume.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (actsky) Resume **");
		    if (mostCurrent != null)
		        processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result goes to processBA first; the hook then gets only the request and result
        // codes, without the intent.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    /**
     * Raising globals calls _globals, which gives this instance fresh view wrappers.
     */
    private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }

public void onRequestPermissionsResult(int requestCode,
    String permissions[], int[] grantResults) {
    // The loop walks permissions by index, so grantResults is expected to be at least as long. For
    // example, permissions {A, B} with results {GRANTED, DENIED} raise (A, true) and then (B,
    // false).
    for (int i = 0;i < permissions.length;i++) {
        Object[] o;
        // One event is raised per permission.
        if (grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED)
            o = new Object[] {permissions[i], true};
        else
            o = new Object[] {permissions[i], false};
        processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
            
    }
        

}

/**
 * Calls initializeProcessGlobals on the package's main class through reflection; any failure, such
 * as a missing class or method, is rethrown wrapped in a RuntimeException.
 */
public static void initializeProcessGlobals() {
    try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            
    } catch (Exception e) {
        throw new RuntimeException(e);
    }
}

public Common __c = null;
/**
 * Shared database handle that is reinitialized before each block of queries in this file.
 */
public static SQL _sql = null;
/**
 * Mode read from mycod in activity_create. Values 1, 2 and 3 select the table queried and the game
 * activity started; any other value matches no branch.
 */
public static int _levelmods = 0;
/**
 * Id returned by SoundPool for comword.mp3, and played when an open level is tapped.
 */
public static int _shotsoundid = 0;
public anywheresoftware.b4a.objects.LabelWrapper _abr1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _abr2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _abr3 = null;
public anywheresoftware.b4a.objects.LabelWrapper _abr4 = null;
public anywheresoftware.b4a.objects.LabelWrapper _abr5 = null;
public anywheresoftware.b4a.objects.LabelWrapper _sun = null;
public anywheresoftware.b4a.objects.PanelWrapper _panselectbox = null;
public anywheresoftware.b4a.objects.LabelWrapper _selectlevelbox = null;
/**
 * Cursor over TbDate positioned at row 0, whose Coin column supplies the coin box text.
 */
public anywheresoftware.b4a.sql.SQL.CursorWrapper _curdate = null;
/**
 * Level cursor: its row count sets the page count, decides which labels are shown, and bounds the
 * level animation on resume.
 */
public anywheresoftware.b4a.sql.SQL.CursorWrapper _culevel = null;
public anywheresoftware.b4a.objects.LabelWrapper _coinboxbtn = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbfree = null;
/**
 * Labels indexed by level number. _globals gives it 40 entries, the title animation end resizes it
 * to row count plus 4, and binding stores each shown level's label at its level index.
 */
public anywheresoftware.b4a.objects.LabelWrapper[] _leveltmp = null;
public de.amberhome.viewpager.AHViewPager _vp = null;
public de.amberhome.viewpager.AHPageContainer _continer = null;
public anywheresoftware.b4a.objects.PanelWrapper _p = null;
public anywheresoftware.b4a.objects.LabelWrapper[] _point = null;
public wir.hitex.recycler.Hitex_RecyclerViewPager _recycle_box = null;
/**
 * Two box images sized in activity_create: index 0 is drawn for locked levels and index 1 for open
 * ones.
 */
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[] _bitmapbox = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[] _bitmappoint = null;
public anywheresoftware.b4a.objects.HorizontalScrollViewWrapper _sc = null;
public anywheresoftware.b4a.objects.PanelWrapper _padad = null;
public ir.PN.SmallBang.PNSmallBang _pn = null;
public anywheresoftware.b4a.audio.SoundPoolWrapper _sounds = null;
public anywheresoftware.b4a.admobwrapper.AdViewWrapper _adview1 = null;
public ir.tapsell.sdk.b4a.Tapsell _tapsell = null;
public com.torsatec.words.main _main = null;
public com.torsatec.words.actbycoin _actbycoin = null;
public com.torsatec.words.actgameshow _actgameshow = null;
public com.torsatec.words.actgameshow3 _actgameshow3 = null;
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
 * Starts the create sequence as a resumable sub with no parent; the sub reaches everything through
 * mostCurrent.
 */
public static void  _activity_create(boolean _firsttime) throws Exception{
ResumableSub_Activity_Create rsub = new ResumableSub_Activity_Create(null,_firsttime);
rsub.resume(processBA, null);
}
/**
 * Runs activity_create as a state machine. Each pass of the loop runs the case for state, and
 * Sleep stores the next state and returns, after which the runtime calls resume again to continue
 * from that state.
 */
public static class ResumableSub_Activity_Create extends BA.ResumableSub {
public ResumableSub_Activity_Create(com.torsatec.words.actsky parent,boolean _firsttime) {
this.parent = parent;
this._firsttime = _firsttime;
}
com.torsatec.words.actsky parent;
boolean _firsttime;
int _top = 0;
int _wid = 0;
int _hig = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

// Sets the background, reads the mode, then sleeps for 500 ms; execution continues at case 7 when
// the sleep ends.
case 0:
this.state = 1;
mostCurrent._activity.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"menuback.jpg",mostCurrent._activity.getWidth(),mostCurrent._activity.getHeight()).getObject()));
// The text is parsed as a double and then truncated, so "2" gives 2; text that is not numeric
// throws a NumberFormatException.
_levelmods = (int)(Double.parseDouble(mostCurrent._mycod._getlevelmods(mostCurrent.activityBA)));
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,500);
this.state = 7;
return;
case 7:
this.state = 1;
_top = 0;
_wid = 0;
_hig = 0;
_top = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (16),mostCurrent.activityBA);
// Box height is a quarter of 84% width times 1.3304 minus margins of 16%, 10% and 12% width. At
// 1000 px width: 840 × 1.3304 = 1117.5, minus 160, 100 and 120 gives 737.5, divided by 4 gives
// 184; the width is then 184 / 1.1111, which truncates to 165.
_hig = (int) ((((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (84),mostCurrent.activityBA)*1.3304)-_top-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (12),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA))/(double)4));
_wid = (int) (_hig/(double)1.1111);
// Both box images are decoded once at this size and reused by every bound label.
mostCurrent._bitmapbox[(int) (0)].Initialize3((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"boxleveloff.png",_wid,_hig).getObject()));
mostCurrent._bitmapbox[(int) (1)].Initialize3((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"boxlevel.png",_wid,_hig).getObject()));
mostCurrent._tapsell.initialize(mostCurrent.activityBA,"YOUR_TAPSELL_APP_KEY");
// _sqlinit must run before _createcoin, which reads the Coin column from the TbDate cursor that
// _sqlinit positions.
_sqlinit();
_boxcreator();
_createcoin();
mostCurrent._padad.Initialize(mostCurrent.activityBA,"PAdad");
// The ad panel spans the full width at the bottom, with a height of width/6.4; at 1000 px wide it
// is 156 px high, with its top at screen height minus 156.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._padad.getObject()),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)/(double)6.4),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)/(double)6.4));
mostCurrent._adview1.Initialize(mostCurrent.activityBA,"Ad","YOUR_ADMOB_AD_UNIT_ID");
// The ad view is 20% of the width high, 200 px at 1000 px wide, and is anchored to the bottom
// edge.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._adview1.getObject()),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA));
 if (true) break;

case 1:
this.state = 6;
// main's _istabligh decides whether the ad loads or the ad view is hidden; both paths continue at
// case 6.
if (mostCurrent._main._istabligh) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
mostCurrent._adview1.LoadAd();
 if (true) break;

case 5:
this.state = 6;
mostCurrent._adview1.setVisible(anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 6:
this.state = -1;
mostCurrent._pn.Initialize(processBA,"pn");
// The sound pool allows up to 4 simultaneous streams, and its load id is kept for level taps.
mostCurrent._sounds.Initialize((int) (4));
_shotsoundid = mostCurrent._sounds.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"comword.mp3");

            }
        }
    }
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// Schedules service_music to start 2000 ms from now on every pause, whatever the value of
// UserClosed.
anywheresoftware.b4a.keywords.Common.StartServiceAt(processBA,mostCurrent._service_music.getObject(),anywheresoftware.b4a.keywords.Common.DateTime.getNow()+2000,anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Each resume starts a new resumable sub that refreshes music, cursors, level highlighting and the
 * coin count.
 */
public static void  _activity_resume() throws Exception{
ResumableSub_Activity_Resume rsub = new ResumableSub_Activity_Resume(null);
rsub.resume(processBA, null);
}
/**
 * Resume sequence as a state machine; catchState names the state to jump to when an exception
 * occurs, and 0 means there is no active catch.
 */
public static class ResumableSub_Activity_Resume extends BA.ResumableSub {
public ResumableSub_Activity_Resume(com.torsatec.words.actsky parent) {
this.parent = parent;
}
com.torsatec.words.actsky parent;
int _s = 0;
anywheresoftware.b4a.objects.AnimationWrapper _anim = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {

        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 8;
// Music starts only when mycod reports "1" and the player is not already playing.
if ((mostCurrent._mycod._getmptrue(mostCurrent.activityBA).equals(BA.NumberToString(1)))) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
this.state = 7;
if ((mostCurrent._starter._mp.IsPlaying()==anywheresoftware.b4a.keywords.Common.False)) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
mostCurrent._starter._mp.Play();
 if (true) break;

case 7:
this.state = 8;
 if (true) break;

case 8:
this.state = 9;
_sql.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._mycod._get_dbname(mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.False);
if (true) break;

case 9:
this.state = 16;
// switchObjectToInt returns the index of the matching value, so 1, 2 and 3 map to cases 0, 1 and
// 2; for example mode 2 selects TbWordGame. Any other mode leaves _culevel unchanged.
switch (BA.switchObjectToInt(_levelmods,(int) (1),(int) (2),(int) (3))) {
case 0: {
this.state = 11;
if (true) break;
}
case 1: {
this.state = 13;
if (true) break;
}
case 2: {
this.state = 15;
if (true) break;
}
}
;
if (true) break;

case 11:
this.state = 16;
mostCurrent._culevel.setObject((java.sql.ResultSet)(_sql.ExecQuery("Select * From TbTime GROUP BY Level")));
 if (true) break;

case 13:
this.state = 16;
mostCurrent._culevel.setObject((java.sql.ResultSet)(_sql.ExecQuery("Select * From TbWordGame")));
 if (true) break;

case 15:
this.state = 16;
mostCurrent._culevel.setObject((java.sql.ResultSet)(_sql.ExecQuery("Select * From TbWordTable GROUP BY Level")));
 if (true) break;

case 16:
this.state = 17;
// Reads the level number stored by mycod; it is used below as an index into _leveltmp.
_s = (int) (Double.parseDouble(mostCurrent._mycod._getlevelsub(mostCurrent.activityBA)));
anywheresoftware.b4a.keywords.Common.LogImpl("17864337",BA.NumberToString(_s),anywheresoftware.b4a.keywords.Common.Colors.Red);
 if (true) break;

case 17:
this.state = 46;
// A stored value above the row count resets it, sets backactsky to 1 and finishes this screen; a
// positive value within range animates level _s instead. With 40 rows, 41 finishes, 5 animates,
// and 0 does neither.
if (mostCurrent._mycod._getbackactgameshow(mostCurrent.activityBA)>mostCurrent._culevel.getRowCount()) { 
this.state = 19;
}else if (mostCurrent._mycod._getbackactgameshow(mostCurrent.activityBA)>0) { 
this.state = 21;
}if (true) break;

case 19:
this.state = 46;
mostCurrent._mycod._setbackactgameshow(mostCurrent.activityBA,(int) (0));
mostCurrent._mycod._setbackactsky(mostCurrent.activityBA,(int) (1));
mostCurrent._activity.Finish();
 if (true) break;

case 21:
this.state = 22;
if (true) break;

case 22:
this.state = 45;
// Starts the outer try region: exceptions from here to case 45 go to case 44.
this.catchState = 44;
this.state = 24;
if (true) break;

case 24:
this.state = 25;
this.catchState = 44;
mostCurrent._mycod._setbackactgameshow(mostCurrent.activityBA,(int) (0));
// The stored value is cleared before a 1 s sleep, and execution continues at case 51.
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (1000));
this.state = 51;
return;

case 51:
this.state = 25;
anywheresoftware.b4a.keywords.Common.LogImpl("17864346",BA.NumberToString(_s),anywheresoftware.b4a.keywords.Common.Colors.Red);
_anim = new anywheresoftware.b4a.objects.AnimationWrapper();
// Scales level _s's label from 0.8 to 1.2 about its centre over 500 ms, so _s must be a valid
// index in _leveltmp. The AnimFree end handler then changes its image to the open one.
_anim.InitializeScaleCenter(mostCurrent.activityBA,"AnimFree",(float) (0.8),(float) (0.8),(float) (1.2),(float) (1.2),(android.view.View)(mostCurrent._leveltmp[_s].getObject()));
_anim.setRepeatCount((int) (0));
_anim.setDuration((long) (500));
_anim.Start((android.view.View)(mostCurrent._leveltmp[_s].getObject()));
// Tag 1 marks the level as open, which is the only tag _lbbox_click accepts.
mostCurrent._leveltmp[_s].setTag((Object)(1));
_sql.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._mycod._get_dbname(mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.False);
if (true) break;

case 25:
this.state = 32;
switch (BA.switchObjectToInt(_levelmods,(int) (1),(int) (2),(int) (3))) {
case 0: {
this.state = 27;
if (true) break;
}
case 1: {
this.state = 29;
if (true) break;
}
case 2: {
this.state = 31;
if (true) break;
}
}
;
if (true) break;

case 27:
this.state = 32;
mostCurrent._culevel.setObject((java.sql.ResultSet)(_sql.ExecQuery("Select * From TbTime GROUP BY Level")));
 if (true) break;

case 29:
this.state = 32;
mostCurrent._culevel.setObject((java.sql.ResultSet)(_sql.ExecQuery("Select * From TbWordGame")));
 if (true) break;

case 31:
this.state = 32;
mostCurrent._culevel.setObject((java.sql.ResultSet)(_sql.ExecQuery("Select * From TbWordTable GROUP BY Level")));
 if (true) break;

case 32:
this.state = 33;
// The cursor is moved back to row 0 after the requery.
mostCurrent._culevel.setPosition((int) (0));
if (true) break;

case 33:
this.state = 42;
// Advances one page when _s lies beyond the current page's last level; for example on page 0 with
// _s 21, 21 > 20 moves to page 1. Only one page is advanced per resume.
if (_s>(mostCurrent._recycle_box.getCurrentPosition()+1)*20) { 
this.state = 35;
}if (true) break;

case 35:
this.state = 36;
if (true) break;

case 36:
this.state = 41;
// Inner try region: if GotoPage fails, the error is logged at case 40 and the outer catch is
// restored at case 41.
this.catchState = 40;
this.state = 38;
if (true) break;

case 38:
this.state = 41;
this.catchState = 40;
mostCurrent._recycle_box.GotoPage((int) (mostCurrent._recycle_box.getCurrentPosition()+1),anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 40:
this.state = 41;
this.catchState = 44;
anywheresoftware.b4a.keywords.Common.LogImpl("17864368",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 if (true) break;

case 41:
this.state = 42;
this.catchState = 44;
 if (true) break;

case 42:
this.state = 45;
 if (true) break;

// Outer catch: logs the exception stored by the catch block and clears catchState so that later
// errors are rethrown.
case 44:
this.state = 45;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("17864373",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 if (true) break;

case 45:
this.state = 46;
this.catchState = 0;
 if (true) break;

case 46:
this.state = 47;
_sql.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._mycod._get_dbname(mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.False);
// The date cursor is requeried so the coin count reflects any change made while this screen was
// away.
mostCurrent._curdate.setObject((java.sql.ResultSet)(_sql.ExecQuery("SELECT * FROM TbDate")));
mostCurrent._curdate.setPosition((int) (0));
if (true) break;

case 47:
this.state = 50;
// The coin text is refreshed only if the coin box exists, which _createcoin ensures during create.
if (mostCurrent._coinboxbtn.IsInitialized()==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 49;
}if (true) break;

case 49:
this.state = 50;
mostCurrent._coinboxbtn.setText(BA.ObjectToCharSequence(mostCurrent._mycod._getpersiandigit(mostCurrent.activityBA,BA.NumberToString(mostCurrent._curdate.GetInt("Coin")))));
 if (true) break;

case 50:
this.state = -1;
if (true) break;

            }
        }
        catch (Exception e) {
            // An exception jumps to the active catch state, or is rethrown when none is active.
            if (catchState == 0)
                throw e;
            else {
                // Execution continues at the catch state, where LastException returns this
                // exception.
                this.state = catchState;
                processBA.setLastException(e);
            }
        }
    }
}
}
/**
 * Ad events are only logged.
 */
public static String  _ad_adscreendismissed() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("16488065","screen dismissed",0);
return "";
}
public static String  _ad_failedtoreceivead(String _reason) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("16356993","failed: "+_reason,0);
return "";
}
public static String  _ad_receivead() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("16422529","received",0);
return "";
}
/**
 * The back button finishes the screen only after its press animation ends.
 */
public static String  _animbackbtn_animationend() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * The coin box opens the coin activity when its press animation ends.
 */
public static String  _animcoinboxbtn_animationend() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._actbycoin.getObject()));
return "";
}
/**
 * Rereads the stored level so it can redraw that label with the open image at the label's own
 * size, dark text (0xff4b2a2a, which is RGB 75,42,42, as for open labels in binding) and tag 1.
 */
public static String  _animfree_animationend() throws Exception{
int _s = 0;
_s = (int) (Double.parseDouble(mostCurrent._mycod._getlevelsub(mostCurrent.activityBA)));
mostCurrent._leveltmp[_s].SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"boxlevel.png",mostCurrent._leveltmp[_s].getWidth(),mostCurrent._leveltmp[_s].getHeight()).getObject()));
mostCurrent._leveltmp[_s].setTextColor(((int)0xff4b2a2a));
mostCurrent._leveltmp[_s].setTag((Object)(1));
return "";
}
/**
 * Logs and then opens the same coin activity as the coin box.
 */
public static String  _animstorbtn_animationend() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("17012353","Stor",0);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._actbycoin.getObject()));
return "";
}
/**
 * Runs a 300 ms scale animation on the sender; the actual finish happens in
 * _animbackbtn_animationend.
 */
public static String  _backbtn_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _b = null;
anywheresoftware.b4a.objects.AnimationWrapper _animbtn = null;
_b = new anywheresoftware.b4a.objects.LabelWrapper();
_b.setObject((android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_animbtn = new anywheresoftware.b4a.objects.AnimationWrapper();
_animbtn.InitializeScaleCenter(mostCurrent.activityBA,"AnimBackBtn",(float) (0.8),(float) (0.8),(float) (1.2),(float) (1.2),(android.view.View)(_b.getObject()));
_animbtn.setRepeatCount((int) (0));
_animbtn.setDuration((long) (300));
_animbtn.Start((android.view.View)(_b.getObject()));
return "";
}
/**
 * Builds the back button at 3%/4% of the width, with the title under it at 2% below and a level
 * panel placed at the bottom edge of the screen. The panel is then slid up over 400 ms, and the
 * title's animation end event pins it under the title and shows the recycler.
 */
public static String  _boxcreator() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _backbtn = null;
anywheresoftware.b4a.objects.AnimationWrapper _animtitre = null;
_backbtn = new anywheresoftware.b4a.objects.LabelWrapper();
_backbtn.Initialize(mostCurrent.activityBA,"BackBtn");
mostCurrent._activity.AddView((android.view.View)(_backbtn.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (13),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (13),mostCurrent.activityBA));
_backbtn.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"backbtn.png",_backbtn.getWidth(),_backbtn.getHeight()).getObject()));
mostCurrent._selectlevelbox.Initialize(mostCurrent.activityBA,"SelectLevelBox");
// The title is 33% of the width high and 2.5267 times that wide, with its top 2% of the width
// below the back button's bottom.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._selectlevelbox.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),(int) (mostCurrent._mycod._getbotoom(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_backbtn.getObject()))))+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (33),mostCurrent.activityBA)*2.5267),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (33),mostCurrent.activityBA));
mostCurrent._selectlevelbox.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"selecetleveltitr.png",mostCurrent._selectlevelbox.getWidth(),mostCurrent._selectlevelbox.getHeight()).getObject()));
mostCurrent._panselectbox.Initialize(mostCurrent.activityBA,"PanSelectBox");
// The panel starts at y = screen height, off screen, and is as tall as the space from the title's
// bottom to the screen bottom minus 20% of the width.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._panselectbox.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._mycod._getbotoom(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._selectlevelbox.getObject()))))-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA)));
mostCurrent._panselectbox.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._recycle_box.Initialize(mostCurrent.activityBA,"Recycle_Box");
mostCurrent._panselectbox.AddView((android.view.View)(mostCurrent._recycle_box.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA),mostCurrent._panselectbox.getHeight());
mostCurrent._recycle_box.setOrientation(mostCurrent._recycle_box.HORIZONTAL);
mostCurrent._recycle_box.setSinglePageFling(anywheresoftware.b4a.keywords.Common.True);
_animtitre = new anywheresoftware.b4a.objects.AnimationWrapper();
// Translates the panel up by screen height minus the title's bottom; for example with 1800 and 400
// it moves 1400 px, from 1800 up to 400. Its event name is SelectLevelBox, so the end fires
// _selectlevelbox_animationend.
_animtitre.InitializeTranslate(mostCurrent.activityBA,"SelectLevelBox",(float) (0),(float) (0),(float) (0),(float) (-(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._mycod._getbotoom(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._selectlevelbox.getObject())))))));
_animtitre.setRepeatCount((int) (0));
_animtitre.setDuration((long) (400));
_animtitre.Start((android.view.View)(mostCurrent._panselectbox.getObject()));
return "";
}
/**
 * Animates the sender for 300 ms; opening the coin activity happens when AnimCoinBoxBtn ends.
 */
public static String  _coinboxbtn_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lb = null;
anywheresoftware.b4a.objects.AnimationWrapper _animlb = null;
_lb = new anywheresoftware.b4a.objects.LabelWrapper();
_lb.setObject((android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_animlb = new anywheresoftware.b4a.objects.AnimationWrapper();
_animlb.InitializeScaleCenter(mostCurrent.activityBA,"AnimCoinBoxBtn",(float) (0.8),(float) (0.8),(float) (1.2),(float) (1.2),(android.view.View)(_lb.getObject()));
_animlb.setRepeatCount((int) (0));
_animlb.setDuration((long) (300));
_animlb.Start((android.view.View)(_lb.getObject()));
return "";
}
public static String  _createcoin() throws Exception{
mostCurrent._coinboxbtn.Initialize(mostCurrent.activityBA,"CoinBoxBtn");
// The box is 13% of the width high and 2.2363 times that wide, right-aligned with a 4% margin; at
// 1000 px wide it is 290 px wide and its left is 669.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._coinboxbtn.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (13),mostCurrent.activityBA)*2.2363-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (13),mostCurrent.activityBA)*2.2363),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (13),mostCurrent.activityBA));
mostCurrent._coinboxbtn.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"coinbox.png",mostCurrent._coinboxbtn.getWidth(),mostCurrent._coinboxbtn.getHeight()).getObject()));
// The Coin value from TbDate row 0 is shown through mycod's digit conversion, so _curdate must
// already be positioned.
mostCurrent._coinboxbtn.setText(BA.ObjectToCharSequence(mostCurrent._mycod._getpersiandigit(mostCurrent.activityBA,BA.NumberToString(mostCurrent._curdate.GetInt("Coin")))));
mostCurrent._mycod._setlabel(mostCurrent.activityBA,mostCurrent._coinboxbtn,anywheresoftware.b4a.keywords.Common.Gravity.CENTER,mostCurrent._mycod._tfontbold(mostCurrent.activityBA),(float) (mostCurrent._mycod._getsize(mostCurrent.activityBA)*1.4),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (253),(int) (191),(int) (64)));
// A left padding of one third of the width moves the text right within the box.
mostCurrent._coinboxbtn.setPadding(new int[]{(int) (mostCurrent._coinboxbtn.getWidth()/(double)3),(int) (0),(int) (0),(int) (0)});
return "";
}
/**
 * Allocates fresh wrappers for this instance before activity_create runs; _leveltmp gets 40 labels
 * and each bitmap array gets 2 entries.
 */
public static String  _globals() throws Exception{
mostCurrent._abr1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._abr2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._abr3 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._abr4 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._abr5 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._sun = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._panselectbox = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._selectlevelbox = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._curdate = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
mostCurrent._culevel = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
mostCurrent._coinboxbtn = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbfree = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._leveltmp = new anywheresoftware.b4a.objects.LabelWrapper[(int) (40)];
{
int d0 = mostCurrent._leveltmp.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._leveltmp[i0] = new anywheresoftware.b4a.objects.LabelWrapper();
}
}
;
mostCurrent._vp = new de.amberhome.viewpager.AHViewPager();
mostCurrent._continer = new de.amberhome.viewpager.AHPageContainer();
mostCurrent._p = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._point = new anywheresoftware.b4a.objects.LabelWrapper[(int) (2)];
{
int d0 = mostCurrent._point.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._point[i0] = new anywheresoftware.b4a.objects.LabelWrapper();
}
}
;
mostCurrent._recycle_box = new wir.hitex.recycler.Hitex_RecyclerViewPager();
mostCurrent._bitmapbox = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[(int) (2)];
{
int d0 = mostCurrent._bitmapbox.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._bitmapbox[i0] = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
}
}
;
mostCurrent._bitmappoint = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[(int) (2)];
{
int d0 = mostCurrent._bitmappoint.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._bitmappoint[i0] = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
}
}
;
mostCurrent._sc = new anywheresoftware.b4a.objects.HorizontalScrollViewWrapper();
mostCurrent._padad = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pn = new ir.PN.SmallBang.PNSmallBang();
mostCurrent._sounds = new anywheresoftware.b4a.audio.SoundPoolWrapper();
_shotsoundid = 0;
mostCurrent._adview1 = new anywheresoftware.b4a.admobwrapper.AdViewWrapper();
mostCurrent._tapsell = new ir.tapsell.sdk.b4a.Tapsell();
return "";
}
public static String  _lbbox_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbbox = null;
_lbbox = new anywheresoftware.b4a.objects.LabelWrapper();
_lbbox.setObject((android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
// Only labels tagged 1 (open) react; locked labels, which have tag 0, are ignored.
if ((int)(BA.ObjectToNumber(_lbbox.getTag()))==1) { 
// Stores the level number after converting the label's displayed digits with mycod.
mostCurrent._mycod._setlevelsub(mostCurrent.activityBA,mostCurrent._mycod._getenglishdigit(mostCurrent.activityBA,_lbbox.getText()));
mostCurrent._pn.Initialize(processBA,"pn");
mostCurrent._pn.SetColors(new int[]{(int) (0xff84443a),(int) (0xff9c614e)});
mostCurrent._pn.SetDotNumber((int) (30));
mostCurrent._pn.SetDuration((long) (500));
mostCurrent._pn.SetRadiusRange((float) (-1));
// Starts a particle burst on the label; its end event, pn_onanimationend, opens the game activity.
mostCurrent._pn.StartAnimation((android.view.View)(_lbbox.getObject()),(Object)("btn1"));
// SoundPool play at full left and right volume, priority 5, no looping and normal rate.
mostCurrent._sounds.Play(_shotsoundid,(float) (1),(float) (1),(int) (5),(int) (0),(float) (1));
 };
return "";
}
public static String  _pn_onanimationend(Object _data) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("17798785","dsffds",0);
// Modes 1, 2 and 3 open actgameshow, actgameshowtable and actgameshow3 in that order; other modes
// open nothing.
switch (BA.switchObjectToInt(_levelmods,(int) (1),(int) (2),(int) (3))) {
case 0: {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._actgameshow.getObject()));
 break; }
case 1: {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._actgameshowtable.getObject()));
 break; }
case 2: {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._actgameshow3.getObject()));
 break; }
}
;
return "";
}
public static String  _pn_onanimationstart(Object _data) throws Exception{
return "";
}
/**
 * Process globals: a new SQL object and mode 0 until activity_create reads the real mode.
 */
public static String  _process_globals() throws Exception{
_sql = new anywheresoftware.b4a.sql.SQL();
_levelmods = 0;
return "";
}
public static String  _recycle_box_click(anywheresoftware.b4a.objects.PanelWrapper _viewholder,int _recycleritempos) throws Exception{
return "";
}
public static String  _recycle_box_getfastscrollsectiontitle(int _itemposition) throws Exception{
return "";
}
public static int  _recycle_box_getitemcount() throws Exception{
// One page per full 20 rows, rounded down; for example 45 rows give 2 pages, so rows 41 to 45 have
// no page.
return (int) (anywheresoftware.b4a.keywords.Common.Floor(mostCurrent._culevel.getRowCount()/(double)20));
}
public static String  _recycle_box_itemclick(anywheresoftware.b4a.objects.PanelWrapper _viewholder,int _recycleritempos) throws Exception{
return "";
}
/**
 * Binds page _position to levels _position×20+1 through _position×20+20, using the 20 labels that
 * oncreateviewholder placed in the holder's panel.
 */
public static String  _recycle_box_onbindviewholder(anywheresoftware.b4a.objects.PanelWrapper _holder,int _position) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbbox = null;
anywheresoftware.b4a.objects.PanelWrapper _pan = null;
int _s = 0;
int _i = 0;
anywheresoftware.b4a.keywords.constants.TypefaceWrapper _tftbox = null;
_holder.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA));
_holder.setHeight(mostCurrent._recycle_box.getHeight());
_pan = new anywheresoftware.b4a.objects.PanelWrapper();
_pan.setObject((android.view.ViewGroup)(_holder.GetView((int) (0)).getObject()));
_pan.setElevation((float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3))));
_pan.setTag((Object)(1));
_pan.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_s = (int) (mostCurrent._mycod._getsize(mostCurrent.activityBA));
_tftbox = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
_tftbox = mostCurrent._mycod._tfontbold(mostCurrent.activityBA);
{
final int step7 = 1;
final int limit7 = (int) (_position*20+20);
_i = (int) (_position*20+1) ;
for (;_i <= limit7 ;_i = _i + step7 ) {
_lbbox = new anywheresoftware.b4a.objects.LabelWrapper();
// Label index is the level minus the page's first level, so page 1 maps levels 21 to 40 to labels
// 0 to 19.
_lbbox.setObject((android.widget.TextView)(_pan.GetView((int) (_i-(_position*20+1))).getObject()));
// Level i is filled in only while the cursor has at least i rows; otherwise its label is hidden.
if (mostCurrent._culevel.getRowCount()>=_i) { 
mostCurrent._culevel.setPosition((int) (_i-1));
// A level whose Com column is 0 is locked with tag 0 and the locked image; level 1 is always shown
// as open.
if (mostCurrent._culevel.GetInt("Com")==0 && _i!=1) { 
_lbbox.SetBackgroundImageNew((android.graphics.Bitmap)(mostCurrent._bitmapbox[(int) (0)].getObject()));
_lbbox.setTag((Object)(0));
mostCurrent._mycod._setlabel(mostCurrent.activityBA,_lbbox,anywheresoftware.b4a.keywords.Common.Gravity.CENTER,_tftbox,(float) (_s*2.3),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (196),(int) (215),(int) (117)));
 }else {
_lbbox.SetBackgroundImageNew((android.graphics.Bitmap)(mostCurrent._bitmapbox[(int) (1)].getObject()));
_lbbox.setTag((Object)(1));
mostCurrent._mycod._setlabel(mostCurrent.activityBA,_lbbox,anywheresoftware.b4a.keywords.Common.Gravity.CENTER,_tftbox,(float) (_s*2.3),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (75),(int) (42),(int) (42)));
 };
_lbbox.setText(BA.ObjectToCharSequence(mostCurrent._mycod._getpersiandigit(mostCurrent.activityBA,BA.NumberToString(_i))));
// Stores the label at its level index, which requires _leveltmp to have more entries than the row
// count, as set by the title animation end.
mostCurrent._leveltmp[_i] = _lbbox;
 }else {
_lbbox.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
 }
};
return "";
}
/**
 * Fills a holder with a full-width panel of 20 labels arranged as 5 rows of 4. Each side is a
 * fifth of the recycler height minus 16% of the width, reduced so that 4 columns plus margins fit
 * into 90% of the width.
 */
public static String  _recycle_box_oncreateviewholder(anywheresoftware.b4a.objects.PanelWrapper _holder,int _viewtype) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pan = null;
int _wby = 0;
int _lbx = 0;
int _wbx = 0;
int _i = 0;
anywheresoftware.b4a.objects.LabelWrapper _lbbox = null;
_pan = new anywheresoftware.b4a.objects.PanelWrapper();
_pan.Initialize(mostCurrent.activityBA,"pan");
_holder.AddView((android.view.View)(_pan.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),mostCurrent._recycle_box.getHeight());
_wby = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA);
_lbx = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA);
// At 1000 px width and 1000 px recycler height the side is (1000 − 160) / 5 = 168; since 4×168 +
// 120 + 60 = 852 is not above 900, it is kept.
_wbx = (int) (((mostCurrent._recycle_box.getHeight()-_wby-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (16),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA))/(double)5));
if ((_wbx*4)+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (12),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA)>anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA)) { 
_wbx = (int) (((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (12),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA))/(double)4));
 };
{
final int step13 = 1;
final int limit13 = (int) (20);
_i = (int) (1) ;
for (;_i <= limit13 ;_i = _i + step13 ) {
_lbbox = new anywheresoftware.b4a.objects.LabelWrapper();
_lbbox.Initialize(mostCurrent.activityBA,"LbBox");
_pan.AddView((android.view.View)(_lbbox.getObject()),_lbx,_wby,_wbx,_wbx);
// After every fourth label the next row starts 4% of the width below this label's bottom, back at
// x = 3%; otherwise x advances by the side plus 4%, giving 30, 238, 446 and 654 in the example.
if (_i%4==0 && _i!=0) { 
_wby = (int) (mostCurrent._mycod._getbotoom(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_lbbox.getObject()))))+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA));
_lbx = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA);
 }else {
_lbx = (int) (_lbx+_wbx+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA));
 };
 }
};
return "";
}
public static String  _recycle_box_onpagechanged(int _newpos,int _oldpos) throws Exception{
// Each page change reopens the database and requeries the level cursor for the current mode, the
// same way _sqlinit does.
_sql.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._mycod._get_dbname(mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.False);
switch (BA.switchObjectToInt(_levelmods,(int) (1),(int) (2),(int) (3))) {
case 0: {
mostCurrent._culevel.setObject((java.sql.ResultSet)(_sql.ExecQuery("Select * From TbTime GROUP BY Level")));
 break; }
case 1: {
mostCurrent._culevel.setObject((java.sql.ResultSet)(_sql.ExecQuery("Select * From TbWordGame")));
 break; }
case 2: {
mostCurrent._culevel.setObject((java.sql.ResultSet)(_sql.ExecQuery("Select * From TbWordTable GROUP BY Level")));
 break; }
}
;
return "";
}
public static String  _scroltonow(int _x) throws Exception{
// Scrolls the horizontal scroll view to the given x position.
mostCurrent._sc.setScrollPosition(_x);
return "";
}
public static String  _selectlevelbox_animationend() throws Exception{
// Pins the panel's top to the title's bottom once the slide-up ends, where the translation left
// it.
mostCurrent._panselectbox.setTop((int) (mostCurrent._mycod._getbotoom(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._selectlevelbox.getObject()))))));
// Resized to the row count plus 4 before Show, because binding writes up to index row count; for
// example 45 rows give 49 entries.
mostCurrent._leveltmp = new anywheresoftware.b4a.objects.LabelWrapper[(int) (mostCurrent._culevel.getRowCount()+4)];
{
int d0 = mostCurrent._leveltmp.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._leveltmp[i0] = new anywheresoftware.b4a.objects.LabelWrapper();
}
}
;
mostCurrent._recycle_box.Show();
return "";
}
public static String  _sqlinit() throws Exception{
// Opens the database file named by mycod in the internal directory without creating it, loads the
// level cursor for the current mode, and positions the TbDate cursor at row 0.
_sql.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._mycod._get_dbname(mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.False);
switch (BA.switchObjectToInt(_levelmods,(int) (1),(int) (2),(int) (3))) {
case 0: {
mostCurrent._culevel.setObject((java.sql.ResultSet)(_sql.ExecQuery("Select * From TbTime GROUP BY Level")));
 break; }
case 1: {
mostCurrent._culevel.setObject((java.sql.ResultSet)(_sql.ExecQuery("Select * From TbWordGame")));
 break; }
case 2: {
mostCurrent._culevel.setObject((java.sql.ResultSet)(_sql.ExecQuery("Select * From TbWordTable GROUP BY Level")));
 break; }
}
;
mostCurrent._curdate.setObject((java.sql.ResultSet)(_sql.ExecQuery("SELECT * FROM TbDate")));
mostCurrent._curdate.setPosition((int) (0));
return "";
}
}
