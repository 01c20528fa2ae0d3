package com.obtador.calendertool.ui.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obtador.calendertool.db.entity.ToolsBean;

public class ToolsViewHolder extends RecyclerView.ViewHolder {
    public ToolsViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public void bind(ToolsBean toolsBean, ToolsAdapter.OnItemClick onItemClick) {
        if (onItemClick != null) {
            onItemClick.onClick(toolsBean);
        }
    }
}
