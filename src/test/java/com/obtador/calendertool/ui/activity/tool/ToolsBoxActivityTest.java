/*
 * Robolectric tests of the tools box screen, which shows the stored tools in two grids matching
 * the DAO's add and not-add queries, and of the adapter behind one tool grid. Each test starts
 * from twelve stored tools: open waits for them, starts the activity and waits for both grids to
 * fill, and reseed empties the table afterwards. The tests drive a tap, a drag, the reset menu and
 * the camera permission flow, then check the stored rows or the intent the activity started.
 */
package com.obtador.calendertool.ui.activity.tool;

import static com.obtador.calendertool.Screens.await;
import static com.obtador.calendertool.Screens.clickMenu;
import static com.obtador.calendertool.Screens.touch;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obtador.calendertool.R;
import com.obtador.calendertool.common.grid.ToolGridAdapter;
import com.obtador.calendertool.db.CalenderToolDatabase;
import com.obtador.calendertool.db.dao.ToolsDao;
import com.obtador.calendertool.db.entity.ToolsBean;
import com.obtador.calendertool.ui.activity.tool.ruler.RulerActivity;
import com.obtador.calendertool.ui.adapter.ToolsAdapter;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ToolsBoxActivityTest {
    private final ToolsDao dao = CalenderToolDatabase.getInstance(RuntimeEnvironment.getApplication()).toolsDao();
    private ToolsBoxActivity activity;
    private RecyclerView added;
    private RecyclerView others;

    /**
     * A null list gives an empty one, so a grid or query with no data yet reads as size 0 inside
     * await instead of throwing.
     */
    private static List<String> names(List<ToolsBean> tools) {
        List<String> names = new ArrayList<>();
        if (tools != null) for (ToolsBean tool : tools) names.add(tool.getName());
        return names;
    }

    private static List<String> names(RecyclerView grid) {
        return names(((ToolGridAdapter) grid.getAdapter()).getData());
    }

    private static List<String> names(Observable<List<ToolsBean>> query) {
        // Takes only the first emission, blocking while the query runs on the io scheduler; any
        // later emissions are ignored.
        return names(query.subscribeOn(Schedulers.io()).blockingFirst());
    }

    /** The application seeds the table; the box is opened once the seeds are in. */
    @Before
    public void open() throws Exception {
        // Starting the activity before all twelve rows exist could let it read a partly filled
        // table.
        await(() -> names(dao.getData()).size() == 12);
        activity = Robolectric.setupActivity(ToolsBoxActivity.class);
        added = activity.findViewById(R.id.rv_tools_like);
        others = activity.findViewById(R.id.rv_tools);
        // The grids fill after setup returns, so the test waits until they show the twelve tools
        // between them.
        await(() -> names(added).size() + names(others).size() == 12);
    }

    /** Empties the table, which the next application seeds again as the other tests expect. */
    @After
    public void reseed() {
        dao.deleteAll().subscribeOn(Schedulers.io()).blockingAwait();
    }

    private void tap(String name) {
        RecyclerView grid = names(added).contains(name) ? added : others;
        // Only holders of cells laid out on screen can be found, so the named tool must be visible
        // in its grid.
        grid.findViewHolderForAdapterPosition(names(grid).indexOf(name)).itemView.performClick();
    }

    @Test
    public void showsTheToolsSplitByIsAddAndOpensOneOnTap() {
        assertEquals(names(dao.getAddData()), names(added));
        assertEquals(names(dao.getNotAddData()), names(others));
        tap("直尺");
        // Robolectric only records the start, so the check reads the target class of the recorded
        // intent.
        assertEquals(RulerActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void dragSavesTheNewOrder() throws Exception {
        List<String> expected = names(added);
        Collections.swap(expected, 0, 1);
        View first = added.getChildAt(0);
        float x = first.getLeft() + first.getWidth() / 2f, y = first.getTop() + first.getHeight() / 2f;
        // The target x is 1.3 cell strides right of the first centre: with cells at left 0 and 100
        // and width 100, x 50 moves to 180, inside the second cell.
        float to = x + (added.getChildAt(1).getLeft() - first.getLeft()) * 1.3f;
        touch(added, MotionEvent.ACTION_DOWN, x, y);
        // Idling the main looper for a second between press and move lets delayed work from the
        // press, such as a long-press timeout, run first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        touch(added, MotionEvent.ACTION_MOVE, to, y);
        touch(added, MotionEvent.ACTION_MOVE, to, y);
        touch(added, MotionEvent.ACTION_UP, to, y);
        // Waits on the DAO rather than the grid, so the drag passes only once the new order is
        // stored.
        await(() -> names(dao.getAddData()).equals(expected));
    }

    /** The reset empties the table, which the application's watch on it seeds again with the defaults. */
    @Test
    public void resetRestoresTheDefaultTools() throws Exception {
        List<String> defaults = names(dao.getAddData());
        ToolsBean first = dao.getAddData().subscribeOn(Schedulers.io()).blockingFirst().get(0);
        first.setAdd(false);
        // Writes the first added tool back with its add flag cleared, giving the reset a change to
        // undo.
        dao.insertOne(first).subscribeOn(Schedulers.io()).blockingAwait();
        clickMenu(activity, R.id.reset);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> names(dao.getAddData()).equals(defaults));
    }

    @Test
    public void transparentScreenAsksForTheCameraThenOpensTheWallpaperChooser() {
        tap("透明屏幕");
        assertEquals(Manifest.permission.CAMERA, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // Robolectric does not answer the request itself, so the test grants the permission and
        // delivers the result, using code 1 rather than reading the requested code back.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        activity.onRequestPermissionsResult(1, new String[]{Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void toolsAdapterFillsItsCellsAndReportsOnlyTaps() {
        ToolsBean ruler = new ToolsBean("1", "直尺", 0, null, true);
        List<ToolsBean> tapped = new ArrayList<>();
        ToolsAdapter adapter = new ToolsAdapter(Collections.singletonList(ruler));
        adapter.setOnItemClick(tapped::add);
        RecyclerView grid = new RecyclerView(activity);
        grid.setLayoutManager(new GridLayoutManager(activity, 4));
        grid.setAdapter(adapter);
        grid.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        // Measuring and laying out the detached grid at 400 by 400 makes it create and bind its
        // first cell without a window.
        grid.layout(0, 0, 400, 400);
        assertEquals(List.of(), tapped);
        assertEquals("直尺", ((TextView) grid.getChildAt(0).findViewById(R.id.tv_item_grid)).getText().toString());
        grid.getChildAt(0).performClick();
        // Only the click reports a tool; binding alone left the list empty.
        assertEquals(List.of(ruler), tapped);
    }
}
