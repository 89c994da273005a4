/*
 * Dagger component that builds fragment-scoped objects from the application component and
 * FragmentModule, then fills the @Inject members of each listed fragment. A fragment gets an
 * instance of this component and passes itself to the matching inject overload. Dagger picks the
 * overload by the argument's static type, so each fragment class that needs its own members
 * injected needs its own overload here.
 */
package com.sylafen.xzyj.di.component;

import android.app.Activity;

import com.sylafen.xzyj.di.module.FragmentModule;
import com.sylafen.xzyj.di.scope.FragmentScope;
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

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = FragmentModule.class)
public interface FragmentComponent {

    /**
     * Provision method that hands the Activity binding visible to this component to any caller
     * holding the component.
     */
    Activity getActivity();

    void inject(HomeFragment homeFragment);

    void inject(MultFragment homeFragment);

    void inject(LensConFragment homeFragment);

    void inject(PresetPosFragment homeFragment);

    void inject(PtzConFragment homeFragment);

    void inject(VideoFragment homeFragment);

    void inject(RealVideoPlayFragment realVideoPlayFragment);

    void inject(EquipmentFragment equipmentFragment);

    void inject(UserListFragment userListFragment);

    void inject(UserCountFragment userCountFragment);

    void inject(WorkFragment1 workFragment);

    void inject(ChartListFragment chartListFragment);

    void inject(TaskProgressFragment taskProgressFragment);

    void inject(WorkExceptionFragment workExceptionFragment);

    void inject(WorkLogFragment workLogFragment);

    void inject(ReadWorkLogFragment readWorkLogFragment);

    void inject(WriteWorkLogFragment writeWorkLogFragment);

    void inject(TopologyFrgment topologyFrgment);

    void inject(RepairAreaTreeFragment repairAreaTreeFragment);

    void inject(AbnormalWorkOrderFragment abnormalWorkOrderFragment);

    void inject(RepairSearchDeviceFragment repairSearchDeviceFragment);
}
