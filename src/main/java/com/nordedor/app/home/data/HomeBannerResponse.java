/*
 * Declares a response type that holds no fields or methods.
 */
package com.nordedor.app.home.data;

public class HomeBannerResponse {
}
