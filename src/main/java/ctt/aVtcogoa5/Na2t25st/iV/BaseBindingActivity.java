/*
 * Base activity that inflates a subclass-supplied ViewBinding and makes its root the content view
 * during onCreate. After that, onCreate calls initView, onBindingCreated and onReady in that
 * order, so every hook already has the views attached and can use the binding.
 */
package ctt.aVtcogoa5.Na2t25st.iV;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import java.util.Objects;

import sdk.app.core.host.StringDecoder;

import kotlin.jvm.internal.Intrinsics;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

/**
 * ViewBinding 封装的基础 Activity
 */
public abstract class BaseBindingActivity<T extends ViewBinding> extends AppCompatActivity {
    /**
     * Null until onCreate assigns it; getBinding throws if it is called before then.
     */
    public T binding;

    /**
     * 初始化
     */
    public abstract void initView(Bundle state);

    /**
     * 数据绑定完成 再次回调 提供给需要拿到数据操作界面的类
     */
    public abstract void onBindingCreated(T binding, Bundle state);

    /**
     * 创建 ViewBinding
     */
    public abstract T createBinding(LayoutInflater inflater);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LayoutInflater layoutInflater = getLayoutInflater();
        Intrinsics.checkNotNullExpressionValue(layoutInflater, /*@formatter:off*/ StringDecoder.decode(new byte[]{}, new byte[]{})/*@formatter:on*/);
        // createBinding must not return null, because the checkNotNull on the next line throws if
        // it does.
        binding = createBinding(layoutInflater);
        Intrinsics.checkNotNull(binding);
        View root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, /*@formatter:off*/ StringDecoder.decode(new byte[]{}, new byte[]{})/*@formatter:on*/);
        setContentView(root);
        // Runs after setContentView, so views reached through the binding are already attached to
        // the window.
        initView(savedInstanceState);
        Intrinsics.checkNotNull(binding);
        onBindingCreated(binding, savedInstanceState);
        onReady();

        // Android 8.0 上不设置屏幕方向
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            // On every other API level this clears any orientation request, which leaves the
            // choice to the system.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }

    }

    /**
     * Fails fast through both checks if onCreate has not yet assigned binding.
     */
    public final T getBinding() {
        Intrinsics.checkNotNull(binding);
        return Objects.requireNonNull(binding);
    }

    /**
     * 数据绑定完成
     */
    public final void onReady() {

    }
}
