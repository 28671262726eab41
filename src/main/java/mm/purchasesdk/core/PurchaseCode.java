/*
 * Defines the result codes that the purchase flow reports, mostly as seven-digit strings grouped
 * in blocks whose codes share their leading digits, such as the BILL_ codes that all start with
 * 103. Several blocks give their success result the value ending in 0000, as INIT_OK is 1010000
 * and BILL_ORDER_OK is 1030000. The text for a code is not kept here: addReason, getReasonMsg and
 * getReason each load mm.purchasesdk.core.PurchaseCode_ by name and invoke its static method of
 * the same name through reflection, and getDescription simply forwards to getReason. One static
 * statusCode, shared by every caller in the process, holds the latest flow result; setStatusCode
 * writes it and getStatusCode reads it back.
 */
package mm.purchasesdk.core;

import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Every member is static, so callers use the codes and helpers without creating an instance.
 */
public class PurchaseCode {

	/**
	 * Unlike most constants below, these certificate codes carry no doc comment. Their wording,
	 * like that of every code, is only available at runtime through getReason or getReasonMsg.
	 */
	public static final String CERT_IMSI_ERR = "1100008";
	public static final String CERT_PKI_ERR = "1100006";	
	public static final String CERT_PUBKEY_ERR = "1100007";
	public static final String CERT_NETWORK_FAIL = "1100009";
	public static final String CERT_SMS_ERR = "1100010";
	
	/**
	 * Sits in the same 1100 block as CERT_REQUEST_CANCEL and the APPLYCERT_ codes declared further
	 * down, so codes of one block are not kept together in this file.
	 */
	public static final String CERT_IAP_UPDATE = "1100013";
	
	
	
	//======================================================================================================

	/** 网络错误 */
	public static final String NETWOEK_ERR = "1000000";
	/** URL 错误 */
	public static final String REQ_URL_ERR = "1000001";
	/** Request发送 异常错误 */
	public static final String REQ_XML_EXCPTION_ERROR = "1000002";
	/** Request发送Header 异常错误 */
	public static final String REQ_HEADER_EXCPTION_ERROR = "1000003";
	/** Response收到异常错误 */
	public static final String RESP_XML_EXCPTION_ERROR = "1000004";
	/** Response ErrorCode解析错误 */
	public static final String RESP_XML_ERRORCODE_PARSE_ERR = "1000005";
	/** Response Body解析错误 */
	public static final String RESP_XML_BODY_PARSE_ERR = "1000006";
	/** 无效的sid签名 */
	public static final String INVALID_SIDSIGN_ERR = "1000007";

	//======================================================================================================
	
	
	/** 订单成功 */
	public static final String BILL_ORDER_OK = "1030000";
	
	/** Bill URL 错误 */
	public static final String BILL_REQ_URL_ERR = "1030001";
	/** Bill Request发送 异常错误 */
	public static final String BILL_REQ_XML_EXCPTION_ERROR = "1030002";
	/** Bill Request发送Header 异常错误 */
	public static final String BILL_REQ_HEADER_EXCPTION_ERROR = "1030003";
	/** Bill Response收到异常错误 */
	public static final String BILL_RESP_XML_EXCPTION_ERROR = "1030004";
	/** Bill Response ErrorCode解析错误 */
	public static final String BILL_RESP_XML_ERRORCODE_PARSE_ERR = "1030005";
	/** Bill Response Body解析错误 */
	public static final String BILL_RESP_XML_BODY_PARSE_ERR = "1030006";
	/** Bill 返回值校验错误 */
	public static final String BILL_CHECKRESPONSE_ERR = "1030007";
	/**Bill 用户取消计费 */
	public static final String BILL_CANCEL_FAIL = "1030008";
	/**Bill 第三方计费 */
	public static final String BILL_THIRDTYPE_PAY = "1030010";
	/**Bill 验证码输入错误 */
	public static final String BILL_CHECKCODE_ERROR = "1030011";
	
	
	/**Bill 静态验证码获取失败 */
	public static final String BILL_STATICMARK_FIALED = "1030009";
	
	
	
	
	
	
	/**Bill 支付密码输入错误 */
	public static final String BILL_PW_FAIL = "1030012";		
	/**Bill 动态验证码生成错误 */
	public static final String BILL_DYMARK_CREATE_ERROR = "1030014";	
	
		
		
/**Bill 短代计费验证码错误 */
public static final String BILL_SMSCODE_ERROR = "1030013";		
		
//======================================================================================================
		
		
	/** 短信鉴权申请成功 */
	public static final String AUTH_OK = "1020000";
	
