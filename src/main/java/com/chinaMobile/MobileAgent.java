/*
 * Exposes a static API for page lifecycle, custom events, user status, crash listening, feedback
 * and uploads, and forwards every call by reflection to a static method of the same name on
 * com.chinaMobile.MobileAgent_. Every method follows one pattern: load that class with
 * Class.forName, find the method with getDeclaredMethod using exact parameter types, then call
 * Method.invoke with the Class object as receiver, which a static target ignores. Lookup and
 * access exceptions are caught and printed, while an InvocationTargetException thrown by the
 * target escapes through the declared throws Exception. The static fields hold constants, keys,
 * flags and lock objects at package level, and no method in this class reads or writes them.
 */
package com.chinaMobile;

import android.content.Context;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.lang.reflect.Method;

import org.json.JSONObject;

/**
 * Public facade whose calls are forwarded by reflection to com.chinaMobile.MobileAgent_.
 */
public class MobileAgent {
	public static final String SDK_VERSION = "3.2.1.5"; //版本号
	/**
	 * Not final, so the FILE_*_LOG names below are not compile-time constants and are built during
	 * class initialization; because this field is declared above them, it already holds its value
	 * when they are concatenated.
	 */
	private static String PREFIX_LX_D = "jfd";//前缀
	static final boolean IS_LXAPKMD5 = true;//默认开启lxapkmd5功能
	private static int isAllow = 2;

	protected static final String SPLITE_CHAR = "@@";//分隔符

	/**
	 * Status strings meant for the status argument of listenUser; listenUser forwards status
	 * unchanged, so nothing in this class checks it against these five values.
	 */
	public static final String USER_STATUS_START = "start";
	public static final String USER_STATUS_ACTIVATE = "activate";
	public static final String USER_STATUS_LOGIN = "login";
	public static final String USER_STATUS_REGIST = "regist";
	public static final String USER_STATUS_CUSTOM = "custom";

	static final String TAGRUN = "MobileAgentRun";
	static final String TAGAPI = "MobileAgentAPI",TAG = "MobileAgent"; // log tag
	static final int TIMEOUT = 30000;
	private static final int  MAXSIZE = 10000;
	private static final int MAXTASK = 30000;
	private static final int TIME_SLEEP = 0;
	
	/**
	 * autoListenCrash starts true and UpdateOnlyWifi starts false; setAutoListenCrash does not
	 * touch autoListenCrash, it only forwards its argument to MobileAgent_.
	 */
	static boolean autoListenCrash = true;
	static boolean UpdateOnlyWifi = false;

	static boolean beginning = true;
	/**
	 * KV_UPTYPE_IMMEDIATE is a compile-time constant, so using it before its declaration is legal
	 * and this field starts at 1.
	 */
	static int uploadType = MobileAgent.KV_UPTYPE_IMMEDIATE;

	static int updateDelay = 0;

	/**
	 * The five TYPE_ codes take the values 1 to 5 with no gaps or repeats; a new code needs a
	 * value not already used here.
	 */
	static final int TYPE_SYSLOG = 1;
	static final int TYPE_EVENTLOG = 2;
	static final int TYPE_ACTLOG = 3;
	static final int TYPE_ERRLOG = 4;
	static final int TYPE_EVENTSPLOG = 5;


	/**
	 * Each name is a three-letter tag followed by PREFIX_LX_D; with the prefix "jfd",
	 * FILE_ACTION_LOG becomes "actjfd" and FILE_ERR_LOG becomes "errjfd".
	 */
	static final String FILE_ACTION_LOG ="act"+PREFIX_LX_D;
	static final String FILE_EVENT_LOG ="evn"+PREFIX_LX_D;
	static final String FILE_EVENTSP_LOG ="esp"+PREFIX_LX_D;
	static final String FILE_ERR_LOG ="err"+PREFIX_LX_D;

	static final String FILE_SYS_LOG ="sys"+PREFIX_LX_D;

