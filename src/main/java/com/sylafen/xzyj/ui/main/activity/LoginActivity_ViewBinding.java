/*
 * Fills LoginActivity's view fields with views that Finder looks up by id in source, and routes
 * clicks from six of them to LoginActivity.onClick through ButterKnife's
 * DebouncingOnClickListener. Each clickable view is also kept in a field here so unbind can detach
 * its listener. unbind nulls every bound target field, removes those six listeners and drops the
 * target, and a second unbind throws IllegalStateException. The constructor must run before
 * LoginActivity reads any of these fields, since they stay null until then.
 */
package com.sylafen.xzyj.ui.main.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.sylafen.xzyj.R;

/**
 * T is LoginActivity or a subclass, so the fields set here belong to the bound activity.
 */
public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
    /**
     * Becomes null in unbind, which marks the bindings as cleared.
     */
    protected T target;

    /**
     * This and the next five fields hold the clickable views only so unbind can remove their
     * listeners.
     */
    private View btLoginView;
    private View tvForgetPwdView;
    private View tvForgetProjectView;
    private View tvCreateProjectView;
    private View tvUserProtocolView;
    private View tvPrivacyProtocolView;

    /**
     * The string arguments describe the field, and the method where one applies, for Finder's
     * error when a required view is missing or of the wrong type.
     */
    public LoginActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        target.etProjectName = finder.findRequiredViewAsType(source, R.id.et_project_name, "field 'etProjectName'", EditText.class);
        target.etName = finder.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etPwd = finder.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);

        View view;
        // A clickable view is looked up once, then cast for the field, so the same View instance
        // is both stored and given the listener.
        view = finder.findRequiredView(source, R.id.bt_login, "field 'btnLogin' and method 'onClick'");
        target.btnLogin = finder.castView(view, R.id.bt_login, "field 'btnLogin'", Button.class);
        btLoginView = view;
        // Every one of the six listeners calls the same onClick, which tells the views apart by
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        view = finder.findRequiredView(source, R.id.tv_forget_pwd, "field 'tvForgetPwd' and method 'onClick'");
        target.tvForgetPwd = finder.castView(view, R.id.tv_forget_pwd, "field 'tvForgetPwd'", TextView.class);
        tvForgetPwdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        view = finder.findRequiredView(source, R.id.tv_forget_project, "field 'tvForgetProject' and method 'onClick'");
        target.tvForgetProject = finder.castView(view, R.id.tv_forget_project, "field 'tvForgetProject'", TextView.class);
        tvForgetProjectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        view = finder.findRequiredView(source, R.id.tv_create_project, "field 'tvCreateProject' and method 'onClick'");
        target.tvCreateProject = finder.castView(view, R.id.tv_create_project, "field 'tvCreateProject'", TextView.class);
        tvCreateProjectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        // The checkbox gets no listener here; LoginActivity reads its checked state when the login
        // button is clicked.
        target.cbProtocol = finder.findRequiredViewAsType(source, R.id.cb_protocol, "field 'cbProtocol'", CheckBox.class);

        view = finder.findRequiredView(source, R.id.tv_user_protocol, "field 'userProtocol' and method 'onClick'");
        target.userProtocol = finder.castView(view, R.id.tv_user_protocol, "field 'userProtocol'", TextView.class);
        tvUserProtocolView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        view = finder.findRequiredView(source, R.id.tv_privacy_protocol, "field 'privacyProtocol' and method 'onClick'");
        target.privacyProtocol = finder.castView(view, R.id.tv_privacy_protocol, "field 'privacyProtocol'", TextView.class);
        tvPrivacyProtocolView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        // The remaining views are plain field bindings without listeners.
        target.tvProjectTitle = finder.findRequiredViewAsType(source, R.id.project_title, "field 'tvProjectTitle'", TextView.class);

        target.iv_title = finder.findRequiredViewAsType(source, R.id.iv_title, "field 'iv_title'", ImageView.class);

        target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);

        target.ivProjectNameList = finder.findRequiredViewAsType(source, R.id.iv_list, "field 'ivProjectNameList'", ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Guards against unbinding twice, since the view fields below would already be null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.etProjectName = null;
        target.etName = null;
        target.etPwd = null;
        target.btnLogin = null;
        target.tvForgetPwd = null;
        target.tvForgetProject = null;
        target.tvCreateProject = null;
        target.cbProtocol = null;
        target.userProtocol = null;
        target.privacyProtocol = null;
        target.tvProjectTitle = null;
        target.iv_title = null;
        target.recyclerView = null;
        target.ivProjectNameList = null;

        // The anonymous listeners hold the target, so removing them stops the views from calling
        // into the activity after unbind.
        btLoginView.setOnClickListener(null);
        btLoginView = null;
        tvForgetPwdView.setOnClickListener(null);
        tvForgetPwdView = null;
        tvForgetProjectView.setOnClickListener(null);
        tvForgetProjectView = null;
        tvCreateProjectView.setOnClickListener(null);
        tvCreateProjectView = null;
        tvUserProtocolView.setOnClickListener(null);
        tvUserProtocolView = null;
        tvPrivacyProtocolView.setOnClickListener(null);
        tvPrivacyProtocolView = null;

        // Clearing the target last makes any later unbind call fail at the guard above.
        this.target = null;
    }
}