	/** Auth URL 错误 */
	public static final String AUTH_REQ_URL_ERR = "1020001";
	/** Auth Request发送 异常错误 */
	public static final String AUTH_REQ_XML_EXCPTION_ERROR = "1020002";
	/** Auth Request发送Header 异常错误 */
	public static final String AUTH_REQ_HEADER_EXCPTION_ERROR = "1020003";
	/** Auth Response收到异常错误 */
	public static final String AUTH_RESP_XML_EXCPTION_ERROR = "1020004";
	/** Auth Response ErrorCode解析错误 */
	public static final String AUTH_RESP_XML_ERRORCODE_PARSE_ERR = "1020005";
	/** Auth Response Body解析错误 */
	public static final String AUTH_RESP_XML_BODY_PARSE_ERR = "1020006";
	/** Auth 返回值校验错误 */
	public static final String AUTH_CHECKRESPONSE_ERR = "1020007";
	/** Auth 获取产品信息失败 */
	public static final String AUTH_PRODUCT_ERROR = "1020008";
	/** Auth 验证码错误 */
	public static final String AUTH_CHECKCODE_ERROR = "1020009";
	/** Auth 计费码由强验证转为弱验证 */
	public static final String AUTH_PAYCODE_STRONG_TO_WEAK = "1020010";
	/** Auth 没有订单信息 */
	public static final String AUTH_NOORDER = "1020011";
	/** Auth 所有支付方式错误 */
	public static final String AUTH_ALLPAYWAY_ERR = "1020012";
	
	
	/** Auth 获取验证码失败 */
	public static final String AUTH_STATICMARK_FIALED = "1020013";
	
	
	//======================================================================================================	
	
	/** 短代鉴权申请成功 */
	public static final String SMSCODE_OK = "1040000";
	
	/** smsCode URL 错误 */
	public static final String SMSCODE_REQ_URL_ERR = "1040001";
	/** smsCode Request发送 异常错误 */
	public static final String SMSCODE_REQ_XML_EXCPTION_ERROR = "1040002";
	/** smsCode Request发送Header 异常错误 */
	public static final String SMSCODE_REQ_HEADER_EXCPTION_ERROR = "1040003";
	/** smsCode Response收到异常错误 */
	public static final String SMSCODE_RESP_XML_EXCPTION_ERROR = "1040004";
	/** smsCode Response ErrorCode解析错误 */
	public static final String SMSCODE_RESP_XML_ERRORCODE_PARSE_ERR = "1040005";
	/** smsCode Response Body解析错误 */
	public static final String SMSCODE_RESP_XML_BODY_PARSE_ERR = "1040006";	
	
	//======================================================================================================

	/** 初始化成功 */
	public static final String INIT_OK = "1010000";
	
	/** 无网络连接 */
	public static final String NONE_NETWORK = "1010001";
	
	/** 网络连接超时错误 */
	public static final String NETWORKTIMEOUT_ERR = "1010002";
	
	/** 软件版权解析错误 */
	public static final String COPYRIGHT_PARSE_ERR = "1010007";
	/** 软件版权校验错误 */
	public static final String COPYRIGHT_VALIDATE_FAIL = "1010008";
	/** 软件版权文件未找到 */
	public static final String COPYRIGHT_FILE_NOT_FOUND = "1010009";
	/** appKeyId为空 */
	public static final String APPKEYID_EMPTY = "1010004";
	/** appId为空 */
	public static final String APPID_EMPTY = "1010005";
	/** 加载渠道错误 */
	public static final String LOADCHANNEL_ERR = "1010006";
	/**版本为空 */
	public static final String VERSION_EMPTY = "1010003";
	
	
	
	
	
	
	
	
	
