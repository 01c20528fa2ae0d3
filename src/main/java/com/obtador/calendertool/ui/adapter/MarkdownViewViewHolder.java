/*
 * Fills a row with a markdown record's title, content and edit time. A tap on the row or on the
 * delete icon sends the record to the adapter's OnItemClick.
 */
package com.obtador.calendertool.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.rennolor.scyh_account.onClick.OnMultiClickListener;

import com.obtador.calendertool.R;
import com.obtador.calendertool.db.entity.EntityMarkDown;

public class MarkdownViewViewHolder extends RecyclerView.ViewHolder {

    public MarkdownViewViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public void bind(EntityMarkDown entityMarkDown, MarkdownAdapter.OnItemClick onItemClick) {
        TextView title = itemView.findViewById(R.id.title);
        TextView edit = itemView.findViewById(R.id.tv_edit);
        TextView mdCon = itemView.findViewById(R.id.tv_content);
        title.setText(entityMarkDown.getTitle());
        mdCon.setText(entityMarkDown.getContent());
        // TextUtils.isEmpty treats both null and an empty string as empty, and the edit-time view
        // is then hidden with GONE; otherwise it is shown. Both branches set visibility, so a
        // recycled row never keeps that state from an earlier record.
        if (TextUtils.isEmpty(entityMarkDown.getEdit_at_())) {
            edit.setVisibility(View.GONE);
        } else {
            edit.setVisibility(View.VISIBLE);
            edit.setText(entityMarkDown.getEdit_at_());
        }
        itemView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (onItemClick != null) {
                    onItemClick.onClick(entityMarkDown);
                }
            }
        });

        // The delete icon has its own listener, so tapping it fires onDelete instead of the row's
        // onClick.
        itemView.findViewById(R.id.iv_delete).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (onItemClick != null) {
                    onItemClick.onDelete(entityMarkDown);
                }
            }
        });
    }
}
