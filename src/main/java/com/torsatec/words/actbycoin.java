/*
 * Sells coin packs and shows the player's coin balance, wiring an Android activity into the B4A
 * runtime held in processBA. Android runs onCreate first. WaitForLayout then polls until the root
 * layout is measured, and afterFirstLayout raises globals, activity_create and activity_resume in
 * that order. Later pauses and resumes are forwarded as activity_pause and as a posted
 * ResumeMessage. The static subs near the end build a coin label from TbDate and one tappable row
 * per TbCoin pack, reaching every view through mostCurrent. A tap on a row asks BillingManager3
 * for that pack's KeyName, and a successful purchase adds the pack's Coin value to TbDate and
 * refreshes the label.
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

/**
 * Android creates and drives instances of this class. The static subs below are raised by name
 * through processBA and take no instance argument, which is why they read the instance from
 * mostCurrent.
 */
public class actbycoin extends AppCompatActivity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause, so it is null while the screen is in
	 * the background. WaitForLayout, afterFirstLayout and ResumeMessage each compare against it to
	 * drop work for an instance that is no longer in front.
	 */
	public static actbycoin mostCurrent;
	/**
	 * Reset to false by every onCreate and set once by WaitForLayout, so a layout poll still
	 * queued from an earlier create stops instead of running afterFirstLayout a second time.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed to activity_create as its firsttime argument.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Built by the first onCreate in the process and reused by every later instance. All lifecycle
	 * forwarding, hooks and events go through it.
	 */
	public static BA processBA;
    /**
     * Null from construction until afterFirstLayout. onResume relies on that to skip posting a
     * resume while creation is still waiting for the layout.
     */
    BA activityBA;
    ActivityWrapper _activity;
    /**
     * Filled through addMenuItem. Null means no items were added, and onCreateOptionsMenu then
     * returns false.
     */
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = true;
    /**
     * Holds the last instance that paused without finishing, weakly, so it does not keep that
     * activity alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * null means the check has not run yet; the first key event caches whether the handler exists.
     */
    private Boolean onKeyUpSubExist = null;

	@Override
    public void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        // Must come before the layout poll, because WaitForLayout and afterFirstLayout both return
        // early unless their instance equals mostCurrent.
        mostCurrent = this;
		
        if (processBA == null) {
		    processBA = new BA(this.getApplicationContext(), null, null, "com.torsatec.words", "com.torsatec.words.actbycoin");
            // loadHtSubs is handed this class, whose static subs are the targets of the events
            // raised later through processBA.
            processBA.loadHtSubs(this.getClass());
            // The screen density is read once per process and handed to BALayout as the device
            // scale.
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			// An instance that onPause left unfinished is finished now, so only this one remains.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (actbycoin).");
				p.finish();
			}
		}
        // The activity stays marked as paused until afterFirstLayout raises activity_resume.
        processBA.setActivityPaused(true);
        // Hooks are named in lowercase after the lifecycle call and receive this activity plus any
        // arguments. Only the key and menu handlers act on the boolean a hook returns.
        processBA.runHook("oncreate", this, null);
        if (fullScreen) {
        	// fullScreen is a constant true, so this always runs and the window hides the status
        	// bar.
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
		
        
        
        // Drops the old activity BA; afterFirstLayout sets the new one.
        processBA.sharedProcessBA.activityBA = null;
		// A fresh BALayout becomes the content view. Its width stays 0 until Android measures it,
		// and that is what WaitForLayout waits for.
		layout = new BALayout(this);
		setContentView(layout);
		// Cleared so the new poll runs afterFirstLayout for this instance even if an earlier
		// instance already set the flag.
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
			if (afterFirstLayout || mostCurrent == null)
				return;
            // A width of 0 means the first layout pass has not happened yet, so the poll posts
            // itself again 5 ms later. There is no retry limit.
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
			// Writing the measured pixel size into the layout params fixes the root view at that
			// size from here on.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		// The activity BA is tied to this instance and its layout, with processBA as its parent.
		// The subs pass it to PerXToCurrent for sizes and to Initialize as the owner of new views.
		activityBA = new BA(this, layout, processBA, "com.torsatec.words", "com.torsatec.words.actbycoin");
        // Stored weakly in the shared process BA, so the runtime can reach the current activity
        // without keeping a destroyed one alive.
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // View ids start again from 0 for each new activity instance.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // In shell mode the runtime is sent SHELL, only on the first create, and then CREATE with
        // both BAs, the density and this instance. After that _activity is reinitialised for the
        // shell.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.torsatec.words.actbycoin", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // The order matters: process globals first, then _globals through the globals event.
        // _globals allocates _lbcoin, which _activity_create and _createcoin then use.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (actbycoin) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Any later create in the same process reports isFirst = false.
		isFirst = false;
		// activity_create may have changed mostCurrent, so resume runs only for the instance that
		// is still current.
		if (this != mostCurrent)
			return;
        // Resume is raised directly here rather than through ResumeMessage, because onResume ran
        // while activityBA was still null and posted nothing.
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (actbycoin) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is looked up by reflection and only on API 11 or later, so older
        // versions never call it.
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
	
    /**
     * Items are kept in insertion order, which is the order onCreateOptionsMenu adds them to the
     * menu.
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
    	// Each stored item becomes one menu entry titled bmi.title. An icon is set only when the
    	// item has a drawable.
    	for (final B4AMenuItem bmi : menuItems) {
    		android.view.MenuItem mi = menu.add(bmi.title);
            if (bmi.drawable != null) {
                mi.setIcon(bmi.drawable);
			}
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    // Items marked addToBar ask for a place in the action bar when there is room.
                    // setShowAsAction is called through reflection and only from API 11.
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
        
    	// Returning true makes Android show the menu built above.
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
    // The hook's return value is ignored and true is always returned, so a prepared menu is always
    // shown.
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 /**
  * Only the hook runs here. No B4A event is raised for start or stop.
  */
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
       // The event is raised only when an activity_windowfocuschanged sub exists, with hasFocus as
       // its only argument.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
}
	/**
	 * One listener per menu item. It raises <eventName>_click through raiseEventFromUI with the
	 * item's title as the sender, and reports the click as consumed.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Returns the class object, not an instance.
     */
    public static Class<?> getObject() {
		return actbycoin.class;
	}
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only a hook can consume a key press here. Every other press, back included, goes to the
        // default Activity handling, which finishes the activity on back.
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
			// Raised with _activity as sender and the key code as the single argument. The result
			// is cast to Boolean, so activity_keyup is expected to return a boolean or nothing.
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
		// Any open message box is closed before the pause event is raised.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        // isFinishing is reported as UserClosed. It is true when the activity is finishing, for
        // example after Finish or back, and false when the activity only goes to the background.
        BA.LogInfo("** Activity (actbycoin) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // The runtime is marked paused and mostCurrent is cleared, so a ResumeMessage or
        // WaitForLayout from this instance does nothing until the next onResume.
        processBA.setActivityPaused(true);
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
		// Cleared on any destroy, so the next onCreate has no earlier instance to finish.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        // Takes the front position back before the resume is posted, because ResumeMessage checks
        // it.
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// The resume event is posted, so activity_resume runs on a later handler turn, after
        	// onResume and its hook have returned.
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
			// Skipped when the screen paused again before the message ran, or when another
			// instance, or none, is now current.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			// Unpauses processBA and raises activity_resume with the current instance's _activity
			// as sender.
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (actbycoin) Resume **");
		    if (mostCurrent != null)
		        processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // processBA gets the full result, including data, before the hook runs.
        processBA.onActivityResult(requestCode, resultCode, data);
        // The hook receives only the two codes, not the data intent.
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    private static void initializeGlobals() {
		// Raises the globals event, which runs _globals for this instance. It must run before
		// activity_create.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }

/**
 * Each permission is reported separately with its name and a granted flag. grantResults is read at
 * the same index as permissions, so both arrays must have the same length.
 */
public void onRequestPermissionsResult(int requestCode,
    String permissions[], int[] grantResults) {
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
 * Called from afterFirstLayout on every create, not only the first.
 */
public static void initializeProcessGlobals() {
    try {
                // Loads <package>.main by name and calls its static initializeProcessGlobals. Any
                // failure becomes a RuntimeException.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            
    } catch (Exception e) {
        // Wrapping the failure as a RuntimeException means a missing main class or method stops
        // afterFirstLayout before activity_create.
        throw new RuntimeException(e);
    }
}

public Common __c = null;
/**
 * Static and shared by every sub of this class. Each sub runs Initialize on the database file
 * again before querying, so none depends on an earlier sub having opened it.
 */
public static SQL _sql = null;
/**
 * Created in _process_globals and initialised in _activity_create under the bm event prefix, so
 * its purchase result reaches _bm_purchasecompleted.
 */
public static anywheresoftware.b4a.inappbilling3.BillingManager3 _manager = null;
/**
 * Allocated by _globals, turned into a view by _createcoin and refreshed by _showcoin.
 */
public anywheresoftware.b4a.objects.LabelWrapper _lbcoin = null;
public com.torsatec.words.main _main = null;
public com.torsatec.words.actsky _actsky = null;
public com.torsatec.words.actgameshow _actgameshow = null;
public com.torsatec.words.actgameshow3 _actgameshow3 = null;
public com.torsatec.words.actgameshowtable _actgameshowtable = null;
public com.torsatec.words.starter _starter = null;
/**
 * The subs reach mycod's helpers through this field. Nothing in this class assigns it.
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
 * Raised once per instance from afterFirstLayout, after _globals. Sizes come from PerXToCurrent, a
 * share of the activity width, even for vertical offsets, so the layout scales with the width.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _backbtn = null;
// The background is sampled from menuback.jpg at the activity's full size.
mostCurrent._activity.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"menuback.jpg",mostCurrent._activity.getWidth(),mostCurrent._activity.getHeight()).getObject()));
_backbtn = new anywheresoftware.b4a.objects.LabelWrapper();
_backbtn.Initialize(mostCurrent.activityBA,"BackBtn");
// The back button is a square 13% of the width on a side, placed 3% from the left and 4% of the
// width from the top. On a 720 px wide screen that is about a 94 px square at 22, 29.
mostCurrent._activity.AddView((android.view.View)(_backbtn.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (13),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (13),mostCurrent.activityBA));
// The bitmap is loaded after AddView, so getWidth and getHeight return the size just set.
_backbtn.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"backbtn.png",_backbtn.getWidth(),_backbtn.getHeight()).getObject()));
_createcoin();
// Pack rows start 8% of the width below the value mycod._getbotoom gives for the back button.
_createpacks((int) (mostCurrent._mycod._getbotoom(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_backbtn.getObject()))))+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),mostCurrent.activityBA)));
_manager.Initialize(processBA,"bm","");
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Closes the store. onPause then raises activity_pause with UserClosed true.
 */
public static String  _backbtn_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * Raised with the billing result. On failure a fixed toast is shown and nothing is written.
 */
public static String  _bm_purchasecompleted(boolean _success,anywheresoftware.b4a.inappbilling3.BillingManager3.Purchase _purchase) throws Exception{
int _coin = 0;
anywheresoftware.b4a.objects.collections.List _args = null;
if (_success==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u062e\u0631\u06cc\u062f \u0627\u0646\u062c\u0627\u0645 \u0646\u0634\u062f"),anywheresoftware.b4a.keywords.Common.False);
return "";
 };
// The bought product id is looked up as a TbCoin KeyName, the same value _pcoin_click passed to
// RequestPayment.
_coin = _packcoin(_purchase.getProductId());
// A product id that TbCoin does not list adds nothing.
if (_coin>0) { 
_args = new anywheresoftware.b4a.objects.collections.List();
_args.Initialize();
_args.Add((Object)(_coin));
// The database file is the one named by mycod._get_dbname in the internal directory.
_sql.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._mycod._get_dbname(mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.False);
// The increment is done in SQL, so it adds to whatever Coin holds now and changes every TbDate
// row. With Coin at 40 and a 100-coin pack, the row ends at 140.
_sql.ExecNonQuery2("Update TbDate set Coin = Coin + ?",_args);
// The label is refreshed from the database before the toast appears.
_showcoin();
// The toast joins the coin count with fixed text and passes the result through
// mycod._getpersiandigit.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(mostCurrent._mycod._getpersiandigit(mostCurrent.activityBA,BA.NumberToString(_coin)+" \u0633\u06a9\u0647 \u0628\u0647 \u062d\u0633\u0627\u0628 \u0634\u0645\u0627 \u0627\u0636\u0627\u0641\u0647 \u0634\u062f")),anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
public static String  _createcoin() throws Exception{
mostCurrent._lbcoin.Initialize(mostCurrent.activityBA,"");
// The box is 2.2363 times as wide as its 13% height and ends 4% of the width before the right
// edge. On a 720 px screen it is about 209 by 94 px, with its left edge near 482.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._lbcoin.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (13),mostCurrent.activityBA)*2.2363-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (13),mostCurrent.activityBA)*2.2363),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (13),mostCurrent.activityBA));
mostCurrent._lbcoin.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"coinbox.png",mostCurrent._lbcoin.getWidth(),mostCurrent._lbcoin.getHeight()).getObject()));
// RGB(253,191,64) is the same colour the game screen writes as 0xfffdbf40.
mostCurrent._mycod._setlabel(mostCurrent.activityBA,mostCurrent._lbcoin,anywheresoftware.b4a.keywords.Common.Gravity.CENTER,mostCurrent._mycod._tfontbold(mostCurrent.activityBA),(float) (mostCurrent._mycod._getsize(mostCurrent.activityBA)*1.4),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (253),(int) (191),(int) (64)));
// Keeps the count clear of the coin picture on the box's left third.
mostCurrent._lbcoin.setPadding(new int[]{(int) (mostCurrent._lbcoin.getWidth()/(double)3),(int) (0),(int) (0),(int) (0)});
_showcoin();
return "";
}
/**
 * Stacks one panel per TbCoin pack downward from _top, each carrying a price label, with a gap
 * between rows.
 */
public static String  _createpacks(int _top) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cucoin = null;
anywheresoftware.b4a.objects.PanelWrapper _pcoin = null;
anywheresoftware.b4a.objects.LabelWrapper _lbprice = null;
int _h = 0;
int _gap = 0;
int _i = 0;
_sql.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._mycod._get_dbname(mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.False);
_cucoin = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// Rows appear in the order the query returns them, and every column is read by name.
_cucoin.setObject((java.sql.ResultSet)(_sql.ExecQuery("SELECT * FROM TbCoin")));
_gap = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA);
// Rows keep the 200 x 60 shape of their background unless that many would run off the screen.
_h = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (84),mostCurrent.activityBA)*0.3);
// Example on a 720 x 1280 screen with _top at 200: the default height is about 181 and the gap 22,
// and the room is 1280 - 200 - 36 = 1044. Six rows need 6 x 203 = 1218, which does not fit, so
// each row is cut to 1044 / 6 - 22 = 152. The row-count test keeps an empty table from dividing by
// zero.
if (_cucoin.getRowCount()>0 && _cucoin.getRowCount()*(_h+_gap)>anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-_top-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA)) { 
_h = (int) ((anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-_top-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA))/(double)_cucoin.getRowCount()-_gap);
 };
{
final int step9 = 1;
// With an empty TbCoin the limit is -1, so no row is built.
final int limit9 = (int) (_cucoin.getRowCount()-1);
_i = (int) (0) ;
for (;_i <= limit9 ;_i = _i + step9 ) {
_cucoin.setPosition(_i);
_pcoin = new anywheresoftware.b4a.objects.PanelWrapper();
_pcoin.Initialize(mostCurrent.activityBA,"PCoin");
// Each row is 84% of the width and starts 8% in, so it is centred.
mostCurrent._activity.AddView((android.view.View)(_pcoin.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),mostCurrent.activityBA),_top,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (84),mostCurrent.activityBA),_h);
// Even and odd rows alternate between two background images.
if (_i%2==0) { 
_pcoin.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"storpricback1.png",_pcoin.getWidth(),_pcoin.getHeight()).getObject()));
 }else {
_pcoin.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"storpricback2.png",_pcoin.getWidth(),_pcoin.getHeight()).getObject()));
 };
