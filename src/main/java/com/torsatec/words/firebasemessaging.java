/*
 * Receives push messages from Firebase Cloud Messaging in an Android service run by the B4A
 * runtime. A broadcast receiver forwards intents to the service. onCreate sets up the shared
 * process BA once, then raises service_create, which prepares a foreground notification and
 * initializes _fm with the "fm" event prefix. Each start runs service_start as a resumable state
 * machine that passes the intent to _fm, stores the token and queues topic subscription. Incoming
 * messages reach _fm_messagearrived, which saves the data map and then, by its "type" and "pop_of"
 * fields, starts a service or activity, runs a database statement, opens a link or posts a
 * notification.
 */
package com.torsatec.words;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

public class firebasemessaging extends  android.app.Service{
	/**
	 * Wraps the received intent under the "b4a_internal_intent" extra and lets StarterHelper start
	 * the service. A null intent still starts the service, only without the extra.
	 */
	public static class firebasemessaging_BR extends android.content.BroadcastReceiver {

        @Override
        public void onReceive(android.content.Context context, android.content.Intent intent) {
            BA.LogInfo("** Receiver (firebasemessaging) OnReceive **");
            android.content.Intent in = new android.content.Intent(context, firebasemessaging.class);
            if (intent != null)
                in.putExtra("b4a_internal_intent", intent);
            anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startServiceFromReceiver
                    (context, in, false, BA.class);
        }

    }
    /**
     * Set in onCreate and cleared in onDestroy, so the static subs can reach _service and the
     * module fields only while an instance is alive.
     */
    static firebasemessaging mostCurrent;
	/**
	 * Shared by every instance and created only once per process. Later onCreate calls reuse it
	 * and only attach the new instance.
	 */
	public static BA processBA;
    private ServiceHelper _service;
    public static Class<?> getObject() {
		return firebasemessaging.class;
	}
    @Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        // Runs only on the first creation in the process. Process globals are initialized through
        // the main class's initializeProcessGlobals by reflection, and any failure is rethrown
        // unchecked, which aborts the service creation.
        if (processBA == null) {
            processBA = new BA(this, null, null, "com.torsatec.words", "com.torsatec.words.firebasemessaging");
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);
            }
            try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            // Fills htSubs, which handleStart later reads to find the service_start sub.
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "com.torsatec.words.firebasemessaging", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        // When the starter helper returns false, service_create is not raised here. The deferred
        // runnable in onStartCommand raises it later, before the first start is handled.
        if (!false && ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false) == false) {
				
		}
		else {
            processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (firebasemessaging) Create ***");
            processBA.raiseEvent(null, "service_create");
        }
        processBA.runHook("oncreate", this, null);
    }
		@Override
	public void onStart(android.content.Intent intent, int startId) {
		// Delegates to onStartCommand with flags and startId of zero.
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
    	// On true, the helper receives the runnable that handles the start. On false, creation was
    	// deferred, so a queued runnable raises service_create and then handles the start. That
    	// order matters because service_create initializes _fm, which the start handling uses.
    	if (ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }
        }));
        else {
            ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
                public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (firebasemessaging) Create **");
                    processBA.raiseEvent(null, "service_create");
                    handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
                }
            });
        }
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// The system does not recreate the service after killing it unless new intents arrive.
		return android.app.Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
       
        super.onTaskRemoved(rootIntent);
    }
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (firebasemessaging) Start **");
    	// Looks up the start sub by its lowercase name. _service_start takes one parameter, so the
    	// intent is wrapped by handleStartIntent before the event is raised.
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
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
        BA.LogInfo("** Service (firebasemessaging) Destroy **");
		// Raised before mostCurrent and processBA.service are cleared, so the destroy sub can
		// still reach them.
		processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
	}

@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		// Returning null makes the service unbindable; it is used only through start intents.
		return null;
	}
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Created in _process_globals and initialized in _service_create with the prefix "fm". That prefix
 * routes its events to _fm_messagearrived and _fm_tokenrefresh.
 */
