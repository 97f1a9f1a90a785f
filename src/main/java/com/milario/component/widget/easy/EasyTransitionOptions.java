/*
 * Snapshots where a set of views sits on screen so a transition can start from those bounds. A
 * caller builds the options from an activity and some views, calls update() once the views are
 * laid out, then reads getAttrs(). Each ViewAttrs entry is Parcelable, so the list can be put into
 * an Intent or Bundle and carried to another screen.
 */
package com.milario.component.widget.easy;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import java.util.ArrayList;

public class EasyTransitionOptions {

    private Activity activity;
    private View[] views;
    private ArrayList<ViewAttrs> attrs;

    public EasyTransitionOptions(Activity activity, View[] views) {
        this.activity = activity;
        this.views = views;
    }

    /**
     * With no views passed, varargs gives an empty array, so update() yields an empty list rather
     * than null.
     */
    public static EasyTransitionOptions makeTransitionOptions(Activity activity, View... views) {
        return new EasyTransitionOptions(activity, views);
    }

    /**
     * Rebuilds the list on every call, so it holds positions as of that call. Until the first call
     * getAttrs() returns null, and with null views any earlier list is kept.
     */
    public void update() {
        if (views == null) {
            return;
        }
        attrs =new ArrayList<>();
         for (View view : views) {
             int[] location = new int[2];
             // Fills location with the view's left and top in screen pixels. Width and height read
             // zero if the view has not been measured yet.
             view.getLocationOnScreen(location);
             attrs.add(new ViewAttrs(view.getId(), location[0], location[1], view.getWidth(), view.getHeight()));
         }
    }

    public Activity getActivity() {
        return activity;
    }

    /**
     * Returns the live list, not a copy.
     */
    public ArrayList<ViewAttrs> getAttrs() {
        return attrs;
    }

    public static class ViewAttrs implements Parcelable {
        public int id;
        public float startX;
        public float startY;
        public float width;
        public float height;

        public ViewAttrs(int id, float startX, float startY, float width, float height) {
            this.id = id;
            this.startX = startX;
            this.startY = startY;
            this.width = width;
            this.height = height;
        }

        public static final Creator<ViewAttrs> CREATOR = new Creator<ViewAttrs>() {
            @Override
            public ViewAttrs createFromParcel(Parcel in) {
                return new ViewAttrs(in);
            }

            @Override
            public ViewAttrs[] newArray(int size) {
                return new ViewAttrs[size];
            }
        };

        /**
         * Zero means the parcel carries no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Field order here must match the Parcel constructor below, because Parcel reads values
         * back by position: id, startX, startY, width, height.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeFloat(startX);
            dest.writeFloat(startY);
            dest.writeFloat(width);
            dest.writeFloat(height);
        }

        protected ViewAttrs(Parcel in) {
            id = in.readInt();
            startX = in.readFloat();
            startY = in.readFloat();
            width = in.readFloat();
            height = in.readFloat();
        }

    }
}
