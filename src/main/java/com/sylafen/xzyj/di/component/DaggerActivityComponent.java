/*
 * Builds the presenter-and-activity injection graph for the screens of the app, using an
 * ActivityModule and an AppComponent supplied through a Builder. Construction runs three
 * initialize methods in a fixed order, and each links up a chain per screen. A DataManager
 * provider backed by the AppComponent feeds a presenter factory. That factory feeds a BaseActivity
 * members injector, and one or more activity injectors delegate to it. Each inject method only
 * hands its argument to the stored injector for that type. Several activities share another
 * screen's BaseActivity injector instead of owning one. getActivity returns the one Activity
 * cached by a scoped provider for the life of this component.
 */
package com.sylafen.xzyj.di.component;

import android.app.Activity;

import com.sylafen.xzyj.base.BaseActivity;
import com.sylafen.xzyj.base.BaseActivity_MembersInjector;
import com.sylafen.xzyj.di.module.ActivityModule;
import com.sylafen.xzyj.di.module.ActivityModule_ProvideActivityFactory;
import com.sylafen.xzyj.mvp.model.DataManager;
import com.sylafen.xzyj.mvp.presenter.BusinessConPresenter;
import com.sylafen.xzyj.mvp.presenter.BusinessConPresenter_Factory;
import com.sylafen.xzyj.mvp.presenter.DeviceChangePresenter;
import com.sylafen.xzyj.mvp.presenter.DeviceChangePresenter_Factory;
import com.sylafen.xzyj.mvp.presenter.DeviceExceptionListPresenter;
import com.sylafen.xzyj.mvp.presenter.DeviceExceptionListPresenter_Factory;
import com.sylafen.xzyj.mvp.presenter.DeviceOtherConPresenter;
import com.sylafen.xzyj.mvp.presenter.DeviceOtherConPresenter_Factory;
import com.sylafen.xzyj.mvp.presenter.DevicePreConPresenter;
import com.sylafen.xzyj.mvp.presenter.DevicePreConPresenter_Factory;
import com.sylafen.xzyj.mvp.presenter.EquipInfoConPresenter;
import com.sylafen.xzyj.mvp.presenter.EquipInfoConPresenter_Factory;
import com.sylafen.xzyj.mvp.presenter.LinkLinePresenter;
import com.sylafen.xzyj.mvp.presenter.LinkLinePresenter_Factory;
import com.sylafen.xzyj.mvp.presenter.NewAddDevicePresenter;
import com.sylafen.xzyj.mvp.presenter.NewAddDevicePresenter_Factory;
import com.sylafen.xzyj.mvp.presenter.NewSearchPresenter;
import com.sylafen.xzyj.mvp.presenter.NewSearchPresenter_Factory;
import com.sylafen.xzyj.mvp.presenter.PolicySetPresenter;
import com.sylafen.xzyj.mvp.presenter.PolicySetPresenter_Factory;
import com.sylafen.xzyj.mvp.presenter.ScanResultPresenter;
import com.sylafen.xzyj.mvp.presenter.ScanResultPresenter_Factory;
import com.sylafen.xzyj.mvp.presenter.ToPoPresenter;
import com.sylafen.xzyj.mvp.presenter.ToPoPresenter_Factory;
import com.sylafen.xzyj.mvp.presenter.equipment.AbnormalSettingPresenter;
import com.sylafen.xzyj.mvp.presenter.equipment.AbnormalSettingPresenter_Factory;
import com.sylafen.xzyj.mvp.presenter.equipment.DeviceDetailPresenter;
import com.sylafen.xzyj.mvp.presenter.equipment.DeviceDetailPresenter_Factory;
import com.sylafen.xzyj.mvp.presenter.equipment.DeviceEditPresenter;
import com.sylafen.xzyj.mvp.presenter.equipment.DeviceEditPresenter_Factory;
import com.sylafen.xzyj.mvp.presenter.equipment.DeviceLinkSettingPresenter;
import com.sylafen.xzyj.mvp.presenter.equipment.DeviceLinkSettingPresenter_Factory;
import com.sylafen.xzyj.mvp.presenter.equipment.DeviceNetworkSettingPresenter;
import com.sylafen.xzyj.mvp.presenter.equipment.DeviceNetworkSettingPresenter_Factory;
import com.sylafen.xzyj.mvp.presenter.equipment.DeviceVlanSettingPresenter;
import com.sylafen.xzyj.mvp.presenter.equipment.DeviceVlanSettingPresenter_Factory;
import com.sylafen.xzyj.mvp.presenter.equipment.EquipExternalDevicePresenter;
import com.sylafen.xzyj.mvp.presenter.equipment.EquipExternalDevicePresenter_Factory;
import com.sylafen.xzyj.mvp.presenter.equipment.EquipTreeSearchPresenter;
import com.sylafen.xzyj.mvp.presenter.equipment.EquipTreeSearchPresenter_Factory;
import com.sylafen.xzyj.mvp.presenter.equipment.EquipmentOtherConPresenter;
import com.sylafen.xzyj.mvp.presenter.equipment.EquipmentOtherConPresenter_Factory;
import com.sylafen.xzyj.mvp.presenter.equipment.EquipmentSurveyPresenter;
import com.sylafen.xzyj.mvp.presenter.equipment.EquipmentSurveyPresenter_Factory;
import com.sylafen.xzyj.mvp.presenter.equipment.ExternalDeviceWanPresenter;
import com.sylafen.xzyj.mvp.presenter.equipment.ExternalDeviceWanPresenter_Factory;
import com.sylafen.xzyj.mvp.presenter.equipment.MessageNotifyPresenter;
import com.sylafen.xzyj.mvp.presenter.equipment.MessageNotifyPresenter_Factory;
import com.sylafen.xzyj.mvp.presenter.equipment.PingPresenter;
import com.sylafen.xzyj.mvp.presenter.equipment.PingPresenter_Factory;
import com.sylafen.xzyj.mvp.presenter.equipment.ProjectBranchPresenter;
import com.sylafen.xzyj.mvp.presenter.equipment.ProjectBranchPresenter_Factory;
import com.sylafen.xzyj.mvp.presenter.equipment.SnapPhotoPresenter;
import com.sylafen.xzyj.mvp.presenter.equipment.SnapPhotoPresenter_Factory;
import com.sylafen.xzyj.mvp.presenter.main.CreateProjectPresenter;
import com.sylafen.xzyj.mvp.presenter.main.CreateProjectPresenter_Factory;
import com.sylafen.xzyj.mvp.presenter.main.ForgetInfoPresenter;
import com.sylafen.xzyj.mvp.presenter.main.ForgetInfoPresenter_Factory;
import com.sylafen.xzyj.mvp.presenter.main.HomeTodoSearchPresenter;
import com.sylafen.xzyj.mvp.presenter.main.HomeTodoSearchPresenter_Factory;
import com.sylafen.xzyj.mvp.presenter.main.LoginPresenter;
import com.sylafen.xzyj.mvp.presenter.main.LoginPresenter_Factory;
import com.sylafen.xzyj.mvp.presenter.main.MainPresenter;
import com.sylafen.xzyj.mvp.presenter.main.MainPresenter_Factory;
import com.sylafen.xzyj.mvp.presenter.main.MapPresenter;
import com.sylafen.xzyj.mvp.presenter.main.MapPresenter_Factory;
import com.sylafen.xzyj.mvp.presenter.main.NetworkSettingPresenter;
import com.sylafen.xzyj.mvp.presenter.main.NetworkSettingPresenter_Factory;
import com.sylafen.xzyj.mvp.presenter.main.PersonalCenterAndSettingPresenter;
import com.sylafen.xzyj.mvp.presenter.main.PersonalCenterAndSettingPresenter_Factory;
import com.sylafen.xzyj.mvp.presenter.main.ResetPwdPresenter;
import com.sylafen.xzyj.mvp.presenter.main.ResetPwdPresenter_Factory;
import com.sylafen.xzyj.mvp.presenter.main.SearchReceivePresenter;
import com.sylafen.xzyj.mvp.presenter.main.SearchReceivePresenter_Factory;
import com.sylafen.xzyj.mvp.presenter.main.SelectUnitsPresenter;
import com.sylafen.xzyj.mvp.presenter.main.SelectUnitsPresenter_Factory;
import com.sylafen.xzyj.mvp.presenter.main.SelectWorkLogReceivePresenter;
import com.sylafen.xzyj.mvp.presenter.main.SelectWorkLogReceivePresenter_Factory;
import com.sylafen.xzyj.mvp.presenter.main.SettingPresenter;
import com.sylafen.xzyj.mvp.presenter.main.SettingPresenter_Factory;
import com.sylafen.xzyj.mvp.presenter.main.SplashPresenter;
import com.sylafen.xzyj.mvp.presenter.main.SplashPresenter_Factory;
import com.sylafen.xzyj.mvp.presenter.main.StudyPresenter;
import com.sylafen.xzyj.mvp.presenter.main.StudyPresenter_Factory;
import com.sylafen.xzyj.mvp.presenter.main.UpdatePasswrodPresenter;
import com.sylafen.xzyj.mvp.presenter.main.UpdatePasswrodPresenter_Factory;
import com.sylafen.xzyj.mvp.presenter.main.UserPresenter;
import com.sylafen.xzyj.mvp.presenter.main.UserPresenter_Factory;
import com.sylafen.xzyj.mvp.presenter.main.VideoPlayPresenter;
import com.sylafen.xzyj.mvp.presenter.main.VideoPlayPresenter_Factory;
import com.sylafen.xzyj.mvp.presenter.main.WorkDetailPresenter;
import com.sylafen.xzyj.mvp.presenter.main.WorkDetailPresenter_Factory;
import com.sylafen.xzyj.mvp.presenter.main.WorkLogPresenter;
import com.sylafen.xzyj.mvp.presenter.main.WorkLogPresenter_Factory;
import com.sylafen.xzyj.mvp.presenter.main.WorkPresenter1;
import com.sylafen.xzyj.mvp.presenter.main.WorkPresenter1_Factory;
import com.sylafen.xzyj.mvp.presenter.repair.RepairPresenter;
import com.sylafen.xzyj.mvp.presenter.repair.RepairPresenter_Factory;
import com.sylafen.xzyj.mvp.presenter.repair.SelectAbnormalDevicePresenter;
import com.sylafen.xzyj.mvp.presenter.repair.SelectAbnormalDevicePresenter_Factory;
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

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

