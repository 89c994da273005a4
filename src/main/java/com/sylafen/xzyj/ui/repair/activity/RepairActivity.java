/*
 * Collects a repair report: the user picks a device and an abnormal project, writes a note, adds
 * photos and videos, then submits through the presenter. The device comes from the launching
 * intent or from SelectAbnormalDeviceActivity, and photos and videos come back from
 * CameraActivity. onActivityResult tells these apart by result code rather than by request code.
 * image_list and video_list back two grid adapters. image_list is seeded with an add tile holding
 * a drawable; the click handlers treat the last entry as that tile, and upload skips it because
 * its image path is not a String. Submit uploads files first when there are any, otherwise it
 * calls canSubmitForm directly, and reportResult then shows an error or offers to reset the form
 * or leave.
 */
package com.sylafen.xzyj.ui.repair.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.sylafen.xzyj.R;
import com.sylafen.xzyj.app.Constants;
import com.sylafen.xzyj.base.BaseActivity;
import com.sylafen.xzyj.mvp.contract.repair.RepairContract;
import com.sylafen.xzyj.mvp.model.bean.repair.AbnormalProjectBean;
import com.sylafen.xzyj.mvp.model.bean.repair.AbnormalProjectForDialogBean;
import com.sylafen.xzyj.mvp.model.bean.repair.RepairImageBean;
import com.sylafen.xzyj.mvp.presenter.repair.RepairPresenter;
import com.sylafen.xzyj.ui.repair.adapter.TableImageAdapter;
import com.sylafen.xzyj.ui.repair.dialog.DeleteImageWarningDialog;
import com.sylafen.xzyj.ui.repair.dialog.FullScreenImageDialog;
import com.sylafen.xzyj.ui.repair.dialog.FullScreenVideoDialog;
import com.sylafen.xzyj.ui.repair.dialog.RepairReportDialog;
import com.sylafen.xzyj.ui.repair.dialog.SelectAbnormalProjectDialog;
import com.sylafen.xzyj.util.EmojiInputFilter;
import com.sylafen.xzyj.util.SystemUtil;
import com.sylafen.xzyj.util.compresshelper.StringUtil;
import com.sylafen.xzyj.widget.TableImageItemDecoration;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class RepairActivity extends BaseActivity<RepairPresenter> implements RepairContract.View {

    private final String TAG = this.getClass().getSimpleName();

    @BindView(R.id.nsv_repair)
    NestedScrollView nsv_repair;
    @BindView(R.id.tv_repair_project)
    TextView tv_repair_project;
    @BindView(R.id.tv_repair_device)
    TextView tv_repair_device;
    @BindView(R.id.et_repair_mark)
    EditText et_repair_mark;

    @BindView(R.id.rv_repair_image)
    RecyclerView rv_repair_image;
    @BindView(R.id.rv_repair_video)
    RecyclerView rv_repair_video;

    private TableImageAdapter tableImageAdapter;
    private TableImageAdapter tableVideoAdapter;

    /**
     * Photo grid entries; the code treats its size as the photo count plus one for the add tile.
     */
    private List<RepairImageBean> image_list;
    /**
     * Video entries only, with no add tile; new videos arrive only through result code 102.
     */
    private List<RepairImageBean> video_list;

    /**
     * Loaded on the first tap of the project field; null means not fetched yet, while an empty
     * list still counts as fetched.
     */
    private List<AbnormalProjectForDialogBean> annormalProjectList;

    /**
     * The project picked in the dialog; its name is required for submit and its id is sent with
     * the form.
     */
    private AbnormalProjectForDialogBean seleteProject;

    /**
     * Device id from the intent extra or from result code 104; submit refuses to run while it is
     * empty.
     */
    private String seleteDeviceId;


    /**
     * Serves as the request code for the permission request, the camera activity and the device
     * picker alike; onActivityResult ignores it and switches on the result code.
     */
    private final int GET_PERMISSION_REQUEST = 100;
    private int currentSize;
    private String currentTitle;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_main_repair;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initEventAndData() {

        // 获取系统参数
        mPresenter.getAbnormalSystemParam();
        String deviceId = getIntent().getStringExtra(Constants.DEVICEID);
        String device_name = getIntent().getStringExtra(Constants.DEVICE_NAME);

        if (!TextUtils.isEmpty(deviceId)) {
            this.seleteDeviceId = deviceId;
            this.tv_repair_device.setText(device_name);
        }

        initImageTableData();
        initVideoTableData();

        // 解决android edittext限制输入emoji表情
        et_repair_mark.setFilters(new InputFilter[]{EmojiInputFilter.getInstance()});
        et_repair_mark.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 解决EditText和ScrollView嵌套引起滑动冲突问题
                v.getParent().requestDisallowInterceptTouchEvent(true);
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_UP:
                        // Hands touch interception back to the scroll view once the finger lifts;
                        // returning false below lets the EditText still handle the touch itself.
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                }
                return false;
            }
        });
    }

    /**
     * 初始化图片表格数据
     */
    private void initImageTableData() {
        // The add tile goes in before the adapter is attached, so from the first layout position
        // size minus one is that tile.
        image_list = new ArrayList<>();
        image_list.add(new RepairImageBean(getResources().getDrawable(R.drawable.icon_image_add), false, null));
        tableImageAdapter = new TableImageAdapter(mContext, image_list);
        rv_repair_image.setAdapter(tableImageAdapter);

        // Four columns per row.
        GridLayoutManager imagelayoutManger = new GridLayoutManager(mContext, 4);
        rv_repair_image.setLayoutManager(imagelayoutManger);

        TableImageItemDecoration imageItemDecoration = new TableImageItemDecoration(mContext,imagelayoutManger);
        rv_repair_image.addItemDecoration(imageItemDecoration);

        tableImageAdapter.setOnItemClick(new TableImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position, RepairImageBean data) {
                // Drops a tap that SystemUtil reports as coming too soon after the previous one.
                if (SystemUtil.getInstance().isFastClick()) {
                    return;
                }
                if (position == image_list.size() - 1) { // 新增时点击
                    // Blocks adding only when both limits are hit: more than six entries (six
                    // photos plus the tile) and two or more videos. With seven entries but one
                    // video, the camera still opens so a video can be added.
                    if (image_list.size() > 6 && video_list.size() > 1) {
                        ToastUtils.showShort("文件已达到最大数");
                        return;
                    }
                    getPermissions();
                } else if (!data.isVideo()) { // 不是视频，浏览图片
                    jumpToViewImage(position);
                }
            }

            @Override
            public void onDeleteClick(View v, int position, RepairImageBean data) {
                // The add tile sits at the last position and can't be deleted; any earlier photo
                // opens the delete warning.
                if (position < image_list.size() - 1) {
                    showDeleteImageWarning(tableImageAdapter,position);
                }
            }
        });


    }


    /**
     * 初始化视频表格数据
     */
    private void initVideoTableData() {
        // No add tile here; every entry is a real video, so any tap plays it and any entry can be
        // deleted.
        video_list = new ArrayList<>();
        tableVideoAdapter = new TableImageAdapter(mContext, video_list);
        rv_repair_video.setAdapter(tableVideoAdapter);

        GridLayoutManager videolayoutManger = new GridLayoutManager(mContext, 4);
        rv_repair_video.setLayoutManager(videolayoutManger);

        TableImageItemDecoration videoItemDecoration = new TableImageItemDecoration(mContext,videolayoutManger);
        rv_repair_video.addItemDecoration(videoItemDecoration);

        tableVideoAdapter.setOnItemClick(new TableImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position, RepairImageBean data) {
                jumpToWatchVideo(data);
            }

            @Override
            public void onDeleteClick(View v, int position, RepairImageBean data) {
                showDeleteImageWarning(tableVideoAdapter,position);
            }
        });
    }


    /**
     * 全屏播放该视频
     */
    private void jumpToWatchVideo(RepairImageBean data) {
        FullScreenVideoDialog fullScreenVideoDialog = new FullScreenVideoDialog(mContext,data.getVideoPath());
        fullScreenVideoDialog.setCancelable(true);
        fullScreenVideoDialog.show();
    }

    /**
     * 查看图片
     */
    private void jumpToViewImage(int position) {
        // Passes the whole list, add tile included, together with the tapped index.
        FullScreenImageDialog fullScreenImageDialog = new FullScreenImageDialog(mContext,image_list,position);
        fullScreenImageDialog.setCancelable(true);
        fullScreenImageDialog.show();
    }

    @OnClick(R.id.btn_repair_back)
    public void onBack() {
        finish();
    }

    /**
     * 选择异常项目
     */
    @OnClick(R.id.tv_repair_project)
    public void selectAbnormalProject() {

        // The first tap fetches projects behind a loading indicator, and fetchAbnormalProject
        // opens the dialog when they arrive; later taps reuse the cached list.
        if (annormalProjectList == null) {
            showLoading("");
            mPresenter.getAbnormalProject(null);
        } else {
            showSelectAbnormalProjectDialog();
        }
    }

    private void showSelectAbnormalProjectDialog() {

        SelectAbnormalProjectDialog dialog = new SelectAbnormalProjectDialog(this, annormalProjectList);
        dialog.show();

        dialog.setOnCheckedClick(new SelectAbnormalProjectDialog.OnDialogCheckedListener() {
            @Override
            public void onCheckedClick(View v, int position, AbnormalProjectForDialogBean data) {
                // Picking a project stores the whole bean, so both its id and its name are
                // available at submit.
                seleteProject = data;
                tv_repair_project.setText(data.getAbnormalName());
            }
        });

    }

    /**
     * 通过区域树查找
     * 选择异常设备
     */
    @OnClick(R.id.tv_repair_device)
    public void selectAbnormalDevice() {
        if (SystemUtil.getInstance().isFastClick()) {
            return;
        }
        Intent deviceIntent = new Intent(mContext, SelectAbnormalDeviceActivity.class);
        // Uses the same request code as the camera; the picked device comes back under result code
        // 104.
        startActivityForResult(deviceIntent, GET_PERMISSION_REQUEST);
    }

    /**
     * 提交表单
     */
    @OnClick(R.id.btn_repair_submit)
    public void submitRepairForm() {
        if (SystemUtil.getInstance().isFastClick()) {
            return;
        }

        // Checks the device first, then the project; each error goes through reportResult(false,
        // ...), which dismisses loading and shows a toast.
        String abnormalName = null;
        if (seleteProject != null) {
            abnormalName = seleteProject.getAbnormalName();
        }

        if (StringUtil.isEmpty(seleteDeviceId)) {
            reportResult(false, "设备不能为空");
            return;
        }
        if (StringUtil.isEmpty(abnormalName)) {
            reportResult(false, "异常项目不能为空");
            return;
        }

        showLoading("正在提交...");

        //文件上传

        List<String> fileList = new ArrayList<>();

        // Videos are listed before photos; only photo entries whose image path is a String are
        // sent, which leaves out the add tile's drawable.
        for (int i = 0; i < video_list.size(); i++) {
            fileList.add(video_list.get(i).getVideoPath());
        }

        for (int i = 0; i < image_list.size(); i++) {
            // 避开新增的加图按钮
            if (image_list.get(i).getImagePath() instanceof String) {
                fileList.add((String) image_list.get(i).getImagePath());
            }
        }

        // With nothing to upload the form goes straight to canSubmitForm; otherwise the presenter
        // takes the file list.
        if (fileList.size() > 0) {
            mPresenter.uploadFile(fileList);
        } else {
            // 没有文件
            canSubmitForm();
        }
    }

    @Override
    public void canSubmitForm() {

        // Builds the final request from the trimmed note and the chosen project's id and name,
        // sent with the selected device id.
        String mark = et_repair_mark.getText().toString().trim();
        String abnormalInfoId = null;
        String abnormalProjectName = null;

        if (seleteProject != null) {
            abnormalInfoId = seleteProject.getId();
            abnormalProjectName = seleteProject.getAbnormalName();
        }

        mPresenter.submitRepairForm(seleteDeviceId,abnormalInfoId,abnormalProjectName,mark);

    }

    /*******
     * 申请存储、录音和相机权限，已授权则打开相机
     */
    private void getPermissions() {
        // Below API 23 permissions are granted at install, so the camera opens directly; otherwise
        // all three are requested together if any one is missing.
        if (Build.VERSION.SDK_INT >= 23) {
            if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(mContext, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(mContext, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA}, GET_PERMISSION_REQUEST);
            } else {
                ToCameraActivity(GET_PERMISSION_REQUEST);
            }
        } else {
            ToCameraActivity(GET_PERMISSION_REQUEST);
        }
    }

    /**
     * The parameter shadows the field of the same name and carries the same value at every call
     * here.
     */
    private void ToCameraActivity(int GET_PERMISSION_REQUEST) {
        // currentSize is the photo count without the add tile; for example, two photos plus the
        // tile give size 3, so the title ends in 2. An empty list gives 0.
        if (image_list.size() != 0) {
            currentSize = image_list.size() - 1;
        } else {
            currentSize = 0;
        }
        currentTitle = "故障申报-" + currentSize;
        Intent intent = new Intent(mContext, CameraActivity.class);
        intent.putExtra("title", currentTitle);
        startActivityForResult(intent, GET_PERMISSION_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code picks the branch: 101 photos, 102 video, 103 camera permission problem,
        // 104 device picked.
        if (resultCode == 101) {
            // More than six entries means six photos plus the tile, so no further photos are
            // taken.
            if (image_list.size() > 6) {
                ToastUtils.showShort("图片文件已达到最大数");
                return;
            }
            String path = data.getStringExtra("path");
            // The camera returns one or more paths joined by commas.
            String[] s1 = path.split(",");
            if (s1.length == 0) return;
            // Caps the list at seven entries. With three photos plus the tile the size is 4, so 3
            // new paths give 7 and are added, while 4 give 8 and the whole batch is rejected.
            if (image_list.size() + s1.length > 7) {
                ToastUtils.showShort("选择的图片太多了");
                return;
            }
            for (int i = 0; i < s1.length; i++) {
                // 添加图片
                RepairImageBean item = new RepairImageBean(s1[i], false, null);
                tableImageAdapter.addItem(item);
            }

            // Stops any fling, then scrolls the form back to the top.
            nsv_repair.fling(0);
            nsv_repair.smoothScrollTo(0, 0);
        } else if (resultCode == 102) {

            // Two videos already present reject a third, so at most two are kept.
            if (video_list.size() > 1) {
                ToastUtils.showShort("视频文件已达到最大数");
                return;
            }

            String path = data.getStringExtra("path");
            String url = data.getStringExtra("url");
            System.out.println("path : " + path);
            System.out.println("url : " + url);

            // 添加视频
            RepairImageBean videoItem = new RepairImageBean(path,true,url);
            tableVideoAdapter.addItem(videoItem);

            nsv_repair.fling(0);
            nsv_repair.smoothScrollTo(0, 0);
        } else if (resultCode == 103) {
            ToastUtils.showShort("请检查相机权限~");
        } else if (resultCode == 104) {
            // 返回故障设备的值
            String deviceName = data.getStringExtra("deviceName");
            String uuid = data.getStringExtra("uuid");
            this.seleteDeviceId = uuid;
            this.tv_repair_device.setText(deviceName);
        }
    }

    @TargetApi(23)
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case GET_PERMISSION_REQUEST: {
                // Counts denied permissions; the indices follow the order requested in
                // getPermissions: storage, audio, camera.
                int size = 0;
                if (grantResults.length >= 1) {
                    int writeResult = grantResults[0];
                    boolean writeGranted = writeResult == PackageManager.PERMISSION_GRANTED;//读写内存权限
                    if (!writeGranted) {
                        size++;
                    }
                    int recordPermissionResult = grantResults[1];
                    boolean recordPermissionGranted = recordPermissionResult == PackageManager.PERMISSION_GRANTED;
                    if (!recordPermissionGranted) {
                        size++;
                    }
                    int cameraPermissionResult = grantResults[2];
                    boolean cameraPermissionGranted = cameraPermissionResult == PackageManager.PERMISSION_GRANTED;//相机权限
                    if (!cameraPermissionGranted) {
                        size++;
                    }
                    // The camera opens only when all three were granted; any denial points the
                    // user to the system settings.
                    if (size == 0) {
                        ToCameraActivity(GET_PERMISSION_REQUEST);
                    } else {
                        Toast.makeText(this, "请到设置-权限管理中开启", Toast.LENGTH_SHORT).show();

                    }
                }
                break;
            }
        }
    }

    /**
     * 删除图片警告框
     */
    private void showDeleteImageWarning(TableImageAdapter tableAdapter,int position) {

        // The dialog gets the adapter and position of the tapped entry, so the same dialog serves
        // both photos and videos.
        final DeleteImageWarningDialog dialog = new DeleteImageWarningDialog(mContext,R.style.dialog_device,tableAdapter,position);
        dialog.setCancelable(true);
        dialog.show();
    }

    @Override
    public void fetchAbnormalProject(List<AbnormalProjectBean.ListBean.AbnormalProject> list) {

        dismissLoading();
        // The list is created even when the response is null, so later taps open the dialog
        // instead of fetching again.
        if (this.annormalProjectList == null) {
            this.annormalProjectList = new ArrayList<>();
        }

        if (list == null) {
            return;
        }

        for (int i = 0; i < list.size(); i++) {
            // Each project starts unchecked in the dialog model.
            this.annormalProjectList.add(new AbnormalProjectForDialogBean(
                    list.get(i).getId(),
                    list.get(i).getAbnormalName(),false));
        }
        showSelectAbnormalProjectDialog();
    }

    @Override
    public void reportResult(boolean result, String reportErrorMessage) {
        dismissLoading();
        // Failure only shows the message. Success offers cancel, which closes the screen, or OK,
        // which clears the form for another report.
        if (!result) {
            ToastUtils.showShort(reportErrorMessage);
            return;
        }
        final RepairReportDialog reportDialog = new RepairReportDialog(mContext);
        reportDialog.show();

        Button btn_cancel = (Button)reportDialog.findViewById(R.id.btn_report_cancel);
        Button btn_ok = (Button)reportDialog.findViewById(R.id.btn_report_ok);

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reportDialog.dismiss();
                finish();
            }
        });

        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reportDialog.dismiss();
                resetForm();
            }
        });

    }

    /**
     * 重置表单
     */
    private void resetForm() {

        seleteProject = null;
        tv_repair_project.setText("");
        // annormalProjectList is non-null here because a successful submit needs a project chosen
        // from the dialog, and the dialog needs the list.
        for (int i = 0; i < annormalProjectList.size(); i++) {
            annormalProjectList.get(i).setChecked(false);
        }

        seleteDeviceId = null;
        tv_repair_device.setText("");
        et_repair_mark.setText("");

        image_list.clear();
        // Restores the add tile so the image grid goes back to its one-entry starting state.
        image_list.add(new RepairImageBean(getResources().getDrawable(R.drawable.icon_image_add), false, null));
        tableImageAdapter.notifyDataSetChanged();

        video_list.clear();
        tableVideoAdapter.notifyDataSetChanged();

        // Refetches the system parameters, as on first start.
        mPresenter.getAbnormalSystemParam();

    }

    /**
     * 按异常项目名称的拼音排序
     */
    static class SortChineseName implements Comparator<AbnormalProjectForDialogBean> {

        /**
         * Orders projects by name; each comparator instance holds one Collator set for
         * Locale.CHINA.
         */
        Collator cmp = Collator.getInstance(Locale.CHINA);

        /**
         * The private constructor limits creation to code inside RepairActivity.
         */
        private SortChineseName() {}

        /**
         * Maps the collator's result to exactly 1, -1 or 0; for example, any positive comparison
         * returns 1.
         */
        @Override
        public int compare(AbnormalProjectForDialogBean info1, AbnormalProjectForDialogBean info2) {
            String title1 = info1.getAbnormalName();
            String title2 = info2.getAbnormalName();
            if (cmp.compare(title1, title2) > 0) {
                return 1;
            } else if (cmp.compare(title1, title2) < 0) {
                return -1;
            }
            return 0;
        }

        @Override
        public Comparator<AbnormalProjectForDialogBean> reversed() {
            return null;
        }
    }
}
