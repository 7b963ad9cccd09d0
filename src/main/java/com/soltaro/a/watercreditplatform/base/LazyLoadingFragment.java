package com.soltaro.a.watercreditplatform.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.soltaro.a.watercreditplatform.event.EventFragment;
import com.soltaro.a.watercreditplatform.view.LoadBaseDialog;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the tab and pager pages. onCreateView inflates getLayRes(), binds the ButterKnife fields,
 * creates loadBaseDialog and calls init(). Afterwards the page reports when it becomes visible to
 * the user and when it stops being so, whether it is switched by FragmentTransaction show/hide
 * (onHiddenChanged), by a ViewPager (setUserVisibleHint, or only the current page resumed), or by
 * its activity resuming and pausing:
 * <ul>
 * <li>on becoming visible, onFirstVisibleToUser() is called first if no earlier call returned
 * true (return true once the first-time work is done, false to be asked again next time), then
 * onVisibleToUser();</li>
 * <li>on stopping being visible, onInvisibleToUser().</li>
 * </ul>
 */
public abstract class LazyLoadingFragment extends EventFragment {

    public LoadBaseDialog loadBaseDialog;

    private Unbinder unbinder;
    private boolean viewCreated;
    private boolean resumed;
    /**
     * This is the last state reported. Callbacks fire only when the state changes.
     */
    private boolean visibleToUser;
    /**
     * This stays false until onFirstVisibleToUser returns true.
     */
    private boolean firstVisibleDone;

    /**
     * @return the layout of the page
     */
    protected abstract int getLayRes();

    /**
     * Called once the layout is inflated and bound.
     */
    protected abstract void init(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    /**
     * @return true when the first-time work is done; false to be called again on the next showing
     */
    protected abstract boolean onFirstVisibleToUser();

    protected abstract void onVisibleToUser();

    protected abstract void onInvisibleToUser();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayRes(), container, false);
        unbinder = ButterKnife.bind(this, view);
        loadBaseDialog = new LoadBaseDialog(getActivity());
        // This is set before init, but the first report still waits for onResume because resumed
        // is false until then.
        viewCreated = true;
        init(inflater, container, savedInstanceState);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        // Resume is the earliest point the page can be shown. A pager page that is not current
        // stays hidden through its user-visible hint.
        dispatchVisibility();
    }

    @Override
    public void onPause() {
        // Cleared before dispatching so that onInvisibleToUser runs before super.onPause.
        resumed = false;
        dispatchVisibility();
        super.onPause();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        dispatchVisibility();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This may come before the view exists. isShownToUser is then false and nothing is
        // reported.
        dispatchVisibility();
    }

    @Override
    public void onDestroyView() {
        // The page is reported hidden before the binding is released, so onInvisibleToUser still
        // sees the bound views.
        viewCreated = false;
        dispatchVisibility();
        loadBaseDialog.dismiss();
        unbinder.unbind();
        super.onDestroyView();
    }

    /**
     * Whether the page is on screen now: view made, resumed, not hidden, the current pager page,
     * and the same for every parent fragment.
     */
    private boolean isShownToUser() {
        if (!viewCreated || !resumed || isHidden() || !getUserVisibleHint()) {
            return false;
        }
        for (Fragment parent = getParentFragment(); parent != null; parent = parent.getParentFragment()) {
            if (parent.isHidden() || !parent.getUserVisibleHint()) {
                return false;
            }
        }
        return true;
    }

    void dispatchVisibility() {
        boolean shown = isShownToUser();
        // Only a change is reported, so repeated resume, hint or hidden calls give one callback
        // each way.
        if (shown == visibleToUser) {
            return;
        }
        visibleToUser = shown;
        onUserVisibilityChanged(shown);
        if (shown) {
            if (!firstVisibleDone) {
                // It is asked again on every showing until it returns true.
                firstVisibleDone = onFirstVisibleToUser();
            }
            onVisibleToUser();
        } else {
            onInvisibleToUser();
        }
        // Child pages follow their parent being shown or hidden.
        if (isAdded()) {
            // getChildFragmentManager throws while the fragment is not attached, hence the isAdded
            // check. Each child works out its own state, which includes this parent's hidden flag
            // and hint.
            for (Fragment child : getChildFragmentManager().getFragments()) {
                if (child instanceof LazyLoadingFragment) {
                    ((LazyLoadingFragment) child).dispatchVisibility();
                }
            }
        }
    }

    /**
     * Hook for subclasses in this package, called before the visibility callbacks.
     */
    void onUserVisibilityChanged(boolean visible) {
    }

    /**
     * 打开指定的 Activity
     */
    public void openActivity(Class<?> cls) {
        openActivity(cls, null);
    }

    /**
     * 打开指定的 Activity，附带 bundle 中的参数
     */
    public void openActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(getActivity(), cls);
        // With a null bundle the activity starts without extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }
}
