/*
 * Wires fragment screens to their presenters for a Dagger component that is built from a
 * FragmentModule and an AppComponent. The Builder collects both dependencies, and the private
 * constructor runs initialize exactly once. initialize builds a graph of providers and members
 * injectors that the inject methods afterwards only read. Every presenter provider draws on one
 * shared DataManager provider that defers to the AppComponent, and each presenter provider feeds a
 * BaseFragment injector that the fragment-specific injectors delegate to, some through a
 * RootFragment layer. The activity binding is the only one wrapped in ScopedProvider, so it is
 * cached per component instance.
 */
package com.sylafen.xzyj.di.component;

import android.app.Activity;

import com.sylafen.xzyj.base.BaseFragment;
import com.sylafen.xzyj.base.BaseFragment_MembersInjector;
import com.sylafen.xzyj.base.RootFragment;
import com.sylafen.xzyj.di.module.FragmentModule;
import com.sylafen.xzyj.di.module.FragmentModule_ProvideActivityFactory;
import com.sylafen.xzyj.mvp.model.DataManager;
import com.sylafen.xzyj.mvp.presenter.LensConPresenter;
import com.sylafen.xzyj.mvp.presenter.LensConPresenter_Factory;
import com.sylafen.xzyj.mvp.presenter.PTZConPresenter;
import com.sylafen.xzyj.mvp.presenter.PTZConPresenter_Factory;
import com.sylafen.xzyj.mvp.presenter.PresetPresenter;
import com.sylafen.xzyj.mvp.presenter.PresetPresenter_Factory;
import com.sylafen.xzyj.mvp.presenter.ToPologPresenter;
import com.sylafen.xzyj.mvp.presenter.ToPologPresenter_Factory;
import com.sylafen.xzyj.mvp.presenter.equipment.EquipTreePresenter;
import com.sylafen.xzyj.mvp.presenter.equipment.EquipTreePresenter_Factory;
import com.sylafen.xzyj.mvp.presenter.main.ChartPresenter;
import com.sylafen.xzyj.mvp.presenter.main.ChartPresenter_Factory;
import com.sylafen.xzyj.mvp.presenter.main.HomePresenter;
import com.sylafen.xzyj.mvp.presenter.main.HomePresenter_Factory;
import com.sylafen.xzyj.mvp.presenter.main.ReadWorkLogPresenter;
import com.sylafen.xzyj.mvp.presenter.main.ReadWorkLogPresenter_Factory;
import com.sylafen.xzyj.mvp.presenter.main.RealVideoPlayPresenter;
import com.sylafen.xzyj.mvp.presenter.main.RealVideoPlayPresenter_Factory;
import com.sylafen.xzyj.mvp.presenter.main.TaskProgressPresenter;
import com.sylafen.xzyj.mvp.presenter.main.TaskProgressPresenter_Factory;
import com.sylafen.xzyj.mvp.presenter.main.UserPresenter;
import com.sylafen.xzyj.mvp.presenter.main.UserPresenter_Factory;
import com.sylafen.xzyj.mvp.presenter.main.VideoPresenter;
import com.sylafen.xzyj.mvp.presenter.main.VideoPresenter_Factory;
import com.sylafen.xzyj.mvp.presenter.main.WorkPresenter;
import com.sylafen.xzyj.mvp.presenter.main.WorkPresenter1;
import com.sylafen.xzyj.mvp.presenter.main.WorkPresenter1_Factory;
import com.sylafen.xzyj.mvp.presenter.main.WorkPresenter_Factory;
import com.sylafen.xzyj.mvp.presenter.main.WriteWorkLogPresenter;
import com.sylafen.xzyj.mvp.presenter.main.WriteWorkLogPresenter_Factory;
import com.sylafen.xzyj.mvp.presenter.repair.RepairSearchDevicePresenter;
import com.sylafen.xzyj.mvp.presenter.repair.RepairSearchDevicePresenter_Factory;
import com.sylafen.xzyj.mvp.presenter.repair.SelectAreaTreePresenter;
import com.sylafen.xzyj.mvp.presenter.repair.SelectAreaTreePresenter_Factory;
import com.sylafen.xzyj.ui.equipment.fragment.AbnormalWorkOrderFragment;
import com.sylafen.xzyj.ui.main.fragment.ChartListFragment;
import com.sylafen.xzyj.ui.main.fragment.EquipmentFragment;
import com.sylafen.xzyj.ui.main.fragment.HomeFragment;
import com.sylafen.xzyj.ui.main.fragment.LensConFragment;
import com.sylafen.xzyj.ui.main.fragment.MultFragment;
import com.sylafen.xzyj.ui.main.fragment.PresetPosFragment;
import com.sylafen.xzyj.ui.main.fragment.PtzConFragment;
import com.sylafen.xzyj.ui.main.fragment.ReadWorkLogFragment;
import com.sylafen.xzyj.ui.main.fragment.RealVideoPlayFragment;
import com.sylafen.xzyj.ui.main.fragment.TaskProgressFragment;
import com.sylafen.xzyj.ui.main.fragment.TopologyFrgment;
import com.sylafen.xzyj.ui.main.fragment.UserCountFragment;
import com.sylafen.xzyj.ui.main.fragment.UserListFragment;
import com.sylafen.xzyj.ui.main.fragment.VideoFragment;
import com.sylafen.xzyj.ui.main.fragment.WorkExceptionFragment;
import com.sylafen.xzyj.ui.main.fragment.WorkFragment1;
import com.sylafen.xzyj.ui.main.fragment.WorkLogFragment;
import com.sylafen.xzyj.ui.main.fragment.WriteWorkLogFragment;
import com.sylafen.xzyj.ui.repair.fragment.RepairAreaTreeFragment;
import com.sylafen.xzyj.ui.repair.fragment.RepairSearchDeviceFragment;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

