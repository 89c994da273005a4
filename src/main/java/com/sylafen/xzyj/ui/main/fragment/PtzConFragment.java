/*
 * Pan-tilt control panel. A radio group picks the speed, four direction buttons send a move while
 * they are held and a stop when released, and a stop button sends a stop. Every command goes to
 * the presenter's ptzControl with Constants.NEW_UID, RealVideoPlayFragment.resid, the current
 * speed and a code. The panel is visible only when isControl is "1".
 */
package com.sylafen.xzyj.ui.main.fragment;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.sylafen.xzyj.R;
import com.sylafen.xzyj.app.Constants;
import com.sylafen.xzyj.base.RootFragment;
import com.sylafen.xzyj.mvp.contract.main.PTZConContract;
import com.sylafen.xzyj.mvp.presenter.PTZConPresenter;

public class PtzConFragment extends RootFragment<PTZConPresenter> implements PTZConContract.View, View.OnClickListener, View.OnTouchListener {

    private static final String TAG = "PtzConFragment";
    @BindView(R.id.rg_ptz)
    RadioGroup rg_ptz;
    @BindView(R.id.ib_ptz_up)
    ImageButton ib_ptz_up;
    @BindView(R.id.ib_ptz_down)
    ImageButton ib_ptz_down;
    @BindView(R.id.ib_ptz_left)
    ImageButton ib_ptz_left;
    @BindView(R.id.ib_ptz_right)
    ImageButton ib_ptz_right;
    @BindView(R.id.ib_ptz_stop)
    ImageButton ib_ptz_stop;
    @BindView(R.id.ll_ptz)
    LinearLayout ll_ptz;
    /**
     * Current speed, 1 to 3, sent with every command; it starts at 2, the value the rb_ptz_normal
     * button sets.
     */
    private int spped = 2;
    private int has_ptz;

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ptz_video;
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();

        // Only "1" shows the controls; INVISIBLE keeps their space in the layout.
        if (RealVideoPlayFragment.isControl.equals("1")) {
            ll_ptz.setVisibility(View.VISIBLE);
        } else {
            ll_ptz.setVisibility(View.INVISIBLE);
        }
        initListener();

    }


    private void initListener() {

        //选择速度
        rg_ptz.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // Changing the speed also sends code 0 with the new value. Example: checking
                // rb_ptz_slow sets spped to 1 and calls ptzControl(NEW_UID, resid, 1, 0).
                switch (checkedId) {
                    case R.id.rb_ptz_fast:
                        spped = 3;
                        LogUtils.d("ptzcon快速");
                        mPresenter.ptzControl(Constants.NEW_UID,RealVideoPlayFragment.resid,spped,0);
                        break;
                    case R.id.rb_ptz_normal:
                        LogUtils.d(TAG, "ptzcon正常");
                        spped = 2;
                        mPresenter.ptzControl(Constants.NEW_UID,RealVideoPlayFragment.resid,spped,0);
                        break;
                    case R.id.rb_ptz_slow:
                        LogUtils.d(TAG, "ptzcon慢速");
                        spped = 1;
                        mPresenter.ptzControl(Constants.NEW_UID,RealVideoPlayFragment.resid,spped,0);
                        break;
                }
            }
        });

        //点击转动
        ib_ptz_up.setOnClickListener(this);
        ib_ptz_down.setOnClickListener(this);
        ib_ptz_left.setOnClickListener(this);
        ib_ptz_right.setOnClickListener(this);
        ib_ptz_stop.setOnClickListener(this);

        //长按转动
        ib_ptz_up.setOnTouchListener(this);
        ib_ptz_down.setOnTouchListener(this);
        ib_ptz_left.setOnTouchListener(this);
        ib_ptz_right.setOnTouchListener(this);
        ib_ptz_stop.setOnTouchListener(this);

    }


    @Override
    public void stateLoading() {
        super.stateLoading();
    }

    @Override
    public void stateError() {
        super.stateError();
    }


    @Override
    public void onClick(View v) {
        // The stop button sends code 0 at the current speed.
        if (v.getId() == R.id.ib_ptz_stop) {
            //点击停止
            LogUtils.d(TAG, "ptzconstop");
            mPresenter.ptzControl(Constants.NEW_UID,RealVideoPlayFragment.resid,spped,0);
        }
    }

    @Override
    public void stateMain() {
        super.stateMain();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {


        // ACTION_DOWN sends 1 for up, 2 for down, 3 for left and 4 for right. ACTION_UP or
        // ACTION_CANCEL sends 0, so a cancelled gesture still ends the move. Any other view, such
        // as the stop button, matches no case here.
        switch (v.getId()) {
            case R.id.ib_ptz_up:
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        Log.i(TAG, "onTouch: ib_ptz_upACTION_DOWN");
                        mPresenter.ptzControl(Constants.NEW_UID,RealVideoPlayFragment.resid,spped,1);
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        Log.i(TAG, "onTouch: ib_ptz_up");
                        mPresenter.ptzControl(Constants.NEW_UID,RealVideoPlayFragment.resid,spped,0);
                        break;
                }
                break;
            case R.id.ib_ptz_down:
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mPresenter.ptzControl(Constants.NEW_UID,RealVideoPlayFragment.resid,spped,2);
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        Log.i(TAG, "onTouch: ib_ptz_down");
                        mPresenter.ptzControl(Constants.NEW_UID,RealVideoPlayFragment.resid,spped,0);
                        break;
                }
                break;
            case R.id.ib_ptz_left:
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mPresenter.ptzControl(Constants.NEW_UID,RealVideoPlayFragment.resid,spped,3);
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        Log.i(TAG, "onTouch: ib_ptz_left");
                        mPresenter.ptzControl(Constants.NEW_UID,RealVideoPlayFragment.resid,spped,0);
                        break;
                }
                break;
            case R.id.ib_ptz_right:
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mPresenter.ptzControl(Constants.NEW_UID,RealVideoPlayFragment.resid,spped,4);
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        Log.i(TAG, "onTouch: ib_ptz_right");
                        mPresenter.ptzControl(Constants.NEW_UID,RealVideoPlayFragment.resid,spped,0);
                        break;
                }
                break;

        }


        // Returning false leaves the event unconsumed, so the buttons keep their normal click
        // handling and the stop button's onClick still runs.
        return false;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Only defers to the base class; hiding the fragment sends no stop command.
        super.onHiddenChanged(hidden);

    }


}