	//======================================================================================================


	/** 查询送出成功 */
	public static final String QUERY_OK = "1050000";	
	/** Query URL 错误 */
	public static final String QUERY_REQ_URL_ERR = "1050001";
	/** Query Request发送 异常错误 */
	public static final String QUERY_REQ_XML_EXCPTION_ERROR = "1050002";
	/** Query Request发送Header 异常错误 */
	public static final String QUERY_REQ_HEADER_EXCPTION_ERROR = "1050003";
	/** Query Response收到异常错误 */
	public static final String QUERY_RESP_XML_EXCPTION_ERROR = "1050004";
	/** Query Response ErrorCode解析错误 */
	public static final String QUERY_RESP_XML_ERRORCODE_PARSE_ERR = "1050005";
	/** Query Response Body解析错误 */
	public static final String QUERY_RESP_XML_BODY_PARSE_ERR = "1050006";
	/** Query返回值校验错误 */
	public static final String QUERY_CHECKRESPONSE_ERR = "1050007";
	/** 无效用户 */
	public static final String QUERY_INVALID_USER = "254";

	//======================================================================================================

	/** 计费出码送出成功 */
	public static final String PAYCODEQRY_OK = "1060000";

	/** PayCodeQry URL 错误 */
	public static final String PAYCODEQRY_REQ_URL_ERR = "1060001";
	/** PayCodeQry Request发送 异常错误 */
	public static final String PAYCODEQRY_REQ_XML_EXCPTION_ERROR = "1060002";
	/** PayCodeQry Request发送Header 异常错误 */
	public static final String PAYCODEQRY_REQ_HEADER_EXCPTION_ERROR = "1060003";
	/** PayCodeQry Response收到异常错误 */
	public static final String PAYCODEQRY_RESP_XML_EXCPTION_ERROR = "1060004";
	/** PayCodeQry Response ErrorCode解析错误 */
	public static final String PAYCODEQRY_RESP_XML_ERRORCODE_PARSE_ERR = "1060005";
	/** PayCodeQry Response Body解析错误 */
	public static final String PAYCODEQRY_RESP_XML_BODY_PARSE_ERR = "1060006";

	//======================================================================================================

	
	
	
	

	
	//======================================================================================================
	
	/** 应用查询获取成功-未购买 */
	public static final String APPQUERY_RESP_OK_NOPURCHASED = "1070010";
	/** 应用查询获取成功-已购买 */
	public static final String APPQUERY_RESP_OK_PURCHASED = "1070009";
	/** 用户取消获取应用查询 */
	public static final String APPQUERY_USER_CANCAL = "1070008";

	/** 应用查询获取成功 */
	public static final String APPQUERY_OK = "1070000";	
	
	/** AppQuery URL 错误 */
	public static final String APPQUERY_REQ_URL_ERR = "1070001";
	/** AppQuery Request发送 异常错误 */
	public static final String APPQUERY_REQ_XML_EXCPTION_ERROR = "1070002";
	/** AppQuery Request发送Header 异常错误 */
	public static final String APPQUERY_REQ_HEADER_EXCPTION_ERROR = "1070003";
	/** AppQuery Response收到异常错误 */
	public static final String APPQUERY_RESP_XML_EXCPTION_ERROR = "1070004";
	/** AppQuery Response ErrorCode解析错误 */
	public static final String APPQUERY_RESP_XML_ERRORCODE_PARSE_ERR = "1070005";
	/** AppQuery Response Body解析错误 */
	public static final String APPQUERY_RESP_XML_BODY_PARSE_ERR = "1070006";
	
	/** AppQuery Response Product错误 */
	public static final String APPQUERY_RESP_PRODUCT_ERROR = "1070007";

	//======================================================================================================
	
	
	

	
	
