package com.obtador.calendertool.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.obtador.calendertool.R;
import com.obtador.calendertool.db.CalenderToolDatabase;
import com.obtador.calendertool.net.LocalContentServer;
import com.obtador.calendertool.ui.activity.Rubbish.MoreActivity;
import com.obtador.calendertool.ui.activity.Rubbish.RubbishActivity;
import com.obtador.calendertool.ui.activity.jiakaotiku.JktkActivity;
import com.obtador.calendertool.utils.TimeUtil;
import com.youth.banner.Banner;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ContentPagesTest {
    private final CalenderToolDatabase db = CalenderToolDatabase.getInstance(RuntimeEnvironment.getApplication());

    @BeforeClass
    public static void server() throws Exception {
        LocalContentServer.start();
    }

    /** Runs the main looper until done holds; the network and the database answer on io threads. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    private static <T> int rows(Single<List<T>> query) {
        return query.subscribeOn(Schedulers.io()).blockingGet().size();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static TextView entry(View view, String prefix) {
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(prefix)) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = entry(((ViewGroup) view).getChildAt(i), prefix);
            if (found != null) return found;
        }
        return null;
    }

    /** Builds the screen that from started last, as the system would. */
    @SuppressWarnings("unchecked")
    private static <A extends Activity> A next(Activity from) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        Class<A> type = (Class<A>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static MainActivity home() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void historyTodayListAndDetailAreFetchedThenReadFromTheCache() throws Exception {
        MainActivity home = home();
        entry(home.getWindow().getDecorView(), "历史上的今天").performClick();
        LSListActivity list = next(home);
        RecyclerView events = list.findViewById(R.id.list_ls);
        await(() -> events.getChildCount() == 2);
        events.getChildAt(0).performClick();
        LSActivity detail = next(list);
        await(() -> text(detail, R.id.title).equals("毛泽东题词“向雷锋同志学习”"));
        assertEquals(1, ((RecyclerView) detail.findViewById(R.id.list_ls)).getAdapter().getItemCount());
        await(() -> rows(db.lsUrlEntityDao().getData("2001")) == 1);

        LocalContentServer.offline();
        entry(home.getWindow().getDecorView(), "历史上的今天").performClick();
        RecyclerView cached = next(home).findViewById(R.id.list_ls);
        await(() -> cached.getChildCount() == 2);
        LSActivity cachedDetail = Robolectric.buildActivity(LSActivity.class, detail.getIntent()).setup().get();
        await(() -> text(cachedDetail, R.id.content).startsWith("1963年3月5日"));
        assertEquals(1, ((RecyclerView) cachedDetail.findViewById(R.id.list_ls)).getAdapter().getItemCount());
    }

    @Test
    public void homeShowsTodaysAlmanacAndOpensItsHourFortunes() throws Exception {
        MainActivity home = home();
        await(() -> entry(home.getWindow().getDecorView(), "今日黄历") != null);
        entry(home.getWindow().getDecorView(), "今日黄历").performClick();
        HLDetailsActivity details = next(home);
        assertEquals("甲辰(龙)年正月廿五", text(details, R.id.yinl));
        Banner<?, ?> banner = details.findViewById(R.id.banner);
        await(() -> banner.getAdapter() != null && banner.getRealCount() == 3);
        String today = TimeUtil.getStringDate().substring(0, 10);
        await(() -> rows(db.hlcsEntityDao().getData(today)) == 3 && rows(db.lhlEntityDao().getData(today)) == 1);

        LocalContentServer.offline();
        MainActivity again = home();
        await(() -> entry(again.getWindow().getDecorView(), "今日黄历") != null);
        entry(again.getWindow().getDecorView(), "今日黄历").performClick();
        Banner<?, ?> cached = next(again).findViewById(R.id.banner);
        await(() -> cached.getAdapter() != null && cached.getRealCount() == 3);
    }

    @Test
    public void solarTermChosenOnHomeIsFetchedThenReadFromTheCache() throws Exception {
        MainActivity home = home();
        entry(home.getWindow().getDecorView(), "二十四节气").performClick();
        AlertDialog chooser = (AlertDialog) ShadowDialog.getLatestDialog();
        chooser.getListView().performItemClick(null, 3, 3);
        SolarTermsActivity term = next(home);
        assertEquals("春分", term.getIntent().getStringExtra("NAME"));
        await(() -> term.findViewById(R.id.root).getVisibility() == View.VISIBLE);
        assertEquals("竖蛋、吃春菜、送春牛", text(term, R.id.xs_content));
        await(() -> rows(db.newslistDao().getData("春分")) == 1);

        LocalContentServer.offline();
        SolarTermsActivity cached = Robolectric.buildActivity(SolarTermsActivity.class, term.getIntent()).setup().get();
        await(() -> text(cached, R.id.day).equals("3月20日或21日"));
    }

    private static RubbishActivity search(String word) {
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
        await(() -> rows(db.rubbishDao().getDate("电池")) == 2);

        LocalContentServer.offline();
        RecyclerView cached = search("电池").findViewById(R.id.list);
        await(() -> cached.getChildCount() == 2);
    }

    @Test
    public void unknownGarbageWordShowsItsToast() throws Exception {
        search("月光");
        await(() -> "没有这个垃圾名称，请输入关键字查询！".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void homeOpensTheDrivingTestPage() throws Exception {
        MainActivity home = home();
        entry(home.getWindow().getDecorView(), "驾考题库").performClick();
        JktkActivity page = next(home);
        assertEquals("顺序练习", text(page, R.id.shunxu));
    }
}