/**
 * Instances come only from Builder.build, because the constructor is private. Every field below is
 * assigned once in initialize and never reassigned, so a built component is a fixed graph.
 */
public final class DaggerFragmentComponent implements FragmentComponent {
  /**
   * Base injector for the preset presenter. PresetPosFragment reaches it through
   * rootFragmentMembersInjector3.
   */
  private MembersInjector<BaseFragment<PresetPresenter>> baseFragmentMembersInjector;

  private MembersInjector<PresetPosFragment> presetPosFragmentMembersInjector;

  /**
   * Base injector for the video presenter. VideoFragment delegates to it directly, with no
   * RootFragment layer in between.
   */
  private MembersInjector<BaseFragment<VideoPresenter>> baseFragmentMembersInjector1;

  private Provider<VideoPresenter> videoPresenterProvider;

  private MembersInjector<VideoFragment> videoFragmentMembersInjector;

  private MembersInjector<LensConFragment> lensConFragmentMembersInjector;

  /**
   * Shared by two chains: RealVideoPlayFragment reaches it through rootFragmentMembersInjector,
   * while MultFragment delegates to it directly.
   */
  private MembersInjector<BaseFragment<RealVideoPlayPresenter>> baseFragmentMembersInjector2;

  private MembersInjector<RootFragment<RealVideoPlayPresenter>> rootFragmentMembersInjector;

  private MembersInjector<RealVideoPlayFragment> realVideoPlayFragmentMembersInjector;

  private MembersInjector<MultFragment> multFragmentMembersInjector;

  /**
   * Caches the first activity it returns for the life of this component, so getActivity gives the
   * same object on every call.
   */
  private Provider<Activity> provideActivityProvider;

  /**
   * The single DataManager source handed to every presenter factory in initialize; it calls the
   * AppComponent each time get is invoked.
   */
  private Provider<DataManager> getDataManagerProvider;

