/*
 * Shows a paged list of notification messages with pull-to-refresh and load-more. The user can
 * resend a message's command or open the device's survey screen. The paging state is shared
 * between the refresh listener, displayMessage and showError: a request moves pageNumber, the
 * presenter answers with displayMessage or showError, and showError rolls the page back after a
 * failed load-more. The first page replaces messageDatas and later pages append to it. The adapter
 * is created once over that same list and afterwards is only notified.
 */
package com.sylafen.xzyj.ui.equipment.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sylafen.xzyj.R;
import com.sylafen.xzyj.app.Constants;
import com.sylafen.xzyj.base.BaseActivity;
import com.sylafen.xzyj.mvp.contract.equipment.MessageNotifyContract;
import com.sylafen.xzyj.mvp.model.bean.equipment.NotifyMessageBean;
import com.sylafen.xzyj.mvp.presenter.equipment.MessageNotifyPresenter;
import com.sylafen.xzyj.ui.equipment.adapter.NotifyMessageListAdapter;
import com.sylafen.xzyj.ui.equipment.dialog.InstructionsSuccDialog;
import com.sylafen.xzyj.util.SystemUtil;
import com.sylafen.xzyj.util.ToastUtils;
import com.sylafen.xzyj.widget.SpacesItemDecoration;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class MessageNotifyActivity extends BaseActivity<MessageNotifyPresenter> implements
    MessageNotifyContract.View {

	@BindView(R.id.tv_msg_title_name)
	TextView tv_title;
	@BindView(R.id.rv_msg_refresh)
	PullToRefreshLayout rv_msg_refresh;
	@BindView(R.id.rv_msg_content)
	RecyclerView rv_msg;
	@BindView(R.id.sr_view)
	ViewGroup ll_empty;
	private NotifyMessageListAdapter listAdapter;
	/**
	 * This is the list the adapter holds, so it is changed in place and never reassigned.
	 * Reassigning it would leave the adapter showing the old list.
	 */
	private List<NotifyMessageBean.ListBean> messageDatas;
	private int pageSize = 20;
	private int pageNumber = 1;
	/**
	 * The total reported by the server. It is updated only when a page has items, so an empty page
	 * keeps the last known total.
	 */
	private int dataTotal = 0;
	/**
	 * True only while a load-more request is in flight. showError reads it to undo the page
	 * increment.
	 */
	private boolean isLoadingMore = false;
	private InstructionsSuccDialog instructionsSuccDialog;
	
	@Override
	protected void initInject() {
		getActivityComponent().inject(this);
	}
	
	@Override
	protected int getLayout() {
		return R.layout.activity_message_notify;
	}
	
	@Override
	protected void initEventAndData() {
		rv_msg_refresh.setRefreshListener(new BaseRefreshListener() {
			@Override
			public void refresh() {
				// Going back to page 1 makes displayMessage clear the list before adding the new
				// items.
				pageNumber = 1;
				isLoadingMore = false;
				mPresenter.getNotifyMessage(pageSize,pageNumber);
			}
			
			@Override
			public void loadMore() {
				// More is loaded only when items remain past the pages already fetched. For
				// example, with total 45 on page 2, 45 > 40, so page 3 is requested. On page 3, 45
				// > 60 is false, so nothing happens.
				if( dataTotal > pageNumber * pageSize ) {
					pageNumber++;
					isLoadingMore = true;
					mPresenter.getNotifyMessage(pageSize,pageNumber);
				}
			}
		});
		// Load-more stays off until a response shows there are more items.
		rv_msg_refresh.setCanLoadMore(false);
		showLoading("加载中...");
		pageNumber = 1;
		mPresenter.getNotifyMessage(pageSize,pageNumber);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
	
	@OnClick(R.id.iv_back)
	public void goBack() {
		finish();
	}
	
	@Override
	public void displayMessage(int total, List<NotifyMessageBean.ListBean> messageBeans) {
		dismissLoading();
		isLoadingMore = false;
		rv_msg_refresh.finishRefresh();
		rv_msg_refresh.finishLoadMore();
		// A null list shows the empty view. Any items already loaded are kept but hidden.
		if( messageBeans == null ) {
			ll_empty.setVisibility(View.VISIBLE);
			rv_msg.setVisibility(View.GONE);
			return;
		}
		ll_empty.setVisibility(View.GONE);
		rv_msg.setVisibility(View.VISIBLE);
		if( messageBeans.size() > 0 ) {
			dataTotal = total;
		}
		if( messageDatas == null ) {
			messageDatas = new ArrayList<>();
		}
		// For example, a total of 45 after page 1 gives 45 > 20, so load-more is enabled. After
		// page 3 it is disabled.
		if( dataTotal > pageNumber * pageSize ) {
			rv_msg_refresh.setCanLoadMore(true);
		} else {
			rv_msg_refresh.setCanLoadMore(false);
		}
		if( pageNumber == 1 ) {
			messageDatas.clear();
		}
		messageDatas.addAll(messageBeans);
		if( messageDatas.size() == 0 ) {
			ll_empty.setVisibility(View.VISIBLE);
			rv_msg.setVisibility(View.GONE);
			return;
		}
		// The count goes in the title only when a positive total is known; otherwise the previous
		// title stays.
		if( dataTotal > 0 ) {
			String str = "消息中心("+dataTotal+")";
			tv_title.setText(str);
		}
		// The first non-empty result sets up the layout manager, adapter and spacing decoration.
		// Later results only notify the adapter, so the decoration is never added twice.
		if( listAdapter == null ) {
			rv_msg.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false));
			listAdapter = new NotifyMessageListAdapter(messageDatas);
			listAdapter.setOnItemSendClickListener(new NotifyMessageListAdapter.OnItemSendClickListener() {
				@Override
				public void onItemSendClick(NotifyMessageBean.ListBean dataBean) {
					if( dataBean != null ) {
						// The loading view stays up until the presenter calls sendCommandSucc or
						// showError, and both of those dismiss it.
						showLoading("");
						mPresenter.againSendCommand(dataBean.getCommandId());
					}
				}
				
				@Override
				public void onItemJumpClick(NotifyMessageBean.ListBean dataBean) {
					Intent intent = new Intent(MessageNotifyActivity.this,EquipmentSurveyActivity.class);
					intent.putExtra(Constants.DEVICEID, dataBean.getDeviceId());
					startActivity(intent);
				}
			});
			rv_msg.setAdapter(listAdapter);
			rv_msg.addItemDecoration(new SpacesItemDecoration(SystemUtil.dp2px(6.0F)));
		} else {
			listAdapter.notifyDataSetChanged();
		}
	}
	
	@Override
	public void showError(String msg) {
		dismissLoading();
		// Undoes the increment made in loadMore, so the next pull asks for the same page again. A
		// failed refresh leaves pageNumber unchanged.
		if( isLoadingMore ) {
			isLoadingMore = false;
			pageNumber--;
			rv_msg_refresh.finishLoadMore();
		}
		ToastUtils.show(msg);
	}
	
	@Override
	public void sendCommandSucc() {
		dismissLoading();
		// Any earlier dialog is dismissed before it is replaced, so only one confirmation is ever
		// on screen.
		if (instructionsSuccDialog != null) {
			if (instructionsSuccDialog.isShowing()) {
				instructionsSuccDialog.dismiss();
			}
			instructionsSuccDialog = null;
		}
		instructionsSuccDialog = new InstructionsSuccDialog(this, R.style.dialog, "指令已重发！");
		instructionsSuccDialog.show();
		instructionsSuccDialog.setCanceledOnTouchOutside(true);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
