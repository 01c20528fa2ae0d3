/*
 * Full-width, content-height popup that shows the given text. When its share button is tapped, it
 * hands that text to the system chooser as plain text and closes itself.
 */
package cn.rennolor.scyh_account.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.rennolor.scyh_account.R;

/**
 * 分享弹窗：显示分享文字，点击“分享”交给系统分享
 */
public class SharePopupWindow extends PopupWindow {

    public SharePopupWindow(Activity activity, String shareText) {
        // The popup is focusable, so it takes key input such as back. The constructor only builds
        // it; the caller must show it.
        super(activity.getLayoutInflater().inflate(R.layout.lib_popup_share, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        View view = getContentView();
        ((TextView) view.findViewById(R.id.tv_share_text)).setText(shareText);
        view.findViewById(R.id.tv_share).setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, shareText);
            activity.startActivity(Intent.createChooser(intent, "分享"));
            dismiss();
        });
    }
}