	//======================================================================================================
	/** 包月退订成功 */
	public static final String UNSUBS_OK = "1080000";		
	/** UnSub URL错误 */
	public static final String UNSUBS_REQ_URL_ERR = "1080001";
	/** UnSub 发送Request异常错误 */
	public static final String UNSUBS_REQ_XML_EXCPTION_ERROR = "1080002";
	/** UnSub 发送Header异常错误 */
	public static final String UNSUBS_REQ_HEADER_EXCPTION_ERROR = "1080003";
	/** UnSub 接收Response异常错误 */
	public static final String UNSUBS_RESP_XML_EXCPTION_ERROR = "1080004";
	/** UnSub 解析ErrorCode错误 */
	public static final String UNSUBS_RESP_XML_ERRORCODE_PARSE_ERR = "1080005";
	/** UnSub 解析Response错误 */
	public static final String UNSUBS_RESP_XML_BODY_PARSE_ERR = "1080006";
	//======================================================================================================

	
	/** 证书请求取消 */
	public static final String CERT_REQUEST_CANCEL = "1100012";
	
	/** 弱验证初始化成功 */
	public static final String WEAK_INIT_OK = "1090000";
	/** 计费短信生成失败 */
	public static final String WEAK_CREATE_SMS_ERR = "1090015";
	/** 计费短信下发失败 */
	public static final String WEAK_BILL_SMS_ERR = "1090014";
	
	
	
	
	
	
	/** 未知错误 */
	public static final String WEAK_UNKNOWN_ERR = "1090002";
	/** 非移动用户, 初始化OMP验证错误 */
	public static final String WEAK_INIT_NOT_CMCC = "1090001";
	/** 获取订单OMP验证错误 */
	public static final String WEAK_ORDER_OMP_ERR = "1090004";
	/** 获取订单成功 */
	public static final String WEAK_ORDER_OK = "1090003";
	
	
	
	
	
	/** 获取订单OK但超时 */
	public static final String WEAK_ORDER_OK_TIMEOUT = "1090013";	
	/** 获取订单OK但没数据 */
	public static final String WEAK_ORDER_DATA_NULL = "1090011";	
	/** 弱验计费protocol验证错误 */
	public static final String WEAK_BILL_XML_PARSE_ERR = "1090012";	
	/** 计费Protocol内订单信息错误 */
	public static final String WEAK_PRODUCTINFO_ERR = "1090010";
	/** 计费paycode校验错误 */
	public static final String WEAK_BILL_PAYCODE_ERR = "1090008";
	/** 计费paycode为空 */
	public static final String WEAK_BILL_PAYCODE_NULL = "1090009";
	/** 无效应用程序 */
	public static final String WEAK_BILL_INVALID_APP = "1090007";
	/** 订单查询失败, 无订单 */
	public static final String WEAK_BILL_NOORDER = "1090006";

	/** 计费用户取消 */
	public static final String WEAK_BILL_CANCEL_FAIL = "1090005";
	
	
	
	
	
	//======================================================================================================
	/** 异常错误 */
	public static final String CERT_EXCEPTION = "2110000";


	//======================================================================================================
	/** 申请证书参数错误 */
	public static final String APPLYCERT_VALUE_ERR = "1100003";
	/** 申请证书APPID错误*/
	public static final String APPLYCERT_APP_ERR = "1100001";
	/** 申请证书IMEI错误*/
	public static final String APPLYCERT_IMEI_ERR = "1100000";
	/** 申请证书配置错误*/
	public static final String APPLYCERT_CONFIG_ERR = "1100002";
	/** 申请证书sid错误 */
	public static final String CETRT_SID_ERR = "1100005";
	/** 申请证书其他错误 */
	public static final String APPLYCERT_OTHER_ERR = "1100004";
	
	

