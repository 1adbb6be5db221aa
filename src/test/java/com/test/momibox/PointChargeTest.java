/*
 * Tests the points charge screen as seeded user 1001, or as 1002, whose screen shows no discounts:
 * options and discounts loaded from the server, selection toggles, the pay-method switch, the
 * orders it sends and the payment outcome. charge opens PointChargeActivity with MY_POINT 120,
 * subscribes to REFRESH_HOME_POINT and waits for three option cells. Orders are checked in the
 * server's orders list by uid, recharge id, pay type and discount id. WeChat payment is observed
 * by swapping the activity's private IWXAPI for a proxy that records each sendReq argument. Alipay
 * outcomes are driven by PayTask.answerForTests or by posting ORDER_CHECK.
 */
package com.test.momibox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.jaydenxiao.common.baserx.RxBus;
import com.jaydenxiao.common.commonutils.SPUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.test.momibox.databinding.ActivityPointChargeBinding;
import com.test.momibox.stub.ApiServer;
import com.test.momibox.ui.main.activity.PointChargeActivity;
import com.test.momibox.view.PointChargeView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

public class PointChargeTest extends TestSupport {
    private PointChargeActivity activity;
    private ActivityPointChargeBinding binding;
    /**
     * Every call to charge adds another subscriber feeding this list, so the tests that assert
     * exactly one refresh call charge only once.
     */
    private final List<Object> refreshed = new ArrayList<>();

    private void charge() throws InterruptedException {
        activity = open(PointChargeActivity.class, new Intent().putExtra("MY_POINT", 120));
        binding = activity.viewBinding;
        RxBus.getInstance().register("REFRESH_HOME_POINT").subscribe(refreshed::add);
        // The server offers three recharge options; until all three cells exist, taps by position
        // would miss.
        await(() -> binding.rcyPointCharge.getChildCount() == 3);
    }

    private static void tap(RecyclerView grid, int position) {
        grid.getChildAt(position).performClick();
        // Drained so the adapter's rebind after the tap is laid out before backgrounds are read.
        idle();
    }

    private static List<String> texts(View parent, int... ids) {
        List<String> texts = new ArrayList<>();
        for (int id : ids) texts.add(((TextView) parent.findViewById(id)).getText().toString());
        return texts;
    }