/**
 * Implements ActivityComponent by holding one Provider or MembersInjector field per binding. All
 * fields are set once during construction and only read afterwards, so an instance is fully wired
 * by the time Builder.build returns it. Every presenter provider depends on the single shared
 * getDataManagerProvider. Every BaseActivity injector depends on exactly one presenter provider,
 * and the activity injectors depend on those BaseActivity injectors. There are fifty presenter
 * providers and fifty BaseActivity injectors, the unnumbered one plus baseActivityMembersInjector1
 * through baseActivityMembersInjector49.
 */
public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Wrapped in ScopedProvider in initialize, so the Activity from ActivityModule is created on the
   * first get and the same instance is returned on every later call for this component.
   */
  private Provider<Activity> provideActivityProvider;

  /**
   * Shared source of DataManager for every presenter factory below, so it must be assigned before
   * any presenter provider is created. initialize does that as its second step.
   */
  private Provider<DataManager> getDataManagerProvider;

  /**
   * Each screen uses the same triple of fields: a presenter provider, a BaseActivity injector
   * typed to that presenter, and an activity injector. The numbered baseActivityMembersInjector
   * fields follow the order in which the presenters are wired, not any property of the screens.
   */
  private Provider<SplashPresenter> splashPresenterProvider;

  /**
   * BaseActivity injector for the SplashPresenter chain. Its generic type ties it to
   * BaseActivity<SplashPresenter>, so only activities of that type can delegate to it.
   */
  private MembersInjector<BaseActivity<SplashPresenter>> baseActivityMembersInjector;

  /**
   * Delegates to baseActivityMembersInjector. Injecting a SplashActivity therefore only performs
   * the BaseActivity-level injection with a SplashPresenter provider and adds no members of its
   * own.
   */
  private MembersInjector<SplashActivity> splashActivityMembersInjector;

  private Provider<MainPresenter> mainPresenterProvider;

  private MembersInjector<BaseActivity<MainPresenter>> baseActivityMembersInjector1;

  private MembersInjector<MainActivity> mainActivityMembersInjector;

  private Provider<NewSearchPresenter> newSearchPresenterProvider;

  private MembersInjector<BaseActivity<NewSearchPresenter>> baseActivityMembersInjector2;

  private MembersInjector<NewSearchActivity> newSearchActivityMembersInjector;

  private Provider<VideoPlayPresenter> videoPlayPresenterProvider;

  private MembersInjector<BaseActivity<VideoPlayPresenter>> baseActivityMembersInjector3;

  private MembersInjector<VideoPlayActivity> videoPlayActivityMembersInjector;

  private Provider<PersonalCenterAndSettingPresenter> personalCenterAndSettingPresenterProvider;

  private MembersInjector<BaseActivity<PersonalCenterAndSettingPresenter>>
      baseActivityMembersInjector4;

  private MembersInjector<PersonalCenterAndSettingActivity>
      personalCenterAndSettingActivityMembersInjector;

  private Provider<SettingPresenter> settingPresenterProvider;

  private MembersInjector<BaseActivity<SettingPresenter>> baseActivityMembersInjector5;

  /**
   * Besides SettingActivity, baseActivityMembersInjector5 is also the delegate for the About,
   * InputCode, DeviceAbnormal and DeviceMapToSelect injectors. A change to the SettingPresenter
   * wiring reaches all five screens.
   */
  private MembersInjector<SettingActivity> settingActivityMembersInjector;

  /**
   * There is no AboutPresenter provider. This injector reuses the SettingPresenter chain, which
   * compiles only because AboutActivity is a subtype of BaseActivity<SettingPresenter>.
   */
  private MembersInjector<AboutActivity> aboutActivityMembersInjector;

  private Provider<UpdatePasswrodPresenter> updatePasswrodPresenterProvider;

  private MembersInjector<BaseActivity<UpdatePasswrodPresenter>> baseActivityMembersInjector6;

  private MembersInjector<UpdatePasswordActivity> updatePasswordActivityMembersInjector;

  private Provider<NetworkSettingPresenter> networkSettingPresenterProvider;

  private MembersInjector<BaseActivity<NetworkSettingPresenter>> baseActivityMembersInjector7;

  private MembersInjector<NetworkSettingActivity> networkSettingActivityMembersInjector;

  private Provider<ScanResultPresenter> scanResultPresenterProvider;

  private MembersInjector<BaseActivity<ScanResultPresenter>> baseActivityMembersInjector8;

  private MembersInjector<ScanResultActivity> scanResultActivityMembersInjector;

  private Provider<MapPresenter> mapPresenterProvider;

  private MembersInjector<BaseActivity<MapPresenter>> baseActivityMembersInjector9;

  private MembersInjector<MapActivity> mapActivityMembersInjector;

  private Provider<BusinessConPresenter> businessConPresenterProvider;

  private MembersInjector<BaseActivity<BusinessConPresenter>> baseActivityMembersInjector10;

  private MembersInjector<BusinessLinkActivity> businessLinkActivityMembersInjector;

  private Provider<ToPoPresenter> toPoPresenterProvider;

  private MembersInjector<BaseActivity<ToPoPresenter>> baseActivityMembersInjector11;

  private MembersInjector<TopologyActivity> topologyActivityMembersInjector;

  private Provider<DeviceChangePresenter> deviceChangePresenterProvider;

  private MembersInjector<BaseActivity<DeviceChangePresenter>> baseActivityMembersInjector12;

  private MembersInjector<DeviceChangeActivity> deviceChangeActivityMembersInjector;

  private Provider<NewAddDevicePresenter> newAddDevicePresenterProvider;

  private MembersInjector<BaseActivity<NewAddDevicePresenter>> baseActivityMembersInjector13;

  private MembersInjector<NewAddActivity> newAddActivityMembersInjector;

  private Provider<LinkLinePresenter> linkLinePresenterProvider;

  private MembersInjector<BaseActivity<LinkLinePresenter>> baseActivityMembersInjector14;

  private MembersInjector<LinkLineActivity> linkLineActivityMembersInjector;

  private Provider<DeviceExceptionListPresenter> deviceExceptionListPresenterProvider;

  private MembersInjector<BaseActivity<DeviceExceptionListPresenter>> baseActivityMembersInjector15;

  private MembersInjector<HistoryExceptionListActivity> historyExceptionListActivityMembersInjector;

  private Provider<EquipInfoConPresenter> equipInfoConPresenterProvider;

  private MembersInjector<BaseActivity<EquipInfoConPresenter>> baseActivityMembersInjector16;

  private MembersInjector<PowerRelationActivity> powerRelationActivityMembersInjector;

  private Provider<UserPresenter> userPresenterProvider;

  private MembersInjector<BaseActivity<UserPresenter>> baseActivityMembersInjector17;

  /**
   * UserActivity, UserManagementActivity and AddUserActivity all delegate to
   * baseActivityMembersInjector17 and so share the UserPresenter provider.
   */
  private MembersInjector<UserActivity> userActivityMembersInjector;

  private Provider<WorkLogPresenter> workLogPresenterProvider;

  private MembersInjector<BaseActivity<WorkLogPresenter>> baseActivityMembersInjector18;

  private MembersInjector<WorkLogActivity> workLogActivityMembersInjector;

  private Provider<SelectWorkLogReceivePresenter> selectWorkLogReceivePresenterProvider;

  private MembersInjector<BaseActivity<SelectWorkLogReceivePresenter>> baseActivityMembersInjector19;

  private MembersInjector<SelectWorkLogReceiveActivity> selectWorkLogReceiveActivityMembersInjector;

  private Provider<LoginPresenter> loginPresenterProvider;

  private MembersInjector<BaseActivity<LoginPresenter>> baseActivityMembersInjector20;

  private MembersInjector<LoginActivity> loginActivityMembersInjector;

  private Provider<ForgetInfoPresenter> forgetInfoPresenterProvider;

  private MembersInjector<BaseActivity<ForgetInfoPresenter>> baseActivityMembersInjector21;

  /**
   * ForgetInfoActivity, VerifyCodeActivity and RetrieveActivity all delegate to
   * baseActivityMembersInjector21, which is built on the ForgetInfoPresenter provider.
   */
  private MembersInjector<ForgetInfoActivity> forgetInfoActivityMembersInjector;

  private Provider<CreateProjectPresenter> createProjectPresenterProvider;

  private MembersInjector<BaseActivity<CreateProjectPresenter>> baseActivityMembersInjector22;

  /**
   * baseActivityMembersInjector22, built on CreateProjectPresenter, is the delegate for four
   * injectors: CreateProject, CreateProjectSucc, SelectUnit and CreateProjectAddActivity1.
   */
  private MembersInjector<CreateProjectActivity> createProjectActivityMembersInjector;

  /**
   * No presenter of its own; it reuses the CreateProjectPresenter chain through
   * baseActivityMembersInjector22.
   */
  private MembersInjector<CreateProjectSuccActivity> createProjectSuccActivityMembersInjector;

  /**
   * No presenter of its own; it reuses the ForgetInfoPresenter chain through
   * baseActivityMembersInjector21.
   */
  private MembersInjector<VerifyCodeActivity> verifyCodeActivityMembersInjector;

  /**
   * Same ForgetInfoPresenter chain as VerifyCodeActivity. Both delegate to
   * baseActivityMembersInjector21.
   */
  private MembersInjector<RetrieveActivity> retrieveActivityMembersInjector;

  private Provider<ResetPwdPresenter> resetPwdPresenterProvider;

  private MembersInjector<BaseActivity<ResetPwdPresenter>> baseActivityMembersInjector23;

  private MembersInjector<ResetPwdActivity> resetPwdActivityMembersInjector;

  /**
   * Uses CreateProjectPresenter through baseActivityMembersInjector22. It has no link to
   * SelectUnitsPresenter, despite the similar name of the next group.
   */
  private MembersInjector<SelectUnitActivity> selectUnitActivityMembersInjector;

  /**
   * Uses the UserPresenter chain through baseActivityMembersInjector17.
   */
  private MembersInjector<UserManagementActivity> userManagementActivityMembersInjector;

  /**
   * Also uses the UserPresenter chain through baseActivityMembersInjector17, the same delegate as
   * UserManagementActivity.
   */
  private MembersInjector<AddUserActivity> addUserActivityMembersInjector;

  private Provider<SelectUnitsPresenter> selectUnitsPresenterProvider;

  private MembersInjector<BaseActivity<SelectUnitsPresenter>> baseActivityMembersInjector24;

  private MembersInjector<SelectUnitsActivity> selectUnitsActivityMembersInjector;

  private Provider<WorkDetailPresenter> workDetailPresenterProvider;

  private MembersInjector<BaseActivity<WorkDetailPresenter>> baseActivityMembersInjector25;

  private MembersInjector<WorkLogDetailActivity> workLogDetailActivityMembersInjector;

  private Provider<SearchReceivePresenter> searchReceivePresenterProvider;

  private MembersInjector<BaseActivity<SearchReceivePresenter>> baseActivityMembersInjector26;

  private MembersInjector<SearchWorkReceiveActivity> searchWorkReceiveActivityMembersInjector;

  /**
   * Reuses baseActivityMembersInjector22, so this screen gets a CreateProjectPresenter from the
   * shared provider.
   */
  private MembersInjector<CreateProjectAddActivity1> createProjectAddActivity1MembersInjector;

  private Provider<PolicySetPresenter> policySetPresenterProvider;

  private MembersInjector<BaseActivity<PolicySetPresenter>> baseActivityMembersInjector27;

  private MembersInjector<PolicySetActivity> policySetActivityMembersInjector;

  private Provider<DevicePreConPresenter> devicePreConPresenterProvider;

  private MembersInjector<BaseActivity<DevicePreConPresenter>> baseActivityMembersInjector28;

  private MembersInjector<DeviceAreaActivity> deviceAreaActivityMembersInjector;

  private Provider<DeviceOtherConPresenter> deviceOtherConPresenterProvider;

  private MembersInjector<BaseActivity<DeviceOtherConPresenter>> baseActivityMembersInjector29;

  private MembersInjector<DeviceOtherInfoActivity> deviceOtherInfoActivityMembersInjector;

  private Provider<StudyPresenter> studyPresenterProvider;

  private MembersInjector<BaseActivity<StudyPresenter>> baseActivityMembersInjector30;

  /**
   * StudyActivity and WechatGroupCodeActivity both delegate to baseActivityMembersInjector30,
   * built on the StudyPresenter provider.
   */
  private MembersInjector<StudyActivity> studyActivityMembersInjector;

  /**
   * No presenter of its own; it reuses the StudyPresenter chain through
   * baseActivityMembersInjector30.
   */
  private MembersInjector<WechatGroupCodeActivity> wechatGroupCodeActivityMembersInjector;

  /**
   * Delegates to baseActivityMembersInjector5, so InputCodeActivity is wired with the
   * SettingPresenter provider.
   */
  private MembersInjector<InputCodeActivity> inputCodeActivityMembersInjector;

  private Provider<HomeTodoSearchPresenter> homeTodoSearchPresenterProvider;

  private MembersInjector<BaseActivity<HomeTodoSearchPresenter>> baseActivityMembersInjector31;

  private MembersInjector<HomeTodoSearchResultActivity> homeTodoSearchResultActivityMembersInjector;

  private Provider<EquipmentSurveyPresenter> equipmentSurveyPresenterProvider;

  private MembersInjector<BaseActivity<EquipmentSurveyPresenter>> baseActivityMembersInjector32;

  private MembersInjector<EquipmentSurveyActivity> equipmentSurveyActivityMembersInjector;

  private Provider<ProjectBranchPresenter> projectBranchPresenterProvider;

  private MembersInjector<BaseActivity<ProjectBranchPresenter>> baseActivityMembersInjector33;

  /**
   * ProjectBranchActivity and ProjectBranchSearchActivity share baseActivityMembersInjector33 and
   * its ProjectBranchPresenter provider.
   */
  private MembersInjector<ProjectBranchActivity> projectBranchActivityMembersInjector;

  /**
   * No presenter of its own; it reuses baseActivityMembersInjector33.
   */
  private MembersInjector<ProjectBranchSearchActivity> projectBranchSearchActivityMembersInjector;

  private Provider<EquipTreeSearchPresenter> equipTreeSearchPresenterProvider;

  private MembersInjector<BaseActivity<EquipTreeSearchPresenter>> baseActivityMembersInjector34;

  private MembersInjector<EquipTreeSearchActivity> equipTreeSearchActivityMembersInjector;

  private Provider<RepairPresenter> repairPresenterProvider;

  private MembersInjector<BaseActivity<RepairPresenter>> baseActivityMembersInjector35;

  private MembersInjector<RepairActivity> repairActivityMembersInjector;

  private Provider<SelectAbnormalDevicePresenter> selectAbnormalDevicePresenterProvider;

  private MembersInjector<BaseActivity<SelectAbnormalDevicePresenter>> baseActivityMembersInjector36;

  private MembersInjector<SelectAbnormalDeviceActivity> selectAbnormalDeviceActivityMembersInjector;

  private Provider<PingPresenter> pingPresenterProvider;

  private MembersInjector<BaseActivity<PingPresenter>> baseActivityMembersInjector37;

  private MembersInjector<PingActivity> pingActivityMembersInjector;

  private Provider<SnapPhotoPresenter> snapPhotoPresenterProvider;

  private MembersInjector<BaseActivity<SnapPhotoPresenter>> baseActivityMembersInjector38;

  private MembersInjector<SnapPhotoActivity> snapPhotoActivityMembersInjector;

  private Provider<DeviceDetailPresenter> deviceDetailPresenterProvider;

  private MembersInjector<BaseActivity<DeviceDetailPresenter>> baseActivityMembersInjector39;

  private MembersInjector<DeviceDetailActivity> deviceDetailActivityMembersInjector;

  private Provider<DeviceEditPresenter> deviceEditPresenterProvider;

  private MembersInjector<BaseActivity<DeviceEditPresenter>> baseActivityMembersInjector40;

  private MembersInjector<DeviceEditActivity> deviceEditActivityMembersInjector;

  /**
   * Delegates to baseActivityMembersInjector5 from the SettingPresenter chain, not to either
   * device presenter declared around it.
   */
  private MembersInjector<DeviceAbnormalActivity> deviceAbnormalActivityMembersInjector;

  private Provider<WorkPresenter1> workPresenter1Provider;

  private MembersInjector<BaseActivity<WorkPresenter1>> baseActivityMembersInjector41;

  /**
   * The only delegate to baseActivityMembersInjector41, so this is the only screen wired with the
   * WorkPresenter1 provider.
   */
  private MembersInjector<AbnormalWorkOrderActivity> abnormalWorkOrderActivityMembersInjector;

  private Provider<EquipExternalDevicePresenter> equipExternalDevicePresenterProvider;

  private MembersInjector<BaseActivity<EquipExternalDevicePresenter>> baseActivityMembersInjector42;

  private MembersInjector<EquipExternalDeviceActivity> equipExternalDeviceActivityMembersInjector;

  private Provider<EquipmentOtherConPresenter> equipmentOtherConPresenterProvider;

  private MembersInjector<BaseActivity<EquipmentOtherConPresenter>> baseActivityMembersInjector43;

  private MembersInjector<EquipmentOtherInfoActivity> equipmentOtherInfoActivityMembersInjector;

  /**
   * Another user of baseActivityMembersInjector5, which means DeviceMapToSelectActivity is
   * injected with the SettingPresenter provider.
   */
  private MembersInjector<DeviceMapToSelectActivity> deviceMapToSelectActivityMembersInjector;

  private Provider<MessageNotifyPresenter> messageNotifyPresenterProvider;

  private MembersInjector<BaseActivity<MessageNotifyPresenter>> baseActivityMembersInjector44;

  private MembersInjector<MessageNotifyActivity> messageNotifyActivityMembersInjector;

  private Provider<ExternalDeviceWanPresenter> externalDeviceWanPresenterProvider;

  private MembersInjector<BaseActivity<ExternalDeviceWanPresenter>> baseActivityMembersInjector45;

  private MembersInjector<ExternalDeviceWanActivity> externalDeviceWanActivityMembersInjector;

  private Provider<DeviceLinkSettingPresenter> deviceLinkSettingPresenterProvider;

  private MembersInjector<BaseActivity<DeviceLinkSettingPresenter>> baseActivityMembersInjector46;

  private MembersInjector<DeviceLinkSettingActivity> deviceLinkSettingActivityMembersInjector;

  private Provider<DeviceNetworkSettingPresenter> deviceNetworkSettingPresenterProvider;

  private MembersInjector<BaseActivity<DeviceNetworkSettingPresenter>>
      baseActivityMembersInjector47;

  private MembersInjector<DeviceNetworkSettingActivity>
      deviceNetworkSettingActivityMembersInjector;

  private Provider<DeviceVlanSettingPresenter> deviceVlanSettingPresenterProvider;

  private MembersInjector<BaseActivity<DeviceVlanSettingPresenter>> baseActivityMembersInjector48;

  private MembersInjector<DeviceVlanSettingActivity> deviceVlanSettingActivityMembersInjector;

  private Provider<AbnormalSettingPresenter> abnormalSettingPresenterProvider;

  private MembersInjector<BaseActivity<AbnormalSettingPresenter>> baseActivityMembersInjector49;

  private MembersInjector<AbnormalSettingActivity> abnormalSettingActivityMembersInjector;

  /**
   * Private so that instances come only from Builder.build, after both required inputs have been
   * checked.
   */
  private DaggerActivityComponent(Builder builder) {
    // Must run first. It assigns provideActivityProvider, getDataManagerProvider and
    // baseActivityMembersInjector5. initialize1 and initialize2 read getDataManagerProvider, and
    // both also delegate to baseActivityMembersInjector5. Reordering these calls would hand null
    // fields to the factories and delegating injectors.
    initialize(builder);
    // Runs second. It uses getDataManagerProvider and baseActivityMembersInjector5 from
    // initialize, and it assigns injectors 17, 21 and 22 before its own shared delegates read
    // them.
    initialize1(builder);
    // Runs last. Its only cross-method dependencies are getDataManagerProvider and
    // baseActivityMembersInjector5, both assigned in initialize.
    initialize2(builder);

  }

  /**
   * Entry point for creating a component. The returned Builder needs both activityModule and
   * appComponent set before build succeeds.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Suppresses unchecked-generics warnings raised by the injector wiring in this method. The same
   * annotation sits on initialize1 and initialize2.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // ScopedProvider caches the first value from the module factory. Every later get, including
    // every getActivity call, returns that same Activity until this component is discarded.
    this.provideActivityProvider =
        ScopedProvider.create(ActivityModule_ProvideActivityFactory.create(builder.activityModule));
    // A plain Factory, not a scoped one, so every get asks the AppComponent again instead of
    // storing a DataManager here. Whether those calls return one shared instance depends only on
    // the AppComponent.
    this.getDataManagerProvider =
        new Factory<DataManager>() {
          // Read from the builder while the constructor runs. Setting a different appComponent on
          // the builder afterwards does not affect a component already built.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public DataManager get() {
            // Called on every get, so each presenter created through the factories below triggers
            // one getDataManager call.
            DataManager provided = appComponent.getDataManager();
            // A null DataManager is turned into a NullPointerException at the moment a presenter
            // is requested. It is not passed on to a presenter as null. The failure therefore
            // shows up during the inject call that needed that presenter.
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };
    // Presenter factory built from a no-op injector and the shared DataManager provider. Nothing
    // here wraps it in ScopedProvider, so no caching of presenters is added at this level.
    this.splashPresenterProvider =
        SplashPresenter_Factory.create(
            MembersInjectors.<SplashPresenter>noOp(), getDataManagerProvider);

    // BaseActivity injector built from a no-op injector and the SplashPresenter provider. An
    // activity injected through it draws its presenter from splashPresenterProvider.
    this.baseActivityMembersInjector =
        BaseActivity_MembersInjector.create(
            MembersInjectors.noOp(), splashPresenterProvider);

    // delegatingTo accepts only an injector for a supertype of SplashActivity. This line therefore
    // requires SplashActivity to be a subtype of BaseActivity<SplashPresenter>.
    this.splashActivityMembersInjector =
        MembersInjectors.<SplashActivity>delegatingTo(baseActivityMembersInjector);
    // Repeats the three-step pattern of presenter factory, BaseActivity injector and delegating
    // activity injector for MainPresenter. Each later group in initialize, initialize1 and
    // initialize2 follows it.
    this.mainPresenterProvider =
        MainPresenter_Factory.create(
            MembersInjectors.<MainPresenter>noOp(), getDataManagerProvider);

    this.baseActivityMembersInjector1 =
        BaseActivity_MembersInjector.create(
            MembersInjectors.noOp(), mainPresenterProvider);

    this.mainActivityMembersInjector =
        MembersInjectors.<MainActivity>delegatingTo(baseActivityMembersInjector1);
    this.newSearchPresenterProvider =
        NewSearchPresenter_Factory.create(
            MembersInjectors.<NewSearchPresenter>noOp(), getDataManagerProvider);

    this.baseActivityMembersInjector2 =
        BaseActivity_MembersInjector.create(
            MembersInjectors.noOp(), newSearchPresenterProvider);

    this.newSearchActivityMembersInjector =
        MembersInjectors.<NewSearchActivity>delegatingTo(baseActivityMembersInjector2);
    this.videoPlayPresenterProvider =
        VideoPlayPresenter_Factory.create(
            MembersInjectors.<VideoPlayPresenter>noOp(), getDataManagerProvider);

    this.baseActivityMembersInjector3 =
        BaseActivity_MembersInjector.create(
            MembersInjectors.noOp(), videoPlayPresenterProvider);

    this.videoPlayActivityMembersInjector =
        MembersInjectors.<VideoPlayActivity>delegatingTo(baseActivityMembersInjector3);
    this.personalCenterAndSettingPresenterProvider =
        PersonalCenterAndSettingPresenter_Factory.create(
            MembersInjectors.<PersonalCenterAndSettingPresenter>noOp(), getDataManagerProvider);

    this.baseActivityMembersInjector4 =
        BaseActivity_MembersInjector.create(
            MembersInjectors.noOp(), personalCenterAndSettingPresenterProvider);

    this.personalCenterAndSettingActivityMembersInjector =
        MembersInjectors.<PersonalCenterAndSettingActivity>delegatingTo(
            baseActivityMembersInjector4);
    this.settingPresenterProvider =
        SettingPresenter_Factory.create(
            MembersInjectors.<SettingPresenter>noOp(), getDataManagerProvider);

    this.baseActivityMembersInjector5 =
        BaseActivity_MembersInjector.create(
            MembersInjectors.noOp(), settingPresenterProvider);

    // First of five activity injectors that delegate to baseActivityMembersInjector5. The other
    // four are assigned at 608, in initialize1 (InputCode) and in initialize2 (DeviceAbnormal,
    // DeviceMapToSelect).
    this.settingActivityMembersInjector =
        MembersInjectors.<SettingActivity>delegatingTo(baseActivityMembersInjector5);
    // Shares the Setting chain with no presenter of its own. Trace for inject(AboutActivity):
    // aboutActivityMembersInjector goes to baseActivityMembersInjector5, which uses
    // settingPresenterProvider, which is SettingPresenter_Factory over getDataManagerProvider,
    // which calls appComponent.getDataManager().
    this.aboutActivityMembersInjector =
        MembersInjectors.<AboutActivity>delegatingTo(baseActivityMembersInjector5);
    this.updatePasswrodPresenterProvider =
        UpdatePasswrodPresenter_Factory.create(
            MembersInjectors.<UpdatePasswrodPresenter>noOp(), getDataManagerProvider);

    this.baseActivityMembersInjector6 =
        BaseActivity_MembersInjector.create(
            MembersInjectors.noOp(), updatePasswrodPresenterProvider);

    this.updatePasswordActivityMembersInjector =
        MembersInjectors.<UpdatePasswordActivity>delegatingTo(baseActivityMembersInjector6);
    this.networkSettingPresenterProvider =
        NetworkSettingPresenter_Factory.create(
            MembersInjectors.<NetworkSettingPresenter>noOp(), getDataManagerProvider);

    this.baseActivityMembersInjector7 =
        BaseActivity_MembersInjector.create(
            MembersInjectors.noOp(), networkSettingPresenterProvider);

    this.networkSettingActivityMembersInjector =
        MembersInjectors.<NetworkSettingActivity>delegatingTo(baseActivityMembersInjector7);
    this.scanResultPresenterProvider =
        ScanResultPresenter_Factory.create(
            MembersInjectors.<ScanResultPresenter>noOp(), getDataManagerProvider);

    this.baseActivityMembersInjector8 =
        BaseActivity_MembersInjector.create(
            MembersInjectors.noOp(), scanResultPresenterProvider);

    this.scanResultActivityMembersInjector =
        MembersInjectors.<ScanResultActivity>delegatingTo(baseActivityMembersInjector8);
    this.mapPresenterProvider =
        MapPresenter_Factory.create(MembersInjectors.<MapPresenter>noOp(), getDataManagerProvider);

    this.baseActivityMembersInjector9 =
        BaseActivity_MembersInjector.create(
            MembersInjectors.noOp(), mapPresenterProvider);

    this.mapActivityMembersInjector =
        MembersInjectors.<MapActivity>delegatingTo(baseActivityMembersInjector9);
    this.businessConPresenterProvider =
        BusinessConPresenter_Factory.create(
            MembersInjectors.<BusinessConPresenter>noOp(), getDataManagerProvider);

    this.baseActivityMembersInjector10 =
        BaseActivity_MembersInjector.create(
            MembersInjectors.noOp(), businessConPresenterProvider);

    this.businessLinkActivityMembersInjector =
        MembersInjectors.<BusinessLinkActivity>delegatingTo(baseActivityMembersInjector10);
    this.toPoPresenterProvider =
        ToPoPresenter_Factory.create(MembersInjectors.<ToPoPresenter>noOp(), getDataManagerProvider);

    this.baseActivityMembersInjector11 =
        BaseActivity_MembersInjector.create(
            MembersInjectors.noOp(), toPoPresenterProvider);

    this.topologyActivityMembersInjector =
        MembersInjectors.<TopologyActivity>delegatingTo(baseActivityMembersInjector11);
    this.deviceChangePresenterProvider =
        DeviceChangePresenter_Factory.create(
            MembersInjectors.<DeviceChangePresenter>noOp(), getDataManagerProvider);

    this.baseActivityMembersInjector12 =
        BaseActivity_MembersInjector.create(
            MembersInjectors.noOp(), deviceChangePresenterProvider);

    this.deviceChangeActivityMembersInjector =
        MembersInjectors.<DeviceChangeActivity>delegatingTo(baseActivityMembersInjector12);
    this.newAddDevicePresenterProvider =
        NewAddDevicePresenter_Factory.create(
            MembersInjectors.<NewAddDevicePresenter>noOp(), getDataManagerProvider);

    this.baseActivityMembersInjector13 =
        BaseActivity_MembersInjector.create(
            MembersInjectors.noOp(), newAddDevicePresenterProvider);

    this.newAddActivityMembersInjector =
        MembersInjectors.<NewAddActivity>delegatingTo(baseActivityMembersInjector13);
    this.linkLinePresenterProvider =
        LinkLinePresenter_Factory.create(
            MembersInjectors.<LinkLinePresenter>noOp(), getDataManagerProvider);

    this.baseActivityMembersInjector14 =
        BaseActivity_MembersInjector.create(
            MembersInjectors.noOp(), linkLinePresenterProvider);

    this.linkLineActivityMembersInjector =
        MembersInjectors.<LinkLineActivity>delegatingTo(baseActivityMembersInjector14);
    this.deviceExceptionListPresenterProvider =
        DeviceExceptionListPresenter_Factory.create(
            MembersInjectors.<DeviceExceptionListPresenter>noOp(), getDataManagerProvider);

    this.baseActivityMembersInjector15 =
        BaseActivity_MembersInjector.create(
            MembersInjectors.noOp(), deviceExceptionListPresenterProvider);

    // HistoryExceptionListActivity is wired with DeviceExceptionListPresenter. The activity and
    // presenter names differ, but the types line up through baseActivityMembersInjector15.
    this.historyExceptionListActivityMembersInjector =
        MembersInjectors.<HistoryExceptionListActivity>delegatingTo(baseActivityMembersInjector15);
    this.equipInfoConPresenterProvider =
        EquipInfoConPresenter_Factory.create(
            MembersInjectors.<EquipInfoConPresenter>noOp(), getDataManagerProvider);

    this.baseActivityMembersInjector16 =
        BaseActivity_MembersInjector.create(
            MembersInjectors.noOp(), equipInfoConPresenterProvider);

    // PowerRelationActivity is wired with the EquipInfoConPresenter provider through
    // baseActivityMembersInjector16. That is the last assignment of initialize.
    this.powerRelationActivityMembersInjector =
        MembersInjectors.<PowerRelationActivity>delegatingTo(baseActivityMembersInjector16);
  }

  /**
   * Continues wiring with injectors 17 to 34. It relies on getDataManagerProvider and
   * baseActivityMembersInjector5 already being assigned by initialize.
   */
  @SuppressWarnings("unchecked")
  private void initialize1(final Builder builder) {
    // Starts the UserPresenter chain. Its baseActivityMembersInjector17 is reused further down by
    // the UserManagement and AddUser injectors, so it must be assigned before them.
    this.userPresenterProvider =
        UserPresenter_Factory.create(
            MembersInjectors.<UserPresenter>noOp(), getDataManagerProvider);

    this.baseActivityMembersInjector17 =
        BaseActivity_MembersInjector.create(
            MembersInjectors.noOp(), userPresenterProvider);

    this.userActivityMembersInjector =
        MembersInjectors.<UserActivity>delegatingTo(baseActivityMembersInjector17);
    this.workLogPresenterProvider =
        WorkLogPresenter_Factory.create(
            MembersInjectors.<WorkLogPresenter>noOp(), getDataManagerProvider);

    this.baseActivityMembersInjector18 =
        BaseActivity_MembersInjector.create(
            MembersInjectors.noOp(), workLogPresenterProvider);

    this.workLogActivityMembersInjector =
        MembersInjectors.<WorkLogActivity>delegatingTo(baseActivityMembersInjector18);
    this.selectWorkLogReceivePresenterProvider =
        SelectWorkLogReceivePresenter_Factory.create(
            MembersInjectors.<SelectWorkLogReceivePresenter>noOp(), getDataManagerProvider);

    this.baseActivityMembersInjector19 =
        BaseActivity_MembersInjector.create(
            MembersInjectors.noOp(), selectWorkLogReceivePresenterProvider);

    this.selectWorkLogReceiveActivityMembersInjector =
        MembersInjectors.<SelectWorkLogReceiveActivity>delegatingTo(baseActivityMembersInjector19);
    this.loginPresenterProvider =
        LoginPresenter_Factory.create(
            MembersInjectors.<LoginPresenter>noOp(), getDataManagerProvider);

    this.baseActivityMembersInjector20 =
        BaseActivity_MembersInjector.create(
            MembersInjectors.noOp(), loginPresenterProvider);

    this.loginActivityMembersInjector =
        MembersInjectors.<LoginActivity>delegatingTo(baseActivityMembersInjector20);
    this.forgetInfoPresenterProvider =
        ForgetInfoPresenter_Factory.create(
            MembersInjectors.<ForgetInfoPresenter>noOp(), getDataManagerProvider);

    this.baseActivityMembersInjector21 =
        BaseActivity_MembersInjector.create(
            MembersInjectors.noOp(), forgetInfoPresenterProvider);

    this.forgetInfoActivityMembersInjector =
        MembersInjectors.<ForgetInfoActivity>delegatingTo(baseActivityMembersInjector21);
    this.createProjectPresenterProvider =
        CreateProjectPresenter_Factory.create(
            MembersInjectors.<CreateProjectPresenter>noOp(), getDataManagerProvider);

    this.baseActivityMembersInjector22 =
        BaseActivity_MembersInjector.create(
            MembersInjectors.noOp(), createProjectPresenterProvider);

    // Own chain for CreateProjectActivity. The next injector and later ones reuse
    // baseActivityMembersInjector22 rather than building new presenter providers.
    this.createProjectActivityMembersInjector =
        MembersInjectors.<CreateProjectActivity>delegatingTo(baseActivityMembersInjector22);
    // Reuses baseActivityMembersInjector22 assigned just above. Moving this line before that
    // assignment would pass null to delegatingTo.
    this.createProjectSuccActivityMembersInjector =
        MembersInjectors.<CreateProjectSuccActivity>delegatingTo(baseActivityMembersInjector22);
    // Points back to baseActivityMembersInjector21 from the ForgetInfo group, so
    // VerifyCodeActivity gets a ForgetInfoPresenter.
    this.verifyCodeActivityMembersInjector =
        MembersInjectors.<VerifyCodeActivity>delegatingTo(baseActivityMembersInjector21);
    // Also delegates to baseActivityMembersInjector21, matching VerifyCodeActivity.
    this.retrieveActivityMembersInjector =
        MembersInjectors.<RetrieveActivity>delegatingTo(baseActivityMembersInjector21);
    this.resetPwdPresenterProvider =
        ResetPwdPresenter_Factory.create(
            MembersInjectors.<ResetPwdPresenter>noOp(), getDataManagerProvider);

    this.baseActivityMembersInjector23 =
        BaseActivity_MembersInjector.create(
            MembersInjectors.noOp(), resetPwdPresenterProvider);

    this.resetPwdActivityMembersInjector =
        MembersInjectors.<ResetPwdActivity>delegatingTo(baseActivityMembersInjector23);
    // Delegates to baseActivityMembersInjector22, the CreateProjectPresenter chain. This needs
    // SelectUnitActivity to be a BaseActivity<CreateProjectPresenter>.
    this.selectUnitActivityMembersInjector =
        MembersInjectors.<SelectUnitActivity>delegatingTo(baseActivityMembersInjector22);
    // Delegates to baseActivityMembersInjector17, assigned at the top of this method.
    this.userManagementActivityMembersInjector =
        MembersInjectors.<UserManagementActivity>delegatingTo(baseActivityMembersInjector17);
    // Same delegate as UserManagementActivity, so AddUserActivity also receives a UserPresenter.
    this.addUserActivityMembersInjector =
        MembersInjectors.<AddUserActivity>delegatingTo(baseActivityMembersInjector17);
    this.selectUnitsPresenterProvider =
        SelectUnitsPresenter_Factory.create(
            MembersInjectors.<SelectUnitsPresenter>noOp(), getDataManagerProvider);

    this.baseActivityMembersInjector24 =
        BaseActivity_MembersInjector.create(
            MembersInjectors.noOp(), selectUnitsPresenterProvider);

    this.selectUnitsActivityMembersInjector =
        MembersInjectors.<SelectUnitsActivity>delegatingTo(baseActivityMembersInjector24);
    this.workDetailPresenterProvider =
        WorkDetailPresenter_Factory.create(
            MembersInjectors.<WorkDetailPresenter>noOp(), getDataManagerProvider);

    this.baseActivityMembersInjector25 =
        BaseActivity_MembersInjector.create(
            MembersInjectors.noOp(), workDetailPresenterProvider);

    this.workLogDetailActivityMembersInjector =
        MembersInjectors.<WorkLogDetailActivity>delegatingTo(baseActivityMembersInjector25);
    this.searchReceivePresenterProvider =
        SearchReceivePresenter_Factory.create(
            MembersInjectors.<SearchReceivePresenter>noOp(), getDataManagerProvider);

    this.baseActivityMembersInjector26 =
        BaseActivity_MembersInjector.create(
            MembersInjectors.noOp(), searchReceivePresenterProvider);

    this.searchWorkReceiveActivityMembersInjector =
        MembersInjectors.<SearchWorkReceiveActivity>delegatingTo(baseActivityMembersInjector26);
    // Fourth user of baseActivityMembersInjector22, after CreateProject, CreateProjectSucc and
    // SelectUnit.
    this.createProjectAddActivity1MembersInjector =
        MembersInjectors.<CreateProjectAddActivity1>delegatingTo(baseActivityMembersInjector22);
    this.policySetPresenterProvider =
        PolicySetPresenter_Factory.create(
            MembersInjectors.<PolicySetPresenter>noOp(), getDataManagerProvider);

    this.baseActivityMembersInjector27 =
        BaseActivity_MembersInjector.create(
            MembersInjectors.noOp(), policySetPresenterProvider);

    this.policySetActivityMembersInjector =
        MembersInjectors.<PolicySetActivity>delegatingTo(baseActivityMembersInjector27);
    this.devicePreConPresenterProvider =
        DevicePreConPresenter_Factory.create(
            MembersInjectors.<DevicePreConPresenter>noOp(), getDataManagerProvider);

    this.baseActivityMembersInjector28 =
        BaseActivity_MembersInjector.create(
            MembersInjectors.noOp(), devicePreConPresenterProvider);

    this.deviceAreaActivityMembersInjector =
        MembersInjectors.<DeviceAreaActivity>delegatingTo(baseActivityMembersInjector28);
    this.deviceOtherConPresenterProvider =
        DeviceOtherConPresenter_Factory.create(
            MembersInjectors.<DeviceOtherConPresenter>noOp(), getDataManagerProvider);

    this.baseActivityMembersInjector29 =
        BaseActivity_MembersInjector.create(
            MembersInjectors.noOp(), deviceOtherConPresenterProvider);

    this.deviceOtherInfoActivityMembersInjector =
        MembersInjectors.<DeviceOtherInfoActivity>delegatingTo(baseActivityMembersInjector29);
    this.studyPresenterProvider =
        StudyPresenter_Factory.create(
            MembersInjectors.<StudyPresenter>noOp(), getDataManagerProvider);

    this.baseActivityMembersInjector30 =
        BaseActivity_MembersInjector.create(
            MembersInjectors.noOp(), studyPresenterProvider);

    this.studyActivityMembersInjector =
        MembersInjectors.<StudyActivity>delegatingTo(baseActivityMembersInjector30);
    // Delegates to baseActivityMembersInjector30, assigned two statements earlier, so
    // WechatGroupCodeActivity shares StudyPresenter wiring.
    this.wechatGroupCodeActivityMembersInjector =
        MembersInjectors.<WechatGroupCodeActivity>delegatingTo(baseActivityMembersInjector30);
    // Reaches back to baseActivityMembersInjector5 from initialize, the SettingPresenter chain.
    // This works only because initialize has already run.
    this.inputCodeActivityMembersInjector =
        MembersInjectors.<InputCodeActivity>delegatingTo(baseActivityMembersInjector5);
    this.homeTodoSearchPresenterProvider =
        HomeTodoSearchPresenter_Factory.create(
            MembersInjectors.<HomeTodoSearchPresenter>noOp(), getDataManagerProvider);

    this.baseActivityMembersInjector31 =
        BaseActivity_MembersInjector.create(
            MembersInjectors.noOp(), homeTodoSearchPresenterProvider);

    this.homeTodoSearchResultActivityMembersInjector =
        MembersInjectors.<HomeTodoSearchResultActivity>delegatingTo(baseActivityMembersInjector31);
    this.equipmentSurveyPresenterProvider =
        EquipmentSurveyPresenter_Factory.create(
            MembersInjectors.<EquipmentSurveyPresenter>noOp(), getDataManagerProvider);

    this.baseActivityMembersInjector32 =
        BaseActivity_MembersInjector.create(
            MembersInjectors.noOp(), equipmentSurveyPresenterProvider);

    this.equipmentSurveyActivityMembersInjector =
        MembersInjectors.<EquipmentSurveyActivity>delegatingTo(baseActivityMembersInjector32);
    this.projectBranchPresenterProvider =
        ProjectBranchPresenter_Factory.create(
            MembersInjectors.<ProjectBranchPresenter>noOp(), getDataManagerProvider);

    this.baseActivityMembersInjector33 =
        BaseActivity_MembersInjector.create(
            MembersInjectors.noOp(), projectBranchPresenterProvider);

    this.projectBranchActivityMembersInjector =
        MembersInjectors.<ProjectBranchActivity>delegatingTo(baseActivityMembersInjector33);
    // Shares baseActivityMembersInjector33 with ProjectBranchActivity, so both screens draw from
    // projectBranchPresenterProvider.
    this.projectBranchSearchActivityMembersInjector =
        MembersInjectors.<ProjectBranchSearchActivity>delegatingTo(baseActivityMembersInjector33);
    this.equipTreeSearchPresenterProvider =
        EquipTreeSearchPresenter_Factory.create(
            MembersInjectors.<EquipTreeSearchPresenter>noOp(), getDataManagerProvider);

    this.baseActivityMembersInjector34 =
        BaseActivity_MembersInjector.create(
            MembersInjectors.noOp(), equipTreeSearchPresenterProvider);

    this.equipTreeSearchActivityMembersInjector =
        MembersInjectors.<EquipTreeSearchActivity>delegatingTo(baseActivityMembersInjector34);
  }

  /**
   * Final wiring pass, for injectors 35 to 49. Like initialize1, it depends on fields set in
   * initialize.
   */
  @SuppressWarnings("unchecked")
  private void initialize2(final Builder builder) {
    // RepairPresenter chain. From here on each presenter has a single activity, apart from the two
    // injectors that reuse the SettingPresenter chain.
    this.repairPresenterProvider =
        RepairPresenter_Factory.create(
            MembersInjectors.<RepairPresenter>noOp(), getDataManagerProvider);

    this.baseActivityMembersInjector35 =
        BaseActivity_MembersInjector.create(
            MembersInjectors.noOp(), repairPresenterProvider);

    this.repairActivityMembersInjector =
        MembersInjectors.<RepairActivity>delegatingTo(baseActivityMembersInjector35);
    this.selectAbnormalDevicePresenterProvider =
        SelectAbnormalDevicePresenter_Factory.create(
            MembersInjectors.<SelectAbnormalDevicePresenter>noOp(), getDataManagerProvider);

    this.baseActivityMembersInjector36 =
        BaseActivity_MembersInjector.create(
            MembersInjectors.noOp(), selectAbnormalDevicePresenterProvider);

    this.selectAbnormalDeviceActivityMembersInjector =
        MembersInjectors.<SelectAbnormalDeviceActivity>delegatingTo(baseActivityMembersInjector36);
    this.pingPresenterProvider =
        PingPresenter_Factory.create(MembersInjectors.<PingPresenter>noOp(), getDataManagerProvider);

    this.baseActivityMembersInjector37 =
        BaseActivity_MembersInjector.create(
            MembersInjectors.noOp(), pingPresenterProvider);

    this.pingActivityMembersInjector =
        MembersInjectors.<PingActivity>delegatingTo(baseActivityMembersInjector37);
    this.snapPhotoPresenterProvider =
        SnapPhotoPresenter_Factory.create(
            MembersInjectors.<SnapPhotoPresenter>noOp(), getDataManagerProvider);

    this.baseActivityMembersInjector38 =
        BaseActivity_MembersInjector.create(
            MembersInjectors.noOp(), snapPhotoPresenterProvider);

    this.snapPhotoActivityMembersInjector =
        MembersInjectors.<SnapPhotoActivity>delegatingTo(baseActivityMembersInjector38);
    this.deviceDetailPresenterProvider =
        DeviceDetailPresenter_Factory.create(
            MembersInjectors.<DeviceDetailPresenter>noOp(), getDataManagerProvider);

    this.baseActivityMembersInjector39 =
        BaseActivity_MembersInjector.create(
            MembersInjectors.noOp(), deviceDetailPresenterProvider);

    this.deviceDetailActivityMembersInjector =
        MembersInjectors.<DeviceDetailActivity>delegatingTo(baseActivityMembersInjector39);
    this.deviceEditPresenterProvider =
        DeviceEditPresenter_Factory.create(
            MembersInjectors.<DeviceEditPresenter>noOp(), getDataManagerProvider);

    this.baseActivityMembersInjector40 =
        BaseActivity_MembersInjector.create(
            MembersInjectors.noOp(), deviceEditPresenterProvider);

    this.deviceEditActivityMembersInjector =
        MembersInjectors.<DeviceEditActivity>delegatingTo(baseActivityMembersInjector40);
    // Delegates to baseActivityMembersInjector5 from initialize, so DeviceAbnormalActivity gets a
    // SettingPresenter rather than either device presenter wired nearby.
    this.deviceAbnormalActivityMembersInjector =
        MembersInjectors.<DeviceAbnormalActivity>delegatingTo(baseActivityMembersInjector5);
    this.workPresenter1Provider =
        WorkPresenter1_Factory.create(
            MembersInjectors.<WorkPresenter1>noOp(), getDataManagerProvider);

    this.baseActivityMembersInjector41 =
        BaseActivity_MembersInjector.create(
            MembersInjectors.noOp(), workPresenter1Provider);

    this.abnormalWorkOrderActivityMembersInjector =
        MembersInjectors.<AbnormalWorkOrderActivity>delegatingTo(baseActivityMembersInjector41);
    this.equipExternalDevicePresenterProvider =
        EquipExternalDevicePresenter_Factory.create(
            MembersInjectors.<EquipExternalDevicePresenter>noOp(), getDataManagerProvider);

    this.baseActivityMembersInjector42 =
        BaseActivity_MembersInjector.create(
            MembersInjectors.noOp(), equipExternalDevicePresenterProvider);

    this.equipExternalDeviceActivityMembersInjector =
        MembersInjectors.<EquipExternalDeviceActivity>delegatingTo(baseActivityMembersInjector42);
    this.equipmentOtherConPresenterProvider =
        EquipmentOtherConPresenter_Factory.create(
            MembersInjectors.<EquipmentOtherConPresenter>noOp(), getDataManagerProvider);

    this.baseActivityMembersInjector43 =
        BaseActivity_MembersInjector.create(
            MembersInjectors.noOp(), equipmentOtherConPresenterProvider);

    this.equipmentOtherInfoActivityMembersInjector =
        MembersInjectors.<EquipmentOtherInfoActivity>delegatingTo(baseActivityMembersInjector43);
    // Another reuse of baseActivityMembersInjector5. It brings the SettingPresenter delegates to
    // five: Setting, About, InputCode, DeviceAbnormal and DeviceMapToSelect.
    this.deviceMapToSelectActivityMembersInjector =
        MembersInjectors.<DeviceMapToSelectActivity>delegatingTo(baseActivityMembersInjector5);
    this.messageNotifyPresenterProvider =
        MessageNotifyPresenter_Factory.create(
            MembersInjectors.<MessageNotifyPresenter>noOp(), getDataManagerProvider);

    this.baseActivityMembersInjector44 =
        BaseActivity_MembersInjector.create(
            MembersInjectors.noOp(), messageNotifyPresenterProvider);

    this.messageNotifyActivityMembersInjector =
        MembersInjectors.<MessageNotifyActivity>delegatingTo(baseActivityMembersInjector44);
    this.externalDeviceWanPresenterProvider =
        ExternalDeviceWanPresenter_Factory.create(
            MembersInjectors.<ExternalDeviceWanPresenter>noOp(), getDataManagerProvider);

    this.baseActivityMembersInjector45 =
        BaseActivity_MembersInjector.create(
            MembersInjectors.noOp(), externalDeviceWanPresenterProvider);

    this.externalDeviceWanActivityMembersInjector =
        MembersInjectors.<ExternalDeviceWanActivity>delegatingTo(baseActivityMembersInjector45);
    this.deviceLinkSettingPresenterProvider =
        DeviceLinkSettingPresenter_Factory.create(
            MembersInjectors.<DeviceLinkSettingPresenter>noOp(), getDataManagerProvider);

    this.baseActivityMembersInjector46 =
        BaseActivity_MembersInjector.create(
            MembersInjectors.noOp(), deviceLinkSettingPresenterProvider);

    this.deviceLinkSettingActivityMembersInjector =
        MembersInjectors.<DeviceLinkSettingActivity>delegatingTo(baseActivityMembersInjector46);
    this.deviceNetworkSettingPresenterProvider =
        DeviceNetworkSettingPresenter_Factory.create(
            MembersInjectors.<DeviceNetworkSettingPresenter>noOp(), getDataManagerProvider);

    this.baseActivityMembersInjector47 =
        BaseActivity_MembersInjector.create(
            MembersInjectors.noOp(), deviceNetworkSettingPresenterProvider);

    this.deviceNetworkSettingActivityMembersInjector =
        MembersInjectors.<DeviceNetworkSettingActivity>delegatingTo(baseActivityMembersInjector47);
    this.deviceVlanSettingPresenterProvider =
        DeviceVlanSettingPresenter_Factory.create(
            MembersInjectors.<DeviceVlanSettingPresenter>noOp(), getDataManagerProvider);

    this.baseActivityMembersInjector48 =
        BaseActivity_MembersInjector.create(
            MembersInjectors.noOp(), deviceVlanSettingPresenterProvider);

    this.deviceVlanSettingActivityMembersInjector =
        MembersInjectors.<DeviceVlanSettingActivity>delegatingTo(baseActivityMembersInjector48);
    this.abnormalSettingPresenterProvider =
        AbnormalSettingPresenter_Factory.create(
            MembersInjectors.<AbnormalSettingPresenter>noOp(), getDataManagerProvider);

    this.baseActivityMembersInjector49 =
        BaseActivity_MembersInjector.create(
            MembersInjectors.noOp(), abnormalSettingPresenterProvider);

    // Last assignment during construction. After this, every injector field used by an inject
    // method is non-null.
    this.abnormalSettingActivityMembersInjector =
        MembersInjectors.<AbnormalSettingActivity>delegatingTo(baseActivityMembersInjector49);
  }

  /**
   * Returns the scoped Activity. The first call through provideActivityProvider creates it, and
   * later calls return the cached instance.
   */
  @Override
  public Activity getActivity() {
    return provideActivityProvider.get();
  }

  /**
   * Each inject method forwards its argument to the injector stored for that exact type. The work
   * happens in the BaseActivity injector the chain ends at, which supplies the presenter from its
   * provider.
   */
  @Override
  public void inject(SplashActivity splashActivity) {
    splashActivityMembersInjector.injectMembers(splashActivity);
  }

  @Override
  public void inject(MainActivity mainActivity) {
    mainActivityMembersInjector.injectMembers(mainActivity);
  }

  @Override
  public void inject(NewSearchActivity newSearchActivity) {
    newSearchActivityMembersInjector.injectMembers(newSearchActivity);
  }

  @Override
  public void inject(VideoPlayActivity videoPlayActivity) {
    videoPlayActivityMembersInjector.injectMembers(videoPlayActivity);
  }

  @Override
  public void inject(PersonalCenterAndSettingActivity personalCenterAndSettingActivity) {
    personalCenterAndSettingActivityMembersInjector.injectMembers(personalCenterAndSettingActivity);
  }

  /**
   * Injects through baseActivityMembersInjector5 by way of the delegating injector. Calling it
   * more than once on the same activity runs the injection again each time.
   */
  @Override
  public void inject(SettingActivity settingActivity) {
    settingActivityMembersInjector.injectMembers(settingActivity);
  }

  /**
   * Uses the Setting chain. See the trace on aboutActivityMembersInjector in initialize.
   */
  @Override
  public void inject(AboutActivity aboutActivity) {
    aboutActivityMembersInjector.injectMembers(aboutActivity);
  }

  @Override
  public void inject(UpdatePasswordActivity updatePasswordActivity) {
    updatePasswordActivityMembersInjector.injectMembers(updatePasswordActivity);
  }

  @Override
  public void inject(NetworkSettingActivity networkSettingActivity) {
    networkSettingActivityMembersInjector.injectMembers(networkSettingActivity);
  }

  @Override
  public void inject(ScanResultActivity scanResultActivity) {
    scanResultActivityMembersInjector.injectMembers(scanResultActivity);
  }

  @Override
  public void inject(MapActivity mapActivity) {
    mapActivityMembersInjector.injectMembers(mapActivity);
  }

  @Override
  public void inject(BusinessLinkActivity businessLinkActivity) {
    businessLinkActivityMembersInjector.injectMembers(businessLinkActivity);
  }

  @Override
  public void inject(TopologyActivity topologyActivity) {
    topologyActivityMembersInjector.injectMembers(topologyActivity);
  }

  @Override
  public void inject(DeviceChangeActivity deviceChangeActivity) {
    deviceChangeActivityMembersInjector.injectMembers(deviceChangeActivity);
  }

  @Override
  public void inject(NewAddActivity newAddActivity) {
    newAddActivityMembersInjector.injectMembers(newAddActivity);
  }

  @Override
  public void inject(LinkLineActivity linkLineActivity) {
    linkLineActivityMembersInjector.injectMembers(linkLineActivity);
  }

  @Override
  public void inject(HistoryExceptionListActivity historyExceptionListActivity) {
    historyExceptionListActivityMembersInjector.injectMembers(historyExceptionListActivity);
  }

  @Override
  public void inject(PowerRelationActivity powerRelationActivity) {
    powerRelationActivityMembersInjector.injectMembers(powerRelationActivity);
  }

  @Override
  public void inject(UserActivity userActivity) {
    userActivityMembersInjector.injectMembers(userActivity);
  }

  @Override
  public void inject(WorkLogActivity workLogActivity) {
    workLogActivityMembersInjector.injectMembers(workLogActivity);
  }

  @Override
  public void inject(SelectWorkLogReceiveActivity selectWorkLogReceiveActivity) {
    selectWorkLogReceiveActivityMembersInjector.injectMembers(selectWorkLogReceiveActivity);
  }

  @Override
  public void inject(LoginActivity loginActivity) {
    loginActivityMembersInjector.injectMembers(loginActivity);
  }

  @Override
  public void inject(ForgetInfoActivity forgetInfoActivity) {
    forgetInfoActivityMembersInjector.injectMembers(forgetInfoActivity);
  }

  @Override
  public void inject(CreateProjectActivity createProjectActivity) {
    createProjectActivityMembersInjector.injectMembers(createProjectActivity);
  }

  @Override
  public void inject(CreateProjectSuccActivity createProjectSuccActivity) {
    createProjectSuccActivityMembersInjector.injectMembers(createProjectSuccActivity);
  }

  /**
   * Resolves to the ForgetInfoPresenter chain through baseActivityMembersInjector21.
   */
  @Override
  public void inject(VerifyCodeActivity verifyCodeActivity) {
    verifyCodeActivityMembersInjector.injectMembers(verifyCodeActivity);
  }

  @Override
  public void inject(RetrieveActivity retrieveActivity) {
    retrieveActivityMembersInjector.injectMembers(retrieveActivity);
  }

  @Override
  public void inject(ResetPwdActivity resetPwdActivity) {
    resetPwdActivityMembersInjector.injectMembers(resetPwdActivity);
  }

  /**
   * Resolves to the CreateProjectPresenter chain, not to SelectUnitsPresenter.
   */
  @Override
  public void inject(SelectUnitActivity selectUnitActivity) {
    selectUnitActivityMembersInjector.injectMembers(selectUnitActivity);
  }

  /**
   * Resolves to the UserPresenter chain, the same as UserActivity and AddUserActivity.
   */
  @Override
  public void inject(UserManagementActivity userManagementActivity) {
    userManagementActivityMembersInjector.injectMembers(userManagementActivity);
  }

  @Override
  public void inject(AddUserActivity addUserActivity) {
    addUserActivityMembersInjector.injectMembers(addUserActivity);
  }

  @Override
  public void inject(SelectUnitsActivity selectUnitsActivity) {
    selectUnitsActivityMembersInjector.injectMembers(selectUnitsActivity);
  }

  @Override
  public void inject(WorkLogDetailActivity workLogDetailActivity) {
    workLogDetailActivityMembersInjector.injectMembers(workLogDetailActivity);
  }

  @Override
  public void inject(SearchWorkReceiveActivity searchWorkReceiveActivity) {
    searchWorkReceiveActivityMembersInjector.injectMembers(searchWorkReceiveActivity);
  }

  @Override
  public void inject(CreateProjectAddActivity1 createProjectAddActivity1) {
    createProjectAddActivity1MembersInjector.injectMembers(createProjectAddActivity1);
  }

  @Override
  public void inject(PolicySetActivity policySetActivity) {
    policySetActivityMembersInjector.injectMembers(policySetActivity);
  }

  @Override
  public void inject(DeviceAreaActivity deviceAreaActivity) {
    deviceAreaActivityMembersInjector.injectMembers(deviceAreaActivity);
  }

  @Override
  public void inject(DeviceOtherInfoActivity deviceOtherInfoActivity) {
    deviceOtherInfoActivityMembersInjector.injectMembers(deviceOtherInfoActivity);
  }

  @Override
  public void inject(StudyActivity studyActivity) {
    studyActivityMembersInjector.injectMembers(studyActivity);
  }

  /**
   * Resolves to the StudyPresenter chain through baseActivityMembersInjector30.
   */
  @Override
  public void inject(WechatGroupCodeActivity wechatGroupCodeActivity) {
    wechatGroupCodeActivityMembersInjector.injectMembers(wechatGroupCodeActivity);
  }

  /**
   * Resolves to the SettingPresenter chain through baseActivityMembersInjector5.
   */
  @Override
  public void inject(InputCodeActivity inputCodeActivity) {
    inputCodeActivityMembersInjector.injectMembers(inputCodeActivity);
  }

  @Override
  public void inject(HomeTodoSearchResultActivity homeTodoSearchResultActivity) {
    homeTodoSearchResultActivityMembersInjector.injectMembers(homeTodoSearchResultActivity);
  }

  @Override
  public void inject(EquipmentSurveyActivity equipmentSurveyActivity) {
    equipmentSurveyActivityMembersInjector.injectMembers(equipmentSurveyActivity);
  }

  @Override
  public void inject(ProjectBranchActivity projectBranchActivity) {
    projectBranchActivityMembersInjector.injectMembers(projectBranchActivity);
  }

  @Override
  public void inject(ProjectBranchSearchActivity projectBranchSearchActivity) {
    projectBranchSearchActivityMembersInjector.injectMembers(projectBranchSearchActivity);
  }

  @Override
  public void inject(EquipTreeSearchActivity equipTreeSearchActivity) {
    equipTreeSearchActivityMembersInjector.injectMembers(equipTreeSearchActivity);
  }

  @Override
  public void inject(RepairActivity repairActivity) {
    repairActivityMembersInjector.injectMembers(repairActivity);
  }

  @Override
  public void inject(SelectAbnormalDeviceActivity selectAbnormalDeviceActivity) {
    selectAbnormalDeviceActivityMembersInjector.injectMembers(selectAbnormalDeviceActivity);
  }

  @Override
  public void inject(PingActivity pingActivity) {
    pingActivityMembersInjector.injectMembers(pingActivity);
  }

  @Override
  public void inject(SnapPhotoActivity snapPhotoActivity) {
    snapPhotoActivityMembersInjector.injectMembers(snapPhotoActivity);
  }

  @Override
  public void inject(DeviceDetailActivity deviceDetailActivity) {
    deviceDetailActivityMembersInjector.injectMembers(deviceDetailActivity);
  }

  @Override
  public void inject(DeviceEditActivity deviceEditActivity) {
    deviceEditActivityMembersInjector.injectMembers(deviceEditActivity);
  }

  /**
   * Resolves to the SettingPresenter chain through baseActivityMembersInjector5.
   */
  @Override
  public void inject(DeviceAbnormalActivity deviceAbnormalActivity) {
    deviceAbnormalActivityMembersInjector.injectMembers(deviceAbnormalActivity);
  }

  @Override
  public void inject(AbnormalWorkOrderActivity abnormalWorkOrderActivity) {
    abnormalWorkOrderActivityMembersInjector.injectMembers(abnormalWorkOrderActivity);
  }

  @Override
  public void inject(EquipExternalDeviceActivity equipExternalDeviceActivity) {
    equipExternalDeviceActivityMembersInjector.injectMembers(equipExternalDeviceActivity);
  }

  @Override
  public void inject(EquipmentOtherInfoActivity equipmentOtherInfoActivity) {
    equipmentOtherInfoActivityMembersInjector.injectMembers(equipmentOtherInfoActivity);
  }

  /**
   * Resolves to the SettingPresenter chain through baseActivityMembersInjector5.
   */
  @Override
  public void inject(DeviceMapToSelectActivity deviceMapToSelectActivity) {
    deviceMapToSelectActivityMembersInjector.injectMembers(deviceMapToSelectActivity);
  }

  @Override
  public void inject(MessageNotifyActivity messageNotifyActivity) {
    messageNotifyActivityMembersInjector.injectMembers(messageNotifyActivity);
  }

  @Override
  public void inject(ExternalDeviceWanActivity externalDeviceWanActivity) {
    externalDeviceWanActivityMembersInjector.injectMembers(externalDeviceWanActivity);
  }

  @Override
  public void inject(DeviceLinkSettingActivity deviceLinkSettingActivity) {
    deviceLinkSettingActivityMembersInjector.injectMembers(deviceLinkSettingActivity);
  }

  @Override
  public void inject(DeviceNetworkSettingActivity deviceNetworkSettingActivity) {
    deviceNetworkSettingActivityMembersInjector.injectMembers(deviceNetworkSettingActivity);
  }

  @Override
  public void inject(DeviceVlanSettingActivity deviceVlanSettingActivity) {
    deviceVlanSettingActivityMembersInjector.injectMembers(deviceVlanSettingActivity);
  }

  /**
   * The only inject method with no stored injector. It builds a no-op injector on each call, so
   * InstructionsDialog receives no members from this component.
   */
  @Override
  public void inject(InstructionsDialog instructionsDialog) {
    // noOp injects nothing. The call leaves the dialog unchanged and does not touch any provider,
    // including the DataManager and Activity providers.
    MembersInjectors.<InstructionsDialog>noOp().injectMembers(instructionsDialog);
  }

  @Override
  public void inject(AbnormalSettingActivity abnormalSettingActivity) {
    abnormalSettingActivityMembersInjector.injectMembers(abnormalSettingActivity);
  }

  /**
   * Collects the two required inputs. Each setter rejects null at once, and build rejects any
   * input never set. A missing value therefore fails before any provider is created.
   */
  public static final class Builder {
    /**
     * Stays null until activityModule is called. build checks this field.
     */
    private ActivityModule activityModule;

    /**
     * Stays null until appComponent is called. It is later read once into the DataManager factory.
     */
    private AppComponent appComponent;

    /**
     * Private, so the only way to get a Builder is the static builder method on the component.
     */
    private Builder() {}

    /**
     * Each successful call creates a new component with its own providers and its own scoped
     * Activity. Two builds from the same Builder share the module and app component but not the
     * cached Activity.
     */
    public ActivityComponent build() {
      // Checked first. With neither input set, the message names activityModule.
      if (activityModule == null) {
        throw new IllegalStateException("activityModule must be set");
      }
      // Reached only once activityModule is present.
      if (appComponent == null) {
        throw new IllegalStateException("appComponent must be set");
      }
      // Passes this builder to the private constructor, which reads both fields during initialize.
      return new DaggerActivityComponent(this);
    }

    /**
     * Returns the same builder for chaining. Calling it again replaces the previous module, and
     * only the value present at build time is used.
     */
    public Builder activityModule(ActivityModule activityModule) {
      // Rejects null with a NullPointerException whose message is the parameter name. A null
      // therefore fails here rather than later at build.
      if (activityModule == null) {
        throw new NullPointerException("activityModule");
      }
      this.activityModule = activityModule;
      return this;
    }

    /**
     * Same contract as activityModule: null is rejected with a NullPointerException, a repeat call
     * replaces the value, and the builder is returned for chaining.
     */
    public Builder appComponent(AppComponent appComponent) {
      if (appComponent == null) {
        throw new NullPointerException("appComponent");
      }
      this.appComponent = appComponent;
      return this;
    }
  }
}
