package mm.purchasesdk.core;

import java.util.HashMap;

/**
 * The code table behind PurchaseCode's reflective addReason, getReasonMsg and getReason: every code
 * that PurchaseCode declares, with the description written beside it.
 */
class PurchaseCode_ {
	private static final String[][] CODES = {
		{ PurchaseCode.CERT_IMSI_ERR, "证书IMSI错误" },
		{ PurchaseCode.CERT_PKI_ERR, "证书PKI错误" },
		{ PurchaseCode.CERT_PUBKEY_ERR, "证书公钥错误" },
		{ PurchaseCode.CERT_NETWORK_FAIL, "证书网络失败" },
		{ PurchaseCode.CERT_SMS_ERR, "证书短信错误" },
		{ PurchaseCode.CERT_IAP_UPDATE, "证书IAP更新" },
		{ PurchaseCode.NETWOEK_ERR, "网络错误" },
		{ PurchaseCode.REQ_URL_ERR, "URL 错误" },
		{ PurchaseCode.REQ_XML_EXCPTION_ERROR, "Request发送 异常错误" },
		{ PurchaseCode.REQ_HEADER_EXCPTION_ERROR, "Request发送Header 异常错误" },
		{ PurchaseCode.RESP_XML_EXCPTION_ERROR, "Response收到异常错误" },
		{ PurchaseCode.RESP_XML_ERRORCODE_PARSE_ERR, "Response ErrorCode解析错误" },
		{ PurchaseCode.RESP_XML_BODY_PARSE_ERR, "Response Body解析错误" },
		{ PurchaseCode.INVALID_SIDSIGN_ERR, "无效的sid签名" },
		{ PurchaseCode.BILL_ORDER_OK, "订单成功" },
		{ PurchaseCode.BILL_REQ_URL_ERR, "Bill URL 错误" },
		{ PurchaseCode.BILL_REQ_XML_EXCPTION_ERROR, "Bill Request发送 异常错误" },
		{ PurchaseCode.BILL_REQ_HEADER_EXCPTION_ERROR, "Bill Request发送Header 异常错误" },
		{ PurchaseCode.BILL_RESP_XML_EXCPTION_ERROR, "Bill Response收到异常错误" },
		{ PurchaseCode.BILL_RESP_XML_ERRORCODE_PARSE_ERR, "Bill Response ErrorCode解析错误" },
		{ PurchaseCode.BILL_RESP_XML_BODY_PARSE_ERR, "Bill Response Body解析错误" },
		{ PurchaseCode.BILL_CHECKRESPONSE_ERR, "Bill 返回值校验错误" },
		{ PurchaseCode.BILL_CANCEL_FAIL, "Bill 用户取消计费" },
		{ PurchaseCode.BILL_THIRDTYPE_PAY, "Bill 第三方计费" },
		{ PurchaseCode.BILL_CHECKCODE_ERROR, "Bill 验证码输入错误" },
		{ PurchaseCode.BILL_STATICMARK_FIALED, "Bill 静态验证码获取失败" },
		{ PurchaseCode.BILL_PW_FAIL, "Bill 支付密码输入错误" },
		{ PurchaseCode.BILL_DYMARK_CREATE_ERROR, "Bill 动态验证码生成错误" },
		{ PurchaseCode.BILL_SMSCODE_ERROR, "Bill 短代计费验证码错误" },
		{ PurchaseCode.AUTH_OK, "短信鉴权申请成功" },
		{ PurchaseCode.AUTH_REQ_URL_ERR, "Auth URL 错误" },
		{ PurchaseCode.AUTH_REQ_XML_EXCPTION_ERROR, "Auth Request发送 异常错误" },
		{ PurchaseCode.AUTH_REQ_HEADER_EXCPTION_ERROR, "Auth Request发送Header 异常错误" },
		{ PurchaseCode.AUTH_RESP_XML_EXCPTION_ERROR, "Auth Response收到异常错误" },
		{ PurchaseCode.AUTH_RESP_XML_ERRORCODE_PARSE_ERR, "Auth Response ErrorCode解析错误" },
		{ PurchaseCode.AUTH_RESP_XML_BODY_PARSE_ERR, "Auth Response Body解析错误" },
		{ PurchaseCode.AUTH_CHECKRESPONSE_ERR, "Auth 返回值校验错误" },
		{ PurchaseCode.AUTH_PRODUCT_ERROR, "Auth 获取产品信息失败" },
		{ PurchaseCode.AUTH_CHECKCODE_ERROR, "Auth 验证码错误" },
		{ PurchaseCode.AUTH_PAYCODE_STRONG_TO_WEAK, "Auth 计费码由强验证转为弱验证" },
		{ PurchaseCode.AUTH_NOORDER, "Auth 没有订单信息" },
		{ PurchaseCode.AUTH_ALLPAYWAY_ERR, "Auth 所有支付方式错误" },
		{ PurchaseCode.AUTH_STATICMARK_FIALED, "Auth 获取验证码失败" },
		{ PurchaseCode.SMSCODE_OK, "短代鉴权申请成功" },
		{ PurchaseCode.SMSCODE_REQ_URL_ERR, "smsCode URL 错误" },
		{ PurchaseCode.SMSCODE_REQ_XML_EXCPTION_ERROR, "smsCode Request发送 异常错误" },
		{ PurchaseCode.SMSCODE_REQ_HEADER_EXCPTION_ERROR, "smsCode Request发送Header 异常错误" },
		{ PurchaseCode.SMSCODE_RESP_XML_EXCPTION_ERROR, "smsCode Response收到异常错误" },
		{ PurchaseCode.SMSCODE_RESP_XML_ERRORCODE_PARSE_ERR, "smsCode Response ErrorCode解析错误" },
		{ PurchaseCode.SMSCODE_RESP_XML_BODY_PARSE_ERR, "smsCode Response Body解析错误" },
		{ PurchaseCode.INIT_OK, "初始化成功" },
		{ PurchaseCode.NONE_NETWORK, "无网络连接" },
		{ PurchaseCode.NETWORKTIMEOUT_ERR, "网络连接超时错误" },
		{ PurchaseCode.COPYRIGHT_PARSE_ERR, "软件版权解析错误" },
		{ PurchaseCode.COPYRIGHT_VALIDATE_FAIL, "软件版权校验错误" },
		{ PurchaseCode.COPYRIGHT_FILE_NOT_FOUND, "软件版权文件未找到" },
		{ PurchaseCode.APPKEYID_EMPTY, "appKeyId为空" },
		{ PurchaseCode.APPID_EMPTY, "appId为空" },
		{ PurchaseCode.LOADCHANNEL_ERR, "加载渠道错误" },
		{ PurchaseCode.VERSION_EMPTY, "版本为空" },
		{ PurchaseCode.QUERY_OK, "查询送出成功" },
		{ PurchaseCode.QUERY_REQ_URL_ERR, "Query URL 错误" },
		{ PurchaseCode.QUERY_REQ_XML_EXCPTION_ERROR, "Query Request发送 异常错误" },
		{ PurchaseCode.QUERY_REQ_HEADER_EXCPTION_ERROR, "Query Request发送Header 异常错误" },
		{ PurchaseCode.QUERY_RESP_XML_EXCPTION_ERROR, "Query Response收到异常错误" },
		{ PurchaseCode.QUERY_RESP_XML_ERRORCODE_PARSE_ERR, "Query Response ErrorCode解析错误" },
		{ PurchaseCode.QUERY_RESP_XML_BODY_PARSE_ERR, "Query Response Body解析错误" },
		{ PurchaseCode.QUERY_CHECKRESPONSE_ERR, "Query返回值校验错误" },
		{ PurchaseCode.QUERY_INVALID_USER, "无效用户" },
		{ PurchaseCode.PAYCODEQRY_OK, "计费出码送出成功" },
		{ PurchaseCode.PAYCODEQRY_REQ_URL_ERR, "PayCodeQry URL 错误" },
		{ PurchaseCode.PAYCODEQRY_REQ_XML_EXCPTION_ERROR, "PayCodeQry Request发送 异常错误" },
		{ PurchaseCode.PAYCODEQRY_REQ_HEADER_EXCPTION_ERROR, "PayCodeQry Request发送Header 异常错误" },
		{ PurchaseCode.PAYCODEQRY_RESP_XML_EXCPTION_ERROR, "PayCodeQry Response收到异常错误" },
		{ PurchaseCode.PAYCODEQRY_RESP_XML_ERRORCODE_PARSE_ERR, "PayCodeQry Response ErrorCode解析错误" },
		{ PurchaseCode.PAYCODEQRY_RESP_XML_BODY_PARSE_ERR, "PayCodeQry Response Body解析错误" },
		{ PurchaseCode.APPQUERY_RESP_OK_NOPURCHASED, "应用查询获取成功-未购买" },
		{ PurchaseCode.APPQUERY_RESP_OK_PURCHASED, "应用查询获取成功-已购买" },
		{ PurchaseCode.APPQUERY_USER_CANCAL, "用户取消获取应用查询" },
		{ PurchaseCode.APPQUERY_OK, "应用查询获取成功" },
		{ PurchaseCode.APPQUERY_REQ_URL_ERR, "AppQuery URL 错误" },
		{ PurchaseCode.APPQUERY_REQ_XML_EXCPTION_ERROR, "AppQuery Request发送 异常错误" },
		{ PurchaseCode.APPQUERY_REQ_HEADER_EXCPTION_ERROR, "AppQuery Request发送Header 异常错误" },
		{ PurchaseCode.APPQUERY_RESP_XML_EXCPTION_ERROR, "AppQuery Response收到异常错误" },
		{ PurchaseCode.APPQUERY_RESP_XML_ERRORCODE_PARSE_ERR, "AppQuery Response ErrorCode解析错误" },
		{ PurchaseCode.APPQUERY_RESP_XML_BODY_PARSE_ERR, "AppQuery Response Body解析错误" },
		{ PurchaseCode.APPQUERY_RESP_PRODUCT_ERROR, "AppQuery Response Product错误" },
		{ PurchaseCode.UNSUBS_OK, "包月退订成功" },
		{ PurchaseCode.UNSUBS_REQ_URL_ERR, "UnSub URL错误" },
		{ PurchaseCode.UNSUBS_REQ_XML_EXCPTION_ERROR, "UnSub 发送Request异常错误" },
		{ PurchaseCode.UNSUBS_REQ_HEADER_EXCPTION_ERROR, "UnSub 发送Header异常错误" },
		{ PurchaseCode.UNSUBS_RESP_XML_EXCPTION_ERROR, "UnSub 接收Response异常错误" },
		{ PurchaseCode.UNSUBS_RESP_XML_ERRORCODE_PARSE_ERR, "UnSub 解析ErrorCode错误" },
		{ PurchaseCode.UNSUBS_RESP_XML_BODY_PARSE_ERR, "UnSub 解析Response错误" },
		{ PurchaseCode.CERT_REQUEST_CANCEL, "证书请求取消" },
		{ PurchaseCode.WEAK_INIT_OK, "弱验证初始化成功" },
		{ PurchaseCode.WEAK_CREATE_SMS_ERR, "计费短信生成失败" },
		{ PurchaseCode.WEAK_BILL_SMS_ERR, "计费短信下发失败" },
		{ PurchaseCode.WEAK_UNKNOWN_ERR, "未知错误" },
		{ PurchaseCode.WEAK_INIT_NOT_CMCC, "非移动用户, 初始化OMP验证错误" },
		{ PurchaseCode.WEAK_ORDER_OMP_ERR, "获取订单OMP验证错误" },
		{ PurchaseCode.WEAK_ORDER_OK, "获取订单成功" },
		{ PurchaseCode.WEAK_ORDER_OK_TIMEOUT, "获取订单OK但超时" },
		{ PurchaseCode.WEAK_ORDER_DATA_NULL, "获取订单OK但没数据" },
		{ PurchaseCode.WEAK_BILL_XML_PARSE_ERR, "弱验计费protocol验证错误" },
		{ PurchaseCode.WEAK_PRODUCTINFO_ERR, "计费Protocol内订单信息错误" },
		{ PurchaseCode.WEAK_BILL_PAYCODE_ERR, "计费paycode校验错误" },
		{ PurchaseCode.WEAK_BILL_PAYCODE_NULL, "计费paycode为空" },
		{ PurchaseCode.WEAK_BILL_INVALID_APP, "无效应用程序" },
		{ PurchaseCode.WEAK_BILL_NOORDER, "订单查询失败, 无订单" },
		{ PurchaseCode.WEAK_BILL_CANCEL_FAIL, "计费用户取消" },
		{ PurchaseCode.CERT_EXCEPTION, "异常错误" },
		{ PurchaseCode.APPLYCERT_VALUE_ERR, "申请证书参数错误" },
		{ PurchaseCode.APPLYCERT_APP_ERR, "申请证书APPID错误" },
		{ PurchaseCode.APPLYCERT_IMEI_ERR, "申请证书IMEI错误" },
		{ PurchaseCode.APPLYCERT_CONFIG_ERR, "申请证书配置错误" },
		{ PurchaseCode.CETRT_SID_ERR, "申请证书sid错误" },
		{ PurchaseCode.APPLYCERT_OTHER_ERR, "申请证书其他错误" },
	};

	/** PurchaseCode.mCodeInfo, filled on first use. */
	private static synchronized HashMap<String,String> table() {
		if (PurchaseCode.mCodeInfo == null) {
			PurchaseCode.mCodeInfo = new HashMap<String,String>();
			for (String[] code : CODES) {
				PurchaseCode.mCodeInfo.put(code[0], code[1]);
			}
		}
		return PurchaseCode.mCodeInfo;
	}

	static synchronized void addReason(String code, String reason) {
		table().put(code, reason);
	}

	/** The description of a code, or null. */
	static synchronized String getReasonMsg(String code) {
		return table().get(code);
	}

	/** The description of a code, or that of WEAK_UNKNOWN_ERR for a code that has none. */
	static synchronized String getReason(String code) {
		String reason = getReasonMsg(code);
		return reason != null ? reason : table().get(PurchaseCode.WEAK_UNKNOWN_ERR);
	}
}
