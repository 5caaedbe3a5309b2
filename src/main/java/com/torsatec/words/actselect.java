/*
 * Runs one screen of the app as an Android activity and passes its lifecycle, menu, key and
 * permission callbacks to a BA event dispatcher. onCreate builds one BA for the whole process and
 * shows an empty BALayout. WaitForLayout then polls until that layout has a size. afterFirstLayout
 * builds the BA for this instance, runs the globals initializers and raises activity_create and
 * then activity_resume. Every instance shares the static fields mostCurrent, processBA, isFirst,
 * afterFirstLayout and previousOne, and the callbacks check mostCurrent so that events reach only
 * the live instance. Every event handler at the end of the class returns an empty string and does
 * nothing.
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

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class actselect extends AppCompatActivity implements B4AActivity{
	/**
	 * The instance that events go to. onCreate and onResume set it, and onPause clears it.
	 */
	public static actselect mostCurrent;
	/**
	 * WaitForLayout sets this after the first layout has run. Each onCreate resets it to false.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed to activity_create. It is true only for the first create in this process.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * The first onCreate in the process creates this, and every later instance reuses it. All
	 * events and hooks pass through it.
	 */
	public static BA processBA;
    /**
     * Bound to the layout. It stays null until afterFirstLayout runs, and onResume uses that null
     * to tell a create apart from a real resume.
     */
    BA activityBA;
    /**
     * Sent as the sender of the pause and key-up events. It is null until afterFirstLayout runs.
     */
    ActivityWrapper _activity;
    /**
     * addMenuItem fills this list and onCreateOptionsMenu reads it. It stays null until the first
     * item is added.
     */
    ArrayList<B4AMenuItem> menuItems;
	/**
	 * Because this is true, onCreate always sets FLAG_FULLSCREEN on the window.
	 */
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = true;
    /**
     * A weak reference, so holding it does not keep a finished instance in memory.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * null means the check has not run yet; the first key event caches whether the handler exists.
     */
    private Boolean onKeyUpSubExist = null;

	@Override
    public void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        // Set before anything else so that WaitForLayout and afterFirstLayout work on this
        // instance.
        mostCurrent = this;
		
        if (processBA == null) {
		    // Built from the application context, with no layout and no parent BA. This branch
		    // runs only for the first instance in the process.
		    processBA = new BA(this.getApplicationContext(), null, null, "com.torsatec.words", "com.torsatec.words.actselect");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            // Screen density is the scale factor for BALayout. For example, a 320 dpi screen
            // reports 2.0.
            BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			// An instance that onPause left unfinished is finished now, so only this one remains.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (actselect).");
				p.finish();
			}
		}
        // The activity stays marked as paused until afterFirstLayout raises activity_resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        if (fullScreen) {
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
		
        
        
        // Drops the old activity BA; afterFirstLayout sets the new one.
        processBA.sharedProcessBA.activityBA = null;
		// The layout starts empty and has no size until Android lays it out, which is why
		// WaitForLayout polls.
		layout = new BALayout(this);
		setContentView(layout);
		// Reset so that WaitForLayout runs afterFirstLayout again for this new instance.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // wl is posted here only when startFromActivity returns true.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the layout has a width, pins the layout to its measured size, then
	 * runs afterFirstLayout. The static flag stops any later run.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			// Returns early if an earlier run already finished, or if onPause has cleared
			// mostCurrent in the meantime.
			if (afterFirstLayout || mostCurrent == null)
				return;
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
			// Fixes the layout params to the measured size, for example 1080 by 1920, so later
			// passes keep that size.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			// Set before the call, so any run still waiting in the handler returns at once.
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.torsatec.words", "com.torsatec.words.actselect");
        // The shared process BA holds the new activity BA only weakly.
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // View ids are numbered from zero again for this layout.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // In shell mode, SHELL is raised once per process. CREATE is then raised with the class
        // name, both BAs, the wrapper, the density and this instance, and the wrapper is rebound
        // afterwards.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.torsatec.words.actselect", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals run first and activity globals second, and both run before
        // activity_create, so its handler sees initialized fields.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (actselect) Create, isFirst = " + isFirst + " **");
        // Raised before isFirst is cleared, so only the first instance in the process receives
        // true.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Any later create in the same process reports isFirst = false.
		isFirst = false;
		// activity_create may have changed mostCurrent, so resume runs only for the instance that
		// is still current.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (actselect) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				// Rebuilds the menu now that menu items may have been added. A reflection failure
				// is only printed.
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
    public void addMenuItem(B4AMenuItem item) {
    	if (menuItems == null)
    		menuItems = new ArrayList<B4AMenuItem>();
    	menuItems.add(item);
    }
	@Override
	 public boolean onCreateOptionsMenu(android.view.Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            // The home button is enabled only when a handler exists; reflection errors are printed
            // and ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", Boolean.TYPE)
                    .invoke(getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true replaces the whole menu build.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
    	// Returning false shows no menu.
    	if (menuItems == null)
    		return false;
    	for (final B4AMenuItem bmi : menuItems) {
    		// Items appear in the order in which addMenuItem added them.
    		android.view.MenuItem mi = menu.add(bmi.title);
            if (bmi.drawable != null) {
                mi.setIcon(bmi.drawable);
			}
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    // Only items marked addToBar are offered to the action bar, and only when
                    // there is room for them.
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", Integer.TYPE).invoke(mi,
				            android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
	        // Event names are lowercased with BA.cul. A click raises <name>_click with the item
	        // title as sender.
	        mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
    	}
        
    	return true;
    }   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // This id raises activity_actionbarhomeclick and is consumed; every other id takes the default
    // path.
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
    // The hook's return value is ignored. Returning true always keeps the menu shown.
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
       // The event is raised only when a handler exists, and it carries the new focus state.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
}
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			// The click is always consumed, even when no handler handles the event.
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return actselect.class;
	}
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        // There is no key-down event; only a hook can consume the press.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		return super.onKeyDown(keyCode, event);
	}
	@Override
	 public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// The key code is the only argument. For example, a handler that returns false for
			// KEYCODE_BACK (4) passes the release on to super.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			// A null or true result consumes the key release.
			if (res == null || res == true)
                return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Stored so that getIntent returns the latest intent.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // If the activity is paused before its first layout completes, nothing was created, so no
        // pause event is raised.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		// Open message boxes are closed before the pause event is raised.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        // isFinishing is reported as UserClosed: true when the activity is closing, false when it
        // is only going to the background.
        BA.LogInfo("** Activity (actselect) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Clearing this makes any pending WaitForLayout or ResumeMessage run do nothing.
        mostCurrent = null;

        // Kept so that the next onCreate can finish this instance.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}
    
	@Override
	public void onDestroy() {
        super.onDestroy();
		// Cleared so that the next onCreate finds no older instance to finish.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        // Set again here because onPause cleared it.
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Posted rather than run at once, so the resume event comes after this callback
        	// returns.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the activity weakly and raises resume only if that instance is still current when the
     * message runs.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			// Switches the process BA out of the paused state before activity_resume is raised.
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (actselect) Resume **");
		    if (mostCurrent != null)
		        processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The BA receives the full result first, and the hook runs after it.
        processBA.onActivityResult(requestCode, resultCode, data);
        // The hook receives only the two codes, not the data intent.
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    private static void initializeGlobals() {
		// Raises the globals sub, which resets this instance's fields before activity_create.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }

public void onRequestPermissionsResult(int requestCode,
    String permissions[], int[] grantResults) {
    // The two arrays are read in step. For example, two permissions with results GRANTED and
    // DENIED raise two events, carrying true and then false.
    for (int i = 0;i < permissions.length;i++) {
        Object[] o;
        // One event is raised per permission.
        if (grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED)
            o = new Object[] {permissions[i], true};
        else
            o = new Object[] {permissions[i], false};
        // Raised with raiseEventFromDifferentThread rather than a direct raiseEvent call.
        processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
            
    }
        

}

public static void initializeProcessGlobals() {
    try {
                // Loads <package>.main by name and calls its static initializeProcessGlobals. Any
                // failure becomes a RuntimeException.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            
    } catch (Exception e) {
        throw new RuntimeException(e);
    }
}

/**
 * References to the app's other modules. Nothing in this class ever assigns them.
 */
public Common __c = null;
public com.torsatec.words.main _main = null;
public com.torsatec.words.actbycoin _actbycoin = null;
public com.torsatec.words.actsky _actsky = null;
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
public com.torsatec.words.serviceupdate _serviceupdate = null;
/**
 * This create handler adds no views, so the screen shows only the empty layout.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Runs on every create through initializeGlobals, but this class has no fields to reset.
 */
public static String  _globals() throws Exception{
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
}