// _pcoin_click reads the pack's KeyName back from this tag.
_pcoin.setTag((Object)(_cucoin.GetString("KeyName")));
_lbprice = new anywheresoftware.b4a.objects.LabelWrapper();
// No event name, so a tap on the text reaches the row panel.
_lbprice.Initialize(mostCurrent.activityBA,"");
// The label fills its panel, so the price text is centred over the whole row.
_pcoin.AddView((android.view.View)(_lbprice.getObject()),(int) (0),(int) (0),_pcoin.getWidth(),_pcoin.getHeight());
_lbprice.setText(BA.ObjectToCharSequence(mostCurrent._mycod._getpersiandigit(mostCurrent.activityBA,_cucoin.GetString("Coin")+" \u0633\u06a9\u0647 - "+_cucoin.GetString("Price")+" \u062a\u0648\u0645\u0627\u0646")));
mostCurrent._mycod._setlabel(mostCurrent.activityBA,_lbprice,anywheresoftware.b4a.keywords.Common.Gravity.CENTER,mostCurrent._mycod._tfontbold(mostCurrent.activityBA),(float) (mostCurrent._mycod._getsize(mostCurrent.activityBA)*1.4),anywheresoftware.b4a.keywords.Common.Colors.White);
// The next row starts below this one plus the gap.
_top = (int) (_top+_h+_gap);
 }
};
return "";
}
/**
 * Runs before _activity_create on every create, giving each new instance its own unattached label.
 */