    private static List<Integer> highlighted(RecyclerView grid) {
        List<Integer> positions = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            // A cell counts as selected when its background was inflated from
            // shape_point_charge_select.
            if (shadowOf(grid.getChildAt(i).getBackground()).getCreatedFromResId() == R.drawable.shape_point_charge_select) positions.add(i);
        }
        return positions;
    }

    private List<Integer> icons() {
        // Alipay's icon first, then WeChat's, matching the expected lists in the tests.
        return List.of(shadowOf(binding.ivAliPay.getDrawable()).getCreatedFromResId(), shadowOf(binding.ivWxPay.getDrawable()).getCreatedFromResId());
    }

    private void assertOrder(int index, int rechargeId, int payType, int discountId) {
        ApiServer.Order order = server.orders.get(index);
        // The expected list fixes uid 1001, so only orders placed by that user match.
        assertEquals(List.of(1001, rechargeId, payType, discountId), List.of(order.uid, order.recharge_id, order.pay_type, order.discount_id));
    }

    private PointChargeView popup() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The popup, when shown, is the last child of the content frame; any other last child
        // yields null, which is how a closed popup is detected.
        return content.getChildAt(content.getChildCount() - 1) instanceof PointChargeView view ? view : null;
    }

    @Test
    public void optionsAndDiscountsFromTheServer() throws Exception {
        login();
        charge();
        for (int i = 0; i < 3; i++) {
            ApiServer.Recharge recharge = server.recharges.get(i);
            // The point cell shows points plus present as a single number, and the money followed
            // by 元.
            assertEquals(List.of("" + (recharge.points + recharge.present), recharge.money + "元"),
                    texts(binding.rcyPointCharge.getChildAt(i), R.id.tv_charge_point, R.id.tv_charge_money));
        }
        ApiServer.Discount discount = server.users.get("token1001").discounts.get(0);
        assertEquals(List.of(discount.discount, "还剩" + discount.nums + "张"),
                texts(binding.rcyPointDiscount.getChildAt(0), R.id.tv_discount, R.id.tv_discount_num));
        assertEquals(View.GONE, binding.llNoDiscount.getVisibility());

        // Switching the stored login to user 1002 and reopening shows the no-discount row and
        // hides the discount list and both discount-related views.
        SPUtils.setSharedStringData(activity, "TOKEN", "token1002");
        SPUtils.setSharedStringData(activity, "UID", "1002");
        charge();
        assertEquals(List.of(View.VISIBLE, View.GONE, View.GONE, View.GONE), List.of(binding.llNoDiscount.getVisibility(),
                binding.rcyPointDiscount.getVisibility(), binding.tvDiscount.getVisibility(), binding.tvChargeDiscount.getVisibility()));
    }

    @Test
    public void oneOptionDiscountTogglesPayMethodSwitchesFinishCloses() throws Exception {
        login();
        charge();
        RecyclerView options = binding.rcyPointCharge, discounts = binding.rcyPointDiscount;
        // Tapping 1 then 2 moves the selection, and tapping 2 again keeps it, so exactly one
        // option stays selected. The discount below toggles off on a second tap instead.
        tap(options, 1);
        tap(options, 2);
        tap(options, 2);
        assertEquals(List.of(2), highlighted(options));
        tap(discounts, 0);
        assertEquals(List.of(0), highlighted(discounts));
        tap(discounts, 0);
        assertEquals(List.of(), highlighted(discounts));

        // The two pay rows are exclusive: choosing one unticks the other.
        binding.llWechatPay.performClick();
        assertEquals(List.of(R.drawable.check_un_select, R.drawable.check_select), icons());
        binding.llAliPay.performClick();
        assertEquals(List.of(R.drawable.check_select, R.drawable.check_un_select), icons());
        binding.ivFinish.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void chargeOrdersForWechatThenAlipayUnpaidAndPaid() throws Exception {
        login();
        charge();
        binding.tvCharge.performClick();
        // Charging with no option chosen is refused before any order is made.
        awaitToast("请选择充值数量!");
        Field field = PointChargeActivity.class.getDeclaredField("mWXAPI");
        field.setAccessible(true);
        IWXAPI sdk = (IWXAPI) field.get(activity);
        List<Object> sent = new ArrayList<>();
        // The proxy forwards every call to the real IWXAPI through method.invoke and only records
        // the request passed to sendReq.
        field.set(activity, Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class}, (proxy, method, args) -> {
            if (method.getName().equals("sendReq")) sent.add(args[0]);
            return method.invoke(sdk, args);
        }));
        binding.llWechatPay.performClick();
        tap(binding.rcyPointCharge, 1);
        tap(binding.rcyPointDiscount, 0);
        binding.tvCharge.performClick();
        await(() -> !sent.isEmpty());
        // Option 1 maps to recharge id 2 and pay type 1 is WeChat. Through tvCharge the order
        // carries discount id 0 even with the first discount tapped, whereas the popup path in the
        // next test sends 1.
        assertOrder(0, 2, 1, 0);
        PayReq request = (PayReq) sent.get(0);
        // The expected prepayId is string concatenation: for timeStamp "123" it is "wx1231".
        assertEquals(List.of("momibox", "wx" + request.timeStamp + 1, "Sign=WXPay"), List.of(request.partnerId, request.prepayId, request.packageValue));

        binding.llAliPay.performClick();
        binding.tvCharge.performClick();
        // With no answer supplied, the Alipay charge fails, yet its order (pay type 2) is still
        // recorded and the screen stays open.
        awaitToast("支付失败");
        assertOrder(1, 2, 2, 0);
        assertFalse(activity.isFinishing());
        // Supplies 9000 as the payment answer, after which the same charge toasts success, posts
        // one refresh of true and finishes.
        PayTask.answerForTests("9000");
        binding.tvCharge.performClick();
        awaitToast("支付成功");
        assertEquals(List.of(true), refreshed);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void discountPopupOrdersWithTheDiscountThenOrderCheck() throws Exception {
        login();
        charge();
        binding.tvChargeDiscount.performClick();
        awaitToast("请选择充值数量!");
        tap(binding.rcyPointCharge, 0);
        binding.tvChargeDiscount.performClick();
        int[] sums = {R.id.tv_title, R.id.tv_discount, R.id.tv_discount_money, R.id.tv_pay_price};
        // Option 0 is 550 points for 50 yuan; with no discount the popup shows none, a zero
        // reduction and 50 to pay.
        assertEquals(List.of("充值550积分", "无", "-¥0", "¥50"), texts(popup(), sums));
        popup().findViewById(R.id.iv_close).performClick();
        assertNull(popup());

        tap(binding.rcyPointDiscount, 0);
        binding.tvChargeDiscount.performClick();
        // With the 8折 discount, 50 × 0.8 = 40 is paid and 10.00 is taken off.
        assertEquals(List.of("充值550积分", "8折", "-¥10.00", "¥40.00"), texts(popup(), sums));
        // Choosing Alipay in the popup closes it and orders recharge 1, pay type 2, discount 1.
        popup().findViewById(R.id.ll_ali_pay).performClick();
        assertNull(popup());
        awaitToast("支付失败");
        assertOrder(0, 1, 2, 1);
        binding.tvChargeDiscount.performClick();
        popup().findViewById(R.id.ll_wx_pay).performClick();
        // The WeChat path shows no toast here, so the test waits for the second order instead.
        await(() -> server.orders.size() == 2);
        assertOrder(1, 1, 1, 1);

        // The latest toast is already the earlier failure, so without a reset the wait below would
        // pass at once.
        ShadowToast.reset();
        // An ORDER_CHECK post carries the payment result: false toasts failure and keeps the
        // screen, true toasts success, refreshes home points once and finishes.
        RxBus.getInstance().post("ORDER_CHECK", false);
        awaitToast("支付失败");
        assertFalse(activity.isFinishing());
        RxBus.getInstance().post("ORDER_CHECK", true);
        awaitToast("支付成功");
        assertEquals(List.of(true), refreshed);
        assertTrue(activity.isFinishing());
    }
}
