/*
 * Describes a department by id and name with two lists: proUser holds its users as ProUserBean,
 * and child holds sub-departments as childBean, each of which lists its own users as ChildBean.
 * Only ProUserBean is Parcelable, carrying a UID, name, photo URL and a checked flag, so it is the
 * only one here that can be written to and rebuilt from a Parcel; the outer bean, childBean and
 * ChildBean are not Parcelable.
 */
package com.sylafen.xzyj.mvp.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class WorkReceiveBean {

    private String id;
    private String departmentName;
    private List<ProUserBean> proUser;
    /**
     * The element type is the nested childBean with a lower-case c, not the ChildBean nested
     * inside it; the two are separate types.
     */
    private List<childBean> child;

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

    public List<ProUserBean> getProUser() {
        return proUser;
    }

    public void setProUser(List<ProUserBean> proUser) {
        this.proUser = proUser;
    }

    public List<childBean> getChild() {
        return child;
    }

    public void setChild(List<childBean> child) {
        this.child = child;
    }

    public static class ProUserBean implements Parcelable {

        private String UID;
        private String userName;
        private String photoUrl;
        private boolean checked;

        /**
         * Public constructor for building an entry directly, where checked is passed in rather
         * than defaulting to false.
         */
        public ProUserBean(String UID, String userName, String photoUrl, boolean checked) {
            this.UID = UID;
            this.userName = userName;
            this.photoUrl = photoUrl;
            this.checked = checked;
        }

        /**
         * Reads the fields in exactly the order writeToParcel writes them: UID, userName,
         * photoUrl, then the checked byte. Changing one side without the other shifts every later
         * field.
         */
        protected ProUserBean(Parcel in) {
            UID = in.readString();
            userName = in.readString();
            photoUrl = in.readString();
            // The flag travels as a byte: true is written as 1, and any non-zero byte reads back
            // as true, so 1 round-trips to true and 0 to false.
            checked = in.readByte() != 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(UID);
            dest.writeString(userName);
            dest.writeString(photoUrl);
            dest.writeByte((byte) (checked ? 1 : 0));
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The Parcelable framework uses this static CREATOR to rebuild instances: createFromParcel
         * delegates to the Parcel constructor, and newArray returns an array of nulls of the
         * requested size.
         */
        public static final Creator<ProUserBean> CREATOR = new Creator<ProUserBean>() {
            @Override
            public ProUserBean createFromParcel(Parcel in) {
                return new ProUserBean(in);
            }

            @Override
            public ProUserBean[] newArray(int size) {
                return new ProUserBean[size];
            }
        };

        public String getUID() {
            return UID;
        }

        public void setUID(String UID) {
            this.UID = UID;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getPhotoUrl() {
            return photoUrl;
        }

        public void setPhotoUrl(String photoUrl) {
            this.photoUrl = photoUrl;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }

    public static class childBean {

        private String id;
        private String departmentName;
        private List<ChildBean> child;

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

        public List<ChildBean> getChild() {
            return child;
        }

        public void setChild(List<ChildBean> child) {
            this.child = child;
        }

        /**
         * Carries UID, userName and photoUrl like ProUserBean, but it has no checked flag and is
         * not Parcelable, so as it stands it cannot be written to a Parcel.
         */
        public static class ChildBean {

            private String UID;
            private String userName;
            private String photoUrl;

            public String getUID() {
                return UID;
            }

            public void setUID(String UID) {
                this.UID = UID;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getPhotoUrl() {
                return photoUrl;
            }

            public void setPhotoUrl(String photoUrl) {
                this.photoUrl = photoUrl;
            }
        }
    }
}
