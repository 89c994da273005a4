/*
 * Gives ButterKnife its binder for WorkLogFragment: bind wraps the target, finder and source in a
 * WorkLogFragment_ViewBinding, which serves as the Unbinder.
 */
package com.sylafen.xzyj.ui.main.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WorkLogFragment_ViewBinder implements ViewBinder<WorkLogFragment> {
    @Override
    public Unbinder bind(Finder finder, WorkLogFragment target, Object source) {
        return new WorkLogFragment_ViewBinding<>(target, finder, source);
    }
}
