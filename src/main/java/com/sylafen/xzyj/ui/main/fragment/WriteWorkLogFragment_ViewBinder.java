/*
 * Gives ButterKnife its binder for WriteWorkLogFragment: bind returns a new
 * WriteWorkLogFragment_ViewBinding over the target, finder and source as the Unbinder.
 */
package com.sylafen.xzyj.ui.main.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WriteWorkLogFragment_ViewBinder implements ViewBinder<WriteWorkLogFragment> {
    @Override
    public Unbinder bind(Finder finder, WriteWorkLogFragment target, Object source) {
        return new WriteWorkLogFragment_ViewBinding<>(target, finder, source);
    }
}
