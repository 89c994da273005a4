/*
 * Searches the camera and device tree by keyword and lets the user open a result. The launch extra
 * VIDEO_OR_TOPO picks the mode: 0 filters by device type code "01" and leads to video playback,
 * while any other value sends an empty type code and leads to BusinessLinkActivity. Each Enter key
 * press and each text change calls the presenter's getVideoList, and the presenter answers through
 * showContent, which puts a fresh NewSearchAdapter on the list. In video mode a tapped row's
 * fields are stored first and then checkVideoRole is called, and videoRole reads those stored
 * fields when the answer comes back.
 */
package com.sylafen.xzyj.ui.main.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.sylafen.xzyj.R;
import com.sylafen.xzyj.app.Constants;
import com.sylafen.xzyj.base.BaseActivity;
import com.sylafen.xzyj.mvp.contract.CameraListView;
import com.sylafen.xzyj.mvp.model.bean.VideoTreeBean;
import com.sylafen.xzyj.mvp.presenter.NewSearchPresenter;
import com.sylafen.xzyj.ui.change.BusinessLinkActivity;
import com.sylafen.xzyj.ui.main.adapter.NewSearchAdapter;

import java.util.ArrayList;
import java.util.List;

public class NewSearchActivity extends BaseActivity<NewSearchPresenter> implements CameraListView.View, View.OnClickListener, NewSearchAdapter.OnItemClickListener {
    private static final String TAG = "NewSearchActivity";
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.et_search)
    EditText et_search;

    @BindView(R.id.search_back)
    ImageView search_back;

    /**
     * Details of the last tapped row, written by onItemClick and read later by videoRole; they
     * stay null until a row is tapped.
     */
    private String isControl;
    private String resid;
    private String deviceName;
    private String deviceId;
    private String deviceIp;
    private List<VideoTreeBean.DataBean.AreaNodeBean> mLists = new ArrayList<>();
    /**
     * Device type filter sent with every search; it is set once in initEventAndData from
     * videoOrTopo.
     */
    private String deviceTypeCode = "";
    /**
     * 0 means video mode; any other value means the BusinessLinkActivity mode.
     */
    private int videoOrTopo = 0;
    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_new_search;
    }

    @Override
    protected void initEventAndData() {
        // A missing extra defaults to 0, so a plain launch runs in video mode with type code "01".
        videoOrTopo = getIntent().getIntExtra("VIDEO_OR_TOPO",0);
        if(videoOrTopo==0 ){
            deviceTypeCode ="01";
        }else{
            deviceTypeCode="";
        }
        initEditText();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    private void initEditText() {
        et_search.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // On key down, a query other than empty or a single space is searched as typed;
                // empty text or exactly one space is searched with an empty keyword.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    //点击了键盘搜索时触发
                    if(!et_search.getText().toString().isEmpty()&&!et_search.getText().toString().equals(" ")){
                        mPresenter.getVideoList(et_search.getText().toString(),deviceTypeCode);
                    }else{
                        mPresenter.getVideoList("",deviceTypeCode);
                    }
                }
                // Returning false leaves the key event unconsumed, so the EditText still handles
                // it.
                return false;
            }
        });
        // Searches again after every edit, so each typed or deleted character sends a request.
        et_search.addTextChangedListener(new TextWatcher() {
                                             @Override
                                             public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                             }

                                             @Override
                                             public void onTextChanged(CharSequence s, int start, int before, int count) {

                                             }

                                             // Null, empty or exactly-one-space text sends the
                                             // fixed placeholder string as the keyword instead of
                                             // the text; for example, deleting the last character
                                             // of "ab" leaves "", so the placeholder is sent. Two
                                             // spaces count as text and are sent as typed.
                                             @Override
                                             public void afterTextChanged(Editable s) {
                                                 //判断空的判断在非空之前
                                                 if (s == null || s.toString().isEmpty() || TextUtils.isEmpty(s.toString()) || s.toString().equals(" ")) {
                                                     mPresenter.getVideoList("没有数据",deviceTypeCode);
                                                 } else {   //非空
                                                     mPresenter.getVideoList(et_search.getText().toString(),deviceTypeCode);
                                                 }
                                             }
                                         }


        );
        // The back arrow is handled in onClick, which finishes the activity.
        search_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.search_back){
            finish();
        }
    }
    /**
     * Rows come from data.areaNode. Each result builds a new adapter that replaces the previous
     * one, and this activity acts as both context and row click listener.
     */
    @Override
    public void showContent(VideoTreeBean rowsBean) {
        //加载树结构
        List<VideoTreeBean.DataBean.AreaNodeBean> areaNode = rowsBean.getData().getAreaNode();
        //设置适配器
        NewSearchAdapter mAdapter = new NewSearchAdapter(this, areaNode, this);

        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void showContent() {
    }

    @Override
    public void showTreeChangeMessage(String msg) {

    }
    /**
     * Answer to the checkVideoRole call made in onItemClick. When allowed, it opens
     * VideoPlayActivity with the row stored by that click and a fixed video type of "4"; otherwise
     * it shows a long toast.
     */
    @Override
    public void videoRole(boolean role) {
        if (role) {
            Intent intent = new Intent(this, VideoPlayActivity.class);
            intent.putExtra(Constants.VIDEO_RESID, resid);
            intent.putExtra(Constants.VIDEO_DEVICEIP, deviceIp);
            intent.putExtra(Constants.VIDEO_TYPE,"4");
            intent.putExtra(Constants.VIDEO_NAME,deviceName);
            intent.putExtra(Constants.VIDEO_CONTROL,isControl);
            startActivity(intent);
        }else{
            ToastUtils.showLong("无权限查看");
        }
    }
    /**
     * Only clicks on the row container rl_video_item do anything. In video mode the row's fields
     * are saved before the role check, because videoRole runs later and needs them. In the other
     * mode the row id goes straight to BusinessLinkActivity with IDORCODE set to 1.
     */
    @Override
    public void onItemClick(int position, View v, List<VideoTreeBean.DataBean.AreaNodeBean> data) {
        if (v.getId() == R.id.rl_video_item) {
            String devicestatus = data.get(position).getDeviceStatus();
            isControl=data.get(position).getIsControl();
            resid = data.get(position).getDevFlag();
            deviceName=data.get(position).getAreaName();
            deviceId=data.get(position).getId();
            deviceIp=data.get(position).getIp();
                if (videoOrTopo == 0) {
                    mPresenter.checkVideoRole(deviceId);
                } else {
                    Intent intent = new Intent(this, BusinessLinkActivity.class);
                    intent.putExtra(Constants.DEVICE_CODE, deviceId);
                    intent.putExtra(Constants.IDORCODE, 1);
                    startActivity(intent);
                }
            }
    }


    @Override
    protected void onResume() {
        super.onResume();

    }
}
