/*
 * Exercises the note list and Markdown editor from the home screen: writing a note with the bold
 * shortcut, editing and saving a stored note after previewing, the table dialog's checks,
 * deleting, cancelling a wait dialog with back, and inserting a gallery photo. Notes are stored
 * straight through the DAO for the account 游客 with today's time, so the list opened from home
 * shows them. Activity results and dialog buttons are driven by hand through Robolectric shadows,
 * and background saves are awaited by polling the list or the editor.
 */
package com.obtador.calendertool.markdown;

import static com.obtador.calendertool.Screens.await;
import static com.obtador.calendertool.Screens.next;
import static com.obtador.calendertool.Screens.tapEntry;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.obtador.calendertool.R;
import com.obtador.calendertool.db.CalenderToolDatabase;
import com.obtador.calendertool.db.entity.EntityMarkDown;
import com.obtador.calendertool.ui.activity.markdown.MarkdownListActivity;
import com.obtador.calendertool.utils.TimeUtil;

import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.nio.file.Files;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MarkdownNotesTest {

    /** Today's notes, opened from the home screen's entry. */
    private static MarkdownListActivity openList() throws Exception {
        return next(tapEntry("随手笔记"));
    }

    private static EditorActivity open(Intent intent) {
        EditorActivity editor = Robolectric.buildActivity(EditorActivity.class, intent).setup().get();
        // Idling runs what setup posted to the main looper, so the editor's views and fragments
        // are ready before the test acts.
        shadowOf(Looper.getMainLooper()).idle();
        return editor;
    }

    /** The list's row showing title, or null. */
    private static View row(MarkdownListActivity list, String title) {
        // Only rows currently laid out are children of the RecyclerView, so a note scrolled off
        // would read as absent.
        RecyclerView rows = list.findViewById(R.id.list);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (((TextView) row.findViewById(R.id.title)).getText().toString().equals(title)) {
                return row;
            }
        }
        return null;
    }

    private static String content(View row) {
        return ((TextView) row.findViewById(R.id.tv_content)).getText().toString();
    }

    private static String preview(EditorActivity editor) {
        for (Fragment fragment : editor.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof EditorMarkdownFragment) {
                // The preview fragment's view is the WebView itself; the last HTML loaded into it
                // stands for what the user sees.
                return shadowOf((WebView) fragment.getView()).getLastLoadDataWithBaseURL().data;
            }
        }
        return null;
    }

    private static String saved(String title, String content) {
        EntityMarkDown note = new EntityMarkDown();
        note.setId_(UUID.randomUUID().toString());
        // The same account and today's date let the note appear in the list opened from home, as
        // the tests below await.
        note.setAccount_id_("游客");
        note.setTitle(title);
        note.setContent(content);
        note.setCreate_at_(TimeUtil.getStringDate());
        CalenderToolDatabase.getInstance(RuntimeEnvironment.getApplication()).entityMarkDownDao()
                .insert(note).subscribeOn(Schedulers.io()).blockingAwait();
        return title;
    }

    private static AlertDialog latestDialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void noteWrittenWithShortcutIsListedUnderItsDate() throws Exception {
        MarkdownListActivity list = openList();
        list.findViewById(R.id.add).performClick();
        // The add button starts the editor for a result; open builds it from that intent.
        EditorActivity editor = open(shadowOf(list).getNextStartedActivityForResult().intent);
        String title = UUID.randomUUID().toString();
        ((EditText) editor.findViewById(R.id.title)).setText(title);
        EditText content = editor.findViewById(R.id.content);
        content.setText("牛奶");
        // Selects both characters, 0 to 2, so the bold shortcut wraps them: 牛奶 becomes **牛奶**.
        content.setSelection(0, 2);
        editor.findViewById(R.id.id_shortcut_format_bold).performClick();
        shadowOf(editor).clickMenuItem(R.id.action_submit);

        await(editor::isFinishing);
        // The list refreshes after the save off the main thread, so the row is polled for.
        await(() -> row(list, title) != null);
        assertEquals("**牛奶**", content(row(list, title)));
    }

    @Test
    public void changedNoteAsksToSaveAndStoresTheChange() throws Exception {
        String title = saved(UUID.randomUUID().toString(), "# 议程");
        MarkdownListActivity list = openList();
        await(() -> row(list, title) != null);
        row(list, title).performClick();
        // A row tap starts the editor without expecting a result, hence getNextStartedActivity.
        EditorActivity editor = open(shadowOf(list).getNextStartedActivity());
        // Opening a stored note shows the rendered preview first: # 议程 becomes an h1.
        assertTrue(preview(editor).contains("<h1>议程</h1>"));

        shadowOf(editor).clickMenuItem(R.id.action_edit);
        ((EditText) editor.findViewById(R.id.content)).setText("~~预算~~");
        // Switching back to preview renders the edited text, with ~~ turned into del.
        shadowOf(editor).clickMenuItem(R.id.action_preview);
        assertTrue(preview(editor).contains("<del>预算</del>"));
        // Home with unsaved changes asks whether to save; the positive button saves.
        shadowOf(editor).clickMenuItem(android.R.id.home);
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        await(editor::isFinishing);
        // Waits until the list shows the stored row's new content, not only the row.
        await(() -> row(list, title) != null && content(row(list, title)).equals("~~预算~~"));
    }

    @Test
    public void tableDialogRefusesEmptyFields() throws Exception {
        EditorActivity editor = open(new Intent(RuntimeEnvironment.getApplication(), EditorActivity.class));
        editor.findViewById(R.id.id_shortcut_grid).performClick();
        AlertDialog dialog = latestDialog();
        // Both counts empty: the row field's layout shows the error first.
        dialog.findViewById(R.id.sure).performClick();
        assertEquals("不能为空", ((TextInputLayout) dialog.findViewById(R.id.rowNumberHint)).getError());
        ((EditText) dialog.findViewById(R.id.rowNumber)).setText("1");
        dialog.findViewById(R.id.sure).performClick();
        // With rows filled, the column field now shows the error and nothing is inserted into the
        // content.
        assertEquals("不能为空", ((TextInputLayout) dialog.findViewById(R.id.columnNumberHint)).getError());
        assertEquals("", ((EditText) editor.findViewById(R.id.content)).getText().toString());

        ((EditText) dialog.findViewById(R.id.columnNumber)).setText("2");
        dialog.findViewById(R.id.sure).performClick();
        assertFalse(dialog.isShowing());
        // One row and two columns give a header of two 标题 cells, a --- separator and one empty
        // body row; trim drops the surrounding newlines.
        assertEquals("| 标题 | 标题 |\n| --- | --- |\n|  |  |",
                ((EditText) editor.findViewById(R.id.content)).getText().toString().trim());
    }

    @Test
    public void deleteRemovesTheNote() throws Exception {
        String title = saved(UUID.randomUUID().toString(), "旧");
        MarkdownListActivity list = openList();
        await(() -> row(list, title) != null);
        // The delete icon only asks; the positive button confirms, and the row disappears once the
        // list refreshes.
        row(list, title).findViewById(R.id.iv_delete).performClick();
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> row(list, title) == null);
    }

    @Test
    public void backCancelsAWaitThatAllowsIt() {
        EditorActivity editor = open(new Intent(RuntimeEnvironment.getApplication(), EditorActivity.class));
        // true is the case where back may cancel; the test expects the dialog dismissed after a
        // full back press.
        editor.showWait("请稍后", true, 0);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog wait = ShadowDialog.getLatestDialog();
        wait.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        wait.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(wait.isShowing());
    }

    /** The gallery: each picked image's stored path. */
    public static class Gallery extends ContentProvider {
        /**
         * Static because Robolectric creates the provider itself; the test sets it before the
         * pick.
         */
        static String path;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Every query, whatever its URI or projection, answers one row whose DATA column is
            // path.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{path});
            return cursor;
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void aPickedPhotoWhosePathHasNoSuffixIsInserted() throws Exception {
        Robolectric.setupContentProvider(Gallery.class, "gallery");
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        Gallery.path = photo.getPath();
        EditorActivity editor = open(new Intent(RuntimeEnvironment.getApplication(), EditorActivity.class));
        editor.findViewById(R.id.id_shortcut_insert_photo).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(editor).getNextStartedActivityForResult();
        // The picked URI resolves through Gallery to the file's path, and the editor inserts a
        // Markdown image link to it.
        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://gallery/1")));
        EditText content = editor.findViewById(R.id.content);
        await(() -> content.getText().toString().startsWith("![](file:"));
    }
}
