/*
 * Shows one daily work log with its comments and lets the viewer edit, submit, delete, comment on
 * or review it, depending on whether the log is the viewer's own. initEventAndData reads the log
 * id and ownership flag from the intent, inflates a header holding the editable fields, and asks
 * the presenter for the detail. The presenter answers through the WorkDetailContract.View
 * callbacks below. Button labels set at start-up double as the mode switch that onClickEvent
 * tests. After a successful edit or comment the detail is fetched again, while review, delete and
 * the back icon all finish with result code 222.
 */
package com.sylafen.xzyj.ui.main.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.sylafen.xzyj.R;
import com.sylafen.xzyj.app.Constants;
import com.sylafen.xzyj.base.BaseActivity;
import com.sylafen.xzyj.mvp.contract.main.WorkDetailContract;
import com.sylafen.xzyj.mvp.model.bean.WorkLogBean;
import com.sylafen.xzyj.mvp.presenter.main.WorkDetailPresenter;
import com.sylafen.xzyj.ui.main.adapter.WorkLogCommentAdapter;
import com.sylafen.xzyj.util.CheckEmojiUtil;

import java.util.ArrayList;
import java.util.List;

public class WorkLogDetailActivity extends BaseActivity<WorkDetailPresenter>
        implements WorkDetailContract.View {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.recycler_view1)
    RecyclerView recyclerView1;

    @BindView(R.id.btn_commit)
    Button btn_commit;

    @BindView(R.id.btn_check)
    Button btn_check;

    @BindView(R.id.rl_btn)
    RelativeLayout rlBtn;

    /**
     * Divider in the header, found by the id view; it is hidden on a reviewed log that has no
     * comments.
     */
    View line;

    /**
     * Created on the first detail result and reused afterwards, so the header is attached only
     * once.
     */
    WorkLogCommentAdapter adapter;

    String dailyId;
    WorkLogBean.ItemsBean data;
    /**
     * True when the intent marks the log as the viewer's own; it picks the button labels, which
     * fields stay editable and whether emoji listeners are added.
     */
    boolean isMyWorkLog = false;

    List<WorkLogBean.ItemsBean.CommentBean> dataList = new ArrayList<>();

    View headerView;
    TextView tvName;
    TextView tvTime;

    TextView tvComment;
    TextView tvCommentCount;
    ImageView ivHeader;
    EditText etTodayWork;
    EditText etTomorrowWork;
    EditText etRemarks;
    EditText etComment;

    @Override
    protected int getLayout() {
        return R.layout.activity_worklog_detail;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {

        dailyId = getIntent().getStringExtra("dailyId");
        isMyWorkLog = getIntent().getBooleanExtra("isMyWorkLog", false);

        // Inflated without a parent because the adapter later adds it as its header row, which
        // puts the log fields above the comment list.
        headerView = LayoutInflater.from(this).inflate(R.layout.header_work_log_detail, null);

        // Must run before initListener and the branch below, since both use the EditText fields
        // that initHeaderView fills from the header.
        initHeaderView();

        initListener();

        // The labels set here are read back in onClickEvent: an own log gets delete and submit,
        // another person's log gets submit (for a comment) and review, with the work fields
        // locked.
        if (isMyWorkLog) {
            btn_commit.setText("删除");
            btn_check.setText("提交");
        } else {
            btn_commit.setText("提交");
            btn_check.setText("审核");
            etRemarks.setHint("无备注");
            etComment.setHint("请输入您的评论内容");
            etTodayWork.setEnabled(false);
            etTomorrowWork.setEnabled(false);
            etRemarks.setEnabled(false);

            btn_commit.setBackgroundResource(R.drawable.login_background);
            btn_commit.setTextColor(Color.WHITE);
        }
        mPresenter.getDailyDetailData(dailyId);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView1.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Looks up the header's child views by id; they live in headerView, not in the activity
     * layout, so the binding class does not fill them.
     */
    void initHeaderView() {
        tvName = (TextView) headerView.findViewById(R.id.tv_name);
        tvTime = (TextView) headerView.findViewById(R.id.tv_time);
        tvComment = (TextView) headerView.findViewById(R.id.tv_comment);
        tvCommentCount = (TextView) headerView.findViewById(R.id.tv_comment_count);
        ivHeader = (ImageView) headerView.findViewById(R.id.iv_header);
        etTodayWork = (EditText) headerView.findViewById(R.id.et_today_work);
        etTomorrowWork = (EditText) headerView.findViewById(R.id.et_tomorrow_work);
        etRemarks = (EditText) headerView.findViewById(R.id.et_remarks);
        etComment = (EditText) headerView.findViewById(R.id.et_comment);

        line = headerView.findViewById(R.id.view);
    }

    /**
     * Adds the emoji listener to all four input fields, but only for the viewer's own log; on
     * another person's log none of them get it.
     */
    void initListener(){

        if (!isMyWorkLog) {
            return;
        }

        CheckEmojiUtil.addEmojiListener(etTodayWork);
        CheckEmojiUtil.addEmojiListener(etTomorrowWork);
        CheckEmojiUtil.addEmojiListener(etRemarks);
        CheckEmojiUtil.addEmojiListener(etComment);
    }

    @OnClick({R.id.iv_back, R.id.btn_commit, R.id.btn_check})
    void onClickEvent(View view) {
        switch (view.getId()) {
            case R.id.iv_back: {
                setResult(222);
                finish();
                break;
            }
            case R.id.btn_commit: {


                // The label, not isMyWorkLog, decides the action, so changing the texts in
                // initEventAndData changes what these buttons do.
                if (btn_commit.getText().toString().equals("删除")) {

                    AlertDialog.Builder dialog = new AlertDialog.Builder(this);
                    dialog.setTitle("提示");
                    dialog.setMessage("确认删除本页日报吗？");
                    // Cancel sits on the positive button and the confirm action on the negative
                    // one, so the delete runs only from the negative button.
                    dialog.setPositiveButton("取消", null);

                    dialog.setNegativeButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            mPresenter.deleteWorkLog(dailyId);
                        }
                    });
                    dialog.show();
                } else if (btn_commit.getText().toString().equals("提交")) {
                    // Commenting on another person's log needs a non-empty comment; a comment of
                    // only spaces still passes this check because it is not trimmed.
                    if (TextUtils.isEmpty(etComment.getText().toString())) {
                        ToastUtils.showShort("请输入评论内容~");
                        return;
                    }

                    mPresenter.updateWorkLog(dailyId, etTodayWork.getText().toString(), etTomorrowWork.getText().toString(), etRemarks.getText().toString(), etComment.getText().toString(), false);

                }

                break;
            }
            case R.id.btn_check: {

                if (btn_check.getText().toString().equals("审核")) {

                    AlertDialog.Builder dialog = new AlertDialog.Builder(this);
                    dialog.setTitle("提示");
                    dialog.setMessage("确认审核吗？");
                    dialog.setPositiveButton("取消", null);

                    dialog.setNegativeButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {

                            // Spaces are stripped before the empty test, so a blank or space-only
                            // comment skips the update and only the review call is sent; for
                            // example "  " becomes "" and no update is made.
                            String comment = etComment.getText().toString().trim().replace(" ", "");
                            if (!TextUtils.isEmpty(comment)) {
                                mPresenter.updateWorkLog(dailyId, etTodayWork.getText().toString(), etTomorrowWork.getText().toString(), etRemarks.getText().toString(), etComment.getText().toString(), true);
                            }

                            // Sent straight after the optional update without waiting for its
                            // result; checkLogSucc then closes the screen.
                            mPresenter.workLogCheck(dailyId);

                        }
                    });
                    dialog.show();

                } else if (btn_check.getText().toString().equals("提交")) {

                    // Both today's and tomorrow's work must be filled in; remarks and comment may
                    // be empty.
                    if (TextUtils.isEmpty(etTodayWork.getText().toString()) || TextUtils.isEmpty(etTomorrowWork.getText().toString())) {
                        ToastUtils.showShort("请输入今明日工作内容~");
                        return;
                    }

                    mPresenter.updateWorkLog(dailyId, etTodayWork.getText().toString(), etTomorrowWork.getText().toString(), etRemarks.getText().toString(), etComment.getText().toString(), false);

                }

                break;
            }
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            setResult(222);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void updateWorkLogSucc() {

        if(isMyWorkLog){
            ToastUtils.showShort("日报修改成功~");
        } else {
            ToastUtils.showShort("评论提交成功");
        }

        etComment.setText("");
        mPresenter.getDailyDetailData(dailyId);
    }

    @Override
    public void checkLogSucc() {
        ToastUtils.showShort("审核成功");

        setResult(222);
        finish();
    }

    @Override
    public void getDataResult(WorkLogBean datas) {

        // Uses only the first item, so the result must hold at least one.
        data = datas.getItems().get(0);

        String newurl =  data.getPhotoUrl().replace("./","r/");

        String url = "http://" + Constants.NEW_IP + ":" + Constants.NEW_PORT +  "/portal/"+ newurl;

        String finalUrl = url.replace("&sid=","&sid=" + Constants.NEW_SID);


        Glide.with(this)
                .load(finalUrl)
                .placeholder(R.drawable.icon_header_default)
                .error(R.drawable.icon_header_default)
                .into(ivHeader);



        tvName.setText(data.getUserName() + "的工作日报");

        // The count label text is set only when there are comments; its visibility is decided
        // again below.
        if(data.getCommentNum() > 0){
            tvCommentCount.setText("评论(" + data.getCommentNum() + ")");
        }

        tvTime.setText(data.getCreateDate());

        etTodayWork.setText(data.getTodWorkContent());
        // Places the cursor after the loaded text.
        etTodayWork.setSelection(data.getTodWorkContent().length());

        etTomorrowWork.setText(data.getTowWorkSchedule());

        etRemarks.setText(data.getRemarks());

        // A reviewed log (hasExamine 1) is read-only: its fields are locked, and the comment input
        // and button bar are hidden.
        if(data.getHasExamine() == 1) {
            etTodayWork.setEnabled(false);
            etTomorrowWork.setEnabled(false);
            etRemarks.setEnabled(false);

            if(TextUtils.isEmpty(data.getRemarks())){
                etRemarks.setHint("暂无备注");
            }

            tvComment.setVisibility(View.GONE);
            etComment.setVisibility(View.GONE);

            rlBtn.setVisibility(View.GONE);

        }

        if(data.getCommentNum() <= 0){
            tvCommentCount.setVisibility(View.GONE);
        } else {
            tvCommentCount.setVisibility(View.VISIBLE);
        }

        dataList = data.getComment();

        // On the first result the adapter is built and attached to one of two lists: recyclerView1
        // for a reviewed log, recyclerView otherwise. This choice is not revisited on later
        // reloads, which only swap the comment data.
        if (adapter == null) {
            adapter = new WorkLogCommentAdapter(dataList);

            adapter.addHeaderView(headerView);

            if(data.getHasExamine() == 1) {
                recyclerView1.setVisibility(View.VISIBLE);
                recyclerView1.setAdapter(adapter);
                recyclerView.setVisibility(View.GONE);

                if(data.getCommentNum() < 1){
                    line.setVisibility(View.GONE);
                }
            } else {
                recyclerView.setAdapter(adapter);
            }
        } else {
            adapter.setNewData(dataList);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void requestError(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void deleteWorkLogSucc() {
        ToastUtils.showShort("删除成功");

        setResult(222);
        finish();
    }
}
