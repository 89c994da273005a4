/*
 * Empty type with no fields or methods, so its instances carry no data.
 */
package com.sylafen.xzyj.mvp.model.bean;

public class DeviceContralBean {
}
