/*
 * Shows a tree of areas and video devices in a pull-to-refresh ListView, fetching each level from
 * the presenter, and starts playback for devices the user may view. initEventAndData shows a
 * loading dialog and requests the top level "0"; showVideoTree turns the answer into root nodes
 * and a new adapter, then initView expands every root and requests its children, which
 * showNextTree hands to the adapter. Tapping a non-video node may request its children, with idMap
 * and the num counter recording requested ids. Tapping a video node stores its fields and asks
 * checkVideoRole, and videoRole then opens VideoPlayActivity or explains why not.
 */
package com.sylafen.xzyj.ui.main.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;
import com.sylafen.xzyj.R;
import com.sylafen.xzyj.app.Constants;
import com.sylafen.xzyj.base.BaseActivity;
import com.sylafen.xzyj.base.BaseFragment;
import com.sylafen.xzyj.mvp.contract.main.VideoContract;
import com.sylafen.xzyj.mvp.model.bean.VideoTreeBean;
import com.sylafen.xzyj.mvp.presenter.main.VideoPresenter;
import com.sylafen.xzyj.ui.main.activity.NewSearchActivity;
import com.sylafen.xzyj.ui.main.activity.VideoPlayActivity;
import com.sylafen.xzyj.ui.main.adapter.VideoTreeAdapter;
import com.sylafen.xzyj.util.CommonUtil;
import com.sylafen.xzyj.widget.treelist.video.OnVideoTreeNodeClickListener;
import com.sylafen.xzyj.widget.treelist.video.TreeListViewAdapter;
import com.sylafen.xzyj.widget.treelist.video.VideoNode;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoFragment extends BaseFragment<VideoPresenter> implements VideoContract.View, View.OnClickListener {
    @BindView(R.id.lv_tree)
    ListView mTree;

    @BindView(R.id.rl_video_search)
    RelativeLayout rlVideoSearch;

    @BindView(R.id.pull_refresh)
    PullToRefreshLayout pullToRefreshLayout;


    /**
     * Root nodes of the latest top-level answer; showVideoTree clears it each time.
     */
    private List<VideoNode> mDatas = new ArrayList<>();
    private TreeListViewAdapter mAdapter;
    /**
     * resid, id, control, deviceName and deviceip hold the last tapped node, and videoRole reads
     * them once the role check answers.
     */
    private String resid;
    private String id;
    private String control;
    private String deviceName;
    private String deviceip;
    /**
     * Key counter for idMap: it goes up by one for each recorded id and returns to 0 on refresh.
     */
    private int num = 0;
    /**
     * Set in onCreateView and released in onDestroyView, after which the bound view fields are
     * null.
     */
    Unbinder unbinder;
    /**
     * Counter value to node id for the ids whose children were requested; a tap consults it before
     * requesting again.
     */
    private Map<Integer, String> idMap = new HashMap<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        ((BaseActivity) getActivity()).showLoading("");
        // "0" asks for the top level of the tree.
        mPresenter.getVideoTree("0");
        rlVideoSearch.setOnClickListener(this);

        // Only pull-down refresh is used, so loadMore is left empty.
        pullToRefreshLayout.setCanLoadMore(false);
        pullToRefreshLayout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                num = 0;
                // Counter and map are reset so the reloaded tree's ids are recorded afresh from 1.
                idMap.clear();
                mPresenter.getVideoTree("0");
            }

            @Override
            public void loadMore() {

            }
        });

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void showVideoTree(List<VideoTreeBean.DataBean.AreaNodeBean> videoBean) {

        // An empty top level keeps the current tree; showError then closes the loading dialog,
        // ends any refresh and shows a no-data toast.
        if (videoBean.size() < 1) {
            ((BaseActivity) getActivity()).dismissLoading();
            showError("暂无数据");
            return;
        }
        mDatas.clear();
        String resid;
        String id;
        String ip;
        String parentId;
        String name;
        String areaCode;
        String isControl;
        String isVideo;
        String isStatas;
        int deviceNum;
        String deviceTypeCode;

        if (videoBean.size() != 0) {
            for (int i = 0; i < videoBean.size(); i++) {
                resid = videoBean.get(i).getDevFlag();
                id = videoBean.get(i).getId();
                ip = videoBean.get(i).getIp();
                parentId = videoBean.get(i).getPid();
                name = videoBean.get(i).getAreaName();
                areaCode = videoBean.get(i).getAreaCode();
                isControl = videoBean.get(i).getIsControl();
                isVideo = videoBean.get(i).getIsVideo();
                isStatas = videoBean.get(i).getDeviceStatus();
                deviceNum = videoBean.get(i).getDeviceNum();
                deviceTypeCode = videoBean.get(i).getDeviceTypeCode();

                // Arguments go in the order id, parent id, device flag, ip, name, area code,
                // control, video flag, status, device count, type code.
                mDatas.add(new VideoNode(id, parentId, resid, ip, name, areaCode, isControl, isVideo, isStatas, deviceNum, deviceTypeCode));
            }
        }
        // Each top-level answer gets a new adapter built from the root nodes only; initView then
        // requests every root's children again.
        mAdapter = new VideoTreeAdapter(mTree, getContext(), mDatas, 0, R.mipmap.minus, R.mipmap.add);
        mTree.setAdapter(mAdapter);
        initView();
    }

    private void initView() {
        // Example: three roots a, b, c give idMap {1:a, 2:b, 3:c} and num 3, each root is
        // expanded, and three child requests go out.
        for (int i = 0; i < mDatas.size(); i++) {
            mDatas.get(i).getpId();
            String pid = (String) mDatas.get(i).getId();
            num++;
            idMap.put(num, pid);
            mAdapter.expandOrCollapse(i);
            mPresenter.getNextTree(pid);
        }

        mAdapter.setOnTreeNodeClickListener(new OnVideoTreeNodeClickListener() {
            @Override
            public void onClick(VideoNode node, int position) {
                node.getStata();
                id = (String) node.getId();
                resid = node.getDevFlag();
                deviceip = node.getIp();
                String isVideo = node.getIsVideo();
                control = node.getControl();
                deviceName = node.getName();
                node.getIp();
                boolean expand = node.isExpand();
                // Only a result of 0 for this id leads on toward a child request; any other value
                // just closes the loading dialog.
                int valueNum = CommonUtil.getValueNum(idMap, id);

                // "0" marks a node that only groups others; any other value is treated as a
                // playable device.
                if (isVideo.equals("0")) {
                    ((BaseActivity) getActivity()).showLoading("");
                    if (valueNum == 0) {
                        // Children are requested only when the tap left the node expanded; a
                        // collapse just closes the dialog.
                        if (expand) {
                            num++;
                            idMap.put(num, id);
                            // Example: with num at 3, the id is stored as idMap[4]; if idMap[3]
                            // already holds the same id the dialog closes with no request. When
                            // num becomes 1, idMap[0] is null, so a request is made.
                            if (idMap.get(num).equals(idMap.get(num - 1))) {
                                ((BaseActivity) getActivity()).dismissLoading();
                            } else if (!idMap.get(num).equals(idMap.get(num - 1))) {
                                if (CommonUtil.getValueNum(idMap, id) == 1) {
                                    mPresenter.getNextTree(id);
                                } else {
                                    mPresenter.getNextTree(id);
                                }
                            }

                        } else {
                            ((BaseActivity) getActivity()).dismissLoading();
                        }
                    } else {
                        ((BaseActivity) getActivity()).dismissLoading();
                    }
                } else {
                    // No loading dialog is shown for this branch; the answer arrives in videoRole.
                    mPresenter.checkVideoRole(id);
                }

            }
        });
    }

    @Override
    public void showNextTree(List<VideoTreeBean.DataBean.AreaNodeBean> videoBean) {

        // A fresh list per answer, so children from different requests never mix.
        List<VideoNode> mlist = new ArrayList<>();
        mlist.clear();

        String resid;
        String id;
        String ip;
        String parentId;
        String name;
        String areaCode;
        String isControl;
        String isVideo;
        String isStatas;
        int deviceNum;
        String deviceTypeCode;

        if (videoBean.size() != 0) {
            for (int i = 0; i < videoBean.size(); i++) {
                resid = videoBean.get(i).getDevFlag();
                id = videoBean.get(i).getId();
                ip = videoBean.get(i).getIp();
                parentId = videoBean.get(i).getPid();
                name = videoBean.get(i).getAreaName();
                areaCode = videoBean.get(i).getAreaCode();
                isControl = videoBean.get(i).getIsControl();
                isVideo = videoBean.get(i).getIsVideo();
                isStatas = videoBean.get(i).getDeviceStatus();
                deviceNum = videoBean.get(i).getDeviceNum();
                deviceTypeCode = videoBean.get(i).getDeviceTypeCode();

                mlist.add(new VideoNode(id, parentId, resid, ip, name, areaCode, isControl, isVideo, isStatas, deviceNum, deviceTypeCode));
            }
        }
        // Whichever child answer arrives first closes the loading dialog and ends the refresh,
        // even if other requests are still pending.
        mAdapter.addData(0, mlist);
        ((BaseActivity) getActivity()).dismissLoading();
        pullToRefreshLayout.finishRefresh();
    }

    @Override
    public void showError(String msg) {
        ((BaseActivity) getActivity()).dismissLoading();
        pullToRefreshLayout.finishRefresh();
        ToastUtils.showShort(msg);
    }

    @Override
    public void videoRole(boolean role) {
        if (role) {
            // A node with no device flag cannot play, so a dialog says the streaming service is
            // not configured.
            if (TextUtils.isEmpty(resid)) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity()).setTitle("提示").setMessage("流媒体服务未配置，不能播放!\n请联系400-000-0000").setPositiveButton("确定", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setNegativeButton("", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.show();
            } else {
                // Otherwise the stored node fields go to VideoPlayActivity, with the video type
                // fixed to "4".
                Intent intent = new Intent(getActivity(), VideoPlayActivity.class);
                intent.putExtra(Constants.VIDEO_RESID, resid);
                intent.putExtra(Constants.VIDEO_DEVICEIP, deviceip);
                intent.putExtra(Constants.VIDEO_TYPE, "4");
                intent.putExtra(Constants.VIDEO_NAME, deviceName);
                intent.putExtra(Constants.VIDEO_CONTROL, control);
                getActivity().startActivity(intent);
            }
        } else {
            // A denied role only shows a long toast that viewing is not permitted.
            ToastUtils.showLong("无权限查看");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The search bar is the only view this listener handles; it opens NewSearchActivity.
            case R.id.rl_video_search:
                Intent intent = new Intent(getActivity(), NewSearchActivity.class);
                getActivity().startActivity(intent);
                break;
        }
    }
}