public static String  _globals() throws Exception{
mostCurrent._lbcoin = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
// The Coin of the TbCoin pack whose KeyName is _keyname, or 0.
public static int  _packcoin(String _keyname) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cucoin = null;
int _i = 0;
_sql.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._mycod._get_dbname(mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.False);
_cucoin = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// SQL has no parameterised query here, so the id is compared in code rather than put into the text.
_cucoin.setObject((java.sql.ResultSet)(_sql.ExecQuery("SELECT * FROM TbCoin")));
{
final int step5 = 1;
final int limit5 = (int) (_cucoin.getRowCount()-1);
_i = (int) (0) ;
// Rows are scanned in query order and the first matching KeyName wins, so a duplicated KeyName
// always yields the earlier row's Coin.
for (;_i <= limit5 ;_i = _i + step5 ) {
_cucoin.setPosition(_i);
if ((_cucoin.GetString("KeyName")).equals(_keyname)) { 
// Coin is read as an integer here, while _createpacks only shows it as text.
return _cucoin.GetInt("Coin");
 };
 }
};
return 0;
}
/**
 * Raised when a pack row is tapped. The sender is that row's panel.
 */
public static String  _pcoin_click() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.setObject((android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
// The panel's tag is the pack's KeyName, requested as an inapp product. The outcome arrives later
// in _bm_purchasecompleted.
_manager.RequestPayment(processBA,BA.ObjectToString(_p.getTag()),"inapp");
return "";
}
public static String  _process_globals() throws Exception{
// Creates the static SQL and billing objects that the other subs initialise and use.
_sql = new anywheresoftware.b4a.sql.SQL();
_manager = new anywheresoftware.b4a.inappbilling3.BillingManager3();
return "";
}
public static String  _showcoin() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _curdate = null;
_sql.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._mycod._get_dbname(mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.False);
_curdate = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_curdate.setObject((java.sql.ResultSet)(_sql.ExecQuery("SELECT * FROM TbDate")));
// Only the first TbDate row is read, so TbDate must hold at least one row. The count is passed
// through mycod._getpersiandigit before it is shown.
_curdate.setPosition((int) (0));
mostCurrent._lbcoin.setText(BA.ObjectToCharSequence(mostCurrent._mycod._getpersiandigit(mostCurrent.activityBA,BA.NumberToString(_curdate.GetInt("Coin")))));
return "";
}
}
