/*
 * Binds a mixed list of work items into cards that all share one inflated layout, and picks by
 * each element's runtime class which labels, values, status texts, colours and buttons the card
 * shows. The caller supplies the context, the list and one click listener through the constructor.
 * RecyclerView then calls getItemCount for the row count, onCreateViewHolder to inflate a card
 * whose views ViewHolder binds by id, and onBindViewHolder to fill it. Every button reports to the
 * same listener with the bound position, the pressed button and the element, so the listener tells
 * actions apart by the button it receives. For events and exceptions, the role held in the static
 * Constants.ROLETYPE decides whether the terminate/ignore and dispatch/report buttons are offered.
 */
package com.sylafen.xzyj.ui.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylafen.xzyj.R;
import com.sylafen.xzyj.app.Constants;
import com.sylafen.xzyj.mvp.model.bean.RoutingInspectBean;
import com.sylafen.xzyj.mvp.model.bean.WorkEventBean;
import com.sylafen.xzyj.mvp.model.bean.WorkExceptionBean;
import com.sylafen.xzyj.mvp.model.bean.WorkOrderBean;

import java.util.List;

/**
 * 工作中心适配器
 */

public class WorkEventAdapter<T> extends RecyclerView.Adapter<WorkEventAdapter.ViewHolder> {

    /**
     * Used only for ContextCompat colour and drawable lookups during binding; inflation takes its
     * context from the parent view instead.
     */
    private Context context;    // 上下文对象
    /**
     * Kept by reference as passed in, so changes the caller makes to this list appear at the next
     * count or bind. Elements may be any of the four handled bean types; an element of any other
     * type matches no branch and binds nothing.
     */
    private List<T> dataList;
    /**
     * Shared by every button on every row. It is invoked without a null check inside the click
     * handlers, so it must be non-null before the first click.
     */
    private OnItemClickListener onItemClickListener;  // 按钮的监听事件

    /**
     * Stores the three arguments as given; dataList may be null, which getItemCount reports as
     * zero rows.
     */
    public WorkEventAdapter(Context context, List<T> dataList, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.dataList = dataList;
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * 创建Item
     */
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored, so every row inflates item_work_order and only the bind step
        // decides how the card looks; attachToRoot false leaves it to RecyclerView to add the
        // view.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_work_order, parent, false);
        // The ViewHolder constructor resolves all card views by id here, once per inflated card,
        // before any bind.
        return new ViewHolder(view);
    }

