/*
 * Dialog built in code, with a link-aware message above OK and Cancel buttons, that Back and
 * outside taps can't close. Callers set the message and listeners before show. Each click listener
 * receives the dialog itself. One dismiss listener is forwarded from the platform's dismiss
 * callback, however the dialog closes.
 */
package com.wesing.downloader.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CustomDialog extends Dialog {
    public final TextView messageView;
    public final Button okButton;
    public final Button cancelButton;
    public OnDismissListener dismissListener;

    public CustomDialog(Context context) {
        super(context);
        // Back and outside taps don't close it, so only code calling dismiss ends it.
        setCancelable(false);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        messageView = new TextView(context);
        // Without LinkMovementMethod, ClickableSpans in the message would not react to taps.
        messageView.setMovementMethod(LinkMovementMethod.getInstance());
        okButton = new Button(context);
        okButton.setText(android.R.string.ok);
        cancelButton = new Button(context);
        cancelButton.setText(android.R.string.cancel);
        layout.addView(messageView);
        layout.addView(okButton);
        layout.addView(cancelButton);
        setContentView(layout);
        // Registered once here. setDismissListener only swaps the target field, so it can be set
        // before or after show.
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // With no listener set, the dismiss goes unreported.
                if (dismissListener != null)
                    dismissListener.onDismiss();
            }
        });
    }

    public void setMessage(CharSequence message) {
        messageView.setText(message);
    }

    public void setOkListener(OnDialogClickListener listener) {
        // Each call replaces the button's previous click listener.
        okButton.setOnClickListener(clickListener(listener));
    }

    public void setCancelListener(OnDialogClickListener listener) {
        cancelButton.setOnClickListener(clickListener(listener));
    }

    /**
     * Wraps the listener so it receives this dialog rather than the clicked button.
     */
    public View.OnClickListener clickListener(final OnDialogClickListener listener) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onClick(CustomDialog.this);
            }
        };
    }

    public void setDismissListener(OnDismissListener listener) {
        dismissListener = listener;
    }

    public void forceDismiss() {
        // dismiss fires the forwarding listener registered in the constructor.
        dismiss();
    }

    public interface OnDialogClickListener {
        void onClick(CustomDialog dialog);
    }

    public interface OnDismissListener {
        void onDismiss();
    }
}
