/*
 * Parcelable record of a project name, a user name and a check flag, so it can be passed between
 * pages. writeToParcel and the Parcel constructor must write and read the fields in the same
 * order: project name, user name, then the flag as one byte.
 */
package com.sylafen.xzyj.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ProjectInfo implements Parcelable {
    private String projectName;
    private String userName;
    private boolean check;

    public ProjectInfo() {
    }

    protected ProjectInfo(Parcel in) {
        projectName = in.readString();
        userName = in.readString();
        // Any non-zero byte reads as true; writeToParcel writes only 1 or 0.
        check = in.readByte() != 0;
    }

    /**
     * CREATOR is the static field the platform looks up to rebuild instances and arrays from a
     * parcel.
     */
    public static final Creator<ProjectInfo> CREATOR = new Creator<ProjectInfo>() {
        @Override
        public ProjectInfo createFromParcel(Parcel in) {
            return new ProjectInfo(in);
        }

        @Override
        public ProjectInfo[] newArray(int size) {
            return new ProjectInfo[size];
        }
    };

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(projectName);
        dest.writeString(userName);
        dest.writeByte((byte) (check ? 1 : 0));
    }
}
