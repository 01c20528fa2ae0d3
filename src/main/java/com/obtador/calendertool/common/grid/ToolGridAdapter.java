/*
 * RecyclerView adapter that shows tools as a grid of cells, each with a name and an icon, and
 * forwards taps to an OnItemClick callback. setData replaces the backing list and redraws every
 * cell. onBindViewHolder picks each icon from the text of the tool name and wires both the icon
 * and the whole cell to report the same ToolsBean.
 */
package com.obtador.calendertool.common.grid;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.rennolor.scyh_account.onClick.OnMultiClickListener;

import com.obtador.calendertool.R;
import com.obtador.calendertool.db.entity.ToolsBean;
import com.obtador.calendertool.ui.view.metroui.MetroImageView;

import java.util.List;

public class ToolGridAdapter extends RecyclerView.Adapter<ToolGridAdapter.GridViewHolder> {
    private final Context context;
    private OnItemClick onItemClick;
    private List<ToolsBean> data;

    public ToolGridAdapter(Context context) {
        this.context = context;
    }

    @Override
    public GridViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GridViewHolder(LayoutInflater.from(context).inflate(R.layout.item_tools_grid, parent, false));
    }

    @Override
    public void onBindViewHolder(GridViewHolder holder, int position) {
        // getItemCount returns 0 while data is null, so this runs only after setData has supplied
        // a list.
        final ToolsBean toolsBean = data.get(position);
        holder.tv.setText(toolsBean.getName());
        // The first substring that matches wins. A name matching none keeps whatever image the
        // view already shows, whether from the layout or from the holder's last bind.
        if (toolsBean.getName().contains("跑马灯")) {
            holder.iv.setImageResource(R.drawable.ic_pmd);
        } else if (toolsBean.getName().contains("拾色器")) {
            holder.iv.setImageResource(R.drawable.ic_ssq);
        } else if (toolsBean.getName().contains("倒数日")) {
            holder.iv.setImageResource(R.drawable.ic_dsr);
        } else if (toolsBean.getName().contains("直尺")) {
            holder.iv.setImageResource(R.drawable.ic_ruler);
        } else if (toolsBean.getName().contains("指南针")) {
            holder.iv.setImageResource(R.drawable.ic_compass);
        } else if (toolsBean.getName().contains("选择困难")) {
            holder.iv.setImageResource(R.drawable.ic_xzkn);
        } else if (toolsBean.getName().contains("透明屏幕")) {
            holder.iv.setImageResource(R.drawable.ic_tmpm);
        } else if (toolsBean.getName().contains("名片")) {
            holder.iv.setImageResource(R.drawable.ic______);
        } else if (toolsBean.getName().contains("视频转音频")) {
            holder.iv.setImageResource(R.drawable.ic_tqyp);
        } else if (toolsBean.getName().contains("闪光灯")) {
            holder.iv.setImageResource(R.drawable.ic_shanguandeng);
        } else if (toolsBean.getName().contains("垃圾分类")) {
            holder.iv.setImageResource(R.drawable.ic_ljfl);
        } else if (toolsBean.getName().contains("图片拼接")) {
            holder.iv.setImageResource(R.drawable.ic_tppj);
        }
        holder.iv.setOnClickListener(v -> {
            // The callback is read at click time, so a callback set after binding still receives
            // the tap.
            if (onItemClick != null) {
                onItemClick.onClick(toolsBean);
            }
        });
        holder.itemView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (onItemClick != null) {
                    onItemClick.onClick(toolsBean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public void setData(List<ToolsBean> data) {
        // The list is kept by reference, not copied, so later changes to it appear only after
        // another notify call.
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Returns the same list passed to setData, or null before setData is called.
     */
    public List<ToolsBean> getData() {
        return data;
    }

    static class GridViewHolder extends RecyclerView.ViewHolder {
        private final TextView tv;
        private final MetroImageView iv;

        public GridViewHolder(View itemView) {
            super(itemView);
            tv = itemView.findViewById(R.id.tv_item_grid);
            iv = itemView.findViewById(R.id.iv_item_grid);
            // Done once per holder in the constructor, not on every bind.
            iv.addClickScale(0.5f, 150L);
        }
    }

    /**
     * Receives the tool behind a tapped icon or cell; either view can report it.
     */
    public interface OnItemClick {
        void onClick(ToolsBean toolsBean);
    }
}