  private Provider<LensConPresenter> lensConPresenterProvider;

  private MembersInjector<BaseFragment<LensConPresenter>> baseFragmentMembersInjector3;

  private MembersInjector<RootFragment<LensConPresenter>> rootFragmentMembersInjector1;

  private MembersInjector<PtzConFragment> ptzConFragmentMembersInjector;

  private Provider<PTZConPresenter> pTZConPresenterProvider;

  private MembersInjector<BaseFragment<PTZConPresenter>> baseFragmentMembersInjector4;

  private MembersInjector<RootFragment<PTZConPresenter>> rootFragmentMembersInjector2;

  private Provider<RealVideoPlayPresenter> realVideoPlayPresenterProvider;

  private Provider<PresetPresenter> presetPresenterProvider;

  private MembersInjector<RootFragment<PresetPresenter>> rootFragmentMembersInjector3;

  private MembersInjector<ChartListFragment> chartListFragmentMembersInjector;

  private MembersInjector<BaseFragment<ChartPresenter>> baseFragmentMembersInjector6;

  private MembersInjector<WorkFragment1> workFragment1MembersInjector;

  private Provider<ChartPresenter> chartPresenterProvider;

  private MembersInjector<BaseFragment<WorkPresenter1>> baseFragmentMembersInjector7;

  private Provider<WorkPresenter1> workPresenter1Provider;

  private MembersInjector<WorkExceptionFragment> workExceptionFragmentMembersInjector;

  /**
   * Shared by WorkExceptionFragment and AbnormalWorkOrderFragment, so both receive a
   * WorkPresenter-backed injection.
   */
  private MembersInjector<BaseFragment<WorkPresenter>> baseFragmentMembersInjector8;

  private Provider<WorkPresenter> workPresenterProvider;

  private MembersInjector<TopologyFrgment> topologyFrgmentMembersInjector;

  private MembersInjector<BaseFragment<ToPologPresenter>> baseFragmentMembersInjector9;

  private Provider<ToPologPresenter> toPologPresenterProvider;

  private MembersInjector<UserListFragment> userListFragmentMembersInjector;

  private MembersInjector<UserCountFragment> userCountFragmentMembersInjector;

  /**
   * Shared by UserListFragment and UserCountFragment, so both receive a UserPresenter through the
   * same injector.
   */
  private MembersInjector<BaseFragment<UserPresenter>> baseFragmentMembersInjector10;

  private Provider<UserPresenter> userPresenterProvider;

  private MembersInjector<WriteWorkLogFragment> writeWorkLogFragmentMembersInjector;

  private MembersInjector<BaseFragment<WriteWorkLogPresenter>> baseFragmentMembersInjector11;

  private Provider<WriteWorkLogPresenter> writeWorkLogPresenterProvider;

  private MembersInjector<ReadWorkLogFragment> readWorkLogFragmentMembersInjector;

  /**
   * Shared by ReadWorkLogFragment and WorkLogFragment, so both receive a ReadWorkLogPresenter.
   */
  private MembersInjector<BaseFragment<ReadWorkLogPresenter>> baseFragmentMembersInjector12;

  private Provider<ReadWorkLogPresenter> readWorkLogPresenterProvider;

  private MembersInjector<WorkLogFragment> workLogFragmentMembersInjector;

  private MembersInjector<HomeFragment> homeFragmentMembersInjector;

  private MembersInjector<BaseFragment<HomePresenter>> baseFragmentMembersInjector13;

  private Provider<HomePresenter> homePresenterProvider;

  private MembersInjector<TaskProgressFragment> taskProgressFragmentMembersInjector;

  private MembersInjector<BaseFragment<TaskProgressPresenter>> baseFragmentMembersInjector14;

  private Provider<TaskProgressPresenter> taskProgressPresenterProvider;

  private MembersInjector<RepairAreaTreeFragment> repairAreaTreeFragmentMembersInjector;

