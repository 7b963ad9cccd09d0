/*
 * Base fragment that inflates its layout once and returns the same view on later onCreateView
 * calls. onAttach stores the context first, so onCreateView can pass mContext to LoadBaseDialog.
 * The first inflation runs initFindViewById, builds the dialog, then calls initView and initData.
 */
package com.soltaro.peixun.peixun.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.soltaro.peixun.peixun.widget.LoadBaseDialog;

public abstract class BaseFragment<T extends IBasePresenter> extends Fragment implements IBaseView<T> {

    public LoadBaseDialog loadBaseDialog;

    protected T presenter;

    private View view;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passes whatever presenter a subclass assigned before this point.
        setPresenter(presenter);
    }

    public BaseFragment() {
    }

    protected Context mContext;

    protected abstract int attachLayoutId();

    protected abstract void initData() throws NullPointerException;

    protected abstract void initView(View view);

    protected abstract void initFindViewById(View view);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Because the view is cached, a recreated view keeps its old state and the setup hooks do
        // not run again.
        if (view == null) {
            // attachToRoot is false because the fragment manager adds the returned view to
            // container itself.
            view = inflater.inflate(attachLayoutId(), container, false);
            initFindViewById(view);
            loadBaseDialog = new LoadBaseDialog(mContext);
            initView(view);
            initData();
        }

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }
}
