/*
 * Covers the tool screens that write files, database rows or images: the marquee, the like toggle,
 * the ruler, the colour picker, image splicing and the wallpaper shadow switch. tools reads a
 * tool's database rows, png writes a single-colour image to the cache directory, and pick delivers
 * chosen files to a screen as a GET_CONTENT result. Tests that depend on io work either poll with
 * await or run the main looper through settle; the like tests also use holdIo to fix when the read
 * happens. The image tests use native graphics so that decoded pixels and sizes are real.
 */
package com.obtador.calendertool.ui.activity.tool;

import static com.obtador.calendertool.Screens.await;
import static com.obtador.calendertool.Screens.clickMenu;
import static com.obtador.calendertool.Screens.holdIo;
import static com.obtador.calendertool.Screens.touch;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.obtador.calendertool.R;
import com.obtador.calendertool.db.CalenderToolDatabase;
import com.obtador.calendertool.db.entity.ToolsBean;
import com.obtador.calendertool.ui.activity.QpxsActivity;
import com.obtador.calendertool.ui.activity.Rubbish.RubbishActivity;
import com.obtador.calendertool.ui.activity.tool.image.ColorPickerActivity;
import com.obtador.calendertool.ui.activity.tool.image.ImageSpliceActivity;
import com.obtador.calendertool.ui.activity.tool.ruler.RulerActivity;
import com.obtador.calendertool.ui.activity.ruler.RulerView;
import com.obtador.calendertool.ui.activity.wallper.ArgonWallpaperActivity;
import com.obtador.calendertool.utils.DimensionUtils;

