/*
 * Declares an empty class with no fields or methods.
 */
package com.sylafen.xzyj.mvp.model.bean.repair;

public class MaintenanceDetailSimpleBean {
}