	/**
	 * Keys come in month and day pairs for the action, event and sys groups; keep each pair's
	 * strings distinct so their stored values cannot overwrite each other.
	 */
	static final String KEY_SHARE_MONTH_ACTION = "actionmonth";
	static final String KEY_SHARE_DAY_ACTION = "actionday";
	static final String KEY_SHARE_MONTH_EVENT = "eventmonth";
	static final String KEY_SHARE_DAY_EVENT = "eventday";
	static final String KEY_SHARE_MONTH_SYS = "sysmonth";
	static final String KEY_SHARE_DAY_SYS = "sysday";

	static final String KEY_SHARE_UPLOADTYPE = "send_policy";
	static final String KEY_SHARE_UPDATEONLYONWIFI = "updateonlyonwifi";
	static final String KEY_SHARE_UPDATEDELAY = "updatedelay";

	static final String KEY_SHARE_UPLOADLIST = "uploadList";
	static final String KEY_SHARE_UPLOADPOPINDEX = "uploadpopindex";
	static final String KEY_SHARE_UPLOADPOPCOUNT = "uploadcount";

	static final String KEY_SHARE_EVENTLOGS = "eventlogs";

	static final String KEY_SHARE_IS_FIRST = "is_first_run";

	static final String KEY_SHARE_MD5 = "md5";


	static final int MAX_LENGTH = 2000;


	/**
	 * Upload mode codes 1, 2 and 3; only the first is private, and it is the default copied into
	 * uploadType.
	 */
	private static final int KV_UPTYPE_IMMEDIATE = 1;
	static final int KV_UPTYPE_BEGIN = 2;
	static final int KV_UPTYPE_ONCE = 3;
	
	
	private static final int CODE_SUCCESS = 1;
	private static final int CODE_NETFAILURE = 2;
	private static final int CODE_IOFAILURE = 3;

	/**
	 * The trailing space is part of the value, so any exact comparison against this id must
	 * include it.
	 */
	static final String EVENTID_LXAPKMD5 = "#apk_security_check ";

	static String lastActivity = "";
	static long lastTime = 0;
	
	static String sid = "";
	

	/**
	 * Three separate Object instances whose only role is identity; each gives its own monitor, so
	 * synchronizing on one does not block code synchronized on another.
	 */
	static Object lockList = new Object();
	static Object lockEven = new Object();
	static Object lockEvenSp = new Object();

	static boolean isInit = false;
	static boolean isInitJoin = false;


	/**
	 * The only instance field; every method here is static and none reads it.
	 */
	TelephonyManager Tel;

