/*
 * Binds one audio file to a row: its name, its waveform loaded by a per-row AudioPlay, and play,
 * delete and share buttons. The same AudioPlay lives as long as the holder, so each bind loads the
 * new file into it. The adapter's onDestroy reaches that player through onDestroy here.
 */
package com.obtador.calendertool.ui.adapter;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.rennolor.scyh_account.onClick.OnMultiClickListener;

import com.cokus.wavelibrary.AudioPlay;
import com.cokus.wavelibrary.view.WaveformView;
import com.obtador.calendertool.R;

import java.io.File;

public class AudioViewHolder extends RecyclerView.ViewHolder {
    private final AudioPlay play;
    private static final String TAG = "AudioViewHolder";
    public AudioViewHolder(@NonNull View itemView) {
        super(itemView);
        // Created once per holder rather than per bind, so a recycled row reuses the same player.
        play = new AudioPlay();
    }

    public void bind(File file, AudioAdapter.OnItemClick onItemClick, int position) {
        TextView tt = itemView.findViewById(R.id.tt);
        tt.setText(file.getName());
        WaveformView wfv = itemView.findViewById(R.id.wfv_cdvspeak_wave);
        // Runs on every bind, including rebinds after recycling, so the waveform follows the file
        // now shown in the row.
        play.loadFromFile(wfv, file.getAbsolutePath());
        itemView.findViewById(R.id.iv_cdvspeak_play).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                // Exceptions from playback are logged instead of being thrown out of the click
                // handler.
                try {
                    play.onPlay();
                }catch (Exception e){
                    Log.e(TAG, "bind: ",e );
                }
            }
        });
        itemView.findViewById(R.id.iv_delete).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (onItemClick != null) {
                    // The position is the one given at bind time and stays fixed inside this
                    // listener until the row is bound again.
                    onItemClick.onDelete(file, position);
                }
            }
        });
        itemView.findViewById(R.id.iv_share).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if(onItemClick != null){
                    onItemClick.share(file);
                }
            }
        });
    }

    public void onDestroy() {
        if (play != null) play.stopPlay();
    }
}
