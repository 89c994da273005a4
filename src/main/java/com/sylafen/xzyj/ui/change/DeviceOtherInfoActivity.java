/*
 * Shows one list from which the user picks a value for a device attribute, then returns that pick
 * to the calling screen. The intent's "type" extra sets the header title and decides which
 * presenter request runs: 8 asks for power supply points, any other value goes to
 * getDeviceOhterInfo. Each show* method builds a fresh adapter over the returned list and places
 * it in the one shared ListView, with this activity as click listener. A row click lands in the
 * matching on*ItemClick, which puts that row's id and label into a result Intent under its own
 * code from 2002 to 2010 and finishes.
 */
package com.sylafen.xzyj.ui.change;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylafen.xzyj.R;
import com.sylafen.xzyj.base.BaseActivity;
import com.sylafen.xzyj.mvp.contract.main.DeviceOtherContract;
import com.sylafen.xzyj.mvp.model.DeviceMgmtBean;
import com.sylafen.xzyj.mvp.model.bean.DeviceCSBean;
import com.sylafen.xzyj.mvp.model.bean.DeviceMainBean;
import com.sylafen.xzyj.mvp.model.bean.DeviceModelBean;
import com.sylafen.xzyj.mvp.model.bean.DeviceTypeBean;
import com.sylafen.xzyj.mvp.model.bean.MainPersonBean;
import com.sylafen.xzyj.mvp.model.bean.OwnUnitBean;
import com.sylafen.xzyj.mvp.model.bean.PowerSupInfoBean;
import com.sylafen.xzyj.mvp.presenter.DeviceOtherConPresenter;
import com.sylafen.xzyj.ui.main.adapter.DeviceMainListAdapter;
import com.sylafen.xzyj.ui.main.adapter.DeviceMgmtListAdapter;
import com.sylafen.xzyj.ui.main.adapter.DeviceModelListAdapter;
import com.sylafen.xzyj.ui.main.adapter.DeviceOthersListAdapter;
import com.sylafen.xzyj.ui.main.adapter.DeviceOwnUnitListAdapter;
import com.sylafen.xzyj.ui.main.adapter.DeviceTypeListAdapter;
import com.sylafen.xzyj.ui.main.adapter.OwnResponListAdapter;
import com.sylafen.xzyj.ui.main.adapter.PowerListAdapter;
import com.sylafen.xzyj.ui.main.adapter.ResponsibleListAdapter;

import java.util.List;

/**
 * Implements one click interface per adapter kind, so each list mode calls back into its own
 * method below.
 */