public static anywheresoftware.b4a.objects.FirebaseNotificationsService.FirebaseMessageWrapper _fm = null;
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
public com.torsatec.words.pushejsonservice _pushejsonservice = null;
public com.torsatec.words.downloadapp _downloadapp = null;
public com.torsatec.words.actselect _actselect = null;
public com.torsatec.words.serviceupdate _serviceupdate = null;
// Stores the pushed data and acts on its "type" field
public static String  _fm_messagearrived(anywheresoftware.b4a.objects.FirebaseNotificationsService.RemoteMessageWrapper _message) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("122544385","Message arrived",0);
anywheresoftware.b4a.keywords.Common.LogImpl("122544386","Message data: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_message.GetData().getObject()),0);
// Every failure in the handler is caught and logged at the end, so a malformed message never
// escapes, and the sub always returns "".
try {
String _cons = "";
_cons = BA.ObjectToString(_message.GetData().Get((Object)("cons")));
anywheresoftware.b4a.keywords.Common.LogImpl("122544390",_cons,0);
// The rest of the handler runs only for messages whose "cons" value is exactly "firebase".
if ((_cons).equals("firebase")) { 
anywheresoftware.b4a.keywords.Common.LogImpl("122544394",_cons,0);
String _titr = "";
_titr = BA.ObjectToString(_message.GetData().Get((Object)("titr")));
String _desc = "";
_desc = BA.ObjectToString(_message.GetData().Get((Object)("Desc")));
String _type = "";
_type = BA.ObjectToString(_message.GetData().Get((Object)("type")));
String _pop_of = "";
_pop_of = BA.ObjectToString(_message.GetData().Get((Object)("pop_of")));
String _link = "";
_link = BA.ObjectToString(_message.GetData().Get((Object)("link")));
String _query = "";
_query = BA.ObjectToString(_message.GetData().Get((Object)("Query")));
// Writes the whole data map to "TelMap" in internal storage before dispatching. Each accepted
// message overwrites that file, so it holds only the latest message's data.
anywheresoftware.b4a.keywords.Common.File.WriteMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"TelMap",_message.GetData());
// "type" is lowercased before each comparison, so "Install" and "INSTALL" both match. "pop_of" is
// not lowercased and must match exactly.
if ((_type.toLowerCase()).equals("install")) { 
anywheresoftware.b4a.keywords.Common.StartService(processBA,mostCurrent._downloadapp.getObject());
 }else 
{
if ((_type.toLowerCase()).equals("dialog")) { 
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._actshow1.getObject()));
 }else 
{
if ((_type.toLowerCase()).equals("update")) { 
// Runs the statement carried by the push against the local database
anywheresoftware.b4a.sql.SQL _sql1 = new anywheresoftware.b4a.sql.SQL();
try {
_sql1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._mycod._get_dbname(processBA),anywheresoftware.b4a.keywords.Common.False);
_sql1.ExecNonQuery(_query);
_sql1.Close();
 } 
       catch (Exception e) {
			processBA.setLastException(e);
// Also closed on failure. The error is logged here and not rethrown, so the outer catch never sees
// it.
_sql1.Close();
anywheresoftware.b4a.keywords.Common.LogImpl("122544420",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)),0);
 };
 }else 
{
if ((_type.toLowerCase()).equals("pop")) { 
anywheresoftware.b4a.ariagplib.AriaMarkets _am = new anywheresoftware.b4a.ariagplib.AriaMarkets();
// Maps "pop_of" to its position in the list: for example "linkto" gives 2 and "link" gives 3, and
// both open the browser. A value outside the list matches no case, so nothing happens.
switch (BA.switchObjectToInt(_pop_of,"telegram","telegramjoin","linkto","link","cafebazaar","cafebazaarprofile","myket","instagram","notic","noticup","usd")) {
case 0: {
anywheresoftware.b4a.objects.IntentWrapper _intentwt1 = new anywheresoftware.b4a.objects.IntentWrapper();
_intentwt1.Initialize(_intentwt1.ACTION_VIEW,"tg://resolve/?domain="+_link);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_intentwt1.getObject()));
 break; }
case 1: {
anywheresoftware.b4a.objects.IntentWrapper _intentwt2 = new anywheresoftware.b4a.objects.IntentWrapper();
_intentwt2.Initialize(_intentwt2.ACTION_VIEW,"tg://join?invite="+_link);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_intentwt2.getObject()));
 break; }
case 2: 
case 3: {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(new anywheresoftware.b4a.phone.Phone.PhoneIntents().OpenBrowser(_link)));
 break; }
case 4: {
_am.Cafebazaar_SafheBarname(_link);
 break; }
