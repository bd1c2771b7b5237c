/*
 * When the privacy dialog is dismissed, this logs the collected event map as a "gdpr" event and
 * ends the process if the recorded type is CANCEL. TextUtils.equals returns false for a missing
 * type, so in that case the app keeps running.
 */
package privacy;

import android.text.TextUtils;

import com.wesing.downloader.activity.HomeActivity;
import com.wesing.downloader.analyze.AnalyticsUtil;
import com.wesing.downloader.widget.dialog.CustomDialog;

import java.util.HashMap;

public class GdprDismissListener implements CustomDialog.OnDismissListener {

    public final HashMap eventParams;

    public GdprDismissListener(HomeActivity activity, HashMap map) {
        this.eventParams = map;
    }

    @Override
    public void onDismiss() {
        AnalyticsUtil.logEventMap("gdpr", eventParams);

        // check whether event type is cancel
        if (TextUtils.equals((CharSequence) eventParams.get("dialog_event_type"), "CANCEL"))
            System.exit(0);
    }
}