	/**
	 * Looks up pageAct(Context, boolean) with the primitive boolean.class, so the target must
	 * declare a primitive parameter; invoke receives isonresume autoboxed and unboxes it back to
	 * boolean for the call.
	 */
	protected static void pageAct(Context context,boolean isonresume) throws Exception{
		Class<?> clazz = null;
		try {
			// The class and method are resolved again on every call, with nothing cached, so each
			// facade call pays the full reflective lookup.
			clazz = Class.forName("com.chinaMobile.MobileAgent_");
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		Method mthds = null;
		try {
			// getDeclaredMethod matches only methods declared directly on MobileAgent_, not
			// inherited ones, and requires the parameter types to match exactly.
			mthds = clazz.getDeclaredMethod("pageAct",Context.class, boolean.class);
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
		try {
			if(mthds == null){
				Log.e("sec","pageAct is null");
			}
			// Passing clazz as the receiver works because Method.invoke ignores the object
			// argument when the target method is static.
			mthds.invoke(clazz,context, isonresume);
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		}
	}


	 /** When app resum.*/
	public static void onResume(Context context) throws Exception{
		// The lookup uses Context.class, so the target's parameter must be declared exactly as
		// Context; a target declared with a subclass such as Activity would not be found.
		Class<?> clazz = null;
		try {
			clazz = Class.forName("com.chinaMobile.MobileAgent_");
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		Method mthds = null;
		try {
			mthds = clazz.getDeclaredMethod("onResume",Context.class);
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
		try {
			if(mthds == null){
				Log.e("sec","onResume is null");
			}
			mthds.invoke(clazz,context);
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		}
	}

	/** When app pause.*/
	public static void onPause(Context context) throws Exception{
		// Same shape as onResume, resolving onPause(Context) and handing over the caller's Context
		// as given, with no null check in this method.
		Class<?> clazz = null;
		try {
			clazz = Class.forName("com.chinaMobile.MobileAgent_");
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		Method mthds = null;
		try {
			mthds = clazz.getDeclaredMethod("onPause",Context.class);
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
		try {
			if(mthds == null){
				Log.e("sec","onPause is null");
			}
			mthds.invoke(clazz,context);
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		}
	}

	/** When custom event happen.*/
	public static void onEvent(Context context, String eventId) throws Exception{
		// Resolves the (Context, String) overload; the three-argument onEvent below is a separate
		// lookup, so each overload must exist on MobileAgent_ with matching parameter types.
		Class<?> clazz = null;
		try {
			clazz = Class.forName("com.chinaMobile.MobileAgent_");
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		Method mthds = null;
		try {
			mthds = clazz.getDeclaredMethod("onEvent",Context.class, String.class);
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
		try {
			if(mthds == null){
				Log.e("sec","onEvent is null");
			}
			mthds.invoke(clazz,context, eventId);
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		}
	}


	/** When custom event happen.*/
	public static void onEvent(Context context, String eventId, String label) throws Exception{
		// label is forwarded unchanged; a null label is accepted by invoke because the parameter
		// is a reference type.
		Class<?> clazz = null;
		try {
			clazz = Class.forName("com.chinaMobile.MobileAgent_");
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		Method mthds = null;
		try {
			mthds = clazz.getDeclaredMethod("onEvent",Context.class, String.class,String.class);
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
		try {
			if(mthds == null){
				Log.e("sec","onEvent is null");
			}
			mthds.invoke(clazz,context, eventId, label);
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		}
	}

	/** When custom event happen.*/
	protected static void onEventP(Context context, String eventId, String label) throws Exception{
		// Resolves onEventP with the (Context, String, String) signature; being protected, it is
		// reachable only from the com.chinaMobile package and subclasses.
		Class<?> clazz = null;
		try {
			clazz = Class.forName("com.chinaMobile.MobileAgent_");
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		Method mthds = null;
		try {
			mthds = clazz.getDeclaredMethod("onEventP",Context.class, String.class,String.class);
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
		try {
			if(mthds == null){
				Log.e("sec","onEventP is null");
			}
			mthds.invoke(clazz,context, eventId, label);
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Same signature and forwarding as onEventP; the two differ only in the target method name,
	 * onEventSpP.
	 */
	protected static void onEventSpP(Context context, String eventId, String label) throws Exception{
		Class<?> clazz = null;
		try {
			clazz = Class.forName("com.chinaMobile.MobileAgent_");
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		Method mthds = null;
		try {
			mthds = clazz.getDeclaredMethod("onEventSpP",Context.class, String.class,String.class);
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
		try {
			if(mthds == null){
				Log.e("sec","onEventSpP is null");
			}
			mthds.invoke(clazz,context, eventId, label);
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Public entry whose third argument reaches MobileAgent_.onEventRT as datas; the facade
	 * neither parses nor validates its contents.
	 */
	public static void onEventRT(Context context,String eventID,String datas) throws Exception{
		Class<?> clazz = null;
		try {
			clazz = Class.forName("com.chinaMobile.MobileAgent_");
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		Method mthds = null;
		try {
			mthds = clazz.getDeclaredMethod("onEventRT",Context.class, String.class,String.class);
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
		try {
			if(mthds == null){
				Log.e("sec","onEventRT is null");
			}
			mthds.invoke(clazz,context, eventID, datas);
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		}
	}


	/**
	 * uid and status are forwarded in that order; both are String, so swapping them still matches
	 * the lookup and only the caller keeps the order right.
	 */
	public static void listenUser(Context context, String uid,String status) throws Exception{
		Class<?> clazz = null;
		try {
			clazz = Class.forName("com.chinaMobile.MobileAgent_");
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		Method mthds = null;
		try {
			mthds = clazz.getDeclaredMethod("listenUser",Context.class, String.class, String.class);
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
		try {
			if(mthds == null){
				Log.e("sec","listenUser is null");
			}
			mthds.invoke(clazz,context, uid, status);
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		}
	}

	/**
	 * du_appid and duaddress share the String type as well, so the reflective call cannot tell
	 * them apart; argument order is the caller's responsibility.
	 */
	public static void joinDu(Context context, String du_appid, String duaddress) throws Exception{
		Class<?> clazz = null;
		try {
			clazz = Class.forName("com.chinaMobile.MobileAgent_");
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		Method mthds = null;
		try {
			mthds = clazz.getDeclaredMethod("joinDu",Context.class, String.class, String.class);
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
		try {
			if(mthds == null){
				Log.e("sec","joinDu is null");
			}
			mthds.invoke(clazz,context, du_appid, duaddress);
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Forwards only the Context; whatever crash handling follows is done by
	 * MobileAgent_.listenCrash.
	 */
	public static void listenCrash(Context context) throws Exception{
		Class<?> clazz = null;
		try {
			clazz = Class.forName("com.chinaMobile.MobileAgent_");
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		Method mthds = null;
		try {
			mthds = clazz.getDeclaredMethod("listenCrash",Context.class);
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
		try {
			if(mthds == null){
				Log.e("sec","listenCrash is null");
			}
			mthds.invoke(clazz,context);
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Looks up the boxed Boolean.class, so the target must declare a Boolean parameter; a target
	 * with primitive boolean would not match. A null autolisten reaches the target unchanged.
	 */
	public static void setAutoListenCrash(Boolean autolisten) throws Exception{
		Class<?> clazz = null;
		try {
			clazz = Class.forName("com.chinaMobile.MobileAgent_");
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		Method mthds = null;
		try {
			mthds = clazz.getDeclaredMethod("setAutoListenCrash",Boolean.class);
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
		try {
			if(mthds == null){
				Log.e("sec","setAutoListenCrash is null");
			}
			mthds.invoke(clazz,autolisten);
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Returns the target's result cast to SharedPreferences; when a caught exception leaves obj
	 * unset, the method returns null.
	 */
	protected static SharedPreferences getEventSharedPreferences(Context context) throws Exception{
		Class<?> clazz = null;
		try {
			clazz = Class.forName("com.chinaMobile.MobileAgent_");
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		Method mthds = null;
		try {
			mthds = clazz.getDeclaredMethod("getEventSharedPreferences",Context.class);
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
		Object obj = null;
		try {
			if(mthds == null){
				Log.e("sec","getEventSharedPreferences is null");
			}
			obj = mthds.invoke(clazz,context);
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		}
		return (SharedPreferences)obj;
	}

	/**
	 * Same forwarding and cast as getEventSharedPreferences, resolving
	 * getEventSpSharedPreferences; a null obj is returned as null.
	 */
	protected static SharedPreferences getEventSpSharedPreferences(Context context)throws Exception{
		Class<?> clazz = null;
		try {
			clazz = Class.forName("com.chinaMobile.MobileAgent_");
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		Method mthds = null;
		try {
			mthds = clazz.getDeclaredMethod("getEventSpSharedPreferences",Context.class);
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
		Object obj = null;
		try {
			if(mthds == null){
				Log.e("sec","getEventSpSharedPreferences is null");
			}
			obj = mthds.invoke(clazz,context);
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		}
		return (SharedPreferences)obj;
	}

	/**
	 * Resolves getUploadListSharePreferences, spelled with Share rather than Shared, so the target
	 * must carry that exact name.
	 */
	protected static SharedPreferences getUploadListSharePreferences(Context context)throws Exception{
		Class<?> clazz = null;
		try {
			clazz = Class.forName("com.chinaMobile.MobileAgent_");
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		Method mthds = null;
		try {
			mthds = clazz.getDeclaredMethod("getUploadListSharePreferences",Context.class);
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
		Object obj = null;
		try {
			if(mthds == null){
				Log.e("sec","getUploadListSharePreferences is null");
			}
			obj = mthds.invoke(clazz,context);
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		}
		return (SharedPreferences)obj;
	}

	/**
	 * The result is cast to JSONObject; a target returning another type makes the cast throw
	 * ClassCastException here, outside the try block.
	 */
	protected static JSONObject createMessage(Context context)throws Exception{
		Class<?> clazz = null;
		try {
			clazz = Class.forName("com.chinaMobile.MobileAgent_");
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		Method mthds = null;
		try {
			mthds = clazz.getDeclaredMethod("createMessage",Context.class);
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
		Object obj = null;
		try {
			if(mthds == null){
				Log.e("sec","createMessage is null");
			}
			obj = mthds.invoke(clazz,context);
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		}
		return (JSONObject)obj;
	}
	/**
	 * The result is cast to Boolean and then unboxed to boolean, so the target must return a
	 * non-null Boolean for this return to succeed.
	 */
	protected static boolean sendActionMessage(Context context, String mainUrl)throws Exception{
		Class<?> clazz = null;
		try {
			clazz = Class.forName("com.chinaMobile.MobileAgent_");
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		Method mthds = null;
		try {
			mthds = clazz.getDeclaredMethod("sendActionMessage",Context.class,String.class);
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
		Object obj = null;
		try {
			if(mthds == null){
				Log.e("sec","sendActionMessage is null");
			}
			obj = mthds.invoke(clazz,context, mainUrl);
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		}
		return (Boolean)obj;
	}
	/**
	 * Forwards mainUrl and logid in that order to the three-parameter target and returns its
	 * Boolean result unboxed.
	 */
	protected static boolean sendEventMessage(Context context, String mainUrl,String logid)throws Exception {
		Class<?> clazz = null;
		try {
			clazz = Class.forName("com.chinaMobile.MobileAgent_");
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		Method mthds = null;
		try {
			mthds = clazz.getDeclaredMethod("sendEventMessage",Context.class,String.class,String.class);
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
		Object obj = null;
		try {
			if(mthds == null){
				Log.e("sec","sendEventMessage is null");
			}
			obj = mthds.invoke(clazz,context, mainUrl,logid);
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		}
		return (Boolean)obj;
	}
	/**
	 * Mirrors sendEventMessage with the same signature and return handling, resolving
	 * sendEventSpMessage instead.
	 */
	protected static boolean sendEventSpMessage(Context context, String mainUrl,String logid)throws Exception {
		Class<?> clazz = null;
		try {
			clazz = Class.forName("com.chinaMobile.MobileAgent_");
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		Method mthds = null;
		try {
			mthds = clazz.getDeclaredMethod("sendEventSpMessage",Context.class,String.class,String.class);
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
		Object obj = null;
		try {
			if(mthds == null){
				Log.e("sec","sendEventSpMessage is null");
			}
			obj = mthds.invoke(clazz,context, mainUrl,logid);
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		}
		return (Boolean)obj;
	}
	/**
	 * Two-argument send that returns the target's Boolean result unboxed, under the same non-null
	 * requirement as the other send methods.
	 */
	protected static boolean sendSystemMessage(Context context, String mainUrl)throws Exception {
		Class<?> clazz = null;
		try {
			clazz = Class.forName("com.chinaMobile.MobileAgent_");
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		Method mthds = null;
		try {
			mthds = clazz.getDeclaredMethod("sendSystemMessage",Context.class,String.class);
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
		Object obj = null;
		try {
			if(mthds == null){
				Log.e("sec","sendSystemMessage is null");
			}
			obj = mthds.invoke(clazz,context, mainUrl);
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		}
		return (Boolean)obj;
	}
	/**
	 * Forwards only the Context and returns nothing; any value the target returns is discarded.
	 */
	protected static void pushSysLog(Context context)throws Exception {
		Class<?> clazz = null;
		try {
			clazz = Class.forName("com.chinaMobile.MobileAgent_");
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		Method mthds = null;
		try {
			mthds = clazz.getDeclaredMethod("pushSysLog",Context.class);
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
		try {
			if(mthds == null){
				Log.e("sec","pushSysLog is null");
			}
			mthds.invoke(clazz,context);
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		}
	}
	/**
	 * Same pattern as sendSystemMessage, resolving sendErrorMessage with (Context, String).
	 */
	protected static boolean sendErrorMessage(Context context, String mainUrl)throws Exception {
		Class<?> clazz = null;
		try {
			clazz = Class.forName("com.chinaMobile.MobileAgent_");
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		Method mthds = null;
		try {
			mthds = clazz.getDeclaredMethod("sendErrorMessage",Context.class,String.class);
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
		Object obj = null;
		try {
			if(mthds == null){
				Log.e("sec","sendErrorMessage is null");
			}
			obj = mthds.invoke(clazz,context, mainUrl);
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		}
		return (Boolean)obj;
	}
	/**
	 * The lookup lists four parameter types, Context followed by three Strings, and the three text
	 * arguments are passed in the order uError, uSuggestion, uMail.
	 */
	protected static void sendFeedbackMessage(Context context,String uError,String uSuggestion, String uMail)throws Exception {
		Class<?> clazz = null;
		try {
			clazz = Class.forName("com.chinaMobile.MobileAgent_");
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		Method mthds = null;
		try {
			mthds = clazz.getDeclaredMethod("sendFeedbackMessage",Context.class,String.class,String.class,String.class);
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
		try {
			if(mthds == null){
				Log.e("sec","sendFeedbackMessage is null");
			}
			mthds.invoke(clazz,context, uError, uSuggestion, uMail);
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		}
	}
	/**
	 * Forwards the Context to syncParams; no value comes back to the caller.
	 */
	protected static void syncParams(Context context)throws Exception {
		Class<?> clazz = null;
		try {
			clazz = Class.forName("com.chinaMobile.MobileAgent_");
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		Method mthds = null;
		try {
			mthds = clazz.getDeclaredMethod("syncParams",Context.class);
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
		try {
			if(mthds == null){
				Log.e("sec","syncParams is null");
			}
			mthds.invoke(clazz,context);
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		}
	}
	/**
	 * isBegin is matched with primitive boolean.class, like pageAct, and is unboxed by invoke for
	 * the call.
	 */
	protected static void strategy(Context context,boolean isBegin)throws Exception {
		Class<?> clazz = null;
		try {
			clazz = Class.forName("com.chinaMobile.MobileAgent_");
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		Method mthds = null;
		try {
			mthds = clazz.getDeclaredMethod("strategy",Context.class,boolean.class);
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
		try {
			if(mthds == null){
				Log.e("sec","strategy is null");
			}
			mthds.invoke(clazz,context,isBegin);
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		}
	}
	/**
	 * static synchronized holds the MobileAgent class monitor for the whole lookup and call, so
	 * two threads entering uploadList through this facade run one after the other; other methods
	 * here are not synchronized and do not wait on it.
	 */
	static synchronized void uploadList(Context context)throws Exception {
		Class<?> clazz = null;
		try {
			clazz = Class.forName("com.chinaMobile.MobileAgent_");
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		Method mthds = null;
		try {
			mthds = clazz.getDeclaredMethod("uploadList",Context.class);
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
		try {
			if(mthds == null){
				Log.e("sec","uploadList is null");
			}
			mthds.invoke(clazz,context);
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		}
	}
	/**
	 * Public entry that forwards the Context unchanged to openFeedbackDialog on MobileAgent_.
	 */
	public static void openFeedbackDialog(Context context)throws Exception {
		Class<?> clazz = null;
		try {
			clazz = Class.forName("com.chinaMobile.MobileAgent_");
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		Method mthds = null;
		try {
			mthds = clazz.getDeclaredMethod("openFeedbackDialog",Context.class);
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
		try {
			if(mthds == null){
				Log.e("sec","openFeedbackDialog is null");
			}
			mthds.invoke(clazz,context);
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		}
	}
	/**
	 * typeLog is matched with int.class; an int such as 2 is boxed to Integer for invoke and
	 * unboxed back for the primitive parameter, and the Boolean result is unboxed on return.
	 */
	protected static boolean isOnce(Context context,int typeLog)throws Exception {
		Class<?> clazz = null;
		try {
			clazz = Class.forName("com.chinaMobile.MobileAgent_");
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		Method mthds = null;
		try {
			mthds = clazz.getDeclaredMethod("isOnce",Context.class,int.class);
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
		Object obj = null;
		try {
			if(mthds == null){
				Log.e("sec","openFeedbackDialog is null");
			}
			obj = mthds.invoke(clazz,context, typeLog);
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		}
		return (Boolean)obj;
	}
	/**
	 * Uses the same (Context, int) lookup as isOnce but discards the target's result.
	 */
	protected static void recordDate(Context context,int typeLog)throws Exception {
		Class<?> clazz = null;
		try {
			clazz = Class.forName("com.chinaMobile.MobileAgent_");
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		Method mthds = null;
		try {
			mthds = clazz.getDeclaredMethod("recordDate",Context.class,int.class);
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
		try {
			if(mthds == null){
				Log.e("sec","recordDate is null");
			}
			mthds.invoke(clazz,context,typeLog);
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		}
	}
	/**
	 * Resolves recordEvent(Context, String) and forwards eventid unchanged.
	 */
	protected static void recordEvent(Context context,String eventid)throws Exception {
		Class<?> clazz = null;
		try {
			clazz = Class.forName("com.chinaMobile.MobileAgent_");
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		Method mthds = null;
		try {
			mthds = clazz.getDeclaredMethod("recordEvent",Context.class,String.class);
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
		try {
			if(mthds == null){
				Log.e("sec","recordEvent is null");
			}
			mthds.invoke(clazz,context,eventid);
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		}
	}
	/**
	 * Shares recordEvent's parameter types and returns the target's Boolean result unboxed, which
	 * must not be null.
	 */
	protected static boolean isRecordEvent(Context context,String eventid)throws Exception {
		Class<?> clazz = null;
		try {
			clazz = Class.forName("com.chinaMobile.MobileAgent_");
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		Method mthds = null;
		try {
			mthds = clazz.getDeclaredMethod("isRecordEvent",Context.class,String.class);
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
		Object obj = null;
		try {
			if(mthds == null){
				Log.e("sec","isRecordEvent is null");
			}
			obj = mthds.invoke(clazz,context, eventid);
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		}
		return (Boolean)obj;
	}

	/**
	 * Forwards eventid to onErr with the (Context, String) signature.
	 */
	protected static void onErr(Context context,String eventid)throws Exception {
		Class<?> clazz = null;
		try {
			clazz = Class.forName("com.chinaMobile.MobileAgent_");
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		Method mthds = null;
		try {
			mthds = clazz.getDeclaredMethod("onErr",Context.class,String.class);
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
		try {
			if(mthds == null){
				Log.e("sec","onErr is null");
			}
			mthds.invoke(clazz,context,eventid);
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		}
	}
	/**
	 * Identical in shape to onErr, resolving onErrP instead.
	 */
	protected static void onErrP(Context context,String eventid)throws Exception {
		Class<?> clazz = null;
		try {
			clazz = Class.forName("com.chinaMobile.MobileAgent_");
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		Method mthds = null;
		try {
			mthds = clazz.getDeclaredMethod("onErrP",Context.class,String.class);
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
		try {
			if(mthds == null){
				Log.e("sec","onErrP is null");
			}
			mthds.invoke(clazz,context,eventid);
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		}
	}

	/**
	 * The only public non-final field, starting true, so application code can change it directly
	 * without any method call.
	 */
	public static boolean isDebug = true;
}
