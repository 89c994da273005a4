/*
 * Sends lens commands to a video device. Six image buttons work press-and-hold, in three
 * add/subtract pairs, and three check boxes each send one code when checked and another when
 * unchecked. Every action becomes one LensConPresenter.lensControl call with Constants.NEW_UID,
 * the static RealVideoPlayFragment.resid and an integer command code. Butter Knife injects the
 * views through LensConFragment_ViewBinding and initInject supplies the presenter. Listeners are
 * attached only in initEventAndData, so all bound fields must be set before it runs. The fragment
 * is both the click and the touch listener, and all of the button logic lives in onTouch.
 */
package com.sylafen.xzyj.ui.main.fragment;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.sylafen.xzyj.R;
import com.sylafen.xzyj.app.Constants;
import com.sylafen.xzyj.base.RootFragment;
import com.sylafen.xzyj.mvp.contract.main.LensConContract;
import com.sylafen.xzyj.mvp.presenter.LensConPresenter;

/**
 * 镜头控制
 */

public class LensConFragment extends RootFragment<LensConPresenter> implements LensConContract.View, View.OnClickListener, View.OnTouchListener{
    private final static String TAG = "LensConFragment";
    @BindView(R.id.ll_lens_content)
    LinearLayout ll_contents;
    @BindView(R.id.ib_lens_aperture_add)
    ImageButton ib_lens_aperture_add;
    @BindView(R.id.ib_lens_aperture_subtract)
    ImageButton ib_lens_aperture_subtract;
    @BindView(R.id.ib_lens_foucs_add)
    ImageButton ib_lens_foucs_add;
    @BindView(R.id.ib_lens_foucs_subtract)
    ImageButton ib_lens_foucs_subtract;
    @BindView(R.id.ib_lens_zoom_add)
    ImageButton ib_lens_zoom_add;
    @BindView(R.id.ib_lens_zoom_subtract)
    ImageButton ib_lens_zoom_subtract;
    @BindView(R.id.cb_wipe)
    CheckBox cb_wipe;
    @BindView(R.id.cb_led)
    CheckBox cb_led;
    @BindView(R.id.cb_heat)
    CheckBox cb_heat;

    /**
     * Holds the code of the most recent press: 1, 2, 4, 5, 7 or 8. Release codes are sent directly
     * and are not stored here.
     */
    private int type;