case 5: {
_am.Cafebazaar_SafheToseDahande(_link);
 break; }
case 6: {
_am.Myket_SafheBarname(_link);
 break; }
case 7: {
com.insta.rashid.InstagramIntent _ins = new com.insta.rashid.InstagramIntent();
_ins.OpenInstagram(processBA,_link);
 break; }
case 8: {
// Notification that opens Main
nb6 _notic6 = new nb6();
// The builder calls are chained, each returning the builder. The notification uses the "default"
// channel and the application label, and cancels itself when tapped.
_notic6._initialize(processBA,"default",anywheresoftware.b4a.keywords.Common.Application.getLabelName(),"DEFAULT")._autocancel(anywheresoftware.b4a.keywords.Common.True)._smallicon(anywheresoftware.b4a.keywords.Common.Application.getIcon());
anywheresoftware.b4a.objects.CSBuilder _cs = new anywheresoftware.b4a.objects.CSBuilder();
// _cs is reused: each Initialize starts a fresh sequence, so the subtext, title and body are
// separate styled texts. Only the body is bold.
_notic6._subtext(_cs.Initialize().BackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow).Append(BA.ObjectToCharSequence("")).PopAll().getObject());
Object _title = _cs.Initialize().Append(BA.ObjectToCharSequence(_titr)).PopAll().getObject();
Object _body = _cs.Initialize().Bold().Append(BA.ObjectToCharSequence(_desc)).PopAll().getObject();
_notic6._largeicon(anywheresoftware.b4a.keywords.Common.Application.getIcon());
_notic6._color(anywheresoftware.b4a.keywords.Common.Colors.Blue);
_notic6._badgeicontype("SMALL")._number(1);
_notic6._showwhen(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
// Cases 8 and 9 differ only in the target passed to _build: here the Main activity, in case 9 a
// view intent for the link. Both pass "tag2" and 5.
_notic6._build(_title,_body,"tag2",mostCurrent._main.getObject()).Notify((int)(5));
 break; }
case 9: {
// Notification that opens the pushed link
nb6 _notic62 = new nb6();
_notic62._initialize(processBA,"default",anywheresoftware.b4a.keywords.Common.Application.getLabelName(),"DEFAULT")._autocancel(anywheresoftware.b4a.keywords.Common.True)._smallicon(anywheresoftware.b4a.keywords.Common.Application.getIcon());
anywheresoftware.b4a.objects.CSBuilder _cs = new anywheresoftware.b4a.objects.CSBuilder();
_notic62._subtext(_cs.Initialize().BackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow).Append(BA.ObjectToCharSequence("")).PopAll().getObject());
Object _title = _cs.Initialize().Append(BA.ObjectToCharSequence(_titr)).PopAll().getObject();
Object _body = _cs.Initialize().Bold().Append(BA.ObjectToCharSequence(_desc)).PopAll().getObject();
_notic62._largeicon(anywheresoftware.b4a.keywords.Common.Application.getIcon());
_notic62._color(anywheresoftware.b4a.keywords.Common.Colors.Blue);
_notic62._badgeicontype("SMALL")._number(1);
_notic62._showwhen(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
anywheresoftware.b4a.objects.IntentWrapper _intentlink = new anywheresoftware.b4a.objects.IntentWrapper();
_intentlink.Initialize(_intentlink.ACTION_VIEW,_link);
_notic62._build(_title,_body,"tag2",_intentlink.getObject()).Notify((int)(5));
 break; }
case 10: {
anywheresoftware.b4a.objects.IntentWrapper _intentcall = new anywheresoftware.b4a.objects.IntentWrapper();
// '#' starts a URI fragment, so it is escaped. For example, a link "*123#" becomes "tel:*123%23".
_intentcall.Initialize(_intentcall.ACTION_VIEW,"tel:"+_link.replace("#","%23"));
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_intentcall.getObject()));
 break; }
}
;
 }}}}
;
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("122544488",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)),0);
 };
return "";
}
/**
 * Stores the new token only when it differs from the stored one, so an unchanged token causes no
 * write.
 */
public static String  _fm_tokenrefresh(String _newtoken) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("122478849",_newtoken,anywheresoftware.b4a.keywords.Common.Colors.Magenta);
if ((_newtoken).equals(mostCurrent._mycod._getfcmtoken(processBA)) == false) { 
mostCurrent._mycod._setfcmtoken(processBA,_newtoken);
 };
