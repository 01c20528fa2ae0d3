/*
 * Lists EntityMarkDown records in item_markdown rows and passes each record, with the callback
 * fixed at construction, to MarkdownViewViewHolder.bind. The host fills or replaces the list
 * through setData, which redraws all rows, and can read the current list back through getData.
 */
package com.obtador.calendertool.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obtador.calendertool.R;
import com.obtador.calendertool.db.entity.EntityMarkDown;

import java.util.List;

public class MarkdownAdapter extends RecyclerView.Adapter<MarkdownViewViewHolder> {

    /**
     * Null until setData is called; getItemCount treats null as empty.
     */
    private List<EntityMarkDown> data;
    /**
     * Final and set in the constructor, so every bind passes the same callback. It may still be
     * null, which the holder checks before each call.
     */
    private final OnItemClick onItemClick;

    public interface OnItemClick {
        void onClick(EntityMarkDown markDown);

        void onDelete(EntityMarkDown markDown);
    }

    public MarkdownAdapter(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    @NonNull
    @Override
    public MarkdownViewViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_markdown, parent, false);
        return new MarkdownViewViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull MarkdownViewViewHolder holder, int position) {
        holder.bind(data.get(position), onItemClick);
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public List<EntityMarkDown> getData() {
        return data;
    }

    public void setData(List<EntityMarkDown> data) {
        this.data = data;
        notifyDataSetChanged();
    }
}
