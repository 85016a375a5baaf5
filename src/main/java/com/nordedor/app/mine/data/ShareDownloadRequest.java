/*
 * Declares an empty request class with no fields or methods.
 */
package com.nordedor.app.mine.data;

public class ShareDownloadRequest {
}
