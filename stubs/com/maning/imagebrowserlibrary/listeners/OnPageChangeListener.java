/*
 * Replacement for MNImageBrowser (com.maning.imagebrowserlibrary, not served by Maven Central): the
 * browser moved to another picture.
 */
package com.maning.imagebrowserlibrary.listeners;

public interface OnPageChangeListener {

    void onPageSelected(int currentPosition);
}