import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ToolScreensTest {

    private static List<ToolsBean> tools(String name) {
        // Reads on the io scheduler and returns the first list emitted, so the result reflects the
        // table as it stands at that moment.
        return CalenderToolDatabase.getInstance(RuntimeEnvironment.getApplication()).toolsDao()
                .getDataByName(name).subscribeOn(Schedulers.io()).blockingFirst();
    }

    private static Uri png(String name, int width, int height, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // Every pixel has the same colour, so any pixel read from the image or from its scaled
        // copy gives that colour.
        bitmap.eraseColor(color);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /** Taps the tool's menu item that opens the picker and returns the picked files to it. */
    private static void pick(Activity activity, Uri... uris) {
        clickMenu(activity, R.id.getImage);
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The menu item must ask for content through ACTION_GET_CONTENT; no other request is
        // answered.
        assertEquals(Intent.ACTION_GET_CONTENT, request.getAction());
        Intent result = new Intent().setData(uris[0]);
        if (uris.length > 1) {
            // For multiple files, the ClipData carries every Uri with the first one included again
            // as its first item. The data field alone holds just the first file.
            result.setClipData(ClipData.newRawUri("", uris[0]));
            for (int i = 1; i < uris.length; i++) result.getClipData().addItem(new ClipData.Item(uris[i]));
        }
        // Delivers the result as if the picker had returned RESULT_OK for the captured request.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, result);
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    public void marqueeSavesAndShowsItsTextThenGoesFullScreenWithItsColourAndSize() throws Exception {
        RaceLampActivity activity = Robolectric.setupActivity(RaceLampActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) activity.findViewById(R.id.et_name)).setText("lamp.txt");
        ((EditText) activity.findViewById(R.id.et_detail)).setText("欢迎光临");
        // Save writes the detail text, in UTF-8, to a file in the files directory named after
        // et_name, and shows the same text in the marquee.
        activity.findViewById(R.id.btn_save).performClick();
        TextView marquee = activity.findViewById(R.id.tvMarqueeOne);
        assertEquals("欢迎光临", marquee.getText().toString());
        assertEquals("欢迎光临", new String(Files.readAllBytes(new File(activity.getFilesDir(), "lamp.txt").toPath()), "UTF-8"));

        ((SeekBar) activity.findViewById(R.id.change)).setProgress(40);
        View picker = ((LinearLayout) activity.findViewById(R.id.ll_color)).getChildAt(1);
        // A touch at the right edge of the colour strip, at half its height, is expected to select
        // red.
        touch(picker, MotionEvent.ACTION_DOWN, picker.getWidth(), picker.getHeight() / 2f);
        assertEquals(Color.RED, marquee.getCurrentTextColor());

        clickMenu(activity, R.id.qpxs);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The full-screen activity is built from the intent the menu actually started, so it must
        // carry the text, colour and size.
        TextView full = Robolectric.buildActivity(QpxsActivity.class, intent).setup().get().findViewById(R.id.qpxsnr);
        assertEquals("欢迎光临", full.getText().toString());
        assertEquals(Color.RED, full.getCurrentTextColor());
        // Comparing to the marquee's own size checks that the seek-bar setting of 40 was passed
        // on.
        assertEquals(marquee.getTextSize(), full.getTextSize(), 0.01f);
    }

    /** Gives the screen's io reads and writes time to reach the main thread. */
    private static void settle() throws InterruptedException {
        // Twenty rounds give the looper about one second of idle time and the io threads 200 ms of
        // real time.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
    }

    @Test
    public void likeTogglesTheToolsIsAddBothWays() throws Exception {
        // The tool's row may not have been written yet, so the test waits for exactly one before
        // recording its isAdd.
        await(() -> tools("跑马灯").size() == 1);
        boolean added = tools("跑马灯").get(0).isAdd();
        RaceLampActivity activity = Robolectric.setupActivity(RaceLampActivity.class);
        // Settling lets the screen read the tool before the first tap; the second tap must flip
        // isAdd back to its start.
        settle();
        clickMenu(activity, R.id.like);
        await(() -> tools("跑马灯").get(0).isAdd() != added);
        settle();
        clickMenu(activity, R.id.like);
        await(() -> tools("跑马灯").get(0).isAdd() == added);
    }

    @Test
    public void likeTappedBeforeTheToolIsReadDoesNothing() throws Exception {
        await(() -> tools("跑马灯").size() == 1);
        boolean added = tools("跑马灯").get(0).isAdd();
        // While io is held, the tool's read cannot reach either screen, so both like taps land
        // before it. The finally block releases the hold even if a tap throws.
        Runnable release = holdIo();
        try {
            clickMenu(Robolectric.setupActivity(RaceLampActivity.class), R.id.like);
            // On this screen like is a view in the layout rather than a menu item.
            Robolectric.setupActivity(RubbishActivity.class).findViewById(R.id.like).performClick();
        } finally {
            release.run();
        }
        settle();
        assertEquals(added, tools("跑马灯").get(0).isAdd());
    }

    @Test
    public void rulerKeepsItsReadingAcrossRecreation() {
        ActivityController<RulerActivity> controller = Robolectric.buildActivity(RulerActivity.class).setup();
        RulerView ruler = (RulerView) ((FrameLayout) controller.get().findViewById(R.id.content)).getChildAt(0);
        // The line is placed at the position for reading 37, margin plus 37 scale spacings, so the
        // two saved values agree.
        ruler.setLineX(ruler.margin + 37 * ruler.scaleSpacing);
        ruler.setKedu(37);
        // Recreation builds a new RulerView, and the assertions check that both the reading and
        // the line position come back.
        controller.recreate();
        RulerView restored = (RulerView) ((FrameLayout) controller.get().findViewById(R.id.content)).getChildAt(0);
        assertEquals(37, restored.getKedu());
        assertEquals(ruler.getLineX(), restored.getLineX(), 0.01f);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void colourPickerReportsTheColourUnderTheIndicator() throws Exception {
        ColorPickerActivity activity = Robolectric.setupActivity(ColorPickerActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        pick(activity, png("green.png", 64, 64, Color.GREEN));
        TextView button = activity.findViewById(R.id.materialButton);
        // "#FF00FF00" is the ARGB hex of opaque green; the text updates only after the picked
        // image loads.
        await(() -> "#FF00FF00".equals(button.getText().toString()));

        // the indicator's centre on the image's right edge, one past its last pixel
        View indicator = activity.findViewById(R.id.indicator_view);
        // An 80 dp indicator has half its width subtracted from the image width, placing its
        // centre at x = image width.
        indicator.setTranslationX(activity.findViewById(R.id.image_view).getWidth() - DimensionUtils.dip2px(activity, 80) / 2f);
        touch(indicator, MotionEvent.ACTION_DOWN, 0, 0);
        // The expected reading is still green, so a centre just past the last pixel gives the edge
        // colour rather than no reading.
        assertEquals("#FF00FF00", button.getText().toString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void spliceWritesOneImageWithTheInputsTopToBottom() throws Exception {
        ImageSpliceActivity activity = Robolectric.setupActivity(ImageSpliceActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        // The red image is 20×10 and the blue one is 40×10, so the output is 40 wide, the wider of
        // the two.
        pick(activity, png("red.png", 20, 10, Color.RED), png("blue.png", 40, 10, Color.BLUE));
        activity.findViewById(R.id.down).performClick();
        await(() -> "转换完成，保存至相册".equals(ShadowToast.getTextOfLatestToast()));
        // The first broadcast the app sends carries the saved file's Uri, and that path is decoded
        // here.
        Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        Bitmap out = BitmapFactory.decodeFile(scan.getData().getPath());
        // Red is scaled up to 40×20 and blue stays 40×10, giving 30 rows: red fills rows 0–19 and
        // blue fills rows 20–29.
        assertEquals(40, out.getWidth());
        assertEquals(30, out.getHeight());
        assertEquals(Color.RED, out.getPixel(20, 10));
        assertEquals(Color.BLUE, out.getPixel(20, 25));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void spliceRefusesFewerThanTwoImagesAndReportsOneItCannotRead() throws Exception {
        ImageSpliceActivity activity = Robolectric.setupActivity(ImageSpliceActivity.class);
        activity.findViewById(R.id.down).performClick();
        // With no images picked at all, tapping down is refused with this toast.
        assertEquals("请先选择至少2张图片", ShadowToast.getTextOfLatestToast());

        File notAnImage = new File(RuntimeEnvironment.getApplication().getCacheDir(), "notes.png");
        // The file has a .png name but holds text, so decoding it fails once splicing starts.
        Files.write(notAnImage.toPath(), "笔记".getBytes("UTF-8"));
        pick(activity, png("red.png", 20, 10, Color.RED), Uri.fromFile(notAnImage));
        Thread.sleep(1000); // OnMultiClickListener passes one click a second
        activity.findViewById(R.id.down).performClick();
        // Only one of the two inputs can be read, and the screen reports the failure instead of
        // saving an image.
        await(() -> "转换失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void argonShadowDialogHidesTheTopShadow() {
        ArgonWallpaperActivity activity = Robolectric.setupActivity(ArgonWallpaperActivity.class);
        activity.findViewById(R.id.argon_shadow_item_lly).performClick();
        // Ticking the top-shadow box in the dialog must hide the header's top-shadow view on the
        // screen behind it.
        ShadowDialog.getLatestDialog().findViewById(R.id.ck_top_shadow).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.header_top_shadow_ivw).getVisibility());
    }
}
