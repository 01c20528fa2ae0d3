/*
 * Grid adapter over a list of image paths; it binds each path, its position and the shared click
 * callback into an ImageViewHolder.
 */
package com.obtador.calendertool.ui.activity.tool.image;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obtador.calendertool.R;

import java.util.List;

public class ImageAdapter extends RecyclerView.Adapter<ImageViewHolder> {
    private OnItemClick onItemClick;
    /**
     * Held by reference: callers such as ImageSpliceActivity change this list through getListData
     * and then call a notify method themselves. Null means no items.
     */
    private List<String>listData;
    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_iamge,parent,false);
        return new ImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ImageViewHolder holder, int position) {
        holder.bind(listData.get(position),onItemClick,position);
    }

    @Override
    public int getItemCount() {
        return listData == null ? 0:listData.size();
    }
    public void setListData(List<String> listData){
        this.listData = listData;
        notifyDataSetChanged();
    }
    public List<String> getListData(){
        return listData;
    }
    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public interface OnItemClick{
        void onItemClick(int position);
        void onDelete(int position);
    }

    /**
     * Empties the shared list in place, so the drag callback holding the same list sees it empty
     * too; the list must not be null here.
     */
    public void clear() {
        listData.clear();
        this.notifyDataSetChanged();
    }
}
