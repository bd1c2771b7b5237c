/*
 * Click handler for a policy link span. It opens PrivacyPolicyDetailActivity from the held
 * HomeActivity and logs a "gdpr" event with the type policy_detail.
 */
package privacy;

import android.content.Intent;
import android.view.View;

import com.wesing.downloader.activity.HomeActivity;
import com.wesing.downloader.activity.PrivacyPolicyDetailActivity;
import com.wesing.downloader.analyze.AnalyticsUtil;
import com.wesing.downloader.widget.ClickColorSpan;

public class PolicyLinkClickListener implements ClickColorSpan.OnClickListener {
    public final HomeActivity activity;

    public PolicyLinkClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, PrivacyPolicyDetailActivity.class));
        AnalyticsUtil.logEvent("gdpr", "dialog_event_type", "policy_detail");
    }
}
