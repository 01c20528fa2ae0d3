package com.cokus.wavelibrary;

import android.media.MediaExtractor;
import android.media.MediaPlayer;
import android.util.Log;

import com.cokus.wavelibrary.view.WaveformView;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the cokus wave library's AudioPlay (not served): loadFromFile gives the view the
 * size of each encoded sample of the file's first track as its level; onPlay and stopPlay drive a
 * MediaPlayer on that file.
 */
public class AudioPlay {
    private static final String TAG = "AudioPlay";
    private MediaPlayer player;
    private String path;

    public void loadFromFile(WaveformView waveformView, String path) {
        stopPlay();
        this.path = path;
        List<Integer> sizes = new ArrayList<>();
        MediaExtractor extractor = new MediaExtractor();
        try {
            extractor.setDataSource(path);
            if (extractor.getTrackCount() > 0) {
                extractor.selectTrack(0);
                ByteBuffer buffer = ByteBuffer.allocate(256 * 1024);
                int size;
                while ((size = extractor.readSampleData(buffer, 0)) >= 0) {
                    sizes.add(size);
                    buffer.clear();
                    extractor.advance();
                }
            }
        } catch (IOException e) {
            Log.e(TAG, "loadFromFile: ", e);
        } finally {
            extractor.release();
        }
        int[] levels = new int[sizes.size()];
        for (int i = 0; i < levels.length; i++) levels[i] = sizes.get(i);
        waveformView.setLevels(levels);
    }

    /**
     * Plays the loaded file, or pauses it while it plays.
     */
    public void onPlay() throws IOException {
        if (player == null) {
            MediaPlayer mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepare();
            player = mediaPlayer;
        }
        if (player.isPlaying()) {
            player.pause();
        } else {
            player.start();
        }
    }

    public void stopPlay() {
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
    }
}
