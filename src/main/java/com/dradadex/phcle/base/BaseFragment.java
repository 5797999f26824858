/*
 * Base fragment that inflates its layout without attaching it, since the fragment manager adds the
 * returned view itself. The setup hooks run after rootView is set, so they can look up views in
 * it. launchApp checks that a package is installed before opening an in-app screen.
 */
package com.dradadex.phcle.base;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.dradadex.phcle.R;

import utils.ToastUtils;

/**
 * Inflates getLayoutId into rootView, then runs initView, initData and initObserve.
 */
public abstract class BaseFragment extends Fragment {
    public View rootView;

    public abstract int getLayoutId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        initView();
        initData();
        initObserve();
        return rootView;
    }

    public void initView() {
    }

    public void initData() {
    }

    public void initObserve() {
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(getActivity(), cls));
    }

    public void startFeatureActivity(Class<?> cls) {
        startActivity(cls);
    }

    /**
     * Opens the screen with the bundle when the package is installed, else toasts that it is not.
     */
    public void launchApp(Class<?> cls, Bundle bundle, String pkg) {
        try {
            // getPackageInfo throws NameNotFoundException for a package it cannot find, which
            // leads to a toast and no launch.
            requireContext().getPackageManager().getPackageInfo(pkg, 0);
        } catch (PackageManager.NameNotFoundException e) {
            ToastUtils.show(getString(R.string.app_not_installed));
            return;
        }
        startActivity(new Intent(getActivity(), cls).putExtras(bundle));
    }
}