    /**
     * The fragment component injects this fragment here, and every handler below calls mPresenter,
     * so this must happen before any listener can fire.
     */
    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        // This layout must contain every id used in LensConFragment_ViewBinding, or binding
        // throws.
        return R.layout.fragment_lens_video;
    }

    @Override
    protected void initEventAndData() {
        // The base setup runs first and listeners are attached afterwards. The listeners use the
        // bound views directly, so binding must already be complete at this point.
        super.initEventAndData();
        initListener();
    }

    /**
     * Each lens button gets both listeners. onTouch does the work, and because it returns false
     * the button still handles the event itself, so the empty onClick also runs on each tap.
     */
    private void initListener() {
        ib_lens_aperture_add.setOnClickListener(this);
        ib_lens_aperture_subtract.setOnClickListener(this);
        ib_lens_foucs_add.setOnClickListener(this);
        ib_lens_foucs_subtract.setOnClickListener(this);
        ib_lens_zoom_add.setOnClickListener(this);
        ib_lens_zoom_subtract.setOnClickListener(this);
        ib_lens_aperture_add.setOnTouchListener(this);
        ib_lens_aperture_subtract.setOnTouchListener(this);
        ib_lens_foucs_add.setOnTouchListener(this);
        ib_lens_foucs_subtract.setOnTouchListener(this);
        ib_lens_zoom_add.setOnTouchListener(this);
        ib_lens_zoom_subtract.setOnTouchListener(this);
        //添加事件逻辑
        cb_wipe.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                // Checking sends 10 and unchecking sends 11, and cb_led and cb_heat below follow
                // the same pattern with 12/13 and 14/15. The callback runs whenever the checked
                // state changes, including from setChecked in code, so changing a box in code also
                // sends a command. Setting the same state again sends nothing.
                if (b){
                    //雨刷开
                    mPresenter.lensControl(Constants.NEW_UID,RealVideoPlayFragment.resid,10);
                }else {
                    mPresenter.lensControl(Constants.NEW_UID,RealVideoPlayFragment.resid,11);
                }
            }
        });
        cb_led.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b){
                    //补光灯启动
                    mPresenter.lensControl(Constants.NEW_UID,RealVideoPlayFragment.resid,12);
                }else {
                    mPresenter.lensControl(Constants.NEW_UID,RealVideoPlayFragment.resid,13);
                }
            }
        });
        cb_heat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                //加热器
                if (b){
                    mPresenter.lensControl(Constants.NEW_UID,RealVideoPlayFragment.resid,14);
                }else {
                    mPresenter.lensControl(Constants.NEW_UID,RealVideoPlayFragment.resid,15);
                }
            }
        });
    }

    @Override
    public void stateLoading() {
        super.stateLoading();
        Log.i(TAG,"stateLoading: 等待过程");
    }

    @Override
    public void onClick(View view) {
        // Every id falls to the default branch, so a click does nothing here. Lens commands come
        // only from onTouch.
        switch (view.getId()) {
            default:
                break;
        }
    }

    @Override
    public void stateError() {
        super.stateError();
    }

    @Override
    public void stateMain() {
        super.stateMain();
    }


    // Pressing a button starts the lens action, releasing it sends the matching stop command.
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Each button pairs a press code with a release code. Aperture add and subtract send 1 or
        // 2 on ACTION_DOWN and both send 3 on release. Focus sends 4 or 5 and then 6, and zoom
        // sends 7 or 8 and then 9. For example, holding zoom add sends 7 when touched and 9 when
        // the finger lifts.
        switch (view.getId()) {
            case R.id.ib_lens_aperture_add:
                // ACTION_MOVE and every other action fall to default, so one press sends exactly
                // one code until it ends.
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        type = 1;
                        mPresenter.lensControl(Constants.NEW_UID,RealVideoPlayFragment.resid,type);
                        break;
                    // CANCEL is grouped with UP so the release code is still sent when the gesture
                    // is taken away, for example by a scrolling parent. Without it, no release
                    // code would follow the press.
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        Log.i(TAG,"onTouch: ib_lens_aperture_add");
                        mPresenter.lensControl(Constants.NEW_UID,RealVideoPlayFragment.resid,3);
                        break;
                    default:
                        break;
                }
                break;
            case R.id.ib_lens_aperture_subtract:
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        type = 2;
                        mPresenter.lensControl(Constants.NEW_UID,RealVideoPlayFragment.resid,type);
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        Log.i(TAG,"onTouch: ib_lens_aperture_subtract");
                        mPresenter.lensControl(Constants.NEW_UID,RealVideoPlayFragment.resid,3);
                        break;
                    default:
                        break;
                }
                break;
            case R.id.ib_lens_foucs_add:
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        type = 4;
                        mPresenter.lensControl(Constants.NEW_UID,RealVideoPlayFragment.resid,type);
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        Log.i(TAG,"onTouch: ib_lens_foucs_add");
                        mPresenter.lensControl(Constants.NEW_UID,RealVideoPlayFragment.resid,6);
                        break;
                    default:
                        break;
                }
                break;
            case R.id.ib_lens_foucs_subtract:
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        type = 5;
                        mPresenter.lensControl(Constants.NEW_UID,RealVideoPlayFragment.resid,type);
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        Log.i(TAG,"onTouch: ib_lens_foucs_subtract");
                        mPresenter.lensControl(Constants.NEW_UID,RealVideoPlayFragment.resid,6);
                        break;
                    default:
                        break;
                }
                break;
            case R.id.ib_lens_zoom_add:
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        type = 7;
                        mPresenter.lensControl(Constants.NEW_UID,RealVideoPlayFragment.resid,type);
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        Log.i(TAG,"onTouch: ib_lens_zoom_add");
                        mPresenter.lensControl(Constants.NEW_UID,RealVideoPlayFragment.resid,9);
                        break;
                    default:
                        break;
                }
                break;
            case R.id.ib_lens_zoom_subtract:
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        type = 8;
                        mPresenter.lensControl(Constants.NEW_UID,RealVideoPlayFragment.resid,type);
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        Log.i(TAG,"onTouch: ib_lens_zoom_subtract");
                        mPresenter.lensControl(Constants.NEW_UID,RealVideoPlayFragment.resid,9);
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }

        // Returning false leaves the event to the clickable button, which consumes ACTION_DOWN
        // itself. Later UP and CANCEL events of the same gesture therefore still reach this
        // listener, and the button keeps its normal pressed state.
        return false;
    }
}
