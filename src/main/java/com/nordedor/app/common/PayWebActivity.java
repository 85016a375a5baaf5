package com.nordedor.app.common;

/**
 * The payment page: "url" is the order's payInfo, "title" its order id.
 */
public class PayWebActivity extends CommonWebActivity {
}