	//======================================================================================================

	
	/*
	* 参数code:结果码
	* 返回：描述
	*/
	static public String getDescription(String code)throws InvocationTargetException{
		// Forwards unchanged, so failures behave exactly as in getReason. An exception thrown
		// inside the reflected method reaches the caller as InvocationTargetException, and a
		// caught access or argument error makes this return null.
		return getReason(code);
	}
	/*
	 * 设置调用逻辑流程结果码
	 */
	static private String statusCode = "";
	/**
	 * Records the outcome of the current flow step so that later code can read it through
	 * getStatusCode. Any string is accepted, null included.
	 */
	static public void setStatusCode(String code){
		// Each call replaces the previous value and only the most recent code is kept, so two
		// flows setting it in turn leave only the second one's code.
		statusCode = code;
	}
	static HashMap<String,String> mCodeInfo=null;
	/*
	 * 通过反射调用 addReason，添加结果码与描述的对应关系
	 */
	static public void addReason(String code,String reason)throws InvocationTargetException{
		// The class is resolved by name on every call and nothing is cached. PurchaseCode_ must
		// therefore be loadable by this class's own class loader each time addReason runs.
		Class<?> cla=null;
		try {
			cla=Class.forName("mm.purchasesdk.core.PurchaseCode_");
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		Method method=null;
		try {
			// getDeclaredMethod matches only a method declared directly in PurchaseCode_ with
			// exactly two String parameters; a method PurchaseCode_ merely inherits would not be
			// found.
			method=cla.getDeclaredMethod("addReason",String.class,String.class);
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
		try{
			if(method==null)
				Log.e("sec","addReason is null");
			// The Class object is passed as the receiver, which Method.invoke ignores when the
			// target is static. An exception thrown inside the target comes back wrapped in
			// InvocationTargetException, which this method declares and does not catch.
			method.invoke(cla, code,reason);
			}catch(IllegalAccessException e){
				// Access and argument errors are printed and swallowed, so the caller gets no sign
				// that the mapping was not added.
				e.printStackTrace();
			}catch(IllegalArgumentException e){
				e.printStackTrace();
			}
	}
	/*
	 * 通过反射调用 getReasonMsg，返回结果码对应的描述
	 */
	static public String getReasonMsg(String code)throws InvocationTargetException{
		Class<?> cla=null;
		try {
			cla=Class.forName("mm.purchasesdk.core.PurchaseCode_");
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		Method method=null;
		try {
			// Same lookup path as addReason, but for the one-argument getReasonMsg of
			// PurchaseCode_.
			method=cla.getDeclaredMethod("getReasonMsg",String.class);
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
		// obj stays null whenever invoke ends in one of the caught exceptions, so callers may
		// receive null instead of a message.
		Object obj=null;
		try{
			if(method==null)
				Log.e("sec","getReasonMsg is null");
			// The code is passed through as given; for example, getReasonMsg(PurchaseCode.AUTH_OK)
			// hands "1020000" to PurchaseCode_.getReasonMsg.
			obj=method.invoke(cla, code);
			}catch(IllegalAccessException e){
				e.printStackTrace();
			}catch(IllegalArgumentException e){
				e.printStackTrace();
			}
		// The result is cast rather than converted, so a non-String return from the target throws
		// ClassCastException here, while a null return comes back as null.
		return (String)obj;
	}
	
	/*
	 * 通过反射调用 getReason，获取结果码所对应的原因
	**/
	static public String getReason(String code)throws InvocationTargetException{
		Class<?> cla=null;
		try {
			cla=Class.forName("mm.purchasesdk.core.PurchaseCode_");
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		Method method=null;
		try {
			// getReason and getReasonMsg are separate methods in PurchaseCode_, so the same code
			// can yield different text from each; which wording each returns is decided there.
			method=cla.getDeclaredMethod("getReason",String.class);
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
		Object obj=null;
		try{
			if(method==null)
				Log.e("sec","getReasonMsg is null");
			// For example, getReason(PurchaseCode.BILL_ORDER_OK) hands "1030000" to
			// PurchaseCode_.getReason and returns its answer. An exception thrown inside that
			// method propagates as InvocationTargetException, unlike access and argument errors,
			// which end in a null result.
			obj=method.invoke(cla, code);
			}catch(IllegalAccessException e){e.printStackTrace();}
			catch(IllegalArgumentException e){e.printStackTrace();}
		return (String)obj;
	}
	/*
	 * 获取调用逻辑流程结果码
	 * */
	
	static public String getStatusCode(){
		// Returns the value last passed to setStatusCode, or the field's initial value if it was
		// never called.
		return statusCode;
	}

}