    /**
     * 对Item上的控件进行赋值
     */
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        try {
            // The element is read once and captured as the final t, so each click handler below
            // passes the listener the same object that was bound. The instanceof chain then
            // chooses one of four card layouts.
            final T t = dataList.get(position);
            if (t instanceof WorkOrderBean) {
                // 工单
                WorkOrderBean workOrder = (WorkOrderBean) dataList.get(position);
                // The six label/value pairs are shared by all types, so each branch rewrites the
                // labels tv1 to tv6 as well as the values; a recycled card may still carry another
                // type's labels.
                holder.tvNumber.setText(workOrder.getBusNo());
                holder.tvTitle.setText(workOrder.getTitle());
                holder.tv1.setText("工单类型:");
                holder.tv1Value.setText(workOrder.getTypeName());
                holder.tv2.setText("任务状态:");
                holder.tv3.setText("工单责任人:");
                holder.tv3Value.setText(workOrder.getDispatcherName());
                holder.tv4.setText("故障原因:");
                holder.tv4Value.setText(workOrder.getAbnormalReasonId());
                holder.tv5.setText("申  请  人:");
                holder.tv5Value.setText(workOrder.getInitiatorName());
                holder.tv6.setText("申请时间:");
                holder.tv6Value.setText(workOrder.getInitiatorTime());
                // Work orders offer the equipment, video and detail buttons; the event button
                // receives its text but stays hidden.
                holder.btnIgnore.setVisibility(View.GONE);    // 隐藏
                holder.btnPing.setVisibility(View.GONE);
                holder.btnEquip.setVisibility(View.VISIBLE);
                holder.btnEvent.setText("处理");
                holder.btnEvent.setVisibility(View.GONE);  // 隐藏
                holder.btnVideo.setText("视频");
                holder.btnDetail.setText("详情");
                // The video button is hidden only when getVideoIsShow equals "-1". Any other
                // value, null included, shows it, because equals is called on the literal and
                // never throws.
                if ("-1".equals(workOrder.getVideoIsShow())) {
                    holder.btnVideo.setVisibility(View.GONE);
                } else {
                    holder.btnVideo.setVisibility(View.VISIBLE);
                }
                // For typeOrder "1" or "3", task status "0" means completed and "4" means
                // confirmed. For any other typeOrder the plain mapping below applies, where "4"
                // means completed and "5" confirmed. Example: typeOrder "3" with taskStatus "4"
                // shows 已确认, while typeOrder "2" with the same status shows 已完成.
                String typeOrder = workOrder.getTypeOrder();
                String taskStatus = workOrder.getTaskStatus();
                if (("1".equals(typeOrder) || "3".equals(typeOrder)) && "0".equals(taskStatus)) {
                    holder.tv2Value.setText("已完成");
                } else if (("1".equals(typeOrder) || "3".equals(typeOrder)) && "4".equals(taskStatus)) {
                    holder.tv2Value.setText("已确认");
                } else {
                    // Reached for every typeOrder when the special cases above did not match; a
                    // status outside the six listed, null included, sets no text here.
                    if ("1".equals(taskStatus)) {
                        holder.tv2Value.setText("待派单");
                    } else if ("2".equals(taskStatus)) {
                        holder.tv2Value.setText("待派工");
                    } else if ("3".equals(taskStatus)) {
                        holder.tv2Value.setText("处理中");
                    } else if ("4".equals(taskStatus)) {
                        holder.tv2Value.setText("已完成");
                    } else if ("5".equals(taskStatus)) {
                        holder.tv2Value.setText("已确认");
                    } else if ("01".equals(taskStatus)) {
                        holder.tv2Value.setText("已终止");
                    }
                }
                // Listeners are set again on every bind and replace those left by whatever the
                // card showed before. position is the bind-time value captured by the closure, not
                // a position looked up at click time.
                holder.btnEquip.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener is held as a raw type, so t is handed over as a plain
                        // Object with no type check against T.
                        onItemClickListener.onItemClick(position, holder.btnEquip, t);
                    }
                });
                // Ping and ignore are hidden for work orders, yet still receive handlers, keeping
                // the same six-handler setup in every branch.
                holder.btnPing.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClickListener.onItemClick(position, holder.btnPing, t);
                    }
                });
                holder.btnIgnore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClickListener.onItemClick(position, holder.btnIgnore, t);
                    }
                });
                holder.btnEvent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClickListener.onItemClick(position, holder.btnEvent, t);
                    }
                });
                holder.btnVideo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClickListener.onItemClick(position, holder.btnVideo, t);
                    }
                });
                holder.btnDetail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClickListener.onItemClick(position, holder.btnDetail, t);
                    }
                });
            } else if (t instanceof WorkEventBean) {
                // 事件
                WorkEventBean workEvent = (WorkEventBean) dataList.get(position);
                // The order number comes from getEvnetOrder and the title from the event name; the
                // level tag and card border are set further down from the event level.
                holder.tvNumber.setText(workEvent.getEvnetOrder());
                holder.tvTitle.setText(workEvent.getEventName());
                holder.tv1.setText("报修状态:");
                holder.tv2.setText("处理状态:");
                holder.tv3.setText("处  理  人:");
                holder.tv3Value.setText(workEvent.getEventUpdateuser());
                holder.tv4.setText("处理时间:");
                holder.tv4Value.setText(workEvent.getEventUpdatetime());
                holder.tv5.setText("工单负责人:");
                holder.tv5Value.setText(workEvent.getDispatcherName());
                holder.tv6.setText("工单状态:");
                // The role is read from a static at bind time, so a role change only shows on
                // cards bound afterwards.
                if ("REPAIR".equals(Constants.ROLETYPE)) {// “REPAIR”当前用户角色为维修人员角色
                    holder.btnIgnore.setVisibility(View.GONE);    // 隐藏
                    holder.btnEvent.setVisibility(View.GONE);
                } else {
                    holder.btnIgnore.setVisibility(View.VISIBLE);   // 展示
                    holder.btnEvent.setVisibility(View.VISIBLE);
                    holder.btnIgnore.setText("终止");
                    // Backgrounds are assigned explicitly because the same two buttons are styled
                    // differently for exceptions.
                    holder.btnIgnore.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_btn_red_solid));
                    holder.btnEvent.setText("派单");
                    holder.btnEvent.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_btn_blue_solid));
                }
                holder.btnVideo.setText("视频");
                holder.btnDetail.setText("详情");
                // Ping, equipment and video are made visible explicitly, since a recycled card may
                // have had them hidden by a work-order or inspection bind.
                holder.btnPing.setVisibility(View.VISIBLE);
                holder.btnEquip.setVisibility(View.VISIBLE);
                holder.btnVideo.setVisibility(View.VISIBLE);
                // 处理工单状态显示
                String typeOrder = workEvent.getTypeOrder();
                String taskStatus = workEvent.getTaskStatus();
                // Drives the repair status text in tv1Value through the switch below.
                String enevtRepairStatus = workEvent.getEvent_Status(); // 报修单状态(0:未结案;1:已拒绝;2:已结案)
                if (("1".equals(typeOrder) || "3".equals(typeOrder)) && "0".equals(taskStatus)) {
                    holder.tv6Value.setText("已完成");
                } else if (("1".equals(typeOrder) || "3".equals(typeOrder)) && "4".equals(taskStatus)) {
                    holder.tv6Value.setText("已确认");
                } else {
                    if ("1".equals(taskStatus)) {
                        holder.tv6Value.setText("待派单");
                    } else if ("2".equals(taskStatus)) {
                        holder.tv6Value.setText("待派工");
                    } else if ("3".equals(taskStatus)) {
                        holder.tv6Value.setText("处理中");
                    } else if ("4".equals(taskStatus)) {
                        holder.tv6Value.setText("已完成");
                    } else if ("5".equals(taskStatus)) {
                        holder.tv6Value.setText("已确认");
                    } else if ("01".equals(taskStatus)) {
                        holder.tv6Value.setText("已终止");
                    }
                }
                // 处理报修单显示
                switch (enevtRepairStatus) {
                    case "0":
                        holder.tv1Value.setText("未结案");
                        break;
                    case "1":
                        holder.tv1Value.setText("已拒绝");
                        break;
                    case "2":
                        holder.tv1Value.setText("已结案");
                        break;
                }
                // 工单状态(业务)
                switch (workEvent.getEventStatus()) {
                    case "01":// 报修待审核
                        holder.tv2Value.setText("报修待审核");
                        break;
                    case "02":// 工单已生成
                        holder.tv2Value.setText("工单已生成");
                        break;
                    case "03":// 工单已完成
                        holder.btnIgnore.setVisibility(View.GONE);    // 隐藏
                        holder.btnEvent.setVisibility(View.GONE);
                        holder.tv2Value.setText("工单已完成");
                        break;
                    case "06":// 报修已终止
                        holder.btnIgnore.setVisibility(View.GONE);    // 隐藏
                        holder.btnEvent.setVisibility(View.GONE);
                        holder.tv2Value.setText("报修已终止");
                        break;
                }
                // The level sets the tag text, its colour and the matching bordered card
                // background together; "3" and "4" share the same green colour and border and
                // differ only in text.
                switch (workEvent.getEventLevel()) {
                    case "1":
                        holder.tvLevel.setText("紧急");
                        holder.tvLevel.setTextColor(ContextCompat.getColor(context, R.color.ff943e));
                        holder.rlItem.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_border_corner_ff943e));
                        break;
                    case "2":
                        holder.tvLevel.setText("重要");
                        holder.tvLevel.setTextColor(ContextCompat.getColor(context, R.color.ff4331));
                        holder.rlItem.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_border_corner_ff4331));
                        break;
                    case "3":
                        holder.tvLevel.setText("常规");
                        holder.tvLevel.setTextColor(ContextCompat.getColor(context, R.color._17c295));
                        holder.rlItem.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_border_corner_17c295));
                        break;
                    case "4":
                        holder.tvLevel.setText("提示");
                        holder.tvLevel.setTextColor(ContextCompat.getColor(context, R.color._17c295));
                        holder.rlItem.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_border_corner_17c295));
                        break;
                }
                // Same six handlers as in the work-order branch, each forwarding the captured
                // position, its own button and t.
                holder.btnEquip.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClickListener.onItemClick(position, holder.btnEquip, t);
                    }
                });
                holder.btnPing.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClickListener.onItemClick(position, holder.btnPing, t);
                    }
                });
                holder.btnIgnore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClickListener.onItemClick(position, holder.btnIgnore, t);
                    }
                });
                holder.btnEvent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClickListener.onItemClick(position, holder.btnEvent, t);
                    }
                });
                holder.btnVideo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClickListener.onItemClick(position, holder.btnVideo, t);
                    }
                });
                holder.btnDetail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClickListener.onItemClick(position, holder.btnDetail, t);
                    }
                });
            } else if (t instanceof WorkExceptionBean) {
                //异常工单
                WorkExceptionBean workException = (WorkExceptionBean) dataList.get(position);
                // The number comes from getBusNo and the title from getDeivceName; tv1 to tv6
                // become exception item, status, reporter, report time, handler and handling time.
                holder.tvNumber.setText(workException.getBusNo());
                holder.tvTitle.setText(workException.getDeivceName());
                holder.tv1.setText("异常项目:");
                holder.tv1Value.setText(workException.getRuleAbnormalName());
                holder.tv2.setText("处理状态:");
                holder.tv3.setText("报  修  人:");
                holder.tv3Value.setText(workException.getWritten());
                holder.tv4.setText("报修时间:");
                holder.tv4Value.setText(workException.getWrittenDate());
                holder.tv5.setText("处  理  人:");
                holder.tv5Value.setText(workException.getAbnormalInfoUpdateUser());
                holder.tv6.setText("处理时间:");
                holder.tv6Value.setText(workException.getAbnormalInfoUpdateDate());
                // First role check; the status switch below can then hide buttons again for
                // particular statuses.
                if ("REPAIR".equals(Constants.ROLETYPE)) {// “REPAIR”当前用户角色为维修人员角色
                    holder.btnIgnore.setVisibility(View.GONE);    // 隐藏
                    holder.btnEvent.setVisibility(View.GONE);
                } else {
                    holder.btnIgnore.setVisibility(View.VISIBLE);   // 展示
                    holder.btnEvent.setVisibility(View.VISIBLE);
                    holder.btnIgnore.setText("忽略");
                    // The grey background marks 忽略 here, while the event branch gives the same
                    // button a red 终止 style.
                    holder.btnIgnore.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_btn_grey_solid));
                    holder.btnEvent.setText("报修");
                }
                holder.btnVideo.setText("视频");
                holder.btnDetail.setText("详情");
                holder.btnPing.setVisibility(View.VISIBLE);
                holder.btnEquip.setVisibility(View.VISIBLE);
                holder.btnVideo.setVisibility(View.VISIBLE);
                // Narrows the role check by status. "1" hides both buttons for every role, "2" and
                // "3" hide ignore but keep report for non-REPAIR roles, and "0" repeats the role
                // check. Example: a non-REPAIR user sees both buttons at status "0" but only 报修 at
                // status "2".
                switch (workException.getStatus()) {
                    case "0":// 异常待处理
                        holder.tv2Value.setText("异常待处理");
                        if ("REPAIR".equals(Constants.ROLETYPE)) {// “REPAIR”当前用户角色为维修人员角色
                            holder.btnIgnore.setVisibility(View.GONE);    // 隐藏
                            holder.btnEvent.setVisibility(View.GONE);
                        } else {
                            holder.btnIgnore.setVisibility(View.VISIBLE);    // 展示
                            holder.btnEvent.setVisibility(View.VISIBLE);
                        }
                        break;
                    case "1":// 异常已忽略
                        holder.btnIgnore.setVisibility(View.GONE);    // 隐藏
                        holder.btnEvent.setVisibility(View.GONE);
                        holder.tv2Value.setText("异常已忽略");
                        break;
                    case "2":// 已生成报修
                        holder.btnIgnore.setVisibility(View.GONE);    // 隐藏
                        if ("REPAIR".equals(Constants.ROLETYPE)) {// “REPAIR”当前用户角色为维修人员角色
                            holder.btnEvent.setVisibility(View.GONE);
                        } else {
                            holder.btnEvent.setVisibility(View.VISIBLE);
                        }
                        holder.tv2Value.setText("已生成报修");
                        break;
                    case "3":// 报修已完成
                        holder.tv2Value.setText("报修已完成");
                        holder.btnIgnore.setVisibility(View.GONE);    // 隐藏
                        if ("REPAIR".equals(Constants.ROLETYPE)) {// “REPAIR”当前用户角色为维修人员角色
                            holder.btnEvent.setVisibility(View.GONE);
                        } else {
                            holder.btnEvent.setVisibility(View.VISIBLE);
                        }
                        break;
                }
                // Exception levels use their own codes starting at "0", mapped onto the same three
                // colour and border pairs used for event levels.
                switch (workException.getAbnormalLevel()) {
                    case "0":
                        holder.tvLevel.setText("警告");
                        holder.tvLevel.setTextColor(ContextCompat.getColor(context, R.color.ff943e));
                        holder.rlItem.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_border_corner_ff943e));
                        break;
                    case "1":
                        holder.tvLevel.setText("重要");
                        holder.tvLevel.setTextColor(ContextCompat.getColor(context, R.color.ff4331));
                        holder.rlItem.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_border_corner_ff4331));
                        break;
                    case "2":
                        holder.tvLevel.setText("通知");
                        holder.tvLevel.setTextColor(ContextCompat.getColor(context, R.color._17c295));
                        holder.rlItem.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_border_corner_17c295));
                        break;
                }
                // Same six handlers as in the other branches; the listener receives the
                // WorkExceptionBean as the object argument.
                holder.btnEquip.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClickListener.onItemClick(position, holder.btnEquip, t);
                    }
                });
                holder.btnPing.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClickListener.onItemClick(position, holder.btnPing, t);
                    }
                });
                holder.btnIgnore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClickListener.onItemClick(position, holder.btnIgnore, t);
                    }
                });
                holder.btnEvent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClickListener.onItemClick(position, holder.btnEvent, t);
                    }
                });
                holder.btnVideo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClickListener.onItemClick(position, holder.btnVideo, t);
                    }
                });
                holder.btnDetail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClickListener.onItemClick(position, holder.btnDetail, t);
                    }
                });
            } else if (t instanceof RoutingInspectBean) {
                //巡检任务
                RoutingInspectBean routingInspect = (RoutingInspectBean) dataList.get(position);
                // Inspection plans have no order number, so the number view is hidden and the plan
                // name serves as the title.
                holder.tvNumber.setVisibility(View.GONE);
                holder.tvTitle.setText(routingInspect.getPlanName());
                holder.tv1.setText("创建人:");
                holder.tv1Value.setText(routingInspect.getCreateUser());
                holder.tv2.setText("巡检频率:");
                holder.tv3.setText("已执行:");
                // String concatenation turns a null finish count into the text "null轮" rather than
                // throwing.
                holder.tv3Value.setText(routingInspect.getFinishNum() + "轮");
                holder.tv3Value.setTextColor(ContextCompat.getColor(context, R.color._55d2b1));
                holder.tv4.setText("创建时间:");
                holder.tv4Value.setText(routingInspect.getCreateDate());
                holder.tv5.setText("待执行:");
                holder.tv5Value.setText(routingInspect.getUnFinishNum());
                holder.tv5Value.setTextColor(ContextCompat.getColor(context, R.color.ff6657));
                holder.tv6.setText("有效时间:");
                // Shows the validity window as start 至 end; a missing date appears as the text
                // "null".
                holder.tv6Value.setText(routingInspect.getPlanValidStartDate() + "至" + routingInspect.getPlanValidEndDate());

                // Only the detail button stays visible for inspection plans; the other five are
                // hidden.
                holder.btnPing.setVisibility(View.GONE);
                holder.btnEquip.setVisibility(View.GONE);
                holder.btnIgnore.setVisibility(View.GONE);
                holder.btnEvent.setVisibility(View.GONE);
                holder.btnVideo.setVisibility(View.GONE);
                holder.btnDetail.setText("详情");

                // Plan status sets the tag text, the border and also the colour of the validity
                // window in tv6Value, so the date range is tinted to match the status. Example:
                // status "2" gives 执行中 in _17acf6 with the matching _17acf6 border.
                switch (routingInspect.getPlanStatus()) {
                    case "0":
                        holder.tvLevel.setText("未开启");
                        holder.tvLevel.setTextColor(ContextCompat.getColor(context, R.color.color_cccccc));
                        holder.rlItem.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_border_corner_cccccc));
                        holder.tv6Value.setTextColor(ContextCompat.getColor(context, R.color.color_cccccc));
                        break;
                    case "1":
                        holder.tvLevel.setText("已开启");
                        holder.tvLevel.setTextColor(ContextCompat.getColor(context, R.color.ffa529));
                        // Status "1" pairs the ffa529 text colour with the ff943e border drawable,
                        // since the drawables here are named by their own colours.
                        holder.rlItem.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_border_corner_ff943e));
                        holder.tv6Value.setTextColor(ContextCompat.getColor(context, R.color.ffa529));
                        break;
                    case "2":
                        holder.tvLevel.setText("执行中");
                        holder.tvLevel.setTextColor(ContextCompat.getColor(context, R.color._17acf6));
                        holder.rlItem.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_border_corner_17acf6));
                        holder.tv6Value.setTextColor(ContextCompat.getColor(context, R.color._17acf6));
                        break;
                    case "3":
                        holder.tvLevel.setText("已终止");
                        holder.tvLevel.setTextColor(ContextCompat.getColor(context, R.color.b4b4b4));
                        holder.rlItem.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_border_corner_b4b4b4));
                        holder.tv6Value.setTextColor(ContextCompat.getColor(context, R.color.b4b4b4));
                        break;
                    case "4":
                        holder.tvLevel.setText("已完成");
                        holder.tvLevel.setTextColor(ContextCompat.getColor(context, R.color._17c295));
                        holder.rlItem.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_border_corner_17c295));
                        holder.tv6Value.setTextColor(ContextCompat.getColor(context, R.color._17c295));
                        break;
                }
                // Frequency codes "1" to "4" map to month, quarter, half year and year.
                switch (routingInspect.getPlanRate()) {
                    case "1":
                        holder.tv2Value.setText("月");
                        break;
                    case "2":
                        holder.tv2Value.setText("季");
                        break;
                    case "3":
                        holder.tv2Value.setText("半年");
                        break;
                    case "4":
                        holder.tv2Value.setText("年");
                        break;
                }

                // Handlers are attached even to the hidden buttons, so every branch leaves the
                // same six handlers on the card.
                holder.btnPing.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClickListener.onItemClick(position, holder.btnPing, t);
                    }
                });
                holder.btnIgnore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClickListener.onItemClick(position, holder.btnIgnore, t);
                    }
                });
                holder.btnEquip.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClickListener.onItemClick(position, holder.btnEquip, t);
                    }
                });
                holder.btnEvent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClickListener.onItemClick(position, holder.btnEvent, t);
                    }
                });
                holder.btnVideo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClickListener.onItemClick(position, holder.btnVideo, t);
                    }
                });
                holder.btnDetail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClickListener.onItemClick(position, holder.btnDetail, t);
                    }
                });
            }
        } catch (Exception e) {
            // Any exception while binding, such as a null status reaching a switch, is printed and
            // swallowed, so the card keeps only the fields set before the failure.
            e.printStackTrace();
        }
    }

    /**
     * 数据列表的行数
     */
    @Override
    public int getItemCount() {
        // A null list counts as zero rows, and any exception while reading the size also yields
        // zero.
        try {
            if (dataList == null) {
                return 0;
            }
            return dataList.size();
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Item列表holder
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        // Item主体部分
        @BindView(R.id.rl_work_item)
        RelativeLayout rlItem;
        // Item标题部分
        @BindView(R.id.tv_item_order_status)
        TextView tvLevel;
        /**
         * Hidden for inspection plans; the other branches only set its text.
         */
        @BindView(R.id.tv_item_order_number)
        TextView tvNumber;
        @BindView(R.id.tv_item_order_title)
        TextView tvTitle;
        // Item内容部分
        @BindView(R.id.tv_item_exception)
        TextView tv1;  // 异常项目
        /**
         * The field names follow the exception layout, but each bean type writes its own labels
         * into all six pairs, so the name says nothing of the shown content.
         */
        @BindView(R.id.tv_item_exception_value)
        TextView tv1Value;
        @BindView(R.id.tv_item_processing_status)
        TextView tv2;  // 处理状态
        @BindView(R.id.tv_item_processing_status_value)
        TextView tv2Value;
        @BindView(R.id.tv_item_work_applicant)
        TextView tv3;  // 报修人
        @BindView(R.id.tv_item_work_applicant_value)
        TextView tv3Value;
        @BindView(R.id.tv_item_repair_time)
        TextView tv4;  // 报修时间
        @BindView(R.id.tv_item_repair_time_value)
        TextView tv4Value;
        @BindView(R.id.tv_item_handle_people)
        TextView tv5;  // 处理人
        @BindView(R.id.tv_item_handle_people_value)
        TextView tv5Value;
        /**
         * Label for a per-type field: application time, work order status, handling time or
         * validity window.
         */
        @BindView(R.id.tv_item_processing_time)
        TextView tv6;
        /**
         * The inspection branch also recolours this value by plan status; the other branches only
         * set its text.
         */
        @BindView(R.id.tv_item_processing_time_value)
        TextView tv6Value;
        // Item按钮部分
        @BindView(R.id.btn_item_ping)
        Button btnPing;
        @BindView(R.id.btn_item_equip)
        Button btnEquip;
        @BindView(R.id.btn_item_ignore)
        Button btnIgnore; // 忽略或终止
        @BindView(R.id.btn_item_event)// 报修或派单
        Button btnEvent;
        @BindView(R.id.btn_item_video)  // 视频
        Button btnVideo;
        @BindView(R.id.btn_item_detail) // 详情
        Button btnDetail;

        /**
         * One ViewHolder is created per inflated card and reused by RecyclerView across binds of
         * different element types.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife fills every @BindView field from itemView here, so all views are
            // resolved before onBindViewHolder touches them.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * One callback serves every button on every row; implementations tell actions apart by the
     * view argument, which is the pressed button, and receive the bound element as object.
     */
    public interface OnItemClickListener<O> {
        /**
         * position is the index captured when the card was bound, not a position looked up at
         * click time.
         */
        void onItemClick(int position, View view, O object);
    }
}