  private MembersInjector<BaseFragment<SelectAreaTreePresenter>> baseFragmentMembersInjector15;

  private Provider<SelectAreaTreePresenter> selectAreaTreePresenterProvider;

  private MembersInjector<RepairSearchDeviceFragment> repairSearchDeviceFragmentMembersInjector;

  private MembersInjector<BaseFragment<RepairSearchDevicePresenter>>
      baseFragmentMembersInjector16;

  private Provider<RepairSearchDevicePresenter> repairSearchDevicePresenterProvider;

  private MembersInjector<AbnormalWorkOrderFragment> abnormalWorkOrderFragmentMembersInjector;

  private MembersInjector<EquipmentFragment> equipmentFragmentMembersInjector;

  private MembersInjector<BaseFragment<EquipTreePresenter>> baseFragmentMembersInjector17;

  private Provider<EquipTreePresenter> equipTreePresenterProvider;

  /**
   * All wiring is done eagerly here. However, no DataManager or presenter is actually obtained
   * until an inject or getActivity call pulls on a provider.
   */
  private DaggerFragmentComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Entry point; set both the fragment module and the app component on the returned Builder before
   * calling build.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here, because each create or delegatingTo call captures the current field value.
   * A provider must be assigned before any injector built from it; otherwise that injector would
   * hold null and fail on first use.
   */
  private void initialize(final Builder builder) {
    // ScopedProvider memoizes the module factory's result. The module passed in here is the one
    // the Builder held at build time; later changes to the Builder do not reach this component.
    this.provideActivityProvider =
        ScopedProvider.create(FragmentModule_ProvideActivityFactory.create(builder.fragmentModule));
    // Anonymous factory that bridges to the parent AppComponent. It adds no caching of its own, so
    // each get asks the AppComponent again.
    this.getDataManagerProvider =
        new Factory<DataManager>() {
          // Copies the app component out of the builder when the factory is created, which ties
          // this provider to that one instance.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public DataManager get() {
            DataManager provided = appComponent.getDataManager();
            // A null from the parent component is turned into an immediate NullPointerException,
            // so a presenter is never built with a null DataManager.
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };
    // Presenter factory fed by the shared DataManager provider. noOp means no extra member
    // injection runs on the presenter itself. It is not wrapped in ScopedProvider, so no caching
    // is added at this level.
    this.videoPresenterProvider =
        VideoPresenter_Factory.create(
            MembersInjectors.<VideoPresenter>noOp(), getDataManagerProvider);
    // The noOp argument is the supertype injector, so injection stops at BaseFragment's own
    // members. The presenter is drawn from videoPresenterProvider whenever injectMembers runs.
    this.baseFragmentMembersInjector1 =
        BaseFragment_MembersInjector.create(
            MembersInjectors.noOp(), videoPresenterProvider);
    // delegatingTo only retypes the base injector, so injecting a VideoFragment runs exactly the
    // BaseFragment<VideoPresenter> injection.
    this.videoFragmentMembersInjector =
        MembersInjectors.<VideoFragment>delegatingTo(baseFragmentMembersInjector1);
    this.lensConPresenterProvider =
        LensConPresenter_Factory.create(
            MembersInjectors.<LensConPresenter>noOp(), getDataManagerProvider);
    this.baseFragmentMembersInjector3 =
        BaseFragment_MembersInjector.create(
            MembersInjectors.noOp(), lensConPresenterProvider);
    // The RootFragment layer adds no injection of its own; it forwards to the BaseFragment
    // injector. Example trace: inject(LensConFragment) goes to lensConFragmentMembersInjector,
    // then rootFragmentMembersInjector1, then baseFragmentMembersInjector3. That injector asks
    // lensConPresenterProvider, which in turn asks getDataManagerProvider, which calls
    // appComponent.getDataManager().
    this.rootFragmentMembersInjector1 =
        MembersInjectors.<RootFragment<LensConPresenter>>delegatingTo(baseFragmentMembersInjector3);
    this.lensConFragmentMembersInjector =
        MembersInjectors.<LensConFragment>delegatingTo(rootFragmentMembersInjector1);
    this.realVideoPlayPresenterProvider =
        RealVideoPlayPresenter_Factory.create(
            MembersInjectors.<RealVideoPlayPresenter>noOp(), getDataManagerProvider);
    // Built before both injectors below, because the RealVideoPlay chain and MultFragment each
    // capture this instance.
    this.baseFragmentMembersInjector2 =
        BaseFragment_MembersInjector.create(
            MembersInjectors.noOp(), realVideoPlayPresenterProvider);
    this.rootFragmentMembersInjector =
        MembersInjectors.<RootFragment<RealVideoPlayPresenter>>delegatingTo(baseFragmentMembersInjector2);
    this.realVideoPlayFragmentMembersInjector =
        MembersInjectors.<RealVideoPlayFragment>delegatingTo(rootFragmentMembersInjector);
    // MultFragment skips the RootFragment layer but ends in the same base injector as
    // RealVideoPlayFragment, so it receives a RealVideoPlayPresenter.
    this.multFragmentMembersInjector =
        MembersInjectors.<MultFragment>delegatingTo(baseFragmentMembersInjector2);
    this.presetPresenterProvider =
        PresetPresenter_Factory.create(
            MembersInjectors.<PresetPresenter>noOp(), getDataManagerProvider);
    // Assigned before rootFragmentMembersInjector3, which captures it on the next statement.
    this.baseFragmentMembersInjector = BaseFragment_MembersInjector.create(
      MembersInjectors.noOp(), presetPresenterProvider);
    this.rootFragmentMembersInjector3 =
        MembersInjectors.<RootFragment<PresetPresenter>>delegatingTo(baseFragmentMembersInjector);
    // PresetPosFragment follows the same three-step path as LensConFragment: fragment injector,
    // then RootFragment injector, then BaseFragment injector.
    this.presetPosFragmentMembersInjector =
        MembersInjectors.<PresetPosFragment>delegatingTo(rootFragmentMembersInjector3);
    this.pTZConPresenterProvider =
        PTZConPresenter_Factory.create(
            MembersInjectors.<PTZConPresenter>noOp(), getDataManagerProvider);
    this.baseFragmentMembersInjector4 =
        BaseFragment_MembersInjector.create(
            MembersInjectors.noOp(), pTZConPresenterProvider);
    this.rootFragmentMembersInjector2 =
        MembersInjectors.<RootFragment<PTZConPresenter>>delegatingTo(baseFragmentMembersInjector4);
    this.ptzConFragmentMembersInjector =
        MembersInjectors.<PtzConFragment>delegatingTo(rootFragmentMembersInjector2);
    // From here on, each presenter feeds a BaseFragment injector that fragments delegate to
    // directly, without a RootFragment step.
    this.chartPresenterProvider =
        ChartPresenter_Factory.create(
            MembersInjectors.<ChartPresenter>noOp(), getDataManagerProvider);
    this.baseFragmentMembersInjector6 =
        BaseFragment_MembersInjector.create(
            MembersInjectors.noOp(), chartPresenterProvider);
    this.chartListFragmentMembersInjector =
        MembersInjectors.<ChartListFragment>delegatingTo(baseFragmentMembersInjector6);
    this.workPresenter1Provider =
        WorkPresenter1_Factory.create(
            MembersInjectors.<WorkPresenter1>noOp(), getDataManagerProvider);
    this.baseFragmentMembersInjector7 =
        BaseFragment_MembersInjector.create(
            MembersInjectors.noOp(), workPresenter1Provider);
    this.workFragment1MembersInjector =
        MembersInjectors.<WorkFragment1>delegatingTo(baseFragmentMembersInjector7);
    this.workPresenterProvider =
        WorkPresenter_Factory.create(
            MembersInjectors.<WorkPresenter>noOp(), getDataManagerProvider);
    this.baseFragmentMembersInjector8 =
        BaseFragment_MembersInjector.create(
            MembersInjectors.noOp(), workPresenterProvider);
    this.workExceptionFragmentMembersInjector =
        MembersInjectors.<WorkExceptionFragment>delegatingTo(baseFragmentMembersInjector8);
    this.toPologPresenterProvider =
        ToPologPresenter_Factory.create(
            MembersInjectors.<ToPologPresenter>noOp(), getDataManagerProvider);
    this.baseFragmentMembersInjector9 =
        BaseFragment_MembersInjector.create(
            MembersInjectors.noOp(), toPologPresenterProvider);
    this.topologyFrgmentMembersInjector =
        MembersInjectors.<TopologyFrgment>delegatingTo(baseFragmentMembersInjector9);
    // Same pattern: a UserPresenter factory over the shared DataManager provider.
    this.userPresenterProvider =
        UserPresenter_Factory.create(MembersInjectors.<UserPresenter>noOp(), getDataManagerProvider);
    this.baseFragmentMembersInjector10 =
        BaseFragment_MembersInjector.create(
            MembersInjectors.noOp(), userPresenterProvider);
    this.userListFragmentMembersInjector =
        MembersInjectors.<UserListFragment>delegatingTo(baseFragmentMembersInjector10);
    // Second consumer of baseFragmentMembersInjector10; both user fragments share one injector
    // object, but each injection draws its presenter from the provider afresh.
    this.userCountFragmentMembersInjector =
        MembersInjectors.<UserCountFragment>delegatingTo(baseFragmentMembersInjector10);
    this.writeWorkLogPresenterProvider =
        WriteWorkLogPresenter_Factory.create(
            MembersInjectors.<WriteWorkLogPresenter>noOp(), getDataManagerProvider);
    this.baseFragmentMembersInjector11 =
        BaseFragment_MembersInjector.create(
            MembersInjectors.noOp(), writeWorkLogPresenterProvider);
    this.writeWorkLogFragmentMembersInjector =
        MembersInjectors.<WriteWorkLogFragment>delegatingTo(baseFragmentMembersInjector11);
    this.readWorkLogPresenterProvider =
        ReadWorkLogPresenter_Factory.create(
            MembersInjectors.<ReadWorkLogPresenter>noOp(), getDataManagerProvider);
    this.baseFragmentMembersInjector12 =
        BaseFragment_MembersInjector.create(
            MembersInjectors.noOp(), readWorkLogPresenterProvider);
    this.readWorkLogFragmentMembersInjector =
        MembersInjectors.<ReadWorkLogFragment>delegatingTo(baseFragmentMembersInjector12);
    // WorkLogFragment reuses the read-log base injector rather than having a presenter of its own
    // here.
    this.workLogFragmentMembersInjector =
        MembersInjectors.<WorkLogFragment>delegatingTo(baseFragmentMembersInjector12);
    this.homePresenterProvider =
        HomePresenter_Factory.create(MembersInjectors.<HomePresenter>noOp(), getDataManagerProvider);
    this.baseFragmentMembersInjector13 =
        BaseFragment_MembersInjector.create(
            MembersInjectors.noOp(), homePresenterProvider);
    this.homeFragmentMembersInjector =
        MembersInjectors.<HomeFragment>delegatingTo(baseFragmentMembersInjector13);
    this.taskProgressPresenterProvider =
        TaskProgressPresenter_Factory.create(
            MembersInjectors.<TaskProgressPresenter>noOp(), getDataManagerProvider);
    this.baseFragmentMembersInjector14 =
        BaseFragment_MembersInjector.create(
            MembersInjectors.noOp(), taskProgressPresenterProvider);
    this.taskProgressFragmentMembersInjector =
        MembersInjectors.<TaskProgressFragment>delegatingTo(baseFragmentMembersInjector14);
    this.selectAreaTreePresenterProvider =
        SelectAreaTreePresenter_Factory.create(
            MembersInjectors.<SelectAreaTreePresenter>noOp(), getDataManagerProvider);
    this.baseFragmentMembersInjector15 =
        BaseFragment_MembersInjector.create(
            MembersInjectors.noOp(), selectAreaTreePresenterProvider);
    this.repairAreaTreeFragmentMembersInjector =
        MembersInjectors.<RepairAreaTreeFragment>delegatingTo(baseFragmentMembersInjector15);
    this.repairSearchDevicePresenterProvider =
        RepairSearchDevicePresenter_Factory.create(
            MembersInjectors.<RepairSearchDevicePresenter>noOp(), getDataManagerProvider);
    this.baseFragmentMembersInjector16 =
        BaseFragment_MembersInjector.create(
            MembersInjectors.noOp(), repairSearchDevicePresenterProvider);
    this.repairSearchDeviceFragmentMembersInjector =
        MembersInjectors.<RepairSearchDeviceFragment>delegatingTo(baseFragmentMembersInjector16);
    // Assigned after baseFragmentMembersInjector8, which was set earlier in this method; moving
    // this line above that assignment would capture null.
    this.abnormalWorkOrderFragmentMembersInjector =
        MembersInjectors.<AbnormalWorkOrderFragment>delegatingTo(baseFragmentMembersInjector8);
    this.equipTreePresenterProvider =
        EquipTreePresenter_Factory.create(
            MembersInjectors.<EquipTreePresenter>noOp(), getDataManagerProvider);
    this.baseFragmentMembersInjector17 =
        BaseFragment_MembersInjector.create(
            MembersInjectors.noOp(), equipTreePresenterProvider);
    // Last assignment; once it runs, every field used by the inject methods is non-null.
    this.equipmentFragmentMembersInjector =
        MembersInjectors.<EquipmentFragment>delegatingTo(baseFragmentMembersInjector17);
  }

