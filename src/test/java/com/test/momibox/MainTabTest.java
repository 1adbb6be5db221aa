/*
 * Drives MainTabActivity under Robolectric: tab clicks and recreation, the back key's path from
 * any tab to home, then a toast, then moving the task back, and the RxBus events that toggle the
 * light status bar, jump to the box tab or send the user to login.
 */
package com.test.momibox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaydenxiao.common.baserx.RxBus;
import com.jaydenxiao.common.baserx.RxManager;
import com.jaydenxiao.common.commonutils.SPUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.test.momibox.ui.home.adapter.RecommendGoodsAdapter;
import com.test.momibox.ui.main.activity.MainTabActivity;
import com.test.momibox.ui.main.activity.OneLoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

public class MainTabTest extends TestSupport {
    /**
     * The four arrays below line up by index: index 2 is the message tab, whose layout is
     * tab_layout4 and whose fragment tag is messageFragment.
     */
    private static final int[] TABS = {R.id.tab_layout1, R.id.tab_layout2, R.id.tab_layout4, R.id.tab_layout5};
    private static final int[] ICONS = {R.drawable.home, R.drawable.box, R.drawable.message, R.drawable.mine};
    private static final int[] SELECTED = {R.drawable.home_select, R.drawable.box_select, R.drawable.message_select, R.drawable.mine_select};
    private static final String[] TAGS = {"homeFragment", "boxFragment", "messageFragment", "mineFragment"};

    /**
     * For each of the four tabs, the selected one must show its selected icon, the selected text
     * colour and a visible fragment, and every other tab the plain icon, plain colour and a hidden
     * fragment.
     */
    private static void assertTab(MainTabActivity main, int selected) {
        ImageView[] icons = {main.viewBinding.ivHome, main.viewBinding.ivBox, main.viewBinding.ivMsg, main.viewBinding.ivMine};
        TextView[] texts = {main.viewBinding.tabTv1, main.viewBinding.tabTv2, main.viewBinding.tabTv4, main.viewBinding.tabTv5};
        for (int i = 0; i < 4; i++) {
            boolean on = i == selected;
            assertEquals((on ? SELECTED : ICONS)[i], shadowOf(icons[i].getDrawable()).getCreatedFromResId());
            assertEquals(main.getColor(on ? R.color.color_tab_select : R.color.color_tab), texts[i].getCurrentTextColor());
            assertEquals(!on, main.getSupportFragmentManager().findFragmentByTag(TAGS[i]).isHidden());
        }
    }

    private static void back(MainTabActivity main) {
        // A key-down alone is enough to trigger the back handling these tests check.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle();
    }

    @Test
    public void tabsShowOneFragmentWithTheSelectedIconAndColour() {
        MainTabActivity main = open(MainTabActivity.class, null);
        assertTab(main, 0);
        // Visits box, message, mine and then home again, checking all four tabs after each click.
        for (int i : new int[]{1, 2, 3, 0}) {
            main.findViewById(TABS[i]).performClick();
            idle();
            assertTab(main, i);
        }
        // Four fragments after revisiting home means each tab's fragment was made once and then
        // hidden or shown, never added again.
        assertEquals(4, main.getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void recreationKeepsTheSelectedTab() {
        ActivityController<MainTabActivity> controller = Robolectric.buildActivity(MainTabActivity.class).setup();
        controller.get().findViewById(R.id.tab_layout4).performClick();
        idle();
        // The message tab, index 2, must survive recreation, and the restored fragments must not
        // be joined by fresh copies.
        controller.recreate();
        idle();
        assertTab(controller.get(), 2);
        assertEquals(4, controller.get().getSupportFragmentManager().getFragments().size());
        // Drives the hand-built controller through the rest of its lifecycle.
        controller.pause().stop().destroy();
    }

    @Test
    public void backGoesHomeThenToastsThenMovesTheTaskBack() throws Exception {
        MainTabActivity main = open(MainTabActivity.class, null);
        main.findViewById(R.id.tab_layout5).performClick();
        // From the mine tab, the first back only returns to home and shows no toast.
        back(main);
        assertTab(main, 0);
        assertNull(ShadowToast.getTextOfLatestToast());
        back(main);
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(shadowOf(main).isTaskMovedToBack());
        // Waits just over two seconds, after which the next back counts as a first press again: it
        // shows a second toast instead of leaving.
        Thread.sleep(2100);
        back(main);
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(shadowOf(main).isTaskMovedToBack());
        // A back soon after that toast moves the task to the back.
        back(main);
        assertTrue(shadowOf(main).isTaskMovedToBack());
    }

    @Test
    public void fullScreenEventTurnsTheLightStatusBarOffAndOn() {
        MainTabActivity main = open(MainTabActivity.class, null);
        View decor = main.getWindow().getDecorView();
        // Posting false turns the light status bar flag on; posting true clears it.
        RxBus.getInstance().post("SET_FULL_SCREEN", false);
        idle();
        assertTrue((decor.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0);
        RxBus.getInstance().post("SET_FULL_SCREEN", true);
        idle();
        assertEquals(0, decor.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    @Test
    public void toBoxShowsTheBoxTabAndReloadsItsPageFromPageOne() throws Exception {
        login();
        MainTabActivity main = open(MainTabActivity.class, null);
        main.findViewById(R.id.tab_layout2).performClick();
        idle();
        View box = main.getSupportFragmentManager().findFragmentByTag("boxFragment").getView();
        RecyclerView goods = box.findViewById(R.id.rcy_recommend_goods);
        await(() -> goods.getAdapter().getItemCount() == 10);
        ((SmartRefreshLayout) box.findViewById(R.id.refresh_layout)).autoLoadMore();
        // Loading more doubles the list to twenty, so a reload shows up as a drop back to ten.
        await(() -> goods.getAdapter().getItemCount() == 20);
        // Leaving the box tab first lets assertTab prove that TO_BOX itself switched back.
        main.findViewById(R.id.tab_layout1).performClick();
        RxBus.getInstance().post("TO_BOX", true);
        idle();
        assertTab(main, 1);
        await(() -> goods.getAdapter().getItemCount() == 10);
        // The first item must be page one's first product, not a later page's.
        assertEquals("猫咪盲盒1", ((RecommendGoodsAdapter) goods.getAdapter()).get(0).name);
    }

    @Test
    public void toLoginLogsARealTokenOutOnceAndOpensLogin() {
        login();
        MainTabActivity main = open(MainTabActivity.class, null);
        List<Object> loggedOut = new ArrayList<>();
        RxManager rxManager = new RxManager();
        // Counts LOGIN_OUT events through a separate RxManager subscription.
        rxManager.on("LOGIN_OUT", loggedOut::add);
        for (int i = 0; i < 2; i++) {
            RxBus.getInstance().post("TO_LOGIN", true);
            idle();
            assertEquals("maomi", SPUtils.getSharedStringDataWithDefault(main, "TOKEN", ""));
            assertEquals("maomi", SPUtils.getSharedStringDataWithDefault(main, "UID", ""));
            // Across both posts only one LOGIN_OUT is seen while the stored TOKEN and UID stay
            // unchanged, yet every post opens OneLoginActivity.
            assertEquals(1, loggedOut.size());
            assertEquals(OneLoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        }
        rxManager.clear();
    }
}
