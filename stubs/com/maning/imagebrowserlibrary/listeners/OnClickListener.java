/*
 * Replacement for MNImageBrowser (com.maning.imagebrowserlibrary, not served by Maven Central): a tap
 * on the shown picture.
 */
package com.maning.imagebrowserlibrary.listeners;

import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

public interface OnClickListener {

    void onClick(FragmentActivity activity, ImageView view, int position, String imageURL);
}
