package com.sylafen.xzyj.mvp.model.bean;

import com.sylafen.xzyj.mvp.model.DeviceMgmtBean;

/** The same id/text pick list as DeviceMgmtBean, under the name its screens use. */
public class DeviceAreaBean extends DeviceMgmtBean {
}
