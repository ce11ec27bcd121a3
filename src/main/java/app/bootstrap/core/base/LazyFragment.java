/*
 * Gives fragments a load and unload cycle tied to visibility. onResume and being shown try to
 * load; onPause and being hidden unload. loadStarted records whether the fragment is loaded, and
 * firstLoad chooses between the first-load hook and the reload hook. Loading and unloading pass
 * down to child fragments of the same type, and a child loads only once its lazy parent is loaded.
 */
package app.bootstrap.core.base;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

import sdk.app.core.host.StringDecoder;

public class LazyFragment extends Fragment implements LazyLoadable {
    /**
     * True from a successful tryLazyLoad until the next tryLazyUnload, so a second load or unload
     * in a row does nothing.
     */
    public boolean loadStarted;
    public boolean firstLoad = true;

    public void onLazyLoadStart() {
        LazyLoadable.LazyDispatcher.dispatchLazyLoadStart(this);
    }

    public void onFirstLazyLoad() {
        LazyLoadable.LazyDispatcher.dispatchFirstLazyLoad(this);
    }

    public final void tryLazyLoad() {
        Fragment parentFragment = getParentFragment();
        // A child only loads once its lazy parent has loaded.
        if ((parentFragment == null || !(parentFragment instanceof LazyFragment) || ((LazyFragment) parentFragment).isLoaded()) && isAdded() && !isHidden() && getUserVisibleHint() && !loadStarted) {
            // Set before loadChildren runs, because each child checks isLoaded on this parent and
            // would otherwise refuse to load.
            loadStarted = true;
            onLazyLoadStart();
            if (firstLoad) {
                firstLoad = false;
                onFirstLazyLoad();
            } else {
                onLazyReload();
            }
            loadChildren();
        }
    }

    public final void tryLazyUnload() {
        // Unloads only when loaded, so a pause followed by a hide runs onLazyUnload once.
        if (loadStarted) {
            loadStarted = false;
            onLazyUnload();
            // Children unload after this fragment's own hook; any child that is not loaded skips
            // it through its own loadStarted check.
            unloadChildren();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        tryLazyLoad();
    }

    public boolean isLoaded() {
        return loadStarted;
    }

    @Override
    public void onPause() {
        super.onPause();
        tryLazyUnload();
    }

    public final void unloadChildren() {
        Iterable<Fragment> fragments = getChildFragmentManager().getFragments();
        Intrinsics.checkNotNullExpressionValue(fragments, StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (Fragment fragment : fragments) {
            if (fragment instanceof LazyFragment) {
                ((LazyFragment) fragment).tryLazyUnload();
            }
        }
    }

    public void onLazyUnload() {
        LazyLoadable.LazyDispatcher.dispatchLazyUnload(this);
    }

    public final void loadChildren() {
        Iterable<Fragment> fragments = getChildFragmentManager().getFragments();
        Intrinsics.checkNotNullExpressionValue(fragments, StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (Fragment fragment : fragments) {
            if (fragment instanceof LazyFragment) {
                ((LazyFragment) fragment).tryLazyLoad();
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing the fragment again reloads it through onLazyReload, as long as the other
        // conditions in tryLazyLoad hold.
        if (hidden) {
            tryLazyUnload();
        } else {
            tryLazyLoad();
        }
    }

    public void onLazyReload() {
        LazyLoadable.LazyDispatcher.dispatchLazyReload(this);
    }
}
