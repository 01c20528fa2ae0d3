/*
 * Feeds a RecyclerView with one row per audio File, each bound through an AudioViewHolder that
 * owns its own player. The host sets the list with setFiles and the click callbacks with
 * setOnItemClick. When finished, it calls onDestroy so the created holders stop playback. Holders
 * are collected as they are created, so this also reaches rows that are off screen or recycled.
 */
package com.obtador.calendertool.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obtador.calendertool.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AudioAdapter extends RecyclerView.Adapter<AudioViewHolder> {

    /**
     * May be null before setFiles is called; getItemCount then reports zero rows.
     */
    private List<File> files;
    private OnItemClick onItemClick;
    /**
     * Only grows; no code here removes a holder from it.
     */
    private final List<AudioViewHolder> audioViewHolders = new ArrayList<>();

    public interface OnItemClick {
        void onDelete(File file, int position);

        void share(File file);
    }

    @NonNull
    @Override
    public AudioViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_audio, parent, false);
        // Every holder is kept, so onDestroy reaches each row's player.
        AudioViewHolder audioViewHolder = new AudioViewHolder(inflate);
        audioViewHolders.add(audioViewHolder);
        return audioViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull AudioViewHolder holder, int position) {
        // The callback is read at bind time, so rows bound before setOnItemClick keep the earlier
        // value until they are bound again.
        holder.bind(files.get(position), onItemClick, position);
    }

    @Override
    public int getItemCount() {
        return files == null ? 0 : files.size();
    }

    public List<File> getFiles() {
        return files;
    }

    public void setFiles(List<File> files) {
        this.files = files;
        notifyDataSetChanged();
    }

    public void onDestroy() {
        for (AudioViewHolder audioViewHolder : audioViewHolders) audioViewHolder.onDestroy();
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }
}
