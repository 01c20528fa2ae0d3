/*
 * Sets a grid cell's text to the tool's name and reports the tool through the adapter's callback
 * when the cell is tapped.
 */
package com.obtador.calendertool.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obtador.calendertool.R;
import com.obtador.calendertool.db.entity.ToolsBean;

public class ToolsViewHolder extends RecyclerView.ViewHolder {
    public ToolsViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public void bind(ToolsBean toolsBean, ToolsAdapter.OnItemClick onItemClick) {
        ((TextView) itemView.findViewById(R.id.tv_item_grid)).setText(toolsBean.getName());
        // A new listener on each bind holds this bean, so a recycled cell reports its current
        // tool. With a null callback, taps do nothing.
        itemView.setOnClickListener(v -> {
            if (onItemClick != null) {
                onItemClick.onClick(toolsBean);
            }
        });
    }
}
