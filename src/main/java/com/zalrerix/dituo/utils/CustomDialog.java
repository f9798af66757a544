/*
 * Builds a dialog with no system title whose content is a white card with 8dp rounded corners. The
 * card holds an optional bold centred title, a message, and a row of up to two text buttons. The
 * Builder only stores texts and listeners. create() turns them into views in a vertical
 * LinearLayout, sets that as the dialog content and then sizes the window. Each button calls its
 * listener with the dialog and the matching DialogInterface button constant, then dismisses the
 * dialog.
 */
package com.zalrerix.dituo.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvenor.lrmutils.UIUtils.UIUtils;

public class CustomDialog extends Dialog {

    /**
     * The no-title feature has to be requested before any content is set; create() calls
     * setContentView only after this constructor has run, so the order holds.
     */
    public CustomDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /**
     * Collects the texts and listeners; each create() builds a new dialog from what is set then.
     */
    public static class Builder {
        private final Context context;
        private String title;
        private String message;
        private String positiveText;
        private String negativeText;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            positiveText = text;
            positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            negativeText = text;
            negativeListener = listener;
            return this;
        }

        public CustomDialog create() {
            CustomDialog dialog = new CustomDialog(context);
            // Pixel value of 20dp, used as padding around the title and the message.
            int pad = UIUtils.dip2px(20);

            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            GradientDrawable background = new GradientDrawable();
            background.setColor(Color.WHITE);
            background.setCornerRadius(UIUtils.dip2px(8));
            root.setBackground(background);

            // A null or empty title adds no view, so the message becomes the first row and its own
            // top padding spaces it from the card edge.
            if (title != null && !title.isEmpty()) {
                TextView titleView = new TextView(context);
                titleView.setText(title);
                titleView.setTextColor(Color.parseColor("#333333"));
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                titleView.setTypeface(Typeface.DEFAULT_BOLD);
                titleView.setGravity(Gravity.CENTER);
                // No bottom padding here: the message's top padding of pad alone makes the gap
                // between title and message.
                titleView.setPadding(pad, pad, pad, 0);
                root.addView(titleView);
            }
            // The message view is added whether or not a message was set, so the card always has
            // this padded row.
            TextView messageView = new TextView(context);
            messageView.setText(message);
            messageView.setTextColor(Color.parseColor("#666666"));
            messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            messageView.setGravity(Gravity.CENTER);
            messageView.setPadding(pad, pad, pad, pad);
            root.addView(messageView);

            // Only the buttons that were set are shown: negative on the left, positive on the right.
            LinearLayout buttons = new LinearLayout(context);
            buttons.setOrientation(LinearLayout.HORIZONTAL);
            // A button appears whenever its text is non-null, even if the text is empty or its
            // listener is null; unlike the title, an empty string is not filtered out.
            if (negativeText != null) {
                buttons.addView(button(dialog, negativeText, Color.parseColor("#666666"),
                        negativeListener, DialogInterface.BUTTON_NEGATIVE));
            }
            if (positiveText != null) {
                buttons.addView(button(dialog, positiveText, Color.parseColor("#2695ff"),
                        positiveListener, DialogInterface.BUTTON_POSITIVE));
            }
            // With no buttons set, neither the divider nor the row is added and the card ends at
            // the message. The divider is 1 pixel high, not 1dp, and the row is 48dp.
            if (buttons.getChildCount() > 0) {
                View line = new View(context);
                line.setBackgroundColor(Color.parseColor("#e5e5e5"));
                root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
                root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        UIUtils.dip2px(48)));
            }

            dialog.setContentView(root);
            Window window = dialog.getWindow();
            if (window != null) {
                // A transparent window background leaves only the root's rounded white drawable
                // visible, so the corners are not hidden behind a rectangular default background.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // Width is four fifths of the screen in pixels, multiplied before dividing: for
                // 1080 px, 1080 * 4 = 4320, then / 5 = 864 px. Height wraps the content.
                window.setLayout(context.getResources().getDisplayMetrics().widthPixels * 4 / 5,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            return dialog;
        }

        /**
         * Width 0 with weight 1 makes two buttons split the row equally and lets a single one fill
         * it. which is the BUTTON_NEGATIVE or BUTTON_POSITIVE constant chosen in create().
         */
        private TextView button(final CustomDialog dialog, String text, int color,
                                final DialogInterface.OnClickListener listener, final int which) {
            TextView view = new TextView(context);
            view.setText(text);
            view.setTextColor(color);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            view.setGravity(Gravity.CENTER);
            view.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener receives this dialog as its DialogInterface; a null listener is
                    // skipped and the press only dismisses.
                    if (listener != null) {
                        listener.onClick(dialog, which);
                    }
                    // Like AlertDialog, a button press closes the dialog.
                    dialog.dismiss();
                }
            });
            return view;
        }
    }
}
