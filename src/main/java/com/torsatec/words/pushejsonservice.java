/*
 * Runs an Android service that receives push messages from the Pushe library, parses their JSON
 * payload and, depending on its fields, starts another service, opens an activity or fires a view
 * intent. A nested broadcast receiver forwards incoming intents to the service. onCreate builds
 * one process-wide BA object, and each start goes through onStartCommand and handleStart into the
 * static service_start handler. That handler pulls out the Pushe message, passes it to
 * _messagereceived and then leaves the automatic foreground state. The static mostCurrent field
 * connects those static handlers to the live service instance.
 */
package com.torsatec.words;

import android.app.Notification;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.ariagplib.AriaMarkets;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.NotificationWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;

import co.ronash.pushe.PusheV1;

import com.insta.rashid.InstagramIntent;

import java.lang.reflect.Method;

public class pushejsonservice extends Service{
    /**
     * Wraps whatever intent arrives in a fresh intent aimed at the service, so the service always
     * starts, even when the received intent is null.
     */
    public static class pushejsonservice_BR extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            BA.LogInfo("** Receiver (pushejsonservice) OnReceive **");
            android.content.Intent in = new android.content.Intent(context, pushejsonservice.class);
            // forward the original intent to the service
            if (intent != null)
                in.putExtra("b4a_internal_intent", intent);
            ServiceHelper.StarterHelper.startServiceFromReceiver (context, in, false, BA.class);
        }

    }
    /**
     * Set in onCreate and cleared in onDestroy. The static handlers reach _service and the module
     * fields through it, so they rely on a service instance being alive.
     */
    static pushejsonservice mostCurrent;
	public static PusheV1.PusheB4AUtil _pusheutil = null;
	private ServiceHelper _service;
	/**
	 * Shared by every instance of the service and created only when onCreate finds it null, so
	 * later re-creations reuse the same object and its registered subs.
	 */
	public static BA processBA;

    public Common __c = null;
public main _main = null;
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
public downloadapp _downloadapp = null;
public actselect _actselect = null;
public serviceupdate _serviceupdate = null;

