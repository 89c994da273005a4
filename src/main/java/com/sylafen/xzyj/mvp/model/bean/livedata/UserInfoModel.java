/*
 * An AndroidViewModel that holds one MutableLiveData of UserInfoBean.
 */
package com.sylafen.xzyj.mvp.model.bean.livedata;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.sylafen.xzyj.mvp.model.bean.UserInfoBean;

public class UserInfoModel extends AndroidViewModel {
    MutableLiveData<UserInfoBean>mutableLiveData = null;
    public UserInfoModel(@NonNull Application application) {
        super(application);
    }


    /**
     * Creates the LiveData on the first call and returns that same instance afterwards, so every
     * caller observes and posts to one holder.
     */
    public MutableLiveData<UserInfoBean>getUserInfoLiveData(){
        if(mutableLiveData == null)
            mutableLiveData = new MutableLiveData<>();
        return mutableLiveData;
    }

}
