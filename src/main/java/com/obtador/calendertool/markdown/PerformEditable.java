/*
 * Edits the EditText's text in place. perform maps a shortcut view id either to lineStart, which
 * puts a mark at the start of the cursor's line, or to wrap, which puts text around the selection.
 * Both read the selection through start and end, then move the cursor past what they inserted.
 */
package com.obtador.calendertool.markdown;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import com.obtador.calendertool.R;

/**
 * 在编辑框的光标处插入Markdown：行首标记（列表、标题、引用），包住选中文字的标记（粗体、斜体、
 * 删除线、代码），以及分割线、代码块、图片、链接、表格
 */
public class PerformEditable implements View.OnClickListener {
    private final EditText editText;

    public PerformEditable(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void onClick(View v) {
        perform(v.getId());
    }

    /**
     * 图片的参数为Uri，链接为名称与地址，表格为行数与列数
     */
    public void perform(int id, Object... params) {
        // An id that matches no branch changes nothing. The photo, link and grid branches read
        // params[0] and params[1], and the grid branch unboxes both as Integer.
        if (id == R.id.id_shortcut_list_bulleted) {
            lineStart("- ");
        } else if (id == R.id.id_shortcut_format_numbers) {
            lineStart("1. ");
        } else if (id == R.id.id_shortcut_format_header_1) {
            lineStart("# ");
        } else if (id == R.id.id_shortcut_format_header_2) {
            lineStart("## ");
        } else if (id == R.id.id_shortcut_format_header_3) {
            lineStart("### ");
        } else if (id == R.id.id_shortcut_format_header_4) {
            lineStart("#### ");
        } else if (id == R.id.id_shortcut_format_header_5) {
            lineStart("##### ");
        } else if (id == R.id.id_shortcut_format_header_6) {
            lineStart("###### ");
        } else if (id == R.id.id_shortcut_format_quote) {
            lineStart("> ");
        } else if (id == R.id.id_shortcut_format_bold) {
            wrap("**", "**");
        } else if (id == R.id.id_shortcut_format_italic) {
            wrap("*", "*");
        } else if (id == R.id.id_shortcut_format_strikethrough) {
            wrap("~~", "~~");
        } else if (id == R.id.id_shortcut_xml) {
            wrap("`", "`");
        } else if (id == R.id.id_shortcut_console) {
            wrap("\n```\n", "\n```\n");
        } else if (id == R.id.id_shortcut_minus) {
            wrap("\n\n---\n\n", "");
        } else if (id == R.id.id_shortcut_insert_photo) {
            wrap("![](" + params[0] + ")", "");
        } else if (id == R.id.id_shortcut_insert_link) {
            wrap("[" + params[0] + "](" + params[1] + ")", "");
        } else if (id == R.id.id_shortcut_grid) {
            wrap(table((int) params[0], (int) params[1]), "");
        }
    }

    /**
     * 表头一行、分隔一行，再加rows行空单元格
     */
    private static String table(int rows, int columns) {
        StringBuilder table = new StringBuilder("\n\n");
        // With rows 2 and columns 3, the loop writes a header line, a separator line and two lines
        // of three empty cells, and blank lines frame the table.
        for (int row = -2; row < rows; row++) {
            table.append('|');
            for (int column = 0; column < columns; column++) {
                table.append(row == -2 ? " 标题 |" : row == -1 ? " --- |" : "  |");
            }
            table.append('\n');
        }
        return table.append('\n').toString();
    }

    private int start() {
        // Selection start can come after its end for a backward selection, and either can be -1
        // when there is no selection, so min and max order them and clamp to 0.
        return Math.max(0, Math.min(editText.getSelectionStart(), editText.getSelectionEnd()));
    }

    private int end() {
        return Math.max(0, Math.max(editText.getSelectionStart(), editText.getSelectionEnd()));
    }

    private void lineStart(String mark) {
        Editable text = editText.getText();
        int start = start();
        // lastIndexOf from start - 1 finds the newline before the cursor: in "ab\ncd" with the
        // cursor at 4 it returns 2, so the mark goes at 3. With the cursor at 0 it returns -1, so
        // the mark goes at 0.
        text.insert(text.toString().lastIndexOf('\n', start - 1) + 1, mark);
        editText.setSelection(start + mark.length());
    }

    /**
     * 选中文字在left与right之间，光标留在right之前
     */
    private void wrap(String left, String right) {
        Editable text = editText.getText();
        int start = start();
        int end = end();
        // right goes in first, at end, so that start stays valid. For "ab" fully selected, bold
        // gives "**ab**" with the cursor at 4, just before the closing marks.
        text.insert(end, right);
        text.insert(start, left);
        editText.setSelection(end + left.length());
    }
}
