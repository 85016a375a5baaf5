/*
 * Dialog base that keeps the context, two full-screen flags and a Position, and makes the back key
 * close the dialog. Every constructor funnels into the five-argument one, which stores the values
 * and registers the key and dismiss listeners.
 */
package com.nordedor.app.base;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;

public abstract class BaseDialog extends Dialog {

	private boolean mIsHeightFullScreen;
	private boolean mIsWidthFullScreen;

	protected Context mContext;
	private Position mPosition = Position.DEFAULT;

	public enum Position {
		DEFAULT,
		BOTTOM,
		TOP;
	}

	public BaseDialog(Context context) {
		// Theme 0 lets Dialog fall back to the default dialog theme.
		this(context, 0, false, false, Position.DEFAULT);

	}

	public BaseDialog(Context context, int theme, boolean isWidthFullScreen,
			boolean isHeightFullScreen, Position position) {

		super(context, theme);

		mIsHeightFullScreen = isHeightFullScreen;
		mIsWidthFullScreen = isWidthFullScreen;

		mPosition = position;

		mContext = context;

		this.setOnKeyListener(new OnKeyListener() {

			@Override
			public boolean onKey(DialogInterface dialog, int keyCode,
					KeyEvent event) {
				boolean shouldPreDeal = false;
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					shouldPreDeal = true;
					BaseDialog.this.dismiss();
				}
				// True marks the back key as consumed after dismissing, so default back handling
				// does not run too; other keys return false and keep their normal behaviour.
				return shouldPreDeal;
			}
		});
		this.setOnDismissListener(new OnDismissListener() {

			@Override
			public void onDismiss(DialogInterface dialog) {

			}
		});
	}

	public BaseDialog(Context context, int theme) {
		this(context, theme, false, false, Position.DEFAULT);
	}

	public BaseDialog(Context context, int theme, boolean isFullScreen,
			Position position) {
		// Chains with both flags false and DEFAULT, then overwrites the three fields, so one
		// isFullScreen value sets width and height alike.
		this(context, theme, false, false, Position.DEFAULT);
		mIsHeightFullScreen = isFullScreen;
		mIsWidthFullScreen = isFullScreen;

		mPosition = position;
	}

}
