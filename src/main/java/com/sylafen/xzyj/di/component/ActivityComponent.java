/*
 * Activity-scoped Dagger component that builds on AppComponent and ActivityModule and fills the
 * injected fields of the listed screens. Its bindings come from ActivityModule and from
 * AppComponent's five provision methods, which are the only app-level objects it can see. Building
 * it needs an AppComponent instance, and one component instance shares its @ActivityScope bindings
 * across every object it injects. Each inject overload handles exactly one type, and Dagger picks
 * the overload from the argument's static type at compile time. A new screen that needs injection
 * must get its own method here.
 */
package com.sylafen.xzyj.di.component;

import android.app.Activity;

import com.sylafen.xzyj.di.module.ActivityModule;
import com.sylafen.xzyj.di.scope.ActivityScope;
import com.sylafen.xzyj.ui.change.BusinessLinkActivity;
import com.sylafen.xzyj.ui.change.DeviceAreaActivity;
import com.sylafen.xzyj.ui.change.DeviceChangeActivity;
import com.sylafen.xzyj.ui.change.DeviceOtherInfoActivity;
import com.sylafen.xzyj.ui.change.LinkLineActivity;
import com.sylafen.xzyj.ui.change.NewAddActivity;
import com.sylafen.xzyj.ui.change.TopologyActivity;
import com.sylafen.xzyj.ui.equipment.activity.AbnormalSettingActivity;
import com.sylafen.xzyj.ui.equipment.activity.AbnormalWorkOrderActivity;
import com.sylafen.xzyj.ui.equipment.activity.DeviceAbnormalActivity;
import com.sylafen.xzyj.ui.equipment.activity.DeviceDetailActivity;
import com.sylafen.xzyj.ui.equipment.activity.DeviceEditActivity;
import com.sylafen.xzyj.ui.equipment.activity.DeviceLinkSettingActivity;
import com.sylafen.xzyj.ui.equipment.activity.DeviceMapToSelectActivity;
import com.sylafen.xzyj.ui.equipment.activity.DeviceNetworkSettingActivity;
import com.sylafen.xzyj.ui.equipment.activity.DeviceVlanSettingActivity;
import com.sylafen.xzyj.ui.equipment.activity.EquipExternalDeviceActivity;
import com.sylafen.xzyj.ui.equipment.activity.EquipTreeSearchActivity;
import com.sylafen.xzyj.ui.equipment.activity.EquipmentOtherInfoActivity;
import com.sylafen.xzyj.ui.equipment.activity.EquipmentSurveyActivity;
import com.sylafen.xzyj.ui.equipment.activity.ExternalDeviceWanActivity;
import com.sylafen.xzyj.ui.equipment.activity.MessageNotifyActivity;
import com.sylafen.xzyj.ui.equipment.activity.PingActivity;
import com.sylafen.xzyj.ui.equipment.activity.ProjectBranchActivity;
import com.sylafen.xzyj.ui.equipment.activity.ProjectBranchSearchActivity;
import com.sylafen.xzyj.ui.equipment.activity.SnapPhotoActivity;
import com.sylafen.xzyj.ui.equipment.dialog.InstructionsDialog;
import com.sylafen.xzyj.ui.main.activity.AboutActivity;
import com.sylafen.xzyj.ui.main.activity.AddUserActivity;
import com.sylafen.xzyj.ui.main.activity.CreateProjectActivity;
import com.sylafen.xzyj.ui.main.activity.CreateProjectAddActivity1;
import com.sylafen.xzyj.ui.main.activity.CreateProjectSuccActivity;
import com.sylafen.xzyj.ui.main.activity.ForgetInfoActivity;
import com.sylafen.xzyj.ui.main.activity.HistoryExceptionListActivity;
import com.sylafen.xzyj.ui.main.activity.HomeTodoSearchResultActivity;
import com.sylafen.xzyj.ui.main.activity.InputCodeActivity;
import com.sylafen.xzyj.ui.main.activity.LoginActivity;
import com.sylafen.xzyj.ui.main.activity.MainActivity;
import com.sylafen.xzyj.ui.main.activity.MapActivity;
import com.sylafen.xzyj.ui.main.activity.NetworkSettingActivity;
import com.sylafen.xzyj.ui.main.activity.NewSearchActivity;
import com.sylafen.xzyj.ui.main.activity.PersonalCenterAndSettingActivity;
import com.sylafen.xzyj.ui.main.activity.PolicySetActivity;
import com.sylafen.xzyj.ui.main.activity.PowerRelationActivity;
import com.sylafen.xzyj.ui.main.activity.ResetPwdActivity;
import com.sylafen.xzyj.ui.main.activity.RetrieveActivity;
import com.sylafen.xzyj.ui.main.activity.ScanResultActivity;
import com.sylafen.xzyj.ui.main.activity.SearchWorkReceiveActivity;
import com.sylafen.xzyj.ui.main.activity.SelectUnitActivity;
import com.sylafen.xzyj.ui.main.activity.SelectUnitsActivity;
import com.sylafen.xzyj.ui.main.activity.SelectWorkLogReceiveActivity;
import com.sylafen.xzyj.ui.main.activity.SettingActivity;
import com.sylafen.xzyj.ui.main.activity.SplashActivity;
import com.sylafen.xzyj.ui.main.activity.StudyActivity;
import com.sylafen.xzyj.ui.main.activity.UpdatePasswordActivity;
import com.sylafen.xzyj.ui.main.activity.UserActivity;
import com.sylafen.xzyj.ui.main.activity.UserManagementActivity;
import com.sylafen.xzyj.ui.main.activity.VerifyCodeActivity;
import com.sylafen.xzyj.ui.main.activity.VideoPlayActivity;
import com.sylafen.xzyj.ui.main.activity.WechatGroupCodeActivity;
import com.sylafen.xzyj.ui.main.activity.WorkLogActivity;
import com.sylafen.xzyj.ui.main.activity.WorkLogDetailActivity;
import com.sylafen.xzyj.ui.repair.activity.RepairActivity;
import com.sylafen.xzyj.ui.repair.activity.SelectAbnormalDeviceActivity;

