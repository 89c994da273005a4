/*
 * Binds the views for EquipmentSurveyActivity: bind returns a new
 * EquipmentSurveyActivity_ViewBinding built from the finder, the activity and the source, and the
 * caller uses it as the Unbinder.
 */
package com.sylafen.xzyj.ui.equipment.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * describe: 灌注 view binder 管理
 */
public final class EquipmentSurveyActivity_ViewBinder implements ViewBinder<EquipmentSurveyActivity> {
    @Override
    public Unbinder bind(Finder finder, EquipmentSurveyActivity target, Object source) {
        return new EquipmentSurveyActivity_ViewBinding<>(target, finder, source);
    }
}
