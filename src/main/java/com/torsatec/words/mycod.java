/*
 * Helpers shared by the app's screens and services: view edge sums, label measuring and styling,
 * digit conversion against a ten-character table, tablet detection, lazily loaded asset fonts, an
 * in-place shuffle, and settings. Each setting is the whole text of one file in internal storage.
 * Setters write it through _writesetting, and getters read it back trimmed through _readsetting,
 * falling back to a default when the file is absent. _process_globals must run before the font
 * getters, because it creates the empty typeface wrappers they fill on first use.
 */
package com.torsatec.words;

import anywheresoftware.b4a.BA;

/**
 * Code module with the shared helpers: view edges, label styling, digits, fonts, the shuffle and the
 * settings, each kept as a small text file in internal storage like IsDay and Rates.
 */
public class mycod {
public anywheresoftware.b4a.keywords.Common __c = null;
public com.torsatec.words.main _main = null;
public com.torsatec.words.actbycoin _actbycoin = null;
public com.torsatec.words.actsky _actsky = null;
public com.torsatec.words.actgameshow _actgameshow = null;
public com.torsatec.words.actgameshow3 _actgameshow3 = null;
public com.torsatec.words.actgameshowtable _actgameshowtable = null;
public com.torsatec.words.starter _starter = null;
public com.torsatec.words.service_music _service_music = null;
public com.torsatec.words.actshow1 _actshow1 = null;
public com.torsatec.words.firebasemessaging _firebasemessaging = null;
public com.torsatec.words.pushejsonservice _pushejsonservice = null;
public com.torsatec.words.downloadapp _downloadapp = null;
public com.torsatec.words.actselect _actselect = null;
public com.torsatec.words.serviceupdate _serviceupdate = null;
/**
 * Empty until the first _tfontbold call loads the asset; later calls return this same wrapper.
 */
public static anywheresoftware.b4a.keywords.constants.TypefaceWrapper _fontbold = null;
public static anywheresoftware.b4a.keywords.constants.TypefaceWrapper _fontmedium = null;
/**
 * Index d holds the character that stands for ASCII digit d, so conversion in both directions is a
 * lookup by position.
 */
private static final String _persian = "\u06f0\u06f1\u06f2\u06f3\u06f4\u06f5\u06f6\u06f7\u06f8\u06f9";
public static String  _process_globals() throws Exception{
_fontbold = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
_fontmedium = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
return "";
}
// A setting is the text of its file in internal storage; a missing file gives the default.
private static String  _readsetting(BA _ba,String _name,String _default) throws Exception{
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_name)) {
// Trimmed, so a file holding "3" followed by a newline reads as "3".
return anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_name).trim();
 };