  /**
   * Served from the scoped provider, so the first call creates the activity through the module
   * factory and later calls return that same object.
   */
  @Override
  public Activity getActivity() {
    return provideActivityProvider.get();
  }

  /**
   * Each inject method forwards to the injector built for that fragment type in initialize; the
   * overload is chosen by the compile-time type of the argument.
   */
  @Override
  public void inject(RealVideoPlayFragment realVideoPlayFragment) {
    realVideoPlayFragmentMembersInjector.injectMembers(realVideoPlayFragment);
  }

  /**
   * Injects a RealVideoPlayPresenter into MultFragment through the shared base injector.
   */
  @Override
  public void inject(MultFragment multFragment) {
    multFragmentMembersInjector.injectMembers(multFragment);
  }

  @Override
  public void inject(LensConFragment lensConFragment) {
    lensConFragmentMembersInjector.injectMembers(lensConFragment);
  }

  @Override
  public void inject(PtzConFragment ptzConFragment) {
    ptzConFragmentMembersInjector.injectMembers(ptzConFragment);
  }

  @Override
  public void inject(PresetPosFragment presetPosFragment) {
    presetPosFragmentMembersInjector.injectMembers(presetPosFragment);
  }

  @Override
  public void inject(ChartListFragment chartListFragment) {
    chartListFragmentMembersInjector.injectMembers(chartListFragment);
  }

