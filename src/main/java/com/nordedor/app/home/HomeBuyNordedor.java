/*
 * Shows a purchase dialog with a count field, plus and minus buttons, and a running total of the
 * count times the unit price given at construction. Every change to the field, typed or from a
 * button, recomputes the total through a text watcher. Confirm passes the count to the registered
 * listener only when it is at least 1, and the dialog stays open.
 */
package com.nordedor.app.home;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nordedor.app.R;
import com.nordedor.app.base.BaseDialog;

import java.util.Locale;

/**
 * Robot purchase dialog: +/- the count, shows count x unit price, and reports the count on
 * confirm.
 */
public class HomeBuyNordedor extends BaseDialog {
    @BindView(R.id.tv_total_price)
    public TextView mTvTotalPrice;
    @BindView(R.id.tv_price)
    public TextView mTvPrice;
    @BindView(R.id.ed_number)
    public EditText mEdNumber;

    private double mUnitPrice;
    private DialogListener mListener;

    @OnClick({R.id.tv_cancle, R.id.tv_true, R.id.tv_add, R.id.tv_delete})
    void action(View view) {
        // Read once before the switch; an empty or non-numeric field counts as 0, so plus then
        // gives 1.
        int number = getNumber();
        switch (view.getId()) {
            case R.id.tv_cancle:
                dismiss();
                break;
            case R.id.tv_add:
                mEdNumber.setText(String.valueOf(number + 1));
                break;
            case R.id.tv_delete:
                // Minus stops at 1, but a typed 0 still reaches confirm and gets the warning.
                if (number > 1) {
                    mEdNumber.setText(String.valueOf(number - 1));
                }
                break;
            case R.id.tv_true:
                if (number < 1) {
                    Toast.makeText(getContext(), "请输入购买数量", Toast.LENGTH_SHORT).show();
                } else if (mListener != null) {
                    mListener.confirm(number);
                }
                break;
        }
    }

    public HomeBuyNordedor(Context context, double unitPrice) {
        super(context, R.style.common_dlg);
        mUnitPrice = unitPrice;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_home_buy_nordedor);
        ButterKnife.bind(this);
        mTvPrice.setText(formatPrice(mUnitPrice));
        // The watcher must be attached before the field is set to 1 below, so the first total is
        // shown; for example, a unit price of 9.9 shows 9.90.
        mEdNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showTotal();
            }
        });
        mEdNumber.setText("1");
    }

    /**
     * The typed count; 0 when the field is empty or not a number.
     */
    private int getNumber() {
        try {
            // Text beyond the int range also fails to parse and yields 0.
            return Integer.parseInt(mEdNumber.getText().toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private void showTotal() {
        // For example, a count of 3 at a unit price of 9.9 gives 29.70.
        mTvTotalPrice.setText(formatPrice(getNumber() * mUnitPrice));
    }

    private static String formatPrice(double price) {
        // Locale.US keeps a dot as the decimal mark whatever the device locale, and the value is
        // rounded to two places.
        return String.format(Locale.US, "%.2f", price);
    }

    public void registerListener(DialogListener listener) {
        mListener = listener;
    }

    public interface DialogListener {
        /**
         * Called on confirm with the chosen count.
         */
        void confirm(int number);
    }
}
