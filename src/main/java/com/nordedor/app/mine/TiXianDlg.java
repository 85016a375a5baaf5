/*
 * Shows a non-cancelable confirm dialog whose two buttons report to one registered DialogListener.
 * The fail button dismisses the dialog before calling fail. The true button only calls success,
 * which leaves dismissal to the listener.
 */
package com.nordedor.app.mine;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nordedor.app.R;
import com.nordedor.app.base.BaseDialog;

public class TiXianDlg extends BaseDialog {
    private Context mContext;

    @OnClick({R.id.tv_fail, R.id.tv_true})
    void action(View view) {
        switch (view.getId()) {
            case R.id.tv_fail:
                dismiss();
                mListener.fail();
                break;
            case R.id.tv_true:
                mListener.success();
                break;
        }
    }

    public TiXianDlg(Context context) {
        super(context, R.style.common_dlg);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_tixian_dlg);
        ButterKnife.bind(this);
        setCancelable(false);
    }

    /**
     * Must be set through registerListener before either button is tapped; each call replaces the
     * earlier listener.
     */
    private DialogListener mListener;

    public void registerListener(DialogListener listener) {
        mListener = listener;
    }

    public interface DialogListener {
        public void success();

        public void fail();
    }
}
