/*
 * Home screen that shows activity_home and, while the privacy_policy_dialog preference is true, a
 * privacy dialog. The link text inside the message is colored blue and opens
 * PolicyLinkClickListener when tapped. OK goes to GdprConfirmListener, and Cancel records CANCEL
 * and dismisses. GdprDismissListener runs on every dismiss.
 */
package com.wesing.downloader.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;

import androidx.fragment.app.FragmentActivity;

import com.sysazo.utils.SPUtils;
import com.wesing.downloader.R;
import com.wesing.downloader.widget.ClickColorSpan;
import com.wesing.downloader.widget.dialog.CustomDialog;

import privacy.GdprConfirmListener;
import privacy.GdprDismissListener;
import privacy.PolicyLinkClickListener;

import java.util.HashMap;

public class HomeActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // A missing key reads as true, so a fresh install shows the dialog.
        if (SPUtils.getBoolean("privacy_policy_dialog", true))
            showPrivacyDialog();
    }

    public void showPrivacyDialog() {
        // One map for the OK, cancel and dismiss listeners: the dismiss listener reads the outcome.
        final HashMap eventParams = new HashMap();
        String link = getString(R.string.privacy_policy_link);
        SpannableString message = new SpannableString(getString(R.string.privacy_dialog_message, link));
        // Finds where the link sits in the formatted message so the span covers exactly it: a link
        // of 20 characters found at 35 spans 35 to 55.
        int start = message.toString().indexOf(link);
        message.setSpan(new ClickColorSpan(Color.BLUE, new PolicyLinkClickListener(this)), start,
                start + link.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        CustomDialog dialog = new CustomDialog(this);
        dialog.setMessage(message);
        dialog.setOkListener(new GdprConfirmListener(this, eventParams));
        dialog.setCancelListener(new CustomDialog.OnDialogClickListener() {
            @Override
            public void onClick(CustomDialog dialog) {
                eventParams.put("dialog_event_type", "CANCEL");
                // forceDismiss fires the dialog's dismiss forwarding, so GdprDismissListener
                // already sees CANCEL in the map.
                dialog.forceDismiss();
            }
        });
        dialog.setDismissListener(new GdprDismissListener(this, eventParams));
        dialog.show();
    }
}
