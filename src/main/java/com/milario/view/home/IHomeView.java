/*
 * Declares string constants for a fragment tag key and five fragment tags, an array of Android
 * permission names, and callbacks for private data, a HostGroupEntity jump, message presence and a
 * badge count.
 */
package com.milario.view.home;

import android.Manifest;

import com.milario.common.base.IBaseView;
import com.milario.model.entity.HostGroupEntity;

public interface IHomeView extends IBaseView {
     String FRAGMENT_TAG_KEY = "fragment_tag_key";
     String HOME_FRAGMENT_TAG = "home_fragment_tag";
     String CLASSIFY_FRAGMENT_TAG = "classify_fragment_tag";
     String CART_FRAGMENT_TAG = "cart_fragment_tag";
     String MINE_FRAGMENT_TAG = "mine_fragment_tag";
     String INTRODUCE_FRAGMENT_TAG = "introduce_fragment_tag";
     /**
      * Four permission names from android.Manifest: camera, phone state, and external storage read
      * and write.
      */
     String permissions[] = new String[] { Manifest.permission.CAMERA,
          Manifest.permission.READ_PHONE_STATE,
          Manifest.permission.READ_EXTERNAL_STORAGE,
          Manifest.permission.WRITE_EXTERNAL_STORAGE};

     void getPrivateSuccess(String privateValue, String privateKey);

     void toJumpOne(HostGroupEntity hostGroupEntity);

     /**
      * hasMessage passes a flag together with a count, while bindBadgeView takes only a count.
      */
     void hasMessage(boolean has, int count);

     void bindBadgeView(int mMessageCount);
}
