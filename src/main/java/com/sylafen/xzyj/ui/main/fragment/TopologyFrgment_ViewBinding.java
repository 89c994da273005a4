/*
 * Binds the views of a TopologyFrgment layout to the fragment's fields, connects six of them to
 * its click handlers, and later undoes all of it. The constructor looks up each required view by
 * resource id in source through the Butter Knife Finder and stores it on the target. For each
 * clickable view it also keeps the plain View and attaches a debouncing listener that forwards to
 * a target method. unbind is the counterpart: it nulls every field the constructor set, detaches
 * the six listeners and drops its own target reference. It can therefore run only once, after the
 * constructor.
 */
package com.sylafen.xzyj.ui.main.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.sylafen.xzyj.R;
import com.sylafen.xzyj.widget.CircleTextView;
import com.sylafen.xzyj.widget.DeviceView;

/**
 * Generic in T so the same binding serves TopologyFrgment and any subclass; every write goes
 * through target, so those fields must be reachable from this package.
 */
public class TopologyFrgment_ViewBinding<T extends TopologyFrgment> implements Unbinder {
  /**
   * Held until unbind; a null value here is how unbind detects a second call.
   */
  protected T target;

  /**
   * The six View fields hold the clickable views only so that unbind can remove their listeners,
   * because unbind nulls the target's typed fields before it detaches anything.
   */
  private View mineView;

  private View othersView;

  private View beforeChangeView;

  private View cancelView;

  private View saveView;

  private View commitView;