return _default;
}
private static void  _writesetting(BA _ba,String _name,String _value) throws Exception{
// Replaces the file's whole content; nothing is appended.
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_name,_value);
}
public static String  _get_dbname(BA _ba) throws Exception{
return "words.db";
}
public static String  _get_dbnamemore(BA _ba) throws Exception{
return "wordsmore.db";
}
public static boolean  _chacknet(BA _ba) throws Exception{
return new anywheresoftware.b4a.ariagplib.ARIAlib().TestInterntConnection();
}
public static int  _getbotoom(BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _v) throws Exception{
// Bottom edge in the parent's coordinates: a view at top 40 with height 60 gives 100.
return _v.getTop()+_v.getHeight();
}
public static int  _getright(BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _v) throws Exception{
return _v.getLeft()+_v.getWidth();
}
// The height that shows the label's whole text at its width.
public static int  _gethightlabelorgin(BA _ba,anywheresoftware.b4a.objects.LabelWrapper _lb) throws Exception{
// Width is EXACTLY the label's current width and height is unspecified, so the text wraps at that
// width and the measured height grows to hold every line. The label's width must already be set
// for the result to mean anything.
_lb.getObject().measure(android.view.View.MeasureSpec.makeMeasureSpec(_lb.getWidth(),android.view.View.MeasureSpec.EXACTLY),android.view.View.MeasureSpec.makeMeasureSpec(0,android.view.View.MeasureSpec.UNSPECIFIED));
return _lb.getObject().getMeasuredHeight();
}
public static String  _getpersiandigit(BA _ba,String _text) throws Exception{
StringBuilder _sb = new StringBuilder();
for (char _c : _text.toCharArray()) {
// Example: "12a" becomes the table characters at index 1 and 2 followed by 'a'; characters other
// than '0' to '9' pass through unchanged.
_sb.append(_c>='0' && _c<='9' ? _persian.charAt(_c-'0') : _c);
 }
return _sb.toString();
}
public static String  _getenglishdigit(BA _ba,String _text) throws Exception{
StringBuilder _sb = new StringBuilder();
for (char _c : _text.toCharArray()) {
// indexOf gives -1 for characters outside the table, and those are copied unchanged, so this
// method undoes _getpersiandigit on digits.
int _i = _persian.indexOf(_c);
_sb.append(_i>=0 ? (char) ('0'+_i) : _c);
 }
return _sb.toString();
}
public static float  _getsize(BA _ba) throws Exception{
// Returns 22 on tablets and 14 otherwise.
if (_istablet(_ba)) {
return 22f;
 };
return 14f;
}
public static boolean  _istablet(BA _ba) throws Exception{
// smallestScreenWidthDp is the shorter screen side, so rotation does not change the result: a
// phone 411 dp across gives false, and a 600 dp screen gives true.
return _ba.context.getResources().getConfiguration().smallestScreenWidthDp>=600;
}
public static void  _setlabel(BA _ba,anywheresoftware.b4a.objects.LabelWrapper _lb,int _gravity,anywheresoftware.b4a.keywords.constants.TypefaceWrapper _tf,float _size,int _color) throws Exception{
_lb.getObject().setGravity(_gravity);
_lb.setTypeface(_tf.getObject());
// TextView.setTextSize(float) reads the value in scaled pixels (sp).
_lb.getObject().setTextSize(_size);
_lb.setTextColor(_color);
}
public static anywheresoftware.b4a.keywords.constants.TypefaceWrapper  _tfontbold(BA _ba) throws Exception{
// The asset is read only on the first call; after that the wrapper is initialized and the same
// typeface is returned.
if (!_fontbold.IsInitialized()) {
_fontbold.setObject(android.graphics.Typeface.createFromAsset(_ba.context.getAssets(),"fontbold.ttf"));
 };
return _fontbold;
}
public static anywheresoftware.b4a.keywords.constants.TypefaceWrapper  _tfontmedium(BA _ba) throws Exception{
if (!_fontmedium.IsInitialized()) {
_fontmedium.setObject(android.graphics.Typeface.createFromAsset(_ba.context.getAssets(),"fontmedium.ttf"));
 };
return _fontmedium;
}
// Fisher-Yates: every order of the values is equally likely and each value stays once.
public static void  _shufflearray(BA _ba,int[] _arr) throws Exception{
for (int _i = _arr.length-1; _i > 0; _i--) {
// Rnd excludes its upper bound, so j runs from 0 to i and a value may stay in place. For length 3,
// i=2 picks j from 0..2, then i=1 picks from 0..1. Arrays shorter than two are left untouched.
int _j = anywheresoftware.b4a.keywords.Common.Rnd(0,_i+1);
int _t = _arr[_i];
_arr[_i] = _arr[_j];
_arr[_j] = _t;
 }
}
public static void  _setlevel(BA _ba,String _level) throws Exception{
_writesetting(_ba,"Level",_level);
}
public static String  _getlevelmods(BA _ba) throws Exception{
// Level settings default to "1" when never written; the token and invite code below default to
// empty text.
return _readsetting(_ba,"LevelMods","1");
}
public static void  _setlevelmods(BA _ba,String _mods) throws Exception{
_writesetting(_ba,"LevelMods",_mods);
}
public static String  _getlevelsub(BA _ba) throws Exception{
return _readsetting(_ba,"LevelSub","1");
}
public static void  _setlevelsub(BA _ba,String _level) throws Exception{
_writesetting(_ba,"LevelSub",_level);
}
public static int  _getbackactgameshow(BA _ba) throws Exception{
// Parsed as a double and then truncated, so "2.0" and "2.7" both give 2; non-numeric file text
// makes parseDouble throw.
return (int) Double.parseDouble(_readsetting(_ba,"BackActGameShow","0"));
}
public static void  _setbackactgameshow(BA _ba,int _level) throws Exception{
_writesetting(_ba,"BackActGameShow",BA.NumberToString(_level));
}
public static void  _setbackactsky(BA _ba,int _value) throws Exception{
_writesetting(_ba,"BackActSky",BA.NumberToString(_value));
}
public static String  _getmptrue(BA _ba) throws Exception{
return _readsetting(_ba,"MpTrue","1");
}
public static void  _setmptrue(BA _ba,String _value) throws Exception{
_writesetting(_ba,"MpTrue",_value);
}
public static String  _getmpgameshowtrue(BA _ba) throws Exception{
return _readsetting(_ba,"MpGameShowTrue","1");
}
public static void  _setmpgameshowtrue(BA _ba,String _value) throws Exception{
_writesetting(_ba,"MpGameShowTrue",_value);
}
public static String  _getfcmtoken(BA _ba) throws Exception{
return _readsetting(_ba,"FcmToken","");
}
public static void  _setfcmtoken(BA _ba,String _token) throws Exception{
_writesetting(_ba,"FcmToken",_token);
}
public static String  _getinvitcode(BA _ba) throws Exception{
return _readsetting(_ba,"InvitCode","");
}
public static void  _setinvitcode(BA _ba,String _code) throws Exception{
_writesetting(_ba,"InvitCode",_code);
}
public static void  _setuserid(BA _ba,String _userid) throws Exception{
_writesetting(_ba,"UserID",_userid);
}
}