public static Class<?> getObject() {
		return pushejsonservice.class;
	}

    @Override
    public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        if (processBA == null) {
            processBA = new BA(this, null, null, "com.torsatec.words", "com.torsatec.words.pushejsonservice");
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);
            }
            // Any failure in the reflective call is rethrown unchecked, which aborts service
            // creation instead of running with globals that were never set up.
            try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals")
                        .invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            // Registers the handler methods of this class, which is what lets raiseEvent and the
            // htSubs lookup in handleStart find service_create and service_start.
            processBA.loadHtSubs(getClass());
            ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        processBA.service = this;
        if (BA.isShellModeRuntimeCheck(processBA)) {
            processBA.raiseEvent2(null, true, "CREATE", true, "com.torsatec.words.pushejsonservice", processBA, _service,
                    Common.Density);
        }
        // service_create is raised here only when the starter helper allows it. Otherwise the
        // queued runnable in onStartCommand raises it later.
        if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
            processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (pushejsonservice) Create ***");
            processBA.raiseEvent(null, "service_create");
        }
        processBA.runHook("oncreate", this, null);
    }

    @Override
    public void onStart(Intent intent, int startId) {
        // The older callback delegates with flags and startId set to zero, so both entry points
        // share one path.
        onStartCommand(intent, 0, 0);
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
        // When the starter is not ready, the queued runnable raises service_create before
        // handleStart. That order means the foreground notification is configured before
        // service_start stops it.
        if (!ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            @Override
            public void run() {
                pushejsonservice.this.handleStart(intent);
            }
        })) {
            // the starter service is not ready yet; create and start once it is
            ServiceHelper.StarterHelper.addWaitForLayout(new Runnable() {
                @Override
                public void run() {
                    pushejsonservice.processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (pushejsonservice) Create **");
                    pushejsonservice.processBA.raiseEvent(null, "service_create");
                    pushejsonservice.this.handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
                }
            });
        }
        processBA.runHook("onstartcommand", this, new Object[]{intent, flags, startId});
        // The system will not recreate the service after killing it unless a new start intent
        // arrives.
        return android.app.Service.START_NOT_STICKY;
    }

    @Override
    public void onTaskRemoved(Intent intent) {
        super.onTaskRemoved(intent);
    }

    private void handleStart(Intent intent) {
        BA.LogInfo("** Service (pushejsonservice) Start **");
        // The handler is chosen by its arity: a service_start that declares a parameter gets the
        // wrapped starting intent, one without gets nothing, and if there is no handler the start
        // is ignored.
        Method method = processBA.htSubs.get("service_start");
        if (method != null) {
            if (method.getParameterTypes().length > 0) {
                IntentWrapper startingIntent = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
                processBA.raiseEvent(null, "service_start", startingIntent);
            } else {
                processBA.raiseEvent(null, "service_start");
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BA.LogInfo("** Service (pushejsonservice) Destroy **");
        // The destroy event is raised while processBA.service still points at this instance, and
        // only after that are the references cleared.
        processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
        mostCurrent = null;
        processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

/**
 * Expects a JSON object with the keys type, pop_of, link and cons. It always returns an empty
 * string, and any exception is stored as the last exception and logged, not rethrown.
 */
public static String _messagereceived(String _ejsonstr) throws Exception{
try {
Common.LogImpl("122872066","asd = "+_ejsonstr,0);
// An empty input returns before the parser is touched.
if ((_ejsonstr).equals("")) { 
if (true) return "";};
Common.LogImpl("122872071",_ejsonstr,0);
JSONParser _jp = new JSONParser();
_jp.Initialize(_ejsonstr);
Map _locmap = new Map();
_locmap = _jp.NextObject();
String _notictype = BA.ObjectToString(_locmap.Get((Object)("type")));
String _pop_of = BA.ObjectToString(_locmap.Get((Object)("pop_of")));
String _link_of = BA.ObjectToString(_locmap.Get((Object)("link")));
String _cons = BA.ObjectToString(_locmap.Get((Object)("cons")));
// messages meant for firebase are handled elsewhere
if ((_cons).equals("firebase")) { 
if (true) return "";};
// The whole parsed map is written to TelMap in internal storage before type is checked, so it is
// saved for every message that gets past the cons test.
File.WriteMap(File.getDirInternal(),"TelMap",_locmap);
// type is lowercased before each comparison, so "Install" also matches. pop_of is compared
// case-sensitively.
if ((_notictype.toLowerCase()).equals("install")) { 
anywheresoftware.b4a.keywords.Common.StartService(processBA,pushejsonservice.mostCurrent._downloadapp.getObject());
 }else 
{
if ((_notictype.toLowerCase()).equals("dialog")) { 
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,pushejsonservice.mostCurrent._actshow1.getObject());
 }else 
{
if ((_notictype.toLowerCase()).equals("pop")) { 
AriaMarkets _am = new AriaMarkets();
// The switch takes the index of the matching string, and the paired names share a branch:
// "telegram" and "telegramjoin" take indexes 0 and 1, and "linkto" and "link" take 2 and 3. When
// no name matches, nothing happens.
switch (BA.switchObjectToInt(_pop_of,"telegram","telegramjoin","linkto","link","cafebazaar","cafebazaarprofile","myket","instagram","usd")) {
case 0: 
case 1: 
if ((_pop_of).equals("telegram")) { 
IntentWrapper _intent = new IntentWrapper();
String _newlink = "tg://resolve/?domain="+_link_of;
_intent.Initialize("android.intent.action.VIEW",_newlink);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_intent.getObject()));
 }else {
IntentWrapper _intent = new IntentWrapper();
String _newlink = "tg://join?invite="+_link_of;
_intent.Initialize("android.intent.action.VIEW",_newlink);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_intent.getObject()));
 }
 break;
case 2: 
case 3: 
// Both "linkto" and "link" hand the raw link to the browser intent from PhoneIntents.
Phone.PhoneIntents _blp = new Phone.PhoneIntents();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_blp.OpenBrowser(_link_of)));
 break;
case 4: 
_am.Cafebazaar_SafheBarname(_link_of);
 break;
case 5: 
_am.Cafebazaar_SafheToseDahande(_link_of);
 break;
case 6: 
_am.Myket_SafheBarname(_link_of);
 break;
case 7: 
InstagramIntent _objinstagramintent = new InstagramIntent();
_objinstagramintent.OpenInstagram(processBA,_link_of);
 break;
case 8: 
IntentWrapper _tell = new IntentWrapper();
// '#' is encoded as %23 because an unescaped '#' would start a URI fragment and cut off the
// number. For example, "*123#" becomes tel:*123%23.
_tell.Initialize("android.intent.action.VIEW","tel:"+_link_of.replace("#","%23"));
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_tell.getObject()));
 break;
}
;
 }}
;
 }
 } 
       catch (Exception e) {
			processBA.setLastException(e);
Common.LogImpl("122872129",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)),0);
 };
return "";
}
public static String  _process_globals() throws Exception{
_pusheutil = new PusheV1.PusheB4AUtil();
return "";
}
/**
 * Builds a silent, low-importance notification with an empty title and body and sets it as the
 * automatic foreground notification on the current instance's ServiceHelper.
 */
public static String  _service_create() throws Exception{
NotificationWrapper _noti = null;
_noti = new NotificationWrapper();
_noti.Initialize2(android.app.NotificationManager.IMPORTANCE_LOW);
_noti.setIcon("icon1");
_noti.setSound(anywheresoftware.b4a.keywords.Common.False);
_noti.setVibrate(anywheresoftware.b4a.keywords.Common.False);
_noti.setLight(anywheresoftware.b4a.keywords.Common.False);
_noti.setInsistent(anywheresoftware.b4a.keywords.Common.False);
_noti.setAutoCancel(anywheresoftware.b4a.keywords.Common.False);
_noti.SetInfoNew(processBA,BA.ObjectToCharSequence(""),BA.ObjectToCharSequence(""),(Object)(""));
pushejsonservice.mostCurrent._service.AutomaticForegroundNotification = (Notification) _noti.getObject();
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
public static String  _service_start(IntentWrapper _startingintent) throws Exception{
// Only intents whose action is the Pushe receive action are parsed, and an empty extracted message
// is skipped.
if ((_startingintent.getAction()).equals("co.ronash.pushe.RECEIVE")) { 
String _msg = PusheV1.PusheB4AUtil.getPusheJsonMsg((android.content.Intent)(_startingintent.getObject()));
if (!(_msg).equals("")) { 
_messagereceived(_msg);
 };
 };
// Automatic foreground is stopped for every start, whatever the action, after any message has been
// handled.
pushejsonservice.mostCurrent._service.StopAutomaticForeground();
return "";
}
}
