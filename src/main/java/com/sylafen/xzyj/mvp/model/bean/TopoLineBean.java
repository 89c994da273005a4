/*
 * Holds three integer x/y pairs, (wkX, wkY), (dkX, dkY) and (sonX, sonY), plus an int color, and
 * moves them across Android Parcels. writeToParcel writes the seven ints in declaration order, and
 * the Parcel constructor, reached through CREATOR, reads them back in the same order. A mismatch
 * in order would shift every value after it. toString prints all seven fields.
 */
package com.sylafen.xzyj.mvp.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class TopoLineBean implements Parcelable {
    private int wkX;
    private int wkY;
    private int dkX;
    private int dkY;
    private int sonX;
    private int sonY;
    private int color;

    /**
     * Every parameter is an int, so swapping two arguments compiles without error and silently
     * moves coordinates; the order is wk, dk, son, then color.
     */
    public TopoLineBean(int wkX,int wkY,int dkX, int dkY, int sonX, int sonY, int color) {
        this.wkX = wkX;
        this.wkY = wkY;
        this.dkX = dkX;
        this.dkY = dkY;
        this.sonX = sonX;
        this.sonY = sonY;
        this.color = color;
    }

    /**
     * The read sequence must match writeToParcel. If dkX were read first, it would receive the wkX
     * value, and each later field would be off by one.
     */
    protected TopoLineBean(Parcel in) {
        wkX = in.readInt();
        wkY = in.readInt();
        dkX = in.readInt();
        dkY = in.readInt();
        sonX = in.readInt();
        sonY = in.readInt();
        color = in.readInt();
    }

    /**
     * No flags are consulted, so every field is written the same way in every context.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(wkX);
        dest.writeInt(wkY);
        dest.writeInt(dkX);
        dest.writeInt(dkY);
        dest.writeInt(sonX);
        dest.writeInt(sonY);
        dest.writeInt(color);

    }

    /**
     * 0 signals that no file descriptors are inside the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this CREATOR by its exact name when it unparcels, so it must stay public
     * static final.
     */
    public static final Creator<TopoLineBean> CREATOR = new Creator<TopoLineBean>() {
        @Override
        public TopoLineBean createFromParcel(Parcel in) {
            return new TopoLineBean(in);
        }

        @Override
        public TopoLineBean[] newArray(int size) {
            // The new array holds nulls only, and the caller fills it.
            return new TopoLineBean[size];
        }
    };

    /**
     * The accessors appear in a different order from the fields, which does not affect the parcel
     * order; only writeToParcel and the Parcel constructor fix that.
     */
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

    public int getWkX() {
        return wkX;
    }

    public void setWkX(int wkX) {
        this.wkX = wkX;
    }

    public int getWkY() {
        return wkY;
    }

    public void setWkY(int wkY) {
        this.wkY = wkY;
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

    /**
     * No equals or hashCode is overridden, so two beans with equal fields still compare unequal
     * through equals.
     */
    @Override
    public String toString() {
        return "TopoLineBean{" +
                "wkX=" + wkX +
                ", wkY=" + wkY +
                ", dkX=" + dkX +
                ", dkY=" + dkY +
                ", sonX=" + sonX +
                ", sonY=" + sonY +
                ", color=" + color +
                '}';
    }
}
