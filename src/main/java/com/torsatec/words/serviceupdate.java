/*
 * Follows the same service life cycle as service_music. The first creation in a process builds the
 * shared BA, runs main's process-global setup by reflection and loads the subs; later creations
 * reuse that BA. Creation and the first start may be queued until the starter is created and then
 * run in one runnable. Each start passes through handleStart to raise service_start, whose sub
 * asks to stop the service right away, and onDestroy then raises service_destroy and clears the
 * references.
 */
package com.torsatec.words;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

/**
 * Scheduled by main at start; it only stops itself.
 */
public class serviceupdate extends  android.app.Service{
    /**
     * Points at the live instance from onCreate until onDestroy nulls it.
     */
    static serviceupdate mostCurrent;
	/**
	 * Static and shared by all instances; a non-null value means process setup has already run.
	 */
	public static BA processBA;
    private ServiceHelper _service;
    public static Class<?> getObject() {
		return serviceupdate.class;
	}
    @Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        // Setup runs once per process: initializeProcessGlobals is called only while processBA is
        // still null.
        if (processBA == null) {
            processBA = new BA(this, null, null, "com.torsatec.words", "com.torsatec.words.serviceupdate");
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);
            }
            try {
                // Reflective call; any exception it throws becomes a RuntimeException and creation
                // fails.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            // Maps sub names to methods; handleStart looks up service_start here, so this must
            // come before any start.
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "com.torsatec.words.serviceupdate", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        // If the starter helper does not run creation now, service_create waits for the queued
        // runnable in onStartCommand.
        if (!false && ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false) == false) {
				
		}
		else {
            processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (serviceupdate) Create ***");
            processBA.raiseEvent(null, "service_create");
        }
        processBA.runHook("oncreate", this, null);
    }
		@Override
	public void onStart(android.content.Intent intent, int startId) {
		// Older callback; it goes through onStartCommand with flags and start id both 0.
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
    	// A true result hands handleStart to the helper; false queues creation plus start until
    	// the starter's onCreate runs the queue.
    	if (ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }
        }));
        else {
            // The queued runnable does what onCreate skipped, then starts, in that order, so
            // service_create always comes before service_start.
            ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
                public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (serviceupdate) Create **");
                    processBA.raiseEvent(null, "service_create");
                    handleStart(intent);
                    // Removes the wait entry once both events have been raised.
                    ServiceHelper.StarterHelper.removeWaitForLayout();
                }
            });
        }
        // The hook runs on every start request, whether the start ran now or was queued.
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// Not restarted by Android after a kill; a new start request is needed.
		return android.app.Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
       
        super.onTaskRemoved(rootIntent);
    }
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (serviceupdate) Start **");
    	// Null if no service_start sub was found, and then the start only logs.
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		// The sub takes no parameters, so the start intent is not wrapped and is passed to no
    		// one.
    		if (startEvent.getParameterTypes().length > 0) {
    			anywheresoftware.b4a.objects.IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
    			processBA.raiseEvent(null, "service_start", iw);
    		}
            else {
        		processBA.raiseEvent(null, "service_start");
    		}
    	}
    }
	
	@Override
	public void onDestroy() {
        super.onDestroy();
        BA.LogInfo("** Service (serviceupdate) Destroy **");
		// The destroy event runs while mostCurrent and processBA.service still point at this
		// instance.
		processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		// Marks the BA paused only after the destroy event has run.
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
	}

@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		// Returns no binder, so clients cannot bind; only start requests reach the service.
		return null;
	}
public anywheresoftware.b4a.keywords.Common __c = null;
public com.torsatec.words.main _main = null;
public com.torsatec.words.actbycoin _actbycoin = null;
public com.torsatec.words.actsky _actsky = null;
public com.torsatec.words.actgameshow _actgameshow = null;
public com.torsatec.words.actgameshow3 _actgameshow3 = null;
public com.torsatec.words.actgameshowtable _actgameshowtable = null;
public com.torsatec.words.starter _starter = null;
public com.torsatec.words.mycod _mycod = null;
/**
 * Module references left null; nothing in this class sets them.
 */
public com.torsatec.words.service_music _service_music = null;
public com.torsatec.words.actshow1 _actshow1 = null;
public com.torsatec.words.firebasemessaging _firebasemessaging = null;
public com.torsatec.words.pushejsonservice _pushejsonservice = null;
public com.torsatec.words.downloadapp _downloadapp = null;
public com.torsatec.words.actselect _actselect = null;
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Empty: raising service_create and service_destroy has no effect here.
 */
public static String  _service_create() throws Exception{
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
public static String  _service_start() throws Exception{
// The only work of a start: the service asks to be stopped.
anywheresoftware.b4a.keywords.Common.StopService(processBA,(Object)(""));
return "";
}
}
