/*
 * Checks that PurchaseCode describes built-in and added codes, and that an unregistered code gives
 * null from getReasonMsg but fallback text from getReason.
 */
package mm.purchasesdk.core;

import static org.junit.Assert.*;

import org.junit.Test;

public class PurchaseCodeTest {
	@Test
	public void describesAndAddsCodes() throws Exception {
		assertEquals("Bill 用户取消计费", PurchaseCode.getDescription(PurchaseCode.BILL_CANCEL_FAIL));
		PurchaseCode.addReason("1234567", "x");
		assertEquals("x", PurchaseCode.getDescription("1234567"));
	}

	@Test
	public void unknownCodeGetsTheUnknownErrorText() throws Exception {
		assertNull(PurchaseCode.getReasonMsg("7654321"));
		assertEquals("未知错误", PurchaseCode.getReason("7654321"));
	}
}
