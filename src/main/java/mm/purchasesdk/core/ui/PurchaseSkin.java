/*
 * Declares three skin identifiers and forwards jdMethod_short, which takes and returns a String,
 * to the same-named static method of mm.purchasesdk.core.ui.PurchaseSkin_ through reflection.
 */
package mm.purchasesdk.core.ui;

import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class PurchaseSkin {
	/** 系统皮肤1 */
	public static final int SKIN_SYSTEM_ONE = 1;
	
	/** 系统皮肤2 */
	public static final int SKIN_SYSTEM_TWO = 2;
	
	/** 系统皮肤3 */
	public static final int SKIN_SYSTEM_THREE = 3;

	//通过反射调用 PurchaseSkin_ 中的同名实现
	static public String jdMethod_short(String value){
		Class<?> cla=null;
		try {
			cla=Class.forName("mm.purchasesdk.core.ui.PurchaseSkin_");
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		Method method=null;
		try {
			method=cla.getDeclaredMethod("jdMethod_short",String.class);
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
		Object obj=null;
		try{
			if(method==null)
				Log.e("sec","jdMethod_short is null");
			// Unlike the PurchaseCode helpers, InvocationTargetException is caught here as well,
			// so any failure inside the target leaves obj null and the method returns null.
			obj=method.invoke(cla,value);
			}catch(IllegalAccessException e){e.printStackTrace();}
			catch(IllegalArgumentException e){e.printStackTrace();}
			catch(InvocationTargetException e){e.printStackTrace();}
		return (String)obj;
	}
}
