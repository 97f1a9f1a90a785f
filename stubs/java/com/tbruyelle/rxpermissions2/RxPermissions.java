// Stand-in for RxPermissions 2.x: asks for Android runtime permissions and emits whether all were granted.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

public class RxPermissions {
    private static final String TAG = "RxPermissions";
    private static final int REQUEST_CODE = 42;

    private final FragmentActivity mActivity;

    public RxPermissions(@NonNull FragmentActivity activity) {
        mActivity = activity;
    }

    /** Emits true at once when every permission is granted, else asks the user and emits whether all were granted. */
    public Observable<Boolean> request(final String... permissions) {
        // Unlike RxPermissions, which throws on an empty list and asks only for the permissions
        // not yet granted, this stub emits true for an empty list and, once any one is missing,
        // asks again for every permission given.
        return Observable.create(emitter -> {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(mActivity, permission) != PackageManager.PERMISSION_GRANTED) {
                    PermissionsFragment fragment = getFragment();
                    fragment.mEmitter = emitter;
                    fragment.requestPermissions(permissions, REQUEST_CODE);
                    return;
                }
            }
            emitter.onNext(true);
            emitter.onComplete();
        });
    }

    private PermissionsFragment getFragment() {
        FragmentManager manager = mActivity.getSupportFragmentManager();
        PermissionsFragment fragment = (PermissionsFragment) manager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new PermissionsFragment();
            manager.beginTransaction().add(fragment, TAG).commitNow();
        }
        return fragment;
    }

    /** Headless fragment that receives the answer to the permission request. */
    public static class PermissionsFragment extends Fragment {
        ObservableEmitter<Boolean> mEmitter;

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            if (requestCode != REQUEST_CODE || mEmitter == null) {
                return;
            }
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            ObservableEmitter<Boolean> emitter = mEmitter;
            mEmitter = null;
            emitter.onNext(granted);
            emitter.onComplete();
        }
    }
}
