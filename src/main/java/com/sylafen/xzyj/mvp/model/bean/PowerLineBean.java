/*
 * Holds two integer x/y pairs, (dkX, dkY) and (sonX, sonY), plus an int color, and lets Android
 * carry the object through a Parcel. writeToParcel flattens the five ints in a fixed order, and
 * CREATOR rebuilds an instance through the Parcel constructor, which reads them back in that same
 * order. Getters and setters then give plain mutable access.
 */
package com.sylafen.xzyj.mvp.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PowerLineBean implements Parcelable {
    private int dkX;
    private int dkY;
    private int sonX;
    private int sonY;
    private int color;


    public PowerLineBean(int dkX, int dkY, int sonX, int sonY, int color) {
        this.dkX = dkX;
        this.dkY = dkY;
        this.sonX = sonX;
        this.sonY = sonY;
        this.color = color;
    }

    /**
     * The reads must follow writeToParcel exactly, field for field; reading sonX before dkY, for
     * example, would put the dkY value into sonX.
     */
    protected PowerLineBean(Parcel in) {
        dkX = in.readInt();
        dkY = in.readInt();
        sonX = in.readInt();
        sonY = in.readInt();
        color = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(dkX);
        dest.writeInt(dkY);
        dest.writeInt(sonX);
        dest.writeInt(sonY);
        dest.writeInt(color);
    }

    /**
     * Returning 0 declares that the flattened form holds no file descriptors, which holds here
     * because only ints are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static CREATOR by name when it unparcels, so it must stay public,
     * static and final.
     */
    public static final Creator<PowerLineBean> CREATOR = new Creator<PowerLineBean>() {
        @Override
        public PowerLineBean createFromParcel(Parcel in) {
            return new PowerLineBean(in);
        }

        @Override
        public PowerLineBean[] newArray(int size) {
            // The returned array holds only nulls, and the caller fills it.
            return new PowerLineBean[size];
        }
    };

    public int getDkX() {
        return dkX;
    }

    public void setDkX(int dkX) {
        this.dkX = dkX;
    }

    public int getDkY() {
        return dkY;
    }

    public void setDkY(int dkY) {
        this.dkY = dkY;
    }

    public int getSonX() {
        return sonX;
    }

    public void setSonX(int sonX) {
        this.sonX = sonX;
    }

    public int getSonY() {
        return sonY;
    }

    public void setSonY(int sonY) {
        this.sonY = sonY;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }
}
