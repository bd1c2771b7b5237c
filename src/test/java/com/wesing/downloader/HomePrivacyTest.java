/*
 * Starts HomeActivity, takes the privacy consent dialog it shows, and checks each button and the
 * policy link by their effects: the stored flag, the process exit, the started activity and the
 * "AnalyticsUtil" log lines. The last test drags a PrivacyPolicyDetailActivity's SwipeBackLayout
 * from the left edge, first with the gesture off and then with it on, to a quarter and to a half
 * of its width.
 */
package com.wesing.downloader;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.Spanned;
import android.view.MotionEvent;
import android.view.View;

import com.sysazo.swipe.SwipeBackLayout;
import com.sysazo.utils.SPUtils;
import com.wesing.downloader.activity.HomeActivity;
import com.wesing.downloader.activity.PrivacyPolicyDetailActivity;
import com.wesing.downloader.widget.ClickColorSpan;
import com.wesing.downloader.widget.dialog.CustomDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** Privacy consent on Home, the policy link and swiping back from the policy page. */
@RunWith(RobolectricTestRunner.class)
public class HomePrivacyTest {

    HomeActivity home;

    /**
     * Each call starts a new HomeActivity, replaces home and returns the latest dialog shown,
     * which the tests expect to be the consent dialog.
     */
    CustomDialog startHome() {
        home = Robolectric.setupActivity(HomeActivity.class);
        return (CustomDialog) ShadowDialog.getLatestDialog();
    }

    boolean logged(String text) {
        return ShadowLog.getLogsForTag("AnalyticsUtil").stream().anyMatch(log -> log.msg.contains(text));
    }

    @Test
    public void okHidesTheDialogForGood() {
        CustomDialog dialog = startHome();
        assertTrue(dialog.isShowing());
        dialog.okButton.performClick();
        // Idling runs any work the click posted to the main looper before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        // With true as the default, a missing key fails this check, so OK must have stored false.
        assertFalse(SPUtils.getBoolean("privacy_policy_dialog", true));
        assertTrue(logged("gdpr {dialog_event_type=OK}"));

        startHome();
        // Shown dialogs add up within one test, so a count still at 1 means the second start
        // showed no dialog.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void cancelExits() throws Throwable {
        CustomDialog dialog = startHome();
        assertTrue(TestSupport.exits(() -> {
            dialog.cancelButton.performClick();
            // The condition never holds, so the looper runs for the full half second, giving a
            // posted exit time to be reached inside exits.
            TestSupport.idleUntil(() -> false);
        }));
        assertTrue(logged("gdpr {dialog_event_type=CANCEL}"));
    }

    @Test
    public void policyLinkOpensThePolicy() {
        CustomDialog dialog = startHome();
        Spanned message = (Spanned) dialog.messageView.getText();
        message.getSpans(0, message.length(), ClickColorSpan.class)[0].onClick(dialog.messageView);
        assertEquals(PrivacyPolicyDetailActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertTrue(logged("gdpr {dialog_event_type=policy_detail}"));
    }

    void drag(SwipeBackLayout layout, float toX) {
        // Going down at x 2 puts the touch on the left edge; a single move then up jumps straight
        // to toX.
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 2, 100, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, toX, 100, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, toX, 100, 0));
    }

    @Test
    public void swipeBackFromTheLeftEdge() throws Exception {
        PrivacyPolicyDetailActivity policy = Robolectric.setupActivity(PrivacyPolicyDetailActivity.class);
        SwipeBackLayout layout = policy.getSwipeBackLayout();
        View content = layout.contentView;
        assertSame(layout, content.getParent());
        int width = layout.getWidth();

        policy.setSwipeGestureEnabled(false);
        drag(layout, width / 2f);
        assertEquals(0f, content.getTranslationX(), 0f);
        assertFalse(policy.isFinishing());

        policy.setSwipeGestureEnabled(true);
        // A quarter-width drag moves the content, and after release it slides back to 0 over
        // several looper turns without finishing.
        drag(layout, width / 4f);
        assertTrue(content.getTranslationX() > 0f);
        TestSupport.idleUntil(() -> content.getTranslationX() == 0f);
        assertEquals(0f, content.getTranslationX(), 0f);
        assertFalse(policy.isFinishing());

        // A half-width drag is far enough to finish the activity.
        drag(layout, width / 2f);
        assertTrue(policy.isFinishing());
    }
}
