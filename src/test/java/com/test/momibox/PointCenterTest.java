/*
 * Exercises the points popup of the main tab screen as seeded user 1001, who starts with 120
 * points: opening and closing it, daily sign-in and exchange codes. openMain logs in, opens
 * MainTabActivity, taps the publish box button and waits until the popup shows the 120 fetched
 * from the server. Each check compares the popup's text with the server's own record under
 * token1001. Sign-in adds 50 at most once a day, each exchange code credits once, and the charge
 * button passes the shown total to PointChargeActivity.
 */
package com.test.momibox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.test.momibox.ui.main.activity.MainTabActivity;
import com.test.momibox.ui.main.activity.PointChargeActivity;

import org.junit.Test;

import java.time.LocalDate;

public class PointCenterTest extends TestSupport {
    private MainTabActivity main;

    private String text(int id) {
        // Throws NullPointerException when the view is absent, so the closed-popup check calls
        // findViewById directly.
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private void click(int id) {
        // Unlike the other tests' click, this does not drain the looper; callers await the result
        // instead.
        main.findViewById(id).performClick();
    }

    private void openMain() throws InterruptedException {
        login();
        main = open(MainTabActivity.class, null);
        click(R.id.iv_publish_box);
        await(() -> "120".equals(text(R.id.tv_home_point)));
    }

    private void assertSign(String text, int background) {
        assertEquals(text, text(R.id.tv_day_sign));
        // The background's source resource separates the signed look (shape_edit_gray) from the
        // unsigned one (shape_edit).
        assertEquals(background, shadowOf(main.findViewById(R.id.tv_day_sign).getBackground()).getCreatedFromResId());
    }

    private void exchange(String code, String toast) throws InterruptedException {
        ((EditText) main.findViewById(R.id.et_code)).setText(code);
        click(R.id.tv_get_point);
        // Waiting for the toast also waits for the server's reply to the exchange.
        awaitToast(toast);
    }

    private int serverPoints() {
        // Reads the balance held by the server, not the one shown.
        return server.users.get("token1001").points;
    }

    @Test
    public void popupIsFilledFromTheServerSignedOrNotAndCloses() throws Exception {
        openMain();
        assertSign("签到", R.drawable.shape_edit);
        assertEquals("每日签到", text(R.id.tv_sign_tile));
        assertEquals("每天签到可领50积分", text(R.id.tv_sign_tips));
        click(R.id.iv_finish);
        // Closing removes the popup's views, so the lookup returns null.
        assertNull(main.findViewById(R.id.tv_home_point));

        // Marking today's ISO date as signedDay on the server makes the reopened popup arrive
        // already signed.
        server.users.get("token1001").signedDay = LocalDate.now().toString();
        click(R.id.iv_publish_box);
        await(() -> "已签到".equals(text(R.id.tv_day_sign)));
        assertSign("已签到", R.drawable.shape_edit_gray);
        assertEquals("120", text(R.id.tv_home_point));
    }

    @Test
    public void daySignAddsFiftyOnceADay() throws Exception {
        openMain();
        click(R.id.tv_day_sign);
        // 120 + 50 = 170.
        await(() -> "170".equals(text(R.id.tv_home_point)));
        assertSign("已签到", R.drawable.shape_edit_gray);
        assertEquals(170, serverPoints());

        // A second sign-in the same day is refused with a toast, and both the shown and server
        // totals stay at 170.
        click(R.id.tv_day_sign);
        awaitToast("今日已签到");
        assertEquals("170", text(R.id.tv_home_point));
        assertEquals(170, serverPoints());
    }

    @Test
    public void exchangeCodesCreditOnceAndKeepTheTotal() throws Exception {
        openMain();
        exchange("", "请输入兑换码!");
        // 120 + 30 = 150; the reused code and the unknown code that follow leave it at 150, and
        // MOMI100 then brings it to 250.
        exchange("MOMI30", "兑换成功，获得30积分");
        assertEquals("150", text(R.id.tv_home_point));
        exchange("MOMI30", "兑换码已使用");
        exchange("NOPE", "兑换码无效");
        assertEquals(150, serverPoints());
        exchange("MOMI100", "兑换成功，获得100积分");
        assertEquals("250", text(R.id.tv_home_point));
        assertEquals(250, serverPoints());
    }

    @Test
    public void signThenExchangeAddsUpAndChargeGetsTheShownPoints() throws Exception {
        openMain();
        click(R.id.tv_day_sign);
        await(() -> "170".equals(text(R.id.tv_home_point)));
        exchange("MOMI30", "兑换成功，获得30积分");
        // 170 from signing plus 30 from the code gives 200.
        assertEquals("200", text(R.id.tv_home_point));
        assertEquals(200, serverPoints());

        click(R.id.tv_to_charge);
        Intent charge = nextStarted();
        assertEquals(PointChargeActivity.class.getName(), charge.getComponent().getClassName());
        // The -1 default makes a missing MY_POINT extra fail rather than pass as 0.
        assertEquals(200, charge.getIntExtra("MY_POINT", -1));
    }
}