  @Override
  public void inject(WorkFragment1 workFragment1) {
    workFragment1MembersInjector.injectMembers(workFragment1);
  }

  @Override
  public void inject(WorkExceptionFragment workExceptionFragment) {
    workExceptionFragmentMembersInjector.injectMembers(workExceptionFragment);
  }

  /**
   * The method name and type spelling follow the FragmentComponent interface and must match it for
   * the override to compile.
   */
  @Override
  public void inject(TopologyFrgment topologyFrgment) {
    topologyFrgmentMembersInjector.injectMembers(topologyFrgment);
  }

  @Override
  public void inject(UserListFragment userListFragment) {
    userListFragmentMembersInjector.injectMembers(userListFragment);
  }

  /**
   * Uses the same UserPresenter-backed injector as inject(UserListFragment).
   */
  @Override
  public void inject(UserCountFragment userCountFragment) {
    userCountFragmentMembersInjector.injectMembers(userCountFragment);
  }

  @Override
  public void inject(WriteWorkLogFragment writeWorkLogFragment) {
    writeWorkLogFragmentMembersInjector.injectMembers(writeWorkLogFragment);
  }

  @Override
  public void inject(ReadWorkLogFragment readWorkLogFragment) {
    readWorkLogFragmentMembersInjector.injectMembers(readWorkLogFragment);
  }

