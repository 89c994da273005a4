/*
 * Work log screen with two tabs, write and read, each backed by a fragment shown in fl_container
 * through switchFragment. Both fragments are created once in initEventAndData and then reused, and
 * the write tab is shown first. Tapping a tab, or the presenter calling chagePageToReadWorkLog,
 * switches the highlighted icon, the text colours and the visible fragment. Activity results with
 * result code 222 are forwarded to the read fragment.
 */
package com.sylafen.xzyj.ui.main.activity;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.sylafen.xzyj.R;
import com.sylafen.xzyj.base.BaseActivity;
import com.sylafen.xzyj.mvp.contract.main.WorkLogContract;
import com.sylafen.xzyj.mvp.presenter.main.WorkLogPresenter;
import com.sylafen.xzyj.ui.main.fragment.ReadWorkLogFragment;
import com.sylafen.xzyj.ui.main.fragment.WriteWorkLogFragment;

public class WorkLogActivity extends BaseActivity<WorkLogPresenter> implements WorkLogContract.View {
  WriteWorkLogFragment writeWorkLogFragment;
  ReadWorkLogFragment readWorkLogFragment;
  @BindView(R.id.tv_title_name)
  TextView tvTitle;
  @BindView(R.id.rl_write_log)
  RelativeLayout rlWriteLog;
  @BindView(R.id.iv_write_log)
  ImageView ivWriteLog;
  @BindView(R.id.tv_write_log)
  TextView tvWriteLog;
  @BindView(R.id.rl_read_log)
  RelativeLayout rlReadLog;
  @BindView(R.id.iv_read_log)
  ImageView ivReadLog;
  @BindView(R.id.tv_read_log)
  TextView tvReadLog;
  @BindView(R.id.fl_container)
  FrameLayout flContainer;


  @Override
  protected int getLayout() {
    return R.layout.activity_work_log;
  }

  @Override
  protected void initInject() {
    getActivityComponent().inject(this);
  }

  @Override
  protected void initEventAndData() {
    // The presenter is registered before the fragments are created.
    mPresenter.registerEvent();
    writeWorkLogFragment = new WriteWorkLogFragment();
    readWorkLogFragment = new ReadWorkLogFragment();
    // The write tab starts selected; its highlighted look comes from the layout, not from code.
    switchFragment(writeWorkLogFragment, R.id.fl_container);
  }


  @Override
  public void chagePageToReadWorkLog() {
    ivWriteLog.setImageResource(R.drawable.icon_write_log);
    ivReadLog.setImageResource(R.drawable.icon_read_log_light);
    tvReadLog.setTextColor(ContextCompat.getColor(this, R.color.color_blue));
    tvWriteLog.setTextColor(ContextCompat.getColor(this, R.color.colorText));
    switchFragment(readWorkLogFragment, R.id.fl_container);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // result of choosing log readers is handled by the read-log page
    if (resultCode == 222) {
      // Only the result code selects this path; the request code and data are passed to the read
      // fragment unchanged.
      readWorkLogFragment.onActivityResult(requestCode,resultCode,data);
    }

  }

  @OnClick({R.id.iv_back, R.id.rl_read_log, R.id.rl_write_log})
  void onClickEvent(View view) {
    switch (view.getId()) {

      case R.id.iv_back:
        finish();
        break;

      case R.id.rl_write_log:
        ivWriteLog.setImageResource(R.drawable.icon_write_log_light);
        ivReadLog.setImageResource(R.drawable.icon_read_log);
        tvReadLog.setTextColor(ContextCompat.getColor(this, R.color.colorText));
        tvWriteLog.setTextColor(ContextCompat.getColor(this, R.color.color_blue));
        switchFragment(writeWorkLogFragment, R.id.fl_container);
        break;

      case R.id.rl_read_log:
        ivWriteLog.setImageResource(R.drawable.icon_write_log);
        ivReadLog.setImageResource(R.drawable.icon_read_log_light);
        tvReadLog.setTextColor(ContextCompat.getColor(this, R.color.color_blue));
        tvWriteLog.setTextColor(ContextCompat.getColor(this, R.color.colorText));
        switchFragment(readWorkLogFragment, R.id.fl_container);
        break;

      default:
        break;
    }

  }


}
