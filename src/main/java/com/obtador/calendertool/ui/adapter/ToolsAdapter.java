/*
 * Shows ToolsBean entries as grid cells from item_tools_grid, binding each through ToolsViewHolder
 * with the current OnItemClick. The starting list comes from the constructor and can be swapped
 * with setData, which redraws every cell. A null list shows nothing.
 */
package com.obtador.calendertool.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obtador.calendertool.R;
import com.obtador.calendertool.db.entity.ToolsBean;

import java.util.List;

public class ToolsAdapter extends RecyclerView.Adapter<ToolsViewHolder> {
    private List<ToolsBean> data;
    /**
     * Read at bind time, so cells bound before setOnItemClick keep the callback they were bound
     * with until they are bound again.
     */
    private OnItemClick onItemClick;

    public ToolsAdapter(List<ToolsBean> data) {
        this.data = data;
    }

    public void setData(List<ToolsBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    @NonNull
    @Override
    public ToolsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tools_grid, parent, false);
        return new ToolsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ToolsViewHolder holder, int position) {
        holder.bind(data.get(position), onItemClick);
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public interface OnItemClick {
        void onClick(ToolsBean toolsBean);
    }

}