  @Override
  public void inject(WorkLogFragment workLogFragment) {
    // Uses the same ReadWorkLogPresenter-backed injector as inject(ReadWorkLogFragment).
    workLogFragmentMembersInjector.injectMembers(workLogFragment);
  }

  @Override
  public void inject(HomeFragment homeFragment) {
    homeFragmentMembersInjector.injectMembers(homeFragment);
  }

  @Override
  public void inject(TaskProgressFragment taskProgressFragment) {
    taskProgressFragmentMembersInjector.injectMembers(taskProgressFragment);
  }

  @Override
  public void inject(RepairAreaTreeFragment repairAreaTreeFragment) {
    repairAreaTreeFragmentMembersInjector.injectMembers(repairAreaTreeFragment);
  }

  @Override
  public void inject(RepairSearchDeviceFragment repairSearchDeviceFragment) {
    repairSearchDeviceFragmentMembersInjector.injectMembers(repairSearchDeviceFragment);
  }

  @Override
  public void inject(AbnormalWorkOrderFragment abnormalWorkOrderFragment) {
    // Uses the same WorkPresenter-backed injector as inject(WorkExceptionFragment).
    abnormalWorkOrderFragmentMembersInjector.injectMembers(abnormalWorkOrderFragment);
  }

  @Override
  public void inject(EquipmentFragment equipmentFragment) {
    equipmentFragmentMembersInjector.injectMembers(equipmentFragment);
  }