import dagger.Component;

/**
 * Description: 两个作用，一个存提供目标对象和提供目标对象所需要的依赖，
 * 一个是注入依赖，
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = ActivityModule.class)
public interface ActivityComponent {

    /**
     * Activity can't come from AppComponent, which exposes no Activity, so the binding must come
     * from ActivityModule.
     */
    Activity getActivity();

    void inject(BusinessLinkActivity activity);

    void inject(DeviceAreaActivity activity);

    void inject(DeviceChangeActivity activity);

    void inject(DeviceOtherInfoActivity activity);

    void inject(LinkLineActivity activity);

    void inject(NewAddActivity activity);

    void inject(TopologyActivity activity);


    /**
     * Screens from the equipment package start here.
     */
    void inject(AbnormalSettingActivity activity);

    void inject(AbnormalWorkOrderActivity activity);

    void inject(DeviceAbnormalActivity activity);

    void inject(DeviceDetailActivity activity);

    void inject(DeviceEditActivity activity);

    void inject(DeviceLinkSettingActivity activity);

    void inject(DeviceMapToSelectActivity activity);

    void inject(DeviceNetworkSettingActivity activity);

    void inject(DeviceVlanSettingActivity activity);

    void inject(EquipExternalDeviceActivity activity);

    void inject(EquipTreeSearchActivity activity);

    void inject(EquipmentOtherInfoActivity activity);

    void inject(EquipmentSurveyActivity activity);

    void inject(ExternalDeviceWanActivity activity);

    void inject(MessageNotifyActivity activity);

    void inject(PingActivity activity);

    void inject(ProjectBranchActivity activity);

    void inject(ProjectBranchSearchActivity activity);

    void inject(SnapPhotoActivity activity);

    /**
     * The one dialog target; it gets the same activity-scoped bindings as the screens.
     */
    void inject(InstructionsDialog dialog);

    /**
     * Screens from the main package start here.
     */
    void inject(AboutActivity activity);

    void inject(AddUserActivity activity);

    void inject(CreateProjectActivity activity);

    void inject(CreateProjectAddActivity1 activity);

    void inject(CreateProjectSuccActivity activity);

    void inject(ForgetInfoActivity activity);

    void inject(HistoryExceptionListActivity activity);

    void inject(HomeTodoSearchResultActivity activity);

    void inject(InputCodeActivity activity);

    void inject(LoginActivity activity);

    void inject(MainActivity activity);

    void inject(MapActivity activity);

    void inject(NetworkSettingActivity activity);

    void inject(NewSearchActivity activity);

    void inject(PersonalCenterAndSettingActivity activity);

    void inject(PolicySetActivity activity);

    void inject(PowerRelationActivity activity);

    void inject(ResetPwdActivity activity);

    void inject(RetrieveActivity activity);

    void inject(ScanResultActivity activity);

    void inject(SearchWorkReceiveActivity activity);

    void inject(SelectUnitActivity activity);

    void inject(SelectUnitsActivity activity);

    void inject(SelectWorkLogReceiveActivity activity);

    void inject(SettingActivity activity);

    void inject(SplashActivity activity);

    void inject(StudyActivity activity);

    void inject(UpdatePasswordActivity activity);

    void inject(UserActivity activity);

    void inject(UserManagementActivity activity);

    void inject(VerifyCodeActivity activity);

    void inject(VideoPlayActivity activity);

    void inject(WechatGroupCodeActivity activity);

    void inject(WorkLogActivity activity);

    void inject(WorkLogDetailActivity activity);

    /**
     * The last two screens come from the repair package.
     */
    void inject(RepairActivity activity);

    void inject(SelectAbnormalDeviceActivity activity);
}
