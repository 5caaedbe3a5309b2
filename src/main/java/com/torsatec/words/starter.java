/*
 * Builds the process's BA on first creation, runs main's process-global setup and loads its subs.
 * Unlike the other services, it always raises service_create at once and then releases every
 * creation and start that other services queued, so queued work always sees the starter created. A
 * start simply raises service_start, with no lookup and no intent. _process_globals sets fresh
 * player wrappers and true flags, and service_create makes the shared folder and records its path
 * in _shared.
 */
package com.torsatec.words;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

/**
 * The starter service: created before any other module runs. It holds the process-wide music
 * players and their flags, and the folder that the FileProvider shares.
 */
public class starter extends  android.app.Service{
    static starter mostCurrent;
	public static BA processBA;
    private ServiceHelper _service;
    public static Class<?> getObject() {
		return starter.class;
	}
    @Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        // Reused across creations; only the first one in a process, or one after processBA is
        // reset to null, runs this setup.
        if (processBA == null) {
            processBA = new BA(this, null, null, "com.torsatec.words", "com.torsatec.words.starter");
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);
            }
            try {
                // Any exception from the reflective call is rethrown unchecked, so starter
                // creation fails.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        processBA.service = this;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "com.torsatec.words.starter", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        // Never deferred: creation runs right away, before the queued runnables of other services.
        processBA.setActivityPaused(false);
        BA.LogInfo("*** Service (starter) Create ***");
        processBA.raiseEvent(null, "service_create");
        // Every activity and service that waited for the starter goes on now.
        ServiceHelper.StarterHelper.runWaitForLayouts();
        processBA.runHook("oncreate", this, null);
    }
		@Override
	public void onStart(android.content.Intent intent, int startId) {
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
        BA.LogInfo("** Service (starter) Start **");
        // Raises service_start on every start without checking for the sub or passing the intent;
        // the sub is empty.
        processBA.raiseEvent(null, "service_start");
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// Not restarted by Android after a kill.
		return android.app.Service.START_NOT_STICKY;
    }
	@Override
	public void onDestroy() {
        super.onDestroy();
        BA.LogInfo("** Service (starter) Destroy **");
		processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
	}
@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		return null;
	}
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Static, so service_music reads and pauses it through a null module reference; replaced by a new
 * wrapper whenever _process_globals runs.
 */
public static anywheresoftware.b4a.objects.MediaPlayerWrapper _mp = null;
public static anywheresoftware.b4a.objects.MediaPlayerWrapper _mpgameshow = null;
/**
 * Both flags start true when _process_globals runs.
 */
public static boolean _mptrue = false;
public static boolean _mpgameshowtrue = false;
/**
 * Empty until service_create runs; after that it holds the internal directory plus "/shared".
 */
public static String _shared = "";
public com.torsatec.words.main _main = null;
public com.torsatec.words.actbycoin _actbycoin = null;
public com.torsatec.words.actsky _actsky = null;
public com.torsatec.words.actgameshow _actgameshow = null;
public com.torsatec.words.actgameshow3 _actgameshow3 = null;
public com.torsatec.words.actgameshowtable _actgameshowtable = null;
public com.torsatec.words.mycod _mycod = null;
public com.torsatec.words.service_music _service_music = null;
public com.torsatec.words.actshow1 _actshow1 = null;
public com.torsatec.words.firebasemessaging _firebasemessaging = null;
public com.torsatec.words.pushejsonservice _pushejsonservice = null;
public com.torsatec.words.downloadapp _downloadapp = null;
public com.torsatec.words.actselect _actselect = null;
public com.torsatec.words.serviceupdate _serviceupdate = null;
public static String  _process_globals() throws Exception{
// Fresh wrappers on each call, so any player held before is no longer referenced here.
_mp = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
_mpgameshow = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
_mptrue = true;
_mpgameshowtrue = true;
_shared = "";
return "";
}
public static String  _service_create() throws Exception{
// The folder that the FileProvider serves (res/xml/provider_paths.xml).
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"shared");
// Points at the folder made on the line before, so MakeDir must come first for the path to exist.
_shared = anywheresoftware.b4a.keywords.Common.File.getDirInternal()+"/shared";
return "";
}
public static String  _service_start() throws Exception{
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
}
