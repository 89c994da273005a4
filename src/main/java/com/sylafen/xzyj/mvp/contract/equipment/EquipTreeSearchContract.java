/*
 * MVP contract for a global device tree search. The presenter searches branches or devices by
 * name, and the view shows the matching list or an error message.
 */
package com.sylafen.xzyj.mvp.contract.equipment;

import com.sylafen.xzyj.base.BasePresenter;
import com.sylafen.xzyj.base.BaseView;
import com.sylafen.xzyj.mvp.model.bean.equipment.EquipTreeSearchBean;

import java.util.List;

public interface EquipTreeSearchContract {


    interface View extends BaseView {
        //设备树全局查询
        void displaySearchEquips(List<EquipTreeSearchBean> treeBean);

        void showError(String msg);

    }

    interface Presenter extends BasePresenter<View> {

        void searchBranchOrDeviceByName(String keyName);//搜素设备树结构中的设备或者目录


    }
}
