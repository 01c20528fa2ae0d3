/*
 * Drives the content pages (history, almanac, solar terms, garbage lookup, driving test) from the
 * home screen against LocalContentServer, which is started once for the class. Most tests fetch
 * through the UI and wait until the page shows the served data and the Room cache holds its rows.
 * They then call LocalContentServer.offline() and reopen the page, so whatever shows after that
 * step can only have come from the cache. The helpers count rows of a DAO query, run a garbage
 * search, and collect log lines by tag.
 */
package com.obtador.calendertool.ui.activity;

import static com.obtador.calendertool.Screens.await;
import static com.obtador.calendertool.Screens.entry;
import static com.obtador.calendertool.Screens.next;
import static com.obtador.calendertool.Screens.tapEntry;
import static com.obtador.calendertool.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.obtador.calendertool.R;
import com.obtador.calendertool.db.CalenderToolDatabase;
import com.obtador.calendertool.net.LocalContentServer;
import com.obtador.calendertool.ui.activity.Rubbish.MoreActivity;
import com.obtador.calendertool.ui.activity.Rubbish.RubbishActivity;
import com.obtador.calendertool.utils.TimeUtil;
import com.youth.banner.Banner;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ContentPagesTest {
    /**
     * The same database instance the app obtains from the application, so the tests can count what
     * the pages cached.
     */
    private final CalenderToolDatabase db = CalenderToolDatabase.getInstance(RuntimeEnvironment.getApplication());

    @BeforeClass
    public static void server() throws Exception {
        // start builds the server only on its first call, and sets the host property on every
        // call.
        LocalContentServer.start();
    }

    private static <T> int rows(Single<List<T>> query) {
        // Runs the query on the io scheduler and blocks for its result, so the count is read off
        // the test thread.
        return query.subscribeOn(Schedulers.io()).blockingGet().size();
    }

    @Test
    public void historyTodayListAndDetailAreFetchedThenReadFromTheCache() throws Exception {
        MainActivity home = tapEntry("历史上的今天");
        LSListActivity list = next(home);
        RecyclerView events = list.findViewById(R.id.list_ls);
        // LocalContentServer copies the 3/5 history entries to today's month/day, so the list,
        // which asks for today, gets rows.
        await(() -> events.getChildCount() == 2);
        events.getChildAt(0).performClick();
        LSActivity detail = next(list);
        await(() -> text(detail, R.id.title).equals("毛泽东题词“向雷锋同志学习”"));
        assertEquals(1, ((RecyclerView) detail.findViewById(R.id.list_ls)).getAdapter().getItemCount());
        // The detail is only cached once a row exists under "2001"; the offline step later depends
        // on it.
        await(() -> rows(db.lsUrlEntityDao().getData("2001")) == 1);

        // From here on, requests go to a closed port until the clients are re-initialised, so both
        // lists must be filled from the database.
        LocalContentServer.offline();
        entry(home, "历史上的今天").performClick();
        RecyclerView cached = next(home).findViewById(R.id.list_ls);
        await(() -> cached.getChildCount() == 2);
        // Rebuilt with the first detail's intent instead of a click, so it asks for the same
        // entry.
        LSActivity cachedDetail = Robolectric.buildActivity(LSActivity.class, detail.getIntent()).setup().get();
        await(() -> text(cachedDetail, R.id.content).startsWith("1963年3月5日"));
        assertEquals(1, ((RecyclerView) cachedDetail.findViewById(R.id.list_ls)).getAdapter().getItemCount());
    }

    @Test
    public void homeShowsTodaysAlmanacAndOpensItsHourFortunes() throws Exception {
        MainActivity home = Robolectric.setupActivity(MainActivity.class);
        await(() -> entry(home, "今日黄历") != null);
        entry(home, "今日黄历").performClick();
        HLDetailsActivity details = next(home);
        // Asserted without an await, so the lunar date has to be in place as soon as the details
        // screen starts.
        assertEquals("甲辰(龙)年正月廿五", text(details, R.id.yinl));
        Banner<?, ?> banner = details.findViewById(R.id.banner);
        await(() -> banner.getAdapter() != null && banner.getRealCount() == 3);
        // The yyyy-MM-dd prefix, the same form LocalContentServer uses when it copies the
        // 2024-03-05 almanac and hours entries to today.
        String today = TimeUtil.getStringDate().substring(0, 10);
        // Three hour entries and one almanac entry must be stored under today before going
        // offline.
        await(() -> rows(db.hlcsEntityDao().getData(today)) == 3 && rows(db.lhlEntityDao().getData(today)) == 1);

        LocalContentServer.offline();
        MainActivity again = Robolectric.setupActivity(MainActivity.class);
        await(() -> entry(again, "今日黄历") != null);
        entry(again, "今日黄历").performClick();
        Banner<?, ?> cached = next(again).findViewById(R.id.banner);
        await(() -> cached.getAdapter() != null && cached.getRealCount() == 3);
    }

    @Test
    public void solarTermChosenOnHomeIsFetchedThenReadFromTheCache() throws Exception {
        MainActivity home = tapEntry("二十四节气");
        AlertDialog chooser = (AlertDialog) ShadowDialog.getLatestDialog();
        // Picks the fourth item (position 3) of the chooser; the term page must receive "春分" as
        // its NAME extra.
        chooser.getListView().performItemClick(null, 3, 3);
        SolarTermsActivity term = next(home);
        assertEquals("春分", term.getIntent().getStringExtra("NAME"));
        // The root only becomes visible once the term's data has been bound.
        await(() -> term.findViewById(R.id.root).getVisibility() == View.VISIBLE);
        assertEquals("竖蛋、吃春菜、送春牛", text(term, R.id.xs_content));
        await(() -> rows(db.newslistDao().getData("春分")) == 1);

        LocalContentServer.offline();
        // Same intent as the fetched page, so the cached entry under "春分" is the only source for
        // the day text.
        SolarTermsActivity cached = Robolectric.buildActivity(SolarTermsActivity.class, term.getIntent()).setup().get();
        await(() -> text(cached, R.id.day).equals("3月20日或21日"));
    }

    private static RubbishActivity search(String word) {
        // A fresh page for each call, so the offline search in the garbage test does not reuse the
        // first page's list.
        RubbishActivity page = Robolectric.buildActivity(RubbishActivity.class).setup().get();
        ((EditText) page.findViewById(R.id.sousuo)).setText(word);
        page.findViewById(R.id.search).performClick();
        return page;
    }

    @Test
    public void garbageWordIsFetchedThenReadFromTheCacheAndOpensItsClass() throws Exception {
        RubbishActivity page = search("电池");
        RecyclerView list = page.findViewById(R.id.list);
        await(() -> list.getChildCount() == 2);
        list.getChildAt(0).performClick();
        MoreActivity more = next(page);
        assertEquals("有害垃圾", text(more, R.id.type1));
        // Both matching entries are cached under the searched word.
        await(() -> rows(db.rubbishDao().getDate("电池")) == 2);

        LocalContentServer.offline();
        RecyclerView cached = search("电池").findViewById(R.id.list);
        await(() -> cached.getChildCount() == 2);
    }

    @Test
    public void unknownGarbageWordShowsItsToast() throws Exception {
        // A word the server returns nothing for must end in the toast, not in an empty list.
        search("月光");
        await(() -> "没有这个垃圾名称，请输入关键字查询！".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void drivingTestPageFromHomeAsksOnceAndHandsEachReasonOn() throws Exception {
        next(tapEntry("驾考题库"));
        // Expects exactly four lines under the JktkActivity tag: "OK", then one setDataToView for
        // each of the three reasons.
        await(() -> messages("JktkActivity").size() == 4);
        Thread.sleep(300); // time for a second answer, were there a second request
        // Runs any callback that the sleep let arrive, so a duplicate answer would show up as
        // extra log lines.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("OK", "setDataToView:初次申领机动车驾驶证的，实习期为12个月。",
                "setDataToView:黄灯持续闪烁，提示车辆、行人通行时注意瞭望，确认安全后通过。",
                "setDataToView:高速公路应当标明车道的行驶速度，最高车速不得超过每小时120公里。"), messages("JktkActivity"));
    }

    private static List<String> messages(String tag) {
        List<String> messages = new ArrayList<>();
        // Keeps only the message text, in the order the lines were logged.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) messages.add(item.msg);
        return messages;
    }
}
