/*
 * Base for screens that can build a presenter and a model by reflection from the two type
 * arguments a subclass passes. onCreate sets the content view first so the hooks can find views,
 * then fills presenter and model, then runs the hooks. It also offers class-based startActivity
 * helpers and delayed runs on a main-thread Handler.
 */
package com.dradadex.phcle.base;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Sets the layout, creates the presenter and model from the subclass's type arguments when it has
 * them, then runs the hooks in order: initPresenter, initView, initViews, initData, startFlow,
 * onConfirmed. Views are found before data is set, and the presenter is attached before either.
 */
public abstract class BaseActivity<P, M> extends AppCompatActivity {
    public P presenter;
    public M model;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Only the direct superclass is read: a raw subclass, or a class whose direct parent is
        // not a parameterized type, leaves presenter and model null.
        Type type = getClass().getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            Type[] args = ((ParameterizedType) type).getActualTypeArguments();
            presenter = newInstance(args[0]);
            model = newInstance(args[1]);
        }
        initPresenter();
        initView();
        initViews();
        initData();
        startFlow();
        onConfirmed();
    }

    @SuppressWarnings("unchecked")
    private static <T> T newInstance(Type type) {
        try {
            // Each type argument must be a concrete class with a no-argument constructor.
            // Otherwise the cast or the construction fails and is rethrown as
            // IllegalStateException.
            return ((Class<T>) type).getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            throw new IllegalStateException("Cannot create " + type, e);
        }
    }

    public void initPresenter() {
    }

    public void initView() {
    }

    public void initViews() {
    }

    public void initData() {
    }

    public void startFlow() {
    }

    public void onConfirmed() {
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        startActivity(new Intent(this, cls).putExtras(bundle));
    }

    public void runDelayed(Runnable runnable, long delayMillis) {
        handler.postDelayed(runnable, delayMillis);
    }
}
