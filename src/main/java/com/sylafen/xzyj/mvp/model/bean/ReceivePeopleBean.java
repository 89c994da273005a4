/*
 * Describes a department entry with an id, a name, a list of child users and a checked flag, and
 * can be packed into an Android Parcel. writeToParcel and the Parcel constructor must handle the
 * fields in exactly the same order, because a Parcel stores values without keys.
 */
package com.sylafen.xzyj.mvp.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ReceivePeopleBean implements Parcelable {

    private String id;
    private String departmentName;
    /**
     * The elements are WorkReceiveBean.ProUserBean objects, whose own CREATOR rebuilds them when
     * this object is read back.
     */
    private List<WorkReceiveBean.ProUserBean> child;
    private boolean checked;

    public ReceivePeopleBean(String id, String departmentName, List<WorkReceiveBean.ProUserBean> child, boolean checked) {
        this.id = id;
        this.departmentName = departmentName;
        this.child = child;
        this.checked = checked;
    }

    protected ReceivePeopleBean(Parcel in) {
        id = in.readString();
        departmentName = in.readString();
        child = in.createTypedArrayList(WorkReceiveBean.ProUserBean.CREATOR);
        // The boolean travels as a byte: it is written as 1 or 0 and read back as true for any
        // nonzero byte.
        checked = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(departmentName);
        // A null list is written as a -1 count, and createTypedArrayList then returns null, so
        // null survives the round trip.
        dest.writeTypedList(child);
        dest.writeByte((byte) (checked ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this public static field named CREATOR to rebuild instances, so its name
     * and modifiers must stay as they are.
     */
    public static final Creator<ReceivePeopleBean> CREATOR = new Creator<ReceivePeopleBean>() {
        @Override
        public ReceivePeopleBean createFromParcel(Parcel in) {
            return new ReceivePeopleBean(in);
        }

        @Override
        public ReceivePeopleBean[] newArray(int size) {
            return new ReceivePeopleBean[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public List<WorkReceiveBean.ProUserBean> getChild() {
        return child;
    }

    public void setChild(List<WorkReceiveBean.ProUserBean> child) {
        this.child = child;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
