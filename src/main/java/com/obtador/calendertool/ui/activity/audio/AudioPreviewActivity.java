/*
 * Lets the user pick a video and copies its first audio track, without re-encoding, into a new
 * .m4a file under the Constants.AUDIO folder. The produced files are listed newest first in an
 * AudioAdapter with delete and share actions. The pick comes back through onActivityResult, which
 * runs extractAudio on the io scheduler and, on success, reloads the whole listing from disk on
 * the main thread. On destroy, the pending extraction is cleared and the adapter's own onDestroy
 * is called.
 */
package com.obtador.calendertool.ui.activity.audio;

import android.content.Intent;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obtador.calendertool.R;
import com.obtador.calendertool.ui.adapter.AudioAdapter;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * 视频转音频：选择视频，把其音轨不经重新编码复制为音频文件，并列出已转换的音频（播放、删除、分享）
 */
public class AudioPreviewActivity extends AppCompatActivity {
    private static final String TAG = "AudioPreviewActivity";
    /**
     * Request code that lets onActivityResult recognise the result of the video picker.
     */
    private static final int START_CODE_VIDEO_SELECT = 9;
    private final CompositeDisposable mDisposable = new CompositeDisposable();
    private AudioAdapter audioAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio_preview);
        RecyclerView list = findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(this));
        audioAdapter = new AudioAdapter();
        audioAdapter.setOnItemClick(new AudioAdapter.OnItemClick() {
            @Override
            public void onDelete(File file, int position) {
                // The row is removed only after the file itself is gone; if delete fails, the row
                // stays, which keeps the list in step with the folder.
                if (file.delete()) {
                    audioAdapter.getFiles().remove(position);
                    audioAdapter.notifyItemRemoved(position);
                    // rebind the following items so their stored positions stay valid
                    audioAdapter.notifyItemRangeChanged(position, audioAdapter.getItemCount() - position);
                }
            }

            @Override
            public void share(File file) {
                // The authority must match a FileProvider declared as packageName plus
                // ".fileprovider", and the file must lie in a path that provider exposes, or
                // getUriForFile throws IllegalArgumentException. The read-grant flag lets the
                // chosen app open the content URI.
                Uri uri = FileProvider.getUriForFile(AudioPreviewActivity.this, getPackageName() + ".fileprovider", file);
                Intent send = new Intent(Intent.ACTION_SEND).setType("audio/*")
                        .putExtra(Intent.EXTRA_STREAM, uri)
                        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(Intent.createChooser(send, getString(R.string.audio_share)));
            }
        });
        list.setAdapter(audioAdapter);
        audioAdapter.setFiles(loadFiles());
        findViewById(R.id.select).setOnClickListener(v -> {
            // CATEGORY_OPENABLE limits the picker to content that can be opened as a stream, which
            // MediaExtractor reads from.
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("video/*")
                    .addCategory(Intent.CATEGORY_OPENABLE);
            startActivityForResult(pick, START_CODE_VIDEO_SELECT);
        });
    }

    /**
     * 输出目录中的音频，新的在前
     */
    private List<File> loadFiles() {
        File[] files = Constants.getDir(Constants.AUDIO).listFiles();
        // listFiles returns null when the folder cannot be listed, and that becomes an empty list.
        // The ArrayList copy keeps the list resizable, because the fixed-size list from
        // Arrays.asList would throw when the delete handler removes an entry.
        List<File> list = new ArrayList<>(Arrays.asList(files == null ? new File[0] : files));
        // Comparing b before a sorts by lastModified in descending order, so the newest file comes
        // first.
        Collections.sort(list, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        return list;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == START_CODE_VIDEO_SELECT && resultCode == RESULT_OK && data != null && data.getData() != null) {
            Uri video = data.getData();
            // Extraction does file I/O off the main thread. The disposable is cleared in onDestroy
            // so that neither callback runs against a finished activity.
            mDisposable.add(Single.fromCallable(() -> extractAudio(video))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(file -> {
                        // The listing is read again from disk instead of inserting the returned
                        // file, which keeps the newest-first order without extra work.
                        audioAdapter.setFiles(loadFiles());
                        Toast.makeText(this, R.string.audio_done, Toast.LENGTH_SHORT).show();
                    }, throwable -> {
                        Log.e(TAG, "extractAudio: ", throwable);
                        Toast.makeText(this, R.string.audio_failed, Toast.LENGTH_SHORT).show();
                    }));
        }
    }

    /**
     * 把视频的第一条音轨逐个样本写入新的m4a文件
     */
    private File extractAudio(Uri video) throws IOException {
        MediaExtractor extractor = new MediaExtractor();
        MediaMuxer muxer = null;
        try {
            extractor.setDataSource(this, video, null);
            int track = -1;
            // The loop stops at the first track whose MIME type starts with audio/, so any later
            // audio tracks are ignored.
            for (int i = 0; i < extractor.getTrackCount() && track < 0; i++) {
                String mime = extractor.getTrackFormat(i).getString(MediaFormat.KEY_MIME);
                if (mime != null && mime.startsWith("audio/")) track = i;
            }
            // A video with no audio track ends as an error, which the subscriber reports with the
            // audio_failed toast.
            if (track < 0) throw new IOException("no audio track in " + video);
            MediaFormat format = extractor.getTrackFormat(track);
            extractor.selectTrack(track);
            File file = new File(Constants.getPath(Constants.AUDIO, "audio_" + System.currentTimeMillis() + ".m4a"));
            muxer = new MediaMuxer(file.getAbsolutePath(), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            // The extractor's track format goes to the muxer unchanged, so samples are copied in
            // their original encoding. The muxer needs all its tracks added before start().
            int outTrack = muxer.addTrack(format);
            muxer.start();
            // The buffer size is taken from KEY_MAX_INPUT_SIZE when the track declares it, so a
            // sample of up to that size fits; otherwise 256 × 1024 = 262144 bytes is used.
            ByteBuffer buffer = ByteBuffer.allocate(format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)
                    ? format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE) : 256 * 1024);
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            // readSampleData returns -1 once no samples remain, which ends the loop. Otherwise its
            // result is the sample's byte count, and that count is passed to the muxer as the
            // sample size.
            while ((info.size = extractor.readSampleData(buffer, 0)) >= 0) {
                info.offset = 0;
                info.presentationTimeUs = extractor.getSampleTime();
                info.flags = extractor.getSampleFlags();
                muxer.writeSampleData(outTrack, buffer, info);
                // clear resets position and limit so the next sample is read from the start of the
                // buffer.
                buffer.clear();
                extractor.advance();
            }
            // stop writes out the MP4 container before the file is returned and the list reloads
            // it.
            muxer.stop();
            return file;
        } finally {
            // Both objects are released on success and on any exception. muxer is still null if
            // the failure happens before it is created, hence the null check.
            extractor.release();
            if (muxer != null) muxer.release();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mDisposable.clear();
        audioAdapter.onDestroy();
    }
}
