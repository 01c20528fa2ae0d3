/*
 * Shows one image path with Glide and passes taps on the item and on its delete button to the
 * adapter's callback.
 */
package com.obtador.calendertool.ui.activity.tool.image;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.rennolor.scyh_account.onClick.OnMultiClickListener;

import com.bumptech.glide.Glide;
import com.obtador.calendertool.R;

public class ImageViewHolder extends RecyclerView.ViewHolder {

    public ImageViewHolder(@NonNull View itemView) {
        super(itemView);
    }
    /**
     * The position is captured at bind time, so the adapter must rebind after items move or are
     * removed. Listeners are replaced on each bind and do nothing when there is no callback.
     */
    public void bind(String path,ImageAdapter.OnItemClick onItemClick,int position){
        ImageView imageView = itemView.findViewById(R.id.image);
        Glide.with(imageView).load(path).into(imageView);
        itemView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if(onItemClick !=null){
                    onItemClick.onItemClick(position);
                }
            }
        });
        itemView.findViewById(R.id.delete).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if(onItemClick !=null){
                    onItemClick.onDelete(position);
                }
            }
        });
    }
}
