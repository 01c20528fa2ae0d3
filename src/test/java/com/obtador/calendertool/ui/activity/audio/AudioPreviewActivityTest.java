/*
 * Tests the audio preview screen. It extracts the audio track of a picked video into a file and
 * lists that file, deletes a listed file with its row, and stops the playing row's player when the
 * screen is torn down. Io work is moved onto the calling thread for each test and restored
 * afterwards, so extraction finishes inside the click and result calls. The video's tracks and the
 * players' media info are registered with Robolectric's media shadows before the screen uses them.
 */
package com.obtador.calendertool.ui.activity.audio;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obtador.calendertool.R;
import com.obtador.calendertool.ui.adapter.AudioAdapter;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class AudioPreviewActivityTest {

    @Before
    public void extractOnCallingThread() {
        // Every io scheduler request gets the trampoline, so work subscribed on io runs at once on
        // the thread that subscribes.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void reset() {
        // Puts back the default schedulers so later tests are not affected.
        RxJavaPlugins.reset();
    }

    private AudioPreviewActivity open() {
        // as the tools box starts it
        return Robolectric.buildActivity(AudioPreviewActivity.class).setup().get();
    }

    @Test
    public void extractsTheVideosAudioTrackAndListsTheFile() throws Exception {
        AudioPreviewActivity activity = open();
        Uri video = Uri.parse("content://media/external/video/media/7");
        DataSource source = DataSource.toDataSource(activity, video);
        // The video track comes first, so the extractor must select the audio track by its format
        // and not take track 0.
        ShadowMediaExtractor.addTrack(source, MediaFormat.createVideoFormat("video/avc", 320, 240), new byte[]{9, 9, 9});
        byte[] audio = {1, 2, 3, 4, 5, 6};
        ShadowMediaExtractor.addTrack(source, MediaFormat.createAudioFormat("audio/mp4a-latm", 44100, 2), audio);

        activity.findViewById(R.id.select).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("video/*", pick.intent.getType());
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(video));
        // Runs the result handling posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = activity.findViewById(R.id.list);
        File file = ((AudioAdapter) list.getAdapter()).getFiles().get(0);
        // The written file must hold exactly the audio track's bytes, with nothing from the video
        // track.
        assertArrayEquals(audio, Files.readAllBytes(file.toPath()));
        TextView name = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tt);
        assertEquals(file.getName(), name.getText().toString());
    }

    @Test
    public void deleteRemovesTheFileAndItsRow() throws Exception {
        // Written before the screen opens, so the screen must list existing files when it starts.
        File file = new File(Constants.getPath(Constants.AUDIO, "audio_1.m4a"));
        Files.write(file.toPath(), new byte[]{1});
        AudioPreviewActivity activity = open();
        // a second on, so that the tap is not taken for a double tap
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        RecyclerView list = activity.findViewById(R.id.list);
        assertEquals(1, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_delete).performClick();

        assertFalse(file.exists());
        // Both the file on disk and the adapter's row must be gone after a single tap.
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void leavingStopsTheRowThatPlays() throws Exception {
        for (String name : new String[]{"audio_1.m4a", "audio_2.m4a"}) {
            File file = new File(Constants.getPath(Constants.AUDIO, name));
            Files.write(file.toPath(), new byte[]{1});
            // Each file gets a 1000 ms duration and a preparation delay of 0, so its player
            // prepares without waiting.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(1000, 0));
        }
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Records the shadow of every player as it is created, in creation order.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        ActivityController<AudioPreviewActivity> screen = Robolectric.buildActivity(AudioPreviewActivity.class).setup();
        RecyclerView list = screen.get().findViewById(R.id.list);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_cdvspeak_play).performClick();
        // Tapping play on the first row must have the first created player started.
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());

        // Tearing the screen down must release the player, which leaves it in state END.
        screen.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, players.get(0).getState());
    }
}