  /**
   * Collects the two required dependencies. Each setter rejects null at once, and build rejects
   * any that were never set. A Builder can be built more than once, and each build yields an
   * independent component with its own cached activity.
   */
  public static final class Builder {
    private FragmentModule fragmentModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException if either dependency was never supplied, so a component can
     * never reach initialize with a missing module or parent.
     */
    public FragmentComponent build() {
      if (fragmentModule == null) {
        throw new IllegalStateException("fragmentModule must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException("appComponent must be set");
      }
      return new DaggerFragmentComponent(this);
    }

    /**
     * Throws NullPointerException for a null module rather than deferring the failure to build; a
     * second call replaces the earlier value.
     */
    public Builder fragmentModule(FragmentModule fragmentModule) {
      if (fragmentModule == null) {
        throw new NullPointerException("fragmentModule");
      }
      this.fragmentModule = fragmentModule;
      return this;
    }

    /**
     * Same null rule as fragmentModule; the value is copied into the DataManager factory only when
     * build runs.
     */
    public Builder appComponent(AppComponent appComponent) {
      if (appComponent == null) {
        throw new NullPointerException("appComponent");
      }
      this.appComponent = appComponent;
      return this;
    }
  }

  /**
   * Although it is declared after the Builder, this is the VideoFragment overload; it runs the
   * BaseFragment<VideoPresenter> injection through videoFragmentMembersInjector.
   */
  @Override
  public void inject(VideoFragment messageFragment) {
    videoFragmentMembersInjector.injectMembers(messageFragment);
  }
}