public class DeviceOtherInfoActivity extends BaseActivity<DeviceOtherConPresenter> implements DeviceOtherContract.View,
        DeviceOthersListAdapter.OnItemClickListener,DeviceTypeListAdapter.OnItemClickListener,
        DeviceModelListAdapter.OnItemClickListener,DeviceMainListAdapter.OnItemClickListener,
        DeviceMgmtListAdapter.OnItemClickListener,DeviceOwnUnitListAdapter.OnItemClickListener,
        ResponsibleListAdapter.OnItemClickListener,OwnResponListAdapter.OnItemClickListener,
        PowerListAdapter.OnItemClickListener{

    /**
     * The single list shared by all nine modes; each show* call replaces its adapter.
     */
    @BindView(R.id.area_listview)
    ListView mListview;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_unity_title_name)
    TextView tvUnityTitleName;

    private DeviceOthersListAdapter deviceOthersListAdapter;
    private DeviceTypeListAdapter deviceTypeListAdapter;
    private DeviceModelListAdapter deviceModelListAdapter;
    private DeviceMainListAdapter deviceMainListAdapter;
    private DeviceMgmtListAdapter deviceMgmtListAdapter;
    private DeviceOwnUnitListAdapter deviceOwnUnitListAdapter;
    private ResponsibleListAdapter responsibleListAdapter;
    private OwnResponListAdapter ownResponListAdapter;
    private PowerListAdapter powerListAdapter;

    /**
     * Last list received for each mode; both person modes write mMainPersonBean, so only the
     * latest of them is held.
     */
    private List<DeviceCSBean.DataBean.ListBean>  mDeviceOhters;
    private List<DeviceTypeBean.DataBean.ListBean>  mDeviceTybe;
    private List<DeviceModelBean.DataBean.ListBean>  mDeviceModel;
    private List<DeviceMainBean.DataBean.ResultBean>  mDeviceMain;
    private List<DeviceMgmtBean.DataBean.ResultBean>  mDeviceMgmt;
    private List<OwnUnitBean.DataBean.ResultBean>  mDeviceOwnUnit;
    private List<MainPersonBean.DataBean.ResultBean> mMainPersonBean;

    @Override
    protected int getLayout() {
        return R.layout.activity_device_other_info;
    }

    @Override
    protected void initEventAndData() {
        // A missing "type" extra yields -1, which matches no case, leaves the title unchanged and
        // is passed to getDeviceOhterInfo as is.
        int type = getIntent().getIntExtra("type",-1);
        // Null when the extra is absent; forwarded unchecked to the presenter.
        String id = getIntent().getStringExtra("id");
        switch (type){
            case 0:
                tvUnityTitleName.setText("设备厂商");
                break;
            case 1:
                tvUnityTitleName.setText("设备类型");
                break;
            case 2:
                tvUnityTitleName.setText("设备型号");
                break;
            case 3:
                tvUnityTitleName.setText("维护单位");
                break;
            case 4:
                tvUnityTitleName.setText("管理单位");
                break;
            case 5:
                tvUnityTitleName.setText("业主单位");
                break;
            case 6:
                tvUnityTitleName.setText("维修责任人");
                break;
            case 7:
                tvUnityTitleName.setText("业主责任人");
                break;
            case 8:
                tvUnityTitleName.setText("供电点");
                break;
        }

        // Power supply points take a separate presenter request that needs only the id; all other
        // types share one request that also takes the type.
        if (type == 8){
            mPresenter.getPowerSupInfoList(id);
        }else {
            mPresenter.getDeviceOhterInfo(type,id);
        }



    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    /**
     * Left empty, so a failed request shows no message and the list stays empty.
     */
    @Override
    public void showError(String msg) {

    }

    @Override
    public void finishView(String msg) {

    }

    @Override
    public void showDeviceArea() {

    }

    /**
     * Builds a new adapter over dataBean's list, passing this activity as the click listener, and
     * swaps it into the shared ListView; a null dataBean throws here.
     */
    @Override
    public void showDeviceCS(DeviceCSBean.DataBean dataBean) {

        mDeviceOhters = dataBean.getList();
        deviceOthersListAdapter = new DeviceOthersListAdapter(this,mDeviceOhters,this);
        mListview.setAdapter(deviceOthersListAdapter);
        deviceOthersListAdapter.notifyDataSetChanged();


    }

    @Override
    public void showDeviceType(DeviceTypeBean.DataBean dataBean) {
        mDeviceTybe = dataBean.getList();
        deviceTypeListAdapter = new DeviceTypeListAdapter(this,mDeviceTybe,this);
        mListview.setAdapter(deviceTypeListAdapter);
        deviceTypeListAdapter.notifyDataSetChanged();
    }

    @Override
    public void showDeviceModel(DeviceModelBean.DataBean dataBean) {
        mDeviceModel = dataBean.getList();
        deviceModelListAdapter = new DeviceModelListAdapter(this,mDeviceModel,this);
        mListview.setAdapter(deviceModelListAdapter);
        deviceModelListAdapter.notifyDataSetChanged();
    }

    @Override
    public void showDeviceMain(DeviceMainBean.DataBean dataBean) {
        // This mode and the unit and person modes read getResult() rather than getList().
        mDeviceMain = dataBean.getResult();
        deviceMainListAdapter = new DeviceMainListAdapter(this,mDeviceMain,this);
        mListview.setAdapter(deviceMainListAdapter);
        deviceMainListAdapter.notifyDataSetChanged();
    }

    @Override
    public void showDeviceMgmt(DeviceMgmtBean.DataBean dataBean) {
        mDeviceMgmt = dataBean.getResult();
        deviceMgmtListAdapter = new DeviceMgmtListAdapter(this,mDeviceMgmt,this);
        mListview.setAdapter(deviceMgmtListAdapter);
        deviceMgmtListAdapter.notifyDataSetChanged();
    }

    @Override
    public void showDeviceOwnUnit(OwnUnitBean.DataBean dataBean) {
        mDeviceOwnUnit = dataBean.getResult();
        // Single-choice mode is set here and in the later modes but never reset, so it persists
        // for this instance once any of them has run.
        mListview.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        deviceOwnUnitListAdapter = new DeviceOwnUnitListAdapter(this,mDeviceOwnUnit,this);
        mListview.setAdapter(deviceOwnUnitListAdapter);
        deviceOwnUnitListAdapter.notifyDataSetChanged();
    }

    @Override
    public void showDevicePersonUnit(MainPersonBean.DataBean dataBean) {
        mMainPersonBean = dataBean.getResult();
        mListview.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        responsibleListAdapter = new ResponsibleListAdapter(this,mMainPersonBean,this);
        mListview.setAdapter(responsibleListAdapter);
        responsibleListAdapter.notifyDataSetChanged();
    }

    @Override
    public void showDeviceMigtPersonUnit(MainPersonBean.DataBean dataBean) {
        // Reuses mMainPersonBean, overwriting any list held by the other person mode.
        mMainPersonBean = dataBean.getResult();
        mListview.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        ownResponListAdapter = new OwnResponListAdapter(this,mMainPersonBean,this);
        mListview.setAdapter(ownResponListAdapter);
        ownResponListAdapter.notifyDataSetChanged();
    }

    @Override
    public void showPowerSupInfo(PowerSupInfoBean msg) {
        // Receives the whole response, so the list is reached through getData(); a response
        // without data throws here.
        List<PowerSupInfoBean.DataBean.GetPowerGetInfoListBean> getPowerGetInfoList = msg.getData().getGetPowerGetInfoList();
        mListview.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        powerListAdapter = new PowerListAdapter(this,getPowerGetInfoList,this);
        mListview.setAdapter(powerListAdapter);
        powerListAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the back click to the layout, which must already be set
        // by super.onCreate for the required lookups to succeed.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        // Finishes without setResult, so the caller gets RESULT_CANCELED and no data.
        finish();
    }

    @Override
    public void onItemClick(int position, List<DeviceCSBean.DataBean.ListBean> dataList) {
        // position indexes dataList directly, so it must be within its size.
        String facId = dataList.get(position).getId();
        String fac_name = dataList.get(position).getFac_name();
        Intent intent = new Intent();
        intent.putExtra("fac_id",facId);
        intent.putExtra("fac_name",fac_name);
        // 2002 is a custom code, not RESULT_OK, and the caller tells which list answered by this
        // code; for example, tapping row 3 returns that row's id as fac_id and its fac_name under
        // 2002.
        setResult(2002,intent);
        finish();

    }

    @Override
    public void onTypeItemClick(int position, List<DeviceTypeBean.DataBean.ListBean> dataList) {
        String typeId = dataList.get(position).getId();
        String deviceTypeCode = dataList.get(position).getDevice_type();
        String tvDeviceTypeName = dataList.get(position).getType_name();
        Intent intent = new Intent();
        intent.putExtra("typeId",typeId);
        intent.putExtra("tvDeviceTypeName",tvDeviceTypeName);
        intent.putExtra("deviceTypeCode",deviceTypeCode);
        // Returns three extras, the type's id, its name and its device_type code, under 2003.
        setResult(2003,intent);
        finish();

    }

    @Override
    public void onModelItemClick(int position, List<DeviceModelBean.DataBean.ListBean> dataList) {
        String modelId = dataList.get(position).getId();
        String modelName = dataList.get(position).getModel_name();
        Intent intent = new Intent();
        intent.putExtra("modelId",modelId);
        intent.putExtra("modelName",modelName);
        // Code 2004 carries modelId and modelName.
        setResult(2004,intent);
        finish();
    }

    @Override
    public void onMainItemClick(int position, List<DeviceMainBean.DataBean.ResultBean> dataList) {
        String mainId = dataList.get(position).getId();
        String mainName = dataList.get(position).getText();
        Intent intent = new Intent();
        intent.putExtra("mainId",mainId);
        intent.putExtra("mainName",mainName);
        // From here on the label comes from getText(); this code is 2005.
        setResult(2005,intent);
        finish();
    }

    @Override
    public void onMgmtItemClick(int position, List<DeviceMgmtBean.DataBean.ResultBean> dataList) {
        String mgmtId = dataList.get(position).getId();
        String manageUn = dataList.get(position).getText();
        Intent intent = new Intent();
        intent.putExtra("mgmtId",mgmtId);
        intent.putExtra("tvManageUn",manageUn);
        // The label goes out under tvManageUn, the same name as the change screen's field, with
        // code 2006.
        setResult(2006,intent);
        finish();
    }

    @Override
    public void onOwnUnitItemClick(int position, List<OwnUnitBean.DataBean.ResultBean> dataList) {
        String ownerUnitId = dataList.get(position).getId();
        String ownUnit = dataList.get(position).getText();
        Intent intent = new Intent();
        intent.putExtra("ownerUnitId",ownerUnitId);
        intent.putExtra("ownUnit",ownUnit);
        // Code 2007 with ownerUnitId and ownUnit.
        setResult(2007,intent);
        finish();
    }

    @Override
    public void onResponsibleItemClick(int position, List<MainPersonBean.DataBean.ResultBean> dataList) {
        String personLiableId = dataList.get(position).getId();
        String mainPespon = dataList.get(position).getText();
        Intent intent = new Intent();
        intent.putExtra("personLiableId",personLiableId);
        intent.putExtra("mainPespon",mainPespon);
        // Code 2008; the extra name mainPespon is spelled as the caller must read it.
        setResult(2008,intent);
        finish();
    }

    @Override
    public void onOwnResponsibleItemClick(int position, List<MainPersonBean.DataBean.ResultBean> dataList) {
        String deviceOwner = dataList.get(position).getId();
        String ownRespon = dataList.get(position).getText();
        Intent intent = new Intent();
        intent.putExtra("deviceOwner",deviceOwner);
        intent.putExtra("ownRespon",ownRespon);
        // Same list type as 2008, but distinct extras and code 2009 keep the two person picks
        // apart.
        setResult(2009,intent);
        finish();

    }

    @Override
    public void onPowerItemClick(int position, List<PowerSupInfoBean.DataBean.GetPowerGetInfoListBean> dataList) {
        String powerAdd = dataList.get(position).getPowerAdd();
        String  powerID = dataList.get(position).getId();
        Intent intent = new Intent();
        intent.putExtra("powerAdd",powerAdd);
        intent.putExtra("powerID",powerID);
        // Code 2010 returns powerAdd and powerID, taken from the row's getPowerAdd() and getId().
        setResult(2010,intent);
        finish();
    }
}
