/*
 * Exercises the bookkeeping screens against the app's Room database: the month list with its day
 * headers and totals, the add and edit screens, the month picker, refresh, and the pie chart. Each
 * test starts with an empty entityworklog table. Entries are either seeded through the DAO by
 * log() or added through the UI, and results are read back from the list rows and summary texts.
 * Child screens are finished and their result is handed back to the account screen by hand,
 * because Robolectric does not return it on its own.
 */
package com.obtador.calendertool.ui.activity.account;

import static com.obtador.calendertool.Screens.await;
import static com.obtador.calendertool.Screens.holdIo;
import static com.obtador.calendertool.Screens.next;
import static com.obtador.calendertool.Screens.tapEntry;
import static com.obtador.calendertool.Screens.text;
import static com.obtador.calendertool.Screens.wheels;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieDataSet;
import com.obtador.calendertool.R;
import com.obtador.calendertool.db.CalenderToolDatabase;
import com.obtador.calendertool.db.entity.EntityWorkLog;
import com.obtador.calendertool.utils.TimeUtil;

import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * Taken once per test, since JUnit makes a new instance for each test method.
     */
    private final String today = TimeUtil.getStringDate();

    @Before
    public void clearLogs() {
        // Clears every entry, so only what a test seeds or adds is listed.
        CalenderToolDatabase.getInstance(RuntimeEnvironment.getApplication()).getOpenHelper()
                .getWritableDatabase().execSQL("DELETE FROM entityworklog");
    }

    private static void click(View view) throws Exception {
        view.performClick();
        // An await on a condition that already holds, so every click gets the same settling step
        // that await gives before the test goes on.
        await(() -> true);
    }

    /**
     * Type 0 shows as "+amount" and type 1 as "-amount" in the list. With number 1 the amount
     * equals the unit price, and a random id keeps repeated seeds distinct.
     */
    private static void log(int type, double amount, String kind, String time) {
        EntityWorkLog log = new EntityWorkLog();
        log.setId_(UUID.randomUUID().toString());
        log.setAccount_id_("游客");
        log.setType_(type);
        log.setUnit_price_(amount);
        log.setNumber_(1);
        log.setAmount_(amount);
        log.setCon_type_(kind);
        log.setTime_(time);
        // Blocks until the insert has finished, so the screen opened next already sees the row.
        CalenderToolDatabase.getInstance(RuntimeEnvironment.getApplication()).entityWorkLogDao().insert(log)
                .subscribeOn(Schedulers.io()).blockingAwait();
    }

    /** Home screen -> the bookkeeping entry. */
    private static AccountActivity openAccount() throws Exception {
        AccountActivity account = next(tapEntry("记账"));
        await(() -> true);
        return account;
    }

    /** Waits for the child to finish with RESULT_OK and hands the result to the account screen. */
    private static void returnTo(AccountActivity account, Activity child) throws Exception {
        await(child::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(child).getResultCode());
        // Returns the child's own intent, which is the one the account screen started, together
        // with RESULT_OK.
        shadowOf(account).receiveResult(child.getIntent(), Activity.RESULT_OK, null);
    }

    /** The texts of the month list's rows: the day header or "content amount". */
    private static List<String> rows(AccountActivity account) {
        RecyclerView list = account.findViewById(R.id.parent);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView head = row.findViewById(R.id.tv_head);
            // A row is a day header if it has tv_head; otherwise it reads "content amount", for
            // example "工资 +100.0".
            rows.add(head != null ? head.getText().toString()
                    : ((TextView) row.findViewById(R.id.content)).getText() + " " + ((TextView) row.findViewById(R.id.account)).getText());
        }
        return rows;
    }

    private static void addEntry(AccountActivity account, String page, String price) throws Exception {
        click(account.findViewById(R.id.add));
        AddAccountActivity add = next(account);
        await(() -> true);
        save(add, page, price);
        returnTo(account, add);
    }

    /** On the add screen: the page, the price, then save. */
    private static void save(AddAccountActivity add, String page, String price) throws Exception {
        // The page is chosen through the indicator's title, then its form is found through the
        // FragmentPagerAdapter tag "android:switcher:<pager id>:<position>" of the current item.
        clickTitle(add.findViewById(R.id.magic_indicator), page);
        int current = ((ViewPager) add.findViewById(R.id.view_pager)).getCurrentItem();
        View form = add.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + current).requireView();
        ((EditText) form.findViewById(R.id.unit_price)).setText(price);
        click(add.findViewById(R.id.img_save));
    }

    private static void pickMonth(AccountActivity account, int year, int month) throws Exception {
        click(account.findViewById(R.id.month));
        Dialog picker = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = wheels(picker);
        // The first wheel is the year and the second the month; the picker only takes effect on
        // its positive button.
        wheels.get(0).setValue(year);
        wheels.get(1).setValue(month);
        click(((androidx.appcompat.app.AlertDialog) picker).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** Clicks the pager title under root that shows text. */
    private static void clickTitle(View root, String text) throws Exception {
        if (root instanceof ViewGroup) {
            // Searches the whole view tree, so a matching title at any depth gets clicked.
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) clickTitle(((ViewGroup) root).getChildAt(i), text);
        } else if (root instanceof ClipPagerTitleView && text.equals(((ClipPagerTitleView) root).getText())) {
            click(root);
        }
    }

    @Test
    public void incomeAndOutgoShowUnderTheirDayWithTotals() throws Exception {
        AccountActivity account = openAccount();
        addEntry(account, "收入", "100");
        addEntry(account, "支出", "30.5");
        // One header for today plus the two entries; their order inside the day is not fixed, so a
        // set is compared.
        await(() -> rows(account).size() == 3);
        List<String> rows = rows(account);
        assertEquals(today.substring(0, 10), rows.get(0));
        assertEquals(new HashSet<>(List.of("工资 +100.0", "工资 -30.5")), new HashSet<>(rows.subList(1, 3)));
        assertEquals("100.0", text(account, R.id.income));
        assertEquals("30.5", text(account, R.id.out));
        // The balance is income minus outgo: 100 - 30.5 = 69.5.
        assertEquals("69.5", text(account, R.id.ce));
    }

    @Test
    public void blankPriceIsRefusedWithItsToast() throws Exception {
        AccountActivity account = openAccount();
        click(account.findViewById(R.id.add));
        AddAccountActivity add = next(account);
        await(() -> true);
        click(add.findViewById(R.id.img_save));
        assertEquals(add.getString(R.string.price), ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
    }

    @Test
    public void anEditChangesTheEntryAndADeleteRemovesIt() throws Exception {
        log(0, 10, "工资", today);
        AccountActivity account = openAccount();
        await(() -> rows(account).size() == 2);

        // Child 0 is the day header, so child 1 is the seeded entry.
        click(((RecyclerView) account.findViewById(R.id.parent)).getChildAt(1));
        EditAccountActivity edit = next(account);
        await(() -> true);
        ((EditText) edit.findViewById(R.id.unit_price)).setText("20");
        ((EditText) edit.findViewById(R.id.number)).setText("3");
        click(edit.findViewById(R.id.save));
        returnTo(account, edit);
        await(() -> rows(account).contains("工资 +60.0"));
        assertEquals(2, rows(account).size());

        click(((RecyclerView) account.findViewById(R.id.parent)).getChildAt(1));
        EditAccountActivity delete = next(account);
        await(() -> true);
        click(delete.findViewById(R.id.delete));
        click(((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        returnTo(account, delete);
        // With its only entry gone, the month has no header left, and the balance goes back to
        // 0.0.
        await(() -> rows(account).isEmpty());
        assertEquals("0.0", text(account, R.id.ce));
    }

    @Test
    public void theMonthPickerLoadsThePickedMonthAndRefreshOrAReturnReloadsIt() throws Exception {
        log(1, 42, "生活", "2021-03-15 08:00:00");
        AccountActivity account = openAccount();
        pickMonth(account, 2021, 3);
        // The seeded 2021-03 entry only shows after the pick, since the screen opens on the
        // current month.
        await(() -> rows(account).size() == 2);
        assertEquals("2021-03", text(account, R.id.month));
        assertEquals(List.of("2021-03-15", "生活 -42.0"), rows(account));
        // No income that month, so the balance is 0 - 42 = -42.0.
        assertEquals("-42.0", text(account, R.id.ce));

        // a pull to refresh, then a return from the add screen, reload the month shown
        log(1, 8, "交通", "2021-03-16 09:00:00");
        // SwipeRefreshLayout keeps its listener in the private field mListener; calling onRefresh
        // directly stands in for a pull gesture.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(account.findViewById(R.id.refresh))).onRefresh();
        await(() -> rows(account).contains("交通 -8.0"));
        log(0, 100, "工资", "2021-03-20 10:00:00");
        click(account.findViewById(R.id.add));
        // The add screen is started but answered at once without a save, so only the return itself
        // can bring in the newly seeded entry.
        shadowOf(account).receiveResult(shadowOf(account).getNextStartedActivity(), Activity.RESULT_OK, null);
        await(() -> rows(account).contains("工资 +100.0"));
        // The reload must keep the picked month and not fall back to the current one.
        assertEquals("2021-03", text(account, R.id.month));
    }

    @Test
    public void theLoadsAPickedMonthReplacesNeverReachTheScreen() throws Exception {
        log(0, 5, "工资", today);
        log(1, 42, "生活", "2021-03-15 08:00:00");
        List<String> incomes = new ArrayList<>();
        // Opening the screen and picking the month both happen between holdIo() and release, which
        // runs even if one of them fails.
        Runnable release = holdIo();
        AccountActivity account;
        try {
            account = openAccount();
            // The same owner and factory give the ViewModel instance the screen uses, so this
            // observer sees every income value it publishes.
            new ViewModelProvider(account, AccountViewModel.LiveDataVMFactory.INSTANCE).get(AccountViewModel.class)
                    .getLdIncome().observeForever(incomes::add);
            pickMonth(account, 2021, 3);
        } finally {
            release.run();
        }
        await(() -> rows(account).size() == 2);
        // Today's 5.0 income belongs to the month the pick replaced, so it must never reach the
        // observer; the 2021-03 income is 0.
        assertFalse(incomes.contains("5.0"));
    }

    @Test
    public void aRecreatedAddScreenSavesUnderThePageShown() throws Exception {
        AccountActivity account = openAccount();
        click(account.findViewById(R.id.add));
        ActivityController<AddAccountActivity> controller =
                Robolectric.buildActivity(AddAccountActivity.class, shadowOf(account).getNextStartedActivity()).setup();
        // recreate() runs a configuration-change style rebuild, after which the pager must still
        // map the clicked title to its own form.
        controller.recreate();
        await(() -> true);
        save(controller.get(), "支出", "7");
        returnTo(account, controller.get());
        // Saved from the "支出" page after recreation, the entry must list as outgo.
        await(() -> rows(account).contains("工资 -7.0"));
    }

    @Test
    public void theChartHoldsOneSlicePerTypeAndTheSummaryShowsTheBalance() throws Exception {
        log(0, 100, "工资", today);
        log(0, 50, "其他", today);
        log(1, 30, "生活", today);
        AccountActivity account = openAccount();
        click(account.findViewById(R.id.iv_avatar));
        PieChartActivity chartScreen = next(account);
        PieChart chart = chartScreen.findViewById(R.id.chart);
        await(() -> chart.getData() != null);
        // The first chart shows one slice per income type only; the total is 100 + 50 = 150.0.
        assertEquals(Set.of("工资", "其他"), labels(chart.getData().getDataSet()));
        assertEquals("总计：150.0", chart.getCenterText().toString());

        // Switches to the summary, where the first slice is total income (150) and the second
        // total outgo (30), with 150 - 30 = 120.0 as the balance.
        click(chartScreen.findViewById(R.id.tv_hz));
        await(() -> labels(chart.getData().getDataSet()).contains("收入"));
        PieDataSet summary = chart.getData().getDataSet();
        assertEquals(150f, summary.getEntryForIndex(0).getValue(), 0f);
        assertEquals(30f, summary.getEntryForIndex(1).getValue(), 0f);
        assertEquals("结余：120.0", chart.getCenterText().toString());
        assertEquals(View.VISIBLE, chart.getVisibility());
    }

    private static Set<String> labels(PieDataSet set) {
        Set<String> labels = new HashSet<>();
        // Labels go into a set, so slice order does not matter to the comparison.
        for (int i = 0; i < set.getEntryCount(); i++) labels.add(set.getEntryForIndex(i).getLabel());
        return labels;
    }
}
