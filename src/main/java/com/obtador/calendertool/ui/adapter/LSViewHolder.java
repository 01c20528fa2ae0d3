/*
 * Displays one image per row, loaded with Glide from the bean's URL.
 */
package com.obtador.calendertool.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.obtador.calendertool.R;
import com.obtador.calendertool.net.bean.LSPicUrlBean;

public class LSViewHolder extends RecyclerView.ViewHolder {
    public LSViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public void bind(LSPicUrlBean picUrlBean) {
        ImageView image = itemView.findViewById(R.id.image);
        String url = picUrlBean.getUrl();
        // A null or empty URL hides the ImageView with GONE, so the row takes no space for it. A
        // later bind with a URL makes it visible again, which matters because rows are recycled.
        if (url != null && !url.isEmpty()) {
            image.setVisibility(View.VISIBLE);
            Glide.with(image).load(url).into(image);
        } else {
            image.setVisibility(View.GONE);
        }
    }
}
