/*
 * Handles the OK click of the privacy dialog. It stores false under privacy_policy_dialog, records
 * OK as the event type in the map it was given, then force-dismisses the dialog. The activity
 * argument is not kept.
 */
package privacy;

import com.sysazo.utils.SPUtils;
import com.wesing.downloader.activity.HomeActivity;
import com.wesing.downloader.widget.dialog.CustomDialog;

import java.util.HashMap;

public class GdprConfirmListener implements CustomDialog.OnDialogClickListener {
    public final HashMap eventParams;

    public GdprConfirmListener(HomeActivity activity, HashMap map) {
        this.eventParams = map;
    }

    @Override
    public void onClick(CustomDialog customDialog) {
        SPUtils.put("privacy_policy_dialog", false);
        eventParams.put("dialog_event_type", "OK");
        customDialog.forceDismiss();
    }
}
