/*
 * Replacement for RxPermissions (com.tbruyelle.rxpermissions2, not served by Maven Central). There is
 * no permission dialog here: each permission is answered as the host has it granted or refused
 * (checkSelfPermission), and a refused one reports whether the host would show a rationale.
 */
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import io.reactivex.Observable;

public class RxPermissions {
    private final Fragment fragment;
    private final Activity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
        this.fragment = null;
    }

    public RxPermissions(Fragment fragment) {
        this.fragment = fragment;
        this.activity = null;
    }

    private Activity host() {
        return activity != null ? activity : fragment.requireActivity();
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(host(), permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** One answer: true when every permission is granted. */
    public Observable<Boolean> request(final String... permissions) {
        // With no permissions this emits true, while RxPermissions rejects an empty list with an
        // error.
        return Observable.fromArray(permissions).all(this::isGranted).toObservable();
    }

    /** One Permission for each permission asked. */
    public Observable<Permission> requestEach(final String... permissions) {
        return Observable.fromArray(permissions).map(name -> new Permission(name, isGranted(name),
                ActivityCompat.shouldShowRequestPermissionRationale(host(), name)));
    }
}
