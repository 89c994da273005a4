/*
 * Replacement for MNImageBrowser (com.maning.imagebrowserlibrary, not served by Maven Central): a long
 * press on the shown picture.
 */
package com.maning.imagebrowserlibrary.listeners;

import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

public interface OnLongClickListener {

    void onLongClick(FragmentActivity activity, ImageView imageView, int position, String imageURL);
}