  /**
   * target is final because the anonymous click listeners capture it. Every lookup is required: if
   * an id is missing or the view has another type, the Finder throws, and any fields assigned
   * before that point stay set.
   */
  public TopologyFrgment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // The quoted text names the field, plus the method for clickable views, so the Finder's error
    // message can say which binding failed.
    target.cardViewPar = finder.findRequiredViewAsType(source, R.id.card_parent_view, "field 'cardViewPar'", CardView.class);
    target.ivIcon = finder.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvWk1 = finder.findRequiredViewAsType(source, R.id.tv_wk_1, "field 'tvWk1'", TextView.class);
    target.llWk1 = finder.findRequiredViewAsType(source, R.id.ll_wk_1, "field 'llWk1'", LinearLayout.class);
    target.llWk2 = finder.findRequiredViewAsType(source, R.id.ll_wk_2, "field 'llWk2'", LinearLayout.class);
    target.cardWk = finder.findRequiredViewAsType(source, R.id.card_wk, "field 'cardWk'", CardView.class);
    target.cardDk = finder.findRequiredViewAsType(source, R.id.card_dk, "field 'cardDk'", CardView.class);
    target.cardVE = finder.findRequiredViewAsType(source, R.id.card_ve, "field 'cardVE'", CardView.class);
    target.rlVE = finder.findRequiredViewAsType(source, R.id.rl_ve, "field 'rlVE'", RelativeLayout.class);
    target.deviceView = finder.findRequiredViewAsType(source, R.id.dv_view, "field 'deviceView'", DeviceView.class);
    target.tvWk2 = finder.findRequiredViewAsType(source, R.id.tv_wk_2, "field 'tvWk2'", TextView.class);
    target.tvWk3 = finder.findRequiredViewAsType(source, R.id.tv_wk_3, "field 'tvWk3'", TextView.class);
    target.tvWk4 = finder.findRequiredViewAsType(source, R.id.tv_wk_4, "field 'tvWk4'", TextView.class);
    target.tvDk1 = finder.findRequiredViewAsType(source, R.id.tv_dk_1, "field 'tvDk1'", TextView.class);
    target.tvDk2 = finder.findRequiredViewAsType(source, R.id.tv_dk_2, "field 'tvDk2'", TextView.class);
    target.tvDk3 = finder.findRequiredViewAsType(source, R.id.tv_dk_3, "field 'tvDk3'", TextView.class);
    target.tvDk4 = finder.findRequiredViewAsType(source, R.id.tv_dk_4, "field 'tvDk4'", TextView.class);
    target.llDk1 = finder.findRequiredViewAsType(source, R.id.ll_dk_1, "field 'llDk1'", LinearLayout.class);
    target.llDk2 = finder.findRequiredViewAsType(source, R.id.ll_dk_2, "field 'llDk2'", LinearLayout.class);
    target.deviceContainer = finder.findRequiredViewAsType(source, R.id.container, "field 'deviceContainer'", LinearLayout.class);
    target.scrollView = finder.findRequiredViewAsType(source, R.id.src_view, "field 'scrollView'", ScrollView.class);
    target.tvParName = finder.findRequiredViewAsType(source, R.id.tv_par_name, "field 'tvParName'", TextView.class);
    target.tvOwnName = finder.findRequiredViewAsType(source, R.id.tv_own_name, "field 'tvOwnName'", TextView.class);
    target.tvPowerName = finder.findRequiredViewAsType(source, R.id.tv_power_name, "field 'tvPowerName'", TextView.class);
    target.cardPowerName = finder.findRequiredViewAsType(source, R.id.card_power_name, "field 'cardPowerName'", CardView.class);
    target.tvTips = finder.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    // Clickable views take two steps. findRequiredView returns the plain View, which is kept for
    // the listener, and castView then checks that it is a TextView before it is stored as btMine.
    View view = finder.findRequiredView(source, R.id.tv_mine, "field 'btMine' and method 'getMineData'");
    target.btMine = finder.castView(view, R.id.tv_mine, "field 'btMine'", TextView.class);
    mineView = view;
    // Butter Knife's DebouncingOnClickListener filters clicks that arrive while an earlier one is
    // still being debounced, then doClick calls getMineData on the target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getMineData();
      }
    });
    // The local view is reused for each clickable id; its previous value is already saved in
    // mineView, so overwriting it here loses nothing.
    view = finder.findRequiredView(source, R.id.tv_others, "field 'btOthers' and method 'getOhtersData'");
    target.btOthers = finder.castView(view, R.id.tv_others, "field 'btOthers'", TextView.class);
    othersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getOhtersData();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_beforechange, "field 'btBeforechange' and method 'getBeforeChangeData'");
    target.btBeforechange = finder.castView(view, R.id.tv_beforechange, "field 'btBeforechange'", TextView.class);
    beforeChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getBeforeChangeData();
      }
    });
    target.llTopoData = finder.findRequiredViewAsType(source, R.id.ll_topo_data, "field 'llTopoData'", LinearLayout.class);
    // The cancel, save and commit buttons follow the same pattern but are cast to Button, so those
    // layout views must be Button instances.
    view = finder.findRequiredView(source, R.id.bt_cacle, "field 'btCacle' and method 'cancelData'");
    target.btCacle = finder.castView(view, R.id.bt_cacle, "field 'btCacle'", Button.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelData();
      }
    });
    view = finder.findRequiredView(source, R.id.bt_save, "field 'btSave' and method 'saveChangeData'");
    target.btSave = finder.castView(view, R.id.bt_save, "field 'btSave'", Button.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveChangeData();
      }
    });
    view = finder.findRequiredView(source, R.id.bt_commit, "field 'btCommit' and method 'commitData'");
    target.btCommit = finder.castView(view, R.id.bt_commit, "field 'btCommit'", Button.class);
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commitData();
      }
    });
    // Plain lookups resume here; their order only decides which fields are already set if a later
    // lookup fails.
    target.llTopoOperate = finder.findRequiredViewAsType(source, R.id.ll_topo_operate, "field 'llTopoOperate'", LinearLayout.class);
    target.tvWk5 = finder.findRequiredViewAsType(source, R.id.tv_wk_5, "field 'tvWk5'", TextView.class);
    target.tvDk5 = finder.findRequiredViewAsType(source, R.id.tv_dk_5, "field 'tvDk5'", TextView.class);
    target.tvHintMine = finder.findRequiredViewAsType(source, R.id.tv_hint_mine, "field 'tvHintMine'", TextView.class);
    target.tvHintOthers = finder.findRequiredViewAsType(source, R.id.tv_hint_others, "field 'tvHintOthers'", TextView.class);
    target.ivPar = finder.findRequiredViewAsType(source, R.id.iv_par, "field 'ivPar'", ImageView.class);
    target.llWk3 = finder.findRequiredViewAsType(source, R.id.ll_wk_3, "field 'llWk3'", LinearLayout.class);
    target.llDk3 = finder.findRequiredViewAsType(source, R.id.ll_dk_3, "field 'llDk3'", LinearLayout.class);
    target.rlTopoFragment = finder.findRequiredViewAsType(source, R.id.rl_topo_fragment, "field 'rlTopoFragment'", RelativeLayout.class);
    // tvWk6 to tvWk12 and tvDk6 to tvDk12 are checked as CircleTextView, while tvWk1 to tvWk5 and
    // tvDk1 to tvDk5 only need to be TextView.
    target.tvWk6 = finder.findRequiredViewAsType(source, R.id.tv_wk_6, "field 'tvWk6'", CircleTextView.class);
    target.tvWk7 = finder.findRequiredViewAsType(source, R.id.tv_wk_7, "field 'tvWk7'", CircleTextView.class);
    target.tvWk8 = finder.findRequiredViewAsType(source, R.id.tv_wk_8, "field 'tvWk8'", CircleTextView.class);
    target.tvWk9 = finder.findRequiredViewAsType(source, R.id.tv_wk_9, "field 'tvWk9'", CircleTextView.class);
    target.tvWk10 = finder.findRequiredViewAsType(source, R.id.tv_wk_10, "field 'tvWk10'", CircleTextView.class);
    target.tvWk11 = finder.findRequiredViewAsType(source, R.id.tv_wk_11, "field 'tvWk11'", CircleTextView.class);
    target.tvWk12 = finder.findRequiredViewAsType(source, R.id.tv_wk_12, "field 'tvWk12'", CircleTextView.class);
    target.tvDk6 = finder.findRequiredViewAsType(source, R.id.tv_dk_6, "field 'tvDk6'", CircleTextView.class);
    target.tvDk7 = finder.findRequiredViewAsType(source, R.id.tv_dk_7, "field 'tvDk7'", CircleTextView.class);
    target.tvDk8 = finder.findRequiredViewAsType(source, R.id.tv_dk_8, "field 'tvDk8'", CircleTextView.class);
    target.tvDk9 = finder.findRequiredViewAsType(source, R.id.tv_dk_9, "field 'tvDk9'", CircleTextView.class);
    target.tvDk10 = finder.findRequiredViewAsType(source, R.id.tv_dk_10, "field 'tvDk10'", CircleTextView.class);
    target.tvDk11 = finder.findRequiredViewAsType(source, R.id.tv_dk_11, "field 'tvDk11'", CircleTextView.class);
    target.tvDk12 = finder.findRequiredViewAsType(source, R.id.tv_dk_12, "field 'tvDk12'", CircleTextView.class);
    target.tvParType = finder.findRequiredViewAsType(source, R.id.tv_par_type, "field 'tvParType'", TextView.class);
    target.tvOwnType = finder.findRequiredViewAsType(source, R.id.tv_own_type, "field 'tvOwnType'", TextView.class);
  }

  /**
   * Clears everything the constructor set, so afterwards the binding holds no views and the
   * target's view fields read null.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Each field the constructor assigns is reset here. A field added to the constructor must also
    // be added to this list, or the target keeps a reference to that view.
    target.cardViewPar = null;
    target.ivIcon = null;
    target.tvWk1 = null;
    target.llWk1 = null;
    target.llWk2 = null;
    target.cardWk = null;
    target.cardDk = null;
    target.cardVE = null;
    target.rlVE = null;
    target.deviceView = null;
    target.tvWk2 = null;
    target.tvWk3 = null;
    target.tvWk4 = null;
    target.tvDk1 = null;
    target.tvDk2 = null;
    target.tvDk3 = null;
    target.tvDk4 = null;
    target.llDk1 = null;
    target.llDk2 = null;
    target.deviceContainer = null;
    target.scrollView = null;
    target.tvParName = null;
    target.tvOwnName = null;
    target.tvPowerName = null;
    target.cardPowerName = null;
    target.tvTips = null;
    target.btMine = null;
    target.btOthers = null;
    target.btBeforechange = null;
    target.llTopoData = null;
    target.btCacle = null;
    target.btSave = null;
    target.btCommit = null;
    target.llTopoOperate = null;
    target.tvWk5 = null;
    target.tvDk5 = null;
    target.tvHintMine = null;
    target.tvHintOthers = null;
    target.ivPar = null;
    target.llWk3 = null;
    target.llDk3 = null;
    target.rlTopoFragment = null;
    target.tvWk6 = null;
    target.tvWk7 = null;
    target.tvWk8 = null;
    target.tvWk9 = null;
    target.tvWk10 = null;
    target.tvWk11 = null;
    target.tvWk12 = null;
    target.tvDk6 = null;
    target.tvDk7 = null;
    target.tvDk8 = null;
    target.tvDk9 = null;
    target.tvDk10 = null;
    target.tvDk11 = null;
    target.tvDk12 = null;
    target.tvParType = null;
    target.tvOwnType = null;

    // Removing the listeners matters because each anonymous listener holds target; nulling the
    // View fields afterwards drops this binding's own references.
    mineView.setOnClickListener(null);
    mineView = null;
    othersView.setOnClickListener(null);
    othersView = null;
    beforeChangeView.setOnClickListener(null);
    beforeChangeView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    commitView.setOnClickListener(null);
    commitView = null;

    // Cleared last, which arms the guard above for any later call.
    this.target = null;
  }
}
