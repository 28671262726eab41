import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Looper;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.chinaMobile.MobileAgent;

import mm.purchasesdk.core.PurchaseCode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.robolectric.Shadows.shadowOf;

/** An app's use of the SDK, run under Robolectric against the statistics server named by -Dcollector. */
@RunWith(RobolectricTestRunner.class)
public class RunExample {
	public static class DemoActivity extends Activity {
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			try {
				MobileAgent.joinDu(this, "demo", System.getProperty("collector", "http://127.0.0.1:8123/"));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		@Override
		protected void onResume() {
			super.onResume();
			try {
				MobileAgent.onResume(this);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		@Override
		protected void onPause() {
			super.onPause();
			try {
				MobileAgent.onPause(this);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Test
	public void run() throws Exception {
		ActivityController<DemoActivity> app = Robolectric.buildActivity(DemoActivity.class).setup();
		DemoActivity activity = app.get();
		MobileAgent.onEvent(activity, "level_start", "1");
		MobileAgent.listenUser(activity, "user1", MobileAgent.USER_STATUS_LOGIN);

		MobileAgent.openFeedbackDialog(activity);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		LinearLayout fields = (LinearLayout) shadowOf(dialog).getView();
		((EditText) fields.getChildAt(0)).setText("the game stops at level 3");
		((EditText) fields.getChildAt(1)).setText("a save button");
		((EditText) fields.getChildAt(2)).setText("player@example.com");
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		app.pause();
		System.out.println("PurchaseCode " + PurchaseCode.BILL_CANCEL_FAIL + ": " + PurchaseCode.getDescription(PurchaseCode.BILL_CANCEL_FAIL));
		Thread.sleep(3000); // the uploads run on the SDK's own background thread
	}
}