return "";
}
public static String  _process_globals() throws Exception{
_fm = new anywheresoftware.b4a.objects.FirebaseNotificationsService.FirebaseMessageWrapper();
return "";
}
/**
 * Builds a silent, low-importance notification and sets it as the automatic foreground
 * notification; _service_start stops that foreground state first thing. _fm must be initialized
 * here because the start handling and the message events depend on it.
 */
public static String  _service_create() throws Exception{
anywheresoftware.b4a.objects.NotificationWrapper _n = null;
_n = new anywheresoftware.b4a.objects.NotificationWrapper();
_n.Initialize2(android.app.NotificationManager.IMPORTANCE_LOW);
_n.setIcon("icon1");
_n.setSound(anywheresoftware.b4a.keywords.Common.False);
_n.setVibrate(anywheresoftware.b4a.keywords.Common.False);
_n.setLight(anywheresoftware.b4a.keywords.Common.False);
_n.setInsistent(anywheresoftware.b4a.keywords.Common.False);
_n.setAutoCancel(anywheresoftware.b4a.keywords.Common.False);
_n.SetInfoNew(processBA,BA.ObjectToCharSequence(""),BA.ObjectToCharSequence(""),(Object)(""));
mostCurrent._service.AutomaticForegroundNotification = (android.app.Notification)(_n.getObject());
_fm.Initialize(processBA,"fm");
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
public static void  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
// The parent is null because every member the state machine reaches through it is static. In Java,
// static access through a null reference never dereferences it.
new ResumableSub_Service_Start(null,_startingintent).resume(processBA, null);
}
/**
 * States run in order: 0 stops the foreground, 1 checks the intent, 3 hands it to _fm, 6 yields,
 * 11 logs the token, 7 checks its length, 9 stores it, and 10 queues the subscriptions and ends at
 * -1.
 */
public static class ResumableSub_Service_Start extends BA.ResumableSub {
public ResumableSub_Service_Start(com.torsatec.words.firebasemessaging parent,anywheresoftware.b4a.objects.IntentWrapper _startingintent) {
this.parent = parent;
this._startingintent = _startingintent;
}
com.torsatec.words.firebasemessaging parent;
anywheresoftware.b4a.objects.IntentWrapper _startingintent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
parent.mostCurrent._service.StopAutomaticForeground();
// Leaves the switch so the loop continues with the state just set.
if (true) break;

case 1:
this.state = 6;
if (_startingintent.IsInitialized()) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 6;
parent._fm.HandleIntent((android.content.Intent)(_startingintent.getObject()));
 if (true) break;

case 6:
// Yields once before reading the token
this.state = 7;
// Sleep(0) schedules this object to be resumed, and the return gives control back. The next resume
// call enters at state 11.
anywheresoftware.b4a.keywords.Common.Sleep(processBA,this,0);
this.state = 11;
return;
case 11:
this.state = 7;
anywheresoftware.b4a.keywords.Common.LogImpl("122413317",parent._fm.getToken(),0);
 if (true) break;

case 7:
this.state = 10;
// Only a token longer than 15 characters is stored. A shorter or empty token skips the store but
// still reaches state 10.
if (parent._fm.getToken().length()>15) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
parent.mostCurrent._mycod._setfcmtoken(processBA,parent._fm.getToken());
if (true) break;

case 10:
this.state = -1;
// Queues SubscribeToTopics by name instead of calling it directly, so it runs after the current
// resume returns.
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,com.torsatec.words.firebasemessaging.getObject(),"SubscribeToTopics");
if (true) break;

            }
        }
    }
}
public static String  _subscribeobject(String _topic) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _object_jave = null;
_object_jave = new anywheresoftware.b4a.agraham.reflection.Reflection();
_object_jave.Target = _fm.getObject();
// Invokes subscribeToTopic, with one String parameter, by reflection on the object that _fm wraps.
_object_jave.RunMethod2("subscribeToTopic",_topic,"java.lang.String");
return "";
}
public static String  _subscribetotopics() throws Exception{
// The three fixed topics are subscribed again on every service start, each through its own
// reflective call.
_subscribeobject("general");
_subscribeobject("torsatec");
_subscribeobject("torsatecTestMe");
return "";
}
}
