/*
 * Checks the app's Room database: the schema passes Room's validation, the tools table is seeded
 * and reseeded after being emptied, and work logs are filtered by account, month and type.
 */
package com.obtador.calendertool.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.room.Room;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.obtador.calendertool.db.dao.EntityWorkLogDao;
import com.obtador.calendertool.db.dao.ToolsDao;
import com.obtador.calendertool.db.entity.EntityWorkLog;
import com.obtador.calendertool.db.entity.ToolsBean;

import io.reactivex.Observable;
import io.reactivex.functions.Predicate;
import io.reactivex.observers.TestObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final CalenderToolDatabase db = CalenderToolDatabase.getInstance(app);

    /** Runs the main looper, where the app's own subscribers act, until the latest value matches. */
    private static <T> T await(Observable<T> source, Predicate<T> until) throws Exception {
        TestObserver<T> observer = source.test();
        try {
            for (int i = 0; i < 500; i++) {
                List<T> values = observer.values();
                // Only the newest emission counts; older ones may come from before seeding or a
                // reset.
                if (!values.isEmpty() && until.test(values.get(values.size() - 1))) {
                    return values.get(values.size() - 1);
                }
                shadowOf(Looper.getMainLooper()).idle();
                // Up to 500 rounds with 10 ms sleeps, so roughly five seconds or more before
                // giving up.
                Thread.sleep(10);
            }
            throw new AssertionError("no matching value in " + observer.values());
        } finally {
            // Disposing stops the live query from emitting after the test moves on.
            observer.dispose();
        }
    }

    private static List<String> names(List<ToolsBean> tools) {
        List<String> names = new ArrayList<>();
        for (ToolsBean tool : tools) names.add(tool.getName());
        return names;
    }

    @Test
    public void databaseOpensAndPassesItsSchemaCheck() throws Exception {
        // Forces the app's database to open, so an exception during its creation or opening fails
        // the test.
        db.getOpenHelper().getWritableDatabase();
        // Room compares every table with its TableInfo only after a migration: open a copy at
        // version 15 with an empty migration to 16.
        Room.databaseBuilder(app, CalenderToolDatabase.class, "check.db").build()
                .getOpenHelper().getWritableDatabase().close();
        // Opened outside Room so the stored version can be lowered without Room checking it.
        SQLiteDatabase raw = SQLiteDatabase.openDatabase(app.getDatabasePath("check.db").getPath(), null,
                SQLiteDatabase.OPEN_READWRITE);
        // Lowering the stored version to 15 makes the next Room open run the 15 to 16 migration
        // and then the table check.
        raw.setVersion(15);
        raw.close();
        CalenderToolDatabase checked = Room.databaseBuilder(app, CalenderToolDatabase.class, "check.db")
                .addMigrations(new Migration(15, 16) {
                    @Override
                    public void migrate(@NonNull SupportSQLiteDatabase database) {
                    }
                }).build();
        assertEquals(16, checked.getOpenHelper().getWritableDatabase().getVersion());
        checked.close();
    }

    @Test
    public void toolsAreSeededAndSeededAgainAfterAReset() throws Exception {
        ToolsDao dao = db.toolsDao();
        // MyApplication seeds the 12 tools, four of them added.
        List<ToolsBean> added = await(dao.getAddData(), list -> list.size() == 4);
        assertEquals(List.of("视频转音频", "图片拼接", "透明屏幕", "指南针"), names(added));
        // The other 8 of the 12 are not added; list -> true takes the first emission.
        assertEquals(8, await(dao.getNotAddData(), list -> true).size());

        // Reset: every row goes and the application's live query seeds the defaults again.
        ToolsBean ruler = await(dao.getDataByName("直尺"), list -> true).get(0);
        // Marking 直尺 as added before the reset shows that the reseeded row is fresh: it comes back
        // not added.
        ruler.setAdd(true);
        dao.insertOne(ruler).subscribeOn(Schedulers.io()).blockingAwait();
        // Blocking on io waits for the delete; the reseed follows on the application's live query,
        // which await then catches.
        dao.deleteAll().subscribeOn(Schedulers.io()).blockingAwait();
        assertEquals(List.of("视频转音频", "图片拼接", "透明屏幕", "指南针"),
                names(await(dao.getAddData(), list -> list.size() == 4)));
        // Waits past the empty list the delete leaves until 直尺 is back.
        assertFalse(await(dao.getDataByName("直尺"), list -> !list.isEmpty()).get(0).isAdd());
    }

    /**
     * day is yyyy-MM-dd; the queries below select rows by a yyyy-MM month.
     */
    private static EntityWorkLog log(String id, String account, int type, double amount, String day) {
        EntityWorkLog log = new EntityWorkLog();
        log.setId_(id);
        log.setAccount_id_(account);
        log.setType_(type);
        log.setAmount_(amount);
        log.setTime_(day);
        return log;
    }

    @Test
    public void workLogsAreFilteredByAccountMonthAndType() throws Exception {
        EntityWorkLogDao dao = db.entityWorkLogDao();
        for (EntityWorkLog log : new EntityWorkLog[]{log("1", "游客", 0, 100, "2024-05-03"),
                log("2", "游客", 1, 30.5, "2024-05-20"), log("3", "游客", 0, 7, "2024-06-01"),
                log("4", "someone", 0, 9, "2024-05-04")}) {
            dao.insert(log).subscribeOn(Schedulers.io()).blockingAwait();
        }
        // Of the four rows only ids 1 and 2 belong to this account in May: id 3 is June and id 4
        // another account.
        List<EntityWorkLog> may = dao.getData("游客", "2024-05").subscribeOn(Schedulers.io()).blockingGet();
        assertEquals(2, may.size());
        // The later day, 2024-05-20, comes first, so rows are expected newest first.
        assertEquals("2024-05-20", may.get(0).getTime_());
        assertEquals(30.5, may.get(0).getAmount_(), 0);
        // Adding type 0 drops id 2, which is type 1, leaving id 1.
        List<EntityWorkLog> income = dao.getData("游客", 0, "2024-05").subscribeOn(Schedulers.io()).blockingGet();
        assertEquals(1, income.size());
        assertEquals("1", income.get(0).getId_());

        // Deleting the 05-20 row leaves one May row for the account.
        dao.delete(may.get(0)).subscribeOn(Schedulers.io()).blockingAwait();
        assertEquals(1, dao.getData("游客", "2024-05").subscribeOn(Schedulers.io()).blockingGet().size());
    }
}
